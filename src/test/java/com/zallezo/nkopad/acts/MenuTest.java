/*
 * Checks each entry of MainAct's menu, and the Import and Paste dialogs. Each test starts from a
 * note split by the cursor, which shows whether an action uses the whole note or only one side. A
 * menu entry is clicked inside the latest dialog after the menu button opens it. Copied, shared
 * and shown texts are compared both in N'Ko and in their NkoKeyMap encoding.
 */
package com.zallezo.nkopad.acts;

import static com.zallezo.nkopad.acts.MainActTest.start;
import static com.zallezo.nkopad.acts.MainActTest.tap;
import static com.zallezo.nkopad.acts.MainActTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zallezo.nkopad.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * A note of N'Ko letters with the cursor before its last one: noteText "\u07D2\u07DE", textPastCursor "\u07CF".
	 */
	static MainAct startWithNote() {
		MainAct act = start();
		// Keys 8, 20 and 5, then Right, leave the cursor before the last letter; the whole note
		// encodes to "nkoo".
		type(act, 8, 20, 5);
		tap(act, R.id.btnRight);
		return act;
	}

	static void menu(MainAct act, int id) {
		tap(act, R.id.btnMenu);
		// The menu is the latest dialog because tap idled after opening it.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
	}

	@Test
	public void clearEmptiesTheNoteAndForgetsTheFile() throws IOException {
		File file = MainActTest.write(File.createTempFile("note", ".txt"), "\u07CA");
		MainAct act = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).get();
		// Clearing after a file was opened empties both sides of the cursor and drops the path, so
		// saved state no longer refers to the file.
		menu(act, R.id.btnClear);
		assertEquals("", act.noteText + act.textPastCursor);
		assertNull(act.openedPath);
	}

	@Test
	public void copyPutsTheNoteAndItsEncodingOnTheClipboard() {
		MainAct act = startWithNote();
		ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
		menu(act, R.id.btnCopy);
		// The copy holds the whole note, both sides of the cursor.
		assertEquals("\u07D2\u07DE\u07CF", clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(act.getString(R.string.copied_txt_nko), ShadowToast.getTextOfLatestToast());
		menu(act, R.id.btnCopyEnc);
		assertEquals("nkoo", clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(act.getString(R.string.copied_txt), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareStartsTheChooserAndHoldsTheAdForFiveSeconds() {
		MainAct act = startWithNote();
		ShadowActivity shadow = shadowOf(act);
		int[] buttons = {R.id.btnShare, R.id.btnShareEnc};
		String[] texts = {"\u07D2\u07DE\u07CF", "nkoo"};
		for (int i = 0; i < 2; i++) {
			menu(act, buttons[i]);
			ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
			// Both share entries start the chooser for a result with the same request code.
			assertEquals(75064, started.requestCode);
			Intent shared = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(texts[i], shared.getStringExtra(Intent.EXTRA_TEXT));
			// Sharing clears adPending so no ad shows right after; five seconds of looper time
			// restores it.
			assertFalse(act.adPending);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			assertTrue(act.adPending);
		}
	}

	@Test
	public void showPutsTheNoteInASelectableField() {
		MainAct act = startWithNote();
		menu(act, R.id.btnShow);
		assertEquals("\u07D2\u07DE\u07CF", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtShow)).getText().toString());
		menu(act, R.id.btnShowEnc);
		assertEquals("nkoo", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtShow)).getText().toString());
	}

	@Test
	public void importNeedsATextThenReplacesTheNoteAndShowsTheAd() {
		MainAct act = startWithNote();
		tap(act, R.id.btnImport);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// OK on the empty field keeps the dialog open, shows a prompt toast and shows no ad.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(dialog.isShowing());
		assertEquals(act.getString(R.string.paste_import), ShadowToast.getTextOfLatestToast());
		assertFalse(act.adShown);
		((EditText) shadowOf(dialog).getView()).setText("\u07CA");
		// With text, OK closes the dialog, replaces the whole note including the text after the
		// cursor, and shows the ad.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("\u07CA", act.noteText + act.textPastCursor);
		assertTrue(act.adShown);
	}

	@Test
	public void pasteTypesTheTextAtTheCursor() {
		MainAct act = startWithNote();
		tap(act, R.id.btnPaste);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("ab");
		// "ab" goes in unchanged at the cursor, after 07DE, and 07CF stays after the cursor.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		MainActTest.idle();
		assertEquals("\u07D2\u07DEab", act.noteText);
		assertEquals("\u07CF", act.textPastCursor);
	}
}
