package com.renvetro.audio.jacbr1;

/**
 * Holds drawing and track slots. The thirteen static banks are shared by every instance, so a
 * write through any instance (as TimeoutTimer does with layout.dabFrequencyText) changes the one shared
 * value. All other fields belong to each instance.
 */
class PlayerSlots {
   /**
    * Static banks start null until assigned, so reading a member such as text before assignment
    * throws.
    */
   static  TrackInfo frequencyText;
   static  TrackInfo elapsedTimeText;
   static  TrackInfo eqText;
   static  TrackInfo smartDjText;
   static  TrackInfo presetText;
   static  TrackInfo recordTimeText;
   static  TrackInfo bankSeven;
   static  TrackInfo dabFrequencyText;
   static  TrackInfo bankNine;
   static  TrackInfo titleText;
   static  TrackInfo channelNameText;
   static  TrackInfo bankTwelve;
   static  TrackInfo bankThirteen;
   BitmapInfo playTitle;
   BitmapInfo pauseIcon;
   BitmapInfo tunerTitle;
   BitmapInfo mobileTitle;
   BitmapInfo alarmTitle;
   BitmapInfo settingTitle;
   BitmapInfo recordingIcon;
   BitmapInfo lowerLogo;
   TrackInfo connectOptionLabel;
   BitmapInfo presetChannelImage;
   BitmapInfo emptyLeftTopButton;
   BitmapInfo emptyRightTopButton;
   BitmapInfo tunerBar;
   BitmapInfo tunerPin;
   BitmapInfo frequencySymbol;
   BitmapInfo dabNoService;
   BitmapInfo upperLogo;

   TrackInfo levelText;
   TrackInfo mobileTimeText;
   TrackInfo noDeviceText;
   TrackInfo timerLabel;
   TrackInfo unitLabel;
   Bounds muteArea;

   BitmapInfo background;
   BitmapInfo infoBackground;
   BitmapInfo bottomBackground;
   BitmapInfo soundOffIcon;
   BitmapInfo soundOnIcon;
   BitmapInfo audioTitle;

   /**
    * Array lengths are fixed here and every element starts null. An index at or past the length,
    * such as 2 on mobileButton, throws.
    */
   BitmapInfo [] mobileButton = new BitmapInfo[2];
   BitmapInfo [] alarmButton = new BitmapInfo[3];
   BitmapInfo [] listButton = new BitmapInfo[2];
   BitmapInfo [] playButton = new BitmapInfo[2];
   BitmapInfo [] ipodPlayButton = new BitmapInfo[2];
   BitmapInfo [] pauseButton = new BitmapInfo[2];
   BitmapInfo [] prevButton = new BitmapInfo[2];
   BitmapInfo [] nextButton = new BitmapInfo[2];
   BitmapInfo [] settingButton = new BitmapInfo[2];
   BitmapInfo [] tunerButton = new BitmapInfo[3];
   BitmapInfo [] mediaButton = new BitmapInfo[2];
   BitmapInfo [] volumeUpButton = new BitmapInfo[2];
   BitmapInfo [] volumeDownButton = new BitmapInfo[2];
   BitmapInfo [] recButton = new BitmapInfo[3];
   /**
    * repeatShuffleButton and repeatShuffleButtonOn are the only six-entry arrays.
    */
   BitmapInfo [] repeatShuffleButton = new BitmapInfo[6];
   BitmapInfo [] repeatShuffleButtonOn = new BitmapInfo[6];
   BitmapInfo [] soundEffectButton = new BitmapInfo[2];

   /**
    * Two rows of two. smartDjButton below has three rows of two.
    */
   BitmapInfo [][] tunerModeButton = new BitmapInfo[2][2];

   BitmapInfo [] cdSourceButton = new BitmapInfo[2];
   BitmapInfo [] auxSourceButton = new BitmapInfo[2];
   BitmapInfo [] portableSourceButton = new BitmapInfo[2];
   BitmapInfo [] tapeSourceButton = new BitmapInfo[2];
   BitmapInfo [] usbSourceButton = new BitmapInfo[2];
   BitmapInfo [] sdSourceButton = new BitmapInfo[2];
   BitmapInfo [] ipodSourceButton = new BitmapInfo[2];
   BitmapInfo [] airplaySourceButton = new BitmapInfo[2];
   BitmapInfo [] dmrSourceButton = new BitmapInfo[2];
   BitmapInfo [] noConnectSourceButton = new BitmapInfo[2];
   BitmapInfo [][] smartDjButton = new BitmapInfo[3][2];
   BitmapInfo [] fmModeButton = new BitmapInfo[2];
   BitmapInfo [] amModeButton = new BitmapInfo[2];
   BitmapInfo [] tunerPlayButton = new BitmapInfo[2];
   BitmapInfo [] dabModeButton = new BitmapInfo[2];
   BitmapInfo [] scanButton = new BitmapInfo[2];
   BitmapInfo [] tunerPrevButton = new BitmapInfo[2];
   BitmapInfo [] tunerNextButton = new BitmapInfo[2];
   BitmapInfo [] presetNextButton = new BitmapInfo[2];
   BitmapInfo [] presetPrevButton = new BitmapInfo[2];
}
