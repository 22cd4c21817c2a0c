/*
 * Dispatches on the broadcast action for Bluetooth discovery results and completion, USB
 * mass-storage connect and disconnect, locale changes and time changes. A found device whose
 * address starts with one of two fixed prefixes, and which is not already listed, is appended with
 * its name to MainControl's shared device lists and to the on-screen connect list. Discovery
 * completion clears the search flag and hides the progress indicator. A locale change finishes the
 * activity, and a time change refreshes the time display mode.
 */
package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

class SystemEventReceiver extends BroadcastReceiver {
	
	private final MainControl control;
	
	public SystemEventReceiver(MainControl control) {
		super();
		this.control = control;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			// Set again for each found device, so the flag stays true until
			// ACTION_DISCOVERY_FINISHED clears it below.
			control.deviceSearchActive = true;
			// Discovery has found a device. Get the BluetoothDevice
			// object and its info from the Intent.
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			if (control.debugEnabled)  Log.i("dtd", "ing, BD Adress: " + device.getAddress());
			// substring(0, 8) takes the first three colon-separated octets of an address written
			// as XX:XX:XX:XX:XX:XX. Only the two prefixes named here are considered at all.
			if (device.getAddress().substring(0, 8).equals("00:1F:47") ||
				device.getAddress().substring(0, 8).equals("C8:84:47")) {
				control.isNewDevice = true;
				// 取得したデバイスが登録済みのアドレス一覧に存在する場合は、新しいデバイスとみなさない
				for (control.index = 0; control.index < MainControl.devices.size(); control.index++) {
					if (MainControl.devices.get(control.index).equals(device.getAddress())) {
						control.isNewDevice = false;
					}
				}
				if (control.isNewDevice) {
					String name = device.getName();
					if (name != null) {
						// devices and extraEntries grow together, keeping an address and its name
						// at the same index. A device whose name is still null is not recorded, so
						// a later ACTION_FOUND for it can still add it.
						MainControl.devices.add(device.getAddress());
						MainControl.extraEntries.add(name);
						control.listItems.add(name);
						control.foundCount++;
						control.connectListAdapter.notifyDataSetChanged();
					}
					else {
						if (control.debugEnabled)  Log.w(control.logTag, " Fail to getName()");
					}
				}
			}
		}
		else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
			// When discovery is finished
			if (control.debugEnabled)  Log.i(control.logTag, "Discovery finish");
			control.deviceSearchActive = false;
			control.scanProgress.setVisibility(View.GONE);
			// Cancels discovery if the adapter still reports it running after the finished
			// broadcast.
			if (control.bluetoothAdapter.isDiscovering()) {
				if (control.debugEnabled)  Log.i(control.logTag, "Discovery Not Stop Yet");
				control.bluetoothAdapter.cancelDiscovery();
			}
		}
		else if (Intent.ACTION_UMS_CONNECTED.equals(action)) {
			// USB Connected
			if (control.debugEnabled)  Log.i(control.logTag, "ACTION_UMS_CONNECTED");
		}
		else if (Intent.ACTION_UMS_DISCONNECTED.equals(action)) {
			// USB Disconnected
			if (control.debugEnabled)  Log.i(control.logTag, "ACTION_UMS_DISCONNECTED");
		}
		else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
			// ロケール変更(言語を変更した)
			if (control.debugEnabled)  Log.i(control.logTag, "ACTION_LOCALE_CHANGED");
			control.finish();	//とりあえず終了させる
		}
		else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
			if (control.debugEnabled)  Log.i(control.logTag, "ACTION_TIME_CHANGED, time_display_mode is updated: " + PlayerView.timeDisplayMode);
			// Stores getTimeDisplayMode() in timeDisplayMode and sends the current time only while
			// connected; skipped entirely without a playerView.
			if (control.playerView != null) {
				PlayerView.timeDisplayMode = control.getTimeDisplayMode();
				if (PlayerView.connected)  control.playerView.sendCurrentTime();
			}
		}
	}
}
