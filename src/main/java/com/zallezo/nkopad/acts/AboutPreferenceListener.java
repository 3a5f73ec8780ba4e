/*
 * Opens AboutAct when a settings preference is clicked, using the SettingsAct passed to the
 * constructor as the context that launches it.
 */
package com.zallezo.nkopad.acts;

import android.content.Intent;
import android.preference.Preference;

class AboutPreferenceListener implements Preference.OnPreferenceClickListener{
	
	final SettingsAct settings;
	
	AboutPreferenceListener(SettingsAct activity){
		settings = activity;
	}
	
	public boolean onPreferenceClick(Preference preference) {
    	//*** show about
	    Intent act = new Intent(settings, AboutAct.class);
		settings.startActivity(act);
		
		// Returning true tells the preference framework the click was handled.
		return true;
	}
}
