/*
 * A one-shot countdown that calls player.sendAlarmSetting(1) when millisInFuture has passed. Its
 * ticks are ignored.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;

class StopCountdownTimer extends CountDownTimer
{
	final PlayerView player;
	
	StopCountdownTimer(PlayerView player, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.player = player;
	}

	/**
	 * 타이머 종료
	 */
	@Override
	public void onFinish()
	{
		this.player.sendAlarmSetting(1);
	}

	/**
	 * 타이머 동작. 사용하지 않는다.
	 */
	@Override
	public void onTick(long millisUntilFinished)
	{
		
	}
}
