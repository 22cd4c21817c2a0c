/*
 * Records the tapped row of the display dialog's list on the shared MainControl, vibrates when
 * enabled and redraws that list; the choice only takes effect when OK reads it.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class MainControlResizeItemClickListener implements AdapterView.OnItemClickListener {
	
	private final MainControl control;

	public MainControlResizeItemClickListener(MainControl control) {
		this.control = control;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row (0 original screen, 1 full screen) is kept in selectedIndex for the OK button.
		control.selectedIndex = position;
		control.vibrateOnTouch();
		control.displayAdapter.notifyDataSetChanged();
	}
}
