/*
 * Records which alarm mode row was tapped on the shared MainControl, gives touch feedback and
 * redraws the mode list so its checked row follows the tap; nothing reaches the device from here.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class MainControlModeItemClickListener implements AdapterView.OnItemClickListener {
	
	private final MainControl control;

	public MainControlModeItemClickListener(MainControl control) {
		this.control = control;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row (0 play, 1 rec) is kept in selectedIndex for the OK button.
		control.selectedIndex = position;
		control.vibrateOnTouch();
		// Only the mode dialog's adapter is notified, so other lists that share selectedIndex keep
		// their drawn state until they redraw.
		control.alarmModeAdapter.notifyDataSetChanged();
	}
}
