/*
 * Timer task that passes a fixed three-byte command to PlayerView.sendAudioBuffer on each run. It
 * catches and prints any exception so a failed send doesn't end the java.util.Timer thread that
 * schedules it.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class SendCommandTask extends TimerTask {
    final PlayerView player;

    SendCommandTask(PlayerView player) {
        super();
        this.player = player;
    }

    @Override
    public void run() {
        try {
            // Fixed three-byte command
            byte[] cmdBytes = {0, 11, 0};
            this.player.sendAudioBuffer(cmdBytes);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
