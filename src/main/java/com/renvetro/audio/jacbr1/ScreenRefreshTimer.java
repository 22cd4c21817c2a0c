package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class ScreenRefreshTimer extends CountDownTimer {

    final MainControl control;
    
    ScreenRefreshTimer(MainControl cont, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        control = cont;
    }

    @Override
    public void onFinish() {
        // Ticks do nothing, so the screen is refreshed once, only when the whole countdown has run
        // out.
        control.refreshScreen();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
