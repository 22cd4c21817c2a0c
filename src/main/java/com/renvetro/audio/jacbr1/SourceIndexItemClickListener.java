package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

//==============================================================================
class SourceIndexItemClickListener implements AdapterView.OnItemClickListener
{
  /**
   * Owning MainControl that holds the shared selected index.
   */
  final MainControl mParent;
  
  //==============================================================================
  SourceIndexItemClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
  {
    // The row becomes the shared selectedIndex that the apply listeners read. The adapter is
    // notified so the rows redraw the new selection.
    mParent.selectedIndex = position;
    mParent.vibrateOnTouch();
    mParent.modeAdapter.notifyDataSetChanged();
  }
}
//==============================================================================
