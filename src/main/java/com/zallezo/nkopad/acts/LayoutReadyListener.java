/*
 * Calls MainAct.scrollToCursor on every global layout pass, so the view follows the cursor
 * whenever the layout changes.
 */
package com.zallezo.nkopad.acts;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener{
   
	final MainAct activity;
	
	LayoutReadyListener(MainAct activity){
		this.activity = activity;
	}
    
	public void onGlobalLayout(){
		//*** scroll to current text position
		activity.scrollToCursor();
	}	
}
