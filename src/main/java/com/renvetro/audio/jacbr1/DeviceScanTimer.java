package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothDevice;
import android.os.CountDownTimer;
import android.view.View;

import java.util.Set;

/**
 * Timer to allow time to begin scanning for paired devices. When finished,
 * populates the extraEntries, listItems, and devices lists for display in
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
        parent.control.connectListAdapter.notifyDataSetChanged();

        // Initialize the device list
        parent.control.deviceCount = 0;

        if (parent.control.btControlService == null) {
            parent.control.btControlService = new BluetoothAudioController(parent.control, parent.control.messageHandler, parent.control.playerView);
        }

        // devices and extraEntries are filled in step. Index n in both refers to the same
        // device, and their size equals deviceCount.
        MainControl.devices.clear();
        MainControl.extraEntries.clear();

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
                    MainControl.devices.add(device.getAddress());
                    MainControl.extraEntries.add(device.getName());
                    parent.control.deviceCount++;
                } else if (device.getAddress().substring(0, 8).equals("C8:84:47")) {
                    MainControl.devices.add(device.getAddress());
                    MainControl.extraEntries.add(device.getName());
                    parent.control.deviceCount++;
                }
            }
        }

        // Create the device name list
        parent.control.listItems.clear();

        // Place connect/disconnect label first in list
        parent.control.listItems.add(MainControl.disconnect[parent.control.languageIndex]);

        // Labels are offset by one. With two matching devices the list is [label, name0, name1],
        // so list position 2 maps to devices.get(1).
        for (int counter = 0; counter < parent.control.deviceCount; counter++) {
            parent.control.listItems.add(MainControl.extraEntries.get(counter));
        }

        // Initialize the device list view object
        parent.control.connectListAdapter = new SelectableItemAdapter(parent.control, parent.control,
                R.layout.dialog_default_item, parent.control.listItems);
        parent.control.bodyList.setAdapter(parent.control.connectListAdapter);
        parent.control.bodyList
                .setItemChecked(parent.control.selectedIndex, true);

        parent.control.bluetoothAdapter.startDiscovery();

        parent.control.scanProgress.setVisibility(View.VISIBLE);

        // Cleared last, so a new Scan press can start another timer.
        parent.control.isScanning=false;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
