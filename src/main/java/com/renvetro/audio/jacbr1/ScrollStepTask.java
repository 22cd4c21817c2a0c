/*
 * Timer task that marks one scroll step on the PlayerView and requests a redraw, so each run of
 * its timer offers the next draw one step to act on.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class ScrollStepTask extends TimerTask {
    final PlayerView player;

    ScrollStepTask(PlayerView player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        try {
            // Runs on the Timer thread, so it redraws via postInvalidate. scrollStep is set first
            // so the next draw sees it.
            this.player.scrollStep = true;
            this.player.postInvalidate();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
