/*
 * A timer task that starts the system request to turn Bluetooth on, with request code 997. It sets
 * the static bluetoothEnablePending flag first, so the flag is already true before the request
 * activity starts.
 */
package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import java.util.TimerTask;

//==============================================================================
class EnableBluetoothTask extends TimerTask
{
  final MainControl mParent;
  
  //==============================================================================
  EnableBluetoothTask(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void run()
  {
    try
    {
      Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      MainControl.bluetoothEnablePending = true;
      mParent.startActivityForResult(enableIntent, 997);
    }
    catch(Exception e)
    {
      // A failure to start the request is only printed, and bluetoothEnablePending stays true.
      e.printStackTrace();
    }
  }
}
//==============================================================================
