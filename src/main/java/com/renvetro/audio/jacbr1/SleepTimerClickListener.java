/*
 * Applies the sleep dialog's choice. It maps selectedIndex to a number of minutes, sends the
 * minutes to the device in a two-byte packet and records in playerView whether a sleep timer is
 * on. It then redraws the sleep list, vibrates and closes sleepDialog.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class SleepTimerClickListener implements View.OnClickListener
{
  final MainControl mParent;
  
  //==============================================================================
  SleepTimerClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // Rows 0 to 9 map to steps of 10 minutes, and rows 10 to 12 map to 120, 150 and 180. Any other
    // index leaves sleepMinutes at its previous value.
    switch(mParent.selectedIndex)
    {
      case 0:  mParent.sleepMinutes = 0;
        break;
      case 1:  mParent.sleepMinutes = 10;
        break;
      case 2:  mParent.sleepMinutes = 20;
        break;
      case 3:  mParent.sleepMinutes = 30;
        break;
      case 4:  mParent.sleepMinutes = 40;
        break;
      case 5:  mParent.sleepMinutes = 50;
        break;
      case 6:  mParent.sleepMinutes = 60;
        break;
      case 7:  mParent.sleepMinutes = 70;
        break;
      case 8:  mParent.sleepMinutes = 80;
        break;
      case 9:  mParent.sleepMinutes = 90;
        break;
      case 10: mParent.sleepMinutes = 120;
        break;
      case 11: mParent.sleepMinutes = 150;
        break;
      case 12: mParent.sleepMinutes = 180;
        break;
    }
    
    // Byte 0 is an on/off flag and byte 1 holds the minutes.
    byte[] data_buffer = new byte[2];
    
    if (mParent.sleepMinutes == 0)
    {
      // Zero minutes sends 0 and 0, and the timer is marked off.
      data_buffer[0] = 0;
      data_buffer[1] = 0;
      // sleepTimerOn follows whether a sleep timer is on.
      mParent.playerView.sleepTimerOn = false;
    }
    else
    {
      data_buffer[0] = 1;
      // The cast keeps the low eight bits. For example, 180 becomes -76 as a Java byte, which has
      // the same bit pattern as unsigned 180, and every listed value fits in one unsigned byte.
      data_buffer[1] = (byte) mParent.sleepMinutes;
      mParent.playerView.sleepTimerOn = true;
    }
    
    mParent.sendSDKPacket(0x0D, 0x14, 0x02, data_buffer);
    // The list is redrawn before the dialog closes.
    mParent.sleepAdapter.notifyDataSetChanged();
    mParent.vibrateOnTouch();
    mParent.sleepDialog.dismiss();
  }
}
//==============================================================================
