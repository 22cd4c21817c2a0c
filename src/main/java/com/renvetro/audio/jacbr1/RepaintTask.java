/*
 * A timer task that asks the player view to redraw. postInvalidate may be called off the UI
 * thread.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class RepaintTask extends TimerTask
{
	final PlayerView player;
	
	RepaintTask(PlayerView player)
	{
		super();
		this.player = player;
	}
	
	@Override
	public void run()
	{
		try
		{
			this.player.postInvalidate();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
