/*
 * Dispatches messages posted to the main screen by msg.what: Bluetooth connection events, dialog
 * requests, list refreshes, packet sends, and the blink, fade and timeout timers. Each case reads
 * or writes MainControl fields and static state on MainControl and PlayerView, so timer tasks and
 * other senders reach the UI through this handler. Timer tasks built here hold the handler and
 * reach the activity through its owner field. Several cases start a timer only while the matching
 * field is null, so one timer of each kind runs at a time.
 */
package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Set;
import java.util.Timer;

class MainHandler extends Handler {
	final MainControl owner;

	MainHandler(MainControl mainControl) {
		owner = mainControl;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:    // device connected
			// The connected message carries the device name under key "0" and the MAC address
			// under key "1".
			owner.useDeviceName = msg.getData().getString("0");
			owner.macAddress = msg.getData().getString("1");
			Toast.makeText(owner.getApplicationContext(),
					"Connected to " + owner.useDeviceName, Toast.LENGTH_SHORT).show();
			owner.playerView.set_command_use(owner.useDeviceName);

			// The first packets go out right after the name and address are stored, before
			// isConnecting is cleared.
			owner.sendBasicPacket(0, 15);
			owner.sendByteDataPacket(0, 10, 2);
			owner.playerView.startTimer(12);
			owner.sendBasicPacket(owner.playerView.getPlayModeCode(), 53);
			MainControl.isConnecting = false;
			if (owner.debugEnabled) {
				Log.i(owner.logTag, "Set connecting_state = false In [case MESSAGE_DEVICE_NAME]");
			}
			// Re-enables the open dialog's OK button and darkens its text; case 6 does the same on
			// failure, so either outcome unlocks it.
			if (owner.activeDialog != null && owner.activeDialog.isShowing()) {
				owner.okButton.setEnabled(true);
				owner.okText.setTextColor(Color.BLACK);
			}
			owner.playerView.postInvalidate();
			if (owner.connectingDialog != null) {
				owner.connectingDialog.dismiss();
			}
			break;

		case 1:    // toast
			Toast.makeText(owner.getApplicationContext(), msg.getData().getString("toast"),
					Toast.LENGTH_SHORT).show();
			// Only this exact text resets the connection state: isConnecting goes false, the MAC
			// is cleared and the connected thread reference is dropped. Any other toast is only
			// shown.
			if (msg.getData().getString("toast").equals("Device connection was lost")) {
				MainControl.isConnecting = false;
				owner.macAddress = "";
				if (owner.btControlService != null
						&& owner.btControlService.connectedThread != null) {
					owner.btControlService.connectedThread = null;
				}
			}
			break;

		case 2:    // connect
			// When Bluetooth is off, request 997 asks the user to enable it and
			// bluetoothEnablePending records that; no device search runs in this branch.
			if (!owner.bluetoothAdapter.isEnabled()) {
				Intent requestEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				MainControl.bluetoothEnablePending = true;
				owner.startActivityForResult(requestEnable, 997);
			} else {
				Set<BluetoothDevice> pairedDevices = owner.bluetoothAdapter.getBondedDevices();
				// The lists and deviceCount are reset only when at least one device is paired;
				// with none paired, earlier entries and the count remain.
				if (pairedDevices.size() > 0) {
					MainControl.devices.clear();
					MainControl.extraEntries.clear();
					owner.deviceCount = 0;
					// only paired devices with one of these address prefixes are collected
					for (BluetoothDevice device : pairedDevices) {
						// substring(0, 8) takes the first three octets of an "XX:XX:XX:XX:XX:XX"
						// address. devices holds the addresses and extraEntries holds the names at
						// the same indexes.
						if (!device.getAddress().substring(0, 8).equals("00:1F:47")
								&& !device.getAddress().substring(0, 8).equals("C8:84:47")) {
							continue;
						}
						MainControl.devices.add(device.getAddress());
						MainControl.extraEntries.add(device.getName());
						owner.deviceCount++;
					}
				}

				// The audio controller is created once and reused by later connect messages.
				if (owner.btControlService == null) {
					if (owner.debugEnabled) {
						Log.i(owner.btLogTag, "In MESSAGE_CONNECT: AudioController 객체 생성");
					}
					owner.btControlService = new BluetoothAudioController(owner, owner.messageHandler, owner.playerView);
				}
				// The search list opens with the matches, as Rescan lists them, so its rows
				// stay in step with devices, whether it opens now or after a failed connect.
				owner.foundCount = owner.deviceCount;
				// With exactly one match, the task connects to devices[0] after 2500 ms.
				// With zero or several matches, discovery starts through message 5.
				if (owner.deviceCount == 1) {
					owner.showConnectingDialog();
					ConnectTask connectTimerTask = new ConnectTask(this);
					// The Timer is local, so nothing else holds a reference to cancel this
					// scheduled connect.
					Timer timer = new Timer();
					timer.schedule(connectTimerTask, 2500);
				} else {
					Message msgStartDiscovery = owner.messageHandler.obtainMessage(5);
					owner.messageHandler.sendMessage(msgStartDiscovery);
				}
			}
			break;

		case 3:    // turn Bluetooth off to recover it
			if (owner.debugEnabled) {
				Log.i(owner.logTag, "Turn Off Bluetooth For Recovery of Bluetooth Functions");
			}
			Toast.makeText(owner.getApplicationContext(), "Disable Bluetooth for Recovery",
					Toast.LENGTH_SHORT).show();
			// Bluetooth is switched off and the connecting flag is cleared along with it.
			owner.bluetoothAdapter.disable();
			MainControl.isConnecting = false;
			break;

		case 4:    // open the play list screen
			// sharedValues passes settings to the play list screen: slot 0 gets the applied scale,
			// and slot 2 gets 1.0 when vibration is on or 0.0 when it is off. The screen is
			// started with request code 999.
			MainControl.sharedValues[0] = owner.playerView.appliedScale;
			if (PlayerView.vibrationEnabled) {
				MainControl.sharedValues[2] = 1.0;
			} else {
				MainControl.sharedValues[2] = 0.0;
			}
			owner.postNotificationMethod(2);
			Intent playListControl = new Intent(owner, PlayListControl.class);
			owner.startActivityForResult(playListControl, 999);
			break;

		case 5:    // start device discovery
			// Discovery starts before the search dialog is shown.
			owner.bluetoothAdapter.startDiscovery();
			owner.showSearchDialog();
			break;

		case 6:    // connection failed
			// Expects connectingDialog to exist already, since it is dismissed without a null
			// check.
			owner.connectingDialog.dismiss();
			MainControl.isConnecting = false;
			if (owner.debugEnabled) {
				Log.i(owner.logTag, "Set connecting_state = false In [case MESSAGE_CONNECT_FAIL]");
			}
			if (owner.activeDialog != null && owner.activeDialog.isShowing()) {
				owner.okButton.setEnabled(true);
				owner.okText.setTextColor(Color.BLACK);
			}
			owner.macAddress = "";
			// A 50 ms countdown defers showConnectFailDialog until after this message returns.
			FailureTimer timerFailure = new FailureTimer(this, 50, 50);
			timerFailure.start();
			break;

		case 12:
			owner.showFileListDialog();
			break;

		case 13:    // refresh a list from the queued entries
			// arg1 picks the list: 2 copies fileListNames into fileItems, 3 copies presetListNames
			// into presetItems. Other values do nothing.
			switch (msg.arg1) {
			case 2:
				owner.fileItems.clear();
				// owner.index is a MainControl field used as the loop counter, shared with case
				// 30; it ends equal to the list size. Example: three fileListNames leave fileItems
				// with the same three names and index at 3.
				owner.index = 0;
				while (owner.index < PlayerView.fileListNames.size()) {
					owner.fileItems.add((String) PlayerView.fileListNames.get(owner.index));
					owner.index++;
				}
				// The adapter is refreshed only if it has been created.
				if (owner.songAdapter != null) {
					owner.songAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
				owner.presetItems.clear();
				owner.index = 0;
				while (owner.index < PlayerView.presetListNames.size()) {
					owner.presetItems.add((String) PlayerView.presetListNames.get(owner.index));
					owner.index++;
				}
				if (owner.presetAdapter != null) {
					owner.presetAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
			break;

		case 14:    // volume dialog state
			// arg2 is the state. -2 closes the dialog and shows the cancel dialog. -1 also finishes the adjustment, but only
			// when a dialog exists. 0 starts an adjustment. 1 starts one if needed and applies
			// level arg1.
			switch (msg.arg2) {
			case -2:
				PlayerView.copyDialogShowing = false;
				if (owner.copyingDialog != null && owner.copyingDialog.isShowing()) {
					owner.copyingDialog.dismiss();
					owner.showCopyCancelDialog();
				}
				break;
			case -1:
				PlayerView.copyDialogShowing = false;
				if (owner.copyingDialog != null) {
					if (owner.copyingDialog.isShowing()) {
						owner.copyingDialog.dismiss();
					}
					owner.showCopyCompleteDialog();
				}
				break;
			case 0:
				// Case 0 always opens the copying dialog; case 1 opens it only if the flag says
				// none is showing.
				PlayerView.copyDialogShowing = true;
				owner.showCopyingDialog();
				break;
			case 1:
				if (!PlayerView.copyDialogShowing) {
					owner.showCopyingDialog();
					PlayerView.copyDialogShowing = true;
				}
				// Example: arg2 1 with arg1 40 opens the copying dialog if needed, stores 40 in
				// progressValue, moves busyIndicator to 40 and shows copyProgressText.
				owner.progressValue = msg.arg1;
				owner.busyIndicator.setProgress(msg.arg1);
				owner.fileNumberText.setText(PlayerView.copyProgressText);
				break;
			default:
				break;
			}
			break;

		case 15:
			owner.showSourceDialog();
			break;

		case 16:
			owner.showTunerBandDialog();
			break;

		case 20:
			owner.showConnectDialog();
			break;

		case 21:
			owner.showCopyDialog();
			break;

		case 23:    // the DAB scan key while no scan runs
			owner.showDabScanDialog();
			break;

		case 24:    // restart the timeout
			// The old countdown is cancelled first, so only the latest restart reaches onFinish.
			// Each start runs 10 s with 1 s ticks.
			if (owner.timeoutTimer != null) {
				owner.timeoutTimer.cancel();
			}
			owner.timeoutTimer = new TimeoutTimer(this, 10000, 1000);
			owner.timeoutTimer.start();
			break;

		case 28:
			// Each added name bumps fileListCount; message 13 with arg1 2 later copies the names
			// into fileItems.
			PlayerView.fileListNames.add(msg.getData().getString("add_msgs"));
			PlayerView.fileListCount++;
			break;

		case 29:
			owner.sendCommand(msg.arg1);
			break;

		case 30:    // send data request: [major, minor, length, payload...]
			byte[] buffer = msg.getData().getByteArray("buffer");
			if (owner.debugEnabled) {
				Log.i(owner.logTag, "MESSAGE_SEND_DATA_REQ, case: " + buffer[2] + ", MajorCmd: " + buffer[0]
						+ ", MinorCmd: " + buffer[1]);
			}
			// buffer[2] selects the form: 0 sends major and minor only, 1 sends buffer[3] as one
			// data byte, and any other value n copies n bytes starting at index 3. Example: {5, 7,
			// 3, a, b, c} sends payload {a, b, c} with length 3.
			switch (buffer[2]) {
			case 0:
				owner.sendBasicPacket(buffer[0], buffer[1]);
				break;
			case 1:
				owner.sendByteDataPacket(buffer[0], buffer[1], buffer[3]);
				break;
			default:
				byte[] payloadBytes = new byte[buffer[2]];
				owner.index = 0;
				while (owner.index < buffer[2]) {
					payloadBytes[owner.index] = buffer[owner.index + 3];
					owner.index++;
				}
				owner.sendSDKPacket(buffer[0], buffer[1], buffer[2], payloadBytes);
				break;
			}
			break;

		case 31:    // start blinking
			// A task is built every time but scheduled only when no blink timer exists, so
			// repeated 31 messages leave one blink running. The first toggle comes after 500 ms,
			// then one every 500 ms.
			BlinkTask blinkTimerTask = new BlinkTask(this);
			if (owner.blinkTimer == null) {
				owner.blinkTimer = new Timer();
				owner.blinkTimer.schedule(blinkTimerTask, 500, 500);
			}
			break;

		case 32:    // stop blinking
			if (owner.blinkTimer != null) {
				owner.blinkTimer.cancel();
				owner.blinkTimer = null;
				// hideLabel is cleared after cancelling, so the label stays visible whichever
				// phase the blink stopped in.
				owner.playerView.hideLabel = false;
			}
			owner.playerView.postInvalidate();
			break;

		case 33:    // start fading
			FadeTask fadeTimerTask = new FadeTask(this);
			if (owner.fadeTimer == null) {
				owner.fadeTimer = new Timer();
				// Runs FadeTask at once and then every 2 ms; setting fadeComplete to false makes
				// each cycle begin by fading in.
				owner.fadeTimer.schedule(fadeTimerTask, 0, 2);
				owner.fadeComplete = false;
			}
			break;

		case 34:    // stop fading
			if (owner.fadeTimer != null) {
				owner.fadeTimer.cancel();
				owner.fadeTimer = null;
			}
			// The pending restart is cancelled too, since otherwise FadeRestartTask would post 33
			// and start the fade again. Alpha 0 then hides the accent.
			if (owner.fadeRestartTimer != null) {
				owner.fadeRestartTimer.cancel();
				owner.fadeRestartTimer = null;
			}
			owner.playerView.accentPaint.setAlpha(0);
			break;

		case 35:
			// The dialog is dismissed and nulled together, so later checks see that no dialog
			// exists.
			if (owner.copyCompleteDialog != null && owner.copyCompleteDialog.isShowing()) {
				owner.copyCompleteDialog.dismiss();
				owner.copyCompleteDialog = null;
			}
			break;

		case 36:
			if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
				owner.progressDialog.dismiss();
				owner.progressDialog = null;
			}
			break;

		case 38:
			owner.refreshSourceList();
			break;

		case 39:
			// Each added name bumps presetListCount; message 13 with arg1 3 later copies the names
			// into presetItems.
			PlayerView.presetListNames.add(msg.getData().getString("add_msgs"));
			PlayerView.presetListCount++;
			break;

		case 40:    // show the list that fits the active source
			// Source 95 shows the settings list and 99 shows the alarm list, while 96 to 98 hide
			// it. Other codes leave it as it is, and layoutListView runs in every case.
			switch (PlayerView.activeSourceCode) {
			case 95:
				owner.settingsList.setVisibility(View.VISIBLE);
				owner.settingsList.setAdapter(owner.settingAdapter);
				break;
			case 96:
			case 97:
			case 98:
				owner.settingsList.setVisibility(View.GONE);
				break;
			case 99:
				owner.settingsList.setVisibility(View.VISIBLE);
				owner.settingsList.setAdapter(owner.alarmAdapter);
				break;
			default:
				break;
			}
			owner.layoutListView();
			break;

		case 41:
			owner.alarmAdapter.notifyDataSetChanged();
			owner.settingAdapter.notifyDataSetChanged();
			break;

		case 42:
			if (owner.copyingDialog != null && owner.copyingDialog.isShowing()) {
				owner.copyingDialog.dismiss();
				owner.copyingDialog = null;
			}
			break;

		// 44 and 45 are accepted and ignored, which keeps them out of the unhandled-message log.
		case 44:
		case 45:
			break;

		case 46:
			owner.showStereoMonoDialog();
			break;

		default:
			// Codes with no case, such as 7, are only logged, and only when debug is on.
			if (owner.debugEnabled) {
				Log.w(owner.logTag, "Message was not handled In mHnadler");
			}
			break;
		}
	}
}
