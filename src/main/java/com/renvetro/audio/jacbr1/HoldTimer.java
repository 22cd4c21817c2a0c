/*
 * Countdown that calls the owner's control.onHoldTimeout() once millisInFuture elapses; onTick is
 * empty, so the interval has no effect.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class HoldTimer extends CountDownTimer {
	/*package */ final KeyReleaseListener owner;

	HoldTimer(final KeyReleaseListener listener, final long millisInFuture,
			final long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = listener;
	}

	@Override
	public void onFinish() {
		this.owner.control.onHoldTimeout();
	}

	@Override
	public void onTick(final long millisUntilFinished) {
	}
}
