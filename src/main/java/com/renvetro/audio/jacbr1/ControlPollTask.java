package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

/**
 * Each run checks six player flags. For each flag equal to 1 it sends a command or starts the
 * numbered timer. It then sets longPressed.
 */
class ControlPollTask extends TimerTask
{
	final PlayerView player;
	
	ControlPollTask(PlayerView player)
	{
		super();
		this.player = player;
	}

	@Override
	public void run()
	{
		try
		{
			// The nextPressed and prevPressed branches differ only in the second command byte (15 or 17)
			// and the timer number (2 or 1). Any other activeSourceCode does nothing.
			if (this.player.nextPressed == 1)
			{
				switch(PlayerView.activeSourceCode)
				{
				case 96:
					{
						byte cmd[] = {player.getPlayModeCode(), 15, 0};
						player.sendAudioBuffer(cmd);
					}
					
					break;
				case 97:
					{
						byte cmd[] = {player.getPlayModeCode(), 15, 0};
						player.sendAudioBuffer(cmd);
					}
					
					break;
				case 98:
					player.startTimer(2);
					break;
				}
			}
			
			if (this.player.prevPressed == 1)
			{
				switch(PlayerView.activeSourceCode)
				{
				case 96:
					{
						byte cmd[] = {player.getPlayModeCode(), 17, 0};
						player.sendAudioBuffer(cmd);
					}
					
					break;
				case 97:
					{
						byte cmd[] = {player.getPlayModeCode(), 17, 0};
						player.sendAudioBuffer(cmd);
					}
					
					break;
				case 98:
					player.startTimer(1);
					break;
				}
			}
			
			if (this.player.volumeUpPressed == 1)
				player.startTimer(3);

			if (this.player.volumeDownPressed == 1)
				player.startTimer(4);

			if (this.player.presetPrevPressed  == 1)
				player.startTimer(5);

			if (this.player.presetNextPressed == 1)
				player.startTimer(6);

			// This is reached on every run that does not throw, even when no flag was 1.
			this.player.longPressed = true;
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
