/*
 * Timer task that, on each run, builds a command from the PlayerView's current play mode and
 * passes it to sendAudioBuffer, so a repeating schedule keeps sending it until cancelled.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class PresetDownTask extends TimerTask
{
	final PlayerView player;
	
	PresetDownTask(PlayerView player)
	{
		super();
		this.player = player;
	}
	
	@Override
	public void run()
	{
		try
		{
			// Three-byte command: play mode code, command byte 7, then 0. Errors are printed, not
			// rethrown.
			byte cmdBuff[] = {player.getPlayModeCode(), 7, 0};
			player.sendAudioBuffer(cmdBuff);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
