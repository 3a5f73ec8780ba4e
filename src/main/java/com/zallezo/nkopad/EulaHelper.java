/*
 * Persists the EULA answer as one boolean in the default shared preferences, and reports whether
 * the platform predates Honeycomb.
 */
package com.zallezo.nkopad;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * Keeps the EULA answer in the app's preferences.
 */
public class EulaHelper {

	private static final String ACCEPTED = "eula_accepted";

	public void setAccepted(Context context, boolean accepted) {
		// commit() writes before it returns, so an isAccepted call right after reads the new
		// answer.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean(ACCEPTED, accepted).commit();
	}

	public boolean isAccepted(Context context) {
		// False until an answer is stored, so a fresh install counts as not accepted.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(ACCEPTED, false);
	}

	/**
	 * Below Honeycomb only android.text.ClipboardManager exists.
	 */
	public boolean isLegacyClipboard() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
	}
}
