/*
 * Forwards every click on the views it is attached to into MainAct.handleTap, passing the clicked
 * view along.
 */
package com.zallezo.nkopad.acts;

import android.view.View;

class ActionClickListener implements View.OnClickListener{
	
	final MainAct activity;
	
	ActionClickListener(MainAct activity){
		this.activity = activity;
	}
	
	public void onClick(View v){
		//*** check action
		activity.handleTap(v);
	}
}
