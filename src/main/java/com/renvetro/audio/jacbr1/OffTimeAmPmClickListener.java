package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.Button;

class OffTimeAmPmClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public OffTimeAmPmClickListener(MainControl control) {
		this.control = control;
	}
	
	/**
	 * Flips offTimeIsAm and the matching button image; the save listener reads the flag, not the
	 * button image.
	 */
	public void onClick(View view) {
		Button button = (Button) control.dialog.findViewById(R.id.bt_offtime_am_pm);
		if (control.offTimeIsAm) {
			button.setBackgroundResource(R.drawable.pm_button);
			control.offTimeIsAm = false;
		}
		else {
			button.setBackgroundResource(R.drawable.am_button);
			control.offTimeIsAm = true;
		}
		control.refreshDisplay();
	}
}
