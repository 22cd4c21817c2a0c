/*
 * Each run moves the shared media player 1000 ms forward, or calls playNext when less than that
 * remains. It then requests a repaint, and any exception is only printed.
 */
package com.renvetro.audio.jacbr1;

import android.util.Log;

import java.util.TimerTask;

class FastForwardTask extends TimerTask
{
	final PlayerView player;
	
	FastForwardTask(PlayerView player)
	{
		super();
		this.player = player;
	}
	
	@Override
	public void run()
	{
		try
		{
			// 재생점이 증가함으로 alarm flag 를 삭제
			PlayerView.playbackEnded = false;
			
			// Example: at 59500 ms of 60000, 60500 ≥ 60000, so the next song starts instead of
			// seeking.
			if (PlayerView.mediaPlayer.getCurrentPosition() + 1000 >= PlayerView.mediaPlayer.getDuration())
			{
				
				if (player.debugEnabled)
					Log.i(player.logTag, "long touch area next song");
				
				player.playNext();
				// Cleared again because playNext runs after the first clear.
				PlayerView.playbackEnded = false;
				
			} else {
				PlayerView.mediaPlayer.seekTo(PlayerView.mediaPlayer.getCurrentPosition() + 1000);
			}
			
			player.postInvalidate();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
