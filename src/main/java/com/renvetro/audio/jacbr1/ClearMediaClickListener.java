package com.renvetro.audio.jacbr1;

import android.view.View;

/**
 * Click listener that sends an all-zero media packet to the unit.
 *
 */
class ClearMediaClickListener implements android.view.View.OnClickListener {

    final MainControl control;
    
    ClearMediaClickListener(MainControl cont){
        control = cont;
    }
    
    @Override
    public void onClick(View v) {
        // Java zero-fills new arrays, so all four bytes are 0. They go with the same 0x11 code as
        // the media source request.
        byte settingData[] = new byte[4];
        control.sendSDKPacket(0, 0x11, 4, settingData);

        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();
    }
}
