/*
 * Sends every dismissal of the Copying dialog to MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Cancellation listener for the Copying dialog. Restores the
 * app to the previous state.
 * 
 *
 */
class CopyingDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;
    
    CopyingDismissListener(MainControl cont){
        // MainControl is kept as the only state.
        control=cont;        
    }
    
    /**
     * Runs on every dismissal, whether by a button's dismiss() or by cancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        control.dismissDialog();        
    }
}
