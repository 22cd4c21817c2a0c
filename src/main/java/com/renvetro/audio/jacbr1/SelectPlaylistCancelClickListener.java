/*
 * Cancel button of PlayListControl's select-playlist dialog; it only vibrates when enabled and
 * dismisses the dialog, changing no list.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class SelectPlaylistCancelClickListener implements View.OnClickListener {
	
	final PlayListControl control;
	
	SelectPlaylistCancelClickListener(PlayListControl control) {
		this.control = control;
	}

	@Override
	public void onClick(View v) {
		// The phone vibrates before the select-playlist dialog closes.
		control.vibrateIfEnabled();
		control.selectPlaylistDialog.dismiss();
	}
}
