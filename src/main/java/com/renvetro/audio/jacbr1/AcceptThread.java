package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

/**
 * This thread runs while listening for incoming connections. It behaves
 * like a server-side client. It runs until a connection is accepted
 * (or until cancelled).
 */
class AcceptThread extends Thread {
    // The local server socket
    private final BluetoothServerSocket serverSocket;
    final BluetoothAudioController service;

    /**
     * If listening fails, serverSocket stays null. run() then hands over to a fresh AcceptThread
     * instead of accepting.
     */
    public AcceptThread(BluetoothAudioController parent) {
        service = parent;

        BluetoothServerSocket tmp = null;

        // Create a new listening server socket
        try {
            if (service.debug) {
                Log.i(service.logTag, "madapter : " + service.adapter);
            }
            tmp = service.adapter.listenUsingRfcommWithServiceRecord("BTCon",
                    BluetoothAudioController.SPP_UUID);
        } catch (IOException e) {
            if (service.debug) {
                Log.e(service.logTag, "listen() failed", e);
            }
        }

        if (service.debug) {
            Log.i(service.logTag, "AcceptThread() 생성자 is called, Create ServerSocket: " + tmp);
        }
        serverSocket = tmp;
    }

    /**
     * Closing the server socket makes a blocked accept() in run() throw, which ends that loop.
     * acceptRetryCount is reset to 0 only when close() does not throw.
     */
    public void cancel() {
        try {
            if (service.debug) {
                Log.i(service.logTag, "ServerSocket cancel() is called");
            }
            if (service.debug) {
                Log.i(service.logTag, "mmServerSocket: " + serverSocket);
            }
            if (serverSocket != null) {
                if (service.debug) {
                    Log.i(service.logTag, "close ServerSocket");
                }
                serverSocket.close();
            }
            service.acceptRetryCount = 0;
        } catch (IOException e) {
            if (service.debug) {
                Log.e(service.logTag, "close() of server failed", e);
            }
        }
    }

    @Override
    public void run() {
        BluetoothSocket socket = null;

        // Listen to the server socket if we're not connected
        while (service.state != 3) {
            try {
                // This is a blocking call and will only return on a
                // successful connection or an exception
                if (serverSocket == null) {
                    // acceptRetryCount counts replacement threads. Counts 0 to 4 each start one more
                    // thread, so there are at most five retries. The thread that sees 5 posts
                    // message 3 and stops.
                    if (service.acceptRetryCount >= 5) {
                        if (service.debug) {
                            Log.e(service.logTag, "ServerSocket Refresh Fail");
                        }
                        Message msg;
                        msg = service.handler.obtainMessage(3);
                        service.handler.sendMessage(msg);
                        return;
                    } else {
                        if (service.debug) {
                            Log.i(service.logTag,
                                    "Try ServerSocket Refresh, count: " + (service.acceptRetryCount + 1));
                        }
                    }

                    // The replacement takes this thread's place in service.acceptThread, and this
                    // thread returns without accepting.
                    service.acceptThread = new AcceptThread(service);
                    service.acceptThread.start();
                    service.acceptRetryCount = service.acceptRetryCount + 1;

                    return;
                }
                if (service.debug) {
                    Log.i(service.logTag, "ServerSocket Accept() is called, waiting for connection");
                }
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (service.debug) {
                    Log.e(service.logTag, "accept() failed", e);
                }
                // Any accept() failure ends this thread, including the one caused by cancel
                // closing the socket. Nothing retries from here.
                break;
            }

            // If a connection was accepted
            if (socket != null) {
                // State is read under the service lock, so it cannot change between the check and
                // connected or close.
                synchronized (service) {
                    switch (service.state) {
                    case 1:
                    case 2:
                        if (service.debug) {
                            Log.i(service.logTag,
                                    "AcceptThread() - connected() is called, Connetion이 들어와서 ConnectedThread를 호출한다.");
                        }
                        // Situation normal. Start the connected thread.
                        service.connected(socket, socket.getRemoteDevice());
                        break;
                    case 0:
                    case 3:
                        // Either not ready or already connected. Terminate
                        // new socket.
                        try {
                            // A socket accepted in state 0 or 3 is closed here. The server socket
                            // keeps listening while state is not 3.
                            socket.close();
                        } catch (IOException e) {
                            if (service.debug) {
                                Log.e(service.logTag, "Could not close unwanted socket", e);
                            }
                        }
                        break;
                    }
                }
            }
        }
    }
}
