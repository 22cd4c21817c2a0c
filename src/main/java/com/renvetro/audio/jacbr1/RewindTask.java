package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class RewindTask extends TimerTask
{
	final PlayerView player;
	
	RewindTask(PlayerView player)
	{
		super();
		this.player = player;
	}
	
	@Override
	public void run()
	{
		try
		{
			// 현재 재생위치에서 1초 뒤로 이동
			if (PlayerView.mediaPlayer.getCurrentPosition() - 1000 > 0)
				// 재생점이 줄어듬으로 alarm flag 를 삭제.
				PlayerView.playbackEnded = false;
			
			// Both checks clear playbackEnded, so it is false after every run. Within the first 1000
			// ms no seek happens.
			if (PlayerView.mediaPlayer.getCurrentPosition() - 1000 <= 0)
			{
				// 재생점이 줄어듬으로 alarm flag 를 삭제.
				PlayerView.playbackEnded = false;
			} else {
				PlayerView.mediaPlayer.seekTo(PlayerView.mediaPlayer.getCurrentPosition() - 1000);
			}
			
			player.postInvalidate();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
