/*
 * Timer task that ends a scroll pause: it resets the PlayerView's scroll state so scrolling starts
 * again at offset 1, cancels and clears scrollPauseTimer, and requests a redraw.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class ScrollRestartTask extends TimerTask {
    final PlayerView player;

    ScrollRestartTask(PlayerView player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        try {
            // The fields are set before cancel, so they still apply if scrollPauseTimer is already
            // null and the next line throws.
            this.player.scrollFinished = false;
            this.player.scrollOffset = 1;
            // Cancelling from inside its own task lets this run finish and stops any later runs.
            this.player.scrollPauseTimer.cancel();
            this.player.scrollPauseTimer = null;
            // This runs on the Timer thread, so the redraw is posted to the UI thread instead of
            // drawn here.
            this.player.postInvalidate();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
