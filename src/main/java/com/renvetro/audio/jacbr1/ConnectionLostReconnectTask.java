/*
 * Runs once on the controller's mRetryTimer after a connection is lost and tries to connect the
 * controller again to its stored device. It cancels and clears mRetryTimer before it calls
 * connect. Any exception from these steps is caught and printed inside run().
 */
package com.renvetro.audio.jacbr1;

import android.util.Log;

import java.util.TimerTask;

//==============================================================================
class ConnectionLostReconnectTask extends TimerTask
{
  /**
   * Controller whose retry timer, stored device and connect method run() uses. It is set once in
   * the constructor.
   */
  final BluetoothAudioController mParent;
  
  //==============================================================================
  ConnectionLostReconnectTask(BluetoothAudioController par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void run()
  {
    try
    {
      if (mParent.debug)
        Log.i(mParent.logTag, "try to connect() in connectionLost()");
      // Cancelling first stops further scheduled runs, so exactly one reconnect attempt to the
      // stored device follows.
      mParent.mRetryTimer.cancel();
      // A cancelled java.util.Timer takes no new tasks, so the reference is dropped instead of
      // reused.
      mParent.mRetryTimer = null;
      mParent.connect(mParent.device);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}
//==============================================================================
