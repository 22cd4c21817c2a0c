package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

//==============================================================================
class PairedDialogDismissListener implements DialogInterface.OnDismissListener
{
  /**
   * Owning MainControl whose dialog state is reset.
   */
  final MainControl mParent;
  
  //==============================================================================
  PairedDialogDismissListener(MainControl par)
  {
    mParent = par;
  }

//==============================================================================
  @Override
  public void onDismiss(DialogInterface dlg)
  {
    // Every dismissal of the paired-device dialog clears the shared dialog state, however it was
    // closed.
    mParent.dismissDialog();
  }
}
//==============================================================================
