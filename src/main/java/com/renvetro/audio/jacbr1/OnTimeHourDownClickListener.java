/*
 * Steps the on-time hour field down by one on a tap, wrapping from 1 to 12, or instead stops a
 * running long-press repeat.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.TextView;

class OnTimeHourDownClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public OnTimeHourDownClickListener(MainControl control) {
		this.control = control;
	}

	/**
	 * A non-null repeatTimer means a long press is running, so this click cancels and clears the
	 * timer without stepping again. Otherwise 5 becomes 4 and 1 becomes 12.
	 */
	public void onClick(View view) {
		if (control.repeatTimer != null) {
			control.repeatTimer.cancel();
			control.repeatTimer = null;
		}
		else {
			TextView hourView = (TextView) control.alarmTimeDialog.findViewById(R.id.text_ontime_hour);
			int currentHour = Integer.parseInt(hourView.getText().toString());
			if (currentHour > 1) {
				currentHour--;
			}
			else {
				currentHour = 12;
			}
			hourView.setText("" + currentHour);
		}
		control.vibrateOnTouch();
	}
}
