/*
 * Dialog button handler that records refusal through activity.eula.setAccepted with false and then
 * finishes MainAct.
 */
package com.zallezo.nkopad.acts;

import android.content.DialogInterface;

class DeclineSaveListener implements DialogInterface.OnClickListener{
	
	final MainAct activity;
	
	DeclineSaveListener(MainAct activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		//*** user has declined the EULA
		activity.eula.setAccepted(activity, false);
		activity.finish();
	}
}
