/*
 * Closes the menu, then builds a new dialog whose EditText holds the note run through
 * NkoKeyMap.encode. The dialog is passed to MainAct.replaceDialog before it is shown.
 */
package com.zallezo.nkopad.acts;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.zallezo.nkopad.NkoKeyMap;
import com.zallezo.nkopad.R;

class ShowEncodedTextDialogListener implements View.OnClickListener{
	
	final MainAct activity;
	private final AlertDialog dialog;
	
	ShowEncodedTextDialogListener(MainAct activity, AlertDialog menuDg){
		this.activity = activity;
		dialog = menuDg;
	}

	@Override
	public void onClick(View v) {
		//*** show the text so the user can select it
		dialog.dismiss();
		LayoutInflater inflater = LayoutInflater.from(activity);
		// The layout is inflated with a null root because AlertDialog.setView supplies the parent.
		View showLyt = inflater.inflate(R.layout.show_menu_lyt, null);
		EditText in = (EditText)showLyt.findViewById(R.id.edtShow);
		//*** set text
		in.setText(NkoKeyMap.encode(activity.noteText + activity.textPastCursor));
		// A null listener on the cancel button means that button only closes the dialog.
		AlertDialog copyDlg = new AlertDialog.Builder(activity)
		.setView(showLyt)
		.setTitle(R.string.sel_txt)
		.setNegativeButton(R.string.cancel, null).create();
		activity.replaceDialog(copyDlg);
		//*** show dialog
		copyDlg.show();
	}
}
