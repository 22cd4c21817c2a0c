package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Forwards every dismissal of the dialog to dismissDialog on the control.
 */
class MainDismissListener2 implements DialogInterface.OnDismissListener {
	/*package */ final MainControl control;

	MainDismissListener2(final MainControl control) {
		this.control = control;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		this.control.dismissDialog();
	}
}
