// Stand-in for the outside install tracking service: it tracks nothing.
package act;

import android.content.Context;

public class TrackingReceiver {
	public static void init(Context context) {
	}
}
