/*
 * Settings screen built from R.xml.settings. It adds a "rate us" entry that opens a store link for
 * this package, calls Cod7f2yzdxb4yw.setUpNextAlarm, and initializes AirPush, loading a banner ad
 * once init reports back. It registers itself as a shared preference listener in onCreate and
 * unregisters in onDestroy. The change handler does nothing.
 */
package com.lanmevik.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;

import com.U;
import com.ap.AirPush;
import com.ap.Ap360Banner;
import com.ap.IAirPushAdListener;
import com.ap.IAirPushPreparedAd;
import com.lanmevik.rainonglass.R;
import com.dwuhjwtusutiunac.Cod7f2yzdxb4yw;

public class S5f5fnnwfpl extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private static final String PREFERENCE_RATE_CATEGORY = U.decode("");

	private static final String MARKET_URL = U.decode("");

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		addPreferencesFromResource(R.xml.settings);

		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		// findPreference returns null when the key is absent, so this category must exist in
		// R.xml.settings for addPreference below to work.
		PreferenceCategory rateCategory = (PreferenceCategory) findPreference(PREFERENCE_RATE_CATEGORY);

		IconPreferenceScreen item = new IconPreferenceScreen(
				getApplicationContext(), null);

		// The icon is set only from Honeycomb on. Earlier versions show the entry without it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			item.setIcon(R.drawable.rate);
		}

		item.setTitle(getString(R.string.rate_us));
		item.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference item) {
				try {
					// The package name is appended to the market prefix to build the link.
					String uri = MARKET_URL + getPackageName();
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(uri));
					S5f5fnnwfpl.this.startActivity(intent);
				} catch (Throwable t) {

				}
				return true;
			}

		});

		rateCategory.addPreference(item);
		
		Cod7f2yzdxb4yw.setUpNextAlarm(getApplicationContext());
		
		AirPush.init(this, false, new AirPush.ApListener() {

			// The success flag is ignored, so the banner loads whether or not init succeeded.
			@Override
			public void onResult(boolean success) {
				Ap360Banner banner = new Ap360Banner(
						S5f5fnnwfpl.this, 0);
				banner
						.setEventsListener(new IAirPushAdListener() {
							// Load errors are dropped, and no banner appears.
							public void onError(Throwable exception) {
							}

							public void onLoad(IAirPushPreparedAd ad) {
								// The ad is shown as soon as it finishes loading.
								ad.show();
							}
						});
				banner.load();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregistering here matches the registration in onCreate, so the listener does not
		// outlive the activity.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
	}

}
