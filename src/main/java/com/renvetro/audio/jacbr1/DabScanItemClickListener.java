/*
 * Records which DAB scan row was tapped, for DabScanOkClickListener to turn into a setting packet.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener triggered when an item is selected in a generic list dialog. Records the selected position.
 * 
 *
 */
class DabScanItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainControl control;
    
    DabScanItemClickListener(MainControl cont){
        // The selection is kept on MainControl, so this listener has no state of its own.
        control = cont;
    }
    
    /**
     * Stores the row in the shared selectedIndex that the dialog buttons read. Then redraws the
     * list so the selection shows.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        control.selectedIndex = position;

        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();
        // scanListAdapter must be the adapter of the scan list, or the checked row will not
        // update.
        control.scanListAdapter.notifyDataSetChanged();
    }

}
