/*
 * Closes the menu, sends the unencoded note through an ACTION_SEND chooser, and clears adPending.
 * It then posts ShareRawFlagResetTask to set adPending true again after 5000 ms.
 */
package com.zallezo.nkopad.acts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zallezo.nkopad.R;

class ShareRawTextListener implements View.OnClickListener{

	final MainAct activity;
	private final AlertDialog dialog;
	
	ShareRawTextListener(MainAct activity, AlertDialog menuDg){
		this.activity = activity;
		dialog = menuDg;	
	}
	
	@Override
	public void onClick(View view) {
	
		dialog.dismiss();
		
		//*** share with other apps
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, 
				activity.noteText + activity.textPastCursor);
		// The chooser is started for a result with the fixed request code 75064.
		activity.startActivityForResult(Intent.createChooser(intent,
				activity.getString(R.string.share_txt_using)), 
				75064);
		activity.adPending = false;
		// The Handler is created on the thread running onClick, so the reset task runs on that
		// thread.
		new Handler().postDelayed(new ShareRawFlagResetTask(this), 5000);
	}

}
