/*
 * Timer task that, on each run, builds a command from the PlayerView's current play mode and
 * passes it to sendAudioBuffer, so a repeating schedule keeps sending it until cancelled.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

class PresetUpTask  extends TimerTask
{
	final PlayerView player;
	
	PresetUpTask(PlayerView player)
	{
		super();
		this.player = player;
	}
	
	@Override
	public void run()
	{
		try
		{
			// Three-byte command: play mode code, command byte 8, then 0. Errors are printed, not
			// rethrown.
			byte cmdBuff[] = {player.getPlayModeCode(), 8, 0};
			player.sendAudioBuffer(cmdBuff);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
