/*
 * Steps the off-time minute field up by one on a tap, wrapping from 59 to 0, or instead stops a
 * running long-press repeat.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.TextView;

class OffTimeMinuteUpClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public OffTimeMinuteUpClickListener(MainControl control) {
		this.control = control;
	}

	/**
	 * A non-null repeatTimer means a long press is running, so this click cancels and clears the
	 * timer without stepping again. Otherwise 8 becomes 9 and 59 becomes 0, written without zero
	 * padding.
	 */
	public void onClick(View view) {
		if (control.repeatTimer != null) {
			control.repeatTimer.cancel();
			control.repeatTimer = null;
		}
		else {
			TextView minuteView = (TextView) control.alarmTimeDialog.findViewById(R.id.text_offtime_minute);
			int currentMinute = Integer.parseInt(minuteView.getText().toString());
			if (currentMinute < 59) {
				currentMinute++;
			}
			else {
				currentMinute = 0;
			}
			minuteView.setText("" + currentMinute);
		}
		control.vibrateOnTouch();
	}
}
