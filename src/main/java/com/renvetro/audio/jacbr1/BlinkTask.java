package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class BlinkTask extends TimerTask {
    final MainHandler owner;

    BlinkTask(MainHandler mainHandler) {
        owner = mainHandler;
    }

    @Override
    public void run() {
        // Runs on the Timer thread every 500 ms and flips hideLabel. postInvalidate is used
        // because it can be called off the UI thread.
        try {
            if (owner.owner.uiStyle.hideLabel) {
                owner.owner.uiStyle.hideLabel = false;
            } else {
                owner.owner.uiStyle.hideLabel = true;
            }
            owner.owner.uiStyle.postInvalidate();
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }
}
