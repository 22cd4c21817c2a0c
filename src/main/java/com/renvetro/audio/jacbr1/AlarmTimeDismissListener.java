/*
 * Sends every dismissal of the alarm time dialog to MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class AlarmTimeDismissListener implements DialogInterface.OnDismissListener {
	
	private final MainControl control;

	public AlarmTimeDismissListener(MainControl control) {
		this.control = control;
	}

	/**
	 * Fires on every dismissal, including the dismiss() after a successful save.
	 */
	public void onDismiss(DialogInterface dialog) {
		// The dialog's state is reset in MainControl, not here.
		control.dismissDialog();
	}
}
