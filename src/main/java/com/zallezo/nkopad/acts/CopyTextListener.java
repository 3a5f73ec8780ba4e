/*
 * Closes the menu dialog, writes the note to the clipboard through either the older text
 * ClipboardManager or a ClipData on the content ClipboardManager, and shows a toast.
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

import com.zallezo.nkopad.R;

/**
 * Copies the unencoded note, noteText followed by textPastCursor, to the clipboard.
 */
class CopyTextListener implements View.OnClickListener{
	
	final MainAct activity;
	private final AlertDialog dialog;
	
	CopyTextListener(MainAct activity, AlertDialog menuDg){
		this.activity = activity;
		dialog = menuDg;
	}

	/**
	 * TargetApi lets the newer ClipData calls in the else branch pass the API-level lint check.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) 
	public void onClick(View view) {
		
		dialog.dismiss();
		
		// The choice between the two clipboard APIs rests only on
		// activity.eula.isLegacyClipboard().
		if(activity.eula.isLegacyClipboard()){
			ClipboardManager clip = (ClipboardManager)
					activity.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(activity.noteText + activity.textPastCursor);
		}else{
			android.content.ClipboardManager clip = (android.content.ClipboardManager)
					activity.getSystemService(Context.CLIPBOARD_SERVICE);
			// The label "text" only describes the clip; the clip holds the plain concatenation
			// without encoding.
			ClipData clipData = ClipData.newPlainText("text", activity.noteText + activity.textPastCursor);
			clip.setPrimaryClip(clipData);
		}
		Toast.makeText(activity, R.string.copied_txt_nko, Toast.LENGTH_SHORT).show();
	}

}
