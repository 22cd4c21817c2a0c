/*
 * Sends connecting-dialog dismissals to MainControl.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Forwards every dismissal of the dialog to dismissDialog on the control.
 */
class ConnectingDismissListener implements DialogInterface.OnDismissListener {
	/*package */ final MainControl control;

	ConnectingDismissListener(final MainControl control) {
		this.control = control;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		this.control.dismissDialog();
	}
}
