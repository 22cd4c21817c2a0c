/*
 * Sends every dismissal of the exit dialog to MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Handled the same way as ConnectingDismissListener: any dismissal calls dismissDialog.
 */
class ExitDismissListener implements DialogInterface.OnDismissListener {
	/*package */ final MainControl control;

	ExitDismissListener(final MainControl control) {
		this.control = control;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		this.control.dismissDialog();
	}
}
