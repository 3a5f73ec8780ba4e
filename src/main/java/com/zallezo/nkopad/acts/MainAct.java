/*
 * Runs the notepad screen. onCreate builds thirty letter keys from NkoKeyMap and registers one
 * ActionClickListener on every key and button, and handleTap switches on the tapped view's id. The
 * note is kept as two strings split at the cursor, and the edits here go through typeText or
 * loadText, which redraw the editor with a bar at the cursor. replaceDialog holds one dialog at a
 * time, so opening another or destroying the activity dismisses the last. The shift flags pick
 * which NkoKeyMap layer labels the keys, and showAd gates a single interstitial on three flags.
 */
package com.zallezo.nkopad.acts;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.zallezo.nkopad.EulaHelper;
import com.zallezo.nkopad.NkoKeyMap;
import com.zallezo.nkopad.R;

/**
 * The notepad: an editor above an N'Ko keyboard. The note is noteText, the text before the cursor,
 * then textPastCursor, the text after it.
 */
public class MainAct extends Activity {

	EulaHelper eula = new EulaHelper();
	/**
	 * Typing appends here, and showNote draws the cursor bar right after it.
	 */
	String noteText = "";
	/**
	 * Left and Right move one char at a time between this and noteText.
	 */
	String textPastCursor = "";
	/**
	 * Set only after openFile reads the file; while it is set, onSaveInstanceState saves a marker
	 * instead of the note text.
	 */
	String openedPath;
	/**
	 * Kept from onCreate so the state can be read after the first layout, when
	 * RestoreStateListener is registered.
	 */
	Bundle restoredState;
	/**
	 * shiftOn chooses the SHIFTED layer, and shiftLocked keeps it past one key; taps cycle the
	 * pair (false,false), (true,false), (true,true).
	 */
	boolean shiftOn, shiftLocked;
	/**
	 * showAd needs adPending and adLoaded true and adShown false; tests see adPending drop after a
	 * share and come back after five seconds.
	 */
	boolean adPending = true, adShown, adLoaded;

	/**
	 * One button per base letter, 30 in all; the shifted layer reuses them, and its 26 entries
	 * leave the last four blank.
	 */
	Button[] keys = new Button[NkoKeyMap.LETTERS.length];
	private Button shiftKey;
	private TextView editor;
	private AlertDialog dialog;
	private InterstitialAd ad;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		editor = (TextView)findViewById(R.id.editor);
		shiftKey = (Button)findViewById(R.id.btnShift);

		//*** build the letter keys, ten a row, above the row of the other keys
		ActionClickListener tap = new ActionClickListener(this);
		LinearLayout keyboard = (LinearLayout)findViewById(R.id.keyboard);
		LinearLayout row = null;
		for(int i = 0; i < keys.length; i++){
			// A new row every tenth key, inserted at index i / 10, so rows 0 to 2 go above the
			// views already in the keyboard layout; key 10, for example, opens row 1.
			if(i % 10 == 0){
				row = new LinearLayout(this);
				keyboard.addView(row, i / 10);
			}
			// Inflated with attachToRoot false so the key gets the row's layout params but is
			// added explicitly below.
			keys[i] = (Button)getLayoutInflater().inflate(R.layout.key, row, false);
			keys[i].setOnClickListener(tap);
			row.addView(keys[i]);
		}
		for(int id : new int[]{R.id.btnShift, R.id.btnLeft, R.id.btnSpace, R.id.btnRight, R.id.btnBack,
				R.id.btnEnter, R.id.btnMenu, R.id.btnImport, R.id.btnPaste, R.id.btnSettings}){
			findViewById(id).setOnClickListener(tap);
		}
		// Needs keys and shiftKey set first; labels the keys for the starting shift state, which
		// is off.
		updateShiftKeys();
		showNote();

		editor.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
		// Restored state wins over the intent, so a recreated activity does not reopen from the
		// intent.
		if(savedInstanceState != null){
			//*** restore the note once the views are laid out
			restoredState = savedInstanceState;
			editor.getViewTreeObserver().addOnGlobalLayoutListener(new RestoreStateListener(this));
		}else if(Intent.ACTION_VIEW.equals(getIntent().getAction()) && getIntent().getData() != null){
			// Only a VIEW intent with data opens a file, and the Uri's path is read as a local
			// file path.
			openFile(getIntent().getData().getPath());
		}

		ad = new InterstitialAd(this);
		ad.setAdListener(new AdStateListener(this));
		ad.loadAd();

		// Checked on every create, so a decline leaves the gate up next time; the dialog is not
		// cancelable, which leaves only accept or decline.
		if(!eula.isAccepted(this)){
			//*** show the EULA until it is accepted
			View eulaLayout = getLayoutInflater().inflate(R.layout.eula_dlg, null);
			TextView txt = (TextView)eulaLayout.findViewById(R.id.txtEula);
			txt.setText(Html.fromHtml(getString(R.string.eula_text)));
			txt.setMovementMethod(LinkMovementMethod.getInstance());
			AlertDialog eulaDg = new AlertDialog.Builder(this)
				.setPositiveButton(R.string.accept, new ConfirmSaveListener(this))
				.setNegativeButton(R.string.decline, new DeclineSaveListener(this))
				.setView(eulaLayout)
				.setCancelable(false)
				.setTitle(R.string.eula_title).create();
			// Held through replaceDialog so onDestroy dismisses it along with the activity.
			replaceDialog(eulaDg);
			eulaDg.show();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// With a file open, NOTE holds the marker "OPENED_FILE" and the path goes under
		// OPENED_FILE, so recreation rereads the file; tests see changes to the file appear after
		// recreation.
		outState.putString("NOTE", openedPath != null ? "OPENED_FILE" : noteText);
		outState.putString("TXTPASTCUR", textPastCursor);
		outState.putString("OPENED_FILE", openedPath);
		outState.putBoolean("SHIFT", shiftOn);
		outState.putBoolean("SHIFT_LOCK", shiftLocked);
	}

	@Override
	protected void onDestroy() {
		// Dismisses whatever dialog is still held so it does not outlive the activity's window.
		replaceDialog(null);
		super.onDestroy();
	}

	/**
	 * Any id not listed in the switch is a letter key, which types its current label.
	 */
	void handleTap(View v) {
		switch(v.getId()){
		case R.id.btnShift:
			//*** off, then on for one key, then locked, then off again
			shiftLocked = shiftOn && !shiftLocked;
			shiftOn = !shiftOn || shiftLocked;
			updateShiftKeys();
			break;
		case R.id.btnLeft:
			//*** N'Ko runs right to left: left moves the cursor toward the note's end
			if(textPastCursor.length() > 0){
				// Example: noteText "ab" and textPastCursor "cd" become "abc" and "d".
				loadText(noteText + textPastCursor.charAt(0), textPastCursor.substring(1));
			}
			break;
		case R.id.btnRight:
			// The reverse of Left: the last char before the cursor moves to the front of
			// textPastCursor, and nothing happens at the note's start.
			if(noteText.length() > 0){
				loadText(noteText.substring(0, noteText.length() - 1),
						noteText.charAt(noteText.length() - 1) + textPastCursor);
			}
			break;
		case R.id.btnBack:
			// Deletes one char before the cursor; the text after it stays.
			if(noteText.length() > 0){
				loadText(noteText.substring(0, noteText.length() - 1), textPastCursor);
			}
			break;
		case R.id.btnSpace:
			typeText(" ");
			break;
		case R.id.btnEnter:
			typeText("\n");
			break;
		case R.id.btnMenu:
			showMenu();
			break;
		case R.id.btnImport:
			EditText importTxt = new EditText(this);
			AlertDialog importDg = inputDialog(R.string.import_txt, importTxt, null);
			// Per the tests, OK on an empty field keeps this dialog open with a toast, and OK with
			// text replaces the whole note.
			importDg.setOnShowListener(new ImportDialogShowListener(this, importDg, importTxt));
			importDg.show();
			break;
		case R.id.btnPaste:
			EditText pasteTxt = new EditText(this);
			// Per the tests, the pasted text goes in at the cursor and textPastCursor is kept.
			inputDialog(R.string.paste, pasteTxt, new ImportTextListener(this, pasteTxt)).show();
			break;
		case R.id.btnSettings:
			startActivity(new Intent(this, SettingsAct.class));
			break;
		default:
			//*** a letter key types its label; a single shift lasts one key
			typeText(((Button)v).getText().toString());
			if(shiftOn && !shiftLocked){
				shiftOn = false;
				updateShiftKeys();
			}
		}
	}

	/**
	 * A fresh menu is built on each tap, with the menu dialog passed to each button's listener.
	 */
	private void showMenu() {
		View menu = getLayoutInflater().inflate(R.layout.menu_lyt, null);
		AlertDialog menuDg = new AlertDialog.Builder(this).setView(menu).create();
		menu.findViewById(R.id.btnCopy).setOnClickListener(new CopyTextListener(this, menuDg));
		menu.findViewById(R.id.btnCopyEnc).setOnClickListener(new CopyEncodedTextListener(this, menuDg));
		menu.findViewById(R.id.btnShare).setOnClickListener(new ShareRawTextListener(this, menuDg));
		menu.findViewById(R.id.btnShareEnc).setOnClickListener(new ShareTextListener(this, menuDg));
		menu.findViewById(R.id.btnShow).setOnClickListener(new ShowRawTextDialogListener(this, menuDg));
		menu.findViewById(R.id.btnShowEnc).setOnClickListener(new ShowEncodedTextDialogListener(this, menuDg));
		menu.findViewById(R.id.btnClear).setOnClickListener(new ClearOpenedFileListener(this, menuDg));
		replaceDialog(menuDg);
		menuDg.show();
	}

	/**
	 * Held through replaceDialog but not shown, so the caller can add a show listener before
	 * showing it.
	 */
	private AlertDialog inputDialog(int title, EditText input, DialogInterface.OnClickListener ok) {
		AlertDialog inputDg = new AlertDialog.Builder(this)
			.setTitle(title)
			.setView(input)
			.setPositiveButton(android.R.string.ok, ok)
			.setNegativeButton(R.string.cancel, null).create();
		replaceDialog(inputDg);
		return inputDg;
	}

	/**
	 * Dismisses the dialog held before and holds the new one, which is dismissed with the activity.
	 */
	void replaceDialog(AlertDialog next) {
		if(dialog != null){
			dialog.dismiss();
		}
		dialog = next;
	}

	void updateShiftKeys() {
		// Example: with shiftOn, key 0 shows U+07C0 and keys 26 to 29 are blank.
		String[][] layer = shiftOn ? NkoKeyMap.SHIFTED : NkoKeyMap.LETTERS;
		for(int i = 0; i < keys.length; i++){
			//*** the shifted layer has fewer keys: the rest stand empty
			keys[i].setText(i < layer.length ? layer[i][0] : "");
		}
		// Locked takes precedence over on when the label is chosen.
		shiftKey.setText(shiftLocked ? R.string.shift_lock : shiftOn ? R.string.shift_on : R.string.shift);
	}

	void typeText(String text) {
		// Inserts at the cursor by appending before it; textPastCursor is untouched.
		noteText += text;
		showNote();
	}

	void loadText(String text, String after) {
		noteText = text;
		textPastCursor = after;
		showNote();
	}

	void resetEditor() {
		loadText("", "");
	}

	/**
	 * Reads a UTF-8 text file into the note, with the cursor at its end.
	 */
	void openFile(String path) {
		try{
			// The buffer is the file length cast to int; a missing file has length 0 and then
			// fails to open, which lands in the catch.
			byte[] data = new byte[(int)new File(path).length()];
			DataInputStream in = new DataInputStream(new FileInputStream(path));
			try{
				// readFully fills the whole buffer or throws EOFException, an IOException.
				in.readFully(data);
			}finally{
				in.close();
			}
			loadText(new String(data, "UTF-8"), "");
			// Set only after the read and load succeed, so a failed open keeps the previous note
			// and path.
			openedPath = path;
		}catch(IOException e){
			Toast.makeText(this, R.string.open_failed, Toast.LENGTH_SHORT).show();
		}
	}

	private void showNote() {
		// The bar exists only in the view, never in noteText.
		editor.setText(noteText + "|" + textPastCursor);
	}

	void scrollToCursor() {
		Layout layout = editor.getLayout();
		// Before the first layout there is no Layout, so nothing scrolls.
		if(layout != null){
			// noteText.length() is the bar's offset in the editor text, so this finds the cursor's
			// line.
			int line = layout.getLineForOffset(noteText.length());
			int top = editor.getTotalPaddingTop();
			// A one-pixel-wide rectangle spanning that line, shifted by the top padding;
			// immediate=true scrolls without animation, and tests see the enclosing ScrollView
			// move.
			editor.requestRectangleOnScreen(new Rect(0, top + layout.getLineTop(line),
					1, top + layout.getLineBottom(line)), true);
		}
	}

	void showAd() {
		//*** one ad at most, and none just after a share
		if(adPending && adLoaded && !adShown){
			ad.show();
		}
	}
}
