/*
 * Sends every dismissal of the Copy dialog to MainControl.dismissDialog, which resets the shared
 * dialog state.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Cancellation listener for the Copy dialog. Restores the
 * app to the previous state.
 *
 */
class CopyDismissListener implements DialogInterface.OnDismissListener {

	final MainControl control;
	CopyDismissListener(MainControl cont){control = cont;}
    /**
     * Runs however the dialog is closed, so the previous state is restored on cancel as well.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        control.dismissDialog();        
    }
}
