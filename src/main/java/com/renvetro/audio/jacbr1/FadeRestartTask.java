/*
 * Ends the 250 ms pause between fade cycles: it cancels and clears its own one-shot timer, then
 * posts message 33 so MainHandler starts a new fade.
 */
package com.renvetro.audio.jacbr1;

import android.os.Message;

import java.util.TimerTask;

class FadeRestartTask extends TimerTask {
    final FadeTask owner;

    FadeRestartTask(FadeTask fadeTask) {
        owner = fadeTask;
    }

    @Override
    public void run() {
        try {
            owner.owner.owner.fadeRestartTimer.cancel();
            // Clearing the field matters because FadeTask creates a pause timer only while this
            // field is null.
            owner.owner.owner.fadeRestartTimer = null;

            Message fadeRestartMessage = owner.owner.owner.messageHandler
                    .obtainMessage(33);
            owner.owner.owner.messageHandler.sendMessage(fadeRestartMessage);
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }
}
