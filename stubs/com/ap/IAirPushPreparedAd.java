// Stand-in for the outside ad SDK's prepared ad.
package com.ap;

public interface IAirPushPreparedAd {
	void show();
}
