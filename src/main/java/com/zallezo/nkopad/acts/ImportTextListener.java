/*
 * Dialog button handler that types the edit field's current text into MainAct through typeText and
 * then calls showAd; it does not check for empty input.
 */
package com.zallezo.nkopad.acts;

import android.content.DialogInterface;
import android.widget.EditText;

class ImportTextListener implements DialogInterface.OnClickListener{
	
	final MainAct activity;
	private final EditText editText;
	
	ImportTextListener(MainAct activity, EditText editText){
		this.activity = activity;
		this.editText = editText;
	}
	
	public void onClick(DialogInterface d, int which) {
		//*** type new text
		activity.typeText(editText.getText().toString());
		//*** show ad
		activity.showAd();
	}
}
