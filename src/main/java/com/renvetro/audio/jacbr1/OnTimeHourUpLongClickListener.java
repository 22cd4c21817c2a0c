/*
 * Starts a repeating ON-hour step when the plus button is held, keeping the timer on MainControl
 * so the click and touch listeners can stop it.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class OnTimeHourUpLongClickListener implements View.OnLongClickListener {
	
	final MainControl control;

	public OnTimeHourUpLongClickListener(MainControl control) {
		this.control = control;
	}
	
	public boolean onLongClick(View view) {
		// The new timer replaces control.repeatTimer; the release click and
		// RepeatReleaseTouchListener both cancel whatever is stored there.
		control.repeatTimer = new OnTimeHourUpTimer(this, 99999999, 100).start();
		// Returning false lets the release still fire onClick, which cancels this timer.
		return false;
	}
}
