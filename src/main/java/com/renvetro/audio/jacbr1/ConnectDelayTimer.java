package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

/**
 * Calls showConnectingDialog on the main control shortly after a connection attempt
 * has been started.
 * 
 * 
 */
class ConnectDelayTimer extends CountDownTimer {

    final ConnectDialogClickListener parent;

    ConnectDelayTimer(ConnectDialogClickListener btnClick, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        parent = btnClick;
    }

    /**
     * Runs once, 50 ms after connect() was issued and connecting was set. onTick does nothing.
     */
    @Override
    public void onFinish() {
        parent.control.showConnectingDialog();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
