/*
 * Countdown whose finish dismisses the owner's control.exitDialog and then finishes control;
 * onTick is empty, so only millisInFuture matters.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class DismissTimer extends CountDownTimer {
	/*package */ final ExitOkClickListener owner;

	DismissTimer(final ExitOkClickListener listener, final long millisInFuture,
			final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = listener;
	}

	@Override
	public void onFinish() {
		this.owner.control.exitDialog.dismiss();
		this.owner.control.finish();
	}

	@Override
	public void onTick(final long millisUntilFinished) {
	}
}
