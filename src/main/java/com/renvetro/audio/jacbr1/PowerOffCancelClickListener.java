/*
 * Cancel button of the power dialog: it gives touch feedback and dismisses powerOffDialog, leaving
 * only the dialog's dismiss handling to run afterwards.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class PowerOffCancelClickListener implements android.view.View.OnClickListener {
    final MainControl control;
    PowerOffCancelClickListener(MainControl cont){
        control = cont;
    }
    
    /**
     * Closes the power dialog without sending any request.
     */
    @Override
    public void onClick(View v) {
        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();

        // Close the dialog
        control.powerOffDialog.dismiss();
    }
}
