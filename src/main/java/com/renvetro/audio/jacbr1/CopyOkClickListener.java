/*
 * Turns the checked copy option into byte 1 of MainControl.commandBuffer, then moves the user on
 * to media selection.
 */
package com.renvetro.audio.jacbr1;

import android.util.Log;
import android.view.View;

/**
 * Listener for the Copy dialog. Saves the option selected by the user into the copy packet.
 *
 */
class CopyOkClickListener implements android.view.View.OnClickListener {

	final MainControl control;
	CopyOkClickListener(MainControl cont){control = cont;}
    /**
     * commandBuffer is static and shared with the media source request. Only byte 1 is written
     * here.
     */
    @Override
    public void onClick(View v) {
        // Save selected setting
        switch (control.selectedIndex) {
            case 0:
                // For example, the first row leaves commandBuffer[1] as 0x00 and the second as
                // 0x01.
                MainControl.commandBuffer[1] = 0x00;
                break;
            case 1:
                MainControl.commandBuffer[1] = 0x01;
                break;
            // Position 2 stores 0x03, not 0x02. Any other position keeps the previous byte 1 and
            // still applies the settings.
            case 2:
                MainControl.commandBuffer[1] = 0x03;
                break;
            default:
                // An unmatched index, such as -1 when no row was tapped, is only logged, and only
                // when debugEnabled is set.
                if (control.debugEnabled) {
                    Log.i(control.logTag, "Copy default case: " + control.selectedIndex);
                }
                // The switch ends here without returning, so the dialog sequence below runs for
                // every index.
                break;
        }

        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();

        // Go on to choose the media to copy
        control.showMediaSelectDialog();

        // Close the dialog
        control.copyDialog.dismiss();
    }
}
