package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class SleepTimerClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl that holds the selected row and the sleep minutes.
   */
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
    // Rows 0 to 9 give 0 to 90 minutes in steps of 10. Rows 10 to 12 give 120, 150 and 180. Any
    // other index keeps the previous minutes.
    switch(mParent.mSelectedIndex)
    {
      case 0:  mParent.mSleepMinutes = 0;
        break;
      case 1:  mParent.mSleepMinutes = 10;
        break;
      case 2:  mParent.mSleepMinutes = 20;
        break;
      case 3:  mParent.mSleepMinutes = 30;
        break;
      case 4:  mParent.mSleepMinutes = 40;
        break;
      case 5:  mParent.mSleepMinutes = 50;
        break;
      case 6:  mParent.mSleepMinutes = 60;
        break;
      case 7:  mParent.mSleepMinutes = 70;
        break;
      case 8:  mParent.mSleepMinutes = 80;
        break;
      case 9:  mParent.mSleepMinutes = 90;
        break;
      case 10: mParent.mSleepMinutes = 120;
        break;
      case 11: mParent.mSleepMinutes = 150;
        break;
      case 12: mParent.mSleepMinutes = 180;
        break;
    }
    
    // Two-byte payload: an on/off flag, then minutes.
    byte[] data_buffer = new byte[2];
    
    if (mParent.mSleepMinutes == 0)
    {
      data_buffer[0] = 0;
      data_buffer[1] = 0;
      // mIsFlipped follows whether a sleep timer is on.
      mParent.mPlayerView.mIsFlipped = false;
    }
    else
    {
      data_buffer[0] = 1;
      // The byte cast wraps values above 127. For example, 180 is stored as -76 (180 - 256). 120
      // and 150 also wrap.
      data_buffer[1] = (byte) mParent.mSleepMinutes;
      mParent.mPlayerView.mIsFlipped = true;
    }
    
    // The command is sent before the list, views and dialog are updated.
    mParent.sendCommand(0x0D, 0x14, 0x02, data_buffer);
    mParent.mSleepTimerAdapter.notifyDataSetChanged();
    mParent.refreshViews();
    mParent.mSleepTimerDialog.dismiss();
  }
}
//==============================================================================
