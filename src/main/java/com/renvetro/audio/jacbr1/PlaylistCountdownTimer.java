/*
 * A one-shot timer that calls control.showSelectDialog once millisInFuture has passed. onTick is
 * empty, so countDownInterval only paces ignored ticks.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class PlaylistCountdownTimer extends CountDownTimer {

	final PlayListControl control;
	
	PlaylistCountdownTimer(PlayListControl control, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.control = control;
	}

	@Override
	public void onFinish() {
		control.showSelectDialog();
	}

	@Override
	public void onTick(long millisUntilFinished) {}
}
