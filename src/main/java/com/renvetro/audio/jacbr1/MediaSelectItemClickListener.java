/*
 * Handles a tap in the media select list: the row goes into MainControl's shared selectedIndex for
 * other code to read, touch feedback follows, and mediaListAdapter is told to redraw.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class MediaSelectItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * The owner whose shared fields this listener writes.
     */
    final MainControl control;
    MediaSelectItemClickListener(MainControl cont){
        control = cont;    
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the row in the shared selectedIndex, then redraws the list to show it.
        control.selectedIndex = position;

        // Vibrate on touch when vibration is on
        control.vibrateOnTouch();
        control.mediaListAdapter.notifyDataSetChanged();
    }

}
