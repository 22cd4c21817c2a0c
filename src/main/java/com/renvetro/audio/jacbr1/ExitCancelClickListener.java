package com.renvetro.audio.jacbr1;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
	/*package */ final MainControl control;

	ExitCancelClickListener(final MainControl control) {
		this.control = control;
	}

	@Override
	public void onClick(final View v) {
		// Reports the user operation first, then closes the confirm dialog.
		this.control.vibraterover();
		this.control.exitDialog.dismiss();
	}
}
