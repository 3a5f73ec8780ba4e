/*
 * Same sharing flow as ShareRawTextListener, except the shared text is noteText plus
 * textPastCursor passed through NkoKeyMap.encode.
 */
package com.zallezo.nkopad.acts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zallezo.nkopad.NkoKeyMap;
import com.zallezo.nkopad.R;

class ShareTextListener implements View.OnClickListener{

	final MainAct activity;
	private final AlertDialog dialog;
	
	ShareTextListener(MainAct activity, AlertDialog menuDg){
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
				NkoKeyMap.encode(activity.noteText + activity.textPastCursor));
		// Uses the same fixed request code 75064 as the raw share.
		activity.startActivityForResult(Intent.createChooser(intent,
				activity.getString(R.string.share_txt_using)), 
				75064);
		// adPending stays false for 5000 ms, until ShareFlagResetTask runs through a Handler bound
		// to this thread.
		activity.adPending = false;
		new Handler().postDelayed(new ShareFlagResetTask(this), 5000);
	}
}
