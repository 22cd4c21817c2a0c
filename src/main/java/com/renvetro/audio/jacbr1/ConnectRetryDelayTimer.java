/*
 * Gives ConnectRetryClickListener a one-shot delay between closing the connect-failed dialog and
 * opening the connecting dialog. It reaches MainControl through the click listener it was created
 * by.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

//==============================================================================
class ConnectRetryDelayTimer extends CountDownTimer
{
  /**
   * Click listener whose MainControl gets showConnectingDialog.
   */
  final ConnectRetryClickListener mParent;
  
  //==============================================================================
  ConnectRetryDelayTimer(ConnectRetryClickListener par, long millisInFuture, long countDownInterval)
  {
    // Created with a 50 ms duration and a 50 ms interval, so it acts as a one-shot delay.
    super(millisInFuture, countDownInterval);
    // The listener is kept only to reach its MainControl in onFinish.
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onFinish()
  {
    // The only work of this timer. onTick is left empty.
    mParent.mParent.showConnectingDialog();
  }
  
  //==============================================================================
  @Override
  public void onTick(long arg0)
  {
  
  }
}
//==============================================================================
