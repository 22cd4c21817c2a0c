/*
 * Handles every close of the preset dialog by clearing the player's preset-list flag and then
 * doing MainControl's shared dialog bookkeeping.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class PresetDismissListener implements DialogInterface.OnDismissListener {
	
	private final MainControl control;

	public PresetDismissListener(MainControl control) {
		this.control = control;
	}

	public void onDismiss(DialogInterface dialog) {
		// The preset list is no longer requested, so later list entries from the device are
		// ignored; then the dialog's entry is popped from the dialog stack.
		control.playerView.presetListOpen = false;
		control.dismissDialog();
	}
}
