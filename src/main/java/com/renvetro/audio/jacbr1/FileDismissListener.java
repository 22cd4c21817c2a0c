/*
 * Closes out the file browser when its dialog is dismissed.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class FileDismissListener implements DialogInterface.OnDismissListener {
	
	private final MainControl control;

	public FileDismissListener(MainControl control) {
		// MainControl gives access to both playerView and the dialog state.
		this.control = control;
	}

	public void onDismiss(DialogInterface dialog) {
		// The file list is no longer requested, so later list entries from the device are
		// ignored; then the dialog's entry is popped from the dialog stack.
		control.playerView.fileListActive = false;
		control.dismissDialog();
	}
}
