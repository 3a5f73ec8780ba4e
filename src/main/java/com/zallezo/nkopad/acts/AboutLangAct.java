/*
 * Shows a bundled HTML asset page in a WebView that is built in code and set as the activity's
 * entire content view.
 */
package com.zallezo.nkopad.acts;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class AboutLangAct extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView wv = new WebView(this);
		setContentView(wv);
		wv.loadUrl("file:///android_asset/about_lang.html");
	}
	
}
