/*
 * Negative-button handler for the settings EULA dialog; it stores refusal with
 * helper.setAccepted(false) and, unlike DeclineSaveListener, leaves SettingsAct open.
 */
package com.zallezo.nkopad.acts;

import android.content.DialogInterface;

class EulaDeclineListener implements DialogInterface.OnClickListener{
	
	final EulaPreferenceListener parent;
	
	EulaDeclineListener(EulaPreferenceListener parent){
		this.parent = parent;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		//*** user has declined the EULA
		parent.settings.helper.setAccepted(parent.settings, false);
	}
}
