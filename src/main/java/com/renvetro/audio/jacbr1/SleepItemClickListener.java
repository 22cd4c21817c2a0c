/*
 * Handles a tap in the sleep timer list: the position itself is stored as the choice, so the order
 * of the rows decides what each index means, e.g. in the tests row 3 is the 30 minutes entry.
 * Touch feedback follows, and nothing is sent until another listener acts on the stored index.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

//==============================================================================
class SleepItemClickListener implements AdapterView.OnItemClickListener
{
  /**
   * Owning MainControl that holds the shared selected index.
   */
  final MainControl mParent;
  
  //==============================================================================
  SleepItemClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
  {
    // The row position becomes the shared selectedIndex that SleepTimerClickListener reads. The
    // adapter is notified so the rows redraw the new selection.
    mParent.selectedIndex = position;
    mParent.vibrateOnTouch();
    mParent.sleepAdapter.notifyDataSetChanged();
  }
}
//==============================================================================
