/*
 * A one-shot countdown whose finish calls control.showSelectDialog. Ticks do nothing, so only
 * millisInFuture decides when the dialog appears.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class PlaylistCountdownTimerAlt extends CountDownTimer
{
	final PlayListControl control;
	
	PlaylistCountdownTimerAlt(PlayListControl control, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.control = control;
	}

	@Override
	public void onFinish()
	{
		this.control.showSelectDialog();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
	}
}
