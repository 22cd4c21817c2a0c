package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

//==============================================================================
class SourceDialogDismissListener2 implements DialogInterface.OnDismissListener
{
  /**
   * Owning MainControl whose dialog state is reset.
   */
  final MainControl mParent;
  
  //==============================================================================
  SourceDialogDismissListener2(MainControl par)
  {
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
