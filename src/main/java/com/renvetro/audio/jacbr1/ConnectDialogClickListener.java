package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Connect button of the device dialog. Position 0 disconnects; any other position connects to
 * deviceAddresses[position - 1].
 */
class ConnectDialogClickListener implements android.view.View.OnClickListener {

    final MainControl control;

    ConnectDialogClickListener(MainControl cont) {
        control = cont;
    }

    @Override
    public void onClick(View v) {
        // Reset the idle timer
        control.resetIdleTimer();

        // Close the connect dialog
        control.connectDialog.dismiss();

        if (!control.bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            control.startActivity(enableIntent);

        } else {
            // Save position of item clicked within the list
            control.selectedPosition = control.deviceListView.getCheckedItemPosition();

            // If disconnect selected
            if (control.selectedPosition == 0) {
                if (control.debugEnabled) {
                    Log.i(control.logTag, "BT Disconnection selected");
                }

                // The disconnect command is sent first, and DisconnectTimer cancels the connected
                // thread 100 ms later.
                control.sendCommand(0, 2, 0);

                DisconnectTimer discoTimer = new DisconnectTimer(this, 100, 100);
                discoTimer.start();
            } else {
                if (control.audioController == null) {
                	control.audioController = new BluetoothAudioController(control, control.handler, control.statusListener);
                }

                // While a connect is pending, MainControl.connecting is true and a click only
                // closes the dialog.
                if (!MainControl.connecting) {
                    if (control.debugEnabled) {
                        Log.i(control.logTag, "mConnectedDeviceAddress: " + control.connectedAddress);
                    }
                    if (control.debugEnabled) {
                        Log.i(control.logTag, "DEVICE_ADDRESS: " + MainControl.deviceAddresses);
                    }
                    if (control.debugEnabled) {
                        Log.i(control.logTag, "paired_list: " + control.deviceListView);
                    }

                    // Subtracting one skips the connect/disconnect label at list index 0. Choosing
                    // the device already connected shows a toast instead of reconnecting.
                    if (!control.connectedAddress.equals(MainControl.deviceAddresses.get(control.deviceListView
                            .getCheckedItemPosition() - 1))) {
                        if (control.bluetoothAdapter.isDiscovering()) {
                            control.bluetoothAdapter.cancelDiscovery();
                        }

                        if (control.debugEnabled) {
                            Log.i(control.logTag, "rescan address value"
                                    + (control.deviceListView.getCheckedItemPosition() - 1));
                        }

                        // This loop only logs. It leaves control.listIndex equal to the address
                        // count.
                        for (control.listIndex = 0; control.listIndex < MainControl.deviceAddresses
                                .size(); control.listIndex++) {
                            if (control.debugEnabled) {
                                Log.i(control.logTag,
                                        "i = " + MainControl.deviceAddresses.get(control.listIndex));
                            }
                        }

                        BluetoothDevice device = control.bluetoothAdapter
                                .getRemoteDevice(MainControl.deviceAddresses.get(control.deviceListView
                                        .getCheckedItemPosition() - 1));
                        // An existing connection first gets the same command the disconnect branch
                        // sends.
                        if (control.audioController.connectedThread != null) {
                            control.sendCommand(0, 2, 0);
                        }

                        control.audioController.connect(device);
                        control.audioController.unusedCounter = 1;
                        // The chosen row is kept in pendingSelection. connecting is set only after
                        // connect() is called, and finishConnect runs 50 ms later.
                        control.pendingSelection = control.selectedPosition;
                        MainControl.connecting = true;

                        ConnectDelayTimer connDelayTimer = new ConnectDelayTimer(this, 50, 50);
                        connDelayTimer.start();

                        if (control.debugEnabled) {
                            Log.i(control.logTag, "Set connecting_state = true In [Connect_Dialog]");
                        }
                    } else {
                        Toast.makeText(
                                control.getApplicationContext(),
                                "connect device address of same",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
