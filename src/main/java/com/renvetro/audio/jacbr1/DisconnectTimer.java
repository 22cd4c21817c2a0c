package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

/**
 * Closes the connected thread to disconnect any connected device.
 * 
 * 
 */
class DisconnectTimer extends CountDownTimer {

    final ConnectDialogClickListener parent;

    DisconnectTimer(ConnectDialogClickListener discClick, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        parent = discClick;
    }

    /**
     * Fires 100 ms after the disconnect command. With no controller or connected thread, it only
     * updates the label and clears the address.
     */
    @Override
    public void onFinish() {
        if (parent.control.btControlService != null && parent.control.btControlService.connectedThread != null) {
            parent.control.btControlService.connectedThread.close();
            // Cleared so that later connects no longer see a connection to close.
            parent.control.btControlService.connectedThread = null;
        }

        // Update the command text to indicate disconnect
        PlayerView.deviceName = MainControl.noDeviceConnected[parent.control.languageIndex];

        // Reset the connected device address
        parent.control.macAddress = "";
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
