/*
 * Records which copy option row was tapped, for CopyOkClickListener to turn into a command byte.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener triggered when an item is selected in a generic list dialog. Records the selected position.
 * 
 *
 */
class CopyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final MainControl control;
	/**
	 * The selection is kept on MainControl, so this listener has no state of its own.
	 */
	CopyItemClickListener(MainControl cont){control = cont;}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the row in the shared selectedIndex that the dialog buttons read. Then redraws
        // the list so the selection shows.
        control.selectedIndex = position;

        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();
        // copyListAdapter must belong to MainControl's copy list, or the wrong list is redrawn.
        control.copyListAdapter.notifyDataSetChanged();
    }

}
