/*
 * Handles a row tap in the alarm source list by recording the position, giving touch feedback and
 * redrawing the list.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class AlarmSourceItemClickListener implements AdapterView.OnItemClickListener {
	
	private final MainControl control;

	public AlarmSourceItemClickListener(MainControl control) {
		// MainControl owns selectedIndex and alarmSourceAdapter, which this listener writes and
		// refreshes.
		this.control = control;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position is stored first so the adapter redraw uses it.
		control.selectedIndex = position;
		control.vibrateOnTouch();
		// notifyDataSetChanged makes the adapter redraw its rows, so the checked row follows the
		// new selectedIndex.
		control.alarmSourceAdapter.notifyDataSetChanged();
	}
}
