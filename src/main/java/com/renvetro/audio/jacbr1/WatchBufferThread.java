/*
 * Polls about every 10 ms while running. It calls player.parsePacket whenever bufferCount is at
 * least 6 and bufferReady is set. Clearing running stops it within one sleep.
 */
package com.renvetro.audio.jacbr1;

import android.util.Log;

class WatchBufferThread extends Thread
{
    /**
     * Volatile, so setRunning(false) from another thread is seen by the loop.
     */
    volatile boolean running;
	
	final PlayerView player;
	
	WatchBufferThread(PlayerView player)
	{
		super();
		
		this.player = player;
	}
	
	/**
	 * running starts false, so setRunning(true) must come before start(), or run() returns at
	 * once.
	 */
	public void setRunning(boolean run)
	{
		this.running = run;
	}
	
	@Override
	public void run()
	{
		if(player.debugEnabled)
			Log.i(player.logTag, "In SurfaceView: WatchBufferThread() run() Call");
		
		while(running)
		{
			try
			{
				if (PlayerView.bufferCount >= 6 && PlayerView.bufferReady)
				{
					player.parsePacket();
				}
				// An interrupt here is only printed, and the loop continues while running stays
				// true.
				sleep(10);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
