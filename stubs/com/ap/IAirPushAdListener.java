// Stand-in for the outside ad SDK's events listener.
package com.ap;

public interface IAirPushAdListener {
	void onError(Throwable exception);

	void onLoad(IAirPushPreparedAd ad);
}
