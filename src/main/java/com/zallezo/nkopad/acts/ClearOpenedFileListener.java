/*
 * Closes the menu dialog, forgets the opened file by setting MainAct.openedPath to null, and then
 * resets the editor through MainAct.
 */
package com.zallezo.nkopad.acts;

import android.app.AlertDialog;
import android.view.View;

class ClearOpenedFileListener implements View.OnClickListener{
	
	final MainAct activity;
	private final AlertDialog dialog;
	
	ClearOpenedFileListener(MainAct activity, AlertDialog menuDg){
		this.activity = activity;
		dialog = menuDg;
	}

	public void onClick(View view) {
		//*** clear note
		dialog.dismiss();
		activity.openedPath = null;
		activity.resetEditor();
	}
}
