package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

//==============================================================================
class MenuItemClickListener implements AdapterView.OnItemClickListener
{
  /**
   * Owning MainControl whose select methods the menu rows call.
   */
  final MainControl mParent;
  
  //==============================================================================
  MenuItemClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
  {
    // The touch vibrates before the chosen action runs.
    mParent.vibrateOnTouch();
    // Only active source codes 0x5F and 0x63 have menu actions. Any other code only refreshes.
    switch(PlayerView.activeSourceCode)
    {
      case 0x5F:
        switch(position)
        {
          // Position 2 has no action under 0x5F.
          case 0: mParent.showConnectDialog();
            break;
          case 1: mParent.showPowerOffDialog();
            break;
          case 3: mParent.showVibrationDialog();
            break;
        }
        
        // When fitRatio is above 1.0, position 4 calls showDisplayDialog and position 5 calls
        // showHelpDialog. Otherwise position 4 calls showHelpDialog and position 5 does nothing.
        if (mParent.playerView.fitRatio > 1.0)
        {
          switch(position)
          {
            case 4: mParent.showDisplayDialog();
              break;
            case 5: mParent.showHelpDialog();
              break;
          }
        }
        else
        {
          switch(position)
          {
            case 4: mParent.showHelpDialog();
              break;
          }
        }
        break;
      case 0x63:
        switch(position)
        {
          // showAlarmModeDialog runs only when feature flags C and D are equal. Positions 0, 2, 5 and 6 do
          // nothing here.
          case 1: if (PlayerView.featureFlagC == PlayerView.featureFlagD)
                    mParent.showAlarmModeDialog();
            break;
          case 3: mParent.showAlarmDialog();
            break;
          case 4: mParent.showAlarmSoundDialog();
            break;
          case 7: mParent.showSleepDialog();
            break;
        }
        break;
    }
  }
}
//==============================================================================
