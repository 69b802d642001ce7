/*
 * Checks the settings activity's single Rate us entry. The entry must have its title and an icon.
 * The activity must be registered as a shared-preference listener from setup until destroy. A
 * click must open a market page and still report the click as handled when no activity can take
 * the intent.
 */
package com.lanmevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceCategory;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

// each setup also runs the ad path: AirPush.init, the banner's load, the prepared ad's show
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Finds the category by the empty key; asserting exactly one entry is what makes index 0 the
	 * Rate us item.
	 */
	private static Preference rateUs(S5f5fnnwfpl activity) {
		PreferenceCategory category = (PreferenceCategory) activity.findPreference("");
		assertEquals(1, category.getPreferenceCount());
		return category.getPreference(0);
	}

	@Test
	public void showsRateUsWithIconAndListensUntilDestroyed() {
		ActivityController<S5f5fnnwfpl> controller = Robolectric.buildActivity(S5f5fnnwfpl.class).setup();
		S5f5fnnwfpl activity = controller.get();
		Preference item = rateUs(activity);
		assertEquals("Rate us", item.getTitle());
		assertNotNull(item.getIcon());
		// mListeners is the private listener map inside the SharedPreferences implementation, read
		// by reflection because SharedPreferences has no public way to list registered listeners.
		Map<?, ?> listeners = ReflectionHelpers.getField(activity.getPreferenceManager().getSharedPreferences(),
				"mListeners");
		// The activity itself is registered, so it appears as a key.
		assertTrue(listeners.containsKey(activity));
		controller.destroy();
		// This is the same map object read before destroy, so a missing key shows that destroy
		// unregistered the activity.
		assertFalse(listeners.containsKey(activity));
	}

	@Test
	public void rateUsOpensTheMarketPageAndSwallowsAFailure() {
		S5f5fnnwfpl activity = Robolectric.buildActivity(S5f5fnnwfpl.class).setup().get();
		Preference item = rateUs(activity);
		assertTrue(item.getOnPreferenceClickListener().onPreferenceClick(item));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the package suffix is checked, so the scheme and host of the market link are not
		// pinned.
		assertTrue(intent.getDataString().endsWith("com.lanmevik.rainonglass"));
		// From here on, startActivity throws for unresolved intents, so the second click must
		// absorb that failure and still return true.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertTrue(item.getOnPreferenceClickListener().onPreferenceClick(item));
	}
}
