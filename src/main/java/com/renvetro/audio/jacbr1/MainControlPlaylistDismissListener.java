package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class MainControlPlaylistDismissListener implements DialogInterface.OnDismissListener {
	
	private final MainControl control;

	public MainControlPlaylistDismissListener(MainControl control) {
		this.control = control;
	}

	public void onDismiss(DialogInterface dialog) {
		// Every dismissal of the display dialog pops its entry from the dialog stack.
		control.dismissDialog();
	}
}
