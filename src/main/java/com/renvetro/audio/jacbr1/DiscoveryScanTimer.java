/*
 * A short countdown whose onTick does nothing; onFinish rebuilds the device list for the search
 * dialog. The list holds the bonded devices whose addresses start with one of two prefixes.
 * onFinish writes MainControl's state directly: the static devices and extraEntries lists hold
 * addresses and names in the same order, foundCount holds their length, and listItems holds the
 * names that a new adapter shows in bodyList. It then starts Bluetooth discovery, shows
 * scanProgress and clears isScanning so that another start click can schedule a fresh timer.
 */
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
   * Start-click listener, reached only to get its MainControl through mParent.mParent.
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
    mParent.mParent.connectListAdapter.notifyDataSetChanged();
    // The count restarts at zero and grows only for the bonded devices that pass the prefix test
    // below.
    mParent.mParent.foundCount = 0;
    if (mParent.mParent.btControlService == null)
    {
      // A controller is created only when none exists yet, so a later connect click has one to
      // use.
      mParent.mParent.btControlService = new BluetoothAudioController(mParent.mParent, mParent.mParent.messageHandler, mParent.mParent.playerView);
    }
    // Both lists are cleared together, so index i in devices and index i in extraEntries always
    // describe the same device.
    MainControl.devices.clear();
    MainControl.extraEntries.clear();
    
    Set<BluetoothDevice> pairedDevices = mParent.mParent.bluetoothAdapter.getBondedDevices();
    if (pairedDevices.size() > 0)
    {
      for (BluetoothDevice device : pairedDevices)
      {
        // only devices with these address prefixes are listed
        if ((device.getAddress().substring(0,8).equals("00:1F:47")) || ((device.getAddress().substring(0,8).equals("C8:84:47"))))
        {
          // Address and name are appended in step. SearchConnectClickListener looks up the address
          // by the row index that the user tapped.
          MainControl.devices.add(device.getAddress());
          MainControl.extraEntries.add(device.getName());
          mParent.mParent.foundCount++;
        }
      }
    }
    
    mParent.mParent.listItems.clear();
    // A value of -1 means no row is chosen, so a connect click does nothing until a row in the new
    // list is tapped.
    mParent.mParent.pendingRequest = -1;
    
    // Copies the names in list order. For example, two matching bonded devices give foundCount 2
    // and copy extraEntries entries 0 and 1 into listItems, so row 1 maps to devices entry 1.
    for (int count = 0 ; count < mParent.mParent.foundCount ; count++)
    {
      mParent.mParent.listItems.add(MainControl.extraEntries.get(count));
    }

    // A new adapter over the rebuilt names is attached to bodyList.
    mParent.mParent.connectListAdapter = new OptionItemAdapter(mParent.mParent,
                                                          mParent.mParent,
                                                          R.layout.dialog_default_item,
                                                          mParent.mParent.listItems);
    mParent.mParent.bodyList.setAdapter(mParent.mParent.connectListAdapter);

    if (mParent.mParent.debugEnabled)
      Log.i(mParent.mParent.logTag, "In SearchDialog, startDiscovery()");
    // Discovery starts only after the bonded list is built. The cancel and dismiss listeners stop
    // it again.
    mParent.mParent.bluetoothAdapter.startDiscovery();

    mParent.mParent.scanProgress.setVisibility(ProgressBar.VISIBLE);
    // Cleared last, so a new scan timer can be started from here on.
    mParent.mParent.isScanning = false;
  }

  //==============================================================================
  @Override
  public void onTick(long arg0)
  {
  
  }
}
//==============================================================================
