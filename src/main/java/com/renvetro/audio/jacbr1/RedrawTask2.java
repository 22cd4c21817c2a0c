package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class RedrawTask2 extends TimerTask
{
	final PlayerView player;
	
	RedrawTask2(PlayerView player)
	{
		super();
		this.player = player;
	}
	
	@Override
	public void run()
	{
		try
		{
			// This only requests a redraw. postInvalidate may be called from the timer thread.
			this.player.postInvalidate();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
