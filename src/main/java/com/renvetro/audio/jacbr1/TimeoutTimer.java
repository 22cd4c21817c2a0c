package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class TimeoutTimer extends CountDownTimer {
    final MainHandler owner;

    TimeoutTimer(MainHandler mainHandler, long time, long interval) {
        super(time, interval);
        owner = mainHandler;

    }

    @Override
    public void onFinish() {
        // Unless repeat is on, restores the shared dabFrequencyText text to currentLabel once 10 s pass
        // without a restart.
        if (!PlayerView.repeatEnabled) {
            owner.owner.playerView.layout.dabFrequencyText.text = PlayerView.currentLabel;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
