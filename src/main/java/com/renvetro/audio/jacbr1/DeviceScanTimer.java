package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothDevice;
import android.os.CountDownTimer;
import android.view.View;

import java.util.Set;

/**
 * Timer to allow time to begin scanning for paired devices. When finished,
 * populates the deviceNames, deviceLabelList, and deviceAddresses lists for display in
 * the device list, then starts discovery.
 * 
 * 
 */
class DeviceScanTimer extends CountDownTimer {

    final ScanButtonClickListener parent;

    DeviceScanTimer(ScanButtonClickListener btnClick, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        parent = btnClick;
    }

    /**
     * Runs once, 100 ms after the Scan press, and rebuilds the device list from the bonded
     * devices.
     */
    @Override
    public void onFinish() {
        parent.control.deviceAdapter.notifyDataSetChanged();

        // Initialize the device list
        parent.control.deviceCount = 0;

        if (parent.control.audioController == null) {
            parent.control.audioController = new BluetoothAudioController(parent.control, parent.control.handler, parent.control.statusListener);
        }

        // deviceAddresses and deviceNames are filled in step. Index n in both refers to the same
        // device, and their size equals deviceCount.
        MainControl.deviceAddresses.clear();
        MainControl.deviceNames.clear();

        // Query set of paired devices
        Set<BluetoothDevice> pairedDevices = parent.control.bluetoothAdapter.getBondedDevices();

        // Place paired devices in list if they pass filters
        if (pairedDevices.size() > 0) {
            // Loop through paired devices
            for (BluetoothDevice device : pairedDevices) {
                // Only bonded devices whose address starts with one of two fixed prefixes are
                // listed. Addresses have the form XX:XX:XX:XX:XX:XX, so substring(0, 8) is the
                // first three octets.
                if (device.getAddress().substring(0, 8).equals("00:1F:47")) {
                    MainControl.deviceAddresses.add(device.getAddress());
                    MainControl.deviceNames.add(device.getName());
                    parent.control.deviceCount++;
                } else if (device.getAddress().substring(0, 8).equals("C8:84:47")) {
                    MainControl.deviceAddresses.add(device.getAddress());
                    MainControl.deviceNames.add(device.getName());
                    parent.control.deviceCount++;
                }
            }
        }

        // Create the device name list
        parent.control.deviceLabelList.clear();

        // Place connect/disconnect label first in list
        parent.control.deviceLabelList.add(MainControl.connectLabels[parent.control.labelIndex]);

        // Labels are offset by one. With two matching devices the list is [label, name0, name1],
        // so list position 2 maps to deviceAddresses.get(1).
        for (int counter = 0; counter < parent.control.deviceCount; counter++) {
            parent.control.deviceLabelList.add(MainControl.deviceNames.get(counter));
        }

        // Initialize the device list view object
        parent.control.deviceAdapter = new SelectableItemAdapter(parent.control, parent.control,
                R.layout.dialog_default_item, parent.control.deviceLabelList);
        parent.control.deviceListView.setAdapter(parent.control.deviceAdapter);
        parent.control.deviceListView
                .setItemChecked(parent.control.selectedPosition, true);

        parent.control.bluetoothAdapter.startDiscovery();

        parent.control.scanProgressView.setVisibility(View.VISIBLE);

        // Cleared last, so a new Scan press can start another timer.
        parent.control.scanStarted=false;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
