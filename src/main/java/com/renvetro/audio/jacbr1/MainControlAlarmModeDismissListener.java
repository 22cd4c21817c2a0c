/*
 * Sends every dismissal of the alarm mode dialog to MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class MainControlAlarmModeDismissListener implements DialogInterface.OnDismissListener {
	
	private final MainControl control;

	public MainControlAlarmModeDismissListener(MainControl control) {
		this.control = control;
	}

	public void onDismiss(DialogInterface dialog) {
		// Every dismissal of the alarm mode dialog pops its entry from the dialog stack.
		control.dismissDialog();
	}
}
