/*
 * Timer task that asks the PlayerView to redraw itself from the timer thread using postInvalidate.
 * It catches and prints any exception so the exception doesn't end the java.util.Timer thread that
 * runs it.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class RedrawTask extends TimerTask {
    final PlayerView player;

    RedrawTask(PlayerView player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        try {
            this.player.postInvalidate();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
