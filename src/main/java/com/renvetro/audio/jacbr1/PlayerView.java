package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Custom view that holds the player and alarm state. Most of that state is in static fields, so it
 * is shared by every instance and outlives any one view.
 */
public class PlayerView extends View implements UiStrings {
	static String copyProgressText;
	/** True while the copy-progress dialog shows. */
	static boolean copyDialogShowing;
	static int devicePlayState;
	static int mobilePlayState;
	static boolean alarmFlag;
	static int alarmMode; // 0: play alarm, otherwise rec alarm
	static int alarmPlayOnHour;
	static int alarmPlayOnMinute;
	static int alarmPlayOffHour;
	static int alarmPlayOffMinute;
	static String alarmPlaySound;
	static int alarmRecOnHour;
	static int alarmRecOnMinute;
	static int alarmRecOffHour;
	static int alarmRecOffMinute;
	static String alarmRecSound;
	static int deviceLevel;
	static int timeDisplayMode;
	static int volumeLevelMax;
	static int alarmPlayEnabled;
	static int alarmRecEnabled;
	static int[] playedFlags;
	static boolean vibrationEnabled;
	static Random random;
	static int tuner_preset_index;
	static String previous_channel_name;
	static int savedVolume;
	static boolean bufferReady;
	static int frameCount;
	/**
	 * Screen code: 95 option, 96 radio, 97 device source, 98 phone playback, 99 settings. The same
	 * codes are used as master types in modeInit.
	 *
	 * Tab presses set 96 (tuner tab), 97 (USB tab), 98 (local tab), 99 (settings tab) and 95 (info
	 * tab). Only 96, 97 and 98 have buttons in ACTION_DOWN.
	 */
	static int activeSourceCode = 97;
	static boolean busy = false;
	static boolean connected = false;
	/**
	 * Created once when the class loads, so every instance uses the same player.
	 *
	 * One player is shared across all instances. Its position drives the phone-playback time text.
	 *
	 * One player is shared by every PlayerView, so each new track has to reset it before
	 * setDataSource; MediaPlayer takes a new source only from its idle state.
	 */
	static MediaPlayer mediaPlayer = new MediaPlayer();
	static boolean bMute = false;
	public static int dab_status = -1;
	static boolean playbackEnded = false;
	static boolean autoRandom = false;
	static int activeButton = -1;
	// チャンネルモード (1〜3)
	static int channelMode = -1;
	static int dabScanState = -1;
	static int auxSourceFlag = -1;
	static int mPowerBtnCount = 0;
	static boolean[] mediaSupported = new boolean[11];
	public static boolean radioSupported[] = new boolean[4];
	static boolean[] connectedDevices = new boolean[9];
	static boolean[] ledState = new boolean[4];
	static int alarmPlaySourceCode = 64;
	static int alarmRecSourceCode = 64;
	static int freq_resolution = 50; // KHz, default resolution
	// 録音モード状態
	static boolean recording = false;
	/** Stored as "Bluetooth Connection Type": 0 opens the socket by service record, else by channel. */
	static int connectionType;
	/** TimeoutTimer restores dabFrequencyText to currentLabel unless repeatEnabled. */
	static boolean repeatEnabled;
	static String currentLabel = "";
	static boolean currentModeRequested = false;
	/**
	 * Replaced by set_command_use.
	 */
	static String deviceName = PlayerView.noDeviceConnected[(int) PlayerView.sharedValues[1]];
	static String[] lineTexts = new String[10];
	static List fileListNames = new ArrayList<>();
	static List presetListNames = new ArrayList<>();
	static int fileListCount = 0;
	static int presetListCount = 0;
	static boolean muted = false;
	static boolean[][] buttonEnabled = new boolean[17][32];
	static boolean featureFlagA = false;
	static boolean featureFlagC = false;
	static boolean featureFlagD = false;
	static boolean sleepSupported = false;
	static boolean powerSupported = false;
	static int connectionState = 1;
	static boolean[] featureSupport = new boolean[6];
	static boolean[] itemChecked = new boolean[5];
	/**
	 * Must hold at least three entries before a playback command is built; index 2 gates playback.
	 */
	static int[] storageStates = new int[4];
	static boolean[] ledBlink = new boolean[4];
	static int deviceRepeatMode = 3;
	static int smartDjMode = 0;
	private static String appName = "www.app01.example";
	private static String countdown_model_1 = "www.app01.example";
	private static String countdown_model_2 = "www.app02.example";
	private static String device_model = "";
	static boolean bReOpen = false;
	static boolean isScanMode = false;
	static byte[] ringBuffer = new byte[65536];
	static byte[] sendBuffer = new byte[1024];
	static int decodeOffset = 0;
	static int writeOffset = 0;
	static int bufferCount = 0;
	static int bufferCapacity = 65536;
	static int sendLength = 0;
	static int sendPos = 0;
	static boolean item_ready = false;
	static boolean channel_item_ready = false;
	static boolean bBufferOverflow = false;

	int touchX;
	int touchY;
	int touchAction;
	int volumeUpPressed;
	int volumeDownPressed;
	int soundEffectPressed;
	int sourceListPressed;
	int recPressed;
	int mutePressed;
	int smartDjPressed;
	int tunerModePressed;
	int presetPrevPressed;
	int presetNextPressed;
	int tunerPlayPressed;
	int scanPressed;
	byte[] playAlarmFunctions;
	byte[] recAlarmFunctions;
	int settingsTabPressed;
	int disk_type;
	int scrollOffset;
	int pageIndex;
	/**
	 * Scale passed to scaleLayout: fitRatio, capped at 1 when upscaling is off.
	 */
	public double appliedScale;
	/**
	 * Smaller of the width and height ratios, before any cap.
	 */
	public double fitRatio;
	public int scrollWidth;
	public int aniHeight;
	String statusLine;
	Timer longTouchTimer;
	Timer volumeTimer;
	Timer presetTimer;
	Timer forwardTimer;
	Timer rewindTimer;
	Timer addFirstTimer;
	Timer addLastTimer;
	Timer scrollStepTimer;
	Timer scrollPauseTimer;
	Timer clockTimer;
	Timer modeQueryTimer;
	Timer mSupportedModeTimer;
	int countdownSeconds;
	Timer mSupportedFeatureTimer;
	CountDownTimer countdown;
	boolean longPressed;
	int countDownValue;
	/**
	 * Pixel offsets that centre the layout on the display. The value is 0 on an axis the layout
	 * fills.
	 */
	public int centerOffsetX;
	public int centerOffsetY;
	/**
	 * When this equals the mode of the tab pressed, only activeSourceCode changes and no serial command
	 * is sent.
	 */
	int lastSourceType = 97;
	boolean hideLabel = false;
	boolean fileListActive = false;
	boolean presetListOpen = false;
	int visibleChars = 0;
	boolean scrollFinished = false;
	/**
	 * Six entries, so deviceRepeatMode and localRepeatMode must stay in 0..5.
	 *
	 * One entry per repeat mode. deviceRepeatMode and localRepeatMode index it directly, so they
	 * must stay within 0..5.
	 */
	boolean[] repeatPressed = new boolean[6];
	boolean repeatOn = false;
	SettingsStore settings = new SettingsStore();
	String sleepMinutesText = "180";
	boolean sleepTimerOn = false;
	boolean alarmSetSent = false;
	boolean seekLocked = false;
	boolean tunerTabEnabled = false;
	int radioSourceCount = 0;
	int stereoMode = 1;
	boolean settingsTabEnabled = false;
	int currentFileIndex = -1;
	/**
	 * Keeps the last needle offset between frames. An FM text without a dot leaves it unchanged.
	 */
	double needleOffset = 145.0;
	List fileIndices = new ArrayList<>();
	List presetNumbers = new ArrayList<>();
	/**
	 * Field initializers run after super(context), so getContext() already returns the
	 * constructor's context here.
	 *
	 * Field initializers run after the View constructor, so getContext() is available here.
	 * "audio" is the audio service name, and stream 3 is the music stream.
	 */
	AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
	int maxStreamVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	boolean hasIoError = false;
	boolean inPlaySound = false;
	boolean scrollStep = false;
	/**
	 * Also indexes featureSupport while connected, so it must stay within both arrays.
	 */
	int localRepeatMode = 3;
	/** Played flags counted in one shuffle pass (PlaybackCompletionListener). */
	int playedCount;
	/** The last list entry AddFirstSongTask / AddLastSongTask posted. */
	Object lastPostedEntry;
	boolean debugEnabled = false;
	String logTag = "MCS_LOGIC";
	/**
	 * Per-view bounds. scaleLayout reads image sizes from this holder, so its images must be
	 * loaded before the first call.
	 */
	PlayerSlots layout = new PlayerSlots();
	/**
	 * Flag 1 is Paint.ANTI_ALIAS_FLAG. These paints get their size, color and typeface only in
	 * scaleLayout, so until it runs they draw with Paint defaults.
	 */
	Paint recordingPaint = new Paint(1);
	Paint paintText = new Paint(1);
	Paint textPaint = new Paint(1);
	Paint levelPaint = new Paint(1);
	Paint timePaint = new Paint(1);
	Paint radioPaint = new Paint(1);
	Paint presetPaint = new Paint(1);
	/**
	 * Flags 33 are anti-alias plus fake-bold text.
	 *
	 * Flag 33 is ANTI_ALIAS_FLAG (1) plus FAKE_BOLD_TEXT_FLAG (32), so this paint renders
	 * synthetic bold text whatever its name says.
	 */
	Paint modePaint = new Paint(33);
	/**
	 * Same flags as the paint above: anti-aliased with fake bold.
	 */
	Paint boldTitlePaint = new Paint(33);
	Paint unitPaint = new Paint(1);
	/**
	 * scaleLayout sets only alpha 0 and the typeface on this paint, so anything drawn with it is
	 * invisible and its size stays at the Paint default.
	 */
	Paint accentPaint = new Paint(1);
	/**
	 * Flags 3 are anti-alias plus bitmap filtering. Passing this paint draws a sprite in its
	 * disabled look.
	 *
	 * Flag 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, so bitmaps drawn with this paint are
	 * filtered when scaled.
	 */
	Paint disabledPaint = new Paint(3);
	String appVersion = "1.0";
	Handler uiHandler;
	Canvas canvas;
	Context mContext;
	Resources res;
	int mScreenBufferWidth;
	int mScreenBufferHeight;
	/**
	 * Only the value 1 selects the portrait branch of scaleLayout. Every other value, including
	 * the default 0, gets the landscape layout.
	 */
	int orientation;	// 1 portrait, 2 landscape
	WatchBufferThread watchBuffer;
	MediaLibrary mDB;
	/**
	 * Applied to every text paint on each scaleLayout call. A null value leaves those paints with
	 * the default typeface.
	 */
	Typeface typeface;
	Vibrator vibrator;
	double scaleX;
	double scaleY;
	int alarmPlayVolume;
	int alarmRecVolume;
	int localTabPressed;
	int tunerTabPressed;
	int usbTabPressed;
	int infoTabPressed;
	int playPressed;
	int nextPressed;
	int prevPressed;
	int listPressed;
	int selectedItem;
	boolean btPlayPending;
	boolean shuffleOn; // player random mode
	/**
	 * Shared loop counter. drawScreen and drawScrollingText both reset it before use, so neither
	 * relies on its earlier value.
	 *
	 * loopI and loopJ are fields used as loop counters by scaleLayout, not locals. After any call
	 * both are left at 2. Code that touches them while a call is running disturbs its loops.
	 *
	 * This is a field, not a local, so after either repeat/shuffle loop in loadBitmaps() it holds
	 * the length of the last array walked. Any other code reading it sees that value.
	 */
	int loopI;
	int loopJ;

	@SuppressWarnings("deprecation")
	public PlayerView(Context context, Handler handler) {
		super(context);
		uiHandler = handler;
		canvas = null;
		mContext = context;
		res = context.getResources();

		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			if (debugEnabled) Log.w(logTag, "VersionName Error");
			appVersion = "Unidentified";
		}

		DisplayMetrics dm = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenBufferWidth = dm.widthPixels;
		mScreenBufferHeight = dm.heightPixels;
		int dpi = dm.densityDpi;
		// Portrait is 1 and landscape is 2. A square screen counts as portrait because the test is
		// >=.
		if (dm.heightPixels >= dm.widthPixels)
		{
			orientation = 1;
		}
		else
		{
			orientation = 2;
		}
		connected = false;
		// Static state is reset here because static fields keep their values from any earlier
		// instance.
		initParams();
		resetTexts();
		loadBitmaps();

		watchBuffer = new WatchBufferThread(this);
		bufferReady = true;

		random = new Random();

		mDB = new MediaLibrary(context);

		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/droidsans.ttf");

		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		// This block only logs, and only when debugEnabled is true. It never changes any state.
		if (dpi == 120) {
			if (debugEnabled) {
				Log.i(logTag, "Device Dpi: " + dpi + ", => LDPI Device");
			} else if (dpi == 160) {
				if (debugEnabled) {
					Log.i(logTag, "Device Dpi: " + dpi + ", => MDPI Device");
				} else if (dpi == 240) {
					if (debugEnabled) {
						Log.i(logTag, "Device Dpi: " + dpi + ", => HDPI Device");
					} else if (dpi == 320 && debugEnabled) {
						Log.i(logTag, "Device Dpi: " + dpi + ", => XHDPI Device");
					}
				}
			}
		}

		scaleX = 1.0;
		scaleY = 1.0;

		savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (debugEnabled) Log.i(logTag, "Get Stream_music volume: " + savedVolume);

		// This value holds only until volume_level_max is read from settings further down.
		volumeLevelMax = 40;
		alarmMode = 		settings.getInt(mContext, "alarm_mode");

		alarmPlayOnHour =   settings.getInt(mContext, "alarm_play_on_hour");
		alarmPlayOnMinute = settings.getInt(mContext, "alarm_play_on_minute");
		alarmPlayOffHour =  settings.getInt(mContext, "alarm_play_off_hour");
		alarmPlayOffMinute= settings.getInt(mContext, "alarm_play_off_minute");

		alarmRecOnHour =    settings.getInt(mContext, "alarm_rec_on_hour");
		alarmRecOnMinute =  settings.getInt(mContext, "alarm_rec_on_minute");
		alarmRecOffHour =   settings.getInt(mContext, "alarm_rec_off_hour");
		alarmRecOffMinute = settings.getInt(mContext, "alarm_rec_off_minute");

		// If the start and end times are equal, the end is pushed back one minute and saved, so
		// they never match. For example, on 7:30 and off 7:30 becomes off 7:31, and 7:59 becomes
		// 8:00.
		if((alarmPlayOnHour == alarmPlayOffHour) && (alarmPlayOnMinute == alarmPlayOffMinute)) // for make sure start != end
		{
			alarmPlayOffMinute += 1;
			if (alarmPlayOffMinute == 60)
			{
				alarmPlayOffMinute = 0;
				alarmPlayOffHour = (alarmPlayOffHour + 1) % 24;
				settings.putInt(mContext, "alarm_play_off_hour", alarmPlayOffHour);
			}
			settings.putInt(mContext, "alarm_play_off_minute", alarmPlayOffMinute);
		}
		
		if((alarmRecOnHour == alarmRecOffHour) && (alarmRecOnMinute == alarmRecOffMinute)) // for make sure start != end
		{
			alarmRecOffMinute += 1;
			if (alarmRecOffMinute == 60)
			{
				alarmRecOffMinute = 0;
				alarmRecOffHour = (alarmRecOffHour + 1) % 24;
				settings.putInt(mContext, "alarm_rec_off_hour", alarmRecOffHour);
			}
			settings.putInt(mContext, "alarm_rec_off_minute", alarmRecOffMinute);
		}


		alarmPlaySound =      settings.getString(mContext, "alarm_item_play_sound");
		alarmRecSound =       settings.getString(mContext, "alarm_item_rec_sound");

		// A missing setting falls back to "USB", so the equals chain below never runs on null.
		if(alarmPlaySound == null)
		{
			alarmPlaySound = "USB";
		}

		if(alarmPlaySound.equals("CD"))
		{
			alarmPlaySourceCode = 16;
		}
		else if(alarmPlaySound.equals("AUDIO IN"))
		{
			alarmPlaySourceCode = 80;
		}
		else if(alarmPlaySound.equals("AUX2"))
		{
			alarmPlaySourceCode = 81;
		}
		else if(alarmPlaySound.equals("PORTABLE"))
		{
			alarmPlaySourceCode = 96;
		}
		else if(alarmPlaySound.equals("iPod"))
		{
			alarmPlaySourceCode = 32;
		}
		else if(alarmPlaySound.equals("TAPE"))
		{
			alarmPlaySourceCode = 112;
		}
		else if(alarmPlaySound.equals("USB1"))
		{
			alarmPlaySourceCode = 64;
		}
		else if(alarmPlaySound.equals("USB2"))
		{
			alarmPlaySourceCode = 65;
		}
		else if(alarmPlaySound.equals("SD"))
		{
			alarmPlaySourceCode = 48;
		}
		else if(alarmPlaySound.equals("TUNER"))
		{
			alarmPlaySourceCode = -128;
		}
		else if(alarmPlaySound.equals("FM"))
		{
			alarmPlaySourceCode = -127;
		}
		else if(alarmPlaySound.equals("DAB"))
		{
			alarmPlaySourceCode = -125;
		}
		else if(alarmPlaySound.equals("USB"))
		{
			// "USB" prefers connectedDevices[1] (code 64), then [2] (code 65). If neither is
			// connected, the code keeps whatever value it already holds, which starts at 64.
			if(connectedDevices[1]) // usb1
			{
				alarmPlaySourceCode = 64;
			}
			else if(connectedDevices[2]) // usb2
			{
				alarmPlaySourceCode = 65;
			}
		}
		else if(alarmPlaySound.equals("AUX"))
		{
			// "AUX" prefers connectedDevices[5] (code 80), then [6] (code 81). If neither is
			// connected, the code keeps its current value.
			if(connectedDevices[5]) // audioIn
			{
				alarmPlaySourceCode = 80;
			}
			else if(connectedDevices[6]) // aux2
			{
				alarmPlaySourceCode = 81;
			}
		}
		else
		{
			// BEEP keeps the current code
			alarmPlaySound.equals("BEEP");
		}

		// A missing record source falls back to "FM", which maps to code -127.
		if(alarmRecSound == null) // for avoid null
		{
			alarmRecSound = "FM";
		}

		if(alarmRecSound.equals("CD"))
		{
			alarmRecSourceCode = 16;
		}
		else if(alarmRecSound.equals("AUDIO IN"))
		{
			alarmRecSourceCode = 80;
		}
		else if(alarmRecSound.equals("AUX2"))
		{
			alarmRecSourceCode = 81;
		}
		else if(alarmRecSound.equals("PORTABLE"))
		{
			alarmRecSourceCode = 96;
		}
		else if(alarmRecSound.equals("iPod"))
		{
			alarmRecSourceCode = 32;
		}
		else if(alarmRecSound.equals("TAPE"))
		{
			alarmRecSourceCode = 112;
		}
		else if(alarmRecSound.equals("USB1"))
		{
			alarmRecSourceCode = 64;
		}
		else if(alarmRecSound.equals("USB2"))
		{
			alarmRecSourceCode = 65;
		}
		else if(alarmRecSound.equals("SD"))
		{
			alarmRecSourceCode = 48;
		}
		else if(alarmRecSound.equals("TUNER"))
		{
			alarmRecSourceCode = -128;
		}
		else if(alarmRecSound.equals("FM"))
		{
			alarmRecSourceCode = -127;
		}
		else if(alarmRecSound.equals("DAB"))
		{
			alarmRecSourceCode = -125;
		}
		else if(alarmRecSound.equals("USB"))
		{
			if(connectedDevices[1]) // usb1
			{
				alarmRecSourceCode = 64;
			}
			else if(connectedDevices[2]) // usb2
			{
				alarmRecSourceCode = 65;
			}
		}
		else if(alarmRecSound.equals("AUX"))
		{
			if(connectedDevices[5]) // audioIn
			{
				alarmRecSourceCode = 80;
			}
			else if(connectedDevices[6]) // aux2
			{
				alarmRecSourceCode = 81;
			}
		}
		else
		{
			// BEEP keeps the current code
			alarmRecSound.equals("BEEP");
		}

		alarmPlayVolume =    settings.getInt(mContext, "alarm_play_volume");
		alarmRecVolume =     settings.getInt(mContext, "alarm_rec_volume");
		// This overwrites the 40 set earlier with the stored value.
		volumeLevelMax = settings.getInt(mContext, "volume_level_max");

		calculateLayout(1);
		localTabPressed=0;
		tunerTabPressed=0;
		usbTabPressed=0;
		infoTabPressed=0;
		playPressed=0;
		nextPressed=0;
		prevPressed=0;
		listPressed=0;
		selectedItem=-1;
		mobilePlayState = 0;
		devicePlayState = 0;

		btPlayPending=false;
		shuffleOn = false;
		repeatOn = false;
		// Writes back the music volume read at construction. Flag 0 means no system volume UI is
		// shown.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);

        mDB.loadTracks();
        mDB.buildUniqueAlbums();
        mDB.buildUniqueArtists();

        // The array is sized from MediaLibrary.trackCount as it stands after the three loads
        // above. It holds one slot per track.
        playedFlags = new int[MediaLibrary.trackCount];
        loopI = 0;
        // These arrays are static, so they are cleared on every construction rather than relying
        // on their initial values.
        while (loopI < buttonEnabled.length)
        {
            loopJ = 0;
            while (loopJ < buttonEnabled[0].length)
            {
                buttonEnabled[loopI][loopJ] = false;
                loopJ++;
            }
            loopI++;
        }
        loopI = 0;
        while (loopI < featureSupport.length)
        {
            featureSupport[loopI] = false;
            loopI++;
        }
        loopI = 0;
        while (loopI < itemChecked.length)
        {
            itemChecked[loopI] = false;
            loopI++;
        }
        loopI = 0;
        while (loopI < repeatPressed.length)
        {
            repeatPressed[loopI] = false;
            loopI++;
        }

        // A Thread can be started only once. A terminated worker is replaced by a new instance,
        // and one in TIMED_WAITING is left alone. watchBuffer was created just above, so the else
        // branch normally sees a NEW thread.
        if (watchBuffer.getState() == Thread.State.TERMINATED) 
        {
            watchBuffer = new WatchBufferThread(this);
            watchBuffer.setRunning(true);
            watchBuffer.start();
        } 
        else if(watchBuffer.getState() == Thread.State.TIMED_WAITING) 
        {
        	if(debugEnabled) Log.w(logTag, "temp print, watchThread is TIMED_WAITING.");
        } 
        else 
        {
            watchBuffer.setRunning(true);
            watchBuffer.start();
        }
	}

	/**
	 * Copies bytes from startPos to the end and decodes them with the charset named "unicode".
	 * startPos must be between 0 and bytes.length; startPos equal to bytes.length gives an empty
	 * input. For example, 10 bytes with startPos 2 decodes 8 bytes.
	 */
	public static String decodeUnicodeFrom(byte[] bytes, int startPos)
	{
		byte[] data = new byte[bytes.length - startPos];

		for(int i = 0; i < bytes.length - startPos; i++)
		{
			data[i] = bytes[i + startPos];
		}

		String displayName = "";
		try
		{
			displayName = new String(data, "unicode");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			displayName = "";
		}
		return displayName;
	}

	/*
	 * Custom view that paints the whole control screen for the active source and keeps the display
	 * state. Static fields are shared by every instance, so one change affects all views.
	 */
	/**
	 * Paints back to front: black fill, base layers, the screen for activeSourceCode, then the
	 * shared icons and navigation buttons. Later sprites cover earlier ones, so reordering changes
	 * what is visible.
	 */
	private void drawScreen(Canvas canvas) {

		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		canvas.drawRect(new Rect(0, 0, mScreenBufferWidth, mScreenBufferHeight), paint);

		drawSprite(layout.background, null);
		drawSprite(layout.infoBackground, null);

		if (orientation == 1) {
			drawSprite(layout.bottomBackground, null);
		}

		if (!connected) {
			canvas.drawText(layout.noDeviceText.text, layout.noDeviceText.x, layout.noDeviceText.y, paintText);
		}

		switch (activeSourceCode) {

			case 95: {
				drawSprite(layout.settingTitle, null);
				canvas.drawText("Connect & Option", layout.connectOptionLabel.x, layout.connectOptionLabel.y, textPaint);

				// modePaint keeps whatever alpha the last radio, source or phone frame set, either
				// 255 or 100.
				if (connected && connectionState == 1) {
					canvas.drawText(PlayerSlots.eqText.text, PlayerSlots.eqText.x, PlayerSlots.eqText.y,
							modePaint);
				}

				break;
			}

			case 96: {

				drawSprite(layout.tunerTitle, null);

				if (connected && connectionState == 1) {

					if (isItemEnabled(2)) {
						drawSprite(layout.soundEffectButton[soundEffectPressed], null);
						// modePaint is shared, so its alpha is set again on every draw: 255 is
						// full, 100 is dimmed.
						modePaint.setAlpha(255);
						canvas.drawText(PlayerSlots.eqText.text, PlayerSlots.eqText.x, PlayerSlots.eqText.y,
								modePaint);
					} else {
						drawSprite(layout.soundEffectButton[soundEffectPressed], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(PlayerSlots.eqText.text, PlayerSlots.eqText.x, PlayerSlots.eqText.y,
								modePaint);
					}
				} else {
					drawSprite(layout.soundEffectButton[soundEffectPressed], disabledPaint);
				}

				if (isItemEnabled(0) && connectionState == 1) {
					drawSprite(layout.volumeDownButton[volumeDownPressed], null);
					drawSprite(layout.volumeUpButton[volumeUpPressed], null);
				} else {
					drawSprite(layout.volumeDownButton[volumeDownPressed], disabledPaint);
					drawSprite(layout.volumeUpButton[volumeUpPressed], disabledPaint);
				}

				if (isItemEnabled(12) && connectionState == 1) {
					drawSprite(layout.tunerNextButton[nextPressed], null);
					drawSprite(layout.tunerPrevButton[prevPressed], null);
				} else {
					drawSprite(layout.tunerNextButton[nextPressed], disabledPaint);
					drawSprite(layout.tunerPrevButton[prevPressed], disabledPaint);
				}

				if (connected && connectionState == 1 && isItemEnabled(6)) {
					drawSprite(layout.recButton[1], null);
					drawSprite(layout.recButton[2], accentPaint);
				}

				if (connected && connectionState == 1) {

					drawSprite(layout.presetChannelImage, null);
					drawSprite(layout.presetPrevButton[presetPrevPressed], null);
					drawSprite(layout.presetNextButton[presetNextPressed], null);

				} else {
					drawSprite(layout.presetChannelImage, disabledPaint);
					drawSprite(layout.presetPrevButton[presetPrevPressed], disabledPaint);
					drawSprite(layout.presetNextButton[presetNextPressed], disabledPaint);
				}

				switch (channelMode) {

					case 1: {

						if (connected && connectionState == 1) {

							if (radioSourceCount > 1) {
								drawSprite(layout.fmModeButton[sourceListPressed], null);
							} else {
								drawSprite(layout.fmModeButton[sourceListPressed], disabledPaint);
							}

							drawSprite(layout.emptyLeftTopButton, null);
							// stereoMode is 1-based, so it must be at least 1 here.
							drawSprite(layout.tunerModeButton[stereoMode - 1][tunerModePressed], null);

						} else {
							drawSprite(layout.fmModeButton[sourceListPressed], disabledPaint);
							drawSprite(layout.emptyLeftTopButton, disabledPaint);
							drawSprite(layout.tunerModeButton[stereoMode - 1][tunerModePressed], disabledPaint);
						}

						drawSprite(layout.frequencySymbol, null);

						// An empty text puts the needle at 147.5, the same spot that "87.5" maps
						// to: (87.5 - 65) * 6.5556 = 147.5.
						if (PlayerSlots.frequencyText.text.equals("")) {
							needleOffset = 147.5;
						} else if (PlayerSlots.frequencyText.text.contains(".")) {
							// Maps the FM frequency (from 65 MHz) onto the needle offset
							String[] parts = PlayerSlots.frequencyText.text.split("\\.");
							// parseInt throws if either side of the dot is not a plain integer.
							float whole = Integer.parseInt(parts[0]);
							float divideBy = 1.0F;
							loopI = 0;

							// divideBy becomes 10 to the power of the fraction's digit count. For
							// example, "5" gives 10 and "25" gives 100.
							while (loopI < parts[1].length()) {
								divideBy *= 10.0F;
								loopI++;
							}

							// Example: "98.1" gives 0.1 + 98 - 65 = 33.1, times 6.5556, which is
							// about 217.0.
							needleOffset = 6.555555555555555 * (Integer.parseInt(parts[1]) / divideBy + whole - 65.0F);
						}

						if (connectionState != 0) {

							// The needle offset is scaled to screen pixels by appliedScale.
							drawSpriteAt(layout.tunerPin, (int) (needleOffset * appliedScale), 0, null);
							canvas.drawText("FM " + PlayerSlots.frequencyText.text, PlayerSlots.frequencyText.x,
									PlayerSlots.frequencyText.y, radioPaint);
							canvas.drawText("MHz", layout.tunerBar.left - (int) (6.0 * appliedScale),
									layout.unitLabel.y, unitPaint);

							if (!PlayerSlots.channelNameText.text.equals("")) {
								drawSprite(layout.tunerBar, null);
								canvas.drawText(PlayerSlots.channelNameText.text, PlayerSlots.channelNameText.x,
										PlayerSlots.channelNameText.y, radioPaint);
							}

						}

						break;
					}

					case 2: {

						if (connected && connectionState == 1) {

							if (radioSourceCount > 1) {
								drawSprite(layout.amModeButton[sourceListPressed], null);
							} else {
								drawSprite(layout.amModeButton[sourceListPressed], disabledPaint);
							}

							drawSprite(layout.emptyLeftTopButton, null);

						} else {
							drawSprite(layout.amModeButton[sourceListPressed], disabledPaint);
							drawSprite(layout.emptyLeftTopButton, disabledPaint);
						}

						drawSprite(layout.tunerModeButton[1][tunerModePressed], disabledPaint);
						drawSprite(layout.frequencySymbol, null);
						String freqText = PlayerSlots.frequencyText.text;

						// Maps the AM frequency (from 505 kHz) onto the needle offset
						if (freqText.length() >= 3) {
							// Example: "999" gives 0.236 * (999 - 505), which is about 116.6. A
							// text of three or more characters must be all digits or parseInt
							// throws.
							needleOffset = 0.236 * (Integer.parseInt(freqText) - 505.0F);
						} else {
							needleOffset = 147.5;
						}

						if (connected && connectionState == 1) {

							drawSpriteAt(layout.tunerPin, (int) (needleOffset * appliedScale), 0, null);
							canvas.drawText("AM " + PlayerSlots.frequencyText.text, PlayerSlots.frequencyText.x,
									PlayerSlots.frequencyText.y, radioPaint);
							canvas.drawText("kHz", layout.tunerBar.left - (int) (6.0 * appliedScale),
									layout.unitLabel.y, unitPaint);
						}

						break;
					}

					case 3: {

						if (connected && connectionState == 1) {

							if (radioSourceCount > 1) {
								drawSprite(layout.dabModeButton[sourceListPressed], null);
							} else {
								drawSprite(layout.dabModeButton[sourceListPressed], disabledPaint);
							}

							drawSprite(layout.scanButton[scanPressed], null);
							drawSprite(layout.tunerPlayButton[tunerPlayPressed], null);

						} else {
							drawSprite(layout.dabModeButton[sourceListPressed], disabledPaint);
							drawSprite(layout.scanButton[scanPressed], disabledPaint);
							drawSprite(layout.tunerPlayButton[tunerPlayPressed], disabledPaint);
						}

						if (dabScanState == 3 && connectionState == 1) {
							drawSprite(layout.dabNoService, null);
						}

						if (dabScanState == 0 && connectionState == 1) {
							canvas.drawText("DAB Scanning...", PlayerSlots.bankThirteen.x, PlayerSlots.bankThirteen.y,
									textPaint);
						} else {
							canvas.drawText("DAB " + PlayerSlots.bankSeven.text, PlayerSlots.bankThirteen.x,
									PlayerSlots.bankThirteen.y, textPaint);
						}

						break;
					}

					default:
						if (debugEnabled) {
							Log.i(logTag, "Radio State Case - Default");
						}
						break;
				}

				if (recording && connectionState == 1) {
					drawSprite(layout.recordingIcon, null);
					canvas.drawText("Recording... | " + PlayerSlots.recordTimeText.text, PlayerSlots.recordTimeText.x,
							PlayerSlots.recordTimeText.y, recordingPaint);
				}

				if (!PlayerSlots.presetText.text.equals("") && connectionState == 1) {
					canvas.drawText("PRESET CH " + PlayerSlots.presetText.text, PlayerSlots.presetText.x,
							PlayerSlots.presetText.y, presetPaint);
				}

				break;
			}

			case 97: {

				drawSprite(layout.audioTitle, null);

				if (isItemEnabled(15) && connectionState == 1) {
					drawSprite(layout.listButton[listPressed], null);
				} else {
					drawSprite(layout.listButton[listPressed], disabledPaint);
				}

				if (isItemEnabled(12) && connectionState == 1) {
					drawSprite(layout.nextButton[nextPressed], null);
					drawSprite(layout.prevButton[prevPressed], null);

					// Buttons 3, 9 and 10 always show the alternate play sprite, whatever
					// devicePlayState is.
					if (activeButton != 3 && activeButton != 9 && activeButton != 10) {
						if (devicePlayState == 2) {
							drawSprite(layout.pauseButton[playPressed], null);
						} else {
							drawSprite(layout.playButton[playPressed], null);
						}
					} else {
						drawSprite(layout.ipodPlayButton[playPressed], null);
					}

				} else {
					drawSprite(layout.nextButton[nextPressed], disabledPaint);
					drawSprite(layout.prevButton[prevPressed], disabledPaint);

					if (activeButton != 3 && activeButton != 9 && activeButton != 10) {
						if (devicePlayState == 2) {
							drawSprite(layout.pauseButton[playPressed], disabledPaint);
						} else {
							drawSprite(layout.playButton[playPressed], disabledPaint);
						}
					} else {
						drawSprite(layout.ipodPlayButton[playPressed], disabledPaint);
					}
				}

				if (connected && connectionState == 1 && (isItemEnabled(6) || isItemEnabled(5))) {
					drawSprite(layout.recButton[1], null);
					drawSprite(layout.recButton[2], accentPaint);
				}

				// && binds tighter than ||. The toggle is active either when the feature is
				// supported, nothing is busy and the button is not 3, 9 or 10, or when the button
				// is 3, 9 or 10 and channel 18 is on.
				if (connectionState == 1 && featureSupport[deviceRepeatMode] && !busy && activeButton != 3
						&& activeButton != 9 && activeButton != 10
						|| connectionState == 1 && isItemEnabled(18)
								&& (activeButton == 3 || activeButton == 9 || activeButton == 10)) {
					if (repeatPressed[deviceRepeatMode]) {
						drawSprite(layout.repeatShuffleButtonOn[deviceRepeatMode], null);
					} else {
						drawSprite(layout.repeatShuffleButton[deviceRepeatMode], null);
					}
				} else if (repeatPressed[deviceRepeatMode]) {
					drawSprite(layout.repeatShuffleButtonOn[deviceRepeatMode], disabledPaint);
				} else {
					drawSprite(layout.repeatShuffleButton[deviceRepeatMode], disabledPaint);
				}

				if (isItemEnabled(0) && connectionState == 1) {
					drawSprite(layout.volumeDownButton[volumeDownPressed], null);
					drawSprite(layout.volumeUpButton[volumeUpPressed], null);
				} else {
					drawSprite(layout.volumeDownButton[volumeDownPressed], disabledPaint);
					drawSprite(layout.volumeUpButton[volumeUpPressed], disabledPaint);
				}

				if (isItemEnabled(19) && connectionState == 1) {
					// smartDjMode and smartDjPressed pick the row and the column of the smart DJ icon.
					drawSprite(layout.smartDjButton[smartDjMode][smartDjPressed], null);
				}

				if (connected && connectionState == 1) {

					if (isItemEnabled(2)) {
						drawSprite(layout.soundEffectButton[soundEffectPressed], null);
						modePaint.setAlpha(255);
						canvas.drawText(PlayerSlots.eqText.text, PlayerSlots.eqText.x, PlayerSlots.eqText.y,
								modePaint);
					} else {
						drawSprite(layout.soundEffectButton[soundEffectPressed], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(PlayerSlots.eqText.text, PlayerSlots.eqText.x, PlayerSlots.eqText.y,
								modePaint);
					}

				} else {
					drawSprite(layout.soundEffectButton[soundEffectPressed], disabledPaint);
				}

				if (connected && connectionState == 1) {

					switch (activeButton) {

						case 0:
							drawSprite(layout.cdSourceButton[sourceListPressed], null);
							break;
						case 1:
						case 2:
							drawSprite(layout.usbSourceButton[sourceListPressed], null);
							break;
						case 3:
							drawSprite(layout.ipodSourceButton[sourceListPressed], null);
							break;
						case 4:
							drawSprite(layout.portableSourceButton[sourceListPressed], null);
							break;
						case 5:
						case 6:
							drawSprite(layout.auxSourceButton[sourceListPressed], null);
							break;
						case 7:
							drawSprite(layout.tapeSourceButton[sourceListPressed], null);
							break;
						case 8:
							drawSprite(layout.sdSourceButton[sourceListPressed], null);
							break;
						case 9:
							drawSprite(layout.airplaySourceButton[sourceListPressed], null);
							break;
						case 10:
							drawSprite(layout.dmrSourceButton[sourceListPressed], null);
							break;
						default:
							break;
					}

				} else {
					// Whatever activeButton is, a disconnected device shows the single disabled
					// source button.
					drawSprite(layout.noConnectSourceButton[sourceListPressed], disabledPaint);
				}

				if (debugEnabled && PlayerSlots.titleText == null) {
					Log.i(logTag, "ImS.ID3_TAG: " + PlayerSlots.titleText);
				}

				if (debugEnabled && PlayerSlots.titleText.text == null) {
					Log.i(logTag, "ImS.ID3_TAG.text: " + PlayerSlots.titleText.text);
				}

				drawScrollingText(PlayerSlots.titleText.text, PlayerSlots.titleText.x, PlayerSlots.titleText.y,
						scrollWidth);

				// No play or pause icon or time is shown while recording or idle (state 0), or for
				// buttons 3 to 7.
				if (connectionState == 1 && activeButton != 3 && activeButton != 4 && activeButton != 5
						&& activeButton != 6 && activeButton != 7 && devicePlayState != 0 && !recording) {

					if (devicePlayState == 1) {
						drawSprite(layout.pauseIcon, null);
					} else {
						drawSprite(layout.playTitle, null);
					}

					if (!hideLabel && !recording) {
						canvas.drawText(PlayerSlots.elapsedTimeText.text, PlayerSlots.elapsedTimeText.x, PlayerSlots.elapsedTimeText.y,
								timePaint);
					}
				}

				if (recording && connectionState == 1) {
					drawSprite(layout.recordingIcon, null);
					canvas.drawText("Recording... | " + PlayerSlots.recordTimeText.text, PlayerSlots.recordTimeText.x,
							PlayerSlots.recordTimeText.y, recordingPaint);
				}

				break;
			}

			case 98: {

				drawSprite(layout.mobileTitle, null);

				// With no connection, the phone controls stay fully enabled. They are dimmed only
				// when connected but button 12 is off or the state is not 1.
				if (connected && connectionState == 1 && buttonEnabled[0][12] || !connected) {
					drawSprite(layout.listButton[listPressed], null);
					drawSprite(layout.nextButton[nextPressed], null);
					drawSprite(layout.prevButton[prevPressed], null);

					if (mobilePlayState == 2) {
						drawSprite(layout.pauseButton[playPressed], null);
					} else {
						drawSprite(layout.playButton[playPressed], null);
					}
				} else {
					drawSprite(layout.listButton[listPressed], disabledPaint);
					drawSprite(layout.nextButton[nextPressed], disabledPaint);
					drawSprite(layout.prevButton[prevPressed], disabledPaint);

					if (mobilePlayState == 2) {
						drawSprite(layout.pauseButton[playPressed], disabledPaint);
					} else {
						drawSprite(layout.playButton[playPressed], disabledPaint);
					}
				}

				if (connected && connectionState == 1 || !connected) {
					if (repeatPressed[localRepeatMode]) {
						drawSprite(layout.repeatShuffleButtonOn[localRepeatMode], null);
					} else {
						drawSprite(layout.repeatShuffleButton[localRepeatMode], null);
					}
				} else if (repeatPressed[localRepeatMode]) {
					drawSprite(layout.repeatShuffleButtonOn[localRepeatMode], disabledPaint);
				} else {
					drawSprite(layout.repeatShuffleButton[localRepeatMode], disabledPaint);
				}

				if (connected && connectionState == 1 && buttonEnabled[0][6]) {
					drawSprite(layout.recButton[0], null);
				}

				if (connected && connectionState == 1) {

					if (buttonEnabled[0][2]) {
						modePaint.setAlpha(255);
						drawSprite(layout.soundEffectButton[soundEffectPressed], null);
						canvas.drawText(PlayerSlots.eqText.text, PlayerSlots.eqText.x, PlayerSlots.eqText.y,
								modePaint);
					} else {
						drawSprite(layout.soundEffectButton[soundEffectPressed], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(PlayerSlots.eqText.text, PlayerSlots.eqText.x, PlayerSlots.eqText.y,
								modePaint);
					}

					drawSprite(layout.emptyRightTopButton, null);

				} else {
					drawSprite(layout.soundEffectButton[soundEffectPressed], disabledPaint);
					drawSprite(layout.emptyRightTopButton, disabledPaint);
				}

				if (connected && connectionState == 1 && buttonEnabled[0][0]) {
					drawSprite(layout.volumeDownButton[volumeDownPressed], null);
					drawSprite(layout.volumeUpButton[volumeUpPressed], null);
				} else {
					drawSprite(layout.volumeDownButton[volumeDownPressed], disabledPaint);
					drawSprite(layout.volumeUpButton[volumeUpPressed], disabledPaint);
				}

				if (!inPlaySound) {
					// Converts milliseconds to mm:ss. Example: 125000 ms gives 125 s, that is 2
					// min 5 s, shown as "02:05".
					int seconds = mediaPlayer.getCurrentPosition() / 1000;
					int minutes = seconds / 60;
					int secondsOfMinute = seconds % 60;
					String minuteText;

					if (minutes < 10) {
						minuteText = "0" + minutes;
					} else {
						minuteText = "" + minutes;
					}

					String secondText = secondsOfMinute < 10 ? "0" + secondsOfMinute : "" + secondsOfMinute;

					// Only the last two minute digits are kept. For example, 102 minutes shows as
					// "02".
					if (minuteText.length() > 2) {
						minuteText = minuteText.substring(minuteText.length() - 2, minuteText.length());
					}

					// While playbackEnded is set, every frame rewinds the player to 0 and shows
					// "00:00". stopRewind and stopFastForward clear it.
					if (playbackEnded) {
						mediaPlayer.seekTo(0);
						layout.mobileTimeText.text = "00:00";
					} else {
						layout.mobileTimeText.text = new StringBuilder(String.valueOf(minuteText)).append(":")
								.append(secondText).toString();
					}
				}

				if (mobilePlayState != 0) {

					if (!inPlaySound) {

						// List types other than 0, 2, 5 and 7 draw no title and leave emptyStrings
						// unchanged.
						switch (MediaLibrary.queueView) {

							case 0:
								drawScrollingText((String) MediaLibrary.titles.get(MediaLibrary.queuePosition),
										PlayerSlots.titleText.x, PlayerSlots.titleText.y, scrollWidth);
								// emptyStrings keeps the title and a second field: the artist, or
								// the album for type 7.
								emptyStrings[0] = (String) MediaLibrary.titles.get(MediaLibrary.queuePosition);
								emptyStrings[1] = (String) MediaLibrary.artists.get(MediaLibrary.queuePosition);
								break;
							case 2:
								drawScrollingText((String) MediaLibrary.queuedTitles.get(MediaLibrary.queuePosition),
										PlayerSlots.titleText.x, PlayerSlots.titleText.y, scrollWidth);
								emptyStrings[0] = (String) MediaLibrary.queuedTitles.get(MediaLibrary.queuePosition);
								emptyStrings[1] = (String) MediaLibrary.artists.get(MediaLibrary.paths.indexOf(MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition)));
								break;
							case 5:
								drawScrollingText(MediaLibrary.playingPlaylistTitle, PlayerSlots.titleText.x,
										PlayerSlots.titleText.y, scrollWidth);
								emptyStrings[0] = MediaLibrary.playingPlaylistTitle;
								emptyStrings[1] = MediaLibrary.currentArtist;
								break;
							case 7:
								drawScrollingText((String) MediaLibrary.queuedTitles.get(MediaLibrary.queuePosition),
										PlayerSlots.titleText.x, PlayerSlots.titleText.y, scrollWidth);
								emptyStrings[0] = (String) MediaLibrary.queuedTitles.get(MediaLibrary.queuePosition);
								emptyStrings[1] = (String) MediaLibrary.trackAlbums.get(MediaLibrary.paths.indexOf(MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition)));
								break;
							default:
								break;
						}
					}

				} else if (mobilePlayState == 0) {
					drawScrollingText("Welcome to JVC Audio Control BR1", PlayerSlots.titleText.x,
							PlayerSlots.titleText.y, scrollWidth);
				}

				if (btPlayPending) {

					if (mobilePlayState == 1) {
						drawSprite(layout.pauseIcon, null);
					} else if (mobilePlayState == 2) {
						drawSprite(layout.playTitle, null);
					}

					if (!hideLabel) {
						canvas.drawText(layout.mobileTimeText.text, layout.mobileTimeText.x, layout.mobileTimeText.y,
								timePaint);
					}
				}

				break;
			}

			case 99: {
				drawSprite(layout.alarmTitle, null);
				// sharedValues[1] is truncated to an int and must be a valid index into
				// timer.
				canvas.drawText(timer[(int) sharedValues[1]], layout.timerLabel.x, layout.timerLabel.y,
						textPaint);

				if (connected && connectionState == 1) {
					canvas.drawText(PlayerSlots.eqText.text, PlayerSlots.eqText.x, PlayerSlots.eqText.y,
							modePaint);
				}

				break;
			}

			default:
				break;
		}

		if (connected && connectionState == 1) {
			if (!muted) {
				drawSprite(layout.soundOnIcon, null);
			} else {
				drawSprite(layout.soundOffIcon, null);
			}
		}

		// When disconnected, the last device level stays on display.
		if (connected) {
			countdownSeconds = deviceLevel;
		}

		// Rewritten every frame, so the " " set by resetTexts shows only until the next draw.
		layout.levelText.text = "" + countdownSeconds;

		if (connected && connectionState == 1) {
			canvas.drawText(layout.levelText.text, layout.levelText.x, layout.levelText.y, levelPaint);
		}

		drawSprite(layout.mediaButton[usbTabPressed], null);

		// When connected with the page disabled, sprite index 2 is drawn whatever
		// tunerTabPressed is.
		if (!tunerTabEnabled && connected) {
			drawSprite(layout.tunerButton[2], null);
		} else {
			drawSprite(layout.tunerButton[tunerTabPressed], null);
		}

		drawSprite(layout.mobileButton[localTabPressed], null);

		if (!settingsTabEnabled && connected) {
			drawSprite(layout.alarmButton[2], null);
		} else {
			drawSprite(layout.alarmButton[settingsTabPressed], null);
		}

		drawSprite(layout.settingButton[infoTabPressed], null);
	}

	// Draws the text, scrolling it when it is wider than maxWidth
	private void drawScrollingText(String text, int x, int y, int maxWidth) {
		int visibleWidth = 0;
		int length = text.length();
		float[] widths = new float[length];
		int widthCount = textPaint.getTextWidths(text, 0, length, widths);
		loopI = 0;
		int totalWidth = 0;

		while (loopI < widthCount) {
			totalWidth = (int) (totalWidth + widths[loopI]);
			loopI++;
		}

		// Text narrower than maxWidth is drawn whole and never scrolls. Empty text always lands
		// here when maxWidth is positive.
		if (totalWidth < maxWidth) {
			canvas.drawText(text, x, y, textPaint);
		} else {

			if (!scrollFinished) {
				startTimer(TIMER_SCROLL_STEP);

				// Each step moves the window one character. Once the offset reaches the text
				// length, it wraps to 0.
				if (scrollStep) {
					if (scrollOffset < text.length()) {
						scrollOffset++;
					} else {
						scrollOffset = 0;
					}

					scrollStep = false;
				}

				// Counts how many characters from scrollOffset fit strictly inside maxWidth.
				visibleChars = 0;
				loopI = scrollOffset;

				while (loopI < widthCount && visibleWidth + widths[loopI] < maxWidth) {
					visibleWidth = (int) (visibleWidth + widths[loopI]);
					visibleChars++;
					loopI++;
				}

				// One full pass is done once the offset wraps back to the start
				if (scrollOffset == 0) {
					// While scrollFinished stays true, the offset and window stay frozen, so the
					// same slice is redrawn until something resets the flag.
					scrollFinished = true;
					stopTimer(TIMER_SCROLL_STEP);
					startTimer(TIMER_SCROLL_PAUSE);
				}
			}

			// Keeps the end index within the text so substring cannot overrun.
			if (visibleChars + scrollOffset < text.length()) {
				canvas.drawText(text.substring(scrollOffset, visibleChars + scrollOffset), x, y, textPaint);
			} else {
				canvas.drawText(text.substring(scrollOffset, text.length()), x, y, textPaint);
			}
		}
	}

	/**
	 * random must be set before the first call. Random.nextInt throws IllegalArgumentException for
	 * a bound of zero or less.
	 */
	public static int randomInt(int bound) {
		return random.nextInt(bound);
	}

	/**
	 * Switches to the screen for masterType. State is reset only when the source, or its sub type,
	 * actually changes. lastSourceType is always updated, and a redraw is always posted.
	 */
	private void modeInit(int masterType, int subType) {

		if (debugEnabled) {
			Log.i(logTag, "Mode_Init() is Called, master_type=" + masterType + " ,sub_type=" + subType);
		}

		switch (masterType) {

			case 96:
				// For the radio, the sub type is compared with channelMode.
				if (activeSourceCode != 96 || subType != channelMode) {
					mediaPlayer.pause();
					stopTimer(TIMER_CURRENT);
					activeSourceCode = 96;
					PlayerSlots.bankNine.text = "";
					resetTexts();
				}

				lastSourceType = 96;
				break;

			case 97:
				// For the device source, the sub type is compared with activeButton.
				if (activeSourceCode != 97 || subType != activeButton) {

					// Phone playback is paused before the device source takes over, and is marked
					// paused (1), not stopped.
					if (mobilePlayState == 2) {
						mediaPlayer.pause();
						mobilePlayState = 1;
					}

					activeSourceCode = 97;
					stopTimer(TIMER_CURRENT);
					scrollOffset = 0;
					scrollFinished = false;
					scrollStep = false;
					stopTimer(TIMER_SCROLL_STEP);
					stopTimer(TIMER_SCROLL_PAUSE);
					currentFileIndex = -1;
					devicePlayState = 0;
					resetTexts();
					Message message = uiHandler.obtainMessage(32);
					uiHandler.sendMessage(message);
				}

				lastSourceType = 97;
				break;

			case 98:
				if (activeSourceCode != 98) {
					scrollOffset = 0;
					scrollFinished = false;
					scrollStep = false;
					stopTimer(TIMER_SCROLL_STEP);
					stopTimer(TIMER_SCROLL_PAUSE);

					if (debugEnabled) {
						Log.i(logTag, "mobile_play_state=" + mobilePlayState + ", state=" + activeSourceCode
								+ ", Time_on=" + btPlayPending);
					}

					if (mobilePlayState != 2 || activeSourceCode != 95) {

						// With a time display on, the track is kept as paused. Otherwise the phone
						// state goes to idle (0) and the texts are cleared.
						if (btPlayPending) {
							Message message = uiHandler.obtainMessage(31);
							uiHandler.sendMessage(message);
							mobilePlayState = 1;
						} else {
							mobilePlayState = 0;
							resetTexts();
							Message message = uiHandler.obtainMessage(32);
							uiHandler.sendMessage(message);
						}
					}

					currentFileIndex = -1;
				}

				activeSourceCode = 98;
				lastSourceType = 98;
				break;

			default:
				break;
		}

		postInvalidate();
	}

	/**
	 * Fires once, after 1000 ms. While longTouchTimer is non-null, later calls schedule nothing,
	 * and the new task is dropped.
	 */
	private void startLongTouchTimer() {
		ControlPollTask task = new ControlPollTask(this);

		if (longTouchTimer == null) {
			longTouchTimer = new Timer();
			longTouchTimer.schedule(task, 1000L);
		}

		if (debugEnabled) {
			Log.i(logTag, "long_touch");
		}
	}

	/**
	 * For the radio and the device source, sends byte 18 with 0 to end the hold. For the phone,
	 * only playbackEnded is cleared. longPressed is always cleared last.
	 */
	private void stopRewind() {
		stopTimer(TIMER_REWIND);

		switch (activeSourceCode) {
			case 96:
				sendAudioBuffer(new byte[] { getPlayModeCode(), 18, 0 });
				break;
			case 97:
				sendAudioBuffer(new byte[] { getPlayModeCode(), 18, 0 });
				break;
			case 98:
				playbackEnded = false;
				break;
			default:
				break;
		}

		longPressed = false;
	}

	private void stopFastForward() {
		stopTimer(TIMER_FORWARD);

		switch (activeSourceCode) {
			case 96:
				// While seekLocked is set, the radio gets no stop command.
				if (!seekLocked) {
					sendAudioBuffer(new byte[] { getPlayModeCode(), 16, 0 });
				}
				break;
			case 97:
				sendAudioBuffer(new byte[] { getPlayModeCode(), 16, 0 });

				if (debugEnabled) {
					Log.i(logTag, "fast for finish");
				}
				break;
			case 98:
				playbackEnded = false;
				break;
			default:
				break;
		}

		longPressed = false;
	}

	private void vibrateOnTouch() {
		if (vibrationEnabled) {
			// A 50 ms pulse, only when vibration is enabled.
			vibrator.vibrate(50L);
		}
	}

	private void resetTexts() {
		// sharedValues[1] is truncated to an int and must be a valid index into noDeviceConnected.
		layout.noDeviceText.text = noDeviceConnected[(int) sharedValues[1]];
		PlayerSlots.elapsedTimeText.text = "00:00";

		// Mode labels are cleared only when disconnected, so a connected device keeps its mode
		// text.
		if (!connected) {
			PlayerSlots.eqText.text = "";
			PlayerSlots.smartDjText.text = "";
		}

		PlayerSlots.titleText.text = "Welcome to JVC Audio Control BR1";
		PlayerSlots.frequencyText.text = "";
		PlayerSlots.channelNameText.text = "";
		layout.mobileTimeText.text = "00:00";
		PlayerSlots.presetText.text = "";
		layout.levelText.text = " ";
		PlayerSlots.dabFrequencyText.text = "";
		PlayerSlots.bankSeven.text = "";
		PlayerSlots.bankTwelve.text = "";
		PlayerSlots.bankThirteen.text = "";
		PlayerSlots.bankNine.text = "";
	}

	/*
	 * Player view that builds six-byte record and play commands and allocates the static and per-view
	 * display slots.
	 */
    //再生、録音するコマンド設定
    private void sendCommand() {
        // Bytes 0 to 3 differ between record and play only in byte 3, 0x00 against 0x01; byte 5 is
        // always 0x40.
        byte[] command = new byte[6];
        if (PlayerView.recording) {
            //録音実行
            command[0] = 0x00;
            command[1] = 0x10;
            command[2] = 0x03;
            command[3] = 0x00;
            //録音チャンネルモードを変換
            switch (channelMode) {
                case 1:
                    command[4] = (byte) 0x81;
                    break;
                case 2:
                    command[4] = (byte) 0x82;
                    break;
                case 3:
                    command[4] = (byte) 0x83;
                    break;
            }
            command[5] = 0x40;
            sendAudioBuffer(command);
        } else {
            // Playback runs only when storageStates[2] is 2 or more; otherwise a toast is posted
            // and nothing is sent.
            if (PlayerView.storageStates[2] >= 2) {
                // These static banks are shared, so clearing their names affects every view, and
                // initParams must have run first.
                PlayerSlots.elapsedTimeText.text = "";
                PlayerSlots.recordTimeText.text = "";

                //再生実行
                command[0] = 0x00;
                command[1] = 0x10;
                command[2] = 0x03;
                command[3] = 0x01;
                //再生コマンドを変換
                switch (channelMode) {
                    case 1:
                        command[4] = (byte) 0x81;
                        break;
                    case 2:
                        command[4] = (byte) 0x82;
                        break;
                    case 3:
                        command[4] = (byte) 0x83;
                        break;
                }
                command[5] = 0x40;
                sendAudioBuffer(command);
            } else {
                // 実行できない場合はトーストを表示
                Message msg = uiHandler.obtainMessage(0x01);
                Bundle data = new Bundle();
                data.putString("toast", usbRecordingHint[(int) sharedValues[0x01]]);
                msg.setData(data);
                uiHandler.sendMessage(msg);
            }
        }
    }

    //初期化処理
    // 表示用オブジェクトを生成する
    public void initParams() {
        int i;

        layout.levelText = new TrackInfo();
        PlayerSlots.frequencyText = new TrackInfo();
        PlayerSlots.elapsedTimeText = new TrackInfo();
        PlayerSlots.eqText = new TrackInfo();
        PlayerSlots.smartDjText = new TrackInfo();
        layout.mobileTimeText = new TrackInfo();
        PlayerSlots.presetText = new TrackInfo();

        layout.noDeviceText = new TrackInfo();
        layout.connectOptionLabel = new TrackInfo();
        PlayerSlots.recordTimeText = new TrackInfo();
        layout.timerLabel = new TrackInfo();
        layout.unitLabel = new TrackInfo();
        PlayerSlots.bankSeven = new TrackInfo();
        PlayerSlots.dabFrequencyText = new TrackInfo();
        PlayerSlots.bankNine = new TrackInfo();
        PlayerSlots.titleText = new TrackInfo();
        PlayerSlots.channelNameText = new TrackInfo();
        PlayerSlots.bankTwelve = new TrackInfo();
        PlayerSlots.bankThirteen = new TrackInfo();

        layout.muteArea = new Bounds();
        layout.background = new BitmapInfo();
        layout.infoBackground = new BitmapInfo();
        layout.bottomBackground = new BitmapInfo();
        layout.soundOffIcon = new BitmapInfo();
        layout.audioTitle = new BitmapInfo();
        layout.tunerTitle = new BitmapInfo();
        layout.mobileTitle = new BitmapInfo();
        layout.alarmTitle = new BitmapInfo();
        layout.settingTitle = new BitmapInfo();
        layout.playTitle = new BitmapInfo();
        layout.pauseIcon = new BitmapInfo();
        layout.soundOnIcon = new BitmapInfo();
        layout.recordingIcon = new BitmapInfo();

        // Fixed counts assume each array holds at least that many entries; repeatShuffleButton and repeatShuffleButtonOn
        // use their own length.
        for (i = 0; i < 2; i++) {
            layout.mobileButton[i] = new BitmapInfo();
            layout.listButton[i] = new BitmapInfo();
            layout.playButton[i] = new BitmapInfo();
            layout.ipodPlayButton[i] = new BitmapInfo();
            layout.pauseButton[i] = new BitmapInfo();
            layout.prevButton[i] = new BitmapInfo();
            layout.nextButton[i] = new BitmapInfo();
            layout.settingButton[i] = new BitmapInfo();
            layout.mediaButton[i] = new BitmapInfo();
            layout.volumeUpButton[i] = new BitmapInfo();
            layout.volumeDownButton[i] = new BitmapInfo();
        }
        for (i = 0; i < 3; i++) {
            layout.tunerButton[i] = new BitmapInfo();
            layout.alarmButton[i] = new BitmapInfo();
            layout.recButton[i] = new BitmapInfo();
        }
        for (i = 0; i < layout.repeatShuffleButton.length; i++) {
            layout.repeatShuffleButton[i] = new BitmapInfo();
        }
        for (i = 0; i < layout.repeatShuffleButtonOn.length; i++) {
            layout.repeatShuffleButtonOn[i] = new BitmapInfo();
        }
        for (i = 0; i < 2; i++) {
            layout.soundEffectButton[i] = new BitmapInfo();
        }
        for (i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                layout.tunerModeButton[i][j] = new BitmapInfo();
            }
        }
        layout.lowerLogo = new BitmapInfo();
        layout.emptyLeftTopButton = new BitmapInfo();
        layout.emptyRightTopButton = new BitmapInfo();
        for (i = 0; i < 2; i++) {
            layout.cdSourceButton[i] = new BitmapInfo();
            layout.auxSourceButton[i] = new BitmapInfo();
            layout.portableSourceButton[i] = new BitmapInfo();
            layout.tapeSourceButton[i] = new BitmapInfo();
            layout.usbSourceButton[i] = new BitmapInfo();
            layout.sdSourceButton[i] = new BitmapInfo();
            layout.ipodSourceButton[i] = new BitmapInfo();
            layout.airplaySourceButton[i] = new BitmapInfo();
            layout.dmrSourceButton[i] = new BitmapInfo();
            layout.noConnectSourceButton[i] = new BitmapInfo();
        }

        for (i = 0; i < 3; i++) {
            for (int j = 0; j < 2; j++) {
                layout.smartDjButton[i][j] = new BitmapInfo();
            }
        }
        layout.tunerBar = new BitmapInfo();
        layout.tunerPin = new BitmapInfo();
        layout.frequencySymbol = new BitmapInfo();
        for (i = 0; i < 2; i++) {
            layout.fmModeButton[i] = new BitmapInfo();
            layout.amModeButton[i] = new BitmapInfo();
            layout.tunerPlayButton[i] = new BitmapInfo();
            layout.dabModeButton[i] = new BitmapInfo();
            layout.scanButton[i] = new BitmapInfo();
            layout.tunerPrevButton[i] = new BitmapInfo();
            layout.tunerNextButton[i] = new BitmapInfo();
            layout.presetNextButton[i] = new BitmapInfo();
            layout.presetPrevButton[i] = new BitmapInfo();
        }
        layout.dabNoService = new BitmapInfo();
        layout.upperLogo = new BitmapInfo();
        layout.presetChannelImage = new BitmapInfo();
    }

    //
    // パケット長異常をログに出力
    //
    public void logPacketLengthError(byte major, byte minor, byte length) {
        // Off by default, so nothing is logged unless debugEnabled is set.
        if (debugEnabled) {
            // Bytes print signed, so 0xC8 shows as -56.
            Log.i(logTag, "Packet Length Error, major: " + major + ", minor: " + minor
                    + ", length: " + length);
        }
    }

	/*
	 * Custom view that keeps its own drawing state: one PlayerSlots holder of element bounds and a
	 * fixed set of paints that scaleLayout reconfigures on every call. Positions reached through the
	 * PlayerSlots class name are static, so every PlayerView shares them and the last scaleLayout call
	 * wins.
	 */
    // Places every element for the portrait (orientation 1) or the landscape layout, scaled by the given factor,
    // and sets up the text paints to match.
    public void scaleLayout(double scale) {
        // Portrait branch. It ends in a return, so the landscape code below runs only for other
        // values. Each design coordinate is multiplied by scale and truncated by the int cast. At
        // scale 1.5, 450 becomes 675 and 51 becomes 76 (from 76.5). A scale of 0 collapses every
        // rect to zero size at the origin.
        if (orientation == 1) {
            layout.levelText.x = (int) (450.0 * scale);
            layout.levelText.y = (int) (51.0 * scale);
            layout.unitLabel.x = (int) (210.0 * scale);
            layout.unitLabel.y = (int) (136.0 * scale);
            // The fields named through the PlayerSlots class are static and shared by all
            // instances; the layout fields belong to this view. Text anchors get only left and
            // top, and their right and bottom are never written here.
            PlayerSlots.frequencyText.x = (int) (35.0 * scale);
            PlayerSlots.frequencyText.y = (int) (135.0 * scale);
            PlayerSlots.elapsedTimeText.x = (int) (56.0 * scale);
            PlayerSlots.elapsedTimeText.y = (int) (97.0 * scale);
            PlayerSlots.eqText.x = (int) (379.0 * scale);
            PlayerSlots.eqText.y = (int) (50.0 * scale);
            PlayerSlots.smartDjText.x = (int) (240.0 * scale);
            PlayerSlots.smartDjText.y = (int) (640.0 * scale);
            layout.mobileTimeText.x = (int) (56.0 * scale);
            layout.mobileTimeText.y = (int) (97.0 * scale);
            PlayerSlots.presetText.x = (int) (34.0 * scale);
            PlayerSlots.presetText.y = (int) (100.0 * scale);
            layout.noDeviceText.x = (int) (446.0 * scale);
            layout.noDeviceText.y = (int) (50.0 * scale);
            PlayerSlots.recordTimeText.x = (int) (246.0 * scale);
            PlayerSlots.recordTimeText.y = (int) (101.0 * scale);
            layout.connectOptionLabel.x = (int) (33.0 * scale);
            layout.connectOptionLabel.y = (int) (135.0 * scale);
            layout.timerLabel.x = (int) (35.0 * scale);
            layout.timerLabel.y = (int) (135.0 * scale);
            PlayerSlots.bankSeven.x = (int) (281.0 * scale);
            PlayerSlots.bankSeven.y = (int) (38.0 * scale);
            PlayerSlots.dabFrequencyText.x = (int) (281.0 * scale);
            PlayerSlots.dabFrequencyText.y = (int) (58.0 * scale);
            PlayerSlots.bankNine.x = (int) (156.0 * scale);
            PlayerSlots.bankNine.y = (int) (95.0 * scale);
            PlayerSlots.titleText.x = (int) (25.0 * scale);
            PlayerSlots.titleText.y = (int) (130.0 * scale);
            PlayerSlots.bankTwelve.x = (int) (45.0 * scale);
            PlayerSlots.bankTwelve.y = (int) (145.0 * scale);
            PlayerSlots.bankThirteen.x = (int) (35.0 * scale);
            PlayerSlots.bankThirteen.y = (int) (135.0 * scale);
            PlayerSlots.channelNameText.x = (int) (264.0 * scale);
            PlayerSlots.channelNameText.y = (int) (136.0 * scale);
            // The touch area is the only rect whose four edges are given directly instead of
            // coming from an image size. At scale 1.5 it spans 540,0 to 720,120.
            layout.muteArea.left = (int) (360.0 * scale);
            layout.muteArea.top = (int) (0.0 * scale);
            layout.muteArea.right = (int) (480.0 * scale);
            layout.muteArea.bottom = (int) (80.0 * scale);
            // The background is pinned at 0,0 and only its size scales. Here and for every sized
            // element below, a null image makes getWidth throw NullPointerException.
            layout.background.left = 0;
            layout.background.top = 0;
            layout.background.right = layout.background.left + (int) (layout.background.bitmap.getWidth() * scale);
            layout.background.bottom = layout.background.top + (int) (layout.background.bitmap.getHeight() * scale);
            // Right and bottom are the truncated left or top plus a separately truncated scaled
            // image size, so they are always at least the left or top edge.
            layout.infoBackground.left = (int) (10.0 * scale);
            layout.infoBackground.top = (int) (6.0 * scale);
            layout.infoBackground.right = layout.infoBackground.left + (int) (layout.infoBackground.bitmap.getWidth() * scale);
            layout.infoBackground.bottom = layout.infoBackground.top + (int) (layout.infoBackground.bitmap.getHeight() * scale);
            layout.bottomBackground.left = (int) (0.0 * scale);
            layout.bottomBackground.top = (int) (642.0 * scale);
            layout.bottomBackground.right = layout.bottomBackground.left + (int) (layout.bottomBackground.bitmap.getWidth() * scale);
            layout.bottomBackground.bottom = layout.bottomBackground.top + (int) (layout.bottomBackground.bitmap.getHeight() * scale);
            layout.recordingIcon.left = (int) (227.0 * scale);
            layout.recordingIcon.top = (int) (81.0 * scale);
            layout.recordingIcon.right = layout.recordingIcon.left + (int) (layout.recordingIcon.bitmap.getWidth() * scale);
            layout.recordingIcon.bottom = layout.recordingIcon.top + (int) (layout.recordingIcon.bitmap.getHeight() * scale);
            layout.soundOffIcon.left = (int) (388.0 * scale);
            layout.soundOffIcon.top = (int) (28.0 * scale);
            layout.soundOffIcon.right = layout.soundOffIcon.left + (int) (layout.soundOffIcon.bitmap.getWidth() * scale);
            layout.soundOffIcon.bottom = layout.soundOffIcon.top + (int) (layout.soundOffIcon.bitmap.getHeight() * scale);
            layout.soundOnIcon.left = (int) (388.0 * scale);
            layout.soundOnIcon.top = (int) (28.0 * scale);
            layout.soundOnIcon.right = layout.soundOnIcon.left + (int) (layout.soundOnIcon.bitmap.getWidth() * scale);
            layout.soundOnIcon.bottom = layout.soundOnIcon.top + (int) (layout.soundOnIcon.bitmap.getHeight() * scale);
            // The five mode icons share one origin. Each takes its width and height from its own
            // image.
            layout.audioTitle.left = (int) (33.0 * scale);
            layout.audioTitle.top = (int) (19.0 * scale);
            // Truncating left and width separately can lose a pixel. At scale 1.5, left 33 gives
            // 49 (from 49.5) and a 25-pixel image gives 37 (from 37.5), so right is 86, while
            // (int) (58 * 1.5) would be 87.
            layout.audioTitle.right = layout.audioTitle.left + (int) (layout.audioTitle.bitmap.getWidth() * scale);
            layout.audioTitle.bottom = layout.audioTitle.top + (int) (layout.audioTitle.bitmap.getHeight() * scale);
            layout.tunerTitle.left = (int) (33.0 * scale);
            layout.tunerTitle.top = (int) (19.0 * scale);
            layout.tunerTitle.right = layout.tunerTitle.left + (int) (layout.tunerTitle.bitmap.getWidth() * scale);
            layout.tunerTitle.bottom = layout.tunerTitle.top + (int) (layout.tunerTitle.bitmap.getHeight() * scale);
            layout.mobileTitle.left = (int) (33.0 * scale);
            layout.mobileTitle.top = (int) (19.0 * scale);
            layout.mobileTitle.right = layout.mobileTitle.left + (int) (layout.mobileTitle.bitmap.getWidth() * scale);
            layout.mobileTitle.bottom = layout.mobileTitle.top + (int) (layout.mobileTitle.bitmap.getHeight() * scale);
            layout.alarmTitle.left = (int) (33.0 * scale);
            layout.alarmTitle.top = (int) (19.0 * scale);
            layout.alarmTitle.right = layout.alarmTitle.left + (int) (layout.alarmTitle.bitmap.getWidth() * scale);
            layout.alarmTitle.bottom = layout.alarmTitle.top + (int) (layout.alarmTitle.bitmap.getHeight() * scale);
            layout.settingTitle.left = (int) (33.0 * scale);
            layout.settingTitle.top = (int) (19.0 * scale);
            layout.settingTitle.right = layout.settingTitle.left + (int) (layout.settingTitle.bitmap.getWidth() * scale);
            layout.settingTitle.bottom = layout.settingTitle.top + (int) (layout.settingTitle.bitmap.getHeight() * scale);
            layout.playTitle.left = (int) (36.0 * scale);
            layout.playTitle.top = (int) (79.0 * scale);
            layout.playTitle.right = layout.playTitle.left + (int) (layout.playTitle.bitmap.getWidth() * scale);
            layout.playTitle.bottom = layout.playTitle.top + (int) (layout.playTitle.bitmap.getHeight() * scale);
            layout.pauseIcon.left = (int) (36.0 * scale);
            layout.pauseIcon.top = (int) (79.0 * scale);
            layout.pauseIcon.right = layout.pauseIcon.left + (int) (layout.pauseIcon.bitmap.getWidth() * scale);
            layout.pauseIcon.bottom = layout.pauseIcon.top + (int) (layout.pauseIcon.bitmap.getHeight() * scale);
            // Loops with literal bounds of 2 or 3 need each array to hold at least that many
            // elements, or they throw ArrayIndexOutOfBoundsException. Only repeatShuffleButton and
            // repeatShuffleButtonOn loop to their own length.
            loopI = 0;
            while (loopI < 2) {
                // The first, second, third and fourth center button arrays, and both entries of
                // each, share the origin 179,330 in portrait.
                layout.playButton[loopI].left = (int) (179.0 * scale);
                layout.playButton[loopI].top = (int) (330.0 * scale);
                layout.playButton[loopI].right = layout.playButton[loopI].left + (int) (layout.playButton[loopI].bitmap.getWidth() * scale);
                layout.playButton[loopI].bottom = layout.playButton[loopI].top + (int) (layout.playButton[loopI].bitmap.getHeight() * scale);
                layout.ipodPlayButton[loopI].left = (int) (179.0 * scale);
                layout.ipodPlayButton[loopI].top = (int) (330.0 * scale);
                layout.ipodPlayButton[loopI].right = layout.ipodPlayButton[loopI].left + (int) (layout.ipodPlayButton[loopI].bitmap.getWidth() * scale);
                layout.ipodPlayButton[loopI].bottom = layout.ipodPlayButton[loopI].top + (int) (layout.ipodPlayButton[loopI].bitmap.getHeight() * scale);
                layout.pauseButton[loopI].left = (int) (179.0 * scale);
                layout.pauseButton[loopI].top = (int) (330.0 * scale);
                layout.pauseButton[loopI].right = layout.pauseButton[loopI].left + (int) (layout.pauseButton[loopI].bitmap.getWidth() * scale);
                layout.pauseButton[loopI].bottom = layout.pauseButton[loopI].top + (int) (layout.pauseButton[loopI].bitmap.getHeight() * scale);
                layout.nextButton[loopI].left = (int) (368.0 * scale);
                layout.nextButton[loopI].top = (int) (333.0 * scale);
                layout.nextButton[loopI].right = layout.nextButton[loopI].left + (int) (layout.nextButton[loopI].bitmap.getWidth() * scale);
                layout.nextButton[loopI].bottom = layout.nextButton[loopI].top + (int) (layout.nextButton[loopI].bitmap.getHeight() * scale);
                layout.prevButton[loopI].left = (int) (15.0 * scale);
                layout.prevButton[loopI].top = (int) (333.0 * scale);
                layout.prevButton[loopI].right = layout.prevButton[loopI].left + (int) (layout.prevButton[loopI].bitmap.getWidth() * scale);
                layout.prevButton[loopI].bottom = layout.prevButton[loopI].top + (int) (layout.prevButton[loopI].bitmap.getHeight() * scale);
                // The left panel images, the emptyLeftTopButton rect and scanButton all start at
                // 0,171, so they cover the same area whenever their image sizes match.
                layout.listButton[loopI].left = (int) (0.0 * scale);
                layout.listButton[loopI].top = (int) (171.0 * scale);
                layout.listButton[loopI].right = layout.listButton[loopI].left + (int) (layout.listButton[loopI].bitmap.getWidth() * scale);
                layout.listButton[loopI].bottom = layout.listButton[loopI].top + (int) (layout.listButton[loopI].bitmap.getHeight() * scale);
                // Upper and lower bars share x = 149 and differ only in their top edge.
                layout.volumeUpButton[loopI].left = (int) (149.0 * scale);
                layout.volumeUpButton[loopI].top = (int) (182.0 * scale);
                layout.volumeUpButton[loopI].right = layout.volumeUpButton[loopI].left + (int) (layout.volumeUpButton[loopI].bitmap.getWidth() * scale);
                layout.volumeUpButton[loopI].bottom = layout.volumeUpButton[loopI].top + (int) (layout.volumeUpButton[loopI].bitmap.getHeight() * scale);
                layout.volumeDownButton[loopI].left = (int) (149.0 * scale);
                layout.volumeDownButton[loopI].top = (int) (528.0 * scale);
                layout.volumeDownButton[loopI].right = layout.volumeDownButton[loopI].left + (int) (layout.volumeDownButton[loopI].bitmap.getWidth() * scale);
                layout.volumeDownButton[loopI].bottom = layout.volumeDownButton[loopI].top + (int) (layout.volumeDownButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 3) {
                layout.recButton[loopI].left = (int) (219.0 * scale);
                layout.recButton[loopI].top = (int) (280.0 * scale);
                layout.recButton[loopI].right = layout.recButton[loopI].left + (int) (layout.recButton[loopI].bitmap.getWidth() * scale);
                layout.recButton[loopI].bottom = layout.recButton[loopI].top + (int) (layout.recButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            // Bounded by the array's own length, so any number of tabs is placed, and an empty
            // array is simply skipped.
            while (loopI < layout.repeatShuffleButton.length) {
                layout.repeatShuffleButton[loopI].left = (int) (0.0 * scale);
                layout.repeatShuffleButton[loopI].top = (int) (507.0 * scale);
                layout.repeatShuffleButton[loopI].right = layout.repeatShuffleButton[loopI].left + (int) (layout.repeatShuffleButton[loopI].bitmap.getWidth() * scale);
                layout.repeatShuffleButton[loopI].bottom = layout.repeatShuffleButton[loopI].top + (int) (layout.repeatShuffleButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < layout.repeatShuffleButtonOn.length) {
                layout.repeatShuffleButtonOn[loopI].left = (int) (0.0 * scale);
                layout.repeatShuffleButtonOn[loopI].top = (int) (507.0 * scale);
                layout.repeatShuffleButtonOn[loopI].right = layout.repeatShuffleButtonOn[loopI].left + (int) (layout.repeatShuffleButtonOn[loopI].bitmap.getWidth() * scale);
                layout.repeatShuffleButtonOn[loopI].bottom = layout.repeatShuffleButtonOn[loopI].top + (int) (layout.repeatShuffleButtonOn[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 2) {
                layout.soundEffectButton[loopI].left = (int) (341.0 * scale);
                layout.soundEffectButton[loopI].top = (int) (507.0 * scale);
                layout.soundEffectButton[loopI].right = layout.soundEffectButton[loopI].left + (int) (layout.soundEffectButton[loopI].bitmap.getWidth() * scale);
                layout.soundEffectButton[loopI].bottom = layout.soundEffectButton[loopI].top + (int) (layout.soundEffectButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            // smartDjButton is walked as 3 rows of 2. All six share the origin 310,485.
            while (loopI < 3) {
                loopJ = 0;
                while (loopJ < 2) {
                    layout.smartDjButton[loopI][loopJ].left = (int) (310.0 * scale);
                    layout.smartDjButton[loopI][loopJ].top = (int) (485.0 * scale);
                    layout.smartDjButton[loopI][loopJ].right = layout.smartDjButton[loopI][loopJ].left + (int) (layout.smartDjButton[loopI][loopJ].bitmap.getWidth() * scale);
                    layout.smartDjButton[loopI][loopJ].bottom = layout.smartDjButton[loopI][loopJ].top + (int) (layout.smartDjButton[loopI][loopJ].bitmap.getHeight() * scale);
                    loopJ++;
                }
                loopI++;
            }
            layout.lowerLogo.left = (int) (160.0 * scale);
            layout.lowerLogo.top = (int) (455.0 * scale);
            layout.lowerLogo.right = layout.lowerLogo.left + (int) (layout.lowerLogo.bitmap.getWidth() * scale);
            layout.lowerLogo.bottom = layout.lowerLogo.top + (int) (layout.lowerLogo.bitmap.getHeight() * scale);
            layout.emptyLeftTopButton.left = (int) (0.0 * scale);
            layout.emptyLeftTopButton.top = (int) (171.0 * scale);
            layout.emptyLeftTopButton.right = layout.emptyLeftTopButton.left + (int) (layout.emptyLeftTopButton.bitmap.getWidth() * scale);
            layout.emptyLeftTopButton.bottom = layout.emptyLeftTopButton.top + (int) (layout.emptyLeftTopButton.bitmap.getHeight() * scale);
            // The right panel, its 2 by 2 states and the ten right label arrays all share the
            // origin 341,171.
            layout.emptyRightTopButton.left = (int) (341.0 * scale);
            layout.emptyRightTopButton.top = (int) (171.0 * scale);
            layout.emptyRightTopButton.right = layout.emptyRightTopButton.left + (int) (layout.emptyRightTopButton.bitmap.getWidth() * scale);
            layout.emptyRightTopButton.bottom = layout.emptyRightTopButton.top + (int) (layout.emptyRightTopButton.bitmap.getHeight() * scale);
            loopI = 0;
            while (loopI < 2) {
                loopJ = 0;
                while (loopJ < 2) {
                    // The inner loop needs every row of tunerModeButton to hold at least 2
                    // entries.
                    layout.tunerModeButton[loopI][loopJ].left = (int) (341.0 * scale);
                    layout.tunerModeButton[loopI][loopJ].top = (int) (171.0 * scale);
                    layout.tunerModeButton[loopI][loopJ].right = layout.tunerModeButton[loopI][loopJ].left + (int) (layout.tunerModeButton[loopI][loopJ].bitmap.getWidth() * scale);
                    layout.tunerModeButton[loopI][loopJ].bottom = layout.tunerModeButton[loopI][loopJ].top + (int) (layout.tunerModeButton[loopI][loopJ].bitmap.getHeight() * scale);
                    loopJ++;
                }
                loopI++;
            }
            loopI = 0;
            while (loopI < 2) {
                layout.cdSourceButton[loopI].left = (int) (341.0 * scale);
                layout.cdSourceButton[loopI].top = (int) (171.0 * scale);
                layout.cdSourceButton[loopI].right = layout.cdSourceButton[loopI].left + (int) (layout.cdSourceButton[loopI].bitmap.getWidth() * scale);
                layout.cdSourceButton[loopI].bottom = layout.cdSourceButton[loopI].top + (int) (layout.cdSourceButton[loopI].bitmap.getHeight() * scale);
                layout.auxSourceButton[loopI].left = (int) (341.0 * scale);
                layout.auxSourceButton[loopI].top = (int) (171.0 * scale);
                layout.auxSourceButton[loopI].right = layout.auxSourceButton[loopI].left + (int) (layout.auxSourceButton[loopI].bitmap.getWidth() * scale);
                layout.auxSourceButton[loopI].bottom = layout.auxSourceButton[loopI].top + (int) (layout.auxSourceButton[loopI].bitmap.getHeight() * scale);
                layout.portableSourceButton[loopI].left = (int) (341.0 * scale);
                layout.portableSourceButton[loopI].top = (int) (171.0 * scale);
                layout.portableSourceButton[loopI].right = layout.portableSourceButton[loopI].left + (int) (layout.portableSourceButton[loopI].bitmap.getWidth() * scale);
                layout.portableSourceButton[loopI].bottom = layout.portableSourceButton[loopI].top + (int) (layout.portableSourceButton[loopI].bitmap.getHeight() * scale);
                layout.tapeSourceButton[loopI].left = (int) (341.0 * scale);
                layout.tapeSourceButton[loopI].top = (int) (171.0 * scale);
                layout.tapeSourceButton[loopI].right = layout.tapeSourceButton[loopI].left + (int) (layout.tapeSourceButton[loopI].bitmap.getWidth() * scale);
                layout.tapeSourceButton[loopI].bottom = layout.tapeSourceButton[loopI].top + (int) (layout.tapeSourceButton[loopI].bitmap.getHeight() * scale);
                layout.usbSourceButton[loopI].left = (int) (341.0 * scale);
                layout.usbSourceButton[loopI].top = (int) (171.0 * scale);
                layout.usbSourceButton[loopI].right = layout.usbSourceButton[loopI].left + (int) (layout.usbSourceButton[loopI].bitmap.getWidth() * scale);
                layout.usbSourceButton[loopI].bottom = layout.usbSourceButton[loopI].top + (int) (layout.usbSourceButton[loopI].bitmap.getHeight() * scale);
                layout.sdSourceButton[loopI].left = (int) (341.0 * scale);
                layout.sdSourceButton[loopI].top = (int) (171.0 * scale);
                layout.sdSourceButton[loopI].right = layout.sdSourceButton[loopI].left + (int) (layout.sdSourceButton[loopI].bitmap.getWidth() * scale);
                layout.sdSourceButton[loopI].bottom = layout.sdSourceButton[loopI].top + (int) (layout.sdSourceButton[loopI].bitmap.getHeight() * scale);
                layout.ipodSourceButton[loopI].left = (int) (341.0 * scale);
                layout.ipodSourceButton[loopI].top = (int) (171.0 * scale);
                layout.ipodSourceButton[loopI].right = layout.ipodSourceButton[loopI].left + (int) (layout.ipodSourceButton[loopI].bitmap.getWidth() * scale);
                layout.ipodSourceButton[loopI].bottom = layout.ipodSourceButton[loopI].top + (int) (layout.ipodSourceButton[loopI].bitmap.getHeight() * scale);
                layout.airplaySourceButton[loopI].left = (int) (341.0 * scale);
                layout.airplaySourceButton[loopI].top = (int) (171.0 * scale);
                layout.airplaySourceButton[loopI].right = layout.airplaySourceButton[loopI].left + (int) (layout.airplaySourceButton[loopI].bitmap.getWidth() * scale);
                layout.airplaySourceButton[loopI].bottom = layout.airplaySourceButton[loopI].top + (int) (layout.airplaySourceButton[loopI].bitmap.getHeight() * scale);
                layout.dmrSourceButton[loopI].left = (int) (341.0 * scale);
                layout.dmrSourceButton[loopI].top = (int) (171.0 * scale);
                layout.dmrSourceButton[loopI].right = layout.dmrSourceButton[loopI].left + (int) (layout.dmrSourceButton[loopI].bitmap.getWidth() * scale);
                layout.dmrSourceButton[loopI].bottom = layout.dmrSourceButton[loopI].top + (int) (layout.dmrSourceButton[loopI].bitmap.getHeight() * scale);
                layout.noConnectSourceButton[loopI].left = (int) (341.0 * scale);
                layout.noConnectSourceButton[loopI].top = (int) (171.0 * scale);
                layout.noConnectSourceButton[loopI].right = layout.noConnectSourceButton[loopI].left + (int) (layout.noConnectSourceButton[loopI].bitmap.getWidth() * scale);
                layout.noConnectSourceButton[loopI].bottom = layout.noConnectSourceButton[loopI].top + (int) (layout.noConnectSourceButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            layout.tunerBar.left = (int) (256.0 * scale);
            layout.tunerBar.top = (int) (110.0 * scale);
            layout.tunerBar.right = layout.tunerBar.left + (int) (layout.tunerBar.bitmap.getWidth() * scale);
            layout.tunerBar.bottom = layout.tunerBar.top + (int) (layout.tunerBar.bitmap.getHeight() * scale);
            layout.frequencySymbol.left = (int) (87.0 * scale);
            layout.frequencySymbol.top = (int) (368.0 * scale);
            layout.frequencySymbol.right = layout.frequencySymbol.left + (int) (layout.frequencySymbol.bitmap.getWidth() * scale);
            layout.frequencySymbol.bottom = layout.frequencySymbol.top + (int) (layout.frequencySymbol.bitmap.getHeight() * scale);
            layout.tunerPin.left = (int) (80.0 * scale);
            layout.tunerPin.top = (int) (366.0 * scale);
            layout.tunerPin.right = layout.tunerPin.left + (int) (layout.tunerPin.bitmap.getWidth() * scale);
            layout.tunerPin.bottom = layout.tunerPin.top + (int) (layout.tunerPin.bitmap.getHeight() * scale);
            // tunerPlayButton is placed in this loop rather than with the other center
            // buttons, but at the same 179,330 origin.
            loopI = 0;
            while (loopI < 2) {
                layout.fmModeButton[loopI].left = (int) (0.0 * scale);
                layout.fmModeButton[loopI].top = (int) (507.0 * scale);
                layout.fmModeButton[loopI].right = layout.fmModeButton[loopI].left + (int) (layout.fmModeButton[loopI].bitmap.getWidth() * scale);
                layout.fmModeButton[loopI].bottom = layout.fmModeButton[loopI].top + (int) (layout.fmModeButton[loopI].bitmap.getHeight() * scale);
                layout.amModeButton[loopI].left = (int) (0.0 * scale);
                layout.amModeButton[loopI].top = (int) (507.0 * scale);
                layout.amModeButton[loopI].right = layout.amModeButton[loopI].left + (int) (layout.amModeButton[loopI].bitmap.getWidth() * scale);
                layout.amModeButton[loopI].bottom = layout.amModeButton[loopI].top + (int) (layout.amModeButton[loopI].bitmap.getHeight() * scale);
                layout.tunerPlayButton[loopI].left = (int) (179.0 * scale);
                layout.tunerPlayButton[loopI].top = (int) (330.0 * scale);
                layout.tunerPlayButton[loopI].right = layout.tunerPlayButton[loopI].left + (int) (layout.tunerPlayButton[loopI].bitmap.getWidth() * scale);
                layout.tunerPlayButton[loopI].bottom = layout.tunerPlayButton[loopI].top + (int) (layout.tunerPlayButton[loopI].bitmap.getHeight() * scale);
                layout.dabModeButton[loopI].left = (int) (0.0 * scale);
                layout.dabModeButton[loopI].top = (int) (507.0 * scale);
                layout.dabModeButton[loopI].right = layout.dabModeButton[loopI].left + (int) (layout.dabModeButton[loopI].bitmap.getWidth() * scale);
                layout.dabModeButton[loopI].bottom = layout.dabModeButton[loopI].top + (int) (layout.dabModeButton[loopI].bitmap.getHeight() * scale);
                layout.presetNextButton[loopI].left = (int) (286.0 * scale);
                layout.presetNextButton[loopI].top = (int) (498.0 * scale);
                layout.presetNextButton[loopI].right = layout.presetNextButton[loopI].left + (int) (layout.presetNextButton[loopI].bitmap.getWidth() * scale);
                layout.presetNextButton[loopI].bottom = layout.presetNextButton[loopI].top + (int) (layout.presetNextButton[loopI].bitmap.getHeight() * scale);
                layout.presetPrevButton[loopI].left = (int) (153.0 * scale);
                layout.presetPrevButton[loopI].top = (int) (498.0 * scale);
                layout.presetPrevButton[loopI].right = layout.presetPrevButton[loopI].left + (int) (layout.presetPrevButton[loopI].bitmap.getWidth() * scale);
                layout.presetPrevButton[loopI].bottom = layout.presetPrevButton[loopI].top + (int) (layout.presetPrevButton[loopI].bitmap.getHeight() * scale);
                layout.tunerPrevButton[loopI].left = (int) (15.0 * scale);
                layout.tunerPrevButton[loopI].top = (int) (333.0 * scale);
                layout.tunerPrevButton[loopI].right = layout.tunerPrevButton[loopI].left + (int) (layout.tunerPrevButton[loopI].bitmap.getWidth() * scale);
                layout.tunerPrevButton[loopI].bottom = layout.tunerPrevButton[loopI].top + (int) (layout.tunerPrevButton[loopI].bitmap.getHeight() * scale);
                layout.tunerNextButton[loopI].left = (int) (368.0 * scale);
                layout.tunerNextButton[loopI].top = (int) (333.0 * scale);
                layout.tunerNextButton[loopI].right = layout.tunerNextButton[loopI].left + (int) (layout.tunerNextButton[loopI].bitmap.getWidth() * scale);
                layout.tunerNextButton[loopI].bottom = layout.tunerNextButton[loopI].top + (int) (layout.tunerNextButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            layout.presetChannelImage.left = (int) (206.0 * scale);
            layout.presetChannelImage.top = (int) (517.0 * scale);
            layout.presetChannelImage.right = layout.presetChannelImage.left + (int) (layout.presetChannelImage.bitmap.getWidth() * scale);
            layout.presetChannelImage.bottom = layout.presetChannelImage.top + (int) (layout.presetChannelImage.bitmap.getHeight() * scale);
            layout.dabNoService.left = (int) (165.0 * scale);
            layout.dabNoService.top = (int) (70.0 * scale);
            layout.dabNoService.right = layout.dabNoService.left + (int) (layout.dabNoService.bitmap.getWidth() * scale);
            layout.dabNoService.bottom = layout.dabNoService.top + (int) (layout.dabNoService.bitmap.getHeight() * scale);
            layout.upperLogo.left = (int) (158.0 * scale);
            layout.upperLogo.top = (int) (400.0 * scale);
            layout.upperLogo.right = layout.upperLogo.left + (int) (layout.upperLogo.bitmap.getWidth() * scale);
            layout.upperLogo.bottom = layout.upperLogo.top + (int) (layout.upperLogo.bitmap.getHeight() * scale);
            loopI = 0;
            while (loopI < 2) {
                layout.scanButton[loopI].left = (int) (0.0 * scale);
                layout.scanButton[loopI].top = (int) (171.0 * scale);
                layout.scanButton[loopI].right = layout.scanButton[loopI].left + (int) (layout.scanButton[loopI].bitmap.getWidth() * scale);
                layout.scanButton[loopI].bottom = layout.scanButton[loopI].top + (int) (layout.scanButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            // Bar segments are laid left to right at y 653. The loop order matters, because each
            // later group starts at a right edge that an earlier loop has just computed.
            loopI = 0;
            while (loopI < 2) {
                layout.mediaButton[loopI].left = (int) (0.0 * scale);
                layout.mediaButton[loopI].top = (int) (653.0 * scale);
                layout.mediaButton[loopI].right = layout.mediaButton[loopI].left + (int) (layout.mediaButton[loopI].bitmap.getWidth() * scale);
                layout.mediaButton[loopI].bottom = layout.mediaButton[loopI].top + (int) (layout.mediaButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 3) {
                // Every second segment starts at mediaButton[0].right, not at
                // mediaButton[i]. If the first image is 120 wide, at scale 1.5 its right edge
                // is 180 and all three second segments start at 180.
                layout.tunerButton[loopI].left = layout.mediaButton[0].right;
                layout.tunerButton[loopI].top = (int) (653.0 * scale);
                layout.tunerButton[loopI].right = layout.tunerButton[loopI].left + (int) (layout.tunerButton[loopI].bitmap.getWidth() * scale);
                layout.tunerButton[loopI].bottom = layout.tunerButton[loopI].top + (int) (layout.tunerButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 2) {
                // Third segments follow the second ones index by index. The loop stops at 2, so
                // the right edge of tunerButton[2] is never used as a start.
                layout.mobileButton[loopI].left = layout.tunerButton[loopI].right;
                layout.mobileButton[loopI].top = (int) (653.0 * scale);
                layout.mobileButton[loopI].right = layout.mobileButton[loopI].left + (int) (layout.mobileButton[loopI].bitmap.getWidth() * scale);
                layout.mobileButton[loopI].bottom = layout.mobileButton[loopI].top + (int) (layout.mobileButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 3) {
                // All three fourth segments start at mobileButton[0].right, the same way the
                // second ones hang off mediaButton[0].
                layout.alarmButton[loopI].left = layout.mobileButton[0].right;
                layout.alarmButton[loopI].top = (int) (653.0 * scale);
                layout.alarmButton[loopI].right = layout.alarmButton[loopI].left + (int) (layout.alarmButton[loopI].bitmap.getWidth() * scale);
                layout.alarmButton[loopI].bottom = layout.alarmButton[loopI].top + (int) (layout.alarmButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 2) {
                // Fifth segments follow the fourth ones index by index. The right edge of
                // alarmButton[2] is not chained further.
                layout.settingButton[loopI].left = layout.alarmButton[loopI].right;
                layout.settingButton[loopI].top = (int) (653.0 * scale);
                layout.settingButton[loopI].right = layout.settingButton[loopI].left + (int) (layout.settingButton[loopI].bitmap.getWidth() * scale);
                layout.settingButton[loopI].bottom = layout.settingButton[loopI].top + (int) (layout.settingButton[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            // Text sizes are truncated to whole pixels before setTextSize. 24 at scale 1.5 gives
            // 36, and 22 at scale 1.3 gives 28 (from 28.6).
            paintText.setTextSize((int) (24.0 * scale));
            paintText.setColor(Color.rgb(191, 212, 254));
            // With RIGHT alignment, the x passed to drawText marks the end of the text, so
            // positions used with this paint are right edges.
            paintText.setTextAlign(Paint.Align.RIGHT);
            paintText.setTypeface(typeface);
            levelPaint.setTextSize((int) (24.0 * scale));
            levelPaint.setColor(Color.rgb(191, 212, 254));
            levelPaint.setTextAlign(Paint.Align.RIGHT);
            levelPaint.setTypeface(typeface);
            textPaint.setTextSize((int) (36.0 * scale));
            textPaint.setColor(Color.rgb(191, 212, 254));
            textPaint.setTypeface(typeface);
            timePaint.setTextSize((int) (22.0 * scale));
            timePaint.setColor(Color.rgb(191, 212, 254));
            timePaint.setTypeface(typeface);
            radioPaint.setTextSize((int) (36.0 * scale));
            radioPaint.setColor(Color.rgb(191, 212, 254));
            radioPaint.setTypeface(typeface);
            modePaint.setTextSize((int) (24.0 * scale));
            modePaint.setColor(Color.rgb(191, 212, 254));
            modePaint.setTextAlign(Paint.Align.RIGHT);
            modePaint.setTypeface(typeface);
            boldTitlePaint.setTextSize((int) (24.0 * scale));
            // setColor also replaces the alpha, and Color.rgb always yields 255. Any setAlpha
            // meant to change opacity has to come after setColor.
            boldTitlePaint.setColor(Color.rgb(105, 130, 150));
            boldTitlePaint.setAlpha(255);
            boldTitlePaint.setTextAlign(Paint.Align.CENTER);
            boldTitlePaint.setTypeface(typeface);
            unitPaint.setTextSize((int) (22.0 * scale));
            unitPaint.setTextAlign(Paint.Align.RIGHT);
            unitPaint.setColor(Color.rgb(191, 212, 254));
            unitPaint.setTypeface(typeface);
            recordingPaint.setTextSize((int) (22.0 * scale));
            recordingPaint.setColor(Color.rgb(191, 212, 254));
            recordingPaint.setTypeface(typeface);
            // Reapplied on every call. The color stays at the Paint default, so only the zero
            // alpha matters.
            accentPaint.setAlpha(0);
            accentPaint.setTypeface(typeface);
            presetPaint.setTextSize((int) (22.0 * scale));
            presetPaint.setColor(Color.rgb(191, 212, 254));
            presetPaint.setTypeface(typeface);
            // Alpha 100 of 255 is about 39 percent opacity. Only the alpha is set, so color and
            // size stay at their defaults.
            disabledPaint.setAlpha(100);
            return;
        }
        // Landscape branch, taken for every orientation other than 1. It never touches bottomBackground,
        // lowerLogo, upperLogo or boldTitlePaint, so these keep whatever an earlier portrait call
        // gave them, or their initial state if there was none.
        layout.levelText.x = (int) (770.0 * scale);
        layout.levelText.y = (int) (42.0 * scale);
        layout.unitLabel.x = (int) (372.0 * scale);
        layout.unitLabel.y = (int) (92.0 * scale);
        PlayerSlots.frequencyText.x = (int) (117.0 * scale);
        PlayerSlots.frequencyText.y = (int) (93.0 * scale);
        PlayerSlots.elapsedTimeText.x = (int) (51.0 * scale);
        PlayerSlots.elapsedTimeText.y = (int) (93.0 * scale);
        PlayerSlots.eqText.x = (int) (696.0 * scale);
        PlayerSlots.eqText.y = (int) (40.0 * scale);
        PlayerSlots.smartDjText.x = (int) (199.0 * scale);
        PlayerSlots.smartDjText.y = (int) (312.0 * scale);
        layout.mobileTimeText.x = (int) (51.0 * scale);
        layout.mobileTimeText.y = (int) (93.0 * scale);
        PlayerSlots.presetText.x = (int) (28.0 * scale);
        PlayerSlots.presetText.y = (int) (92.0 * scale);
        layout.noDeviceText.x = (int) (770.0 * scale);
        layout.noDeviceText.y = (int) (40.0 * scale);
        PlayerSlots.recordTimeText.x = (int) (177.0 * scale);
        PlayerSlots.recordTimeText.y = (int) (41.0 * scale);
        layout.connectOptionLabel.x = (int) (30.0 * scale);
        layout.connectOptionLabel.y = (int) (93.0 * scale);
        layout.timerLabel.x = (int) (30.0 * scale);
        layout.timerLabel.y = (int) (93.0 * scale);
        // The upper, lower and middle caption positions and the footnote position use the same
        // design values in both orientations.
        PlayerSlots.bankSeven.x = (int) (281.0 * scale);
        PlayerSlots.bankSeven.y = (int) (38.0 * scale);
        PlayerSlots.dabFrequencyText.x = (int) (281.0 * scale);
        PlayerSlots.dabFrequencyText.y = (int) (58.0 * scale);
        PlayerSlots.bankNine.x = (int) (156.0 * scale);
        PlayerSlots.bankNine.y = (int) (95.0 * scale);
        PlayerSlots.titleText.x = (int) (266.0 * scale);
        PlayerSlots.titleText.y = (int) (93.0 * scale);
        PlayerSlots.bankTwelve.x = (int) (45.0 * scale);
        PlayerSlots.bankTwelve.y = (int) (145.0 * scale);
        PlayerSlots.bankThirteen.x = (int) (168.0 * scale);
        PlayerSlots.bankThirteen.y = (int) (93.0 * scale);
        PlayerSlots.channelNameText.x = (int) (392.0 * scale);
        PlayerSlots.channelNameText.y = (int) (93.0 * scale);
        // At scale 1.5 the landscape touch area spans 1044,15 to 1155,90.
        layout.muteArea.left = (int) (696.0 * scale);
        layout.muteArea.top = (int) (10.0 * scale);
        layout.muteArea.right = (int) (770.0 * scale);
        layout.muteArea.bottom = (int) (60.0 * scale);
        layout.background.left = 0;
        layout.background.top = 0;
        layout.background.right = layout.background.left + (int) (layout.background.bitmap.getWidth() * scale);
        layout.background.bottom = layout.background.top + (int) (layout.background.bitmap.getHeight() * scale);
        layout.infoBackground.left = (int) (5.0 * scale);
        layout.infoBackground.top = (int) (8.0 * scale);
        layout.infoBackground.right = layout.infoBackground.left + (int) (layout.infoBackground.bitmap.getWidth() * scale);
        layout.infoBackground.bottom = layout.infoBackground.top + (int) (layout.infoBackground.bitmap.getHeight() * scale);
        layout.recordingIcon.left = (int) (156.0 * scale);
        layout.recordingIcon.top = (int) (22.0 * scale);
        layout.recordingIcon.right = layout.recordingIcon.left + (int) (layout.recordingIcon.bitmap.getWidth() * scale);
        layout.recordingIcon.bottom = layout.recordingIcon.top + (int) (layout.recordingIcon.bitmap.getHeight() * scale);
        layout.soundOffIcon.left = (int) (707.0 * scale);
        layout.soundOffIcon.top = (int) (14.0 * scale);
        layout.soundOffIcon.right = layout.soundOffIcon.left + (int) (layout.soundOffIcon.bitmap.getWidth() * scale);
        layout.soundOffIcon.bottom = layout.soundOffIcon.top + (int) (layout.soundOffIcon.bitmap.getHeight() * scale);
        layout.soundOnIcon.left = (int) (707.0 * scale);
        layout.soundOnIcon.top = (int) (14.0 * scale);
        layout.soundOnIcon.right = layout.soundOnIcon.left + (int) (layout.soundOnIcon.bitmap.getWidth() * scale);
        layout.soundOnIcon.bottom = layout.soundOnIcon.top + (int) (layout.soundOnIcon.bitmap.getHeight() * scale);
        layout.audioTitle.left = (int) (25.0 * scale);
        layout.audioTitle.top = (int) (17.0 * scale);
        layout.audioTitle.right = layout.audioTitle.left + (int) (layout.audioTitle.bitmap.getWidth() * scale);
        layout.audioTitle.bottom = layout.audioTitle.top + (int) (layout.audioTitle.bitmap.getHeight() * scale);
        layout.tunerTitle.left = (int) (25.0 * scale);
        layout.tunerTitle.top = (int) (17.0 * scale);
        layout.tunerTitle.right = layout.tunerTitle.left + (int) (layout.tunerTitle.bitmap.getWidth() * scale);
        layout.tunerTitle.bottom = layout.tunerTitle.top + (int) (layout.tunerTitle.bitmap.getHeight() * scale);
        layout.mobileTitle.left = (int) (25.0 * scale);
        layout.mobileTitle.top = (int) (17.0 * scale);
        layout.mobileTitle.right = layout.mobileTitle.left + (int) (layout.mobileTitle.bitmap.getWidth() * scale);
        layout.mobileTitle.bottom = layout.mobileTitle.top + (int) (layout.mobileTitle.bitmap.getHeight() * scale);
        layout.alarmTitle.left = (int) (25.0 * scale);
        layout.alarmTitle.top = (int) (17.0 * scale);
        layout.alarmTitle.right = layout.alarmTitle.left + (int) (layout.alarmTitle.bitmap.getWidth() * scale);
        layout.alarmTitle.bottom = layout.alarmTitle.top + (int) (layout.alarmTitle.bitmap.getHeight() * scale);
        layout.settingTitle.left = (int) (25.0 * scale);
        layout.settingTitle.top = (int) (17.0 * scale);
        layout.settingTitle.right = layout.settingTitle.left + (int) (layout.settingTitle.bitmap.getWidth() * scale);
        layout.settingTitle.bottom = layout.settingTitle.top + (int) (layout.settingTitle.bitmap.getHeight() * scale);
        layout.playTitle.left = (int) (31.0 * scale);
        layout.playTitle.top = (int) (75.0 * scale);
        layout.playTitle.right = layout.playTitle.left + (int) (layout.playTitle.bitmap.getWidth() * scale);
        layout.playTitle.bottom = layout.playTitle.top + (int) (layout.playTitle.bitmap.getHeight() * scale);
        layout.pauseIcon.left = (int) (31.0 * scale);
        layout.pauseIcon.top = (int) (75.0 * scale);
        layout.pauseIcon.right = layout.pauseIcon.left + (int) (layout.pauseIcon.bitmap.getWidth() * scale);
        layout.pauseIcon.bottom = layout.pauseIcon.top + (int) (layout.pauseIcon.bitmap.getHeight() * scale);
        loopI = 0;
        while (loopI < 2) {
            layout.playButton[loopI].left = (int) (336.0 * scale);
            layout.playButton[loopI].top = (int) (190.0 * scale);
            layout.playButton[loopI].right = layout.playButton[loopI].left + (int) (layout.playButton[loopI].bitmap.getWidth() * scale);
            layout.playButton[loopI].bottom = layout.playButton[loopI].top + (int) (layout.playButton[loopI].bitmap.getHeight() * scale);
            layout.ipodPlayButton[loopI].left = (int) (336.0 * scale);
            layout.ipodPlayButton[loopI].top = (int) (190.0 * scale);
            layout.ipodPlayButton[loopI].right = layout.ipodPlayButton[loopI].left + (int) (layout.ipodPlayButton[loopI].bitmap.getWidth() * scale);
            layout.ipodPlayButton[loopI].bottom = layout.ipodPlayButton[loopI].top + (int) (layout.ipodPlayButton[loopI].bitmap.getHeight() * scale);
            layout.pauseButton[loopI].left = (int) (336.0 * scale);
            layout.pauseButton[loopI].top = (int) (190.0 * scale);
            layout.pauseButton[loopI].right = layout.pauseButton[loopI].left + (int) (layout.pauseButton[loopI].bitmap.getWidth() * scale);
            layout.pauseButton[loopI].bottom = layout.pauseButton[loopI].top + (int) (layout.pauseButton[loopI].bitmap.getHeight() * scale);
            layout.nextButton[loopI].left = (int) (459.0 * scale);
            layout.nextButton[loopI].top = (int) (168.0 * scale);
            layout.nextButton[loopI].right = layout.nextButton[loopI].left + (int) (layout.nextButton[loopI].bitmap.getWidth() * scale);
            layout.nextButton[loopI].bottom = layout.nextButton[loopI].top + (int) (layout.nextButton[loopI].bitmap.getHeight() * scale);
            layout.prevButton[loopI].left = (int) (238.0 * scale);
            layout.prevButton[loopI].top = (int) (168.0 * scale);
            layout.prevButton[loopI].right = layout.prevButton[loopI].left + (int) (layout.prevButton[loopI].bitmap.getWidth() * scale);
            layout.prevButton[loopI].bottom = layout.prevButton[loopI].top + (int) (layout.prevButton[loopI].bitmap.getHeight() * scale);
            // A negative coordinate truncates toward zero, not down. At scale 1.5, -9 gives -13
            // (from -13.5), leaving the panel partly off the left edge.
            layout.listButton[loopI].left = (int) (-9.0 * scale);
            layout.listButton[loopI].top = (int) (105.0 * scale);
            layout.listButton[loopI].right = layout.listButton[loopI].left + (int) (layout.listButton[loopI].bitmap.getWidth() * scale);
            layout.listButton[loopI].bottom = layout.listButton[loopI].top + (int) (layout.listButton[loopI].bitmap.getHeight() * scale);
            layout.volumeUpButton[loopI].left = (int) (307.0 * scale);
            layout.volumeUpButton[loopI].top = (int) (116.0 * scale);
            layout.volumeUpButton[loopI].right = layout.volumeUpButton[loopI].left + (int) (layout.volumeUpButton[loopI].bitmap.getWidth() * scale);
            layout.volumeUpButton[loopI].bottom = layout.volumeUpButton[loopI].top + (int) (layout.volumeUpButton[loopI].bitmap.getHeight() * scale);
            layout.volumeDownButton[loopI].left = (int) (307.0 * scale);
            layout.volumeDownButton[loopI].top = (int) (285.0 * scale);
            layout.volumeDownButton[loopI].right = layout.volumeDownButton[loopI].left + (int) (layout.volumeDownButton[loopI].bitmap.getWidth() * scale);
            layout.volumeDownButton[loopI].bottom = layout.volumeDownButton[loopI].top + (int) (layout.volumeDownButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 3) {
            layout.recButton[loopI].left = (int) (671.0 * scale);
            layout.recButton[loopI].top = (int) (235.0 * scale);
            layout.recButton[loopI].right = layout.recButton[loopI].left + (int) (layout.recButton[loopI].bitmap.getWidth() * scale);
            layout.recButton[loopI].bottom = layout.recButton[loopI].top + (int) (layout.recButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < layout.repeatShuffleButton.length) {
            // Tabs, tab overlays and tab states share the origin -9,266 in landscape, with the
            // same negative offset as the left panels.
            layout.repeatShuffleButton[loopI].left = (int) (-9.0 * scale);
            layout.repeatShuffleButton[loopI].top = (int) (266.0 * scale);
            layout.repeatShuffleButton[loopI].right = layout.repeatShuffleButton[loopI].left + (int) (layout.repeatShuffleButton[loopI].bitmap.getWidth() * scale);
            layout.repeatShuffleButton[loopI].bottom = layout.repeatShuffleButton[loopI].top + (int) (layout.repeatShuffleButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < layout.repeatShuffleButtonOn.length) {
            layout.repeatShuffleButtonOn[loopI].left = (int) (-9.0 * scale);
            layout.repeatShuffleButtonOn[loopI].top = (int) (266.0 * scale);
            layout.repeatShuffleButtonOn[loopI].right = layout.repeatShuffleButtonOn[loopI].left + (int) (layout.repeatShuffleButtonOn[loopI].bitmap.getWidth() * scale);
            layout.repeatShuffleButtonOn[loopI].bottom = layout.repeatShuffleButtonOn[loopI].top + (int) (layout.repeatShuffleButtonOn[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 2) {
            layout.soundEffectButton[loopI].left = (int) (659.0 * scale);
            layout.soundEffectButton[loopI].top = (int) (266.0 * scale);
            layout.soundEffectButton[loopI].right = layout.soundEffectButton[loopI].left + (int) (layout.soundEffectButton[loopI].bitmap.getWidth() * scale);
            layout.soundEffectButton[loopI].bottom = layout.soundEffectButton[loopI].top + (int) (layout.soundEffectButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 3) {
            loopJ = 0;
            while (loopJ < 2) {
                // All six mode buttons share the origin 170,227 in landscape.
                layout.smartDjButton[loopI][loopJ].left = (int) (170.0 * scale);
                layout.smartDjButton[loopI][loopJ].top = (int) (227.0 * scale);
                layout.smartDjButton[loopI][loopJ].right = layout.smartDjButton[loopI][loopJ].left + (int) (layout.smartDjButton[loopI][loopJ].bitmap.getWidth() * scale);
                layout.smartDjButton[loopI][loopJ].bottom = layout.smartDjButton[loopI][loopJ].top + (int) (layout.smartDjButton[loopI][loopJ].bitmap.getHeight() * scale);
                loopJ++;
            }
            loopI++;
        }
        loopI = 0;
        while (loopI < 2) {
            // The right labels, emptyRightTopButton and tunerModeButton share the origin 659,105 in
            // landscape.
            layout.cdSourceButton[loopI].left = (int) (659.0 * scale);
            layout.cdSourceButton[loopI].top = (int) (105.0 * scale);
            layout.cdSourceButton[loopI].right = layout.cdSourceButton[loopI].left + (int) (layout.cdSourceButton[loopI].bitmap.getWidth() * scale);
            layout.cdSourceButton[loopI].bottom = layout.cdSourceButton[loopI].top + (int) (layout.cdSourceButton[loopI].bitmap.getHeight() * scale);
            layout.auxSourceButton[loopI].left = (int) (659.0 * scale);
            layout.auxSourceButton[loopI].top = (int) (105.0 * scale);
            layout.auxSourceButton[loopI].right = layout.auxSourceButton[loopI].left + (int) (layout.auxSourceButton[loopI].bitmap.getWidth() * scale);
            layout.auxSourceButton[loopI].bottom = layout.auxSourceButton[loopI].top + (int) (layout.auxSourceButton[loopI].bitmap.getHeight() * scale);
            layout.portableSourceButton[loopI].left = (int) (659.0 * scale);
            layout.portableSourceButton[loopI].top = (int) (105.0 * scale);
            layout.portableSourceButton[loopI].right = layout.portableSourceButton[loopI].left + (int) (layout.portableSourceButton[loopI].bitmap.getWidth() * scale);
            layout.portableSourceButton[loopI].bottom = layout.portableSourceButton[loopI].top + (int) (layout.portableSourceButton[loopI].bitmap.getHeight() * scale);
            layout.tapeSourceButton[loopI].left = (int) (659.0 * scale);
            layout.tapeSourceButton[loopI].top = (int) (105.0 * scale);
            layout.tapeSourceButton[loopI].right = layout.tapeSourceButton[loopI].left + (int) (layout.tapeSourceButton[loopI].bitmap.getWidth() * scale);
            layout.tapeSourceButton[loopI].bottom = layout.tapeSourceButton[loopI].top + (int) (layout.tapeSourceButton[loopI].bitmap.getHeight() * scale);
            layout.usbSourceButton[loopI].left = (int) (659.0 * scale);
            layout.usbSourceButton[loopI].top = (int) (105.0 * scale);
            layout.usbSourceButton[loopI].right = layout.usbSourceButton[loopI].left + (int) (layout.usbSourceButton[loopI].bitmap.getWidth() * scale);
            layout.usbSourceButton[loopI].bottom = layout.usbSourceButton[loopI].top + (int) (layout.usbSourceButton[loopI].bitmap.getHeight() * scale);
            layout.sdSourceButton[loopI].left = (int) (659.0 * scale);
            layout.sdSourceButton[loopI].top = (int) (105.0 * scale);
            layout.sdSourceButton[loopI].right = layout.sdSourceButton[loopI].left + (int) (layout.sdSourceButton[loopI].bitmap.getWidth() * scale);
            layout.sdSourceButton[loopI].bottom = layout.sdSourceButton[loopI].top + (int) (layout.sdSourceButton[loopI].bitmap.getHeight() * scale);
            layout.ipodSourceButton[loopI].left = (int) (659.0 * scale);
            layout.ipodSourceButton[loopI].top = (int) (105.0 * scale);
            layout.ipodSourceButton[loopI].right = layout.ipodSourceButton[loopI].left + (int) (layout.ipodSourceButton[loopI].bitmap.getWidth() * scale);
            layout.ipodSourceButton[loopI].bottom = layout.ipodSourceButton[loopI].top + (int) (layout.ipodSourceButton[loopI].bitmap.getHeight() * scale);
            layout.airplaySourceButton[loopI].left = (int) (659.0 * scale);
            layout.airplaySourceButton[loopI].top = (int) (105.0 * scale);
            layout.airplaySourceButton[loopI].right = layout.airplaySourceButton[loopI].left + (int) (layout.airplaySourceButton[loopI].bitmap.getWidth() * scale);
            layout.airplaySourceButton[loopI].bottom = layout.airplaySourceButton[loopI].top + (int) (layout.airplaySourceButton[loopI].bitmap.getHeight() * scale);
            layout.dmrSourceButton[loopI].left = (int) (659.0 * scale);
            layout.dmrSourceButton[loopI].top = (int) (105.0 * scale);
            layout.dmrSourceButton[loopI].right = layout.dmrSourceButton[loopI].left + (int) (layout.dmrSourceButton[loopI].bitmap.getWidth() * scale);
            layout.dmrSourceButton[loopI].bottom = layout.dmrSourceButton[loopI].top + (int) (layout.dmrSourceButton[loopI].bitmap.getHeight() * scale);
            layout.noConnectSourceButton[loopI].left = (int) (659.0 * scale);
            layout.noConnectSourceButton[loopI].top = (int) (105.0 * scale);
            layout.noConnectSourceButton[loopI].right = layout.noConnectSourceButton[loopI].left + (int) (layout.noConnectSourceButton[loopI].bitmap.getWidth() * scale);
            layout.noConnectSourceButton[loopI].bottom = layout.noConnectSourceButton[loopI].top + (int) (layout.noConnectSourceButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        layout.emptyLeftTopButton.left = (int) (-9.0 * scale);
        layout.emptyLeftTopButton.top = (int) (105.0 * scale);
        layout.emptyLeftTopButton.right = layout.emptyLeftTopButton.left + (int) (layout.emptyLeftTopButton.bitmap.getWidth() * scale);
        layout.emptyLeftTopButton.bottom = layout.emptyLeftTopButton.top + (int) (layout.emptyLeftTopButton.bitmap.getHeight() * scale);
        layout.emptyRightTopButton.left = (int) (659.0 * scale);
        layout.emptyRightTopButton.top = (int) (105.0 * scale);
        layout.emptyRightTopButton.right = layout.emptyRightTopButton.left + (int) (layout.emptyRightTopButton.bitmap.getWidth() * scale);
        layout.emptyRightTopButton.bottom = layout.emptyRightTopButton.top + (int) (layout.emptyRightTopButton.bitmap.getHeight() * scale);
        loopI = 0;
        while (loopI < 2) {
            loopJ = 0;
            while (loopJ < 2) {
                layout.tunerModeButton[loopI][loopJ].left = (int) (659.0 * scale);
                layout.tunerModeButton[loopI][loopJ].top = (int) (105.0 * scale);
                layout.tunerModeButton[loopI][loopJ].right = layout.tunerModeButton[loopI][loopJ].left + (int) (layout.tunerModeButton[loopI][loopJ].bitmap.getWidth() * scale);
                layout.tunerModeButton[loopI][loopJ].bottom = layout.tunerModeButton[loopI][loopJ].top + (int) (layout.tunerModeButton[loopI][loopJ].bitmap.getHeight() * scale);
                loopJ++;
            }
            loopI++;
        }
        layout.tunerBar.left = (int) (383.0 * scale);
        layout.tunerBar.top = (int) (66.0 * scale);
        layout.tunerBar.right = layout.tunerBar.left + (int) (layout.tunerBar.bitmap.getWidth() * scale);
        layout.tunerBar.bottom = layout.tunerBar.top + (int) (layout.tunerBar.bitmap.getHeight() * scale);
        layout.frequencySymbol.left = (int) (246.0 * scale);
        layout.frequencySymbol.top = (int) (194.0 * scale);
        layout.frequencySymbol.right = layout.frequencySymbol.left + (int) (layout.frequencySymbol.bitmap.getWidth() * scale);
        layout.frequencySymbol.bottom = layout.frequencySymbol.top + (int) (layout.frequencySymbol.bitmap.getHeight() * scale);
        layout.tunerPin.left = (int) (239.0 * scale);
        layout.tunerPin.top = (int) (193.0 * scale);
        layout.tunerPin.right = layout.tunerPin.left + (int) (layout.tunerPin.bitmap.getWidth() * scale);
        layout.tunerPin.bottom = layout.tunerPin.top + (int) (layout.tunerPin.bitmap.getHeight() * scale);
        loopI = 0;
        while (loopI < 2) {
            layout.fmModeButton[loopI].left = (int) (-9.0 * scale);
            layout.fmModeButton[loopI].top = (int) (266.0 * scale);
            layout.fmModeButton[loopI].right = layout.fmModeButton[loopI].left + (int) (layout.fmModeButton[loopI].bitmap.getWidth() * scale);
            layout.fmModeButton[loopI].bottom = layout.fmModeButton[loopI].top + (int) (layout.fmModeButton[loopI].bitmap.getHeight() * scale);
            layout.amModeButton[loopI].left = (int) (-9.0 * scale);
            layout.amModeButton[loopI].top = (int) (266.0 * scale);
            layout.amModeButton[loopI].right = layout.amModeButton[loopI].left + (int) (layout.amModeButton[loopI].bitmap.getWidth() * scale);
            layout.amModeButton[loopI].bottom = layout.amModeButton[loopI].top + (int) (layout.amModeButton[loopI].bitmap.getHeight() * scale);
            layout.tunerPlayButton[loopI].left = (int) (336.0 * scale);
            layout.tunerPlayButton[loopI].top = (int) (190.0 * scale);
            layout.tunerPlayButton[loopI].right = layout.tunerPlayButton[loopI].left + (int) (layout.tunerPlayButton[loopI].bitmap.getWidth() * scale);
            layout.tunerPlayButton[loopI].bottom = layout.tunerPlayButton[loopI].top + (int) (layout.tunerPlayButton[loopI].bitmap.getHeight() * scale);
            layout.dabModeButton[loopI].left = (int) (-9.0 * scale);
            layout.dabModeButton[loopI].top = (int) (266.0 * scale);
            layout.dabModeButton[loopI].right = layout.dabModeButton[loopI].left + (int) (layout.dabModeButton[loopI].bitmap.getWidth() * scale);
            layout.dabModeButton[loopI].bottom = layout.dabModeButton[loopI].top + (int) (layout.dabModeButton[loopI].bitmap.getHeight() * scale);
            layout.presetNextButton[loopI].left = (int) (453.0 * scale);
            layout.presetNextButton[loopI].top = (int) (230.0 * scale);
            layout.presetNextButton[loopI].right = layout.presetNextButton[loopI].left + (int) (layout.presetNextButton[loopI].bitmap.getWidth() * scale);
            layout.presetNextButton[loopI].bottom = layout.presetNextButton[loopI].top + (int) (layout.presetNextButton[loopI].bitmap.getHeight() * scale);
            layout.presetPrevButton[loopI].left = (int) (302.0 * scale);
            layout.presetPrevButton[loopI].top = (int) (230.0 * scale);
            layout.presetPrevButton[loopI].right = layout.presetPrevButton[loopI].left + (int) (layout.presetPrevButton[loopI].bitmap.getWidth() * scale);
            layout.presetPrevButton[loopI].bottom = layout.presetPrevButton[loopI].top + (int) (layout.presetPrevButton[loopI].bitmap.getHeight() * scale);
            layout.tunerPrevButton[loopI].left = (int) (144.0 * scale);
            layout.tunerPrevButton[loopI].top = (int) (168.0 * scale);
            layout.tunerPrevButton[loopI].right = layout.tunerPrevButton[loopI].left + (int) (layout.tunerPrevButton[loopI].bitmap.getWidth() * scale);
            layout.tunerPrevButton[loopI].bottom = layout.tunerPrevButton[loopI].top + (int) (layout.tunerPrevButton[loopI].bitmap.getHeight() * scale);
            layout.tunerNextButton[loopI].left = (int) (540.0 * scale);
            layout.tunerNextButton[loopI].top = (int) (168.0 * scale);
            layout.tunerNextButton[loopI].right = layout.tunerNextButton[loopI].left + (int) (layout.tunerNextButton[loopI].bitmap.getWidth() * scale);
            layout.tunerNextButton[loopI].bottom = layout.tunerNextButton[loopI].top + (int) (layout.tunerNextButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        layout.presetChannelImage.left = (int) (363.0 * scale);
        layout.presetChannelImage.top = (int) (247.0 * scale);
        layout.presetChannelImage.right = layout.presetChannelImage.left + (int) (layout.presetChannelImage.bitmap.getWidth() * scale);
        layout.presetChannelImage.bottom = layout.presetChannelImage.top + (int) (layout.presetChannelImage.bitmap.getHeight() * scale);
        layout.dabNoService.left = (int) (164.0 * scale);
        layout.dabNoService.top = (int) (71.0 * scale);
        layout.dabNoService.right = layout.dabNoService.left + (int) (layout.dabNoService.bitmap.getWidth() * scale);
        layout.dabNoService.bottom = layout.dabNoService.top + (int) (layout.dabNoService.bitmap.getHeight() * scale);
        loopI = 0;
        while (loopI < 2) {
            layout.scanButton[loopI].left = (int) (-9.0 * scale);
            layout.scanButton[loopI].top = (int) (105.0 * scale);
            layout.scanButton[loopI].right = layout.scanButton[loopI].left + (int) (layout.scanButton[loopI].bitmap.getWidth() * scale);
            layout.scanButton[loopI].bottom = layout.scanButton[loopI].top + (int) (layout.scanButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        // Same chaining as the portrait bar, at y 400. Each group must still be computed after the
        // group it starts from.
        while (loopI < 2) {
            layout.mediaButton[loopI].left = (int) (0.0 * scale);
            layout.mediaButton[loopI].top = (int) (400.0 * scale);
            layout.mediaButton[loopI].right = layout.mediaButton[loopI].left + (int) (layout.mediaButton[loopI].bitmap.getWidth() * scale);
            layout.mediaButton[loopI].bottom = layout.mediaButton[loopI].top + (int) (layout.mediaButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 3) {
            // As in portrait, all three second segments start at mediaButton[0].right.
            layout.tunerButton[loopI].left = layout.mediaButton[0].right;
            layout.tunerButton[loopI].top = (int) (400.0 * scale);
            layout.tunerButton[loopI].right = layout.tunerButton[loopI].left + (int) (layout.tunerButton[loopI].bitmap.getWidth() * scale);
            layout.tunerButton[loopI].bottom = layout.tunerButton[loopI].top + (int) (layout.tunerButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 2) {
            // Index by index again; tunerButton[2] is not chained further.
            layout.mobileButton[loopI].left = layout.tunerButton[loopI].right;
            layout.mobileButton[loopI].top = (int) (400.0 * scale);
            layout.mobileButton[loopI].right = layout.mobileButton[loopI].left + (int) (layout.mobileButton[loopI].bitmap.getWidth() * scale);
            layout.mobileButton[loopI].bottom = layout.mobileButton[loopI].top + (int) (layout.mobileButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 3) {
            // All three fourth segments start at mobileButton[0].right.
            layout.alarmButton[loopI].left = layout.mobileButton[0].right;
            layout.alarmButton[loopI].top = (int) (400.0 * scale);
            layout.alarmButton[loopI].right = layout.alarmButton[loopI].left + (int) (layout.alarmButton[loopI].bitmap.getWidth() * scale);
            layout.alarmButton[loopI].bottom = layout.alarmButton[loopI].top + (int) (layout.alarmButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 2) {
            layout.settingButton[loopI].left = layout.alarmButton[loopI].right;
            layout.settingButton[loopI].top = (int) (400.0 * scale);
            layout.settingButton[loopI].right = layout.settingButton[loopI].left + (int) (layout.settingButton[loopI].bitmap.getWidth() * scale);
            layout.settingButton[loopI].bottom = layout.settingButton[loopI].top + (int) (layout.settingButton[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        // Landscape uses a different text color but the same sizes as portrait, except
        // unitPaint.
        paintText.setTextSize((int) (24.0 * scale));
        paintText.setColor(Color.rgb(8, 169, 224));
        paintText.setTextAlign(Paint.Align.RIGHT);
        paintText.setTypeface(typeface);
        levelPaint.setTextSize((int) (24.0 * scale));
        levelPaint.setColor(Color.rgb(8, 169, 224));
        levelPaint.setTextAlign(Paint.Align.RIGHT);
        levelPaint.setTypeface(typeface);
        textPaint.setTextSize((int) (36.0 * scale));
        textPaint.setColor(Color.rgb(8, 169, 224));
        textPaint.setTypeface(typeface);
        timePaint.setTextSize((int) (22.0 * scale));
        timePaint.setColor(Color.rgb(8, 169, 224));
        timePaint.setTypeface(typeface);
        radioPaint.setTextSize((int) (36.0 * scale));
        radioPaint.setColor(Color.rgb(8, 169, 224));
        radioPaint.setTypeface(typeface);
        modePaint.setTextSize((int) (24.0 * scale));
        modePaint.setColor(Color.rgb(8, 169, 224));
        modePaint.setTextAlign(Paint.Align.RIGHT);
        modePaint.setTypeface(typeface);
        // unitPaint is 20 here against 22 in portrait. At scale 1.5 that is 30 pixels
        // instead of 33.
        unitPaint.setTextSize((int) (20.0 * scale));
        unitPaint.setTextAlign(Paint.Align.RIGHT);
        unitPaint.setColor(Color.rgb(8, 169, 224));
        unitPaint.setTypeface(typeface);
        recordingPaint.setTextSize((int) (22.0 * scale));
        recordingPaint.setColor(Color.rgb(8, 169, 224));
        recordingPaint.setTypeface(typeface);
        // As in portrait, this paint only gets a zero alpha and the typeface.
        accentPaint.setAlpha(0);
        accentPaint.setTypeface(typeface);
        presetPaint.setTextSize((int) (22.0 * scale));
        presetPaint.setColor(Color.rgb(8, 169, 224));
        presetPaint.setTypeface(typeface);
        disabledPaint.setAlpha(100);
    }

	/**
	 * When false, which a static boolean is unless set, layouts that would scale above 1 stay at
	 * scale 1 and are centred instead.
	 */
	static boolean allowUpscale;

	public void calculateLayout(int screen) {
		double baseWidth;
		double baseHeight;
		// Base design size for each screen code. Only code 1 follows orientation for the base. The
		// default case always uses 480x800, though its beep values below still depend on
		// orientation.
		switch (screen) {
		case 0:
			baseWidth = 240.0;
			baseHeight = 320.0;
			break;
		case 1:
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				baseWidth = 480.0;
				baseHeight = 800.0;
			} else {
				baseWidth = 800.0;
				baseHeight = 480.0;
			}
			break;
		case 2:
			baseWidth = 720.0;
			baseHeight = 1280.0;
			break;
		default:
			baseWidth = 480.0;
			baseHeight = 800.0;
			break;
		}

		// context must be an Activity. Any other Context makes this cast throw ClassCastException.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		mScreenBufferWidth = metrics.widthPixels;
		mScreenBufferHeight = metrics.heightPixels;

		double ratioWidth = mScreenBufferWidth / baseWidth;
		double ratioHeight = mScreenBufferHeight / baseHeight;
		if (debugEnabled)
			Log.i(logTag, "Calculate_Position() - ratio_width :" + ratioWidth);
		if (debugEnabled)
			Log.i(logTag, "Calculate_Position() - ratio_height :" + ratioHeight);

		// The smaller ratio is used so the scaled layout fits inside the display on both axes.
		if (ratioWidth <= ratioHeight)
			fitRatio = ratioWidth;
		else 
			fitRatio = ratioHeight;
		if (debugEnabled) Log.i(logTag, "Calculate_Position() - ratio_resizing :"	+ fitRatio);

		// scale up if allowed
		if(fitRatio > 1 && !allowUpscale) {
			appliedScale = 1;
			scaleLayout(appliedScale);
		} else {
			appliedScale = fitRatio;
			scaleLayout(appliedScale);
		}
		// Screens 0 and 2 leave scrollWidth and aniHeight unchanged, so they keep whatever an
		// earlier call or the field default set. Values are truncated toward zero: 151 * 1.5 gives
		// 226.
		switch (screen) {
		case 0:
		case 2:
			break;
		case 1:
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				scrollWidth = (int) (400 * appliedScale);
				aniHeight = (int) (151 * appliedScale);
			} else {
				scrollWidth = (int) (638 * appliedScale);
				aniHeight = (int) (504 * appliedScale);
			}
			break;
		default:
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				scrollWidth = (int) (384 * appliedScale);
				aniHeight = (int) (151 * appliedScale);
			} else {
				scrollWidth = (int) (638 * appliedScale);
				aniHeight = (int) (504 * appliedScale);
			}
			break;
		}

		// When the display equals the base size, both ratios are 1 and no offset is needed. This
		// shortcut returns the same zeros the branches below would give.
		if ((int) baseWidth == mScreenBufferWidth && (int) baseHeight == mScreenBufferHeight) {
			centerOffsetX = 0;
			centerOffsetY = 0;
		} else if(fitRatio > 1) {
			if(allowUpscale) {
			    
			    // With upscaling, the layout fills the axis that has the smaller ratio, so only
			    // the other axis gets a margin. Example: base 480x800 on 720x1280 gives fitRatio
			    // 1.5, a scaled height of 1200 and a top offset of 40.
			    if (ratioWidth < ratioHeight) {
			        centerOffsetX = 0;
			        centerOffsetY = (int) ((mScreenBufferHeight - baseHeight * fitRatio) / 2);
			    } else if (ratioWidth > ratioHeight) {
			        centerOffsetX = (int) ((mScreenBufferWidth - baseWidth * fitRatio) / 2);
			        centerOffsetY = 0;
			    } else {
			        centerOffsetX = 0;
			        centerOffsetY = 0;
			    }
			} else {
			    // Upscaling is off, so the layout stays at base size and gets a margin on both
			    // axes. Example: base 480x800 on a 720x1280 display gives offsets 120 and 240.
			    centerOffsetX = (int) ((mScreenBufferWidth - baseWidth) / 2 );
			    centerOffsetY = (int) ((mScreenBufferHeight - baseHeight) / 2);
			}
		} else {
		    // At exactly 1 the base size equals base times fitRatio, so this branch gives the
		    // same offsets as the one below.
		    if(fitRatio == 1) {
		        if (ratioWidth < ratioHeight) {
		            centerOffsetX = 0;
		            centerOffsetY = (int) ((mScreenBufferHeight - baseHeight) / 2);
		        } else if (ratioWidth > ratioHeight) {
		            centerOffsetX = (int) ((mScreenBufferWidth - baseWidth) / 2);
		            centerOffsetY = 0;
		        } else {
		            centerOffsetX = 0;
		            centerOffsetY = 0;
		        }
		    } else {
		        // Downscaled layout. Example: base 480x800 on 320x480 gives ratios 0.667 and 0.6,
		        // so fitRatio is 0.6, the scaled width is 288 and the left offset is 16.
		        if (ratioWidth < ratioHeight) {
		            centerOffsetX = 0;
		            centerOffsetY = (int) ((mScreenBufferHeight - baseHeight * fitRatio) / 2);
		        } else if (ratioWidth > ratioHeight) {
		            centerOffsetX = (int) ((mScreenBufferWidth - baseWidth * fitRatio) / 2);
		            centerOffsetY = 0;
		        } else {
		            centerOffsetX = 0;
		            centerOffsetY = 0;
		        }
		    }
		}

		// Runs after scaleLayout, because the offsets above are computed from the scaled size.
		translateToCenter(centerOffsetX, centerOffsetY);
	}

	// Shifts every UI element of the layout by the given offset.
	public void translateToCenter(int trans_x, int trans_y) {
		// Offsets are added to the current positions, so each call shifts again. Calling it twice
		// with the same offset moves every element twice as far.
		if (debugEnabled)
			Log.i(logTag, "Trans_UI_to_Center() is called!!");
		if (debugEnabled)
			Log.i(logTag, "In Trans_UI_to_Center() - trans_x: " + trans_x);
		if (debugEnabled)
			Log.i(logTag, "In Trans_UI_to_Center() - trans_y: " + trans_y);

		// A zero offset leaves everything in place, so the work is skipped.
		if (trans_x == 0 && trans_y == 0)
			return;

		// For these entries only left and top change.
		layout.levelText.x += trans_x;
		layout.levelText.y += trans_y;
		layout.frequencyText.x += trans_x;
		layout.frequencyText.y += trans_y;
		layout.elapsedTimeText.x += trans_x;
		layout.elapsedTimeText.y += trans_y;
		layout.eqText.x += trans_x;
		layout.eqText.y += trans_y;
		layout.smartDjText.x += trans_x;
		layout.smartDjText.y += trans_y;
		layout.mobileTimeText.x += trans_x;
		layout.mobileTimeText.y += trans_y;
		layout.presetText.x += trans_x;
		layout.presetText.y += trans_y;
		layout.noDeviceText.x += trans_x;
		layout.noDeviceText.y += trans_y;
		layout.recordTimeText.x += trans_x;
		layout.recordTimeText.y += trans_y;
		layout.connectOptionLabel.x += trans_x;
		layout.connectOptionLabel.y += trans_y;
		layout.timerLabel.x += trans_x;
		layout.timerLabel.y += trans_y;
		layout.unitLabel.x += trans_x;
		layout.unitLabel.y += trans_y;
		layout.bankSeven.x += trans_x;
		layout.bankSeven.y += trans_y;
		layout.dabFrequencyText.x += trans_x;
		layout.dabFrequencyText.y += trans_y;
		layout.bankNine.x += trans_x;
		layout.bankNine.y += trans_y;
		layout.titleText.x += trans_x;
		layout.titleText.y += trans_y;

		layout.bankTwelve.x += trans_x;
		layout.bankTwelve.y += trans_y;
		layout.bankThirteen.x += trans_x;
		layout.bankThirteen.y += trans_y;
		layout.channelNameText.x += trans_x;
		layout.channelNameText.y += trans_y;
		// From here on both corners move, so width and height are kept.
		layout.muteArea.left += trans_x;
		layout.muteArea.top += trans_y;
		layout.muteArea.right += trans_x;
		layout.muteArea.bottom += trans_y;
		layout.background.left += trans_x;
		layout.background.top += trans_y;
		layout.background.right += trans_x;
		layout.background.bottom += trans_y;
		layout.infoBackground.left += trans_x;
		layout.infoBackground.top += trans_y;
		layout.infoBackground.right += trans_x;
		layout.infoBackground.bottom += trans_y;
		layout.bottomBackground.left += trans_x;
		layout.bottomBackground.top += trans_y;
		layout.bottomBackground.right += trans_x;
		layout.bottomBackground.bottom += trans_y;

		layout.recordingIcon.left += trans_x;
		layout.recordingIcon.top += trans_y;
		layout.recordingIcon.right += trans_x;
		layout.recordingIcon.bottom += trans_y;
		layout.soundOffIcon.left += trans_x;
		layout.soundOffIcon.top += trans_y;
		layout.soundOffIcon.right += trans_x;
		layout.soundOffIcon.bottom += trans_y;
		layout.soundOnIcon.left += trans_x;
		layout.soundOnIcon.top += trans_y;
		layout.soundOnIcon.right += trans_x;
		layout.soundOnIcon.bottom += trans_y;
		layout.audioTitle.left += trans_x;
		layout.audioTitle.top += trans_y;
		layout.audioTitle.right += trans_x;
		layout.audioTitle.bottom += trans_y;

		layout.tunerTitle.left += trans_x;
		layout.tunerTitle.top += trans_y;
		layout.tunerTitle.right += trans_x;
		layout.tunerTitle.bottom += trans_y;
		layout.mobileTitle.left += trans_x;
		layout.mobileTitle.top += trans_y;
		layout.mobileTitle.right += trans_x;
		layout.mobileTitle.bottom += trans_y;
		layout.alarmTitle.left += trans_x;
		layout.alarmTitle.top += trans_y;
		layout.alarmTitle.right += trans_x;
		layout.alarmTitle.bottom += trans_y;
		layout.settingTitle.left += trans_x;
		layout.settingTitle.top += trans_y;
		layout.settingTitle.right += trans_x;
		layout.settingTitle.bottom += trans_y;
		layout.playTitle.left += trans_x;
		layout.playTitle.top += trans_y;
		layout.playTitle.right += trans_x;
		layout.playTitle.bottom += trans_y;
		layout.pauseIcon.left += trans_x;
		layout.pauseIcon.top += trans_y;
		layout.pauseIcon.right += trans_x;
		layout.pauseIcon.bottom += trans_y;

		// Loop bounds here are fixed counts, so each array must hold at least that many entries or
		// this throws ArrayIndexOutOfBoundsException. repeatShuffleButton and repeatShuffleButtonOn use their own length
		// instead.
		for (int counter = 0; counter < 2; counter++) {
			layout.playButton[counter].left += trans_x;
			layout.playButton[counter].top += trans_y;
			layout.playButton[counter].right += trans_x;
			layout.playButton[counter].bottom += trans_y;
			layout.ipodPlayButton[counter].left += trans_x;
			layout.ipodPlayButton[counter].top += trans_y;
			layout.ipodPlayButton[counter].right += trans_x;
			layout.ipodPlayButton[counter].bottom += trans_y;
			layout.pauseButton[counter].left += trans_x;
			layout.pauseButton[counter].top += trans_y;
			layout.pauseButton[counter].right += trans_x;
			layout.pauseButton[counter].bottom += trans_y;
			layout.nextButton[counter].left += trans_x;
			layout.nextButton[counter].top += trans_y;
			layout.nextButton[counter].right += trans_x;
			layout.nextButton[counter].bottom += trans_y;
			layout.prevButton[counter].left += trans_x;
			layout.prevButton[counter].top += trans_y;
			layout.prevButton[counter].right += trans_x;
			layout.prevButton[counter].bottom += trans_y;
			layout.listButton[counter].left += trans_x;
			layout.listButton[counter].top += trans_y;
			layout.listButton[counter].right += trans_x;
			layout.listButton[counter].bottom += trans_y;
			layout.volumeUpButton[counter].left += trans_x;
			layout.volumeUpButton[counter].top += trans_y;
			layout.volumeUpButton[counter].right += trans_x;
			layout.volumeUpButton[counter].bottom += trans_y;
			layout.volumeDownButton[counter].left += trans_x;
			layout.volumeDownButton[counter].top += trans_y;
			layout.volumeDownButton[counter].right += trans_x;
			layout.volumeDownButton[counter].bottom += trans_y;
		}
		for (int counter = 0; counter < 3; counter++) {
			layout.recButton[counter].left += trans_x;
			layout.recButton[counter].top += trans_y;
			layout.recButton[counter].right += trans_x;
			layout.recButton[counter].bottom += trans_y;
		}
		for (int counter = 0; counter < layout.repeatShuffleButton.length; counter++) {
			layout.repeatShuffleButton[counter].left += trans_x;
			layout.repeatShuffleButton[counter].top += trans_y;
			layout.repeatShuffleButton[counter].right += trans_x;
			layout.repeatShuffleButton[counter].bottom += trans_y;
		}
		for (int counter = 0; counter < layout.repeatShuffleButtonOn.length; counter++) {
			layout.repeatShuffleButtonOn[counter].left += trans_x;
			layout.repeatShuffleButtonOn[counter].top += trans_y;
			layout.repeatShuffleButtonOn[counter].right += trans_x;
			layout.repeatShuffleButtonOn[counter].bottom += trans_y;
		}
		for (int counter = 0; counter < 2; counter++) {
			layout.soundEffectButton[counter].left += trans_x;
			layout.soundEffectButton[counter].top += trans_y;
			layout.soundEffectButton[counter].right += trans_x;
			layout.soundEffectButton[counter].bottom += trans_y;
		}

		layout.lowerLogo.left += trans_x;
		layout.lowerLogo.top += trans_y;
		layout.lowerLogo.right += trans_x;
		layout.lowerLogo.bottom += trans_y;
		layout.emptyLeftTopButton.left += trans_x;
		layout.emptyLeftTopButton.top += trans_y;
		layout.emptyLeftTopButton.right += trans_x;
		layout.emptyLeftTopButton.bottom += trans_y;
		layout.emptyRightTopButton.left += trans_x;
		layout.emptyRightTopButton.top += trans_y;
		layout.emptyRightTopButton.right += trans_x;
		layout.emptyRightTopButton.bottom += trans_y;

		// tunerModeButton is walked as 2x2 and smartDjButton as 3x2. Both must be at least that large.
		for (int counter = 0; counter < 2; counter++) {
			for (int counter_grid = 0; counter_grid < 2; counter_grid++) {
				layout.tunerModeButton[counter][counter_grid].left += trans_x;
				layout.tunerModeButton[counter][counter_grid].top += trans_y;
				layout.tunerModeButton[counter][counter_grid].right += trans_x;
				layout.tunerModeButton[counter][counter_grid].bottom += trans_y;
			}
		}
		for (int counter = 0; counter < 3; counter++) {
			for (int counter_grid = 0; counter_grid < 2; counter_grid++) {
				layout.smartDjButton[counter][counter_grid].left += trans_x;
				layout.smartDjButton[counter][counter_grid].top += trans_y;
				layout.smartDjButton[counter][counter_grid].right += trans_x;
				layout.smartDjButton[counter][counter_grid].bottom += trans_y;
			}
		}

		for (int i = 0; i < 2; ++i) {
			layout.cdSourceButton[i].left += trans_x;
			layout.cdSourceButton[i].top += trans_y;
			layout.cdSourceButton[i].right += trans_x;
			layout.cdSourceButton[i].bottom += trans_y;
			layout.auxSourceButton[i].left += trans_x;
			layout.auxSourceButton[i].top += trans_y;
			layout.auxSourceButton[i].right += trans_x;
			layout.auxSourceButton[i].bottom += trans_y;
			layout.portableSourceButton[i].left += trans_x;
			layout.portableSourceButton[i].top += trans_y;
			layout.portableSourceButton[i].right += trans_x;
			layout.portableSourceButton[i].bottom += trans_y;
			layout.tapeSourceButton[i].left += trans_x;
			layout.tapeSourceButton[i].top += trans_y;
			layout.tapeSourceButton[i].right += trans_x;
			layout.tapeSourceButton[i].bottom += trans_y;
			layout.usbSourceButton[i].left += trans_x;
			layout.usbSourceButton[i].top += trans_y;
			layout.usbSourceButton[i].right += trans_x;
			layout.usbSourceButton[i].bottom += trans_y;
			layout.sdSourceButton[i].left += trans_x;
			layout.sdSourceButton[i].top += trans_y;
			layout.sdSourceButton[i].right += trans_x;
			layout.sdSourceButton[i].bottom += trans_y;
			layout.ipodSourceButton[i].left += trans_x;
			layout.ipodSourceButton[i].top += trans_y;
			layout.ipodSourceButton[i].right += trans_x;
			layout.ipodSourceButton[i].bottom += trans_y;
			layout.airplaySourceButton[i].left += trans_x;
			layout.airplaySourceButton[i].top += trans_y;
			layout.airplaySourceButton[i].right += trans_x;
			layout.airplaySourceButton[i].bottom += trans_y;
			layout.dmrSourceButton[i].left += trans_x;
			layout.dmrSourceButton[i].top += trans_y;
			layout.dmrSourceButton[i].right += trans_x;
			layout.dmrSourceButton[i].bottom += trans_y;
			layout.noConnectSourceButton[i].left += trans_x;
			layout.noConnectSourceButton[i].top += trans_y;
			layout.noConnectSourceButton[i].right += trans_x;
			layout.noConnectSourceButton[i].bottom += trans_y;
		}

		layout.tunerBar.left += trans_x;
		layout.tunerBar.top += trans_y;
		layout.tunerBar.right += trans_x;
		layout.tunerBar.bottom += trans_y;
		layout.frequencySymbol.left += trans_x;
		layout.frequencySymbol.top += trans_y;
		layout.frequencySymbol.right += trans_x;
		layout.frequencySymbol.bottom += trans_y;
		layout.tunerPin.left += trans_x;
		layout.tunerPin.top += trans_y;
		layout.tunerPin.right += trans_x;
		layout.tunerPin.bottom += trans_y;

		for (int i = 0; i < 2; ++i) {
			layout.fmModeButton[i].left += trans_x;
			layout.fmModeButton[i].top += trans_y;
			layout.fmModeButton[i].right += trans_x;
			layout.fmModeButton[i].bottom += trans_y;
			layout.amModeButton[i].left += trans_x;
			layout.amModeButton[i].top += trans_y;
			layout.amModeButton[i].right += trans_x;
			layout.amModeButton[i].bottom += trans_y;
			layout.tunerPlayButton[i].left += trans_x;
			layout.tunerPlayButton[i].top += trans_y;
			layout.tunerPlayButton[i].right += trans_x;
			layout.tunerPlayButton[i].bottom += trans_y;
			layout.dabModeButton[i].left += trans_x;
			layout.dabModeButton[i].top += trans_y;
			layout.dabModeButton[i].right += trans_x;
			layout.dabModeButton[i].bottom += trans_y;
			layout.presetNextButton[i].left += trans_x;
			layout.presetNextButton[i].top += trans_y;
			layout.presetNextButton[i].right += trans_x;
			layout.presetNextButton[i].bottom += trans_y;
			layout.presetPrevButton[i].left += trans_x;
			layout.presetPrevButton[i].top += trans_y;
			layout.presetPrevButton[i].right += trans_x;
			layout.presetPrevButton[i].bottom += trans_y;
			layout.tunerPrevButton[i].left += trans_x;
			layout.tunerPrevButton[i].top += trans_y;
			layout.tunerPrevButton[i].right += trans_x;
			layout.tunerPrevButton[i].bottom += trans_y;
			layout.tunerNextButton[i].left += trans_x;
			layout.tunerNextButton[i].top += trans_y;
			layout.tunerNextButton[i].right += trans_x;
			layout.tunerNextButton[i].bottom += trans_y;
		}
		layout.presetChannelImage.left += trans_x;
		layout.presetChannelImage.top += trans_y;
		layout.presetChannelImage.right += trans_x;
		layout.presetChannelImage.bottom += trans_y;
		layout.dabNoService.left += trans_x;
		layout.dabNoService.top += trans_y;
		layout.dabNoService.right += trans_x;
		layout.dabNoService.bottom += trans_y;
		layout.upperLogo.left += trans_x;
		layout.upperLogo.top += trans_y;
		layout.upperLogo.right += trans_x;
		layout.upperLogo.bottom += trans_y;

		for (int i = 0; i < 2; ++i) {
			layout.scanButton[i].left += trans_x;
			layout.scanButton[i].top += trans_y;
			layout.scanButton[i].right += trans_x;
			layout.scanButton[i].bottom += trans_y;
		}
		for (int i = 0; i < 2; ++i) {
			layout.mediaButton[i].left += trans_x;
			layout.mediaButton[i].top += trans_y;
			layout.mediaButton[i].right += trans_x;
			layout.mediaButton[i].bottom += trans_y;
			layout.mobileButton[i].left += trans_x;
			layout.mobileButton[i].top += trans_y;
			layout.mobileButton[i].right += trans_x;
			layout.mobileButton[i].bottom += trans_y;
			layout.settingButton[i].left += trans_x;
			layout.settingButton[i].top += trans_y;
			layout.settingButton[i].right += trans_x;
			layout.settingButton[i].bottom += trans_y;
		}
		for (int i = 0; i < 3; ++i) {
			layout.tunerButton[i].left += trans_x;
			layout.tunerButton[i].top += trans_y;
			layout.tunerButton[i].right += trans_x;
			layout.tunerButton[i].bottom += trans_y;
			layout.alarmButton[i].left += trans_x;
			layout.alarmButton[i].top += trans_y;
			layout.alarmButton[i].right += trans_x;
			layout.alarmButton[i].bottom += trans_y;
		}
	}

	// Player view: parses the response packets coming from the audio unit for the tuner, disc/USB/SD,
	// Bluetooth, general, utility and auxiliary modes and updates the player state and labels from them.
    // Packet layout: [2] = source / major code, [3] = command, [4] = payload length, [5..] = payload.
    public void parseResponse( int a_length, byte[] a_data )
    {
        String s_data= new String( a_data, 0, a_length );

        if ( s_data.length() > 4 )
        {
            switch ( a_data[2] )
            {
                // Tuner (FM, AM, DAB)
                case -127:
                case -126:
                case -125:
                    switch ( a_data[3] )
                    {
                        case 2:
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio volume success");
                                volumeLevelMax= s_data.charAt(5);
                                deviceLevel= s_data.charAt(6);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 3:
                            if ( s_data.length() >= 22 )
                            {
                                // Feature state packet
                                if ( debugEnabled ) Log.i(logTag, "radio feature state success");
                                if ( ( a_data[6] & 1 ) == 1 ) muted= true;
                                else muted= false;
                                volumeLevelMax= s_data.charAt(7);
                                deviceLevel= s_data.charAt(8);
                                if ( channelMode == 3 )
                                {
                                    PlayerSlots.frequencyText.text= s_data.substring(16, 19) + "." + s_data.substring(19, 22);
                                }
                                else if ( channelMode == 1 )
                                {
                                    // Leading zero of the frequency is dropped
                                    if ( s_data.charAt(16) == '0' ) PlayerSlots.frequencyText.text= s_data.substring(17, 19) + ".";
                                    else PlayerSlots.frequencyText.text= s_data.substring(16, 19) + ".";

                                    if ( freq_resolution == 100 )
                                    {
                                        PlayerSlots.frequencyText.text+= s_data.substring( 19, 20 );
                                    }
                                    else if ( freq_resolution == 50 )
                                    {
                                        PlayerSlots.frequencyText.text+= s_data.substring( 19, 21 );
                                    }
                                }
                                else
                                {
                                    if ( s_data.charAt(18) == '0' ) PlayerSlots.frequencyText.text= s_data.substring(19, 22);
                                    else PlayerSlots.frequencyText.text= s_data.substring(18, 22);
                                }
                                PlayerSlots.eqText.text= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 7:
                        case 8:
                            if ( a_data[4] == 8 && s_data.length() == 13 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio preset up or down success");
                                if ( a_data[5] == 0 ) PlayerSlots.presetText.text= "";
                                else
                                {
                                    if ( a_data[6] > 0 && a_data[6] < 10 ) PlayerSlots.presetText.text= "0" + a_data[6];
                                    else if ( a_data[6] >= 10 ) PlayerSlots.presetText.text= "" + a_data[6];
                                    tuner_preset_index= a_data[6];
                                }
                                if ( channelMode == 3 )
                                {
                                    PlayerSlots.channelNameText.text= s_data.substring(7, s_data.length());
                                }
                                else if ( channelMode == 1 )
                                {
                                    if ( s_data.charAt(7) == '0' ) PlayerSlots.frequencyText.text= s_data.substring(8, 10) + ".";
                                    else PlayerSlots.frequencyText.text= s_data.substring(7, 10) + ".";

                                    if ( freq_resolution == 100 ) PlayerSlots.frequencyText.text+= s_data.substring( 10, 11 );
                                    else if ( freq_resolution == 50 ) PlayerSlots.frequencyText.text+= s_data.substring( 10, 12 );
                                }
                                else
                                {
                                    if ( s_data.charAt(9) == '0' ) PlayerSlots.frequencyText.text= s_data.substring(10, 13);
                                    else PlayerSlots.frequencyText.text= s_data.substring(9, 13);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 23:
                            if ( s_data.length() >= 22 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio id3tag success");
                                if ( !recording ) PlayerSlots.frequencyText.text= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 29:
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio mute success");
                                if ( s_data.charAt(5) == '\0' ) muted= false;
                                else muted= true;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 30:
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio eq success");
                                PlayerSlots.eqText.text= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 39:
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "smart dj success");
                                if ( a_data[5] == 0 )
                                {
                                    PlayerSlots.smartDjText.text= "OFF";
                                    smartDjMode= 0;
                                }
                                else
                                {
                                    smartDjMode= a_data[6];
                                    PlayerSlots.smartDjText.text= s_data.substring(7, s_data.length());
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 49:
                        case 51:
                        case 52:
                            if ( a_data[4] == 8 && s_data.length() == 13 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio freq success");
                                if ( s_data.charAt(5) == '\0' ) PlayerSlots.presetText.text= "";
                                else
                                {
                                    if ( a_data[6] > 0 && a_data[6] < 10 ) PlayerSlots.presetText.text= "0" + a_data[6];
                                    else if ( a_data[6] >= 10 ) PlayerSlots.presetText.text= "" + a_data[6];
                                    tuner_preset_index= a_data[6];
                                }
                                if ( channelMode == 3 )
                                {
                                    PlayerSlots.frequencyText.text= s_data.substring(7, 10) + "." + s_data.substring(10, 13);
                                }
                                else if ( channelMode == 1 )
                                {
                                    if ( s_data.charAt(7) == '0' ) PlayerSlots.frequencyText.text= s_data.substring(8, 10) + ".";
                                    else PlayerSlots.frequencyText.text= s_data.substring(7, 10) + ".";

                                    if ( freq_resolution == 100 ) PlayerSlots.frequencyText.text+= s_data.substring( 10, 11 );
                                    else if ( freq_resolution == 50 ) PlayerSlots.frequencyText.text+= s_data.substring( 10, 12 );
                                }
                                else
                                {
                                    if ( s_data.charAt(9) == '0' ) PlayerSlots.frequencyText.text= s_data.substring(10, 13);
                                    else PlayerSlots.frequencyText.text= s_data.substring(9, 13);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 50:
                            if ( a_data[4] >= 2 )
                            {
                                // Preset channel list entries
                                if ( a_data[5] == 1 && presetListOpen )
                                {
                                    if ( a_data[6] == 0 ) channel_item_ready= true;
                                    if ( channel_item_ready )
                                    {
                                        presetNumbers.add( "" + ( a_data[6] & 0xFF ) );
                                        switch ( getPlayModeCode() )
                                        {
                                            case -127:
                                            {
                                                String channel_number= "" + ( a_data[6] & 0xFF );
                                                String entry;
                                                if ( s_data.charAt(7) == '0' ) entry= channel_number + s_data.substring(8, 10) + ".";
                                                else entry= channel_number + s_data.substring(7, 10) + ".";

                                                if ( freq_resolution == 100 ) entry+= s_data.substring(10, 11);
                                                else if ( freq_resolution == 50 ) entry+= s_data.substring(10, 12);

                                                Message msg= uiHandler.obtainMessage( 39 );
                                                Bundle bundle= new Bundle();
                                                bundle.putString( "add_msgs", entry );
                                                msg.setData( bundle );
                                                uiHandler.sendMessage( msg );
                                                break;
                                            }
                                            case -126:
                                            {
                                                String channel_number= "" + ( a_data[6] & 0xFF );
                                                String entry= s_data.charAt(9) == '0'
                                                        ? channel_number + s_data.substring(10, s_data.length())
                                                        : channel_number + s_data.substring(9, s_data.length());
                                                Message msg= uiHandler.obtainMessage( 39 );
                                                Bundle bundle= new Bundle();
                                                bundle.putString( "add_msgs", entry );
                                                msg.setData( bundle );
                                                uiHandler.sendMessage( msg );
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                        startTimer(TIMER_ADD_LAST);
                                    }
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 53:
                            if ( a_data[4] >= 1 ) stereoMode= a_data[5];
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 59:
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio scan success");
                                dabScanState= s_data.charAt(5);
                                if ( s_data.charAt(5) == '\0' ) isScanMode= true;
                                else isScanMode= false;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 60:
                            if ( s_data.length() >= 52 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio dab current channel success");
                                PlayerSlots.bankSeven.text= s_data.substring(5, 13);
                                PlayerSlots.channelNameText.text= s_data.substring(13, 29);
                                PlayerSlots.dabFrequencyText.text= String.valueOf( s_data.charAt(29) ) + s_data.charAt(30)
                                        + s_data.charAt(31) + "." + s_data.substring(32, 35);
                                PlayerSlots.bankThirteen.text= s_data.substring(35, 51);
                                dab_status= s_data.charAt(51);
                                PlayerSlots.bankTwelve.text= s_data.substring(52, s_data.length());
                                // Restart label scrolling
                                scrollOffset= 0;
                                scrollFinished= false;
                                scrollStep= false;
                                stopTimer(TIMER_SCROLL_STEP);
                                stopTimer(TIMER_SCROLL_PAUSE);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 61:
                            if ( a_data[4] >= 1 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio channle name success");
                                previous_channel_name= PlayerSlots.channelNameText.text;
                                PlayerSlots.channelNameText.text= s_data.substring(5, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 80:
                            if ( s_data.length() >= 27 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio fm rds success");
                                PlayerSlots.bankSeven.text= s_data.substring(5, 12);
                                PlayerSlots.bankNine.text= s_data.substring(27, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            if ( debugEnabled ) Log.w(logTag, "Unhandled Message In Tuner Mode, MajorCmd: " + a_data[2] + ", MinorCmd: " + a_data[3]);
                            break;
                    }
                    break;
                // CD, iPod, SD, USB
                case -112:
                case -80:
                case 16:
                case 32:
                case 48:
                case 64:
                case 65:
                    switch ( s_data.charAt(3) )
                    {
                        case '\u0002':
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "CD, SD, USB volume success");
                                volumeLevelMax= s_data.charAt(5);
                                deviceLevel= s_data.charAt(6);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0003':
                            if ( s_data.length() >= 22 )
                            {
                                // Feature state packet
                                if ( debugEnabled ) Log.i(logTag, "feature state success");
                                if ( a_data[2] != 32 )
                                {
                                    switch ( s_data.charAt(5) )
                                    {
                                        case '\u0001':
                                            devicePlayState= 2;
                                            break;
                                        case '\u0002':
                                            devicePlayState= 1;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if ( ( a_data[6] & 1 ) == 1 ) muted= true;
                                else muted= false;

                                volumeLevelMax= s_data.charAt(7);
                                deviceLevel= s_data.charAt(8);

                                // Repeat state
                                switch ( s_data.charAt(13) )
                                {
                                    case '\0':
                                        repeatOn= false;
                                        deviceRepeatMode= 3;
                                        break;
                                    case '\u0001':
                                        repeatOn= true;
                                        deviceRepeatMode= 1;
                                        break;
                                    case '\u0004':
                                        repeatOn= true;
                                        deviceRepeatMode= 0;
                                        break;
                                    default:
                                        break;
                                }

                                // Shuffle state
                                switch ( s_data.charAt(14) )
                                {
                                    case '\u0001':
                                        deviceRepeatMode= 2;
                                        break;
                                    case '\u0002':
                                        deviceRepeatMode= 5;
                                        break;
                                    default:
                                        break;
                                }

                                if ( a_data[2] == 16 )
                                {
                                    disk_type= s_data.charAt(15);
                                    if ( debugEnabled ) Log.i(logTag, "disk type: " + disk_type);
                                }
                                PlayerSlots.eqText.text= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\n':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "play success");
                                if ( s_data.charAt(5) == '\0' ) devicePlayState= 2;
                                Message msg= uiHandler.obtainMessage( 32 );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u000b':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "pause success");
                                if ( s_data.charAt(5) == '\u0001' )
                                {
                                    autoRandom= false;
                                    devicePlayState= 1;
                                }
                                Message msg= uiHandler.obtainMessage( 31 );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\f':
                            autoRandom= false;
                            devicePlayState= 1;
                            break;
                        case '\u0015':
                            switch ( a_data[5] )
                            {
                                case 3:
                                    if ( s_data.length() >= 9 )
                                    {
                                        // Reply contains list of file names
                                        if ( fileListActive )
                                        {
                                            if ( a_data[6] == 0 && a_data[7] == 0 ) item_ready= true;

                                            if ( item_ready )
                                            {
                                                fileIndices.add( "" + ( ( ( a_data[6] & 0xFF ) << 8 ) | ( a_data[7] & 0xFF ) ) );
                                                switch ( a_data[8] )
                                                {
                                                    case 0:
                                                    {
                                                        Message msg1= uiHandler.obtainMessage( 28 );
                                                        Bundle bundle1= new Bundle();
                                                        bundle1.putString( "add_msgs", s_data.substring(9, s_data.length()) );
                                                        msg1.setData(bundle1);
                                                        uiHandler.sendMessage(msg1);
                                                        break;
                                                    }
                                                    case 1:
                                                    {
                                                        Message msg2= uiHandler.obtainMessage( 28 );
                                                        Bundle bundle2= new Bundle();
                                                        bundle2.putString( "add_msgs", decodeUnicodeFrom( a_data, 9 ) );
                                                        msg2.setData(bundle2);
                                                        uiHandler.sendMessage(msg2);
                                                        break;
                                                    }
                                                    default:
                                                        break;
                                                }
                                                startTimer(TIMER_ADD_FIRST);
                                            }
                                        }
                                    }
                                    else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                                    break;
                                case 8:
                                {
                                    currentFileIndex= ( ( ( a_data[6] & 0xFF ) << 8 ) | ( a_data[7] & 0xFF ) ) - 1;
                                    Message msg= uiHandler.obtainMessage( 13, 2, 0 );
                                    uiHandler.sendMessage( msg );
                                    break;
                                }
                                default:
                                    break;
                            }
                            break;
                        case '\u0016':
                            if ( s_data.length() >= 9 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "elapse time success");
                                if ( !recording )
                                {
                                    if ( s_data.charAt(4) == '\u0001' ) PlayerSlots.elapsedTimeText.text= "00:00";
                                    else if ( s_data.charAt(4) == '\u0006' ) PlayerSlots.elapsedTimeText.text= s_data.substring(5, 11);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0017':
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "");
                                switch ( a_data[5] )
                                {
                                    case 0:
                                    case 2:
                                        PlayerSlots.titleText.text= s_data.substring(6, s_data.length());
                                        break;
                                    case 1:
                                        PlayerSlots.titleText.text= decodeUnicodeFrom( a_data, 6 );
                                        break;
                                    default:
                                        break;
                                }
                                // Restart label scrolling
                                scrollOffset= 0;
                                scrollFinished= false;
                                scrollStep= false;
                                stopTimer(TIMER_SCROLL_STEP);
                                stopTimer(TIMER_SCROLL_PAUSE);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001d':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "mute success");
                                if ( s_data.charAt(5) == '\0' ) muted= false;
                                else muted= true;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001e':
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "eq success");
                                PlayerSlots.eqText.text= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '%':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "repeat success");
                                switch ( s_data.charAt(5) )
                                {
                                    case '\0':
                                        deviceRepeatMode= 3;
                                        break;
                                    case '\u0001':
                                        deviceRepeatMode= 1;
                                        break;
                                    case '\u0002':
                                        deviceRepeatMode= 4;
                                        break;
                                    case '\u0004':
                                        deviceRepeatMode= 0;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '&':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "suffle success");
                                switch ( s_data.charAt(5) )
                                {
                                    case '\0':
                                        deviceRepeatMode= 3;
                                        break;
                                    case '\u0001':
                                        deviceRepeatMode= 2;
                                        break;
                                    case '\u0002':
                                        deviceRepeatMode= 5;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\'':
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "smart dj success");
                                if ( a_data[5] == 0 )
                                {
                                    PlayerSlots.smartDjText.text= "OFF";
                                    smartDjMode= 0;
                                }
                                else
                                {
                                    smartDjMode= a_data[6];
                                    PlayerSlots.smartDjText.text= s_data.substring(7, s_data.length());
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case ')':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "eject cd success");
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            if ( debugEnabled ) Log.w(logTag, "Default Case - CD, iPod, SD, USB");
                            break;
                    }
                    break;
                // Bluetooth
                case -96:
                case 7:
                    switch ( s_data.charAt(3) )
                    {
                        case '\u0002':
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "Blutooth volume success");
                                volumeLevelMax= s_data.charAt(5);
                                deviceLevel= s_data.charAt(6);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0003':
                            if ( s_data.length() >= 22 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "Blutooth feature state success");
                                if ( ( a_data[6] & 1 ) == 1 ) muted= true;
                                else muted= false;

                                volumeLevelMax= s_data.charAt(7);
                                deviceLevel= s_data.charAt(8);

                                PlayerSlots.eqText.text= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0005':
                            playNext();
                            break;
                        case '\u0006':
                            playPrevious();
                            break;
                        case '\t':
                            // Play / pause key
                            if ( MediaLibrary.paths.size() > 0 )
                            {
                                if ( mobilePlayState == 2 )
                                {
                                    mediaPlayer.pause();
                                    mobilePlayState= 1;
                                    Message msg= uiHandler.obtainMessage( 31 );
                                    uiHandler.sendMessage( msg );
                                }
                                else
                                {
                                    if ( debugEnabled ) Log.i(logTag, "In BT mode Play/Pause Key, mobile_play_state: " + mobilePlayState);
                                    switch ( mobilePlayState )
                                    {
                                        case 0:
                                            mobilePlayState= 2;
                                            btPlayPending= true;
                                            playSong( (String) MediaLibrary.paths.get( MediaLibrary.queuePosition ) );
                                            if ( clockTimer == null ) startTimer(TIMER_CURRENT);
                                            break;
                                        case 1:
                                        {
                                            mediaPlayer.start();
                                            mobilePlayState= 2;
                                            Message msg1= uiHandler.obtainMessage( 32 );
                                            uiHandler.sendMessage( msg1 );
                                            if ( clockTimer == null ) startTimer(TIMER_CURRENT);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }
                            else
                            {
                                if ( debugEnabled ) Log.i(logTag, "Bluetooth Play/Pause but Device has no music files." );
                            }
                            break;
                        case '\f':
                            if ( MediaLibrary.paths.size() > 0 && mobilePlayState == 2 )
                            {
                                mediaPlayer.pause();
                                mobilePlayState= 1;
                                Message msg= uiHandler.obtainMessage( 31 );
                                uiHandler.sendMessage( msg );
                            }
                            break;
                        case '\u000f':
                            startTimer(TIMER_FORWARD);
                            break;
                        case '\u0010':
                            stopTimer(TIMER_FORWARD);
                            break;
                        case '\u0011':
                            startTimer(TIMER_REWIND);
                            break;
                        case '\u0012':
                            stopTimer(TIMER_REWIND);
                            break;
                        case '\u001d':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "Blutooth mute success");
                                if ( s_data.charAt(5) == '\0' ) muted= false;
                                else muted= true;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001e':
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "Blutooth eq success");
                                PlayerSlots.eqText.text= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '%':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "Blutooth repeat success");
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            break;
                    }
                    break;
                // General
                case 0:
                    switch ( s_data.charAt(3) )
                    {
                        case '\u0001':
                        case '\u000b':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "General mode success");
                                Message msg= uiHandler.obtainMessage( 35 );
                                uiHandler.sendMessage( msg );
                                switch ( a_data[5] )
                                {
                                    case -127:
                                    {
                                        busy= false;
                                        int previous_mode= channelMode;
                                        channelMode= 1;
                                        deviceRepeatMode= 3;
                                        modeInit( 96, previous_mode );
                                        sendAudioBuffer( new byte[] { getPlayModeCode(), 49, 0, 0 } );
                                        break;
                                    }
                                    case -126:
                                    {
                                        busy= false;
                                        int previous_mode= channelMode;
                                        channelMode= 2;
                                        deviceRepeatMode= 3;
                                        modeInit( 96, previous_mode );
                                        sendAudioBuffer( new byte[] { getPlayModeCode(), 49, 0, 0 } );
                                        break;
                                    }
                                    case -125:
                                    {
                                        busy= false;
                                        int previous_mode= channelMode;
                                        channelMode= 3;
                                        deviceRepeatMode= 3;
                                        modeInit( 96, previous_mode );
                                        break;
                                    }
                                    case -112:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 9;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case -96:
                                        busy= false;
                                        auxSourceFlag= 1;
                                        modeInit( 98, -1 );
                                        break;
                                    case -80:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 10;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 7:
                                        busy= false;
                                        auxSourceFlag= 0;
                                        modeInit( 98, -1 );
                                        break;
                                    case 16:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 0;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 32:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 3;
                                        deviceRepeatMode= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 48:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 8;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 64:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 1;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 65:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 2;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 80:
                                    {
                                        busy= true;
                                        int previous_activity= activeButton;
                                        activeButton= 5;
                                        deviceRepeatMode= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 81:
                                    {
                                        busy= true;
                                        int previous_activity= activeButton;
                                        activeButton= 6;
                                        deviceRepeatMode= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 96:
                                    {
                                        busy= true;
                                        int previous_activity= activeButton;
                                        activeButton= 4;
                                        deviceRepeatMode= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 112:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 7;
                                        deviceRepeatMode= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                onStorageUnload();
                                Message msg1= uiHandler.obtainMessage( 40 );
                                uiHandler.sendMessage( msg1 );
                                if ( !currentModeRequested )
                                {
                                    if ( countdown != null ) countdown.cancel();
                                    if ( device_model.equalsIgnoreCase( countdown_model_1 ) || device_model.equalsIgnoreCase( countdown_model_2 ) ) countdown.start();
                                    stopTimer(TIMER_MODE_QUERY);
                                }
                                else
                                {
                                    if ( debugEnabled ) Log.i(logTag, "App does not Request Current_Feature_State etc.., current_mode_recieved:" + currentModeRequested);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0002':
                            break;
                        case '\u0004':
                            if ( a_data[4] >= 1 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "General supported mode success");
                                if ( mSupportedModeTimer != null )
                                {
                                    mSupportedModeTimer.cancel();
                                    mSupportedModeTimer= null;
                                    if ( debugEnabled ) Log.i( logTag, "cancel supported_mode_timer task" );
                                }

                                for ( loopI= 0; loopI < mediaSupported.length; loopI++ ) mediaSupported[loopI]= false;
                                for ( loopI= 0; loopI < radioSupported.length; loopI++ ) radioSupported[loopI]= false;

                                // Payload lists the supported source codes
                                for ( loopI= 0; loopI < s_data.charAt(4) && loopI + 5 < a_length; loopI++ )
                                {
                                    switch ( a_data[loopI + 5] )
                                    {
                                        case -128:
                                            radioSupported[0]= true;
                                            radioSourceCount++;
                                            tunerTabEnabled= true;
                                            break;
                                        case -127:
                                            radioSupported[1]= true;
                                            radioSourceCount++;
                                            tunerTabEnabled= true;
                                            break;
                                        case -126:
                                            radioSupported[2]= true;
                                            radioSourceCount++;
                                            tunerTabEnabled= true;
                                            break;
                                        case -125:
                                            radioSupported[3]= true;
                                            radioSourceCount++;
                                            tunerTabEnabled= true;
                                            break;
                                        case -112:
                                            mediaSupported[9]= true;
                                            break;
                                        case -80:
                                            mediaSupported[10]= true;
                                            break;
                                        case 16:
                                            mediaSupported[0]= true;
                                            break;
                                        case 32:
                                            mediaSupported[3]= true;
                                            break;
                                        case 48:
                                            mediaSupported[8]= true;
                                            break;
                                        case 64:
                                            mediaSupported[1]= true;
                                            break;
                                        case 65:
                                            mediaSupported[2]= true;
                                            break;
                                        case 80:
                                            mediaSupported[5]= true;
                                            break;
                                        case 81:
                                            mediaSupported[6]= true;
                                            break;
                                        case 96:
                                            mediaSupported[4]= true;
                                            break;
                                        case 112:
                                            mediaSupported[7]= true;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if ( radioSupported[1] || radioSupported[2] )
                                {
                                    byte tuner_code;
                                    if ( radioSupported[1] ) tuner_code= -127;
                                    else tuner_code= -126;

                                    sendAudioBuffer( new byte[] { tuner_code, 53, 1, -1 } );
                                }
                                for ( loopI= 0; loopI < s_data.charAt(4) && loopI + 5 < a_length; loopI++ )
                                {
                                    if ( ( ( a_data[loopI + 5] & 0x10 ) | ( a_data[loopI + 5] & 0x30 ) | ( a_data[loopI + 5] & 0x40 ) ) != 0 )
                                    {
                                        sendAudioBuffer( new byte[] { 0, 7, 1, a_data[loopI + 5] } );
                                    }
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0006':
                            if ( a_data[4] >= 65 && s_data.length() >= 70 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "General supported feature success");
                                if ( mSupportedFeatureTimer != null )
                                {
                                    mSupportedFeatureTimer.cancel();
                                    mSupportedFeatureTimer= null;
                                    if ( debugEnabled ) Log.i(logTag, "cancel supported_feature_timer task");
                                }
                                if ( ( a_data[5] & 1 ) == 1 ) featureFlagA= true;
                                else featureFlagA= false;

                                if ( ( a_data[5] & 2 ) == 2 ) alarmSetSent= true;
                                else alarmSetSent= false;

                                if ( ( a_data[5] & 4 ) == 4 ) featureFlagC= true;
                                else featureFlagC= false;

                                if ( ( a_data[5] & 8 ) == 8 ) featureFlagD= true;
                                else featureFlagD= false;

                                if ( a_data[6] == 1 ) sleepSupported= true;
                                else sleepSupported= false;

                                if ( featureFlagA || alarmSetSent || sleepSupported ) settingsTabEnabled= true;
                                else settingsTabEnabled= false;

                                if ( a_data[7] == 1 ) powerSupported= true;
                                else powerSupported= false;

                                featureSupport[0]= ( a_data[8] & 4 ) == 4;
                                featureSupport[1]= ( a_data[8] & 1 ) == 1;
                                featureSupport[2]= ( a_data[9] & 1 ) == 1;
                                featureSupport[3]= true;
                                featureSupport[4]= ( a_data[8] & 2 ) == 2;
                                featureSupport[5]= ( a_data[9] & 2 ) == 2;

                                // Button support bitmap: four bytes per row, highest bit first
                                int bitmap_size= a_data[4] <= 65 ? 60 : a_data[4] <= 69 ? 64 : a_data[4] <= 73 ? 68 : 0;
                                if ( bitmap_size > a_length - 10 ) bitmap_size= Math.max( 0, a_length - 10 );
                                int row= 0;
                                int column= 0;
                                for ( loopI= 0; loopI < bitmap_size; loopI++ )
                                {
                                    buttonEnabled[row][( 4 - column ) * 8 - 1]= ( a_data[loopI + 10] & 0x80 ) == 0x80;
                                    buttonEnabled[row][( 4 - column ) * 8 - 2]= ( a_data[loopI + 10] & 0x40 ) == 0x40;
                                    buttonEnabled[row][( 4 - column ) * 8 - 3]= ( a_data[loopI + 10] & 0x20 ) == 0x20;
                                    buttonEnabled[row][( 4 - column ) * 8 - 4]= ( a_data[loopI + 10] & 0x10 ) == 0x10;
                                    buttonEnabled[row][( 4 - column ) * 8 - 5]= ( a_data[loopI + 10] & 0x08 ) == 0x08;
                                    buttonEnabled[row][( 4 - column ) * 8 - 6]= ( a_data[loopI + 10] & 0x04 ) == 0x04;
                                    buttonEnabled[row][( 4 - column ) * 8 - 7]= ( a_data[loopI + 10] & 0x02 ) == 0x02;
                                    buttonEnabled[row][( 4 - column ) * 8 - 8]= ( a_data[loopI + 10] & 0x01 ) == 0x01;

                                    if ( ++column == 4 )
                                    {
                                        row++;
                                        column= 0;
                                    }
                                }
                                if ( a_data[50] == 100 ) freq_resolution= 100;
                                else if ( a_data[50] == 50 ) freq_resolution= 50;

                                if ( buttonEnabled[1][19] || buttonEnabled[3][19] || buttonEnabled[4][19] || buttonEnabled[5][19] )
                                {
                                    byte source_code;
                                    if ( buttonEnabled[1][19] ) source_code= 16;
                                    else if ( buttonEnabled[3][19] ) source_code= 48;
                                    else if ( buttonEnabled[4][19] ) source_code= 64;
                                    else if ( buttonEnabled[5][19] ) source_code= 65;
                                    else source_code= getPlayModeCode();

                                    sendAudioBuffer( new byte[] { source_code, 39, 2, 0, -1 } );
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0007':
                            if ( a_data[4] >= 2 && a_length >= 7 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "General storage state success");
                                switch ( s_data.charAt(5) )
                                {
                                    case '\u0010':
                                        storageStates[0]= a_data[6];
                                        if ( a_data[4] == 3 && a_length >= 8 && s_data.charAt(6) == '\u0002' ) disk_type= a_data[7];
                                        break;
                                    case '0':
                                        storageStates[1]= a_data[6];
                                        break;
                                    case '@':
                                        storageStates[2]= a_data[6];
                                        break;
                                    case 'A':
                                        storageStates[3]= a_data[6];
                                        break;
                                    default:
                                        break;
                                }

                                // Storage of the current media source became ready
                                if ( ( s_data.charAt(6) == '\0' || s_data.charAt(6) == '\u0001' )
                                        && activeSourceCode == 97
                                        && ( ( activeButton == 0 && s_data.charAt(5) == '\u0010' )
                                        || ( activeButton == 8 && s_data.charAt(5) == '0' )
                                        || ( activeButton == 1 && s_data.charAt(5) == '@' )
                                        || ( activeButton == 2 && s_data.charAt(5) == 'A' ) ) )
                                {
                                    Message msg= uiHandler.obtainMessage( 36 );
                                    uiHandler.sendMessage( msg );
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\n':
                            if ( a_data[4] >= 1 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "General power control success");
                                switch ( a_data[5] )
                                {
                                    case 0:
                                        connectionState= 0;
                                        break;
                                    case 1:
                                        connectionState= 1;
                                        break;
                                    default:
                                        Log.i(logTag, "Unhandled Power State.");
                                        break;
                                }
                                Message msg= uiHandler.obtainMessage( 41 );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u000f':
                            if ( a_data[4] > 0 ) device_model= s_data.substring(5, s_data.length());
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0010':
                            if ( a_data[4] == 8 && s_data.length() == 13 )
                            {
                                if ( debugEnabled ) Log.i( logTag, "General recording success" );

                                Message msg1= uiHandler.obtainMessage( 33 );
                                Message msg2= uiHandler.obtainMessage( 34 );
                                Message msg3= uiHandler.obtainMessage( 36 );
                                switch ( a_data[7] )
                                {
                                    case -1:
                                    {
                                        // Recording stopped
                                        recording= false;
                                        if ( activeSourceCode == 96 ) sendAudioBuffer( new byte[] { getPlayModeCode(), 49, 0 } );
                                        uiHandler.sendMessage( msg2 );
                                        break;
                                    }
                                    case 0:
                                    {
                                        PlayerSlots.recordTimeText.text= "00:00";
                                        recording= true;
                                        uiHandler.sendMessage( msg1 );
                                        uiHandler.sendMessage( msg3 );
                                        break;
                                    }
                                    case 1:
                                        PlayerSlots.recordTimeText.text= s_data.substring(8, s_data.length());
                                        if ( !recording )
                                        {
                                            recording= true;
                                            uiHandler.sendMessage( msg1 );
                                            uiHandler.sendMessage( msg3 );
                                        }
                                        if ( debugEnabled ) Log.i(logTag, "Recording Loc: x = " + PlayerSlots.recordTimeText.x + "" + PlayerSlots.recordTimeText.y);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0011':
                            if ( a_data[4] == 9 && s_data.length() == 14 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "General file copy success");

                                // Copy progress: current file / total files
                                if ( ( ( a_data[12] & 0xff ) << 8 ) + ( a_data[13] & 0xff ) > 1 )
                                {
                                    copyProgressText= "" + ( ( ( a_data[10] & 0xff ) << 8 ) + ( a_data[11] & 0xff ) )
                                            + "/" + ( ( ( a_data[12] & 0xff ) << 8 ) + ( a_data[13] & 0xff ) ) + " " + multipleSongs[(int) sharedValues[1]];
                                }
                                else
                                {
                                    copyProgressText= "" + ( ( ( a_data[10] & 0xff ) << 8 ) + ( a_data[11] & 0xff ) )
                                            + "/" + ( ( ( a_data[12] & 0xff ) << 8 ) + ( a_data[13] & 0xff ) ) + " " + song[(int) sharedValues[1]];
                                }
                                Message msg= uiHandler.obtainMessage( 14, s_data.charAt(9), a_data[8] );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            break;
                    }
                    break;
                // Utility (clock, alarm, sleep)
                case 13:
                    switch ( s_data.charAt(3) )
                    {
                        case '\b':
                            if ( a_data[4] >= 2 )
                            {
                                if ( s_data.charAt(5) == '\u0001' && s_data.charAt(6) == '\u0001' ) sendCurrentTime();
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\f':
                            if ( a_data[4] >= 9 && a_length >= 14 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "utility alarm success");
                                alarmMode= a_data[13];
                                if ( a_data[13] == 0 )
                                {
                                    if ( a_data[5] == 1 )
                                    {
                                        alarmPlayOnHour= a_data[7];
                                        alarmPlayOnMinute= a_data[8];
                                    }
                                    else
                                    {
                                        alarmPlayOffHour= a_data[7];
                                        alarmPlayOffMinute= a_data[8];
                                    }
                                    alarmPlayEnabled= a_data[6];
                                    alarmPlaySourceCode= a_data[9];
                                    switch ( a_data[9] )
                                    {
                                        case -128:
                                            alarmPlaySound= "TUNER";
                                            break;
                                        case -127:
                                        case -126:
                                        case -125:
                                        case 16:
                                        case 32:
                                        case 48:
                                            alarmPlaySound= "";
                                            break;
                                        case 64:
                                            if ( connectedDevices[2] ) alarmPlaySound= "USB1";
                                            else alarmPlaySound= "USB";
                                            break;
                                        case 65:
                                            alarmPlaySound= "USB2";
                                            break;
                                        case 80:
                                            alarmPlaySound= "AUDIO IN";
                                            break;
                                        case 81:
                                            alarmPlaySound= "";
                                            break;
                                        case 96:
                                            alarmPlaySound= "PORTABLE";
                                            break;
                                        case 112:
                                            alarmPlaySound= "TAPE";
                                            break;
                                        default:
                                            break;
                                    }
                                    volumeLevelMax= a_data[10];
                                    alarmPlayVolume= a_data[11];
                                }
                                else
                                {
                                    if ( a_data[5] == 1 )
                                    {
                                        alarmRecOnHour= a_data[7];
                                        alarmRecOnMinute= a_data[8];
                                    }
                                    else
                                    {
                                        alarmRecOffHour= a_data[7];
                                        alarmRecOffMinute= a_data[8];
                                    }
                                    alarmRecEnabled= a_data[6];
                                    alarmRecSourceCode= a_data[9];
                                    switch ( a_data[9] )
                                    {
                                        case -128:
                                            alarmRecSound= "TUNER";
                                            break;
                                        case -127:
                                        case -126:
                                        case -125:
                                        case 16:
                                        case 32:
                                        case 48:
                                            alarmRecSound= "";
                                            break;
                                        case 64:
                                            if ( connectedDevices[2] ) alarmRecSound= "USB1";
                                            else alarmRecSound= "USB";
                                            break;
                                        case 65:
                                            alarmRecSound= "USB2";
                                            break;
                                        case 80:
                                            alarmRecSound= "AUDIO IN";
                                            break;
                                        case 81:
                                            alarmRecSound= "";
                                            break;
                                        case 96:
                                            alarmRecSound= "PORTABLE";
                                            break;
                                        case 112:
                                            alarmRecSound= "TAPE";
                                            break;
                                        default:
                                            break;
                                    }
                                    volumeLevelMax= a_data[10];
                                    alarmRecVolume= a_data[11];
                                }
                                Message msg= uiHandler.obtainMessage( 41 );
                                uiHandler.sendMessage( msg );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\r':
                            if ( a_data[4] > 0 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "utility alarm function list success");
                                if ( a_data[4] >= 2 && a_data[4] + 5 <= a_length )
                                {
                                    switch ( a_data[5] )
                                    {
                                        case 0:
                                            playAlarmFunctions= new byte[a_data[4] - 1];
                                            for ( loopI= 0; loopI < playAlarmFunctions.length; loopI++ ) playAlarmFunctions[loopI]= a_data[loopI + 6];
                                            break;
                                        case 1:
                                            recAlarmFunctions= new byte[a_data[4] - 1];
                                            for ( loopI= 0; loopI < recAlarmFunctions.length; loopI++ ) recAlarmFunctions[loopI]= a_data[loopI + 6];
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0014':
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "utility sleep success");
                                if ( s_data.charAt(5) == '\u0001' )
                                {
                                    sleepMinutesText= Integer.toString( a_data[6] & 0xff );
                                    sleepTimerOn= true;
                                    if ( a_data[6] == 0 )
                                    {
                                        // Sleep timer expired
                                        Message msg= uiHandler.obtainMessage( 1 );
                                        Bundle bundle= new Bundle();
                                        bundle.putString( "toast", "Sleep Time Up!!\nAudio Set Will Be Turned Off" );
                                        msg.setData( bundle );
                                        uiHandler.sendMessage( msg );
                                        if ( mediaPlayer.isPlaying() )
                                        {
                                            mediaPlayer.pause();
                                            mobilePlayState= 1;
                                            stopTimer(TIMER_CURRENT);
                                            Message msg1= uiHandler.obtainMessage( 31 );
                                            uiHandler.sendMessage( msg1 );
                                        }
                                    }
                                }
                                else sleepTimerOn= false;
                                Message msg2= uiHandler.obtainMessage( 41 );
                                uiHandler.sendMessage( msg2 );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            break;
                    }
                    break;
                // iPod, AUX, PORTABLE
                case 80:
                case 81:
                case 96:
                    switch ( s_data.charAt(3) )
                    {
                        case '\u0002':
                            if ( a_data[4] == 2 && s_data.length() == 7 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "iPod, AUX, PORTABLE volume success");
                                volumeLevelMax= s_data.charAt(5);
                                deviceLevel= s_data.charAt(6);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0003':
                            if ( s_data.length() >= 22 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "aux feature state success");
                                switch ( s_data.charAt(5) )
                                {
                                    case '\u0001':
                                        devicePlayState= 2;
                                        break;
                                    case '\u0002':
                                        devicePlayState= 1;
                                        break;
                                    default:
                                        break;
                                }
                                if ( ( a_data[6] & 1 ) == 1 ) muted= true;
                                else muted= false;

                                volumeLevelMax= s_data.charAt(7);
                                deviceLevel= s_data.charAt(8);

                                PlayerSlots.eqText.text= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u0017':
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "");
                                switch ( a_data[5] )
                                {
                                    case 0:
                                    case 2:
                                        PlayerSlots.titleText.text= s_data.substring(6, s_data.length());
                                        break;
                                    case 1:
                                        PlayerSlots.titleText.text= decodeUnicodeFrom( a_data, 6 );
                                        break;
                                    default:
                                        break;
                                }
                                // Restart label scrolling
                                scrollOffset= 0;
                                scrollFinished= false;
                                scrollStep= false;
                                stopTimer(TIMER_SCROLL_STEP);
                                stopTimer(TIMER_SCROLL_PAUSE);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001d':
                            if ( a_data[4] == 1 && s_data.length() == 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "aux mute success");
                                if ( s_data.charAt(5) == '\0' ) muted= false;
                                else muted= true;
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\u001e':
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i( logTag, "eq success" );
                                PlayerSlots.eqText.text= s_data.substring( 6, s_data.length() );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\'':
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i( logTag, "smart dj success" );
                                if ( a_data[5] == 0 )
                                {
                                    PlayerSlots.smartDjText.text= "OFF";
                                    smartDjMode= 0;
                                }
                                else
                                {
                                    smartDjMode= a_data[6];
                                    PlayerSlots.smartDjText.text= s_data.substring(7, s_data.length());
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        default:
                            if ( debugEnabled ) Log.w(logTag, "Default Case - AUX, PORTABLE");
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        postInvalidate();
    }

	/**
	 * left and right are the edges. With left 10, right 50 and x 100, the
	 * bitmap fills 110 to 150. A null paint means a new filtered paint on each call.
	 */
	public void drawSpriteAt(BitmapInfo bitmap, int x, int y, Paint paint)
	{
		if (paint == null)
		{
			Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.left + x, bitmap.top + y, bitmap.right + x, bitmap.bottom + y), defaultPaint);
		}
		else
		{
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.left + x, bitmap.top + y, bitmap.right + x, bitmap.bottom + y), paint);
		}
	}

	public void drawSprite(BitmapInfo bitmap, Paint paint)
	{
		if (paint == null)
		{
			Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.left,bitmap.top,bitmap.right, bitmap.bottom),defaultPaint);
		}
		else
		{
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.left,bitmap.top,bitmap.right, bitmap.bottom), paint);
		}
	}

	public void playSong(String songpath)
	{
		inPlaySound = true;
		FileInputStream fileInputStream;

		if(debugEnabled) Log.w(logTag, "In PlaySound(), songpath: "+songpath);

		if ( songpath != null)
		{
			playbackEnded = false;
			
			try
			{
				// Fix the index before queuePosition can change below, so the album, the check flag
				// and the log all use one position.
				MediaLibrary.playingPosition=MediaLibrary.queuePosition;
				// 파일 이름 설정
				MediaLibrary.playingPlaylistPath = (MediaLibrary.queueView==5) ? songpath: "null";
				MediaLibrary.playingPlaylistTitle = (MediaLibrary.queueView==5)?(String)MediaLibrary.playlistSongTitles.get(MediaLibrary.playingPosition):"null";

				if(MediaLibrary.currentView==5)
				{
					if(debugEnabled) Log.i(logTag, "song size : "+MediaLibrary.playlistSongPaths.size());
					if(debugEnabled) Log.i(logTag, "delect size : "+MediaLibrary.missingSongCount);
					if(MediaLibrary.playlistSongMissing[MediaLibrary.playingPosition]==false)
					{
						if(debugEnabled) Log.i(logTag, ""+MediaLibrary.playingPlaylistTitle);
						btPlayPending=true;

						mediaPlayer.reset();

						if(debugEnabled)
							Log.i(logTag, "SongPath: "+songpath);
						fileInputStream = new FileInputStream(songpath); // 파일 스트림 생성
						FileDescriptor fd = fileInputStream.getFD();
						mediaPlayer.setDataSource(fd);
						// The player keeps its own copy of the descriptor.
						fileInputStream.close();

						mediaPlayer.prepare(); // 음악 준비
						// The track is only prepared, and starts only when mobilePlayState is 2.
						if (mobilePlayState==2)
							mediaPlayer.start();
					}

					// Timer 11 is started afresh whether or not clockTimer already exists.
					if (clockTimer == null)
					{
						startTimer(TIMER_CURRENT);
					}
					else
					{
						stopTimer(TIMER_CURRENT);
						startTimer(TIMER_CURRENT);
					}

					if(debugEnabled)
						Log.i(logTag, "position : "+MediaLibrary.queuePosition);
					
					if (MediaLibrary.playlistSongPaths.size()==MediaLibrary.missingSongCount)
					{
						Toast.makeText(mContext, "노래가 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
						mediaPlayer.stop();
						stopTimer(TIMER_CURRENT);
					}
					else
					{
						if(debugEnabled)	Log.i(logTag, "temp print, lt.nowposition="
								+ MediaLibrary.playingPosition + ", lt.check_delete_play[lt.nowposition]="
								+ MediaLibrary.playlistSongMissing[MediaLibrary.playingPosition]
								+ ", lt.currentPosition++=" + (MediaLibrary.queuePosition + 1));
						// A checked track is skipped. queuePosition moves on and wraps past the end
						// (size 4, queuePosition 3 becomes 4, then 0), and this method recurses with
						// that path.
						if (MediaLibrary.playlistSongMissing[MediaLibrary.playingPosition]==true)
						{
							MediaLibrary.queuePosition++;
							if (MediaLibrary.playlistSongPaths.size()==MediaLibrary.queuePosition)
								MediaLibrary.queuePosition=0;

							playSong((String)MediaLibrary.playlistSongPaths.get(MediaLibrary.queuePosition));
						}// end if
					}// end if
					
				} // end if
				else
				{
					mediaPlayer.reset();

					if(debugEnabled)
						Log.i(logTag, "SongPath: "+songpath);
					// IOException is caught here, so on this path playback still starts, the timer
					// restarts and the completion listener is set.
					try
					{
						fileInputStream = new FileInputStream(songpath); // 파일 스트림 생성
						FileDescriptor fd = fileInputStream.getFD();
						mediaPlayer.setDataSource(fd);
						// The player keeps its own copy of the descriptor.
						fileInputStream.close();

						mediaPlayer.prepare(); // 음악 준비
					}
					catch (IOException e)
					{
						hasIoError = true;
					}

					if (mobilePlayState==2)
						mediaPlayer.start();

					if (clockTimer == null)
					{
						startTimer(TIMER_CURRENT);
					}
					else
					{
						stopTimer(TIMER_CURRENT);
						startTimer(TIMER_CURRENT);
					}
					if(debugEnabled)
						Log.i(logTag, "mp3 start" );
					if(debugEnabled)
						Log.i(logTag, "View currentPosition:"+MediaLibrary.queuePosition);
					
				}
		
				//Handling Completion Event of MediaPlayer
				mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			}
			catch (IOException e)
			{
				// In the currentView==5 branch, a load failure lands here, which skips the timer
				// restart and the completion listener.
				if(debugEnabled)
					Log.e(logTag,""+e);
			}
			
			// This reset runs after every attempt, including a failed one.
			scrollOffset=0;
			scrollFinished = false;
			scrollStep=false;

			stopTimer(TIMER_SCROLL_STEP);
			stopTimer(TIMER_SCROLL_PAUSE);
		}
		inPlaySound = false;
	}

	public void sendAudioBuffer(byte [] buffer)
	{
		// UI 핸들러에 오디오 데이터 전송
		Bundle data= new Bundle();
        Message msg = uiHandler.obtainMessage(30);

        data.putByteArray("buffer", buffer);

        msg.setData(data);
        uiHandler.sendMessage(msg);
	}
	
	/**
	 * Edges are inclusive.
	 */
	boolean isTouchInRect(int left, int right, int top, int bottom)
	{
		if (touchX < left || touchX > right)
			return false;
		if (touchY < top || touchY > bottom)
			return false;

		return true;
	}

	/*
	 * Custom view that draws the player screen from bitmaps held in a PlayerSlots layout. The bitmaps
	 * come from drawable resources, and loadBitmaps() fills them for the current orientation.
	 */
	/**
	 * Fills every bitmap slot in layout from drawables. The resources field must be set before
	 * this is called, or the first decode fails on a null reference. Every slot object and array
	 * in layout must already exist at the sizes indexed here, for example three recButton entries
	 * and a 3x2 smartDjButton. Slots guarded by a null check are decoded once and then kept
	 * across calls and orientation changes. To force one to reload, clear its bitmap to null
	 * first. Slots assigned without a check are decoded again on every call, because they have
	 * separate portrait and "_ls" drawables.
	 */
	public void loadBitmaps() {

		// One options object is shared by every decode in this method, so a change here affects
		// every bitmap on the screen.
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 1 decodes at full resolution with no downscaling.
		options.inSampleSize = 1;
		// Purgeable pixel data may be released by the system under memory pressure and decoded
		// again when drawn.
		options.inPurgeable = true;
		options.inDither = true;

		// Only the value 1 takes this branch, which loads the non-"_ls" drawables. Every other
		// value, including 0 and negatives, takes the else branch and the "_ls" variants.
		if(orientation==1) {

			// background
			layout.background.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_background, options);
			// Background, info panel, titles, dabNoService and the media, tuner, mobile, alarm and
			// setting buttons exist in both variants. That is why they are reassigned
			// unconditionally: a null check would keep the other orientation's image after a
			// rotation.
			layout.infoBackground.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_back_info, options);

			// bottomBackground is loaded only in this branch. If the else branch runs first, it stays
			// null. Once loaded here, it is kept when the orientation later changes.
			if(layout.bottomBackground.bitmap==null) {
				layout.bottomBackground.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_back_bottom, options);
			}

			// recording
			if(layout.recordingIcon.bitmap==null) {
				layout.recordingIcon.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_recording, options);
			}

			// sound off, on
			if(layout.soundOffIcon.bitmap==null) {
				layout.soundOffIcon.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_sound_off, options);
			}
			if(layout.soundOnIcon.bitmap==null) {
				layout.soundOnIcon.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_sound_on, options);
			}

			// titles
			layout.audioTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_audio, options);
			// Title strips are reassigned on every call so they always match the current
			// orientation.
			layout.tunerTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_tuner, options);
			layout.mobileTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_mobile, options);
			layout.alarmTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_alarm, options);
			layout.settingTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_setting, options);

			// play
			if(layout.playTitle.bitmap==null) {
				layout.playTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_play, options);
			}

			// pause
			if(layout.pauseIcon.bitmap==null) {
				layout.pauseIcon.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_title_icon_pause, options);
			}

			// For two-state buttons, index 0 holds the normal image and index 1 the pressed or
			// "on" image. The same convention holds for the other two-element button arrays below.
			if(layout.playButton[0].bitmap==null) {
				layout.playButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play, options);
			}
			if(layout.playButton[1].bitmap==null) {
				layout.playButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_on, options);
			}

			if(layout.ipodPlayButton[0].bitmap==null) {
				layout.ipodPlayButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_ipod, options);
			}
			if(layout.ipodPlayButton[1].bitmap==null) {
				layout.ipodPlayButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_ipod_on, options);
			}

			if(layout.pauseButton[0].bitmap==null) {
				layout.pauseButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pause, options);
			}
			if(layout.pauseButton[1].bitmap==null) {
				layout.pauseButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pause_on, options);
			}

			if(layout.nextButton[0].bitmap==null) {
				layout.nextButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next, options);
			}
			if(layout.nextButton[1].bitmap==null) {
				layout.nextButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next_on, options);
			}

			if(layout.prevButton[0].bitmap==null) {
				layout.prevButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre, options);
			}
			if(layout.prevButton[1].bitmap==null) {
				layout.prevButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre_on, options);
			}

			if(layout.listButton[0].bitmap==null) {
				layout.listButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_list, options);
			}
			if(layout.listButton[1].bitmap==null) {
				layout.listButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_list_on, options);
			}

			if(layout.volumeUpButton[0].bitmap==null) {
				layout.volumeUpButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumeup, options);
			}
			if(layout.volumeUpButton[1].bitmap==null) {
				layout.volumeUpButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumeup_on, options);
			}

			if(layout.volumeDownButton[0].bitmap==null) {
				layout.volumeDownButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumedown, options);
			}
			if(layout.volumeDownButton[1].bitmap==null) {
				layout.volumeDownButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumedown_on, options);
			}

			// The order here differs from tunerButton and alarmButton. Index 0 is the dim image,
			// 1 is normal and 2 is "on", whereas those arrays put dim at index 2. Code choosing an
			// index must follow the array it reads.
			if(layout.recButton[0].bitmap==null) {
				layout.recButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec_dim, options);
			}
			if(layout.recButton[1].bitmap==null) {
				layout.recButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec, options);
			}
			if(layout.recButton[2].bitmap==null) {
				layout.recButton[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec_on, options);
			}

			// First index picks the mode (0 off, 1 house, 2 electro). Second index picks the state
			// (0 normal, 1 on).
			if(layout.smartDjButton[0][0].bitmap==null) {
				layout.smartDjButton[0][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_off, options);
			}
			if(layout.smartDjButton[0][1].bitmap==null) {
				layout.smartDjButton[0][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_off_on, options);
			}
			if(layout.smartDjButton[1][0].bitmap==null) {
				layout.smartDjButton[1][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_house, options);
			}
			if(layout.smartDjButton[1][1].bitmap==null) {
				layout.smartDjButton[1][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_house_on, options);
			}
			if(layout.smartDjButton[2][0].bitmap==null) {
				layout.smartDjButton[2][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_electro, options);
			}
			if(layout.smartDjButton[2][1].bitmap==null) {
				layout.smartDjButton[2][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_electro_on, options);
			}

			// repeat and shuffle drawables are numbered and looked up by name
			for(loopI=0; loopI < layout.repeatShuffleButton.length; loopI++) {

				// The drawable name is the prefix plus the loop index. For example, an array of
				// length 4 needs btn_repeat_and_shuffle0 through btn_repeat_and_shuffle3. The
				// array length, not the set of drawables present, decides how many names are
				// looked up. getIdentifier returns 0 when no drawable of that name exists in the
				// given package. The package string has to be the one that owns these resources.
				int resourceId = res.getIdentifier("btn_repeat_and_shuffle" + loopI, "drawable", "com.renvetro.audio.jacbr1");
				
				// The name lookup runs on every pass, even when this slot already holds a bitmap.
				// Only the decode is skipped.
				if(layout.repeatShuffleButton[loopI].bitmap==null) {
					layout.repeatShuffleButton[loopI].bitmap = BitmapFactory.decodeResource(res, resourceId, options);
				}
			}
			// Same scheme with the "_on" prefix. Index 0 maps to btn_repeat_and_shuffle_on0, so
			// the numbers follow "_on" directly.
			for(loopI=0; loopI < layout.repeatShuffleButtonOn.length; loopI++) {

				int resourceId = res.getIdentifier("btn_repeat_and_shuffle_on" + loopI, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.repeatShuffleButtonOn[loopI].bitmap==null) {
					layout.repeatShuffleButtonOn[loopI].bitmap = BitmapFactory.decodeResource(res, resourceId, options);
				}
			}

			if(layout.soundEffectButton[0].bitmap==null) {
				layout.soundEffectButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_soundeffect, options);
			}
			if(layout.soundEffectButton[1].bitmap==null) {
				layout.soundEffectButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_soundeffect_on, options);
			}

			if(layout.lowerLogo.bitmap==null) {
				// lowerLogo and upperLogo each decode mcslogic_logo on their own, so they hold two
				// separate Bitmap objects of the same image.
				layout.lowerLogo.bitmap = BitmapFactory.decodeResource(res, R.drawable.mcslogic_logo, options);
			}

			if(layout.emptyLeftTopButton.bitmap==null) {
				layout.emptyLeftTopButton.bitmap = BitmapFactory.decodeResource(res,R.drawable.btn_empty_lefttop, options);
			}
			if(layout.emptyRightTopButton.bitmap==null) {
				layout.emptyRightTopButton.bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_empty_righttop, options);
			}

			// First index picks the tuner mode (0 mono, 1 auto). Second index picks the state (0
			// normal, 1 on).
			if(layout.tunerModeButton[0][0].bitmap==null) {
				layout.tunerModeButton[0][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_mono, options);
			}
			if(layout.tunerModeButton[0][1].bitmap==null) {
				layout.tunerModeButton[0][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_mono_on, options);
			}
			if(layout.tunerModeButton[1][0].bitmap==null) {
				layout.tunerModeButton[1][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_auto, options);
			}
			if(layout.tunerModeButton[1][1].bitmap==null) {
				layout.tunerModeButton[1][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_auto_on, options);
			}

			if(layout.cdSourceButton[0].bitmap==null) {
				layout.cdSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_cd_nor, options);
			}
			if(layout.cdSourceButton[1].bitmap==null) {
				layout.cdSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_cd_pre, options);
			}

			if(layout.auxSourceButton[0].bitmap==null) {
				layout.auxSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_aux_nor, options);
			}
			if(layout.auxSourceButton[1].bitmap==null) {
				layout.auxSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_aux_pre, options);
			}

			if(layout.portableSourceButton[0].bitmap==null) {
				layout.portableSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_portable_nor, options);
			}
			if(layout.portableSourceButton[1].bitmap==null) {
				layout.portableSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_portable_pre, options);
			}

			if(layout.tapeSourceButton[0].bitmap==null) {
				layout.tapeSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_tape_nor, options);
			}
			if(layout.tapeSourceButton[1].bitmap==null) {
				layout.tapeSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_tape_pre, options);
			}

			if(layout.usbSourceButton[0].bitmap==null) {
				layout.usbSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_usb_nor, options);
			}
			if(layout.usbSourceButton[1].bitmap==null) {
				layout.usbSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_usb_pre, options);
			}

			if(layout.sdSourceButton[0].bitmap==null) {
				layout.sdSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_sd_nor, options);
			}
			if(layout.sdSourceButton[1].bitmap==null) {
				layout.sdSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_sd_pre, options);
			}

			if(layout.ipodSourceButton[0].bitmap==null) {
				layout.ipodSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_ipod_nor, options);
			}
			if(layout.ipodSourceButton[1].bitmap==null) {
				layout.ipodSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_ipod_pre, options);
			}

			if(layout.airplaySourceButton[0].bitmap==null) {
				layout.airplaySourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_airplay_nor, options);
			}
			if(layout.airplaySourceButton[1].bitmap==null) {
				layout.airplaySourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_airplay_pre, options);
			}

			if(layout.dmrSourceButton[0].bitmap==null) {
				layout.dmrSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_dmr_nor, options);
			}
			if(layout.dmrSourceButton[1].bitmap==null) {
				layout.dmrSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_dmr_pre, options);
			}

			if(layout.noConnectSourceButton[0].bitmap==null) {
				layout.noConnectSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_noconnect_nor, options);
			}
			if(layout.noConnectSourceButton[1].bitmap==null) {
				layout.noConnectSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_noconnect_pre, options);
			}

			if(layout.fmModeButton[0].bitmap==null) {
				layout.fmModeButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_fm, options);
			}
			if(layout.fmModeButton[1].bitmap==null) {
				layout.fmModeButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_fm_on, options);
			}

			if(layout.amModeButton[0].bitmap==null) {
				layout.amModeButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_am, options);
			}
			if(layout.amModeButton[1].bitmap==null) {
				layout.amModeButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_am_on, options);
			}

			if(layout.tunerPlayButton[0].bitmap==null) {
				// tunerPlayButton reuse the btn_play drawables but get their own decoded bitmaps,
				// separate from playButton. Clearing one array does not affect the other. The
				// same holds for tunerPrevButton and tunerNextButton against prevButton and
				// nextButton.
				layout.tunerPlayButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play, options);
			}
			if(layout.tunerPlayButton[1].bitmap==null) {
				layout.tunerPlayButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_on, options);
			}

			if(layout.dabModeButton[0].bitmap==null) {
				layout.dabModeButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_dab, options);
			}
			if(layout.dabModeButton[1].bitmap==null) {
				layout.dabModeButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_dab_on, options);
			}

			if(layout.tunerBar.bitmap==null) {
				layout.tunerBar.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_title_tuner_bar, options);
			}

			if(layout.frequencySymbol.bitmap==null) {
				layout.frequencySymbol.bitmap = BitmapFactory.decodeResource(res, R.drawable.frequency_symbol, options);
			}

			if(layout.tunerPin.bitmap==null) {
				layout.tunerPin.bitmap = BitmapFactory.decodeResource(res, R.drawable.tuner_pin, options);
			}

			if(layout.presetNextButton[0].bitmap==null) {
				layout.presetNextButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_next, options);
			}
			if(layout.presetNextButton[1].bitmap==null) {
				layout.presetNextButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_next_on, options);
			}

			if(layout.presetPrevButton[0].bitmap==null) {
				layout.presetPrevButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_prev, options);
			}
			if(layout.presetPrevButton[1].bitmap==null) {
				layout.presetPrevButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_prev_on, options);
			}

			if(layout.presetChannelImage.bitmap==null) {
				layout.presetChannelImage.bitmap = BitmapFactory.decodeResource(res, R.drawable.text_presetch, options);
			}

			// Reassigned on every call because a separate "_ls" image is used in the other
			// orientation.
			layout.dabNoService.bitmap = BitmapFactory.decodeResource(res, R.drawable.dab_noservice, options);

			// upperLogo is only filled in this branch. If the else branch runs first, it stays null
			// until a call with orientation 1.
			if(layout.upperLogo.bitmap==null) {
				layout.upperLogo.bitmap = BitmapFactory.decodeResource(res, R.drawable.mcslogic_logo, options);
			}

			if(layout.scanButton[0].bitmap==null) {
				layout.scanButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_scan, options);
			}
			if(layout.scanButton[1].bitmap==null) {
				layout.scanButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_scan_on, options);
			}

			if(layout.tunerPrevButton[0].bitmap==null) {
				layout.tunerPrevButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre, options);
			}
			if(layout.tunerPrevButton[1].bitmap==null) {
				layout.tunerPrevButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre_on, options);
			}

			if(layout.tunerNextButton[0].bitmap==null) {
				layout.tunerNextButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next, options);
			}
			if(layout.tunerNextButton[1].bitmap==null) {
				layout.tunerNextButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next_on, options);
			}

			// Media, tuner, mobile, alarm and setting buttons are replaced on every call with this
			// orientation's images. Any earlier bitmap in these slots is simply overwritten.
			layout.mediaButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_media, options);
			layout.mediaButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_media_on, options);

			// Three states: index 0 normal, 1 on, 2 dim.
			layout.tunerButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner, options);
			layout.tunerButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_on, options);
			layout.tunerButton[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_dim, options);

			layout.mobileButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mobile, options);
			layout.mobileButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mobile_on, options);

			// Same three-state order as tunerButton: index 0 normal, 1 on, 2 dim.
			layout.alarmButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm, options);
			layout.alarmButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_on, options);
			layout.alarmButton[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_dim, options);

			layout.settingButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_setting, options);
			layout.settingButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_setting_on, options);
		} else {

			// background
			layout.background.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_background_ls, options);
			// Reloaded on every call so the "_ls" background replaces any portrait one left from
			// an earlier call.
			layout.infoBackground.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_back_info_ls, options);

			// recording
			if(layout.recordingIcon.bitmap==null) {
				// The null-guarded slots from here on use the same drawables as the other branch.
				// A bitmap decoded under either orientation is kept as is.
				layout.recordingIcon.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_recording, options);
			}

			// sound off, on
			if(layout.soundOffIcon.bitmap==null) {
				layout.soundOffIcon.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_sound_off, options);
			}
			if(layout.soundOnIcon.bitmap==null) {
				layout.soundOnIcon.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_sound_on, options);
			}

			// titles
			layout.audioTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_audio_ls, options);
			// Title strips switch to their "_ls" variants and are replaced on every call.
			layout.tunerTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_tuner_ls, options);
			layout.mobileTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_mobile_ls, options);
			layout.alarmTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_alarm_ls, options);
			layout.settingTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_setting_ls, options);

			// play
			if(layout.playTitle.bitmap==null) {
				layout.playTitle.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_play, options);
			}

			// pause
			if(layout.pauseIcon.bitmap==null) {
				layout.pauseIcon.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_title_icon_pause, options);
			}

			if(layout.playButton[0].bitmap==null) {
				layout.playButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play, options);
			}
			if(layout.playButton[1].bitmap==null) {
				layout.playButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_on, options);
			}

			if(layout.ipodPlayButton[0].bitmap==null) {
				layout.ipodPlayButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_ipod, options);
			}
			if(layout.ipodPlayButton[1].bitmap==null) {
				layout.ipodPlayButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_ipod_on, options);
			}

			if(layout.pauseButton[0].bitmap==null) {
				layout.pauseButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pause, options);
			}
			if(layout.pauseButton[1].bitmap==null) {
				layout.pauseButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pause_on, options);
			}

			if(layout.nextButton[0].bitmap==null) {
				layout.nextButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next, options);
			}
			if(layout.nextButton[1].bitmap==null) {
				layout.nextButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next_on, options);
			}

			if(layout.prevButton[0].bitmap==null) {
				layout.prevButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre, options);
			}
			if(layout.prevButton[1].bitmap==null) {
				layout.prevButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre_on, options);
			}

			if(layout.listButton[0].bitmap==null) {
				layout.listButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_list, options);
			}
			if(layout.listButton[1].bitmap==null) {
				layout.listButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_list_on, options);
			}

			if(layout.volumeUpButton[0].bitmap==null) {
				layout.volumeUpButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumeup, options);
			}
			if(layout.volumeUpButton[1].bitmap==null) {
				layout.volumeUpButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumeup_on, options);
			}

			if(layout.volumeDownButton[0].bitmap==null) {
				layout.volumeDownButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumedown, options);
			}
			if(layout.volumeDownButton[1].bitmap==null) {
				layout.volumeDownButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumedown_on, options);
			}

			if(layout.recButton[0].bitmap==null) {
				layout.recButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec_dim, options);
			}
			if(layout.recButton[1].bitmap==null) {
				layout.recButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec, options);
			}
			if(layout.recButton[2].bitmap==null) {
				layout.recButton[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec_on, options);
			}

			if(layout.smartDjButton[0][0].bitmap==null) {
				layout.smartDjButton[0][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_off, options);
			}
			if(layout.smartDjButton[0][1].bitmap==null) {
				layout.smartDjButton[0][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_off_on, options);
			}
			if(layout.smartDjButton[1][0].bitmap==null) {
				layout.smartDjButton[1][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_house, options);
			}
			if(layout.smartDjButton[1][1].bitmap==null) {
				layout.smartDjButton[1][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_house_on, options);
			}
			if(layout.smartDjButton[2][0].bitmap==null) {
				layout.smartDjButton[2][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_electro, options);
			}
			if(layout.smartDjButton[2][1].bitmap==null) {
				layout.smartDjButton[2][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_electro_on, options);
			}

			// repeat and shuffle drawables are numbered and looked up by name
			for(loopI=0; loopI < layout.repeatShuffleButton.length; loopI++) {

				// Same numbered-name lookup as in the other branch. For example, index 2 resolves
				// btn_repeat_and_shuffle2. The array length sets how many names are tried.
				int resourceId = res.getIdentifier("btn_repeat_and_shuffle" + loopI, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.repeatShuffleButton[loopI].bitmap==null) {
					layout.repeatShuffleButton[loopI].bitmap = BitmapFactory.decodeResource(res, resourceId, options);
				}
			}
			for(loopI=0; loopI < layout.repeatShuffleButtonOn.length; loopI++) {

				// "_on" names are numbered the same way. Index 0 maps to
				// btn_repeat_and_shuffle_on0.
				int resourceId = res.getIdentifier("btn_repeat_and_shuffle_on" + loopI, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.repeatShuffleButtonOn[loopI].bitmap==null) {
					layout.repeatShuffleButtonOn[loopI].bitmap = BitmapFactory.decodeResource(res, resourceId, options);
				}
			}

			if(layout.soundEffectButton[0].bitmap==null) {
				layout.soundEffectButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_soundeffect, options);
			}
			if(layout.soundEffectButton[1].bitmap==null) {
				layout.soundEffectButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_soundeffect_on, options);
			}

			if(layout.lowerLogo.bitmap==null) {
				layout.lowerLogo.bitmap = BitmapFactory.decodeResource(res, R.drawable.mcslogic_logo, options);
			}

			if(layout.emptyLeftTopButton.bitmap==null) {
				layout.emptyLeftTopButton.bitmap = BitmapFactory.decodeResource(res,R.drawable.btn_empty_lefttop, options);
			}
			if(layout.emptyRightTopButton.bitmap==null) {
				layout.emptyRightTopButton.bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_empty_righttop, options);
			}

			if(layout.tunerModeButton[0][0].bitmap==null) {
				layout.tunerModeButton[0][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_mono, options);
			}
			if(layout.tunerModeButton[0][1].bitmap==null) {
				layout.tunerModeButton[0][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_mono_on, options);
			}
			if(layout.tunerModeButton[1][0].bitmap==null) {
				layout.tunerModeButton[1][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_auto, options);
			}
			if(layout.tunerModeButton[1][1].bitmap==null) {
				layout.tunerModeButton[1][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_auto_on, options);
			}

			if(layout.cdSourceButton[0].bitmap==null) {
				layout.cdSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_cd_nor, options);
			}
			if(layout.cdSourceButton[1].bitmap==null) {
				layout.cdSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_cd_pre, options);
			}

			if(layout.auxSourceButton[0].bitmap==null) {
				layout.auxSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_aux_nor, options);
			}
			if(layout.auxSourceButton[1].bitmap==null) {
				layout.auxSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_aux_pre, options);
			}

			if(layout.portableSourceButton[0].bitmap==null) {
				layout.portableSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_portable_nor, options);
			}
			if(layout.portableSourceButton[1].bitmap==null) {
				layout.portableSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_portable_pre, options);
			}

			if(layout.tapeSourceButton[0].bitmap==null) {
				layout.tapeSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_tape_nor, options);
			}
			if(layout.tapeSourceButton[1].bitmap==null) {
				layout.tapeSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_tape_pre, options);
			}

			if(layout.usbSourceButton[0].bitmap==null) {
				layout.usbSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_usb_nor, options);
			}
			if(layout.usbSourceButton[1].bitmap==null) {
				layout.usbSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_usb_pre, options);
			}

			if(layout.sdSourceButton[0].bitmap==null) {
				layout.sdSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_sd_nor, options);
			}
			if(layout.sdSourceButton[1].bitmap==null) {
				layout.sdSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_sd_pre, options);
			}

			if(layout.ipodSourceButton[0].bitmap==null) {
				layout.ipodSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_ipod_nor, options);
			}
			if(layout.ipodSourceButton[1].bitmap==null) {
				layout.ipodSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_ipod_pre, options);
			}

			if(layout.airplaySourceButton[0].bitmap==null) {
				layout.airplaySourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_airplay_nor, options);
			}
			if(layout.airplaySourceButton[1].bitmap==null) {
				layout.airplaySourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_airplay_pre, options);
			}

			if(layout.dmrSourceButton[0].bitmap==null) {
				layout.dmrSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_dmr_nor, options);
			}
			if(layout.dmrSourceButton[1].bitmap==null) {
				layout.dmrSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_dmr_pre, options);
			}

			if(layout.noConnectSourceButton[0].bitmap==null) {
				layout.noConnectSourceButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_noconnect_nor, options);
			}
			if(layout.noConnectSourceButton[1].bitmap==null) {
				layout.noConnectSourceButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_noconnect_pre, options);
			}

			if(layout.fmModeButton[0].bitmap==null) {
				layout.fmModeButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_fm, options);
			}
			if(layout.fmModeButton[1].bitmap==null) {
				layout.fmModeButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_fm_on, options);
			}

			if(layout.amModeButton[0].bitmap==null) {
				layout.amModeButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_am, options);
			}
			if(layout.amModeButton[1].bitmap==null) {
				layout.amModeButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_am_on, options);
			}

			if(layout.tunerPlayButton[0].bitmap==null) {
				layout.tunerPlayButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play, options);
			}
			if(layout.tunerPlayButton[1].bitmap==null) {
				layout.tunerPlayButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_on, options);
			}

			if(layout.dabModeButton[0].bitmap==null) {
				layout.dabModeButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_dab, options);
			}
			if(layout.dabModeButton[1].bitmap==null) {
				layout.dabModeButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_dab_on, options);
			}

			if(layout.tunerBar.bitmap==null) {
				layout.tunerBar.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_title_tuner_bar, options);
			}

			if(layout.frequencySymbol.bitmap==null) {
				layout.frequencySymbol.bitmap = BitmapFactory.decodeResource(res, R.drawable.frequency_symbol, options);
			}

			if(layout.tunerPin.bitmap==null) {
				layout.tunerPin.bitmap = BitmapFactory.decodeResource(res, R.drawable.tuner_pin, options);
			}

			if(layout.presetNextButton[0].bitmap==null) {
				layout.presetNextButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_next, options);
			}
			if(layout.presetNextButton[1].bitmap==null) {
				layout.presetNextButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_next_on, options);
			}

			if(layout.presetPrevButton[0].bitmap==null) {
				layout.presetPrevButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_prev, options);
			}
			if(layout.presetPrevButton[1].bitmap==null) {
				layout.presetPrevButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_prev_on, options);
			}

			if(layout.presetChannelImage.bitmap==null) {
				layout.presetChannelImage.bitmap = BitmapFactory.decodeResource(res, R.drawable.text_presetch, options);
			}

			// Uses the "_ls" image and is replaced on every call. Unlike the other branch, no
			// upperLogo decode follows here.
			layout.dabNoService.bitmap = BitmapFactory.decodeResource(res, R.drawable.dab_noservice_ls, options);

			if(layout.scanButton[0].bitmap==null) {
				layout.scanButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_scan, options);
			}
			if(layout.scanButton[1].bitmap==null) {
				layout.scanButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_scan_on, options);
			}

			if(layout.tunerPrevButton[0].bitmap==null) {
				layout.tunerPrevButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre, options);
			}
			if(layout.tunerPrevButton[1].bitmap==null) {
				layout.tunerPrevButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre_on, options);
			}

			if(layout.tunerNextButton[0].bitmap==null) {
				layout.tunerNextButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next, options);
			}
			if(layout.tunerNextButton[1].bitmap==null) {
				layout.tunerNextButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next_on, options);
			}

			// These slots switch to "_ls" images and are replaced on every call, mirroring the
			// unconditional block of the other branch.
			layout.mediaButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_media_ls, options);
			layout.mediaButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_media_on_ls, options);

			// Same three-state order as in the other branch: index 0 normal, 1 on, 2 dim.
			layout.tunerButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_ls, options);
			layout.tunerButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_on_ls, options);
			layout.tunerButton[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_dim_ls, options);

			layout.mobileButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mobile_ls, options);
			layout.mobileButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mobile_on_ls, options);

			// Same three-state order: index 0 normal, 1 on, 2 dim.
			layout.alarmButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_ls, options);
			layout.alarmButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_on_ls, options);
			layout.alarmButton[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_dim_ls, options);

			layout.settingButton[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_setting_ls, options);
			layout.settingButton[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_setting_on_ls, options);
		}
	}

	// Player view: track navigation, timer start and stop, alarm settings,
	// clock sync, connection and storage handling, and packet parsing.
	private static final int TIMER_LONG_TOUCH = 0;
	private static final int TIMER_REWIND = 1;
	private static final int TIMER_FORWARD = 2;
	private static final int TIMER_VOLUME_UP = 3;
	private static final int TIMER_VOLUME_DOWN = 4;
	private static final int TIMER_PRESET_DOWN = 5;
	private static final int TIMER_PRESET_UP = 6;
	private static final int TIMER_ADD_FIRST = 7;
	private static final int TIMER_ADD_LAST = 8;
	private static final int TIMER_SCROLL_STEP = 9;
	private static final int TIMER_SCROLL_PAUSE = 10;
	private static final int TIMER_CURRENT = 11;
	private static final int TIMER_MODE_QUERY = 12;

	// 1. Bluetooth connection (Send)
	public void writeBuffer(int totalCount, byte[] buffer) {
		int i;

		bufferReady = false;

		for (i = 0; i < totalCount; i++) {
			ringBuffer[writeOffset] = buffer[i];
			writeOffset++;

			if (writeOffset == 65536)
				writeOffset = 0;
		}

		bufferCount += totalCount;
		if (bufferCount > 65536) {
			bufferCount = 65536;
			if (debugEnabled)
				Log.w(logTag, "Write_Buffer, written_buffer_count over the size of buffer");
		}

		bufferCapacity -= totalCount;
		if (bufferCapacity < 0) {
			bufferCapacity = 0;
			if (debugEnabled)
				Log.w(logTag, "Write_Buffer,remained_buffer_count lack");
		}

		bufferReady = true;
	}

	public void chooseRandomSong() {
		if (debugEnabled)
			Log.w(logTag, "temp print, Song_random() - lt.Type_save_song: " + MediaLibrary.queueView
					+ ", autorandom_check: " + autoRandom + ", player_random: " + shuffleOn);

		switch (MediaLibrary.queueView) {
		case 0:

			if (!autoRandom && shuffleOn) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.trackCount);
				while (MediaLibrary.trackCount != 0 && MediaLibrary.trackCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.trackCount);
			}

			if (autoRandom && shuffleOn) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.trackCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.trackCount != 0 && MediaLibrary.trackCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition
						&& playedFlags[MediaLibrary.queuePosition] == 1)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.trackCount);

				autoRandom = false;
			}

			break;

		case 2:

			if (!autoRandom && shuffleOn) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.artistSongCount);
				while (MediaLibrary.artistSongCount != 0 && MediaLibrary.artistSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.artistSongCount);
			}

			if (autoRandom && shuffleOn) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.artistSongCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.artistSongCount != 0 && MediaLibrary.artistSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition
						&& playedFlags[MediaLibrary.queuePosition] == 1)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.artistSongCount);
				autoRandom = false;
			}
			break;

		case 5:

			if (!autoRandom && shuffleOn) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.playlistSongCount);
				while (MediaLibrary.playlistSongCount != 0 && MediaLibrary.playlistSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.playlistSongCount);
			}

			if (autoRandom && shuffleOn) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.playlistSongCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.playlistSongCount != 0 && MediaLibrary.playlistSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition
						&& playedFlags[MediaLibrary.queuePosition] == 1)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.playlistSongCount);
				autoRandom = false;
			}
			break;

		case 7:

			if (!autoRandom && shuffleOn) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.albumSongCount);
				while (MediaLibrary.albumSongCount != 0 && MediaLibrary.albumSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.albumSongCount);
			}

			if (autoRandom && shuffleOn) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.albumSongCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.albumSongCount != 0 && MediaLibrary.albumSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition
						&& playedFlags[MediaLibrary.queuePosition] == 1)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.albumSongCount);

				autoRandom = false;
			}
			break;

		default:
			break;
		}

	}

	public void startTimer(int timerID) // start timer
	{
		TimerTask rewindTask;
		TimerTask forwardTask;
		TimerTask volumeUpTask;
		TimerTask volumeDownTask;
		TimerTask presetDownTask;
		TimerTask presetUpTask;
		TimerTask addFirstTask;
		TimerTask addLastTask;
		TimerTask scrollStepTask;
		TimerTask scrollRestartTask;
		TimerTask clockTask;
		TimerTask modeQueryTask;

		switch (timerID) {
		case TIMER_REWIND:
			if (rewindTimer == null) {
				rewindTask = new RewindTask(this);
				rewindTimer = new Timer();
				rewindTimer.schedule(rewindTask, 0, 100);
			}
			break;

		case TIMER_FORWARD:
			if (forwardTimer == null) {
				forwardTask = new FastForwardTask(this);
				forwardTimer = new Timer();
				forwardTimer.schedule(forwardTask, 0, 100);

			}
			break;

		case TIMER_VOLUME_UP:
			if (volumeTimer == null) {
				volumeUpTask = new VolumeUpTask(this);
				volumeTimer = new Timer();
				volumeTimer.schedule(volumeUpTask, 0, 150);
			}
			break;

		case TIMER_VOLUME_DOWN:
			if (volumeTimer == null) {
				volumeDownTask = new VolumeDownTask(this);
				volumeTimer = new Timer();
				volumeTimer.schedule(volumeDownTask, 0, 150);
			}
			break;

		case TIMER_PRESET_DOWN:
			if (presetTimer == null) {
				presetDownTask = new PresetDownTask(this);
				presetTimer = new Timer();
				presetTimer.schedule(presetDownTask, 0, 500);
			}
			break;

		case TIMER_PRESET_UP:
			if (presetTimer == null) {
				presetUpTask = new PresetUpTask(this);
				presetTimer = new Timer();
				presetTimer.schedule(presetUpTask, 0, 500);
			}
			break;

		case TIMER_ADD_FIRST:
			if (addFirstTimer == null) {
				addFirstTask = new AddFirstSongTask(this);
				addFirstTimer = new Timer();
				addFirstTimer.schedule(addFirstTask, 0, 300);
			}
			break;

		case TIMER_ADD_LAST:
			if (addLastTimer == null) {
				addLastTask = new AddLastSongTask(this);
				addLastTimer = new Timer();
				addLastTimer.schedule(addLastTask, 0, 300);
			}
			break;

		case TIMER_SCROLL_STEP:
			if (scrollStepTimer == null) {
				scrollStepTask = new ScrollStepTask(this);
				scrollStepTimer = new Timer();
				scrollStepTimer.schedule(scrollStepTask, 300, 300);
			}
			break;

		case TIMER_SCROLL_PAUSE:
			if (scrollPauseTimer == null) {
				scrollRestartTask = new ScrollRestartTask(this);
				scrollPauseTimer = new Timer();
				scrollPauseTimer.schedule(scrollRestartTask, 1500);
			}
			break;

		case TIMER_CURRENT:
			clockTask = new RedrawTask(this);
			clockTimer = new Timer();
			clockTimer.schedule(clockTask, 0, 1000);
			break;

		case TIMER_MODE_QUERY:
			modeQueryTask = new SendCommandTask(this);
			modeQueryTimer = new Timer();
			modeQueryTimer.schedule(modeQueryTask, 0, 1000);
			break;

		default:
			break;
		}
	}

	public void stopTimer(int timerID) // stop timer
	{
		switch (timerID) {
		case TIMER_LONG_TOUCH:
			if (longTouchTimer != null) {
				longTouchTimer.cancel();
				longTouchTimer = null;
			}
			break;

		case TIMER_REWIND:
			if (rewindTimer != null) {
				rewindTimer.cancel();
				rewindTimer = null;
			}
			break;

		case TIMER_FORWARD:
			if (forwardTimer != null) {
				forwardTimer.cancel();
				forwardTimer = null;
			}
			break;

		case TIMER_VOLUME_UP:
		case TIMER_VOLUME_DOWN:
			if (volumeTimer != null) {
				volumeTimer.cancel();
				volumeTimer = null;
			}
			break;

		case TIMER_PRESET_DOWN:
		case TIMER_PRESET_UP:
			if (presetTimer != null) {
				presetTimer.cancel();
				presetTimer = null;
			}
			break;

		case TIMER_ADD_FIRST:
			if (addFirstTimer != null) {
				addFirstTimer.cancel();
				addFirstTimer = null;
			}
			break;

		case TIMER_ADD_LAST:
			if (addLastTimer != null) {
				addLastTimer.cancel();
				addLastTimer = null;
			}
			break;

		case TIMER_SCROLL_STEP:
			if (scrollStepTimer != null) {
				scrollStepTimer.cancel();
				scrollStepTimer = null;
			}
			break;

		case TIMER_SCROLL_PAUSE:
			if (scrollPauseTimer != null) {
				scrollPauseTimer.cancel();
				scrollPauseTimer = null;
			}
			break;

		case TIMER_CURRENT:
			if (clockTimer != null) {
				clockTimer.cancel();
				clockTimer = null;
			}
			break;

		case TIMER_MODE_QUERY:
			if (modeQueryTimer != null) {
				modeQueryTimer.cancel();
				modeQueryTimer = null;
			}
			break;

		default:
			break;
		}
	}

	public void playNext() // play next song
	{
		countdownSeconds = 6;

		if (MediaLibrary.paths.get(MediaLibrary.queuePosition) != null) {
			String item = "";

			switch (MediaLibrary.queueView) {
			case 0:
				MediaLibrary.queuePosition++;

				if (MediaLibrary.queuePosition >= MediaLibrary.titles.size()) {
					MediaLibrary.queuePosition = 0;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.queuePosition);

					chooseRandomSong();
					item = (String) MediaLibrary.paths.get(MediaLibrary.queuePosition);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "total next mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.paths.get(MediaLibrary.queuePosition);
					playSong(item);
				}

				break;

			case 5:

				MediaLibrary.queuePosition++;
				if (MediaLibrary.queuePosition >= MediaLibrary.queuedTitles.size()) {
					MediaLibrary.queuePosition = 0;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.queuePosition);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "playsong next mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				}

				break;

			case 2:

				MediaLibrary.queuePosition++;
				if (MediaLibrary.queuePosition >= MediaLibrary.queuedTitles.size()) {
					MediaLibrary.queuePosition = 0;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.queuePosition);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "artist next mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				}

				break;

			case 7:

				MediaLibrary.queuePosition++;
				if (MediaLibrary.queuePosition >= MediaLibrary.queuedTitles.size()) {
					MediaLibrary.queuePosition = 0;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.queuePosition);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "album next mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				}
				break;

			default:
				break;
			}

		}
	}

	public void playPrevious() // play previous song
	{
		countdownSeconds = 7;

		if (MediaLibrary.paths.get(MediaLibrary.queuePosition) != null) {
			String item = "";

			switch (MediaLibrary.queueView) {
			case 0:

				MediaLibrary.queuePosition--;
				if (MediaLibrary.queuePosition < 0) {
					MediaLibrary.queuePosition = MediaLibrary.titles.size() - 1;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.queuePosition);

					chooseRandomSong();
					item = (String) MediaLibrary.paths.get(MediaLibrary.queuePosition);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "total prev mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.paths.get(MediaLibrary.queuePosition);
					playSong(item);
				}
				break;

			case 5:

				MediaLibrary.queuePosition--;
				if (MediaLibrary.queuePosition < 0) {
					MediaLibrary.queuePosition = MediaLibrary.queuedTitles.size() - 1;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.queuePosition);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "playsong prev mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				}

				break;

			case 2:

				MediaLibrary.queuePosition--;
				if (MediaLibrary.queuePosition < 0) {
					MediaLibrary.queuePosition = MediaLibrary.queuedTitles.size() - 1;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.queuePosition);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "artist prev mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);

				}
				break;

			case 7:

				MediaLibrary.queuePosition--;
				if (MediaLibrary.queuePosition < 0) {
					MediaLibrary.queuePosition = MediaLibrary.queuedTitles.size() - 1;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.queuePosition);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "album prev mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition);
					playSong(item);
				}
				break;

			default:
				break;
			}

		}
	}

	// Builds and sends the alarm setting packet; onOff 0 sets the ON time, 1 the OFF time
	public void sendAlarmSetting(int onOff) {
		byte[] payload = new byte[12];
		payload[0] = 13;
		payload[1] = 12;
		payload[2] = 9;
		payload[10] = 127;

		if (alarmMode == 0) {
			switch (onOff) {
			case 0:
				payload[3] = 1;
				payload[5] = (byte) alarmPlayOnHour;
				payload[6] = (byte) alarmPlayOnMinute;
				settings.saveInt(mContext, "alarm_play_on_hour", alarmPlayOnHour);
				settings.saveInt(mContext, "alarm_play_on_minute", alarmPlayOnMinute);
				if (!alarmSetSent) {
					new StopCountdownTimer(this, 1000L, 1000L).start();
				}
				break;

			case 1:
				payload[3] = 0;
				payload[5] = (byte) alarmPlayOffHour;
				payload[6] = (byte) alarmPlayOffMinute;
				settings.saveInt(mContext, "alarm_play_off_hour", alarmPlayOffHour);
				settings.saveInt(mContext, "alarm_play_off_minute", alarmPlayOffMinute);
				break;

			default:
				break;
			}

			payload[4] = (byte) alarmPlayEnabled;
			payload[7] = (byte) alarmPlaySourceCode;
			payload[8] = (byte) volumeLevelMax;
			payload[9] = (byte) alarmPlayVolume;
			payload[11] = (byte) alarmMode;
			settings.saveInt(mContext, "alarm_mode", alarmMode);
			settings.saveString(mContext, "alarm_item_play_sound", alarmPlaySound);
			settings.saveInt(mContext, "alarm_play_volume", alarmPlayVolume);
			settings.saveInt(mContext, "volume_level_max", volumeLevelMax);
		} else {
			switch (onOff) {
			case 0:
				payload[3] = 1;
				payload[5] = (byte) alarmRecOnHour;
				payload[6] = (byte) alarmRecOnMinute;
				settings.saveInt(mContext, "alarm_rec_on_hour", alarmRecOnHour);
				settings.saveInt(mContext, "alarm_rec_on_minute", alarmRecOnMinute);
				if (!alarmSetSent) {
					new StopCountdownTimer(this, 1000L, 1000L).start();
				}
				break;

			case 1:
				payload[3] = 0;
				payload[5] = (byte) alarmRecOffHour;
				payload[6] = (byte) alarmRecOffMinute;
				settings.saveInt(mContext, "alarm_rec_off_hour", alarmRecOffHour);
				settings.saveInt(mContext, "alarm_rec_off_minute", alarmRecOffMinute);
				break;

			default:
				break;
			}

			payload[4] = (byte) alarmRecEnabled;
			payload[7] = (byte) alarmRecSourceCode;
			payload[8] = (byte) volumeLevelMax;
			payload[9] = (byte) alarmRecVolume;
			payload[11] = (byte) alarmMode;
			settings.saveInt(mContext, "alarm_mode", alarmMode);
			settings.saveString(mContext, "alarm_item_rec_sound", alarmRecSound);
			settings.saveInt(mContext, "alarm_rec_volume", alarmRecVolume);
			settings.saveInt(mContext, "volume_level_max", volumeLevelMax);
		}

		sendAudioBuffer(payload);
	}

	public byte getPlayModeCode() { // return current mode byte

		switch (activeSourceCode) {
		case 98:

			switch (auxSourceFlag) {
			case 0:
				return 7;
			case 1:
				return (byte) -96;
			default:
				break;
			}
			// fall through

		case 97:

			switch (activeButton) {
			case 0:
				return 16;
			case 1:
				return 64;
			case 2:
				return 65;
			case 3:
				return 32;
			case 4:
				return 96;
			case 5:
				return 80;
			case 6:
				return 81;
			case 7:
				return 112;
			case 8:
				return 48;
			case 9:
				return -112;
			case 10:
				return -80;
			default:
				break;
			}
			// fall through

		case 96:

			switch (channelMode) {
			case 1:
				return -127;
			case 2:
				return -126;
			case 3:
				return -125;
			default:
				break;
			}
			break;

		default:
			break;
		}

		switch (lastSourceType) {
		case 98:

			switch (auxSourceFlag) {
			case 0:
				return 7;
			case 1:
				return (byte) -96;
			default:
				break;
			}
			// fall through

		case 97:

			switch (activeButton) {
			case 0:
				return 16;
			case 1:
				return 64;
			case 2:
				return 65;
			case 3:
				return 32;
			case 4:
				return 96;
			case 5:
				return 80;
			case 6:
				return 81;
			case 7:
				return 112;
			case 8:
				return 48;
			case 9:
				return -112;
			case 10:
				return -80;
			default:
				break;
			}
			// fall through

		case 96:

			switch (channelMode) {
			case 1:
				return -127;
			case 2:
				return -126;
			case 3:
				return -125;
			default:
				break;
			}
			break;

		default:
			break;
		}

		return (byte) 0xFF; // error
	}

	boolean isItemEnabled(int itemIndex) {

		boolean enabled = false;

		switch (activeSourceCode) {
		case 97:
			switch (activeButton) {
			case 0:
				enabled = buttonEnabled[1][itemIndex];
				break;
			case 1:
				enabled = buttonEnabled[4][itemIndex];
				break;
			case 2:
				enabled = buttonEnabled[5][itemIndex];
				break;
			case 3:
				enabled = buttonEnabled[2][itemIndex];
				break;
			case 4:
				enabled = buttonEnabled[8][itemIndex];
				break;
			case 5:
				enabled = buttonEnabled[6][itemIndex];
				break;
			case 6:
				enabled = buttonEnabled[7][itemIndex];
				break;
			case 7:
				enabled = buttonEnabled[9][itemIndex];
				break;
			case 8:
				enabled = buttonEnabled[3][itemIndex];
				break;
			case 9:
				enabled = buttonEnabled[13][itemIndex];
				break;
			case 10:
				enabled = buttonEnabled[16][itemIndex];
				break;
			}
			break;

		case 96:
			switch (channelMode) {
			case 1:
				enabled = buttonEnabled[10][itemIndex];
				break;
			case 2:
				enabled = buttonEnabled[11][itemIndex];
				break;
			case 3:
				enabled = buttonEnabled[12][itemIndex];
				break;
			}
			break;
		}

		return enabled;
	}

	public void sendCurrentTime() {
		byte[] payload = new byte[10];
		long currentMillis = System.currentTimeMillis();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(currentMillis);

		payload[0] = 13;
		payload[1] = (byte) 8;
		payload[2] = 7;
		payload[3] = 0x00;
		payload[4] = 0x01;
		payload[5] = 0x00;
		payload[6] = (byte) cal.get(Calendar.HOUR_OF_DAY);
		payload[7] = (byte) cal.get(Calendar.MINUTE);
		payload[8] = (byte) cal.get(Calendar.SECOND);
		payload[9] = (byte) timeDisplayMode;
		sendAudioBuffer(payload);

		if (debugEnabled) {
			Log.i(logTag, "Notice_Current_Time_to_Set() is called");
		}
	}

	public void onConnectionLost() {
		if (debugEnabled)
			Log.w(logTag, "ConnectionLost() is called");

		connected = false;
		connectionState = 1;
		device_model = "";

		activeButton = -1;
		auxSourceFlag = -1;
		lastSourceType = 0x61;
		devicePlayState = 0;
		currentModeRequested = false;
		isScanMode = false;
		recording = false;

		Message item_name = uiHandler.obtainMessage(34);
		uiHandler.sendMessage(item_name);

		Message item_none = uiHandler.obtainMessage(42);
		uiHandler.sendMessage(item_none);

		if (activeSourceCode != 98) {
			if (layout != null && PlayerSlots.titleText != null) {
				PlayerSlots.titleText.text = "Welcome to Example Audio Control BR1";
			}

			btPlayPending = false;
		}

		for (loopI = 0; loopI < buttonEnabled.length; loopI++) {

			for (loopJ = 0; loopJ < 32; loopJ++) {
				buttonEnabled[loopI][loopJ] = false;
			}
		}

		for (loopI = 0; loopI < featureSupport.length; loopI++) {
			featureSupport[loopI] = false;
		}

		for (loopI = 0; loopI < itemChecked.length; loopI++) {
			itemChecked[loopI] = false;
		}

		featureFlagA = false;
		featureFlagC = false;
		featureFlagD = false;
		alarmSetSent = false;
		sleepSupported = false;
		powerSupported = false;

		tunerTabEnabled = false;
		radioSourceCount = 0;
		settingsTabEnabled = false;

		PlayerSlots.eqText.text = "";
		PlayerSlots.smartDjText.text = "";

		deviceName = noDeviceConnected[(int) sharedValues[1]];

		Message item_clearButton = uiHandler.obtainMessage(41);
		uiHandler.sendMessage(item_clearButton);

		postInvalidate();
	}

	public void onStorageUnload() {
		if (debugEnabled)
			Log.i(logTag, "Storage_State_Unload()");

		if (storageStates[0] == 4) {
			storageStates[0] = 2;
		}

		if (storageStates[1] == 4) {
			storageStates[1] = 2;
		}

		if (storageStates[2] == 4) {
			storageStates[2] = 2;
		}

		if (storageStates[3] == 4) {
			storageStates[3] = 2;
		}
	}

	private static final int PACKET_MIN_LENGTH = 5;
	private static final byte PACKET_SYNC_TAG_HI = 0x41;
	private static final byte PACKET_SYNC_TAG_LO = 0x54;
	private static final byte PACKET_HEADER_LIMIT = (byte) 0x80;
	private static final int PACKET_ID_OFFSET = 4;

	public void parsePacket() {
		int packetLength = 0;
		int checksum = 0;
		int totalLength = 0;
		byte[] packet;
		int packetOffset = 0;
		int checkIndex = 0;

		for (int i = 0; i < bufferCount - PACKET_MIN_LENGTH; i++) {
			if (ringBuffer[decodeOffset] != PACKET_SYNC_TAG_HI || ringBuffer[(decodeOffset + 1) % 65536] != PACKET_SYNC_TAG_LO) // A.T
			{
				bufferCount--;
				bufferCapacity++;
				decodeOffset++;
				if (decodeOffset == 65536)
					decodeOffset = 0;

				continue;

			}

			checksum = ringBuffer[(decodeOffset + PACKET_ID_OFFSET) % 65536];
			packetLength = checksum & 0xff;

			if ((packetLength & PACKET_HEADER_LIMIT) > 0) {
				packetLength &= 0xff;
			} else {
				packetLength = checksum;
			}
			totalLength = packetLength + 6;

			if (totalLength <= bufferCount) {
				checksum = 0;

				for (checkIndex = 0; checkIndex < packetLength + 1; checkIndex++)

					checksum += ringBuffer[(decodeOffset + PACKET_ID_OFFSET + checkIndex) % 65536];

				checksum = (byte) (~checksum + 1); // byte ~checksum+1
				byte checksumNoXor = (byte) ringBuffer[(decodeOffset + totalLength - 1) % 65536];
				if (checksum == checksumNoXor) {
					packet = new byte[totalLength - 1];

					// Read Command
					for (packetOffset = 0; packetOffset < totalLength - 1; packetOffset++) {
						packet[packetOffset] = (byte) (ringBuffer[(decodeOffset + packetOffset) % 65536]);
					}

					parseResponse(totalLength - 1, packet); // Send Response
				}

				else {
					if (debugEnabled)
						Log.i(logTag, "In SurfaceView: , CheckSum Error!!, eliminate packet!!");
					if (debugEnabled)
						Log.i(logTag, "CheckSum Received: " + checksumNoXor + ",   Calculated CheckSum: " + checksum);
				}

				decodeOffset += totalLength;
				if (decodeOffset >= 65536)
					decodeOffset %= 65536;

				bufferCount = bufferCount - totalLength;
				bufferCapacity = bufferCapacity + totalLength;

				bufferReady = true;
				return;
			}

			else {
				bufferReady = true;
				return;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.canvas = canvas;
		drawScreen(canvas);
		super.onDraw(canvas);
	}

	/*
	 * A touch on a button sets its pressed flag on ACTION_DOWN. ACTION_MOVE clears the flag once the
	 * finger leaves the button, and ACTION_UP performs the action of a still-pressed button. The
	 * static fields are shared by every instance.
	 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchAction = event.getAction();
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        // MotionEvent actions: 0 is down, 1 is up, 2 is move.
        switch (touchAction) {
            case 0:
                // With connectionState 0, only the mute button and the tabs respond to a press.
                if (connectionState != 0) {
                    switch (activeSourceCode) {
                        case 96:
                            // Every button test in ACTION_DOWN is a separate if, so overlapping
                            // areas can set several flags at once. ACTION_UP then acts only on the
                            // first flag in its else-if chain, and the rest stay set until the
                            // finger moves off those buttons.
                            if (isTouchInRect(layout.tunerModeButton[0][0].left, layout.tunerModeButton[0][0].right, layout.tunerModeButton[0][0].top, layout.tunerModeButton[0][0].bottom) && channelMode == 1 && connected) {
                                tunerModePressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.soundEffectButton[0].left, layout.soundEffectButton[0].right, layout.soundEffectButton[0].top, layout.soundEffectButton[0].bottom) && isItemEnabled(2)) {
                                soundEffectPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            // With orientation 1, iPod prev/next share the common prev/next
                            // rectangles. Any other value uses the iPod-specific ones. ACTION_MOVE
                            // releases the iPod-specific ones only for orientation 2.
                            if (orientation == 1) {
                                if (isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom) && isItemEnabled(12)) {
                                    prevPressed = 1;
                                    startLongTouchTimer();
                                    vibrateOnTouch();
                                    postInvalidate();
                                }
                                if (isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom) && isItemEnabled(12)) {
                                    nextPressed = 1;
                                    startLongTouchTimer();
                                    vibrateOnTouch();
                                    postInvalidate();
                                }
                            } else {
                                if (isTouchInRect(layout.tunerPrevButton[0].left, layout.tunerPrevButton[0].right, layout.tunerPrevButton[0].top, layout.tunerPrevButton[0].bottom) && isItemEnabled(12)) {
                                    prevPressed = 1;
                                    startLongTouchTimer();
                                    vibrateOnTouch();
                                    postInvalidate();
                                }
                                if (isTouchInRect(layout.tunerNextButton[0].left, layout.tunerNextButton[0].right, layout.tunerNextButton[0].top, layout.tunerNextButton[0].bottom) && isItemEnabled(12)) {
                                    nextPressed = 1;
                                    startLongTouchTimer();
                                    vibrateOnTouch();
                                    postInvalidate();
                                }
                            }
                            if (isTouchInRect(layout.recButton[0].left, layout.recButton[0].right, layout.recButton[0].top, layout.recButton[0].bottom) && isItemEnabled(6)) {
                                recPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && isItemEnabled(0)) {
                                volumeUpPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            // The top edge here is 3 pixels below the seek-back button's bottom,
                            // not the volume-down button's own top. With seek-back ending at y =
                            // 200, this area starts at y = 203.
                            if (isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.presetPrevButton[0].bottom + 3, layout.volumeDownButton[0].bottom) && isItemEnabled(0)) {
                                volumeDownPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            // The radio source list opens only with more than one radio source.
                            if (connected && !recording && radioSourceCount > 1 && isTouchInRect(layout.fmModeButton[0].left, layout.fmModeButton[0].right, layout.fmModeButton[0].top, layout.fmModeButton[0].bottom)) {
                                sourceListPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.presetPrevButton[0].left, layout.presetPrevButton[0].right, layout.presetPrevButton[0].top, layout.presetPrevButton[0].bottom) && connected) {
                                presetPrevPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.presetNextButton[0].left, layout.presetNextButton[0].right, layout.presetNextButton[0].top, layout.presetNextButton[0].bottom) && connected) {
                                presetNextPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.tunerPlayButton[0].left, layout.tunerPlayButton[0].right, layout.tunerPlayButton[0].top, layout.tunerPlayButton[0].bottom) && channelMode == 3 && connected) {
                                tunerPlayPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.scanButton[0].left, layout.scanButton[0].right, layout.scanButton[0].top, layout.scanButton[0].bottom) && channelMode == 3 && connected) {
                                scanPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            break;
                        case 97:
                            if (isTouchInRect(layout.listButton[0].left, layout.listButton[0].right, layout.listButton[0].top, layout.listButton[0].bottom) && isItemEnabled(15) && !busy && !recording) {
                                listPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.soundEffectButton[0].left, layout.soundEffectButton[0].right, layout.soundEffectButton[0].top, layout.soundEffectButton[0].bottom) && isItemEnabled(2)) {
                                soundEffectPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.smartDjButton[0][0].left, layout.smartDjButton[0][0].right, layout.smartDjButton[0][0].top, layout.smartDjButton[0][0].bottom) && isItemEnabled(19)) {
                                smartDjPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom) && isItemEnabled(12) && !busy) {
                                prevPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom) && isItemEnabled(12) && !busy) {
                                nextPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.playButton[0].left, layout.playButton[0].right, layout.playButton[0].top, layout.playButton[0].bottom) && isItemEnabled(12) && !busy) {
                                playPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            // For USB source 3, repeat is gated by item 18 alone and ignores
                            // busy. Other sources need the current device repeat mode enabled
                            // and no busy state.
                            if (isTouchInRect(layout.repeatShuffleButton[0].left, layout.repeatShuffleButton[0].right, layout.repeatShuffleButton[0].top, layout.repeatShuffleButton[0].bottom)
                                    && (featureSupport[deviceRepeatMode] && !busy && activeButton != 3 || isItemEnabled(18) && activeButton == 3)) {
                                switch (deviceRepeatMode) {
                                    case 0:
                                        repeatPressed[0] = true;
                                        break;
                                    case 1:
                                        repeatPressed[1] = true;
                                        break;
                                    case 2:
                                        repeatPressed[2] = true;
                                        break;
                                    case 3:
                                        repeatPressed[3] = true;
                                        break;
                                    case 4:
                                        repeatPressed[4] = true;
                                        break;
                                    case 5:
                                        repeatPressed[5] = true;
                                        break;
                                    default:
                                        break;
                                }
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.recButton[0].left, layout.recButton[0].right, layout.recButton[0].top, layout.recButton[0].bottom) && (isItemEnabled(6) || isItemEnabled(5))) {
                                recPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && isItemEnabled(0)) {
                                volumeUpPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.volumeDownButton[0].top, layout.volumeDownButton[0].bottom) && isItemEnabled(0)) {
                                volumeDownPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (connected && !recording && isTouchInRect(layout.cdSourceButton[0].left, layout.cdSourceButton[0].right, layout.cdSourceButton[0].top, layout.cdSourceButton[0].bottom)) {
                                sourceListPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            break;
                        case 98:
                            // Prev, next and play need a non-empty library. Offline they always
                            // respond; connected they also need function flag 12.
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom)
                                    && (connected && buttonEnabled[0][12] || !connected)) {
                                prevPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom)
                                    && (connected && buttonEnabled[0][12] || !connected)) {
                                nextPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.playButton[0].left, layout.playButton[0].right, layout.playButton[0].top, layout.playButton[0].bottom)
                                    && (connected && buttonEnabled[0][12] || !connected)) {
                                playPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if ((connected && buttonEnabled[0][15] || !connected) && isTouchInRect(layout.listButton[0].left, layout.listButton[0].right, layout.listButton[0].top, layout.listButton[0].bottom)) {
                                listPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.soundEffectButton[0].left, layout.soundEffectButton[0].right, layout.soundEffectButton[0].top, layout.soundEffectButton[0].bottom) && buttonEnabled[0][2] && connected) {
                                soundEffectPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.repeatShuffleButton[0].left, layout.repeatShuffleButton[0].right, layout.repeatShuffleButton[0].top, layout.repeatShuffleButton[0].bottom) && (connected && featureSupport[localRepeatMode] || !connected)) {
                                switch (localRepeatMode) {
                                    case 0:
                                        repeatPressed[0] = true;
                                        break;
                                    case 1:
                                        repeatPressed[1] = true;
                                        break;
                                    case 2:
                                        repeatPressed[2] = true;
                                        break;
                                    case 3:
                                        repeatPressed[3] = true;
                                        break;
                                    default:
                                        break;
                                }
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && connected && buttonEnabled[0][0] && connected) {
                                volumeUpPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.volumeDownButton[0].top, layout.volumeDownButton[0].bottom) && connected && buttonEnabled[0][0] && connected) {
                                volumeDownPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Mute needs connectionState 1 exactly, not just non-zero.
                if (isTouchInRect(layout.muteArea.left, layout.muteArea.right, layout.muteArea.top, layout.muteArea.bottom) && connected && connectionState == 1) {
                    mutePressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                if (isTouchInRect(layout.mediaButton[0].left, layout.mediaButton[0].right, layout.mediaButton[0].top, layout.mediaButton[0].bottom)) {
                    usbTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                // The settings and tuner tabs respond only when enabled, or at any time while
                // offline.
                if (isTouchInRect(layout.alarmButton[0].left, layout.alarmButton[0].right, layout.alarmButton[0].top, layout.alarmButton[0].bottom) && (settingsTabEnabled || !connected)) {
                    settingsTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                if (isTouchInRect(layout.mobileButton[0].left, layout.mobileButton[0].right, layout.mobileButton[0].top, layout.mobileButton[0].bottom)) {
                    localTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                if (isTouchInRect(layout.tunerButton[0].left, layout.tunerButton[0].right, layout.tunerButton[0].top, layout.tunerButton[0].bottom) && (tunerTabEnabled || !connected)) {
                    tunerTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                if (isTouchInRect(layout.settingButton[0].left, layout.settingButton[0].right, layout.settingButton[0].top, layout.settingButton[0].bottom)) {
                    infoTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                break;
            // Release handling is one else-if chain, so its order is the priority when several
            // flags are set. Each branch clears only its own flag.
            case 1:
                {
                    new Bundle();
                    // command frame: target, command id, payload length, payload bytes
                    byte[] command = new byte[6];
                    // The array is new for every release, so unused trailing bytes are always 0.
                    if (usbTabPressed == 1) {
                        if (lastSourceType != 97) {
                            if (connected) {
                                command[0] = 0;
                                command[1] = 1;
                                command[2] = 1;
                                // With no source chosen (-1), the first available source is tried
                                // in the order 0, 1, 4, 3, 5. Each sends the same byte as its case
                                // in the switch below. If none is available, the byte of source 8
                                // is sent.
                                if (activeButton == -1) {
                                    if (mediaSupported[0]) {
                                        command[3] = 16;
                                        sendAudioBuffer(command);
                                    } else if (mediaSupported[1]) {
                                        command[3] = 64;
                                        sendAudioBuffer(command);
                                    } else if (mediaSupported[4]) {
                                        command[3] = 96;
                                        sendAudioBuffer(command);
                                    } else if (mediaSupported[3]) {
                                        command[3] = 32;
                                        sendAudioBuffer(command);
                                    } else if (mediaSupported[5]) {
                                        command[3] = 80;
                                        sendAudioBuffer(command);
                                    } else {
                                        command[3] = 48;
                                        sendAudioBuffer(command);
                                    }
                                } else {
                                    // Source values outside 0..10 send nothing, but message 40 is
                                    // still posted.
                                    switch (activeButton) {
                                        case 0:
                                            command[3] = 16;
                                            sendAudioBuffer(command);
                                            break;
                                        case 1:
                                            command[3] = 64;
                                            sendAudioBuffer(command);
                                            break;
                                        case 2:
                                            command[3] = 65;
                                            sendAudioBuffer(command);
                                            break;
                                        case 3:
                                            command[3] = 32;
                                            sendAudioBuffer(command);
                                            break;
                                        case 4:
                                            command[3] = 96;
                                            sendAudioBuffer(command);
                                            break;
                                        case 5:
                                            command[3] = 80;
                                            sendAudioBuffer(command);
                                            break;
                                        case 6:
                                            command[3] = 81;
                                            sendAudioBuffer(command);
                                            break;
                                        case 7:
                                            command[3] = 112;
                                            sendAudioBuffer(command);
                                            break;
                                        case 8:
                                            command[3] = 48;
                                            sendAudioBuffer(command);
                                            break;
                                        case 9:
                                            // Java bytes are signed, so payload values above 127
                                            // are written as negatives. For example, -112 goes out
                                            // as 0x90 and -80 as 0xB0.
                                            command[3] = -112;
                                            sendAudioBuffer(command);
                                            break;
                                        case 10:
                                            command[3] = -80;
                                            sendAudioBuffer(command);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                // Offline, the USB tab switches locally to source 1 and sends no
                                // command.
                                activeButton = 1;
                                modeInit(97, activeButton);
                            }
                        } else {
                            activeSourceCode = 97;
                        }
                        // Posted whether or not anything changed, including when no command was
                        // sent.
                        Message message = uiHandler.obtainMessage(40);
                        uiHandler.sendMessage(message);
                        usbTabPressed = 0;
                        postInvalidate();
                    } else if (tunerTabPressed == 1) {
                        if (lastSourceType != 96) {
                            if (connected) {
                                command[0] = 0;
                                command[1] = 1;
                                command[2] = 1;
                                // With no radio source chosen, source 1 is tried, then 2, and
                                // otherwise 3 is sent.
                                if (channelMode == -1) {
                                    if (radioSupported[1]) {
                                        command[3] = -127;
                                        sendAudioBuffer(command);
                                    } else if (radioSupported[2]) {
                                        command[3] = -126;
                                        sendAudioBuffer(command);
                                    } else {
                                        command[3] = -125;
                                        sendAudioBuffer(command);
                                    }
                                } else {
                                    switch (channelMode) {
                                        case 1:
                                            command[3] = -127;
                                            sendAudioBuffer(command);
                                            break;
                                        case 2:
                                            command[3] = -126;
                                            sendAudioBuffer(command);
                                            break;
                                        case 3:
                                            command[3] = -125;
                                            sendAudioBuffer(command);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                channelMode = 1;
                                modeInit(96, channelMode);
                            }
                        } else {
                            activeSourceCode = 96;
                        }
                        Message message = uiHandler.obtainMessage(40);
                        uiHandler.sendMessage(message);
                        tunerTabPressed = 0;
                        postInvalidate();
                    } else if (localTabPressed == 1) {
                        // The local tab sends its command even when offline, then switches locally
                        // as well.
                        localTabPressed = 0;
                        if (lastSourceType != 98) {
                            command[0] = 0;
                            command[1] = 1;
                            command[2] = 1;
                            // auxSourceFlag 1 selects a different payload byte for the local source.
                            if (auxSourceFlag == 1) {
                                command[3] = -96;
                            } else {
                                command[3] = 7;
                            }
                            sendAudioBuffer(command);
                            if (!connected) {
                                modeInit(98, -1);
                            }
                        } else {
                            activeSourceCode = 98;
                        }
                        Message message = uiHandler.obtainMessage(40);
                        uiHandler.sendMessage(message);
                        postInvalidate();
                    } else if (settingsTabPressed == 1) {
                        settingsTabPressed = 0;
                        // While locked the tab press is ignored, but message 40 is still posted.
                        if (!recording) {
                            activeSourceCode = 99;
                        }
                        Message message = uiHandler.obtainMessage(40);
                        uiHandler.sendMessage(message);
                        postInvalidate();
                    } else if (infoTabPressed == 1) {
                        infoTabPressed = 0;
                        if (!recording) {
                            activeSourceCode = 95;
                        }
                        Message message = uiHandler.obtainMessage(40);
                        uiHandler.sendMessage(message);
                        postInvalidate();
                    } else if (soundEffectPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 30;
                        command[2] = 0;
                        sendAudioBuffer(command);
                        soundEffectPressed = 0;
                        postInvalidate();
                    } else if (smartDjPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 39;
                        // Payload length 2: bytes 1 and -1 (0xFF), with byte 5 left at 0.
                        command[2] = 2;
                        command[3] = 1;
                        command[4] = -1;
                        sendAudioBuffer(command);
                        smartDjPressed = 0;
                        postInvalidate();
                    } else if (presetPrevPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 7;
                        command[2] = 0;
                        sendAudioBuffer(command);
                        stopTimer(TIMER_PRESET_DOWN);
                        presetPrevPressed = 0;
                        postInvalidate();
                    } else if (presetNextPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 8;
                        command[2] = 0;
                        sendAudioBuffer(command);
                        stopTimer(TIMER_PRESET_UP);
                        presetNextPressed = 0;
                        postInvalidate();
                    } else if (scanPressed == 1) {
                        // While no scan runs, message 23 opens the scan dialog; during a scan the key stops it.
                        if (!isScanMode) {
                            Message message = uiHandler.obtainMessage(23);
                            uiHandler.sendMessage(message);
                        } else {
                            command[0] = getPlayModeCode();
                            command[1] = 58;
                            command[2] = 2;
                            command[3] = 0;
                            command[4] = 0;
                            sendAudioBuffer(command);
                        }
                        scanPressed = 0;
                        postInvalidate();
                    } else if (listPressed == 1) {
                        listPressed = 0;
                        switch (activeSourceCode) {
                            case 97:
                                // The storage slot checked depends on the source: source 0 uses
                                // storageStates[0], 8 uses [1], 1 uses [2] and 2 uses [3]. A
                                // status of 2 or 4 opens the list. Every other source or status
                                // only logs.
                                if (activeButton == 0 && (storageStates[0] == 2 || storageStates[0] == 4) || activeButton == 8 && (storageStates[1] == 4 || storageStates[1] == 2)
                                        || activeButton == 1 && (storageStates[2] == 4 || storageStates[2] == 2)
                                        || activeButton == 2 && (storageStates[3] == 4 || storageStates[3] == 2)) {
                                    item_ready = false;
                                    Message message = uiHandler.obtainMessage(12);
                                    uiHandler.sendMessage(message);
                                    // This break leaves the mode switch, so the "not ready" log
                                    // below runs only when the test above fails.
                                    break;
                                }
                                if (debugEnabled) {
                                    Log.i(logTag, "Storage is not ready!!");
                                }
                                break;
                            case 98:
                                {
                                    // Clears as many track states as the current list type counts,
                                    // so playedFlags must be at least that long. An unknown list
                                    // type clears nothing, but message 4 is still posted.
                                    switch (MediaLibrary.queueView) {
                                        case 0:
                                            loopI = 0;
                                            while (loopI <= MediaLibrary.trackCount - 1) {
                                                playedFlags[loopI] = 0;
                                                loopI++;
                                            }
                                            break;
                                        case 2:
                                            loopI = 0;
                                            while (loopI <= MediaLibrary.artistSongCount - 1) {
                                                playedFlags[loopI] = 0;
                                                loopI++;
                                            }
                                            break;
                                        case 7:
                                            loopI = 0;
                                            while (loopI <= MediaLibrary.albumSongCount - 1) {
                                                playedFlags[loopI] = 0;
                                                loopI++;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    Message message = uiHandler.obtainMessage(4);
                                    uiHandler.sendMessage(message);
                                    break;
                                }
                            default:
                                break;
                        }
                        postInvalidate();
                    } else if (tunerModePressed == 1) {
                        Message message = uiHandler.obtainMessage(46);
                        uiHandler.sendMessage(message);
                        tunerModePressed = 0;
                        postInvalidate();
                    } else if (sourceListPressed == 1) {
                        if (connected) {
                            switch (activeSourceCode) {
                                case 96:
                                    {
                                        loopI = 0;
                                        int count = 0;
                                        // Counts over the whole array. The list message is posted
                                        // only if at least one source is available.
                                        while (loopI < radioSupported.length) {
                                            if (radioSupported[loopI]) {
                                                count++;
                                            }
                                            loopI++;
                                        }
                                        if (count > 0) {
                                            Message message = uiHandler.obtainMessage(16);
                                            uiHandler.sendMessage(message);
                                        }
                                        break;
                                    }
                                case 97:
                                    {
                                        loopI = 0;
                                        int count = 0;
                                        while (loopI < mediaSupported.length) {
                                            if (mediaSupported[loopI]) {
                                                count++;
                                            }
                                            loopI++;
                                        }
                                        if (count > 0) {
                                            Message message = uiHandler.obtainMessage(15);
                                            uiHandler.sendMessage(message);
                                        }
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        sourceListPressed = 0;
                        postInvalidate();
                    } else if (activeSourceCode == 98 && repeatPressed[localRepeatMode] || activeSourceCode == 97 && repeatPressed[deviceRepeatMode]) {
                        if (activeSourceCode == 98) {
                            // Local repeat cycles 3 -> 1 -> 0 -> 2 -> 3. Entering 0 sets
                            // repeatOn, entering 2 sets shuffleOn, and entering 3 or 1
                            // clears both. Starting from 3, four presses give 1, 0, 2, 3.
                            switch (localRepeatMode) {
                                case 0:
                                    repeatPressed[0] = false;
                                    localRepeatMode = 2;
                                    repeatOn = false;
                                    shuffleOn = true;
                                    break;
                                case 1:
                                    repeatPressed[1] = false;
                                    localRepeatMode = 0;
                                    repeatOn = true;
                                    shuffleOn = false;
                                    break;
                                case 2:
                                    repeatPressed[2] = false;
                                    localRepeatMode = 3;
                                    repeatOn = false;
                                    shuffleOn = false;
                                    break;
                                case 3:
                                    repeatPressed[3] = false;
                                    localRepeatMode = 1;
                                    repeatOn = false;
                                    shuffleOn = false;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // The device picks the next repeat mode itself. deviceRepeatMode is
                            // not advanced here, and the payload is always 0.
                            command[0] = getPlayModeCode();
                            command[1] = 37;
                            command[2] = 1;
                            command[3] = 0;
                            sendAudioBuffer(command);
                            repeatPressed[deviceRepeatMode] = false;
                        }
                        postInvalidate();
                    } else if (volumeUpPressed == 1) {
                        if (connected) {
                            command[0] = getPlayModeCode();
                            command[1] = 0;
                            command[2] = 0;
                            sendAudioBuffer(command);
                        } else {
                            // Offline, the volume stays within 0..maxStreamVolume and mute is lifted
                            // before a step. At a limit nothing changes, and a muted stream stays
                            // muted. For example, with a maximum of 15 and the volume at 15, no
                            // call is made.
                            int previousVolume = savedVolume;
                            if (savedVolume < maxStreamVolume) {
                                if (muted) {
                                    muted = false;
                                    audioManager.setStreamMute(3, muted);
                                }
                                savedVolume++;
                            }
                            if (previousVolume != savedVolume) {
                                // Flags 0 sets the stream volume without asking the system to show
                                // its volume UI or play a sound.
                                audioManager.setStreamVolume(3, savedVolume, 0);
                            }
                        }
                        // The key state is set whether or not a command went to the device.
                        stopTimer(TIMER_VOLUME_UP);
                        volumeUpPressed = 0;
                        postInvalidate();
                    } else if (volumeDownPressed == 1) {
                        if (connected) {
                            command[0] = getPlayModeCode();
                            command[1] = 1;
                            command[2] = 0;
                            sendAudioBuffer(command);
                        } else {
                            int previousVolume = savedVolume;
                            if (savedVolume > 0) {
                                if (muted) {
                                    muted = false;
                                    audioManager.setStreamMute(3, muted);
                                }
                                savedVolume--;
                            }
                            if (previousVolume != savedVolume) {
                                audioManager.setStreamVolume(3, savedVolume, 0);
                            }
                        }
                        stopTimer(TIMER_VOLUME_DOWN);
                        volumeDownPressed = 0;
                        postInvalidate();
                    } else if (tunerPlayPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 10;
                        command[2] = 0;
                        sendAudioBuffer(command);
                        tunerPlayPressed = 0;
                        postInvalidate();
                    } else if (playPressed == 1) {
                        if (debugEnabled) {
                            Log.i(logTag, "Play button up, mode: " + activeSourceCode);
                        }
                        switch (activeSourceCode) {
                            case 97:
                                // Play state 0 or 1 sends command 10 and state 2 sends command 11.
                                // Any other state sends nothing.
                                switch (devicePlayState) {
                                    case 0:
                                    case 1:
                                        command[0] = getPlayModeCode();
                                        command[1] = 10;
                                        command[2] = 0;
                                        sendAudioBuffer(command);
                                        break;
                                    case 2:
                                        command[0] = getPlayModeCode();
                                        command[1] = 11;
                                        command[2] = 0;
                                        sendAudioBuffer(command);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 98:
                                // playbackEnded is cleared on every local play press, whichever state
                                // follows.
                                playbackEnded = false;
                                if (debugEnabled) {
                                    Log.i(logTag, "mp3play_true : " + mobilePlayState);
                                }
                                // mobilePlayState goes 0 -> 2 on first play, 2 -> 1 on pause and 1
                                // -> 2 on resume. State 0 loads the song at currentIndex from
                                // paths.
                                switch (mobilePlayState) {
                                    case 0:
                                        mobilePlayState = 2;
                                        btPlayPending = true;
                                        playSong((String) MediaLibrary.paths.get(MediaLibrary.queuePosition));
                                        // The progress timer is created once and reused while it
                                        // is non-null. It first runs immediately, then every 1000
                                        // ms.
                                        if (clockTimer == null) {
                                            RepaintTask task = new RepaintTask(this);
                                            clockTimer = new Timer();
                                            clockTimer.schedule(task, 0L, 1000L);
                                        }
                                        break;
                                    case 1:
                                        {
                                            if (debugEnabled) {
                                                Log.i(logTag, "ture rew " + rewindTimer + " ff " + forwardTimer);
                                            }
                                            mediaPlayer.start();
                                            mobilePlayState = 2;
                                            btPlayPending = true;
                                            if (clockTimer == null) {
                                                RepaintTask task = new RepaintTask(this);
                                                clockTimer = new Timer();
                                                clockTimer.schedule(task, 0L, 1000L);
                                            }
                                            Message message = uiHandler.obtainMessage(32);
                                            uiHandler.sendMessage(message);
                                            break;
                                        }
                                    case 2:
                                        {
                                            mediaPlayer.pause();
                                            mobilePlayState = 1;
                                            stopTimer(TIMER_CURRENT);
                                            Message message = uiHandler.obtainMessage(31);
                                            uiHandler.sendMessage(message);
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                        playPressed = 0;
                        postInvalidate();
                    } else if (prevPressed == 1) {
                        prevPressed = 0;
                        // After a long press, release ends the rewind instead of skipping.
                        if (longPressed) {
                            stopRewind();
                        } else {
                            switch (activeSourceCode) {
                                case 96:
                                    // seekLocked suppresses the skip command only in mode 96.
                                    if (!seekLocked) {
                                        command[0] = getPlayModeCode();
                                        command[1] = 6;
                                        command[2] = 0;
                                        sendAudioBuffer(command);
                                    }
                                    break;
                                case 97:
                                    command[0] = getPlayModeCode();
                                    command[1] = 6;
                                    command[2] = 0;
                                    sendAudioBuffer(command);
                                    break;
                                case 98:
                                    if (debugEnabled) {
                                        Log.i(logTag, "btn_prev, mp.getCurrentPosition()=" + mediaPlayer.getCurrentPosition());
                                    }
                                    // A stopped player is marked paused (1), so the next play
                                    // press calls mediaPlayer.start() instead of loading the song
                                    // again.
                                    if (mobilePlayState == 0) {
                                        mobilePlayState = 1;
                                    }
                                    // within the first three seconds go to the previous song, else restart this one
                                    if (mediaPlayer.getCurrentPosition() < 3000) {
                                        // Clears per-track state for songCount entries, so
                                        // playedFlags must hold at least that many. A count of 0
                                        // clears nothing.
                                        for (int index = 0; index <= MediaLibrary.trackCount - 1; index++) {
                                            playedFlags[index] = 0;
                                        }
                                        playbackEnded = false;
                                        mediaPlayer.stop();
                                        playPrevious();
                                        break;
                                    }
                                    // A restart reads from paths for list type 0 and from
                                    // filteredPaths for types 2, 5 and 7. Any other type restarts
                                    // nothing.
                                    switch (MediaLibrary.queueView) {
                                        case 0:
                                            playSong((String) MediaLibrary.paths.get(MediaLibrary.queuePosition));
                                            break;
                                        case 2:
                                            playSong((String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition));
                                            break;
                                        case 5:
                                            playSong((String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition));
                                            break;
                                        case 7:
                                            playSong((String) MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition));
                                            break;
                                        default:
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            postInvalidate();
                        }
                        if (debugEnabled) {
                            Log.i(logTag, "btn_pre_i up");
                        }
                        postInvalidate();
                    } else if (recPressed == 1) {
                        switch (activeSourceCode) {
                            case 96:
                                sendCommand();
                                break;
                            case 97:
                                // For USB source 0, list mode 1 posts message 21 and anything else
                                // opens the menu handler. Among other sources, 4 to 7 open the
                                // menu handler and the rest post message 21.
                                if (activeButton == 0) {
                                    if (disk_type == 1) {
                                        Message message = uiHandler.obtainMessage(21);
                                        uiHandler.sendMessage(message);
                                        break;
                                    }
                                    sendCommand();
                                    break;
                                }
                                if (activeButton != 5 && activeButton != 6 && activeButton != 4 && activeButton != 7) {
                                    Message message = uiHandler.obtainMessage(21);
                                    uiHandler.sendMessage(message);
                                    break;
                                }
                                sendCommand();
                                break;
                            default:
                                break;
                        }
                        recPressed = 0;
                        postInvalidate();
                    } else if (nextPressed == 1) {
                        nextPressed = 0;
                        // After a long press, release ends the fast-forward instead of skipping.
                        if (longPressed) {
                            stopFastForward();
                        } else {
                            switch (activeSourceCode) {
                                case 96:
                                    if (!seekLocked) {
                                        command[0] = getPlayModeCode();
                                        command[1] = 5;
                                        command[2] = 0;
                                        sendAudioBuffer(command);
                                    }
                                    break;
                                case 97:
                                    command[0] = getPlayModeCode();
                                    command[1] = 5;
                                    command[2] = 0;
                                    sendAudioBuffer(command);
                                    break;
                                case 98:
                                    // A stopped player is marked paused (1) before moving to the
                                    // next song, so a later play press resumes.
                                    if (mobilePlayState == 0) {
                                        mobilePlayState = 1;
                                    }
                                    loopI = 0;
                                    while (loopI <= MediaLibrary.trackCount - 1) {
                                        playedFlags[loopI] = 0;
                                        loopI++;
                                    }
                                    playbackEnded = false;
                                    mediaPlayer.stop();
                                    if (debugEnabled) {
                                        Log.i(logTag, "next area next song");
                                    }
                                    playNext();
                                    break;
                                default:
                                    break;
                            }
                        }
                        postInvalidate();
                    } else if (mutePressed == 1) {
                        // The payload is the opposite of muted: 1 asks to mute and 0 to unmute.
                        // muted is not flipped here. When offline the press only clears its
                        // flag.
                        if (connected) {
                            command[0] = getPlayModeCode();
                            command[1] = 29;
                            command[2] = 1;
                            if (muted) {
                                command[3] = 0;
                            } else {
                                command[3] = 1;
                            }
                            sendAudioBuffer(command);
                        }
                        mutePressed = 0;
                        postInvalidate();
                    }
                    // Runs after every release, whichever branch acted: any hold ends here.
                    stopTimer(TIMER_LONG_TOUCH);
                    longPressed = false;
                    break;
                }
            // Leaving a button cancels its press, so a later release there does nothing. A held
            // prev or next also stops its seek at once.
            case 2:
                if (!isTouchInRect(layout.tunerModeButton[0][0].left, layout.tunerModeButton[0][0].right, layout.tunerModeButton[0][0].top, layout.tunerModeButton[0][0].bottom) && tunerModePressed == 1) {
                    tunerModePressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.listButton[0].left, layout.listButton[0].right, layout.listButton[0].top, layout.listButton[0].bottom) && listPressed == 1) {
                    listPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.playButton[0].left, layout.playButton[0].right, layout.playButton[0].top, layout.playButton[0].bottom) && playPressed == 1) {
                    playPressed = 0;
                    postInvalidate();
                }
                // Mode 96 is excluded because its prev/next buttons can be the iPod-specific
                // rectangles. The orientation-aware checks in the mode switch below handle them.
                if (!isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom) && activeSourceCode != 96 && prevPressed == 1) {
                    prevPressed = 0;
                    if (longPressed) {
                        stopRewind();
                        stopTimer(TIMER_LONG_TOUCH);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom) && activeSourceCode != 96 && nextPressed == 1) {
                    nextPressed = 0;
                    if (longPressed) {
                        stopFastForward();
                        stopTimer(TIMER_LONG_TOUCH);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.soundEffectButton[0].left, layout.soundEffectButton[0].right, layout.soundEffectButton[0].top, layout.soundEffectButton[0].bottom) && soundEffectPressed == 1) {
                    soundEffectPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.smartDjButton[0][0].left, layout.smartDjButton[0][0].right, layout.smartDjButton[0][0].top, layout.smartDjButton[0][0].bottom) && smartDjPressed == 1) {
                    smartDjPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && volumeUpPressed == 1 && activeSourceCode != 96) {
                    volumeUpPressed = 0;
                    if (longPressed) {
                        stopTimer(TIMER_VOLUME_UP);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.volumeDownButton[0].top, layout.volumeDownButton[0].bottom) && volumeDownPressed == 1 && activeSourceCode != 96) {
                    volumeDownPressed = 0;
                    if (longPressed) {
                        stopTimer(TIMER_VOLUME_DOWN);
                    }
                    postInvalidate();
                }
                // Clears all six repeat entries, not only the one for the current mode.
                if (!isTouchInRect(layout.repeatShuffleButton[0].left, layout.repeatShuffleButton[0].right, layout.repeatShuffleButton[0].top, layout.repeatShuffleButton[0].bottom) && (repeatPressed[deviceRepeatMode] || repeatPressed[localRepeatMode])) {
                    loopI = 0;
                    while (loopI < repeatPressed.length) {
                        repeatPressed[loopI] = false;
                        loopI++;
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.tunerPlayButton[0].left, layout.tunerPlayButton[0].right, layout.tunerPlayButton[0].top, layout.tunerPlayButton[0].bottom) && tunerPlayPressed == 1) {
                    tunerPlayPressed = 0;
                    postInvalidate();
                }
                switch (activeSourceCode) {
                    case 96:
                        if (!isTouchInRect(layout.fmModeButton[0].left, layout.fmModeButton[0].right, layout.fmModeButton[0].top, layout.fmModeButton[0].bottom) && sourceListPressed == 1) {
                            sourceListPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom) && prevPressed == 1 && orientation == 1) {
                            prevPressed = 0;
                            if (longPressed) {
                                stopRewind();
                                stopTimer(TIMER_LONG_TOUCH);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom) && nextPressed == 1 && orientation == 1) {
                            nextPressed = 0;
                            if (longPressed) {
                                stopFastForward();
                                stopTimer(TIMER_LONG_TOUCH);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.tunerPrevButton[0].left, layout.tunerPrevButton[0].right, layout.tunerPrevButton[0].top, layout.tunerPrevButton[0].bottom) && prevPressed == 1 && orientation == 2) {
                            prevPressed = 0;
                            if (longPressed) {
                                stopRewind();
                                stopTimer(TIMER_LONG_TOUCH);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.tunerNextButton[0].left, layout.tunerNextButton[0].right, layout.tunerNextButton[0].top, layout.tunerNextButton[0].bottom) && nextPressed == 1 && orientation == 2) {
                            nextPressed = 0;
                            if (longPressed) {
                                stopFastForward();
                                stopTimer(TIMER_LONG_TOUCH);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && volumeUpPressed == 1) {
                            volumeUpPressed = 0;
                            if (longPressed) {
                                stopTimer(TIMER_VOLUME_UP);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.volumeDownButton[0].top, layout.volumeDownButton[0].bottom) && volumeDownPressed == 1) {
                            volumeDownPressed = 0;
                            if (longPressed) {
                                stopTimer(TIMER_VOLUME_DOWN);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.recButton[0].left, layout.recButton[0].right, layout.recButton[0].top, layout.recButton[0].bottom) && recPressed == 1) {
                            recPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.presetPrevButton[0].left, layout.presetPrevButton[0].right, layout.presetPrevButton[0].top, layout.presetPrevButton[0].bottom) && presetPrevPressed == 1) {
                            presetPrevPressed = 0;
                            if (longPressed) {
                                stopTimer(TIMER_PRESET_DOWN);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.presetNextButton[0].left, layout.presetNextButton[0].right, layout.presetNextButton[0].top, layout.presetNextButton[0].bottom) && presetNextPressed == 1) {
                            presetNextPressed = 0;
                            if (longPressed) {
                                stopTimer(TIMER_PRESET_UP);
                            }
                            postInvalidate();
                        }
                        // Cleared only while channelMode is 3, the only source for which
                        // ACTION_DOWN sets this flag.
                        if (!isTouchInRect(layout.scanButton[0].left, layout.scanButton[0].right, layout.scanButton[0].top, layout.scanButton[0].bottom) && channelMode == 3 && scanPressed == 1) {
                            scanPressed = 0;
                            postInvalidate();
                        }
                        break;
                    case 97:
                        if (!isTouchInRect(layout.cdSourceButton[0].left, layout.cdSourceButton[0].right, layout.cdSourceButton[0].top, layout.cdSourceButton[0].bottom) && sourceListPressed == 1) {
                            sourceListPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.recButton[0].left, layout.recButton[0].right, layout.recButton[0].top, layout.recButton[0].bottom) && recPressed == 1) {
                            recPressed = 0;
                            postInvalidate();
                        }
                        break;
                    default:
                        break;
                }
                if (!isTouchInRect(layout.muteArea.left, layout.muteArea.right, layout.muteArea.top, layout.muteArea.bottom) && mutePressed == 1) {
                    mutePressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.alarmButton[0].left, layout.alarmButton[0].right, layout.alarmButton[0].top, layout.alarmButton[0].bottom) && settingsTabPressed == 1) {
                    settingsTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.mobileButton[0].left, layout.mobileButton[0].right, layout.mobileButton[0].top, layout.mobileButton[0].bottom) && localTabPressed == 1) {
                    localTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.mediaButton[0].left, layout.mediaButton[0].right, layout.mediaButton[0].top, layout.mediaButton[0].bottom) && usbTabPressed == 1) {
                    usbTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.tunerButton[0].left, layout.tunerButton[0].right, layout.tunerButton[0].top, layout.tunerButton[0].bottom) && tunerTabPressed == 1) {
                    tunerTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.settingButton[0].left, layout.settingButton[0].right, layout.settingButton[0].top, layout.settingButton[0].bottom) && infoTabPressed == 1) {
                    infoTabPressed = 0;
                    postInvalidate();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Marks the device connected and replaces deviceName with str as given.
     */
    public void set_command_use(String str) {
        connected = true;
        deviceName = str;
    }
}
