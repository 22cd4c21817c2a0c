package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.Button;

class OffTimeAmPmClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public OffTimeAmPmClickListener(MainControl control) {
		this.control = control;
	}
	
	/**
	 * Flips isPaused and the matching button image; the save listener reads the flag, not the
	 * button image.
	 */
	public void onClick(View view) {
		Button button = (Button) control.dialog2.findViewById(R.id.bt_offtime_am_pm);
		if (control.isPaused) {
			button.setBackgroundResource(R.drawable.pm_button);
			control.isPaused = false;
		}
		else {
			button.setBackgroundResource(R.drawable.am_button);
			control.isPaused = true;
		}
		control.vibraterover();
	}
}
