/*
 * Sends the checked DAB scan option to the unit as a two-byte setting packet, then closes the
 * dialog. The choice is read from MainControl.selectedIndex.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

/**
 * Listener for the DAB scan dialog select button. Sends the selected
 * value (0 or 1) to the unit.
 *
 */
class DabScanOkClickListener implements android.view.View.OnClickListener {

	final MainControl control;
	DabScanOkClickListener(MainControl cont){control = cont;}
	
    @Override
    public void onClick(View v) {
        // If selectedIndex is not above -1, nothing is sent and the dialog stays open.
        // Positions 0 and 1 send {1, 0} and {1, 1}. Any other position sends nothing but still
        // closes the dialog.
        if (control.selectedIndex > -1) {
            byte settingCode;
            byte settingData[] = new byte[2];

            // The first payload byte is always 1. Only the second byte depends on the chosen row.
            settingCode = 1;

            switch (control.selectedIndex) {
                case 0:
                    settingData[0] = settingCode;
                    settingData[1] = 0;
                    // The packet goes out as major 0x83, minor 0x3a, with length 2 matching
                    // settingData.
                    control.sendSDKPacket(0x83, 0x3a, 2, settingData);
                    break;
                case 1:
                    settingData[0] = settingCode;
                    settingData[1] = 1;
                    control.sendSDKPacket(0x83, 0x3a, 2, settingData);
                    break;
                default:
                	break;
            }

            // Vibrate on touch when vibration is on
            control.vibrateOnTouch();

            // Close the dialog
            control.scanDialog.dismiss();
        }
    }
}
