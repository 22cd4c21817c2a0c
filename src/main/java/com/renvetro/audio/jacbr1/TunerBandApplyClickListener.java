package com.renvetro.audio.jacbr1;

import android.view.View;

//==============================================================================
class TunerBandApplyClickListener implements View.OnClickListener
{
  /**
   * Owning MainControl whose source list and sendSource this uses.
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
    // Only "FM", "AM" and "DAB" send a code, using the same values as the alarm table. Any other
    // name sends nothing, but the dialog still closes.
    if (mParent.mSourceNames.get(mParent.mSelectedIndex).equals("FM"))
      mParent.sendSource(0x00, 0x01, 0x81);
    else if (mParent.mSourceNames.get(mParent.mSelectedIndex).equals("AM"))
      mParent.sendSource(0x00, 0x01, 0x82);
    else if (mParent.mSourceNames.get(mParent.mSelectedIndex).equals("DAB"))
      mParent.sendSource(0x00, 0x01, 0x83);

    mParent.refreshViews();
    mParent.mSourceApplyDialog.dismiss();
  }
}
//==============================================================================
