/*
 * Connects the Bluetooth control service to the first collected device address when its timer
 * fires; MainHandler message 2 schedules it 2500 ms after finding exactly one matching paired
 * device.
 */
package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import java.util.TimerTask;

class ConnectTask extends TimerTask {
 
	final MainHandler owner;
	
	ConnectTask(MainHandler mainHandler) {
		owner = mainHandler;
	}
	
	@Override
	public void run() {
		try {
			if (owner.owner.debugEnabled) {
				Log.i(owner.owner.logTag, "connect timer finish");
			}
			BluetoothDevice device = owner.owner.bluetoothAdapter.getRemoteDevice(MainControl.devices.get(0));
			owner.owner.btControlService.connect(device);
			// isConnecting is set only after connect returns without throwing; an exception skips
			// this line and leaves the flag as it was.
			MainControl.isConnecting = true;
		} catch (Exception ie) {
			ie.printStackTrace();
		}
	}
}
