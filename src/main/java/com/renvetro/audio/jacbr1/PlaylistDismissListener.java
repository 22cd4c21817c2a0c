/*
 * Calls control.dismissDialog on every dismissal and leaves all lists untouched.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class PlaylistDismissListener implements
		DialogInterface.OnDismissListener {

	final PlayListControl control;
	
	PlaylistDismissListener(PlayListControl control) {
		this.control = control;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		control.dismissDialog();
	}
}
