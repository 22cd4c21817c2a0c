package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.view.View;

//==============================================================================
class PairedConnectClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl whose controller, adapter and device lists this uses.
   */
  final MainControl mParent;
  
  //==============================================================================
  PairedConnectClickListener(MainControl par)
  {
    mParent = par;
  }

//==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // The controller is created on first use and reused afterwards.
    if (mParent.mAudioController == null)
    {
      mParent.mAudioController = new BluetoothAudioController(mParent, mParent.mHandler, mParent.mPlayerView);
    }
    
    BluetoothDevice device;
    // With no device list, the first stored address is used, and an empty mDeviceAddresses makes
    // get(0) throw.
    if (mParent.mDeviceList == null)
    {
      if (mParent.mDebugOn)
        Log.i(mParent.mLogTag, "paired_list == null");
      device = mParent.mBluetoothAdapter.getRemoteDevice(MainControl.mDeviceAddresses.get(0));
    }
    else if (mParent.mAudioController.mUnusedCounter == 0)
    {
      if (mParent.mDebugOn)
        Log.i(mParent.mLogTag, "DEVICE_ADDRESS.size(): " + MainControl.mDeviceAddresses.size());
      if (mParent.mDebugOn)
        Log.i(mParent.mLogTag, "paired_list.getCheckedItemPosition(): " + mParent.mDeviceList.getCheckedItemPosition());
      if (mParent.mDebugOn)
        Log.i(mParent.mLogTag, "last_selected_device_index: " + mParent.mLastSelectedIndex);
      device = mParent.mBluetoothAdapter.getRemoteDevice(MainControl.mDeviceAddresses.get(mParent.mLastSelectedIndex));
    }
    else if (mParent.mAudioController.mUnusedCounter == 1)
    {
      if (mParent.mDebugOn)
        Log.i(mParent.mLogTag, "DEVICE_ADDRESS.size(): " + MainControl.mDeviceAddresses.size());
      if (mParent.mDebugOn)
        Log.i(mParent.mLogTag, "paired_list.getCheckedItemPosition()-1: " + (mParent.mDeviceList.getCheckedItemPosition()-1));
      if (mParent.mDebugOn)
        Log.i(mParent.mLogTag, "last_selected_device_index - 1: " + (mParent.mLastSelectedIndex - 1));

      device = mParent.mBluetoothAdapter.getRemoteDevice(MainControl.mDeviceAddresses.get(mParent.mLastSelectedIndex - 1));
    }
    else
      device = null;
    
    mParent.mAudioController.connect(device);

    // The connecting flag is set after connect() is called.
    MainControl.mConnectingState = true;
    if (mParent.mDebugOn)
      Log.i(mParent.mLogTag, "Set connecting_state = false In [Connect_Fail_Dialog]");

    mParent.refreshViews();
    mParent.mPairedDialog.dismiss();
    // After about 50 ms, finishConnecting runs, once the dialog has been dismissed.
    PairedConnectDelayTimer delay = new PairedConnectDelayTimer(this, 50, 50);
    delay.start();
  }
}
//==============================================================================
