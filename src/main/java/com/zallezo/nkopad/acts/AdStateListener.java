/*
 * Records ad events as flags on MainAct: adShown is set when an ad opens, and adLoaded is set when
 * loading fails.
 */
package com.zallezo.nkopad.acts;

import com.google.android.gms.ads.AdListener;

class AdStateListener extends AdListener{
	
	final MainAct activity;
	
	AdStateListener(MainAct activity){
		super();
		this.activity = activity;
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		activity.adShown = true;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		activity.adLoaded = true;
	}
}
