/*
 * Cancels the exit prompt, which leaves the app running.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
	/*package */ final MainControl control;

	ExitCancelClickListener(final MainControl control) {
		this.control = control;
	}

	@Override
	public void onClick(final View v) {
		// Vibrates on touch first, then closes the exit dialog.
		this.control.vibrateOnTouch();
		// The dismissal triggers ExitDismissListener, which resets the dialog state.
		this.control.exitDialog.dismiss();
	}
}
