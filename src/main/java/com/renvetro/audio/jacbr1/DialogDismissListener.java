/*
 * Forwards any dismissal of the dialog it is registered on to PlayListControl.dismissDialog,
 * whichever dialog fired.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener{

	final PlayListControl outer;
	
	DialogDismissListener(PlayListControl outer) {
		this.outer = outer;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		outer.dismissDialog();
		
	}
	
}
