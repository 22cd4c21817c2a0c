/*
 * Drives the Bluetooth link through a small state machine held in state: 0 none, 1 listening, 2
 * connecting, 3 connected. connect() moves to 2 and starts a ConnectThread on a Timer thread.
 * connected() moves to 3 and hands the socket to a BluetoothIoThread. connectionFailed and
 * connectionLost fall back to 1, and start() brings back the AcceptThread. Each transition cancels
 * the threads of the previous state before it starts new ones, so at most one thread of each kind
 * is referenced. write() sends frames only in state 3, and release() tears everything down to
 * state 0.
 */
package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.UUID;

/**
 * The Bluetooth link to the audio set. It owns the three link threads: AcceptThread listens for
 * the device, ConnectThread connects out to it, BluetoothIoThread carries the frames once
 * connected. Results go to the handler as messages 0 (connected), 1 (toast), 3 (Bluetooth
 * recovery) and 6 (connect failed).
 */
class BluetoothAudioController {
	/**
	 * When debug is true, the transitions are logged under logTag. Nothing else depends on it.
	 */
	boolean debug = false;
	String logTag = "bt";

	// Standard serial port profile (SPP) service UUID
	static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Taken once from BluetoothAdapter.getDefaultAdapter() and never reassigned.
	 */
	final BluetoothAdapter adapter;
	final Handler handler;
	final PlayerView view;

	/**
	 * 0 none, 1 listening, 2 connecting, 3 connected.
	 */
	int state;
	// Count of AcceptThread replacements after a failed listen; AcceptThread gives up at 5.
	int acceptRetryCount;

	AcceptThread acceptThread;
	ConnectThread connectThread;
	BluetoothIoThread connectedThread;

	// Last device connect() was given, and the timer whose thread starts the ConnectThread.
	BluetoothDevice device;
	/**
	 * Replaced on every connect(), because a cancelled java.util.Timer cannot schedule again.
	 */
	Timer mRetryTimer;

	/**
	 * Which dialog began the last connect: 0 the search dialog, 1 the connect dialog.
	 */
	int connectOrigin;

	public BluetoothAudioController(MainControl control, Handler handler, PlayerView view) {
		this.adapter = BluetoothAdapter.getDefaultAdapter();
		this.handler = handler;
		this.view = view;
		this.state = 0;
	}

	/**
	 * Connects out to device. A pending connect is cancelled and an open link closed first; the
	 * ConnectThread is then started on mRetryTimer's thread by ConnectThreadStartTask. This is called from
	 * the UI thread and from Timer threads.
	 */
	public void connect(BluetoothDevice device) {
		if (debug) {
			Log.i(logTag, "connect to: " + device);
		}
		// Stored before the task is scheduled, because ConnectThreadStartTask reads this field
		// when it runs, not when it is queued.
		this.device = device;

		// Cancel any thread attempting to make a connection
		if (state == 2 && connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}

		// Cancel any thread currently running a connection
		if (connectedThread != null) {
			connectedThread.close();
			connectedThread = null;
		}

		// State 2 is set before the start task is queued, so a second connect() issued before the
		// task runs sees state 2 and cancels any ConnectThread already stored.
		state = 2;
		if (mRetryTimer != null) {
			// Cancelling the old Timer drops a start task from an earlier connect() that has not
			// run yet, so only the latest request starts a ConnectThread.
			mRetryTimer.cancel();
		}
		mRetryTimer = new Timer();
		// A delay of 0 runs the task on the new Timer's own thread, so this method returns at once
		// without waiting for the socket.
		mRetryTimer.schedule(new ConnectThreadStartTask(this), 0);
	}

	/**
	 * Takes over a connected socket: the other threads stop, a BluetoothIoThread starts on the
	 * socket, and message 0 carries the device name under "0" and its address under "1".
	 */
	public synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
		if (debug) {
			Log.i(logTag, "connected() is called");
		}

		// Cancel the thread that completed the connection
		if (connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}

		// Cancel any thread currently running a connection
		if (connectedThread != null) {
			connectedThread.close();
			connectedThread = null;
		}

		// Only one device is served, so listening stops
		if (acceptThread != null) {
			acceptThread.cancel();
			acceptThread = null;
		}

		// State 3 is set before the I/O thread starts. A write() arriving while the thread starts
		// is therefore already allowed through.
		state = 3;
		connectedThread = new BluetoothIoThread(this, socket);
		connectedThread.start();

		// Message 0 is posted only after the new thread is running, so the handler reacts to a
		// link that already exists.
		Message msg = handler.obtainMessage(0);
		Bundle bundle = new Bundle();
		bundle.putString("0", device.getName());
		bundle.putString("1", device.getAddress());
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	/**
	 * The connect attempt failed. ConnectThread calls start right after this.
	 */
	public void connectionFailed() {
		// State 1 marks the fall back to listening that start() then completes.
		state = 1;
		Message msg = handler.obtainMessage(6);
		handler.sendMessage(msg);
	}

	/**
	 * Back to listening: the connect and connected threads stop and an AcceptThread starts if none
	 * runs.
	 */
	public synchronized void start() {
		if (debug) {
			Log.i(logTag, "start() is called");
		}

		if (connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}

		if (connectedThread != null) {
			connectedThread.close();
			connectedThread = null;
		}

		// An AcceptThread that is still running is kept, so repeated calls to start() never open a
		// second listener.
		state = 1;
		if (acceptThread == null) {
			acceptThread = new AcceptThread(this);
			acceptThread.start();
		}
	}

	/**
	 * The read on the connected socket failed. MainHandler recognises the lost link by the exact
	 * toast text.
	 */
	public void connectionLost() {
		if (debug) {
			Log.w(logTag, "connectionLost() is called");
		}
		state = 1;
		// The view is told before the toast message is queued, so its connection-lost handling
		// does not wait on the handler.
		view.onConnectionLost();

		Message msg = handler.obtainMessage(1);
		Bundle bundle = new Bundle();
		bundle.putString("toast", "Device connection was lost");
		msg.setData(bundle);
		handler.sendMessage(msg);

		// start() also closes and clears connectedThread, the thread whose failed read led here.
		start();
	}

	/**
	 * Sends one frame while connected; otherwise the frame is dropped.
	 */
	public void write(int major, int minor, int len, byte[] payload) {
		BluetoothIoThread thread;
		// Only the check and the snapshot are done under the lock. sendPacket runs outside it, so
		// a slow send does not block connect, start or release.
		synchronized (this) {
			if (state != 3 || connectedThread == null) {
				return;
			}
			thread = connectedThread;
		}
		thread.sendPacket(major, minor, len, payload);
	}

	/**
	 * Stops the timer and all threads for good.
	 */
	public synchronized void release() {
		if (mRetryTimer != null) {
			mRetryTimer.cancel();
			mRetryTimer = null;
		}

		if (connectThread != null) {
			connectThread.cancel();
			connectThread = null;
		}

		if (connectedThread != null) {
			connectedThread.close();
			connectedThread = null;
		}

		if (acceptThread != null) {
			acceptThread.cancel();
			acceptThread = null;
		}

		// State 0 differs from the state 1 that start() and the failure paths leave, and it marks
		// that nothing is running.
		state = 0;
	}
}
