/*
 * Ends a running hold-to-repeat when a touch is cancelled or lifts off the button, and never
 * consumes the event itself.
 */
package com.renvetro.audio.jacbr1;

import android.view.MotionEvent;
import android.view.View;

/**
 * A finger that slides off a held plus or minus button lifts without a click, so that release
 * ends the repeat here. A release on the button is left to its click listener.
 */
class RepeatReleaseTouchListener implements View.OnTouchListener {

	private final MainControl control;

	public RepeatReleaseTouchListener(MainControl control) {
		this.control = control;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		// Example: plus held, finger dragged away: at ACTION_UP the view is no longer pressed, so
		// the timer stops here; lifted on the button, isPressed is still true and the click
		// listener stops it instead.
		if (control.repeatTimer != null && (action == MotionEvent.ACTION_CANCEL
				|| action == MotionEvent.ACTION_UP && !view.isPressed())) {
			control.repeatTimer.cancel();
			control.repeatTimer = null;
		}
		// Returning false leaves the event to the view, so presses, long presses and clicks still
		// work.
		return false;
	}
}
