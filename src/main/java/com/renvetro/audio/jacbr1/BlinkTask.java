/*
 * Toggles the player view's hideLabel flag on each timer run and asks for a redraw, which makes
 * the label blink; MainHandler message 31 schedules it and message 32 stops it.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class BlinkTask extends TimerTask {
    final MainHandler owner;

    BlinkTask(MainHandler mainHandler) {
        owner = mainHandler;
    }

    @Override
    public void run() {
        try {
            if (owner.owner.playerView.hideLabel) {
                owner.owner.playerView.hideLabel = false;
            } else {
                owner.owner.playerView.hideLabel = true;
            }
            // postInvalidate is used because a TimerTask runs on the Timer's own thread, not the
            // UI thread.
            owner.owner.playerView.postInvalidate();
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }
}
