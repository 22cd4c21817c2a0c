/*
 * On a click, vibrates for the touch and closes MainControl's sleepDialog, without changing
 * sleepMinutes or sending a packet.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class DialogCancelClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl whose sleepDialog this listener closes.
   */
  final MainControl mParent;
  
  //==============================================================================
  DialogCancelClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // Closes without sending a command. The row chosen so far stays in selectedIndex.
    mParent.vibrateOnTouch();
    mParent.sleepDialog.dismiss();
  }
}
//==============================================================================
