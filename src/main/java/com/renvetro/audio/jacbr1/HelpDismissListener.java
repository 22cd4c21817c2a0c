/*
 * Sends every dismissal of the help dialog to MainControl.dismissDialog, so the shared dialog
 * state is reset in one place, whatever closed the dialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

//==============================================================================
class HelpDismissListener implements DialogInterface.OnDismissListener
{
  /**
   * Owning MainControl whose dialog state is reset.
   */
  final MainControl mParent;
  
  //==============================================================================
  HelpDismissListener(MainControl par)
  {
    // MainControl is the only reference kept, and dismissDialog is the only method called on it.
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onDismiss(DialogInterface dlg)
  {
    // Every dismissal of this dialog clears the shared dialog state, however it was closed.
    mParent.dismissDialog();
  }
}
//==============================================================================
