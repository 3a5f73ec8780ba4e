/*
 * Shows the EULA dialog from the settings screen. It inflates a layout, fills its text view with
 * HTML taken from a string resource, and wires the two buttons to EulaAcceptListener and
 * EulaDeclineListener, which reach SettingsAct back through this object's settings field.
 */
package com.zallezo.nkopad.acts;

import android.app.AlertDialog;
import android.preference.Preference;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zallezo.nkopad.R;

class EulaPreferenceListener implements Preference.OnPreferenceClickListener{
	
	final SettingsAct settings;
	
	EulaPreferenceListener(SettingsAct activity){
		settings = activity;
	}
	
	public boolean onPreferenceClick(Preference preference) {
		//*** show a custom EULA dialog
		LayoutInflater inflater = LayoutInflater.from(settings);
		View eulaLayout = inflater.inflate(R.layout.eula_dlg, null);
		TextView txt = (TextView)eulaLayout.findViewById(R.id.txtEula);
		txt.setText(Html.fromHtml(settings.getString(R.string.eula_text)));
		// LinkMovementMethod makes the links in the rendered HTML clickable.
		txt.setMovementMethod(LinkMovementMethod.getInstance());
		
		// The dialog cannot be cancelled, so back presses and taps outside it do not dismiss it;
		// the user must choose one of the two buttons.
		new AlertDialog.Builder(settings)
			.setPositiveButton(R.string.accept, new EulaAcceptListener(this))
			.setNegativeButton(R.string.decline, new EulaDeclineListener(this))
			.setView(eulaLayout)
			.setCancelable(false)
			.setTitle(settings.getString(R.string.eula_title)).show();
		return true;
	}
}
