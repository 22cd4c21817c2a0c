/*
 * Steps the alarm's ON hour up by one in the time dialog, wrapping 12 to 1, unless a long-press
 * repeat is running, in which case the click only ends that repeat; feedback follows in both
 * cases.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.TextView;

class OnTimeHourUpClickListener implements View.OnClickListener {
	
	private final MainControl control;

	public OnTimeHourUpClickListener(MainControl control) {
		this.control = control;
	}

	public void onClick(View view) {
		// A live repeat timer means this click is the release after a long press, so it only stops
		// the repeat.
		if (control.repeatTimer != null) {
			control.repeatTimer.cancel();
			control.repeatTimer = null;
		}
		else {
			TextView hourView = (TextView) control.alarmTimeDialog.findViewById(R.id.text_ontime_hour);
			// The hour is read back from the text view, so the view must always hold a plain
			// number; e.g. "12" is parsed, wraps and is shown as "1".
			int currentHour = Integer.parseInt(hourView.getText().toString());
			if (currentHour < 12) {
				currentHour++;
			}
			else {
				// Hours stay within 1 to 12; 12 wraps to 1.
				currentHour = 1;
			}
			hourView.setText("" + currentHour);
		}
		control.vibrateOnTouch();
	}
}
