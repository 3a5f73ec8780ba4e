package com.zallezo.nkopad.acts;

import android.app.Activity;
import android.os.Bundle;

import com.zallezo.nkopad.R;

/**
 * Shows the app's name and a line about it.
 */
public class AboutAct extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
