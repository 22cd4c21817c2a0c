/*
 * Applies the source dialog's choice. It reads the name at selectedIndex in modeNames and maps it
 * to a source code, which it sends as the third argument of sendByteDataPacket. It then vibrates
 * and closes dialog. The names USB and AUX choose between two codes based on the
 * PlayerView.mediaSupported flags. selectedIndex must be a valid index into modeNames, or get
 * throws before any send or dismiss.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class SourceApplyClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl whose source list and sendByteDataPacket this uses.
   */
  final MainControl mParent;
  
  //==============================================================================
  SourceApplyClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // The selected name picks the third sendByteDataPacket argument. The first two are always 0x00 and
    // 0x01. A name not in the chain, such as "TUNER" or "FM", sends nothing.
    if (mParent.modeNames.get(mParent.selectedIndex).equals("CD"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x10);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("AUDIO IN"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x50);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("AUX2"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x51);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("PORTABLE"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x60);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("iPod"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x20);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("TAPE"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x70);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("USB1"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x40);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("USB2"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x41);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("SD"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x30);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("USB"))
    {
      // For plain USB, flag 1 sends 0x40 and otherwise flag 2 sends 0x41, the same codes as USB1
      // and USB2. With neither flag set, nothing is sent.
      if (PlayerView.mediaSupported[1])
        mParent.sendByteDataPacket(0x00, 0x01, 0x40);
      else if (PlayerView.mediaSupported[2])
        mParent.sendByteDataPacket(0x00, 0x01, 0x41);
    }
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("AUX"))
    {
      // AUX works the same way: flag 5 sends 0x50 like AUDIO IN, otherwise flag 6 sends 0x51 like
      // AUX2, and with neither flag set nothing is sent.
      if (PlayerView.mediaSupported[5])
        mParent.sendByteDataPacket(0x00, 0x01, 0x50);
      else if (PlayerView.mediaSupported[6])
        mParent.sendByteDataPacket(0x00, 0x01, 0x51);
    }
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("AIRPLAY"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x90);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("DMR"))
      mParent.sendByteDataPacket(0x00, 0x01, 0xB0);

    // The vibration and dismiss happen whether or not a command was sent.
    mParent.vibrateOnTouch();
    // dialog is MainControl's shared dialog field, which TunerBandApplyClickListener also closes.
    mParent.dialog.dismiss();
  }
}
//==============================================================================
