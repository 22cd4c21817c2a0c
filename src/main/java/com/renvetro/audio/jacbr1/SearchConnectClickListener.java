package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothDevice;
import android.util.Log;
import android.view.View;

//==============================================================================
class SearchConnectClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl whose controller, adapter and search selection this uses.
   */
  final MainControl mParent;
  
//==============================================================================
  SearchConnectClickListener(MainControl par)
  {
    mParent = par;
  }
  
//==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // Nothing connects until a search row is selected. -1 means none.
    if (mParent.mSelectedSearchIndex > -1)
    {
      if (mParent.mAudioController == null)
      {
        mParent.mAudioController = new BluetoothAudioController(mParent, mParent.mHandler, mParent.mPlayerView);
      }
      
      // Discovery is stopped before connecting because a running scan slows connection setup.
      if (mParent.mBluetoothAdapter.isDiscovering())
      {
        mParent.mBluetoothAdapter.cancelDiscovery();
      }
      
      // The index works on mDeviceAddresses because DiscoveryScanTimer fills it in the same order
      // as the names.
      BluetoothDevice device = mParent.mBluetoothAdapter.getRemoteDevice(MainControl.mDeviceAddresses.get(mParent.mSelectedSearchIndex));
      mParent.mAudioController.connect(device);

      MainControl.mConnectingState = true;
      if (mParent.mDebugOn)
        Log.i(mParent.mLogTag, "Set connecting_state = true In [Search_Dialog]");

      // Counter 0 and mLastSelectedIndex let PairedConnectClickListener reconnect to this same
      // address later.
      mParent.mAudioController.mUnusedCounter = 0;
      mParent.mLastSelectedIndex = mParent.mSelectedSearchIndex;
      
      mParent.mSearchDialog.dismiss();
      // After about 50 ms, finishConnecting runs, once the dialog has been dismissed.
      SearchConnectDelayTimer delay = new SearchConnectDelayTimer(this, 50, 50);
      delay.start();
    }
    mParent.refreshViews();
  }
}
//==============================================================================
