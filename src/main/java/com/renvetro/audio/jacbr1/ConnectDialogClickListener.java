/*
 * Handles the connect button of the device dialog. The button closes the dialog first, then either
 * asks for Bluetooth to be enabled or acts on the checked row. Row 0 sends a packet through
 * sendByteDataPacket and leaves DisconnectTimer to close the connected thread and clear
 * macAddress. Any other row reuses or creates the BluetoothAudioController. If no connect is
 * pending and the row's address differs from macAddress, it starts the connection and marks
 * MainControl.isConnecting.
 */
package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Connect button of the device dialog. Position 0 disconnects; any other position connects to
 * devices[position - 1].
 */
class ConnectDialogClickListener implements android.view.View.OnClickListener {

    final MainControl control;

    ConnectDialogClickListener(MainControl cont) {
        control = cont;
    }

    @Override
    public void onClick(View v) {
        // Reset the idle timer
        control.vibrateOnTouch();

        // Close the connect dialog
        control.activeDialog.dismiss();

        // When Bluetooth is off, only the system enable request is launched and the checked row is
        // not read. Nothing else happens on this click.
        if (!control.bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(
                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
            control.startActivity(enableIntent);

        } else {
            // Save position of item clicked within the list
            control.selectedIndex = control.bodyList.getCheckedItemPosition();

            // If disconnect selected
            if (control.selectedIndex == 0) {
                if (control.debugEnabled) {
                    Log.i(control.logTag, "BT Disconnection selected");
                }

                // The packet goes out here, and DisconnectTimer closes the connected thread only
                // after its 100 ms run out.
                control.sendByteDataPacket(0, 2, 0);

                DisconnectTimer discoTimer = new DisconnectTimer(this, 100, 100);
                discoTimer.start();
            } else {
                // The controller is created on the first connect and reused afterwards.
                // DeviceScanTimer creates it the same lazy way.
                if (control.btControlService == null) {
                	control.btControlService = new BluetoothAudioController(control, control.messageHandler, control.playerView);
                }

                // While a connect is pending, MainControl.isConnecting is true and a click only
                // closes the dialog.
                if (!MainControl.isConnecting) {
                    if (control.debugEnabled) {
                        Log.i(control.logTag, "mConnectedDeviceAddress: " + control.macAddress);
                    }
                    if (control.debugEnabled) {
                        Log.i(control.logTag, "DEVICE_ADDRESS: " + MainControl.devices);
                    }
                    if (control.debugEnabled) {
                        Log.i(control.logTag, "paired_list: " + control.bodyList);
                    }

                    // The checked row minus one indexes devices, so row 1 compares devices.get(0).
                    // After a disconnect, macAddress is empty and matches no address, so any
                    // device can be chosen again.
                    if (!control.macAddress.equals(MainControl.devices.get(control.bodyList
                            .getCheckedItemPosition() - 1))) {
                        if (control.bluetoothAdapter.isDiscovering()) {
                            control.bluetoothAdapter.cancelDiscovery();
                        }

                        if (control.debugEnabled) {
                            Log.i(control.logTag, "rescan address value"
                                    + (control.bodyList.getCheckedItemPosition() - 1));
                        }

                        // This loop only logs. It leaves control.index equal to the address
                        // count.
                        for (control.index = 0; control.index < MainControl.devices
                                .size(); control.index++) {
                            if (control.debugEnabled) {
                                Log.i(control.logTag,
                                        "i = " + MainControl.devices.get(control.index));
                            }
                        }

                        BluetoothDevice device = control.bluetoothAdapter
                                .getRemoteDevice(MainControl.devices.get(control.bodyList
                                        .getCheckedItemPosition() - 1));
                        // With a connection already open, the same packet as the disconnect path
                        // is sent over it before connect is called for the new device.
                        if (control.btControlService.connectedThread != null) {
                            control.sendByteDataPacket(0, 2, 0);
                        }

                        control.btControlService.connect(device);
                        control.btControlService.connectOrigin = 1;
                        // The chosen row is kept in nowSelectPos. isConnecting is set only after
                        // connect() is called, and showConnectingDialog runs 50 ms later.
                        control.nowSelectPos = control.selectedIndex;
                        MainControl.isConnecting = true;

                        ConnectDelayTimer connDelayTimer = new ConnectDelayTimer(this, 50, 50);
                        connDelayTimer.start();

                        if (control.debugEnabled) {
                            Log.i(control.logTag, "Set connecting_state = true In [Connect_Dialog]");
                        }
                    } else {
                        // Choosing the device that is already connected only shows this toast, and
                        // isConnecting stays false.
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
