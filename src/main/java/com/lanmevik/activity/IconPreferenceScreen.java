/*
 * A Preference subclass that adds nothing, built through the two-argument constructor used for XML
 * inflation.
 */
package com.lanmevik.activity;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

public class IconPreferenceScreen extends Preference {

	public IconPreferenceScreen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
