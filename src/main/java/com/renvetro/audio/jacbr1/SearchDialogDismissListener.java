/*
 * When the dialog it is attached to is dismissed, cancels any running Bluetooth discovery and then
 * calls MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

//==============================================================================
class SearchDialogDismissListener implements DialogInterface.OnDismissListener
{
  final MainControl mParent;
  
  //==============================================================================
  SearchDialogDismissListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onDismiss(DialogInterface dlg)
  {
    // Checked here as well, because a dismiss can happen without the cancel button, for example
    // after a connect click.
    if (mParent.bluetoothAdapter.isDiscovering())
    {
      mParent.bluetoothAdapter.cancelDiscovery();
    }
    // Runs after discovery has been stopped.
    mParent.dismissDialog();
  }
}
//==============================================================================
