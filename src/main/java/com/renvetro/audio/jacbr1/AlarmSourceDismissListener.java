/*
 * Connects the alarm source dialog to MainControl. Any dismissal of that dialog calls
 * MainControl.dismissDialog, so the shared dialog state is reset in one place, whatever closed the
 * dialog.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

//==============================================================================
class AlarmSourceDismissListener implements DialogInterface.OnDismissListener
{
  /**
   * Owning MainControl whose dialog state is reset.
   */
  final MainControl mParent;
  
  //==============================================================================
  AlarmSourceDismissListener(MainControl par)
  {
    // The reference is kept for the listener's lifetime so that onDismiss can reach the same
    // MainControl that built the dialog.
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onDismiss(DialogInterface dlg)
  {
    // Runs on every dismissal, whether from a button, back or an outside touch.
    mParent.dismissDialog();
  }
}
//==============================================================================
