/*
 * Applies the tuner band dialog's choice. The name FM, AM or DAB at selectedIndex in modeNames
 * sends code 0x81, 0x82 or 0x83 through sendByteDataPacket, the same codes the alarm source table
 * uses for these bands. Any other name sends nothing, but the click still vibrates and closes
 * dialog.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class TunerBandApplyClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl whose source list and sendByteDataPacket this uses.
   */
  final MainControl mParent;
  
  //==============================================================================
  TunerBandApplyClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onClick(View arg0)
  {
    // selectedIndex must be a valid index into modeNames, or get throws before the vibration and
    // the dismiss.
    if (mParent.modeNames.get(mParent.selectedIndex).equals("FM"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x81);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("AM"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x82);
    else if (mParent.modeNames.get(mParent.selectedIndex).equals("DAB"))
      mParent.sendByteDataPacket(0x00, 0x01, 0x83);

    mParent.vibrateOnTouch();
    // Shares MainControl's dialog field with SourceApplyClickListener.
    mParent.dialog.dismiss();
  }
}
//==============================================================================
