/*
 * Confirms the exit prompt by starting a DismissTimer.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class ExitOkClickListener implements View.OnClickListener {
	final MainControl control;

	ExitOkClickListener(final MainControl control) {
		this.control = control;
	}

	@Override
	public void onClick(final View v) {
		// Dismissing and finishing happen about 100 ms later in DismissTimer, not inside this
		// click handler.
		final DismissTimer dTimer = new DismissTimer(this, 100, 100);
		dTimer.start();

		// The vibration comes after the timer starts, and it still fires well before the timer
		// finishes.
		this.control.vibrateOnTouch();
	}
}
