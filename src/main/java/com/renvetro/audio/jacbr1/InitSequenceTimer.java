package com.renvetro.audio.jacbr1;

import android.os.CountDownTimer;
import android.util.Log;

import java.util.Timer;

//==============================================================================
class InitSequenceTimer extends CountDownTimer
{
  /**
   * Owning MainControl whose player view receives the init commands.
   */
  final MainControl mParent;
  /**
   * Counts ticks. Steps 0 to 2 each do one init action, and later ticks only increment the count.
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
    // The current time is sent once the countdown ends. mStep returns to 0 so a restarted timer
    // runs all steps again.
    mParent.mPlayerView.sendCurrentTime();
    mStep = 0;
  }

//==============================================================================
  @Override
  public void onTick(long millisUntilFinished)
  {
    switch(mStep)
    {
      // CountDownTimer fires its first tick at start, so this play-mode request goes out
      // immediately. mIsMenuOpen is set only after the send.
      case 0:
        byte[] buffer = new byte[3];
        buffer[0] = mParent.mPlayerView.getPlayModeCode();
        buffer[1] = 0x03;
        buffer[2] = 0x00;
        mParent.mPlayerView.sendAudioBuffer(buffer);
        PlayerView.mIsMenuOpen = true;
        break;

      case 1:
        // The null check keeps a repeated step from starting a second Timer. The query repeats
        // every 1000 ms, starting at once, until that Timer is cancelled.
        if (mParent.mPlayerView.mSleepTimer == null)
        {
          SupportedModeQueryTask supported_mode_task = new SupportedModeQueryTask(this);
          if (mParent.mDebugOn)
            Log.i(mParent.mLogTag, "SUPPORTED_MODE task for init");
          mParent.mPlayerView.mSleepTimer = new Timer();
          mParent.mPlayerView.mSleepTimer.schedule(supported_mode_task, 0, 1000);
        }
        break;

      case 2:
        // Same guard as step 1, applied to the feature-list query Timer.
        if (mParent.mPlayerView.mSupportedFeatureTimer == null)
        {
          FeatureListQueryTask feature_list_task = new FeatureListQueryTask(this);
          if (mParent.mDebugOn)
            Log.i(mParent.mLogTag, "FEATURE_LISTS_MODE task for init");
          mParent.mPlayerView.mSupportedFeatureTimer = new Timer();
          mParent.mPlayerView.mSupportedFeatureTimer.schedule(feature_list_task, 0, 1000);
        }
        break;
    }
    mStep++;
  }
}
//==============================================================================
