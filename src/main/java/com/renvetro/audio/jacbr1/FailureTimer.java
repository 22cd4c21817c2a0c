/*
 * Defers the connect-failure dialog by one countdown: MainHandler message 6 starts it with 50 ms
 * for both length and interval, so onTick has nothing to do.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

// runs the connection failure handling once the countdown ends
class FailureTimer extends CountDownTimer {
    final MainHandler owner;

    FailureTimer(MainHandler mainHandler, long time, long interval) {
        super(time, interval);
        owner = mainHandler;
    }

    @Override
    public void onFinish() {
        owner.owner.showConnectFailDialog();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
