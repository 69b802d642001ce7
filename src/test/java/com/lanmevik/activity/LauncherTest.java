/*
 * Checks both launcher outcomes. When the live wallpaper preview can start, the launcher asks for
 * it with this package's service as the component and then finishes. When nothing can handle it, a
 * toast and a non-cancelable dialog appear, and only the dialog's OK finishes the activity.
 */
package com.lanmevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void asksForTheWallpaperPreviewAndFinishes() {
		Hlg328txhev activity = Robolectric.buildActivity(Hlg328txhev.class).create().get();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName("com.lanmevik.rainonglass", "com.lanmevik.activity.Sn7mvlo7iiu"),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutPreviewOrChooserShowsHowtoThenADialogWhoseOkFinishes() {
		// With checkActivities on, startActivity throws when no activity resolves the intent, here
		// both the preview and the chooser, so the launcher falls back to the toast and dialog.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Hlg328txhev activity = Robolectric.buildActivity(Hlg328txhev.class).create().get();
		assertEquals("Choose \"Rain on Glass\" in the list of live wallpapers", ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		// The activity has to stay open while the dialog waits, because a non-cancelable dialog
		// can be left only through its button.
		assertFalse(activity.isFinishing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idles the main looper so any work the click posted has run before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
