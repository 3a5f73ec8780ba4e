/*
 * Positive-button handler for the settings EULA dialog; it reaches SettingsAct through its parent
 * listener and stores acceptance with helper.setAccepted(true).
 */
package com.zallezo.nkopad.acts;

import android.content.DialogInterface;

class EulaAcceptListener implements DialogInterface.OnClickListener{
	
	final EulaPreferenceListener parent;
	
	EulaAcceptListener(EulaPreferenceListener parent){
		this.parent = parent;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		//*** user has accepted the EULA
		parent.settings.helper.setAccepted(parent.settings, true);
	}
}
