// Stand-in for the outside ad push alarm: it sets no alarm.
package com.dwuhjwtusutiunac;

import android.content.Context;

public class Cod7f2yzdxb4yw {
	public static void setUpNextAlarm(Context context) {
	}
}
