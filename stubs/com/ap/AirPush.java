// Stand-in for the outside ad SDK's entry: init answers its listener at once.
package com.ap;

import android.app.Activity;

public class AirPush {
	public interface ApListener {
		void onResult(boolean success);
	}

	public static void init(Activity activity, boolean test, ApListener listener) {
		listener.onResult(true);
	}
}
