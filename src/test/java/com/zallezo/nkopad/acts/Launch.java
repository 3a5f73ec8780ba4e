/*
 * Renders MainAct offscreen so its screen can be inspected. The test builds the activity with a
 * MAIN intent, or a VIEW intent when -Dopen is set. It lets the main looper finish pending work,
 * then draws the window, and any dialog still showing, to PNG files.
 */
package com.zallezo.nkopad.acts;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part: starts MainAct as Android would, with a VIEW intent for the file named by -Dopen,
 * and draws its window, and a dialog that shows, to target/main.png and target/dialog.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws IOException {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// Without -Dopen the activity starts with an empty note.
		String open = System.getProperty("open");
		if (open != null) {
			intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(open)), "text/plain");
		}
		MainAct act = Robolectric.buildActivity(MainAct.class, intent).setup().get();
		// Runs work posted during setup, such as layout listeners, before drawing.
		shadowOf(Looper.getMainLooper()).idle();
		draw(act.getWindow().getDecorView(), "target/main.png");
		// With fresh preferences this is the EULA gate.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			draw(dialog.getWindow().getDecorView(), "target/dialog.png");
		}
	}

	private static void draw(View view, String path) throws IOException {
		// Needs a laid-out view, because a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(path)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
