/*
 * OK button of the power dialog: it picks the packet's last argument from the static connection
 * state, sends a packet with minor 0x0a, then gives touch feedback and closes the dialog, which
 * runs the dismiss handling.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

/**
 * Listener invoked when the OK button in the power dialog is selected. Sends
 * the power request depending on the current connection state.
 * 
 *
 */
class PowerOffOkClickListener implements android.view.View.OnClickListener {
    final MainControl control;
    PowerOffOkClickListener(MainControl cont){
        control = cont;
    }
    
    @Override
    public void onClick(View v) {
        // Only connectionState 1 sends 0 as the last argument. Every other state sends 1. The
        // dialog closes either way.
        if (PlayerView.connectionState == 1) {
            // The first argument is 0 here, whereas the preset and stereo commands pass
            // getPlayModeCode().
            control.sendByteDataPacket(0, 0x0a, 0);
        } else {
            control.sendByteDataPacket(0, 0x0a, 1);
        }

        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();

        // Close the dialog
        control.powerOffDialog.dismiss();
    }
}
