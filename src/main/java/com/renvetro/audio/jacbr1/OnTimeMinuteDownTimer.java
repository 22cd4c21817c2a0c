/*
 * Steps the on-time minute down once per tick, with the same 0-to-59 wrap as the tap listener,
 * until MainControl.repeatTimer is cancelled.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;
import android.widget.TextView;

class OnTimeMinuteDownTimer extends CountDownTimer {
	
	/**
	 * Reaches the dialog only through the listener's package-visible control field.
	 */
	private final OnTimeMinuteDownLongClickListener owner;

	public OnTimeMinuteDownTimer(OnTimeMinuteDownLongClickListener owner,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}

	public void onFinish() {
		// カウントダウン完了後に呼ばれます
	}

	/**
	 * The field is re-read on every tick, so taps and ticks share one value. Ten ticks a second
	 * means a full 60-minute cycle takes about six seconds of holding, and 0 wraps to 59.
	 */
	public void onTick(long millisUntilFinished) {
		// インターバル(countDownInterval)毎に呼ばれます
		TextView minuteView = (TextView) owner.control.alarmTimeDialog.findViewById(R.id.text_ontime_minute);
		int currentMinute = Integer.parseInt(minuteView.getText().toString());
		if (currentMinute > 0) {
			currentMinute--;
		}
		else {
			currentMinute = 59;
		}
		minuteView.setText("" + currentMinute);
	}
}
