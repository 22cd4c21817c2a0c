package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

//==============================================================================
class SearchResultIndexItemClickListener2 implements AdapterView.OnItemClickListener
{
  /**
   * Owning MainControl that holds the selection and search adapter.
   */
  final MainControl mParent;
  
  //==============================================================================
  SearchResultIndexItemClickListener2(MainControl par)
  {
    mParent = par;
  }
  
  //==============================================================================
  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
  {
    // Writes the shared selectedIndex, not pendingRequest. SearchConnectClickListener's
    // check does not see this selection.
    mParent.selectedIndex = position;
    mParent.connectListAdapter.notifyDataSetChanged();
    mParent.vibrateOnTouch();
  }
}
//==============================================================================
