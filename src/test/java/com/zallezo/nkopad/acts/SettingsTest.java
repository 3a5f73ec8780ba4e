/*
 * Checks the settings screen reached from MainAct's Settings button: its EULA entry records either
 * answer, and its about entries open their activities. settings() passes through MainAct with the
 * gate accepted. open() clicks an entry's listener and builds the activity from the intent it
 * started.
 */
package com.zallezo.nkopad.acts;

import static com.zallezo.nkopad.acts.MainActTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.Scanner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.Preference;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.zallezo.nkopad.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Opens SettingsAct from the main screen's Settings button.
	 */
	static SettingsAct settings() {
		// start() has already accepted the EULA, so the settings screen begins with a true answer.
		MainAct act = start();
		MainActTest.tap(act, R.id.btnSettings);
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(SettingsAct.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(SettingsAct.class, started).setup().get();
	}

	/**
	 * Clicks a settings entry and starts the activity it asks for.
	 */
	static <T extends Activity> T open(SettingsAct settings, String key, Class<T> type) {
		Preference entry = settings.findPreference(key);
		// The listener must report the click as handled.
		assertTrue(entry.getOnPreferenceClickListener().onPreferenceClick(entry));
		Intent started = shadowOf(settings).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	@Test
	public void eulaEntryRecordsDeclineAndAccept() {
		SettingsAct settings = settings();
		Preference entry = settings.findPreference("eula");
		// A decline from settings stores false but leaves SettingsAct running, unlike a decline at
		// MainAct's gate.
		entry.getOnPreferenceClickListener().onPreferenceClick(entry);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		MainActTest.idle();
		assertFalse(settings.isFinishing());
		// A new MainAct shows its gate again, which shows the decline was stored.
		Robolectric.buildActivity(MainAct.class).setup();
		AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(gate.isShowing());

		entry.getOnPreferenceClickListener().onPreferenceClick(entry);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		MainActTest.idle();
		// Accepting from the same entry stores true again.
		assertTrue(settings.helper.isAccepted(settings));
	}

	@Test
	public void aboutShowsTheAppsName() {
		AboutAct about = open(settings(), "about_pad", AboutAct.class);
		// The about layout's first child holds the app name.
		ViewGroup layout = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(about.getString(R.string.app_name), ((TextView) layout.getChildAt(0)).getText().toString());
	}

	@Test
	public void aboutLangLoadsTheBundledPage() throws IOException {
		AboutLangAct lang = open(settings(), "about_lang", AboutLangAct.class);
		WebView page = (WebView) ((ViewGroup) lang.findViewById(android.R.id.content)).getChildAt(0);
		// The page is loaded from the app's assets.
		assertEquals("file:///android_asset/about_lang.html", shadowOf(page).getLastLoadedUrl());
		try (Scanner html = new Scanner(lang.getAssets().open("about_lang.html"), "UTF-8")) {
			// Reads the asset itself, because the check above covers only the URL.
			assertTrue(html.useDelimiter("\\A").next().contains("1949"));
		}
	}
}
