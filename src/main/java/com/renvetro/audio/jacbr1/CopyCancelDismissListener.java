/*
 * Sends every dismissal of the copy-cancel popup to MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class CopyCancelDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;
    CopyCancelDismissListener(MainControl cont){
        control = cont;
    }
    
    /**
     * Runs on every dismissal: button, timer or cancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        control.dismissDialog();        
    }
}
