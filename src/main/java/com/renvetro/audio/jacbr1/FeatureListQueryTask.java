package com.renvetro.audio.jacbr1;

import java.util.TimerTask;

//==============================================================================
class FeatureListQueryTask extends TimerTask
{
  /**
   * Init timer whose MainControl gives access to the player view.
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
      // Three-byte query with 0x06 in the middle byte. It is resent on every Timer period.
      byte[] query_buffer = new byte[3];
      query_buffer[0] = 0x00;
      query_buffer[1] = 0x06;
      query_buffer[2] = 0x00;
      mParent.mParent.uiStyle.sendAudioBuffer(query_buffer);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
}
//==============================================================================
