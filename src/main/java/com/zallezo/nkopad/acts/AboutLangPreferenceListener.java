/*
 * Opens AboutLangAct when a settings preference is clicked, using the SettingsAct passed to the
 * constructor as the context that launches it.
 */
package com.zallezo.nkopad.acts;

import android.content.Intent;
import android.preference.Preference;

class AboutLangPreferenceListener implements Preference.OnPreferenceClickListener{
	
	final SettingsAct settings;
	
	AboutLangPreferenceListener(SettingsAct activity){
		settings = activity;
	}
	
	public boolean onPreferenceClick(Preference preference) {
    	//*** show about lang
	    Intent act = new Intent(settings, AboutLangAct.class);
		settings.startActivity(act);
		
		// Returning true tells the preference framework the click was handled.
		return true;
	}
}
