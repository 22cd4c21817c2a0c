/*
 * Drives a pulsing accent on the player view, run every 2 ms by the timer that MainHandler message
 * 33 creates. While fadeComplete is false, each run raises accentPaint's alpha by 1 until it
 * reaches 255, then sets fadeComplete; after that, each run lowers it by 1. At 0 the task stops
 * its own timer and schedules FadeRestartTask after 250 ms, which posts message 33 again. Example:
 * 255 steps up and 255 down at 2 ms each give roughly 1 s per cycle before the pause.
 */
package com.renvetro.audio.jacbr1;

import java.util.Timer;
import java.util.TimerTask;

class FadeTask extends TimerTask {
    final MainHandler owner;

    FadeTask(MainHandler mainHandler) {
        owner = mainHandler;

    }

    @Override
    public void run() {
        try {
            if (owner.owner.fadeComplete) {
                if (owner.owner.playerView.accentPaint.getAlpha() > 0) {
                    owner.owner.playerView.accentPaint.setAlpha(owner.owner.playerView.accentPaint.getAlpha() - 1);
                }
                if (owner.owner.playerView.accentPaint.getAlpha() == 0) {
                    // Cancelling from inside the task stops further runs, and nulling the field
                    // lets message 33 create a new timer on restart.
                    owner.owner.fadeTimer.cancel();
                    owner.owner.fadeTimer = null;
                    FadeRestartTask fadeRestartTimerTask = new FadeRestartTask(this);
                    if (owner.owner.fadeRestartTimer == null) {
                        owner.owner.fadeRestartTimer = new Timer();
                        owner.owner.fadeRestartTimer.schedule(fadeRestartTimerTask, 250);
                    }
                }
            } else {
                if (owner.owner.playerView.accentPaint.getAlpha() < 255) {
                    owner.owner.playerView.accentPaint.setAlpha(owner.owner.playerView.accentPaint.getAlpha() + 1);
                }
                if (owner.owner.playerView.accentPaint.getAlpha() == 255) {
                    owner.owner.fadeComplete = true;
                }
            }
            owner.owner.playerView.postInvalidate();
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }
}
