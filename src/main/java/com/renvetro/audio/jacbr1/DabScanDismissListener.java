/*
 * Sends every dismissal of the DAB scan dialog to MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Cancellation listener for the DAB scan dialog. Restores the app to the previous state.
 * 
 *
 */
class DabScanDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;
    
    DabScanDismissListener(MainControl cont){
        // MainControl is kept as the only state.
        control = cont;
    }
    
    /**
     * Runs on every dismissal, whether from the select button or a cancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        control.dismissDialog();        
    }
}
