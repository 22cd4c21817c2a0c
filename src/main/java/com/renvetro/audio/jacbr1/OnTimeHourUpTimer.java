/*
 * Steps the on-time hour up once per tick, wrapping from 12 back to 1, until the timer stored in
 * MainControl.repeatTimer is cancelled.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;
import android.widget.TextView;

class OnTimeHourUpTimer extends CountDownTimer {
	
	/**
	 * Reaches the dialog only through the listener's control field.
	 */
	private final OnTimeHourUpLongClickListener owner;

	public OnTimeHourUpTimer(OnTimeHourUpLongClickListener owner,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	public void onFinish() {
		// カウントダウン完了後に呼ばれます
	}

	/**
	 * The field is re-read on every tick, so taps and ticks share one value. At 100 ms per tick, a
	 * second of holding moves about ten hours, and 12 wraps to 1.
	 */
	public void onTick(long millisUntilFinished) {
		// インターバル(countDownInterval)毎に呼ばれます
		TextView hourView = (TextView) owner.control.alarmTimeDialog.findViewById(R.id.text_ontime_hour);
		int currentHour = Integer.parseInt(hourView.getText().toString());
		if (currentHour < 12) {
			currentHour++;
		}
		else {
			currentHour = 1;
		}
		hourView.setText("" + currentHour);
	}
}
