package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.Button;

class OnTimeAmPmClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public OnTimeAmPmClickListener(MainControl control) {
		this.control = control;
	}
	
	/**
	 * Flips onTimeAm and the matching button image; the save listener reads the flag, not the
	 * button.
	 */
	public void onClick(View view) {
		Button button = (Button) control.alarmTimeDialog.findViewById(R.id.bt_ontime_am_pm);
		if (control.onTimeAm) {
			button.setBackgroundResource(R.drawable.pm_button);
			control.onTimeAm = false;
		}
		else {
			button.setBackgroundResource(R.drawable.am_button);
			control.onTimeAm = true;
		}
		control.vibrateOnTouch();
	}
}
