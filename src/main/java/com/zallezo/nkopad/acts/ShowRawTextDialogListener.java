/*
 * Closes the menu, then builds a new dialog whose EditText holds the unencoded note text. The
 * dialog is passed to MainAct.replaceDialog before it is shown.
 */
package com.zallezo.nkopad.acts;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.zallezo.nkopad.R;

class ShowRawTextDialogListener implements View.OnClickListener{
	
	final MainAct activity;
	private final AlertDialog dialog;
	
	ShowRawTextDialogListener(MainAct activity, AlertDialog menuDg){
		this.activity = activity;
		dialog = menuDg;
	}

	public void onClick(View v) {
		//*** show the text so the user can select it
		dialog.dismiss();
		LayoutInflater inflater = LayoutInflater.from(activity);
		View showLyt = inflater.inflate(R.layout.show_menu_lyt, null);
		EditText in = (EditText)showLyt.findViewById(R.id.edtShow);
		//*** set text
		in.setText(activity.noteText + activity.textPastCursor);
		
		// The cancel button has a null listener, so tapping it only dismisses the dialog.
		AlertDialog showDlg = new AlertDialog.Builder(activity)
		.setView(showLyt)
		.setTitle(R.string.sel_txt)
		.setNegativeButton(R.string.cancel, null).create();
		
		activity.replaceDialog(showDlg);
		//*** show dialog
		showDlg.show();
	}
}
