/*
 * Drives MainAct in Robolectric through its real keys and buttons and checks the note strings, the
 * shift layer, the encoding, scrolling, state kept across recreation, and opening a file from a
 * VIEW intent. The static helpers are shared with MenuTest and SettingsTest. start accepts the
 * EULA gate, tap idles the main looper after each click, and type clicks letter keys by index.
 */
package com.zallezo.nkopad.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zallezo.nkopad.NkoKeyMap;
import com.zallezo.nkopad.R;

@RunWith(RobolectricTestRunner.class)
public class MainActTest {

	/**
	 * Starts MainAct and accepts the EULA through its dialog.
	 */
	static ActivityController<MainAct> start(Intent intent) {
		// Each test starts with empty preferences, so the latest dialog after setup is the EULA
		// gate, and accepting it lets the test reach the editor.
		ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class, intent).setup();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return controller;
	}

	static MainAct start() {
		return start(new Intent(Intent.ACTION_MAIN)).get();
	}

	static void idle() {
		// Runs everything posted to the main looper, such as layout listeners and dialog
		// callbacks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(MainAct act, int... ids) {
		for (int id : ids) {
			act.findViewById(id).performClick();
			idle();
		}
	}

	static void type(MainAct act, int... keys) {
		for (int key : keys) {
			// No idle is needed, because the tests read a letter key's typing right after the
			// click.
			act.keys[key].performClick();
		}
	}

	static File write(File file, String text) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Written as UTF-8 so openFile decodes it back to the same text.
			out.write(text.getBytes("UTF-8"));
		}
		return file;
	}

	@Test
	public void eulaGateClosesOnDeclineAndOpensOnAccept() {
		// Built without start, so the gate stays open; it must not be cancelable.
		MainAct declined = Robolectric.buildActivity(MainAct.class).setup().get();
		AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(eula).isCancelable());
		eula.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(declined.eula.isAccepted(declined));
		// A decline leaves the answer false and finishes the activity.
		assertTrue(declined.isFinishing());

		MainAct act = start();
		assertFalse(act.isFinishing());
		assertTrue(act.eula.isAccepted(act));
		// A second launch after acceptance shows no gate, so the latest dialog is still the
		// dismissed one.
		Robolectric.buildActivity(MainAct.class).setup();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void keysTypeDeleteAndMoveTheCursor() {
		MainAct act = start();
		type(act, 0, 1, 2);
		assertEquals("\u07CA\u07CB\u07CC", act.noteText);
		// Trace: keys 0, 1 and 2 typed 07CA 07CB 07CC; Back drops 07CC, Right moves 07CB past the
		// cursor, then space and newline go in before it.
		tap(act, R.id.btnBack, R.id.btnRight, R.id.btnSpace, R.id.btnEnter);
		assertEquals("\u07CA \n", act.noteText);
		assertEquals("\u07CB", act.textPastCursor);
		assertEquals("\u07CA \n|\u07CB", ((TextView) act.findViewById(R.id.editor)).getText().toString());
		// The first Left moves 07CB back; the second finds textPastCursor empty and does nothing.
		tap(act, R.id.btnLeft, R.id.btnLeft);
		assertEquals("\u07CA \n\u07CB", act.noteText);
		assertEquals("", act.textPastCursor);
	}

	@Test
	public void shiftLastsOneKeyAndLockStays() {
		MainAct act = start();
		tap(act, R.id.btnShift);
		assertEquals("\u07C0", act.keys[0].getText().toString());
		// The first key types the shifted 07C0 and drops shift, so the second types the base 07CA.
		type(act, 0, 0);
		// Two taps go from off to on to locked.
		tap(act, R.id.btnShift, R.id.btnShift);
		assertEquals(act.getString(R.string.shift_lock), ((TextView) act.findViewById(R.id.btnShift)).getText());
		type(act, 1, 1);
		tap(act, R.id.btnShift);
		// One more tap unlocks, so key 1 types the base 07CB.
		type(act, 1);
		assertEquals("\u07C0\u07CA\u07C1\u07C1\u07CB", act.noteText);
		assertEquals("\u07CA", act.keys[0].getText().toString());
	}

	@Test
	public void encodeWritesTypedNkoInLatinLetters() {
		MainAct act = start();
		// Keys 8, 20 and 5 type the letters encoded n, k and oo; shifted key 10 types the mark
		// encoded as a combining acute, and the space passes through unchanged.
		type(act, 8, 20, 5);
		tap(act, R.id.btnShift);
		type(act, 10);
		tap(act, R.id.btnSpace);
		assertEquals("nkoo\u0301 ", NkoKeyMap.encode(act.noteText));
	}

	@Test
	public void editorScrollsToTheCursor() {
		MainAct act = start();
		// Forty newlines make the note taller than the scroll view, so scrolling to the cursor has
		// to move it.
		for (int i = 0; i < 40; i++) {
			tap(act, R.id.btnEnter);
		}
		idle();
		assertTrue(((ScrollView) act.findViewById(R.id.scroll)).getScrollY() > 0);
	}

	@Test
	public void recreationKeepsNoteCursorAndShift() {
		ActivityController<MainAct> controller = start(new Intent(Intent.ACTION_MAIN));
		MainAct act = controller.get();
		type(act, 0, 1);
		// Leaves 07CA before the cursor, 07CB after it, and shift locked.
		tap(act, R.id.btnRight, R.id.btnShift, R.id.btnShift);
		act = controller.recreate().get();
		idle();
		assertEquals("\u07CA", act.noteText);
		assertEquals("\u07CB", act.textPastCursor);
		assertTrue(act.shiftLocked);
		// The restored shift state relabels the keys with the shifted layer.
		assertEquals("\u07C0", act.keys[0].getText().toString());
	}

	@Test
	public void viewIntentOpensTheFileAndRecreationReloadsIt() throws IOException {
		File file = write(File.createTempFile("note", ".txt"), "\u07D2\u07DE\u07CF");
		ActivityController<MainAct> controller = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(file)));
		assertEquals("\u07D2\u07DE\u07CF", controller.get().noteText);
		assertEquals(file.getPath(), controller.get().openedPath);
		// Rewriting the file before recreation shows that the note is reread from the path, not
		// taken from saved text.
		write(file, "\u07CA");
		MainAct act = controller.recreate().get();
		idle();
		assertEquals("\u07CA", act.noteText);

		// A path that does not exist fails to open: a toast appears and openedPath stays null.
		act = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(file.getPath() + ".gone")))).get();
		assertNull(act.openedPath);
		assertEquals(act.getString(R.string.open_failed), ShadowToast.getTextOfLatestToast());
	}
}
