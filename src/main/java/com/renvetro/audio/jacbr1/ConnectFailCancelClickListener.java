/*
 * Closes the connect-failed dialog when Cancel is pressed. It then posts message 5 or 20 to
 * MainControl's handler, picked by the controller's connectOrigin, and MainControl acts on that
 * message. btControlService must already exist, because it is read without a null check.
 */
package com.renvetro.audio.jacbr1;

import android.os.Message;
import android.view.View;

//==============================================================================
class ConnectFailCancelClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl whose handler receives the follow-up message.
   */
  final MainControl mParent;
  
  //==============================================================================
  ConnectFailCancelClickListener(MainControl par)
  {
    mParent = par;
  }

//==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // The dialog closes before any message is posted.
    mParent.vibrateOnTouch();
    // Dismissing also triggers ConnectFailDismissListener, which resets MainControl's dialog
    // state.
    mParent.connectFailDialog.dismiss();
    // A counter of 0 posts message 5 and a counter of 1 posts message 20. Any other value posts
    // nothing.
    if (mParent.btControlService.connectOrigin == 0)
    {
      Message msg = mParent.messageHandler.obtainMessage(5);
      // The message is sent through the handler instead of acted on here, so MainControl handles
      // it on the handler's thread.
      mParent.messageHandler.sendMessage(msg);
    }
    else if (mParent.btControlService.connectOrigin == 1)
    {
      Message msg = mParent.messageHandler.obtainMessage(20);
      mParent.messageHandler.sendMessage(msg);
    }
  }
}
//==============================================================================
