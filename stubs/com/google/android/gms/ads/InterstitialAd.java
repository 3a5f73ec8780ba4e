// Stand-in for the ad service's interstitial ad, which is not rebuilt here. There is no ad network:
// loading reports a failure to the listener, and show() reports onAdOpened() and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		listener.onAdFailedToLoad(3);
	}

	public void show() {
		listener.onAdOpened();
	}
}
