package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class PopupCloseTimer extends CountDownTimer {

    final MainControl control;
    PopupCloseTimer(MainControl cont, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        control = cont;
    }

    /**
     * Auto-close when the countdown ends. The null and showing checks leave alone a popup already
     * closed or never created.
     */
    @Override
    public void onFinish() {
        if (control.popupDialog != null) {
            if (control.popupDialog.isShowing()) {
                control.popupDialog.dismiss();
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
