/*
 * Connects every dismissal of the power dialog, from OK, cancel or otherwise, to
 * MainControl.dismissDialog so the shared dialog state is updated once per close.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class PowerOffDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;
    
    PowerOffDismissListener(MainControl cont){
        control=cont;        
    }
    
    /**
     * Restores the previous state on every dismissal of the dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        control.dismissDialog();        
    }
}
