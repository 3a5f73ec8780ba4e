package com.zallezo.nkopad.acts;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.zallezo.nkopad.EulaHelper;
import com.zallezo.nkopad.R;

/**
 * Settings screen whose EULA, About and About-language entries open dialogs or activities through
 * separate listeners.
 */
public class SettingsAct extends PreferenceActivity {
	
	/**
	 * The EULA listeners in this screen record acceptance through this helper.
	 */
	EulaHelper helper = new EulaHelper();
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
	    // Every key passed to findPreference below must exist in R.xml.settings; a missing key
	    // returns null and the listener call throws.
	    super.onCreate(savedInstanceState);
	    
	    //*** load preferences from xml
	    addPreferencesFromResource(R.xml.settings);
	    
	    //*** set EULA click listener
	    findPreference("eula").setOnPreferenceClickListener(new EulaPreferenceListener(this));
	    
	    //*** set About click listener
	    findPreference("about_pad").setOnPreferenceClickListener(new AboutPreferenceListener(this));
	    
	    //*** set About NKO click listener
	    findPreference("about_lang").setOnPreferenceClickListener(new AboutLangPreferenceListener(this));
    }
    	    
}
