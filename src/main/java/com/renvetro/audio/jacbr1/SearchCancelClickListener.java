/*
 * On a click, stops any running Bluetooth discovery, closes deviceSearchDialog and then vibrates
 * for the touch.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class SearchCancelClickListener implements View.OnClickListener
{
  final MainControl mParent;
  
  //==============================================================================
  SearchCancelClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // The isDiscovering check skips the cancel call when no scan is running.
    if (mParent.bluetoothAdapter.isDiscovering())
    {
      mParent.bluetoothAdapter.cancelDiscovery();
    }
    // The dialog is closed whether or not a scan was running.
    mParent.deviceSearchDialog.dismiss();
    
    mParent.vibrateOnTouch();
  }
}
//==============================================================================
