/*
 * Handles the import dialog's positive button. Empty input shows a toast and leaves the dialog
 * open. Any other input closes the dialog, loads the text through MainAct.loadText with an empty
 * second argument, and then requests an ad.
 */
package com.zallezo.nkopad.acts;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zallezo.nkopad.R;

class ImportConfirmListener  implements View.OnClickListener{

	final ImportDialogShowListener parent;
	private final EditText editText;
	private final AlertDialog dialog;
	
	ImportConfirmListener(ImportDialogShowListener parent, EditText editText, AlertDialog dialog){
		this.parent = parent;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		//*** type new text
		if(editText.getText().toString().isEmpty()){
			// The dialog is not dismissed here, so the user can paste text and tap again.
			Toast.makeText(parent.activity, R.string.paste_import, Toast.LENGTH_SHORT).show();
		}else{
			//*** close dialog
			dialog.dismiss();
			//*** type new text
			parent.activity.loadText(editText.getText().toString(), "");
			parent.activity.showAd();
		}
	}
}
