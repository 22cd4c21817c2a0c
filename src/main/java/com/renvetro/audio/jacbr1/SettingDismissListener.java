package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Cancellation listener for the setting choice dialog. Restores the app to the previous state.
 * 
 *
 */
class SettingDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;
    
    SettingDismissListener(MainControl cont){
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
