package com.renvetro.audio.jacbr1;

import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

class AddLastSongTask extends TimerTask
{
	final PlayerView player;
	
	AddLastSongTask(PlayerView player)
	{
		super();
		this.player = player;
	}
	
	@Override
	public void run()
	{
		try
		{
			if (player.presetNumbers.size() > 0)
			{
				// Message 13 with arg1 3 is posted only when the last entry differs from
				// lastPostedEntry. Storing that entry afterwards keeps repeated runs from posting it
				// again.
				if (!player.presetNumbers.get(player.presetNumbers.size() - 1).equals(player.lastPostedEntry))
				{
					Message msg = player.uiHandler.obtainMessage(13, 3, 0);
					player.uiHandler.sendMessage(msg);
					player.lastPostedEntry = player.presetNumbers.get(player.presetNumbers.size() - 1);
				}
			} else {
				// An empty list only logs and leaves lastPostedEntry unchanged.
				if(player.debugEnabled)
					Log.i(player.logTag, "File_Item_Index.size() is zero!!!");
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
