/*
 * Applies the alarm sound dialog's choice of source. It stores the chosen name and a one-byte
 * source code in PlayerView's static alarm fields, sends the alarm setting and closes
 * alarmSoundDialog. PlayerView.alarmMode decides which of the two alarm slots receives them. The
 * name-to-code table matches SourceApplyClickListener's codes for CD through SD and adds 0x80 to
 * 0x83 for TUNER, FM, AM and DAB. It maps plain USB to 0x40 without checking mediaSupported.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class SourceSelectClickListener implements View.OnClickListener
{
  /**
   * MainControl that holds alarmSourceNames, selectedIndex and alarmSoundDialog.
   */
  final MainControl mParent;
  
  //==============================================================================
  SourceSelectClickListener(MainControl par)
  {
    // Set once here and only read afterwards.
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // An empty source list stores nothing, sends nothing and keeps the dialog open. Only the touch
    // vibrates. selectedIndex must be a valid index into alarmSourceNames, or get() throws.
    if (mParent.alarmSourceNames.size() > 0)
    {
      // An alarmMode of 0 writes the play-side pair of fields. Any other value writes the
      // rec-side pair with the same name-to-code table.
      if (PlayerView.alarmMode == 0)
      {
        // The name is stored before the code lookup. A name missing from the chain below is still
        // saved, while alarmPlaySourceCode keeps its previous value.
        PlayerView.alarmPlaySound = mParent.alarmSourceNames.get(mParent.selectedIndex);
        // Codes from 0x80 up need a byte cast because they exceed 127. For example, 0x80 is stored
        // as -128, which has the same bit pattern.
        if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("CD"))
          PlayerView.alarmPlaySourceCode = 0x10;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("AUDIO IN"))
          PlayerView.alarmPlaySourceCode = 0x50;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("AUX2"))
          PlayerView.alarmPlaySourceCode = 0x51;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("PORTABLE"))
          PlayerView.alarmPlaySourceCode = 0x60;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("iPod"))
          PlayerView.alarmPlaySourceCode = 0x20;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("TAPE"))
          PlayerView.alarmPlaySourceCode = 0x70;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("USB1"))
          PlayerView.alarmPlaySourceCode = 0x40;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("USB2"))
          PlayerView.alarmPlaySourceCode = 0x41;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("SD"))
          PlayerView.alarmPlaySourceCode = 0x30;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("TUNER"))
          PlayerView.alarmPlaySourceCode = (byte) 0x80;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("FM"))
          PlayerView.alarmPlaySourceCode = (byte) 0x81;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("AM"))
          PlayerView.alarmPlaySourceCode = (byte) 0x82;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("DAB"))
          PlayerView.alarmPlaySourceCode = (byte) 0x83;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("USB"))
          PlayerView.alarmPlaySourceCode = 0x40;
      }
      else
      {
        // Works like the play side: the name is stored first, and an unlisted name leaves
        // alarmRecSourceCode unchanged.
        PlayerView.alarmRecSound = mParent.alarmSourceNames.get(mParent.selectedIndex);
        // This chain matches the play-side chain entry for entry, so a code changed in one branch
        // differs between the slots unless it is changed in the other too.
        if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("CD"))
          PlayerView.alarmRecSourceCode = 0x10;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("AUDIO IN"))
          PlayerView.alarmRecSourceCode = 0x50;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("AUX2"))
          PlayerView.alarmRecSourceCode = 0x51;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("PORTABLE"))
          PlayerView.alarmRecSourceCode = 0x60;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("iPod"))
          PlayerView.alarmRecSourceCode = 0x20;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("TAPE"))
          PlayerView.alarmRecSourceCode = 0x70;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("USB1"))
          PlayerView.alarmRecSourceCode = 0x40;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("USB2"))
          PlayerView.alarmRecSourceCode = 0x41;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("SD"))
          PlayerView.alarmRecSourceCode = 0x30;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("TUNER"))
          PlayerView.alarmRecSourceCode = (byte) 0x80;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("FM"))
          PlayerView.alarmRecSourceCode = (byte) 0x81;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("AM"))
          PlayerView.alarmRecSourceCode = (byte) 0x82;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("DAB"))
          PlayerView.alarmRecSourceCode = (byte) 0x83;
        else if (mParent.alarmSourceNames.get(mParent.selectedIndex).equals("USB"))
          PlayerView.alarmRecSourceCode = 0x40;
      }
      
      // The same argument, 0, is passed whichever slot was just written.
      mParent.playerView.sendAlarmSetting(0);
      // The dialog closes only after the setting is sent, and only when the list had entries.
      mParent.alarmSoundDialog.dismiss();
    }
    // The touch vibrates on every click, including when the list is empty.
    mParent.vibrateOnTouch();
  }
}
//==============================================================================
