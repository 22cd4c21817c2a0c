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
    if (mParent.pendingRequest > -1)
    {
      if (mParent.btControlService == null)
      {
        mParent.btControlService = new BluetoothAudioController(mParent, mParent.messageHandler, mParent.playerView);
      }
      
      // Discovery is stopped before connecting because a running scan slows connection setup.
      if (mParent.bluetoothAdapter.isDiscovering())
      {
        mParent.bluetoothAdapter.cancelDiscovery();
      }
      
      // The index works on devices because DiscoveryScanTimer fills it in the same order
      // as the names.
      BluetoothDevice device = mParent.bluetoothAdapter.getRemoteDevice(MainControl.devices.get(mParent.pendingRequest));
      mParent.btControlService.connect(device);

      MainControl.isConnecting = true;
      if (mParent.debugEnabled)
        Log.i(mParent.logTag, "Set connecting_state = true In [Search_Dialog]");

      // Counter 0 and nowSelectPos let ConnectRetryClickListener reconnect to this same
      // address later.
      mParent.btControlService.connectOrigin = 0;
      mParent.nowSelectPos = mParent.pendingRequest;
      
      mParent.deviceSearchDialog.dismiss();
      // After about 50 ms, showConnectingDialog runs, once the dialog has been dismissed.
      SearchConnectDelayTimer delay = new SearchConnectDelayTimer(this, 50, 50);
      delay.start();
    }
    mParent.vibrateOnTouch();
  }
}
//==============================================================================
