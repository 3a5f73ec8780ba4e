/*
 * Installs ImportConfirmListener on the positive button once the dialog is shown, because
 * getButton only returns the button after show. Setting the button's own click listener replaces
 * AlertDialog's default handling, so the dialog no longer closes by itself.
 */
package com.zallezo.nkopad.acts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

class ImportDialogShowListener implements DialogInterface.OnShowListener{
	
	final MainAct activity;
	private final AlertDialog dialog;
	private final EditText editText;
	
	ImportDialogShowListener(MainAct activity, AlertDialog dialog, EditText editText){
		this.activity = activity;
		this.dialog = dialog;
		this.editText = editText;
	}

	public void onShow(DialogInterface d) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
			new ImportConfirmListener(this, editText, dialog));
	}
}
