package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class HideTimerTask extends TimerTask {
    final PlayerView player;

    HideTimerTask(PlayerView player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        try {
            // The fields are set before cancel, so they still apply if connectTimer is already
            // null and the next line throws.
            this.player.scrollFinished = false;
            this.player.scrollOffset = 1;
            // Cancelling from inside its own task lets this run finish and stops any later runs.
            this.player.connectTimer.cancel();
            this.player.connectTimer = null;
            this.player.postInvalidate();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
