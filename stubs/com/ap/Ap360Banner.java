// Stand-in for the outside ad SDK's banner: load hands its listener a prepared ad that shows nothing.
package com.ap;

import android.app.Activity;

public class Ap360Banner {
	private IAirPushAdListener listener;

	public Ap360Banner(Activity activity, int type) {
	}

	public void setEventsListener(IAirPushAdListener listener) {
		this.listener = listener;
	}

	public void load() {
		listener.onLoad(() -> { });
	}
}
