package com.renvetro.audio.jacbr1;

import android.view.View;

/**
 * Click listener for the Media Source selection dialog. Changes the media source to the
 * selected location. 
 * 
 *
 */
class MediaSourceClickListener implements android.view.View.OnClickListener {

    final MainControl control;
    MediaSourceClickListener(MainControl cont){
        control = cont;
    }
    
    /**
     * Writes bytes 0, 2 and 3 of the static commandBuffer and sends four bytes. Byte 1 keeps the
     * value last stored by CopyOkClickListener.
     */
    @Override
    public void onClick(View v) {
        // Nothing is sent if no sources are listed or the selected one is disabled, but the dialog
        // is closed either way. For "USB", byte 3 follows the pressed USB button and keeps its old
        // value when neither button is pressed.
        if (control.mediaChecked.length > 0 && control.mediaChecked[control.selectedIndex]) {
            // Only bytes 2 and 3 are used from the settings packet
            // Byte 2 - Source Index - 0x10=USB1, 0x40=USB2
            // Byte 3 - ChangeIndex - 0x40=USB1, 0x41=USB2, 0x30=SD

            // Set the source index
            switch (PlayerView.activeButton) {
                case 0: // USB1
                    MainControl.commandBuffer[2] = 0x10;
                    break;
                case 1: // USB2
                    MainControl.commandBuffer[2] = 0x40;
                    break;
                // Any other active button leaves byte 2 at its previous value.
                default:
                    break;
            }

            // Determine which source is selected

            if (control.mediaNames.get(control.selectedIndex).equals("USB1")) {
                // If USB1
                MainControl.commandBuffer[3] = 0x40;
            } else if (control.mediaNames.get(control.selectedIndex).equals("USB2")) {
                // Else USB2
                MainControl.commandBuffer[3] = 0x41;
            } else if (control.mediaNames.get(control.selectedIndex).equals("SD")) {
                // Else SD
                MainControl.commandBuffer[3] = 0x30;
            } else if (control.mediaNames.get(control.selectedIndex).equals("USB")) {
                // Else if USB only
                if (PlayerView.mediaSupported[1]) {
                    // If USB1 button is selected, then set the media source to USB1
                    MainControl.commandBuffer[3] = 0x40;
                } else if (PlayerView.mediaSupported[2]) {
                    // Else if the USB2 button is selected, then set the
                    // media source to USB2
                    MainControl.commandBuffer[3] = 0x41;
                }
            }

            // Set command type
            MainControl.commandBuffer[0] = 0x01;

            // Send the request
            control.sendSDKPacket(0, 0x11, 4, MainControl.commandBuffer);
        }

        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();

        // Close the dialog
        control.mediaSelectDialog.dismiss();
    }
}
