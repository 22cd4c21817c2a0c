/*
 * A one-shot countdown that opens the new-playlist dialog through control.showNewPlaylistDialog
 * when it ends. Its intermediate ticks are ignored.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class PlaylistDelayTimer extends CountDownTimer
{
	final PlayListControl control;
	
	PlaylistDelayTimer(PlayListControl control, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.control = control;
	}

	@Override
	public void onFinish()
	{
		control.showNewPlaylistDialog();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
	}
}
