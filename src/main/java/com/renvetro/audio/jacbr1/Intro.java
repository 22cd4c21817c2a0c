/*
 * Shows the opening screen, then schedules its own end.
 */
package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * The opening screen MainControl starts for request 998. After a short pause IntroFinisher hands
 * back resultKey = "true", and MainControl then builds its screen.
 */
public class Intro extends Activity {
	static final String resultKey = "intro_result";
	/**
	 * The pause is 2000 ms, counted from onCreate.
	 */
	static final long INTRO_DELAY = 2000L;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Handler is created on the activity's main thread, so IntroFinisher runs on that
		// thread when the delay ends.
		new Handler().postDelayed(new IntroFinisher(this), INTRO_DELAY);
	}
}
