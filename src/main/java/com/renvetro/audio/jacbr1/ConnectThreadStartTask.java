/*
 * The TimerTask that BluetoothAudioController.connect schedules to build and start a ConnectThread
 * for the stored device.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class ConnectThreadStartTask extends TimerTask {
	
	private final BluetoothAudioController owner;

	public ConnectThreadStartTask(BluetoothAudioController owner) {
		super();
		// The controller is the only state this task holds.
		this.owner = owner;
	}

	@Override
	public void run() {
		// Runs on the Timer thread; catching here keeps one failed connect from ending that
		// Timer's thread.
		try {
			// owner.device is read now. A connect() that replaced it before this task ran has also
			// cancelled this task's Timer.
			owner.connectThread = new ConnectThread(owner, owner.device);
			owner.connectThread.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
