package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class SearchStartClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl that holds the search flag and Bluetooth adapter.
   */
  final MainControl mParent;
  
/**
 * Class constructor
 * 
 * @param   par                   pointer to parent
 */
 //==============================================================================
  SearchStartClickListener(MainControl par)
{
  mParent = par;
}

//==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // isScanning blocks a second scan timer while one is pending. DiscoveryScanTimer clears the
    // flag when it finishes.
    if (mParent.isScanning == false)
    {
      // A discovery already running is cancelled before the new scan is scheduled.
      if (mParent.bluetoothAdapter.isDiscovering())
      {
        mParent.bluetoothAdapter.cancelDiscovery();
      }
      DiscoveryScanTimer timer = new DiscoveryScanTimer(this, 100, 100);
      timer.start();
      mParent.isScanning = true;
    }
    // The views refresh even when a scan is already pending.
    mParent.vibrateOnTouch();
  }
}
//==============================================================================
