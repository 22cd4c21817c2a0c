/*
 * Sends every dismissal of the copy-complete popup to MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class CopyCompleteDismissListener implements DialogInterface.OnDismissListener {
    final MainControl control;
    CopyCompleteDismissListener(MainControl cont){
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
