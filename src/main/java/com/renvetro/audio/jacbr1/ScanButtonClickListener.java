package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

/**
 * Handler invoked when the Device Scan button is pressed. Asks for Bluetooth to
 * be enabled if it is off, otherwise cancels any running discovery and starts
 * the timer that refreshes the paired device list.
 * 
 *
 */
class ScanButtonClickListener implements android.view.View.OnClickListener {
    final MainControl control;

    ScanButtonClickListener(MainControl cont) {
        control = cont;
    }
    
    @Override
    public void onClick(View v) {
        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();

        // With Bluetooth off, this press only asks to enable it. Scanning needs another press once
        // Bluetooth is on.
        if (!control.bluetoothAdapter.isEnabled()) {
            // Launch activity to enable Bluetooth
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            control.startActivity(enableIntent);
        } else {
            // isScanning stays true until DeviceScanTimer.onFinish clears it. Repeated presses
            // inside the 100 ms wait therefore start no second timer.
            if (control.isScanning == false) {
                if (control.bluetoothAdapter.isDiscovering()) {
                    control.bluetoothAdapter.cancelDiscovery();
                }
                // Discovery is cancelled above, and DeviceScanTimer starts it again after
                // rebuilding the list.
                DeviceScanTimer scanTimer = new DeviceScanTimer(this,100,100);

                scanTimer.start();
                control.isScanning = true;
            }
        }
    }
}
