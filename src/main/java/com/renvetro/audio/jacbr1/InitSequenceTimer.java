/*
 * Steps through a start-up exchange with the device, one step for each countdown tick. The first
 * tick sends a play-mode request, the second starts a repeating supported-mode query, and the
 * third starts a repeating feature-list query. Later ticks only advance the step count. When the
 * countdown ends, onFinish sends the current time and resets mStep to 0, so the same object can be
 * started again. The repeating queries run on PlayerView's timers and are not cancelled here.
 */
package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.Timer;

//==============================================================================
class InitSequenceTimer extends CountDownTimer
{
  final MainControl mParent;
  /**
   * Index of the next step. It grows on each tick, and only onFinish resets it.
   */
  int mStep = 0;
  
  //==============================================================================
  InitSequenceTimer(MainControl mainControl, long millisInFuture, long countDownInterval)
  {
    super(millisInFuture, countDownInterval);
    mParent = mainControl;
  }
  
  //==============================================================================
  @Override
  public void onFinish()
  {
    mParent.playerView.sendCurrentTime();
    mStep = 0;
  }

//==============================================================================
  @Override
  public void onTick(long millisUntilFinished)
  {
    switch(mStep)
    {
      // CountDownTimer fires its first tick at start, so this play-mode request goes out
      // immediately. currentModeRequested is set only after the send.
      case 0:
        byte[] buffer = new byte[3];
        buffer[0] = mParent.playerView.getPlayModeCode();
        buffer[1] = 0x03;
        buffer[2] = 0x00;
        mParent.playerView.sendAudioBuffer(buffer);
        PlayerView.currentModeRequested = true;
        break;

      case 1:
        // A timer that is already set on PlayerView means this query is running, so a second one
        // is not scheduled.
        if (mParent.playerView.mSupportedModeTimer == null)
        {
          SupportedModeQueryTask supportedModeTask = new SupportedModeQueryTask(this);
          if (mParent.debugEnabled)
            Log.i(mParent.logTag, "SUPPORTED_MODE task for init");
          mParent.playerView.mSupportedModeTimer = new Timer();
          // Delay 0 and period 1000 send the query at once and then every second until that timer
          // is cancelled.
          mParent.playerView.mSupportedModeTimer.schedule(supportedModeTask, 0, 1000);
        }
        break;

      case 2:
        if (mParent.playerView.mSupportedFeatureTimer == null)
        {
          FeatureListQueryTask featureListTask = new FeatureListQueryTask(this);
          if (mParent.debugEnabled)
            Log.i(mParent.logTag, "FEATURE_LISTS_MODE task for init");
          mParent.playerView.mSupportedFeatureTimer = new Timer();
          // Same pattern as the supported-mode query, on its own PlayerView timer field.
          mParent.playerView.mSupportedFeatureTimer.schedule(featureListTask, 0, 1000);
        }
        break;
    }
    // Incremented after the switch, so the first tick runs case 0 and the third runs case 2.
    mStep++;
  }
}
//==============================================================================
