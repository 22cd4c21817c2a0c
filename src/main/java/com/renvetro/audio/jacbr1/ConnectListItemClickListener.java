/*
 * Handles a row tap in the connect list. The tap only records and shows the choice. The connection
 * is started elsewhere, from selectedIndex.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

//==============================================================================
class ConnectListItemClickListener implements AdapterView.OnItemClickListener
{
  /**
   * Owning MainControl that holds the selection and search adapter.
   */
  final MainControl mParent;
  
  //==============================================================================
  ConnectListItemClickListener(MainControl par)
  {
    // MainControl owns connectListAdapter and selectedIndex, both used on every tap.
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
  {
    // Writes the shared selectedIndex, not pendingRequest. SearchConnectClickListener's
    // check does not see this selection.
    mParent.selectedIndex = position;
    // The list is redrawn before the vibration, so the checked row already matches selectedIndex
    // when feedback is given.
    mParent.connectListAdapter.notifyDataSetChanged();
    mParent.vibrateOnTouch();
  }
}
//==============================================================================
