/*
 * Retries a Bluetooth connection from the connect-failed dialog. It picks the device address in
 * MainControl.devices from which dialog began the attempt. It then asks
 * BluetoothAudioController.connect to start, marks MainControl as connecting, closes the dialog
 * and opens the connecting dialog after a short delay.
 */
package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.view.View;

//==============================================================================
class ConnectRetryClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl whose controller, adapter and device lists this uses.
   */
  final MainControl mParent;
  
  //==============================================================================
  ConnectRetryClickListener(MainControl par)
  {
    mParent = par;
  }

//==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // The controller is created on first use and reused afterwards.
    if (mParent.btControlService == null)
    {
      // A controller built here has connectOrigin 0, the int default. Without a device list it
      // takes the first branch below, and with a list it takes the nowSelectPos branch.
      mParent.btControlService = new BluetoothAudioController(mParent, mParent.messageHandler, mParent.playerView);
    }
    
    BluetoothDevice device;
    // With no device list, the first stored address is used, and an empty devices makes
    // get(0) throw.
    if (mParent.bodyList == null)
    {
      if (mParent.debugEnabled)
        Log.i(mParent.logTag, "paired_list == null");
      // When bodyList is null, connectOrigin is not consulted at all.
      device = mParent.bluetoothAdapter.getRemoteDevice(MainControl.devices.get(0));
    }
    else if (mParent.btControlService.connectOrigin == 0)
    {
      if (mParent.debugEnabled)
        Log.i(mParent.logTag, "DEVICE_ADDRESS.size(): " + MainControl.devices.size());
      if (mParent.debugEnabled)
        Log.i(mParent.logTag, "paired_list.getCheckedItemPosition(): " + mParent.bodyList.getCheckedItemPosition());
      if (mParent.debugEnabled)
        Log.i(mParent.logTag, "last_selected_device_index: " + mParent.nowSelectPos);
      // Under origin 0, nowSelectPos is used directly as the index into devices. For example,
      // nowSelectPos 2 connects to devices.get(2).
      device = mParent.bluetoothAdapter.getRemoteDevice(MainControl.devices.get(mParent.nowSelectPos));
    }
    else if (mParent.btControlService.connectOrigin == 1)
    {
      if (mParent.debugEnabled)
        Log.i(mParent.logTag, "DEVICE_ADDRESS.size(): " + MainControl.devices.size());
      if (mParent.debugEnabled)
        Log.i(mParent.logTag, "paired_list.getCheckedItemPosition()-1: " + (mParent.bodyList.getCheckedItemPosition()-1));
      if (mParent.debugEnabled)
        Log.i(mParent.logTag, "last_selected_device_index - 1: " + (mParent.nowSelectPos - 1));

      // Under origin 1, the index is shifted down by one. For example, nowSelectPos 3 connects to
      // devices.get(2), and nowSelectPos 0 asks for index -1, which makes get throw.
      device = mParent.bluetoothAdapter.getRemoteDevice(MainControl.devices.get(mParent.nowSelectPos - 1));
    }
    else
      device = null;
    
    // connect returns at once. The socket work runs on the controller's timer and thread, so
    // success or failure arrives later as a handler message.
    mParent.btControlService.connect(device);

    // The connecting flag is set after connect() is called.
    MainControl.isConnecting = true;
    if (mParent.debugEnabled)
      Log.i(mParent.logTag, "Set connecting_state = false In [Connect_Fail_Dialog]");

    mParent.vibrateOnTouch();
    // Dismissing the dialog runs ConnectFailDismissListener. The delay below lets that finish
    // before the next dialog is shown.
    mParent.connectFailDialog.dismiss();
    // After about 50 ms, showConnectingDialog runs, once the dialog has been dismissed.
    ConnectRetryDelayTimer delay = new ConnectRetryDelayTimer(this, 50, 50);
    delay.start();
  }
}
//==============================================================================
