package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.Button;

class OffTimeAmPmClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public OffTimeAmPmClickListener(MainControl control) {
		this.control = control;
	}
	
	/**
	 * Flips offTimeAm and the matching button image; the save listener reads the flag, not the
	 * button image.
	 */
	public void onClick(View view) {
		Button button = (Button) control.alarmTimeDialog.findViewById(R.id.bt_offtime_am_pm);
		if (control.offTimeAm) {
			button.setBackgroundResource(R.drawable.pm_button);
			control.offTimeAm = false;
		}
		else {
			button.setBackgroundResource(R.drawable.am_button);
			control.offTimeAm = true;
		}
		control.vibrateOnTouch();
	}
}
