/*
 * Dialog button handler that records acceptance through activity.eula.setAccepted with true;
 * unlike DeclineSaveListener, it leaves the activity running.
 */
package com.zallezo.nkopad.acts;

import android.content.DialogInterface;

class ConfirmSaveListener implements DialogInterface.OnClickListener{
	
	final MainAct activity;
	
	ConfirmSaveListener(MainAct activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		//*** user has accepted the EULA
		activity.eula.setAccepted(activity, true);
	}
}
