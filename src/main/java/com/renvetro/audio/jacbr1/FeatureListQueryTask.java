/*
 * A repeating timer task that sends one fixed three-byte query through playerView each time it
 * runs. InitSequenceTimer schedules it every second on mSupportedFeatureTimer during its third
 * tick.
 */
package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

//==============================================================================
class FeatureListQueryTask extends TimerTask
{
  /**
   * Init timer, used only to reach MainControl's playerView.
   */
  final InitSequenceTimer mParent;

  //==============================================================================
  FeatureListQueryTask(InitSequenceTimer timer)
  {
    mParent = timer;
  }

  //==============================================================================
  @Override
  public void run()
  {
    try
    {
      // A new array is built on every run, so each send gets its own buffer.
      byte[] queryBuffer = new byte[3];
      queryBuffer[0] = 0x00;
      queryBuffer[1] = 0x06;
      queryBuffer[2] = 0x00;
      mParent.mParent.playerView.sendAudioBuffer(queryBuffer);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}
//==============================================================================
