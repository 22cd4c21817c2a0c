/*
 * Connects every dismissal of the vibration dialog, from OK or otherwise, to
 * MainControl.dismissDialog so the shared dialog state is updated once per close.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class MainControlVibrationDismissListener implements DialogInterface.OnDismissListener {
	
	private final MainControl control;

	public MainControlVibrationDismissListener(MainControl control) {
		this.control = control;
	}

	public void onDismiss(DialogInterface dialog) {
		// Every dismissal of the vibration dialog pops its entry from the dialog stack.
		control.dismissDialog();
	}
}
