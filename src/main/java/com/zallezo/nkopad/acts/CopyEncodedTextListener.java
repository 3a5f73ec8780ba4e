/*
 * Closes the menu dialog, then puts the whole note on the system clipboard and confirms with a
 * short toast; the note is noteText followed by textPastCursor, run through NkoKeyMap.encode.
 */
package com.zallezo.nkopad.acts;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.zallezo.nkopad.NkoKeyMap;
import com.zallezo.nkopad.R;

class CopyEncodedTextListener implements View.OnClickListener{
	
	final MainAct activity;
	private final AlertDialog dialog;
	
	CopyEncodedTextListener(MainAct activity, AlertDialog menuDg){
		this.activity = activity;
		dialog = menuDg;
	}

	/**
	 * TargetApi lets the android.content clipboard calls in the else branch pass the API-level
	 * lint check; at run time that branch is taken only when eula.isLegacyClipboard() returns
	 * false.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onClick(View view) {
		dialog.dismiss();
		// The legacy branch calls setText on android.text.ClipboardManager, while the other branch
		// wraps the same encoded string in a ClipData.
		if(activity.eula.isLegacyClipboard()){
			ClipboardManager clip = (ClipboardManager)
					activity.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(NkoKeyMap.encode(activity.noteText + activity.textPastCursor));
		}else{
			android.content.ClipboardManager clip = (android.content.ClipboardManager)
					activity.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("text",
						NkoKeyMap.encode(activity.noteText + activity.textPastCursor));
			clip.setPrimaryClip(clipData);
		}
		Toast.makeText(activity, R.string.copied_txt, Toast.LENGTH_SHORT).show();
	}

}
