// Stand-in for the ad service's listener, which is not rebuilt here: only the callbacks that
// AdStateListener overrides, empty.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdOpened() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
