/*
 * Records the tapped row of the search results as MainControl.pendingRequest. The connect button
 * uses this value as the index of the address in devices.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

//==============================================================================
class SearchResultIndexItemClickListener implements AdapterView.OnItemClickListener
{
  final MainControl mParent;
  
  //==============================================================================
  SearchResultIndexItemClickListener(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
  {
    // Stores pendingRequest, the field SearchConnectClickListener reads, not the shared
    // selectedIndex.
    mParent.pendingRequest = position;
    // Redraws the rows so the adapter can show the new choice. DiscoveryScanTimer resets
    // pendingRequest to -1, which means nothing is chosen.
    mParent.connectListAdapter.notifyDataSetChanged();
    mParent.vibrateOnTouch();
  }
}
//==============================================================================
