package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Handled the same way as MainDismissListener2: any dismissal calls dismissDialog.
 */
class OptionDismissListener implements DialogInterface.OnDismissListener {
	/*package */ final MainControl control;

	OptionDismissListener(final MainControl control) {
		this.control = control;
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		this.control.dismissDialog();
	}
}
