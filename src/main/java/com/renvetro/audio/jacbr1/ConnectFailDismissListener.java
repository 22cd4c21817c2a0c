/*
 * Sends every dismissal of the connect dialog to MainControl.dismissDialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

//==============================================================================
class ConnectFailDismissListener implements DialogInterface.OnDismissListener
{
  /**
   * Owning MainControl whose dialog state is reset.
   */
  final MainControl mParent;
  
  //==============================================================================
  ConnectFailDismissListener(MainControl par)
  {
    // Only this reference is held, and the dialog's state is kept in MainControl.
    mParent = par;
  }
  
//==============================================================================
  @Override
  public void onDismiss(DialogInterface dlg)
  {
    // Every dismissal of the connect dialog clears the shared dialog state, however it was closed.
    mParent.dismissDialog();
  }
}
//==============================================================================
