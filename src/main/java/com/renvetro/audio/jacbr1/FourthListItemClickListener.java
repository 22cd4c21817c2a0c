package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class FourthListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainControl control;
    FourthListItemClickListener(MainControl cont){
        control = cont;    
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the row in the shared selectedPosition, then redraws the list to show it.
        control.selectedPosition = position;

        // Reset the idle timer
        control.resetIdleTimer();
        control.fourthListAdapter.notifyDataSetChanged();
    }

}
