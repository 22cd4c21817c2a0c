package com.renvetro.audio.jacbr1;

import android.util.Log;
import android.view.View;

/**
 * Listener for the Audio Settings dialog. Saves the option selected by the user into the settings packet.
 *
 */
class AudioSettingClickListener implements android.view.View.OnClickListener {

	final MainControl control;
	AudioSettingClickListener(MainControl cont){control = cont;}
    /**
     * settingsPacket is static and shared with the media source request. Only byte 1 is written
     * here.
     */
    @Override
    public void onClick(View v) {
        // Save selected setting
        switch (control.selectedPosition) {
            case 0:
                MainControl.settingsPacket[1] = 0x00;
                break;
            case 1:
                MainControl.settingsPacket[1] = 0x01;
                break;
            // Position 2 stores 0x03, not 0x02. Any other position keeps the previous byte 1 and
            // still applies the settings.
            case 2:
                MainControl.settingsPacket[1] = 0x03;
                break;
            default:
                if (control.debugEnabled) {
                    Log.i(control.logTag, "Copy default case: " + control.selectedPosition);
                }
                break;
        }

        // Reset the idle timer
        control.resetIdleTimer();

        // Attempt to issue the new audio settings
        control.applyAudioSettings();

        // Close the dialog
        control.audioSettingDialog.dismiss();
    }
}
