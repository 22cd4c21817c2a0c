package com.renvetro.audio.jacbr1;

import android.bluetooth.BluetoothDevice;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

import java.util.Set;

//==============================================================================
class DiscoveryScanTimer extends CountDownTimer
{
  /**
   * Start listener whose MainControl holds the lists and adapter this rebuilds.
   */
  final SearchStartClickListener mParent;
  
  //==============================================================================
  DiscoveryScanTimer(SearchStartClickListener par, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onFinish()
  {
    // The old adapter is notified before it is replaced below.
    mParent.mParent.mSearchResultAdapter.notifyDataSetChanged();
    mParent.mParent.mDeviceCount = 0;
    if (mParent.mParent.mAudioController == null)
    {
      mParent.mParent.mAudioController = new BluetoothAudioController(mParent.mParent, mParent.mParent.mHandler, mParent.mParent.mPlayerView);
    }
    // The static address and name lists are cleared and refilled together, so index i in each
    // refers to the same device. SearchConnectClickListener relies on this pairing.
    MainControl.mDeviceAddresses.clear();
    MainControl.mDeviceNames.clear();
    
    // Only bonded devices are listed here.
    Set<BluetoothDevice> pairedDevices = mParent.mParent.mBluetoothAdapter.getBondedDevices();
    if (pairedDevices.size() > 0)
    {
      for (BluetoothDevice device : pairedDevices)
      {
        // only devices with these address prefixes are listed
        if ((device.getAddress().substring(0,8).equals("00:1F:47")) || ((device.getAddress().substring(0,8).equals("C8:84:47"))))
        {
          // getAddress() is in "XX:XX:XX:XX:XX:XX" form, so substring(0,8) compares the first
          // three octets. Any other bonded device is skipped.
          MainControl.mDeviceAddresses.add(device.getAddress());
          MainControl.mDeviceNames.add(device.getName());
          mParent.mParent.mDeviceCount++;
        }
      }
    }
    
    mParent.mParent.mSearchNames.clear();
    // -1 means no row is selected. SearchConnectClickListener does nothing until a row is tapped.
    mParent.mParent.mSelectedSearchIndex = -1;
    
    for (int count = 0 ; count < mParent.mParent.mDeviceCount ; count++)
    {
      mParent.mParent.mSearchNames.add(MainControl.mDeviceNames.get(count));
    }

    // A new adapter over the rebuilt names is attached to mDeviceList.
    mParent.mParent.mSearchResultAdapter = new OptionItemAdapter(mParent.mParent,
                                                          mParent.mParent,
                                                          R.layout.dialog_default_item,
                                                          mParent.mParent.mSearchNames);
    mParent.mParent.mDeviceList.setAdapter(mParent.mParent.mSearchResultAdapter);

    if (mParent.mParent.mDebugOn)
      Log.i(mParent.mParent.mLogTag, "In SearchDialog, startDiscovery()");
    // Discovery starts only after the list is rebuilt.
    mParent.mParent.mBluetoothAdapter.startDiscovery();

    mParent.mParent.mSearchProgress.setVisibility(ProgressBar.VISIBLE);
    // Clearing the flag lets the next start click schedule another scan.
    mParent.mParent.mSearching = false;
  }

  //==============================================================================
  @Override
  public void onTick(long arg0)
  {
  
  }
}
//==============================================================================
