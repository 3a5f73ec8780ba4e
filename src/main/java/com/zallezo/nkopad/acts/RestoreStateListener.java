/*
 * On a global layout pass, applies the Bundle held in MainAct.restoredState: it either reopens a
 * file by its stored path or reloads saved note text, then restores the shift flags and clears
 * restoredState.
 */
package com.zallezo.nkopad.acts;

import android.view.ViewTreeObserver;

class RestoreStateListener implements ViewTreeObserver.OnGlobalLayoutListener{
	
	final MainAct activity;
	
	RestoreStateListener(MainAct activity){
		this.activity = activity;
	}
	
	public void onGlobalLayout(){
	
		//*** safeguard
		if(activity.restoredState != null){
		
			//*** restore saved state
			if("OPENED_FILE".equals(activity.restoredState.getString("NOTE"))){
				activity.openFile(activity.restoredState.getString("OPENED_FILE"));
				// The getBoolean defaults keep the current shift values when a key is missing.
				activity.shiftOn = activity.restoredState.getBoolean("SHIFT", activity.shiftOn);
				activity.shiftLocked = activity.restoredState.getBoolean("SHIFT_LOCK", activity.shiftLocked);
				activity.updateShiftKeys();
				// Global layout fires repeatedly, so nulling restoredState makes later passes skip
				// restoring.
				activity.restoredState = null;
			}else{	
				activity.loadText(activity.restoredState.getString("NOTE"),
						activity.restoredState.getString("TXTPASTCUR"));
				activity.openedPath = activity.restoredState.getString("OPENED_FILE");
				activity.shiftOn = activity.restoredState.getBoolean("SHIFT", activity.shiftOn);
				activity.shiftLocked = activity.restoredState.getBoolean("SHIFT_LOCK", activity.shiftLocked);
				activity.updateShiftKeys();
				activity.restoredState = null;
			}
		}	
	}	
}
