/*
 * Closes the Intro activity, handing back RESULT_OK with "true" under Intro.resultKey, then sets a
 * fade-in/fade-out transition for the screen change.
 */
package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.content.Intent;

class IntroFinisher implements Runnable  {
	final Intro intro;
	
	IntroFinisher(Intro activity) {
		intro = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
        intent.putExtra(Intro.resultKey, "true");
        intro.setResult(Activity.RESULT_OK, intent);
		intro.finish();
        intro.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
