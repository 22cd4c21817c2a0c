/*
 * Steps the on-time hour down once per tick, with the same 1-to-12 wrap as the tap listener, until
 * MainControl.repeatTimer is cancelled.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;
import android.widget.TextView;

class OnTimeHourDownTimer extends CountDownTimer {
	
	/**
	 * Reaches the dialog only through the listener's package-visible control field.
	 */
	private final OnTimeHourDownLongClickListener owner;

	public OnTimeHourDownTimer(OnTimeHourDownLongClickListener owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	public void onFinish() {
		// カウントダウン完了後に呼ばれます
	}

	/**
	 * The field is re-read on every tick, so taps and ticks share one value. At 100 ms per tick, a
	 * second of holding moves about ten hours, and 1 wraps to 12.
	 */
	public void onTick(long millisUntilFinished) {
		// インターバル(countDownInterval)毎に呼ばれます
		TextView hourView = (TextView) owner.control.alarmTimeDialog.findViewById(R.id.text_ontime_hour);
		int currentHour = Integer.parseInt(hourView.getText().toString());
		if (currentHour > 1) {
			currentHour--;
		}
		else {
			currentHour = 12;
		}
		hourView.setText("" + currentHour);
	}
}
