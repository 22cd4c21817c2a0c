/*
 * Connects the display dialog's dismissal, however it happens, to MainControl.dismissDialog, so
 * closing with OK and closing any other way end in the same bookkeeping.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class MainControlResizeDismissListener implements DialogInterface.OnDismissListener {
	
	private final MainControl control;

	public MainControlResizeDismissListener(MainControl control) {
		this.control = control;
	}

	public void onDismiss(DialogInterface dialog) {
		// Every dismissal of the display dialog pops its entry from the dialog stack.
		control.dismissDialog();
	}
}
