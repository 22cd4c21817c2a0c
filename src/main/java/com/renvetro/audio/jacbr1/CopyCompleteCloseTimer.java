/*
 * Closes the copy-complete popup automatically when its countdown ends, unless its button has
 * already closed it.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class CopyCompleteCloseTimer extends CountDownTimer {

    final MainControl control;
    CopyCompleteCloseTimer(MainControl cont, long millisInFuture, long interval) {
        // millisInFuture sets how long the popup stays open before it is closed automatically.
        super(millisInFuture, interval);
        control = cont;
    }

    /**
     * Auto-close when the countdown ends. The null and showing checks leave alone a popup already
     * closed or never created.
     */
    @Override
    public void onFinish() {
        if (control.copyCompleteDialog != null) {
            if (control.copyCompleteDialog.isShowing()) {
                control.copyCompleteDialog.dismiss();
            }
        }
    }

    /**
     * Only the end of the countdown matters, so ticks do nothing.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }
}
