package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This thread runs while attempting to make an outgoing connection with a
 * device. It runs straight through; the connection either succeeds or fails.
 */
class ConnectThread extends Thread {
	private BluetoothSocket socket;
	private final BluetoothDevice device;
	final BluetoothAudioController service;
	
	/**
	 * When connectionType is 0, the socket is opened by SPP_UUID service lookup. Any other type
	 * calls createInsecureRfcommSocket on channel 2 by reflection. If creation fails, socket stays
	 * null and run() reports it.
	 */
	public ConnectThread(BluetoothAudioController parent, BluetoothDevice device) {
		service = parent;
		
		if (service.debug) {
			Log.i(service.logTag, "device=" + device);
		}
		BluetoothSocket tmp = null;
		this.device = device;
		
		if(PlayerView.connectionType == 0){
			try {
				tmp = device.createInsecureRfcommSocketToServiceRecord(BluetoothAudioController.SPP_UUID);
			} catch (IOException e) {
				e.printStackTrace();
			}
			socket = tmp;
		}
		else{
			// Fall back to a socket on a fixed RFCOMM channel via reflection
			Method m = null;
			try {
				m = device.getClass().getMethod( "createInsecureRfcommSocket", new Class[] { int.class } );
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			
			// Without the method m stays null, and so does the socket.
			if (m != null) {
				try {
					tmp = (BluetoothSocket)m.invoke(device, 2);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
			socket = tmp;
		}
	}
	
	/**
	 * After a successful close, this blocks the caller for one second. A null socket is only
	 * logged.
	 */
	public void cancel() {
		try {
			if (socket != null) {
				socket.close();
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
				}
			} else {
				if (service.debug) {
					Log.w(service.logTag, "ConnectThread mmSocket is null, method<cancel>");
				}
			}
		} catch (IOException e) {
			if (service.debug) {
				Log.e(service.logTag, "close() of connect socket failed", e);
			}
		}
	}
	
	@Override
	public void run() {
		Message msg;
		
		// Discovery is cancelled first because a running discovery slows down connect().
		if (service.adapter.isDiscovering()) {
			service.adapter.cancelDiscovery();
		}
		try {
			// A null socket posts message 3 and returns without calling connectionFailed or
			// start.
			if (socket == null) {
				if (service.debug) {
					Log.e(service.logTag, "Socket is null Terminate for BT Recovery");
				}
				msg = service.handler.obtainMessage(3);
				service.handler.sendMessage(msg);
				return;
			}
			
			socket.connect();
		} catch (IOException e) {
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));
			String stackTrace = errors.toString();
			if (service.debug) {
				Log.e("StackTraceExampleActivity", stackTrace);
			}
			if (service.debug) {
				Log.w(service.logTag, "Connect fail");
			}
			// On failure the order is: report, close the socket, then start to listen again.
			service.connectionFailed();
			try {
				if (socket != null) {
					socket.close();
				} else {
					if (service.debug) {
						Log.w(service.logTag, "ConnectThread mmSocket is null");
					}
				}
			} catch (IOException e2) {
				if (service.debug) {
					Log.e(service.logTag, "unable to close() socket during connection failure", e2);
				}
			}
			
			service.start();
			return;
		}
		
		// connectThread is cleared under the service lock before connected takes over the
		// connected socket.
		synchronized (service) {
			service.connectThread = null;
		}

		if (service.debug) {
			Log.i(service.logTag,
					"ConnectThread() - connected() is called, 시도한 Connetion이 성공하여 ConnectedThread를 호출한다.");
		}
		
		service.connected(socket, device);
	}
}
