/*
 * Connects every dismissal of the AUTO/MONO dialog to MainControl.dismissDialog, however the
 * dialog was closed.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class StereoMonoDismissListener implements DialogInterface.OnDismissListener {
	
	private final MainControl control;

	public StereoMonoDismissListener(MainControl control) {
		this.control = control;
	}

	public void onDismiss(DialogInterface dialog) {
		// Every dismissal of the AUTO/MONO dialog pops its entry from the dialog stack.
		control.dismissDialog();
	}
}
