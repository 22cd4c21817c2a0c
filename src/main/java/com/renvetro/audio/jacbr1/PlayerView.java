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
	static String displayName;
	/** True while the copy-progress dialog shows. */
	static boolean clockSending;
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
	static int pendingVolume;
	static int volumeLevelMax;
	static int alarmPlayEnabled;
	static int alarmRecEnabled;
	static int[] playedFlags;
	static boolean isPlaying;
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
	 * Tab presses set 96 (iPod tab), 97 (USB tab), 98 (local tab), 99 (settings tab) and 95 (info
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
	static boolean alarmArmed = false;
	static boolean autoRandom = false;
	static int activeButton = -1;
	// チャンネルモード (1〜3)
	static int channelMode = -1;
	static int dabScanState = -1;
	static int auxSourceFlag = -1;
	static int mPowerBtnCount = 0;
	static boolean[] buttonPressed = new boolean[11];
	public static boolean lampStates[] = new boolean[4];
	static boolean[] connectedDevices = new boolean[9];
	static boolean[] ledState = new boolean[4];
	static int mAlarmPlayLength = 64;
	static int mAlarmRecLength = 64;
	static int freq_resolution = 50; // KHz, default resolution
	// 録音モード状態
	static boolean recording = false;
	/** Stored as "Bluetooth Connection Type": 0 opens the socket by service record, else by channel. */
	static int reconnectCount;
	/** TimeoutTimer restores bankEight to currentLabel unless repeatEnabled. */
	static boolean repeatEnabled;
	static String currentLabel = "";
	static boolean mIsMenuOpen = false;
	/**
	 * Replaced by set_command_use.
	 */
	static String commandName = PlayerView.noDeviceConnected[(int) PlayerView.zeroValues[1]];
	static String[] lineTexts = new String[10];
	static List pendingEvents = new ArrayList<>();
	static List eventQueue = new ArrayList<>();
	static int eventCount = 0;
	static int lastEventCode = 0;
	static boolean muted = false;
	static boolean[][] buttonEnabled = new boolean[17][32];
	static boolean featureFlagA = false;
	static boolean featureFlagC = false;
	static boolean featureFlagD = false;
	static boolean featureFlagE = false;
	static boolean featureFlagF = false;
	static int connectionState = 1;
	static boolean[] featureSupport = new boolean[6];
	static boolean[] itemChecked = new boolean[5];
	/**
	 * Must hold at least three entries before a playback command is built; index 2 gates playback.
	 */
	static int[] storageStates = new int[4];
	static boolean[] ledBlink = new boolean[4];
	static int toggleIndex = 3;
	static int levelType = 0;
	private static String appName = "www.app01.example";
	private static String countdown_model_1 = "www.app01.example";
	private static String countdown_model_2 = "www.app02.example";
	private static String device_model = "";
	static boolean bReOpen = false;
	static boolean isScanMode = false;
	static byte[] ringBuffer = new byte[65536];
	static byte[] sendBuffer = new byte[1024];
	static int decodeOffset = 0;
	static int ringLength = 0;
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
	int functionPressed;
	int sourceListPressed;
	int menuPressed;
	int mutePressed;
	int modeKeyPressed;
	int ipodMenuPressed;
	int seekBackPressed;
	int seekForwardPressed;
	int ipodPlayPressed;
	int presetPressed;
	byte[] functionListA;
	byte[] functionListB;
	int settingsTabPressed;
	int disk_type;
	int scrollOffset;
	int pageIndex;
	/**
	 * Scale passed to scaleLayout: fadeLevel, capped at 1 when upscaling is off.
	 */
	public double appliedScale;
	/**
	 * Smaller of the width and height ratios, before any cap.
	 */
	public double fadeLevel;
	public int scrollWidth;
	public int aniHeight;
	String statusLine;
	Timer longTouchTimer;
	Timer recTimer;
	Timer blinkTimer;
	Timer forwardTimer;
	Timer rewindTimer;
	Timer repeatTimer;
	Timer idleTimer;
	Timer delayedTimer;
	Timer connectTimer;
	Timer clockTimer;
	Timer holdTimer;
	Timer mSleepTimer;
	int countdownSeconds;
	Timer mSupportedFeatureTimer;
	CountDownTimer countdown;
	boolean confirmMode;
	int countDownValue;
	/**
	 * Pixel offsets that centre the layout on the display. The value is 0 on an axis the layout
	 * fills.
	 */
	public int layoutWidth;
	public int layoutHeight;
	/**
	 * When this equals the mode of the tab pressed, only activeSourceCode changes and no serial command
	 * is sent.
	 */
	int lastSourceType = 97;
	boolean hideLabel = false;
	boolean fileListActive = false;
	boolean isDragging = false;
	int visibleChars = 0;
	boolean scrollFinished = false;
	/**
	 * Six entries, so toggleIndex and bandCount must stay in 0..5.
	 *
	 * One entry per repeat mode. toggleIndex and bandCount index it directly, so they
	 * must stay within 0..5.
	 */
	boolean[] keyPressed = new boolean[6];
	boolean isDirty = false;
	SettingsStore settings = new SettingsStore();
	String angleText = "180";
	boolean isFlipped = false;
	boolean alarmSetSent = false;
	boolean seekLocked = false;
	boolean ipodTabEnabled = false;
	int ipodSourceCount = 0;
	int stereoMode = 1;
	boolean settingsTabEnabled = false;
	int pendingMode = -1;
	/**
	 * Keeps the last needle offset between frames. An FM text without a dot leaves it unchanged.
	 */
	double knobAngle = 145.0;
	List fileIndices = new ArrayList<>();
	List trackNumbers = new ArrayList<>();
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
	int bandCount = 3;
	/** Played flags counted in one shuffle pass (PlaybackCompletionListener). */
	int levelIndex;
	/** The last list entry AddFirstSongTask / AddLastSongTask posted. */
	Object statusText;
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
	int ipodTabPressed;
	int usbTabPressed;
	int infoTabPressed;
	int playPressed;
	int nextPressed;
	int prevPressed;
	int listPressed;
	int selectedItem;
	boolean btPlayPending;
	boolean isSwitching; // player random mode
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
			mAlarmPlayLength = 16;
		}
		else if(alarmPlaySound.equals("AUDIO IN"))
		{
			mAlarmPlayLength = 80;
		}
		else if(alarmPlaySound.equals("AUX2"))
		{
			mAlarmPlayLength = 81;
		}
		else if(alarmPlaySound.equals("PORTABLE"))
		{
			mAlarmPlayLength = 96;
		}
		else if(alarmPlaySound.equals("iPod"))
		{
			mAlarmPlayLength = 32;
		}
		else if(alarmPlaySound.equals("TAPE"))
		{
			mAlarmPlayLength = 112;
		}
		else if(alarmPlaySound.equals("USB1"))
		{
			mAlarmPlayLength = 64;
		}
		else if(alarmPlaySound.equals("USB2"))
		{
			mAlarmPlayLength = 65;
		}
		else if(alarmPlaySound.equals("SD"))
		{
			mAlarmPlayLength = 48;
		}
		else if(alarmPlaySound.equals("TUNER"))
		{
			mAlarmPlayLength = -128;
		}
		else if(alarmPlaySound.equals("FM"))
		{
			mAlarmPlayLength = -127;
		}
		else if(alarmPlaySound.equals("DAB"))
		{
			mAlarmPlayLength = -125;
		}
		else if(alarmPlaySound.equals("USB"))
		{
			// "USB" prefers connectedDevices[1] (code 64), then [2] (code 65). If neither is
			// connected, the code keeps whatever value it already holds, which starts at 64.
			if(connectedDevices[1]) // usb1
			{
				mAlarmPlayLength = 64;
			}
			else if(connectedDevices[2]) // usb2
			{
				mAlarmPlayLength = 65;
			}
		}
		else if(alarmPlaySound.equals("AUX"))
		{
			// "AUX" prefers connectedDevices[5] (code 80), then [6] (code 81). If neither is
			// connected, the code keeps its current value.
			if(connectedDevices[5]) // audioIn
			{
				mAlarmPlayLength = 80;
			}
			else if(connectedDevices[6]) // aux2
			{
				mAlarmPlayLength = 81;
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
			mAlarmRecLength = 16;
		}
		else if(alarmRecSound.equals("AUDIO IN"))
		{
			mAlarmRecLength = 80;
		}
		else if(alarmRecSound.equals("AUX2"))
		{
			mAlarmRecLength = 81;
		}
		else if(alarmRecSound.equals("PORTABLE"))
		{
			mAlarmRecLength = 96;
		}
		else if(alarmRecSound.equals("iPod"))
		{
			mAlarmRecLength = 32;
		}
		else if(alarmRecSound.equals("TAPE"))
		{
			mAlarmRecLength = 112;
		}
		else if(alarmRecSound.equals("USB1"))
		{
			mAlarmRecLength = 64;
		}
		else if(alarmRecSound.equals("USB2"))
		{
			mAlarmRecLength = 65;
		}
		else if(alarmRecSound.equals("SD"))
		{
			mAlarmRecLength = 48;
		}
		else if(alarmRecSound.equals("TUNER"))
		{
			mAlarmRecLength = -128;
		}
		else if(alarmRecSound.equals("FM"))
		{
			mAlarmRecLength = -127;
		}
		else if(alarmRecSound.equals("DAB"))
		{
			mAlarmRecLength = -125;
		}
		else if(alarmRecSound.equals("USB"))
		{
			if(connectedDevices[1]) // usb1
			{
				mAlarmRecLength = 64;
			}
			else if(connectedDevices[2]) // usb2
			{
				mAlarmRecLength = 65;
			}
		}
		else if(alarmRecSound.equals("AUX"))
		{
			if(connectedDevices[5]) // audioIn
			{
				mAlarmRecLength = 80;
			}
			else if(connectedDevices[6]) // aux2
			{
				mAlarmRecLength = 81;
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
		ipodTabPressed=0;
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
		isSwitching = false;
		isDirty = false;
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
        while (loopI < keyPressed.length)
        {
            keyPressed[loopI] = false;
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

		// This local shadows the static displayName, so the static field is left unchanged.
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

		drawSprite(layout.cueSlotU, null);
		drawSprite(layout.cueSlotV, null);

		if (orientation == 1) {
			drawSprite(layout.cueSlotW, null);
		}

		if (!connected) {
			canvas.drawText(layout.indexBank.name, layout.indexBank.length, layout.indexBank.position, paintText);
		}

		switch (activeSourceCode) {

			case 95: {
				drawSprite(layout.leftSlot, null);
				canvas.drawText("Connect & Option", layout.fallbackBank.length, layout.fallbackBank.position, textPaint);

				// modePaint keeps whatever alpha the last radio, source or phone frame set, either
				// 255 or 100.
				if (connected && connectionState == 1) {
					canvas.drawText(PlayerSlots.bankThree.name, PlayerSlots.bankThree.length, PlayerSlots.bankThree.position,
							modePaint);
				}

				break;
			}

			case 96: {

				drawSprite(layout.centerSlot, null);

				if (connected && connectionState == 1) {

					if (isItemEnabled(2)) {
						drawSprite(layout.channelX[functionPressed], null);
						// modePaint is shared, so its alpha is set again on every draw: 255 is
						// full, 100 is dimmed.
						modePaint.setAlpha(255);
						canvas.drawText(PlayerSlots.bankThree.name, PlayerSlots.bankThree.length, PlayerSlots.bankThree.position,
								modePaint);
					} else {
						drawSprite(layout.channelX[functionPressed], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(PlayerSlots.bankThree.name, PlayerSlots.bankThree.length, PlayerSlots.bankThree.position,
								modePaint);
					}
				} else {
					drawSprite(layout.channelX[functionPressed], disabledPaint);
				}

				if (isItemEnabled(0) && connectionState == 1) {
					drawSprite(layout.channelT[volumeDownPressed], null);
					drawSprite(layout.channelS[volumeUpPressed], null);
				} else {
					drawSprite(layout.channelT[volumeDownPressed], disabledPaint);
					drawSprite(layout.channelS[volumeUpPressed], disabledPaint);
				}

				if (isItemEnabled(12) && connectionState == 1) {
					drawSprite(layout.laneAw[nextPressed], null);
					drawSprite(layout.laneAv[prevPressed], null);
				} else {
					drawSprite(layout.laneAw[nextPressed], disabledPaint);
					drawSprite(layout.laneAv[prevPressed], disabledPaint);
				}

				if (connected && connectionState == 1 && isItemEnabled(6)) {
					drawSprite(layout.channelU[1], null);
					drawSprite(layout.channelU[2], accentPaint);
				}

				if (connected && connectionState == 1) {

					drawSprite(layout.altSlotB, null);
					drawSprite(layout.laneAA[seekBackPressed], null);
					drawSprite(layout.laneAz[seekForwardPressed], null);

				} else {
					drawSprite(layout.altSlotB, disabledPaint);
					drawSprite(layout.laneAA[seekBackPressed], disabledPaint);
					drawSprite(layout.laneAz[seekForwardPressed], disabledPaint);
				}

				switch (channelMode) {

					case 1: {

						if (connected && connectionState == 1) {

							if (ipodSourceCount > 1) {
								drawSprite(layout.laneAq[sourceListPressed], null);
							} else {
								drawSprite(layout.laneAq[sourceListPressed], disabledPaint);
							}

							drawSprite(layout.slotAa, null);
							// stereoMode is 1-based, so it must be at least 1 here.
							drawSprite(layout.grid[stereoMode - 1][ipodMenuPressed], null);

						} else {
							drawSprite(layout.laneAq[sourceListPressed], disabledPaint);
							drawSprite(layout.slotAa, disabledPaint);
							drawSprite(layout.grid[stereoMode - 1][ipodMenuPressed], disabledPaint);
						}

						drawSprite(layout.slotAp, null);

						// An empty text puts the needle at 147.5, the same spot that "87.5" maps
						// to: (87.5 - 65) * 6.5556 = 147.5.
						if (PlayerSlots.bankOne.name.equals("")) {
							knobAngle = 147.5;
						} else if (PlayerSlots.bankOne.name.contains(".")) {
							// Maps the FM frequency (from 65 MHz) onto the needle offset
							String[] parts = PlayerSlots.bankOne.name.split("\\.");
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
							knobAngle = 6.555555555555555 * (Integer.parseInt(parts[1]) / divideBy + whole - 65.0F);
						}

						if (connectionState != 0) {

							// The needle offset is scaled to screen pixels by appliedScale.
							drawSpriteAt(layout.slotAo, (int) (knobAngle * appliedScale), 0, null);
							canvas.drawText("FM " + PlayerSlots.bankOne.name, PlayerSlots.bankOne.length,
									PlayerSlots.bankOne.position, radioPaint);
							canvas.drawText("MHz", layout.slotAn.offsetX - (int) (6.0 * appliedScale),
									layout.loopBank.position, unitPaint);

							if (!PlayerSlots.bankEleven.name.equals("")) {
								drawSprite(layout.slotAn, null);
								canvas.drawText(PlayerSlots.bankEleven.name, PlayerSlots.bankEleven.length,
										PlayerSlots.bankEleven.position, radioPaint);
							}

						}

						break;
					}

					case 2: {

						if (connected && connectionState == 1) {

							if (ipodSourceCount > 1) {
								drawSprite(layout.laneAr[sourceListPressed], null);
							} else {
								drawSprite(layout.laneAr[sourceListPressed], disabledPaint);
							}

							drawSprite(layout.slotAa, null);

						} else {
							drawSprite(layout.laneAr[sourceListPressed], disabledPaint);
							drawSprite(layout.slotAa, disabledPaint);
						}

						drawSprite(layout.grid[1][ipodMenuPressed], disabledPaint);
						drawSprite(layout.slotAp, null);
						String freqText = PlayerSlots.bankOne.name;

						// Maps the AM frequency (from 505 kHz) onto the needle offset
						if (freqText.length() >= 3) {
							// Example: "999" gives 0.236 * (999 - 505), which is about 116.6. A
							// text of three or more characters must be all digits or parseInt
							// throws.
							knobAngle = 0.236 * (Integer.parseInt(freqText) - 505.0F);
						} else {
							knobAngle = 147.5;
						}

						if (connected && connectionState == 1) {

							drawSpriteAt(layout.slotAo, (int) (knobAngle * appliedScale), 0, null);
							canvas.drawText("AM " + PlayerSlots.bankOne.name, PlayerSlots.bankOne.length,
									PlayerSlots.bankOne.position, radioPaint);
							canvas.drawText("kHz", layout.slotAn.offsetX - (int) (6.0 * appliedScale),
									layout.loopBank.position, unitPaint);
						}

						break;
					}

					case 3: {

						if (connected && connectionState == 1) {

							if (ipodSourceCount > 1) {
								drawSprite(layout.laneAt[sourceListPressed], null);
							} else {
								drawSprite(layout.laneAt[sourceListPressed], disabledPaint);
							}

							drawSprite(layout.laneAu[presetPressed], null);
							drawSprite(layout.laneAs[ipodPlayPressed], null);

						} else {
							drawSprite(layout.laneAt[sourceListPressed], disabledPaint);
							drawSprite(layout.laneAu[presetPressed], disabledPaint);
							drawSprite(layout.laneAs[ipodPlayPressed], disabledPaint);
						}

						if (dabScanState == 3 && connectionState == 1) {
							drawSprite(layout.slotAx, null);
						}

						if (dabScanState == 0 && connectionState == 1) {
							canvas.drawText("DAB Scanning...", PlayerSlots.bankThirteen.length, PlayerSlots.bankThirteen.position,
									textPaint);
						} else {
							canvas.drawText("DAB " + PlayerSlots.bankSeven.name, PlayerSlots.bankThirteen.length,
									PlayerSlots.bankThirteen.position, textPaint);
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
					drawSprite(layout.rightSlot, null);
					canvas.drawText("Recording... | " + PlayerSlots.bankSix.name, PlayerSlots.bankSix.length,
							PlayerSlots.bankSix.position, recordingPaint);
				}

				if (!PlayerSlots.bankFive.name.equals("") && connectionState == 1) {
					canvas.drawText("PRESET CH " + PlayerSlots.bankFive.name, PlayerSlots.bankFive.length,
							PlayerSlots.bankFive.position, presetPaint);
				}

				break;
			}

			case 97: {

				drawSprite(layout.cueSlotZ, null);

				if (isItemEnabled(15) && connectionState == 1) {
					drawSprite(layout.channelJ[listPressed], null);
				} else {
					drawSprite(layout.channelJ[listPressed], disabledPaint);
				}

				if (isItemEnabled(12) && connectionState == 1) {
					drawSprite(layout.channelO[nextPressed], null);
					drawSprite(layout.channelN[prevPressed], null);

					// Buttons 3, 9 and 10 always show the alternate play sprite, whatever
					// devicePlayState is.
					if (activeButton != 3 && activeButton != 9 && activeButton != 10) {
						if (devicePlayState == 2) {
							drawSprite(layout.channelM[playPressed], null);
						} else {
							drawSprite(layout.channelK[playPressed], null);
						}
					} else {
						drawSprite(layout.channelL[playPressed], null);
					}

				} else {
					drawSprite(layout.channelO[nextPressed], disabledPaint);
					drawSprite(layout.channelN[prevPressed], disabledPaint);

					if (activeButton != 3 && activeButton != 9 && activeButton != 10) {
						if (devicePlayState == 2) {
							drawSprite(layout.channelM[playPressed], disabledPaint);
						} else {
							drawSprite(layout.channelK[playPressed], disabledPaint);
						}
					} else {
						drawSprite(layout.channelL[playPressed], disabledPaint);
					}
				}

				if (connected && connectionState == 1 && (isItemEnabled(6) || isItemEnabled(5))) {
					drawSprite(layout.channelU[1], null);
					drawSprite(layout.channelU[2], accentPaint);
				}

				// && binds tighter than ||. The toggle is active either when the feature is
				// supported, nothing is busy and the button is not 3, 9 or 10, or when the button
				// is 3, 9 or 10 and channel 18 is on.
				if (connectionState == 1 && featureSupport[toggleIndex] && !busy && activeButton != 3
						&& activeButton != 9 && activeButton != 10
						|| connectionState == 1 && isItemEnabled(18)
								&& (activeButton == 3 || activeButton == 9 || activeButton == 10)) {
					if (keyPressed[toggleIndex]) {
						drawSprite(layout.channelW[toggleIndex], null);
					} else {
						drawSprite(layout.channelV[toggleIndex], null);
					}
				} else if (keyPressed[toggleIndex]) {
					drawSprite(layout.channelW[toggleIndex], disabledPaint);
				} else {
					drawSprite(layout.channelV[toggleIndex], disabledPaint);
				}

				if (isItemEnabled(0) && connectionState == 1) {
					drawSprite(layout.channelT[volumeDownPressed], null);
					drawSprite(layout.channelS[volumeUpPressed], null);
				} else {
					drawSprite(layout.channelT[volumeDownPressed], disabledPaint);
					drawSprite(layout.channelS[volumeUpPressed], disabledPaint);
				}

				if (isItemEnabled(19) && connectionState == 1) {
					// levelType and modeKeyPressed pick the row and the column of the level icon.
					drawSprite(layout.gridAm[levelType][modeKeyPressed], null);
				}

				if (connected && connectionState == 1) {

					if (isItemEnabled(2)) {
						drawSprite(layout.channelX[functionPressed], null);
						modePaint.setAlpha(255);
						canvas.drawText(PlayerSlots.bankThree.name, PlayerSlots.bankThree.length, PlayerSlots.bankThree.position,
								modePaint);
					} else {
						drawSprite(layout.channelX[functionPressed], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(PlayerSlots.bankThree.name, PlayerSlots.bankThree.length, PlayerSlots.bankThree.position,
								modePaint);
					}

				} else {
					drawSprite(layout.channelX[functionPressed], disabledPaint);
				}

				if (connected && connectionState == 1) {

					switch (activeButton) {

						case 0:
							drawSprite(layout.laneAc[sourceListPressed], null);
							break;
						case 1:
						case 2:
							drawSprite(layout.laneAg[sourceListPressed], null);
							break;
						case 3:
							drawSprite(layout.laneAi[sourceListPressed], null);
							break;
						case 4:
							drawSprite(layout.laneAe[sourceListPressed], null);
							break;
						case 5:
						case 6:
							drawSprite(layout.laneAd[sourceListPressed], null);
							break;
						case 7:
							drawSprite(layout.laneAf[sourceListPressed], null);
							break;
						case 8:
							drawSprite(layout.laneAh[sourceListPressed], null);
							break;
						case 9:
							drawSprite(layout.laneAj[sourceListPressed], null);
							break;
						case 10:
							drawSprite(layout.laneAk[sourceListPressed], null);
							break;
						default:
							break;
					}

				} else {
					// Whatever activeButton is, a disconnected device shows the single disabled
					// source button.
					drawSprite(layout.laneAl[sourceListPressed], disabledPaint);
				}

				if (debugEnabled && PlayerSlots.bankTen == null) {
					Log.i(logTag, "ImS.ID3_TAG: " + PlayerSlots.bankTen);
				}

				if (debugEnabled && PlayerSlots.bankTen.name == null) {
					Log.i(logTag, "ImS.ID3_TAG.text: " + PlayerSlots.bankTen.name);
				}

				drawScrollingText(PlayerSlots.bankTen.name, PlayerSlots.bankTen.length, PlayerSlots.bankTen.position,
						scrollWidth);

				// No play or pause icon or time is shown while recording or idle (state 0), or for
				// buttons 3 to 7.
				if (connectionState == 1 && activeButton != 3 && activeButton != 4 && activeButton != 5
						&& activeButton != 6 && activeButton != 7 && devicePlayState != 0 && !recording) {

					if (devicePlayState == 1) {
						drawSprite(layout.backSlot, null);
					} else {
						drawSprite(layout.frontSlot, null);
					}

					if (!hideLabel && !recording) {
						canvas.drawText(PlayerSlots.bankTwo.name, PlayerSlots.bankTwo.length, PlayerSlots.bankTwo.position,
								timePaint);
					}
				}

				if (recording && connectionState == 1) {
					drawSprite(layout.rightSlot, null);
					canvas.drawText("Recording... | " + PlayerSlots.bankSix.name, PlayerSlots.bankSix.length,
							PlayerSlots.bankSix.position, recordingPaint);
				}

				break;
			}

			case 98: {

				drawSprite(layout.topSlot, null);

				// With no connection, the phone controls stay fully enabled. They are dimmed only
				// when connected but button 12 is off or the state is not 1.
				if (connected && connectionState == 1 && buttonEnabled[0][12] || !connected) {
					drawSprite(layout.channelJ[listPressed], null);
					drawSprite(layout.channelO[nextPressed], null);
					drawSprite(layout.channelN[prevPressed], null);

					if (mobilePlayState == 2) {
						drawSprite(layout.channelM[playPressed], null);
					} else {
						drawSprite(layout.channelK[playPressed], null);
					}
				} else {
					drawSprite(layout.channelJ[listPressed], disabledPaint);
					drawSprite(layout.channelO[nextPressed], disabledPaint);
					drawSprite(layout.channelN[prevPressed], disabledPaint);

					if (mobilePlayState == 2) {
						drawSprite(layout.channelM[playPressed], disabledPaint);
					} else {
						drawSprite(layout.channelK[playPressed], disabledPaint);
					}
				}

				if (connected && connectionState == 1 || !connected) {
					if (keyPressed[bandCount]) {
						drawSprite(layout.channelW[bandCount], null);
					} else {
						drawSprite(layout.channelV[bandCount], null);
					}
				} else if (keyPressed[bandCount]) {
					drawSprite(layout.channelW[bandCount], disabledPaint);
				} else {
					drawSprite(layout.channelV[bandCount], disabledPaint);
				}

				if (connected && connectionState == 1 && buttonEnabled[0][6]) {
					drawSprite(layout.channelU[0], null);
				}

				if (connected && connectionState == 1) {

					if (buttonEnabled[0][2]) {
						modePaint.setAlpha(255);
						drawSprite(layout.channelX[functionPressed], null);
						canvas.drawText(PlayerSlots.bankThree.name, PlayerSlots.bankThree.length, PlayerSlots.bankThree.position,
								modePaint);
					} else {
						drawSprite(layout.channelX[functionPressed], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(PlayerSlots.bankThree.name, PlayerSlots.bankThree.length, PlayerSlots.bankThree.position,
								modePaint);
					}

					drawSprite(layout.slotAb, null);

				} else {
					drawSprite(layout.channelX[functionPressed], disabledPaint);
					drawSprite(layout.slotAb, disabledPaint);
				}

				if (connected && connectionState == 1 && buttonEnabled[0][0]) {
					drawSprite(layout.channelT[volumeDownPressed], null);
					drawSprite(layout.channelS[volumeUpPressed], null);
				} else {
					drawSprite(layout.channelT[volumeDownPressed], disabledPaint);
					drawSprite(layout.channelS[volumeUpPressed], disabledPaint);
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

					// While alarmArmed is set, every frame rewinds the player to 0 and shows
					// "00:00". stopRewind and stopFastForward clear it.
					if (alarmArmed) {
						mediaPlayer.seekTo(0);
						layout.galleryBank.name = "00:00";
					} else {
						layout.galleryBank.name = new StringBuilder(String.valueOf(minuteText)).append(":")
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
										PlayerSlots.bankTen.length, PlayerSlots.bankTen.position, scrollWidth);
								// emptyStrings keeps the title and a second field: the artist, or
								// the album for type 7.
								emptyStrings[0] = (String) MediaLibrary.titles.get(MediaLibrary.queuePosition);
								emptyStrings[1] = (String) MediaLibrary.artists.get(MediaLibrary.queuePosition);
								break;
							case 2:
								drawScrollingText((String) MediaLibrary.queuedTitles.get(MediaLibrary.queuePosition),
										PlayerSlots.bankTen.length, PlayerSlots.bankTen.position, scrollWidth);
								emptyStrings[0] = (String) MediaLibrary.queuedTitles.get(MediaLibrary.queuePosition);
								emptyStrings[1] = (String) MediaLibrary.artists.get(MediaLibrary.paths.indexOf(MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition)));
								break;
							case 5:
								drawScrollingText(MediaLibrary.playingPlaylistTitle, PlayerSlots.bankTen.length,
										PlayerSlots.bankTen.position, scrollWidth);
								emptyStrings[0] = MediaLibrary.playingPlaylistTitle;
								emptyStrings[1] = MediaLibrary.currentArtist;
								break;
							case 7:
								drawScrollingText((String) MediaLibrary.queuedTitles.get(MediaLibrary.queuePosition),
										PlayerSlots.bankTen.length, PlayerSlots.bankTen.position, scrollWidth);
								emptyStrings[0] = (String) MediaLibrary.queuedTitles.get(MediaLibrary.queuePosition);
								emptyStrings[1] = (String) MediaLibrary.trackAlbums.get(MediaLibrary.paths.indexOf(MediaLibrary.queuedPaths.get(MediaLibrary.queuePosition)));
								break;
							default:
								break;
						}
					}

				} else if (mobilePlayState == 0) {
					drawScrollingText("Welcome to JVC Audio Control BR1", PlayerSlots.bankTen.length,
							PlayerSlots.bankTen.position, scrollWidth);
				}

				if (btPlayPending) {

					if (mobilePlayState == 1) {
						drawSprite(layout.backSlot, null);
					} else if (mobilePlayState == 2) {
						drawSprite(layout.frontSlot, null);
					}

					if (!hideLabel) {
						canvas.drawText(layout.galleryBank.name, layout.galleryBank.length, layout.galleryBank.position,
								timePaint);
					}
				}

				break;
			}

			case 99: {
				drawSprite(layout.bottomSlot, null);
				// zeroValues[1] is truncated to an int and must be a valid index into
				// timer.
				canvas.drawText(timer[(int) zeroValues[1]], layout.keyBank.length, layout.keyBank.position,
						textPaint);

				if (connected && connectionState == 1) {
					canvas.drawText(PlayerSlots.bankThree.name, PlayerSlots.bankThree.length, PlayerSlots.bankThree.position,
							modePaint);
				}

				break;
			}

			default:
				break;
		}

		if (connected && connectionState == 1) {
			if (!muted) {
				drawSprite(layout.cueSlotY, null);
			} else {
				drawSprite(layout.cueSlotX, null);
			}
		}

		// When disconnected, the last device level stays on display.
		if (connected) {
			countdownSeconds = deviceLevel;
		}

		// Rewritten every frame, so the " " set by resetTexts shows only until the next draw.
		layout.primaryBank.name = "" + countdownSeconds;

		if (connected && connectionState == 1) {
			canvas.drawText(layout.primaryBank.name, layout.primaryBank.length, layout.primaryBank.position, levelPaint);
		}

		drawSprite(layout.channelR[usbTabPressed], null);

		// When connected with the page disabled, sprite index 2 is drawn whatever
		// ipodTabPressed is.
		if (!ipodTabEnabled && connected) {
			drawSprite(layout.channelQ[2], null);
		} else {
			drawSprite(layout.channelQ[ipodTabPressed], null);
		}

		drawSprite(layout.channelH[localTabPressed], null);

		if (!settingsTabEnabled && connected) {
			drawSprite(layout.channelI[2], null);
		} else {
			drawSprite(layout.channelI[settingsTabPressed], null);
		}

		drawSprite(layout.channelP[infoTabPressed], null);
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
				startTimer(9);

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
					stopTimer(9);
					startTimer(10);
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
					stopTimer(11);
					activeSourceCode = 96;
					PlayerSlots.bankNine.name = "";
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
					stopTimer(11);
					scrollOffset = 0;
					scrollFinished = false;
					scrollStep = false;
					stopTimer(9);
					stopTimer(10);
					pendingMode = -1;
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
					stopTimer(9);
					stopTimer(10);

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

					pendingMode = -1;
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
	 * only alarmArmed is cleared. confirmMode is always cleared last.
	 */
	private void stopRewind() {
		stopTimer(1);

		switch (activeSourceCode) {
			case 96:
				sendAudioBuffer(new byte[] { getPlayModeCode(), 18, 0 });
				break;
			case 97:
				sendAudioBuffer(new byte[] { getPlayModeCode(), 18, 0 });
				break;
			case 98:
				alarmArmed = false;
				break;
			default:
				break;
		}

		confirmMode = false;
	}

	private void stopFastForward() {
		stopTimer(2);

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
				alarmArmed = false;
				break;
			default:
				break;
		}

		confirmMode = false;
	}

	private void vibrateOnTouch() {
		if (isPlaying) {
			// A 50 ms pulse, only when vibration is enabled.
			vibrator.vibrate(50L);
		}
	}

	private void resetTexts() {
		// zeroValues[1] is truncated to an int and must be a valid index into noDeviceConnected.
		layout.indexBank.name = noDeviceConnected[(int) zeroValues[1]];
		PlayerSlots.bankTwo.name = "00:00";

		// Mode labels are cleared only when disconnected, so a connected device keeps its mode
		// text.
		if (!connected) {
			PlayerSlots.bankThree.name = "";
			PlayerSlots.bankFour.name = "";
		}

		PlayerSlots.bankTen.name = "Welcome to JVC Audio Control BR1";
		PlayerSlots.bankOne.name = "";
		PlayerSlots.bankEleven.name = "";
		layout.galleryBank.name = "00:00";
		PlayerSlots.bankFive.name = "";
		layout.primaryBank.name = " ";
		PlayerSlots.bankEight.name = "";
		PlayerSlots.bankSeven.name = "";
		PlayerSlots.bankTwelve.name = "";
		PlayerSlots.bankThirteen.name = "";
		PlayerSlots.bankNine.name = "";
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
                PlayerSlots.bankTwo.name = "";
                PlayerSlots.bankSix.name = "";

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
                data.putString("toast", usbRecordingHint[(int) zeroValues[0x01]]);
                msg.setData(data);
                uiHandler.sendMessage(msg);
            }
        }
    }

    //初期化処理
    // 表示用オブジェクトを生成する
    public void initParams() {
        int i;

        layout.primaryBank = new TrackInfo();
        PlayerSlots.bankOne = new TrackInfo();
        PlayerSlots.bankTwo = new TrackInfo();
        PlayerSlots.bankThree = new TrackInfo();
        PlayerSlots.bankFour = new TrackInfo();
        layout.galleryBank = new TrackInfo();
        PlayerSlots.bankFive = new TrackInfo();

        layout.indexBank = new TrackInfo();
        layout.fallbackBank = new TrackInfo();
        PlayerSlots.bankSix = new TrackInfo();
        layout.keyBank = new TrackInfo();
        layout.loopBank = new TrackInfo();
        PlayerSlots.bankSeven = new TrackInfo();
        PlayerSlots.bankEight = new TrackInfo();
        PlayerSlots.bankNine = new TrackInfo();
        PlayerSlots.bankTen = new TrackInfo();
        PlayerSlots.bankEleven = new TrackInfo();
        PlayerSlots.bankTwelve = new TrackInfo();
        PlayerSlots.bankThirteen = new TrackInfo();

        layout.renderer = new Bounds();
        layout.cueSlotU = new BitmapInfo();
        layout.cueSlotV = new BitmapInfo();
        layout.cueSlotW = new BitmapInfo();
        layout.cueSlotX = new BitmapInfo();
        layout.cueSlotZ = new BitmapInfo();
        layout.centerSlot = new BitmapInfo();
        layout.topSlot = new BitmapInfo();
        layout.bottomSlot = new BitmapInfo();
        layout.leftSlot = new BitmapInfo();
        layout.frontSlot = new BitmapInfo();
        layout.backSlot = new BitmapInfo();
        layout.cueSlotY = new BitmapInfo();
        layout.rightSlot = new BitmapInfo();

        // Fixed counts assume each array holds at least that many entries; channelV and channelW
        // use their own length.
        for (i = 0; i < 2; i++) {
            layout.channelH[i] = new BitmapInfo();
            layout.channelJ[i] = new BitmapInfo();
            layout.channelK[i] = new BitmapInfo();
            layout.channelL[i] = new BitmapInfo();
            layout.channelM[i] = new BitmapInfo();
            layout.channelN[i] = new BitmapInfo();
            layout.channelO[i] = new BitmapInfo();
            layout.channelP[i] = new BitmapInfo();
            layout.channelR[i] = new BitmapInfo();
            layout.channelS[i] = new BitmapInfo();
            layout.channelT[i] = new BitmapInfo();
        }
        for (i = 0; i < 3; i++) {
            layout.channelQ[i] = new BitmapInfo();
            layout.channelI[i] = new BitmapInfo();
            layout.channelU[i] = new BitmapInfo();
        }
        for (i = 0; i < layout.channelV.length; i++) {
            layout.channelV[i] = new BitmapInfo();
        }
        for (i = 0; i < layout.channelW.length; i++) {
            layout.channelW[i] = new BitmapInfo();
        }
        for (i = 0; i < 2; i++) {
            layout.channelX[i] = new BitmapInfo();
        }
        for (i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                layout.grid[i][j] = new BitmapInfo();
            }
        }
        layout.zoneSlot = new BitmapInfo();
        layout.slotAa = new BitmapInfo();
        layout.slotAb = new BitmapInfo();
        for (i = 0; i < 2; i++) {
            layout.laneAc[i] = new BitmapInfo();
            layout.laneAd[i] = new BitmapInfo();
            layout.laneAe[i] = new BitmapInfo();
            layout.laneAf[i] = new BitmapInfo();
            layout.laneAg[i] = new BitmapInfo();
            layout.laneAh[i] = new BitmapInfo();
            layout.laneAi[i] = new BitmapInfo();
            layout.laneAj[i] = new BitmapInfo();
            layout.laneAk[i] = new BitmapInfo();
            layout.laneAl[i] = new BitmapInfo();
        }

        for (i = 0; i < 3; i++) {
            for (int j = 0; j < 2; j++) {
                layout.gridAm[i][j] = new BitmapInfo();
            }
        }
        layout.slotAn = new BitmapInfo();
        layout.slotAo = new BitmapInfo();
        layout.slotAp = new BitmapInfo();
        for (i = 0; i < 2; i++) {
            layout.laneAq[i] = new BitmapInfo();
            layout.laneAr[i] = new BitmapInfo();
            layout.laneAs[i] = new BitmapInfo();
            layout.laneAt[i] = new BitmapInfo();
            layout.laneAu[i] = new BitmapInfo();
            layout.laneAv[i] = new BitmapInfo();
            layout.laneAw[i] = new BitmapInfo();
            layout.laneAz[i] = new BitmapInfo();
            layout.laneAA[i] = new BitmapInfo();
        }
        layout.slotAx = new BitmapInfo();
        layout.slotAy = new BitmapInfo();
        layout.altSlotB = new BitmapInfo();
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
            layout.primaryBank.length = (int) (450.0 * scale);
            layout.primaryBank.position = (int) (51.0 * scale);
            layout.loopBank.length = (int) (210.0 * scale);
            layout.loopBank.position = (int) (136.0 * scale);
            // The fields named through the PlayerSlots class are static and shared by all
            // instances; the layout fields belong to this view. Text anchors get only left and
            // top, and their right and bottom are never written here.
            PlayerSlots.bankOne.length = (int) (35.0 * scale);
            PlayerSlots.bankOne.position = (int) (135.0 * scale);
            PlayerSlots.bankTwo.length = (int) (56.0 * scale);
            PlayerSlots.bankTwo.position = (int) (97.0 * scale);
            PlayerSlots.bankThree.length = (int) (379.0 * scale);
            PlayerSlots.bankThree.position = (int) (50.0 * scale);
            PlayerSlots.bankFour.length = (int) (240.0 * scale);
            PlayerSlots.bankFour.position = (int) (640.0 * scale);
            layout.galleryBank.length = (int) (56.0 * scale);
            layout.galleryBank.position = (int) (97.0 * scale);
            PlayerSlots.bankFive.length = (int) (34.0 * scale);
            PlayerSlots.bankFive.position = (int) (100.0 * scale);
            layout.indexBank.length = (int) (446.0 * scale);
            layout.indexBank.position = (int) (50.0 * scale);
            PlayerSlots.bankSix.length = (int) (246.0 * scale);
            PlayerSlots.bankSix.position = (int) (101.0 * scale);
            layout.fallbackBank.length = (int) (33.0 * scale);
            layout.fallbackBank.position = (int) (135.0 * scale);
            layout.keyBank.length = (int) (35.0 * scale);
            layout.keyBank.position = (int) (135.0 * scale);
            PlayerSlots.bankSeven.length = (int) (281.0 * scale);
            PlayerSlots.bankSeven.position = (int) (38.0 * scale);
            PlayerSlots.bankEight.length = (int) (281.0 * scale);
            PlayerSlots.bankEight.position = (int) (58.0 * scale);
            PlayerSlots.bankNine.length = (int) (156.0 * scale);
            PlayerSlots.bankNine.position = (int) (95.0 * scale);
            PlayerSlots.bankTen.length = (int) (25.0 * scale);
            PlayerSlots.bankTen.position = (int) (130.0 * scale);
            PlayerSlots.bankTwelve.length = (int) (45.0 * scale);
            PlayerSlots.bankTwelve.position = (int) (145.0 * scale);
            PlayerSlots.bankThirteen.length = (int) (35.0 * scale);
            PlayerSlots.bankThirteen.position = (int) (135.0 * scale);
            PlayerSlots.bankEleven.length = (int) (264.0 * scale);
            PlayerSlots.bankEleven.position = (int) (136.0 * scale);
            // The touch area is the only rect whose four edges are given directly instead of
            // coming from an image size. At scale 1.5 it spans 540,0 to 720,120.
            layout.renderer.left = (int) (360.0 * scale);
            layout.renderer.top = (int) (0.0 * scale);
            layout.renderer.right = (int) (480.0 * scale);
            layout.renderer.bottom = (int) (80.0 * scale);
            // The background is pinned at 0,0 and only its size scales. Here and for every sized
            // element below, a null image makes getWidth throw NullPointerException.
            layout.cueSlotU.offsetX = 0;
            layout.cueSlotU.offsetY = 0;
            layout.cueSlotU.width = layout.cueSlotU.offsetX + (int) (layout.cueSlotU.bitmap.getWidth() * scale);
            layout.cueSlotU.height = layout.cueSlotU.offsetY + (int) (layout.cueSlotU.bitmap.getHeight() * scale);
            // Right and bottom are the truncated left or top plus a separately truncated scaled
            // image size, so they are always at least the left or top edge.
            layout.cueSlotV.offsetX = (int) (10.0 * scale);
            layout.cueSlotV.offsetY = (int) (6.0 * scale);
            layout.cueSlotV.width = layout.cueSlotV.offsetX + (int) (layout.cueSlotV.bitmap.getWidth() * scale);
            layout.cueSlotV.height = layout.cueSlotV.offsetY + (int) (layout.cueSlotV.bitmap.getHeight() * scale);
            layout.cueSlotW.offsetX = (int) (0.0 * scale);
            layout.cueSlotW.offsetY = (int) (642.0 * scale);
            layout.cueSlotW.width = layout.cueSlotW.offsetX + (int) (layout.cueSlotW.bitmap.getWidth() * scale);
            layout.cueSlotW.height = layout.cueSlotW.offsetY + (int) (layout.cueSlotW.bitmap.getHeight() * scale);
            layout.rightSlot.offsetX = (int) (227.0 * scale);
            layout.rightSlot.offsetY = (int) (81.0 * scale);
            layout.rightSlot.width = layout.rightSlot.offsetX + (int) (layout.rightSlot.bitmap.getWidth() * scale);
            layout.rightSlot.height = layout.rightSlot.offsetY + (int) (layout.rightSlot.bitmap.getHeight() * scale);
            layout.cueSlotX.offsetX = (int) (388.0 * scale);
            layout.cueSlotX.offsetY = (int) (28.0 * scale);
            layout.cueSlotX.width = layout.cueSlotX.offsetX + (int) (layout.cueSlotX.bitmap.getWidth() * scale);
            layout.cueSlotX.height = layout.cueSlotX.offsetY + (int) (layout.cueSlotX.bitmap.getHeight() * scale);
            layout.cueSlotY.offsetX = (int) (388.0 * scale);
            layout.cueSlotY.offsetY = (int) (28.0 * scale);
            layout.cueSlotY.width = layout.cueSlotY.offsetX + (int) (layout.cueSlotY.bitmap.getWidth() * scale);
            layout.cueSlotY.height = layout.cueSlotY.offsetY + (int) (layout.cueSlotY.bitmap.getHeight() * scale);
            // The five mode icons share one origin. Each takes its width and height from its own
            // image.
            layout.cueSlotZ.offsetX = (int) (33.0 * scale);
            layout.cueSlotZ.offsetY = (int) (19.0 * scale);
            // Truncating left and width separately can lose a pixel. At scale 1.5, left 33 gives
            // 49 (from 49.5) and a 25-pixel image gives 37 (from 37.5), so right is 86, while
            // (int) (58 * 1.5) would be 87.
            layout.cueSlotZ.width = layout.cueSlotZ.offsetX + (int) (layout.cueSlotZ.bitmap.getWidth() * scale);
            layout.cueSlotZ.height = layout.cueSlotZ.offsetY + (int) (layout.cueSlotZ.bitmap.getHeight() * scale);
            layout.centerSlot.offsetX = (int) (33.0 * scale);
            layout.centerSlot.offsetY = (int) (19.0 * scale);
            layout.centerSlot.width = layout.centerSlot.offsetX + (int) (layout.centerSlot.bitmap.getWidth() * scale);
            layout.centerSlot.height = layout.centerSlot.offsetY + (int) (layout.centerSlot.bitmap.getHeight() * scale);
            layout.topSlot.offsetX = (int) (33.0 * scale);
            layout.topSlot.offsetY = (int) (19.0 * scale);
            layout.topSlot.width = layout.topSlot.offsetX + (int) (layout.topSlot.bitmap.getWidth() * scale);
            layout.topSlot.height = layout.topSlot.offsetY + (int) (layout.topSlot.bitmap.getHeight() * scale);
            layout.bottomSlot.offsetX = (int) (33.0 * scale);
            layout.bottomSlot.offsetY = (int) (19.0 * scale);
            layout.bottomSlot.width = layout.bottomSlot.offsetX + (int) (layout.bottomSlot.bitmap.getWidth() * scale);
            layout.bottomSlot.height = layout.bottomSlot.offsetY + (int) (layout.bottomSlot.bitmap.getHeight() * scale);
            layout.leftSlot.offsetX = (int) (33.0 * scale);
            layout.leftSlot.offsetY = (int) (19.0 * scale);
            layout.leftSlot.width = layout.leftSlot.offsetX + (int) (layout.leftSlot.bitmap.getWidth() * scale);
            layout.leftSlot.height = layout.leftSlot.offsetY + (int) (layout.leftSlot.bitmap.getHeight() * scale);
            layout.frontSlot.offsetX = (int) (36.0 * scale);
            layout.frontSlot.offsetY = (int) (79.0 * scale);
            layout.frontSlot.width = layout.frontSlot.offsetX + (int) (layout.frontSlot.bitmap.getWidth() * scale);
            layout.frontSlot.height = layout.frontSlot.offsetY + (int) (layout.frontSlot.bitmap.getHeight() * scale);
            layout.backSlot.offsetX = (int) (36.0 * scale);
            layout.backSlot.offsetY = (int) (79.0 * scale);
            layout.backSlot.width = layout.backSlot.offsetX + (int) (layout.backSlot.bitmap.getWidth() * scale);
            layout.backSlot.height = layout.backSlot.offsetY + (int) (layout.backSlot.bitmap.getHeight() * scale);
            // Loops with literal bounds of 2 or 3 need each array to hold at least that many
            // elements, or they throw ArrayIndexOutOfBoundsException. Only channelV and
            // channelW loop to their own length.
            loopI = 0;
            while (loopI < 2) {
                // The first, second, third and fourth center button arrays, and both entries of
                // each, share the origin 179,330 in portrait.
                layout.channelK[loopI].offsetX = (int) (179.0 * scale);
                layout.channelK[loopI].offsetY = (int) (330.0 * scale);
                layout.channelK[loopI].width = layout.channelK[loopI].offsetX + (int) (layout.channelK[loopI].bitmap.getWidth() * scale);
                layout.channelK[loopI].height = layout.channelK[loopI].offsetY + (int) (layout.channelK[loopI].bitmap.getHeight() * scale);
                layout.channelL[loopI].offsetX = (int) (179.0 * scale);
                layout.channelL[loopI].offsetY = (int) (330.0 * scale);
                layout.channelL[loopI].width = layout.channelL[loopI].offsetX + (int) (layout.channelL[loopI].bitmap.getWidth() * scale);
                layout.channelL[loopI].height = layout.channelL[loopI].offsetY + (int) (layout.channelL[loopI].bitmap.getHeight() * scale);
                layout.channelM[loopI].offsetX = (int) (179.0 * scale);
                layout.channelM[loopI].offsetY = (int) (330.0 * scale);
                layout.channelM[loopI].width = layout.channelM[loopI].offsetX + (int) (layout.channelM[loopI].bitmap.getWidth() * scale);
                layout.channelM[loopI].height = layout.channelM[loopI].offsetY + (int) (layout.channelM[loopI].bitmap.getHeight() * scale);
                layout.channelO[loopI].offsetX = (int) (368.0 * scale);
                layout.channelO[loopI].offsetY = (int) (333.0 * scale);
                layout.channelO[loopI].width = layout.channelO[loopI].offsetX + (int) (layout.channelO[loopI].bitmap.getWidth() * scale);
                layout.channelO[loopI].height = layout.channelO[loopI].offsetY + (int) (layout.channelO[loopI].bitmap.getHeight() * scale);
                layout.channelN[loopI].offsetX = (int) (15.0 * scale);
                layout.channelN[loopI].offsetY = (int) (333.0 * scale);
                layout.channelN[loopI].width = layout.channelN[loopI].offsetX + (int) (layout.channelN[loopI].bitmap.getWidth() * scale);
                layout.channelN[loopI].height = layout.channelN[loopI].offsetY + (int) (layout.channelN[loopI].bitmap.getHeight() * scale);
                // The left panel images, the slotAa rect and laneAu all start at
                // 0,171, so they cover the same area whenever their image sizes match.
                layout.channelJ[loopI].offsetX = (int) (0.0 * scale);
                layout.channelJ[loopI].offsetY = (int) (171.0 * scale);
                layout.channelJ[loopI].width = layout.channelJ[loopI].offsetX + (int) (layout.channelJ[loopI].bitmap.getWidth() * scale);
                layout.channelJ[loopI].height = layout.channelJ[loopI].offsetY + (int) (layout.channelJ[loopI].bitmap.getHeight() * scale);
                // Upper and lower bars share x = 149 and differ only in their top edge.
                layout.channelS[loopI].offsetX = (int) (149.0 * scale);
                layout.channelS[loopI].offsetY = (int) (182.0 * scale);
                layout.channelS[loopI].width = layout.channelS[loopI].offsetX + (int) (layout.channelS[loopI].bitmap.getWidth() * scale);
                layout.channelS[loopI].height = layout.channelS[loopI].offsetY + (int) (layout.channelS[loopI].bitmap.getHeight() * scale);
                layout.channelT[loopI].offsetX = (int) (149.0 * scale);
                layout.channelT[loopI].offsetY = (int) (528.0 * scale);
                layout.channelT[loopI].width = layout.channelT[loopI].offsetX + (int) (layout.channelT[loopI].bitmap.getWidth() * scale);
                layout.channelT[loopI].height = layout.channelT[loopI].offsetY + (int) (layout.channelT[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 3) {
                layout.channelU[loopI].offsetX = (int) (219.0 * scale);
                layout.channelU[loopI].offsetY = (int) (280.0 * scale);
                layout.channelU[loopI].width = layout.channelU[loopI].offsetX + (int) (layout.channelU[loopI].bitmap.getWidth() * scale);
                layout.channelU[loopI].height = layout.channelU[loopI].offsetY + (int) (layout.channelU[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            // Bounded by the array's own length, so any number of tabs is placed, and an empty
            // array is simply skipped.
            while (loopI < layout.channelV.length) {
                layout.channelV[loopI].offsetX = (int) (0.0 * scale);
                layout.channelV[loopI].offsetY = (int) (507.0 * scale);
                layout.channelV[loopI].width = layout.channelV[loopI].offsetX + (int) (layout.channelV[loopI].bitmap.getWidth() * scale);
                layout.channelV[loopI].height = layout.channelV[loopI].offsetY + (int) (layout.channelV[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < layout.channelW.length) {
                layout.channelW[loopI].offsetX = (int) (0.0 * scale);
                layout.channelW[loopI].offsetY = (int) (507.0 * scale);
                layout.channelW[loopI].width = layout.channelW[loopI].offsetX + (int) (layout.channelW[loopI].bitmap.getWidth() * scale);
                layout.channelW[loopI].height = layout.channelW[loopI].offsetY + (int) (layout.channelW[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 2) {
                layout.channelX[loopI].offsetX = (int) (341.0 * scale);
                layout.channelX[loopI].offsetY = (int) (507.0 * scale);
                layout.channelX[loopI].width = layout.channelX[loopI].offsetX + (int) (layout.channelX[loopI].bitmap.getWidth() * scale);
                layout.channelX[loopI].height = layout.channelX[loopI].offsetY + (int) (layout.channelX[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            // gridAm is walked as 3 rows of 2. All six share the origin 310,485.
            while (loopI < 3) {
                loopJ = 0;
                while (loopJ < 2) {
                    layout.gridAm[loopI][loopJ].offsetX = (int) (310.0 * scale);
                    layout.gridAm[loopI][loopJ].offsetY = (int) (485.0 * scale);
                    layout.gridAm[loopI][loopJ].width = layout.gridAm[loopI][loopJ].offsetX + (int) (layout.gridAm[loopI][loopJ].bitmap.getWidth() * scale);
                    layout.gridAm[loopI][loopJ].height = layout.gridAm[loopI][loopJ].offsetY + (int) (layout.gridAm[loopI][loopJ].bitmap.getHeight() * scale);
                    loopJ++;
                }
                loopI++;
            }
            layout.zoneSlot.offsetX = (int) (160.0 * scale);
            layout.zoneSlot.offsetY = (int) (455.0 * scale);
            layout.zoneSlot.width = layout.zoneSlot.offsetX + (int) (layout.zoneSlot.bitmap.getWidth() * scale);
            layout.zoneSlot.height = layout.zoneSlot.offsetY + (int) (layout.zoneSlot.bitmap.getHeight() * scale);
            layout.slotAa.offsetX = (int) (0.0 * scale);
            layout.slotAa.offsetY = (int) (171.0 * scale);
            layout.slotAa.width = layout.slotAa.offsetX + (int) (layout.slotAa.bitmap.getWidth() * scale);
            layout.slotAa.height = layout.slotAa.offsetY + (int) (layout.slotAa.bitmap.getHeight() * scale);
            // The right panel, its 2 by 2 states and the ten right label arrays all share the
            // origin 341,171.
            layout.slotAb.offsetX = (int) (341.0 * scale);
            layout.slotAb.offsetY = (int) (171.0 * scale);
            layout.slotAb.width = layout.slotAb.offsetX + (int) (layout.slotAb.bitmap.getWidth() * scale);
            layout.slotAb.height = layout.slotAb.offsetY + (int) (layout.slotAb.bitmap.getHeight() * scale);
            loopI = 0;
            while (loopI < 2) {
                loopJ = 0;
                while (loopJ < 2) {
                    // The inner loop needs every row of grid to hold at least 2
                    // entries.
                    layout.grid[loopI][loopJ].offsetX = (int) (341.0 * scale);
                    layout.grid[loopI][loopJ].offsetY = (int) (171.0 * scale);
                    layout.grid[loopI][loopJ].width = layout.grid[loopI][loopJ].offsetX + (int) (layout.grid[loopI][loopJ].bitmap.getWidth() * scale);
                    layout.grid[loopI][loopJ].height = layout.grid[loopI][loopJ].offsetY + (int) (layout.grid[loopI][loopJ].bitmap.getHeight() * scale);
                    loopJ++;
                }
                loopI++;
            }
            loopI = 0;
            while (loopI < 2) {
                layout.laneAc[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAc[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAc[loopI].width = layout.laneAc[loopI].offsetX + (int) (layout.laneAc[loopI].bitmap.getWidth() * scale);
                layout.laneAc[loopI].height = layout.laneAc[loopI].offsetY + (int) (layout.laneAc[loopI].bitmap.getHeight() * scale);
                layout.laneAd[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAd[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAd[loopI].width = layout.laneAd[loopI].offsetX + (int) (layout.laneAd[loopI].bitmap.getWidth() * scale);
                layout.laneAd[loopI].height = layout.laneAd[loopI].offsetY + (int) (layout.laneAd[loopI].bitmap.getHeight() * scale);
                layout.laneAe[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAe[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAe[loopI].width = layout.laneAe[loopI].offsetX + (int) (layout.laneAe[loopI].bitmap.getWidth() * scale);
                layout.laneAe[loopI].height = layout.laneAe[loopI].offsetY + (int) (layout.laneAe[loopI].bitmap.getHeight() * scale);
                layout.laneAf[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAf[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAf[loopI].width = layout.laneAf[loopI].offsetX + (int) (layout.laneAf[loopI].bitmap.getWidth() * scale);
                layout.laneAf[loopI].height = layout.laneAf[loopI].offsetY + (int) (layout.laneAf[loopI].bitmap.getHeight() * scale);
                layout.laneAg[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAg[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAg[loopI].width = layout.laneAg[loopI].offsetX + (int) (layout.laneAg[loopI].bitmap.getWidth() * scale);
                layout.laneAg[loopI].height = layout.laneAg[loopI].offsetY + (int) (layout.laneAg[loopI].bitmap.getHeight() * scale);
                layout.laneAh[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAh[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAh[loopI].width = layout.laneAh[loopI].offsetX + (int) (layout.laneAh[loopI].bitmap.getWidth() * scale);
                layout.laneAh[loopI].height = layout.laneAh[loopI].offsetY + (int) (layout.laneAh[loopI].bitmap.getHeight() * scale);
                layout.laneAi[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAi[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAi[loopI].width = layout.laneAi[loopI].offsetX + (int) (layout.laneAi[loopI].bitmap.getWidth() * scale);
                layout.laneAi[loopI].height = layout.laneAi[loopI].offsetY + (int) (layout.laneAi[loopI].bitmap.getHeight() * scale);
                layout.laneAj[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAj[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAj[loopI].width = layout.laneAj[loopI].offsetX + (int) (layout.laneAj[loopI].bitmap.getWidth() * scale);
                layout.laneAj[loopI].height = layout.laneAj[loopI].offsetY + (int) (layout.laneAj[loopI].bitmap.getHeight() * scale);
                layout.laneAk[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAk[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAk[loopI].width = layout.laneAk[loopI].offsetX + (int) (layout.laneAk[loopI].bitmap.getWidth() * scale);
                layout.laneAk[loopI].height = layout.laneAk[loopI].offsetY + (int) (layout.laneAk[loopI].bitmap.getHeight() * scale);
                layout.laneAl[loopI].offsetX = (int) (341.0 * scale);
                layout.laneAl[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAl[loopI].width = layout.laneAl[loopI].offsetX + (int) (layout.laneAl[loopI].bitmap.getWidth() * scale);
                layout.laneAl[loopI].height = layout.laneAl[loopI].offsetY + (int) (layout.laneAl[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            layout.slotAn.offsetX = (int) (256.0 * scale);
            layout.slotAn.offsetY = (int) (110.0 * scale);
            layout.slotAn.width = layout.slotAn.offsetX + (int) (layout.slotAn.bitmap.getWidth() * scale);
            layout.slotAn.height = layout.slotAn.offsetY + (int) (layout.slotAn.bitmap.getHeight() * scale);
            layout.slotAp.offsetX = (int) (87.0 * scale);
            layout.slotAp.offsetY = (int) (368.0 * scale);
            layout.slotAp.width = layout.slotAp.offsetX + (int) (layout.slotAp.bitmap.getWidth() * scale);
            layout.slotAp.height = layout.slotAp.offsetY + (int) (layout.slotAp.bitmap.getHeight() * scale);
            layout.slotAo.offsetX = (int) (80.0 * scale);
            layout.slotAo.offsetY = (int) (366.0 * scale);
            layout.slotAo.width = layout.slotAo.offsetX + (int) (layout.slotAo.bitmap.getWidth() * scale);
            layout.slotAo.height = layout.slotAo.offsetY + (int) (layout.slotAo.bitmap.getHeight() * scale);
            // laneAs is placed in this loop rather than with the other center
            // buttons, but at the same 179,330 origin.
            loopI = 0;
            while (loopI < 2) {
                layout.laneAq[loopI].offsetX = (int) (0.0 * scale);
                layout.laneAq[loopI].offsetY = (int) (507.0 * scale);
                layout.laneAq[loopI].width = layout.laneAq[loopI].offsetX + (int) (layout.laneAq[loopI].bitmap.getWidth() * scale);
                layout.laneAq[loopI].height = layout.laneAq[loopI].offsetY + (int) (layout.laneAq[loopI].bitmap.getHeight() * scale);
                layout.laneAr[loopI].offsetX = (int) (0.0 * scale);
                layout.laneAr[loopI].offsetY = (int) (507.0 * scale);
                layout.laneAr[loopI].width = layout.laneAr[loopI].offsetX + (int) (layout.laneAr[loopI].bitmap.getWidth() * scale);
                layout.laneAr[loopI].height = layout.laneAr[loopI].offsetY + (int) (layout.laneAr[loopI].bitmap.getHeight() * scale);
                layout.laneAs[loopI].offsetX = (int) (179.0 * scale);
                layout.laneAs[loopI].offsetY = (int) (330.0 * scale);
                layout.laneAs[loopI].width = layout.laneAs[loopI].offsetX + (int) (layout.laneAs[loopI].bitmap.getWidth() * scale);
                layout.laneAs[loopI].height = layout.laneAs[loopI].offsetY + (int) (layout.laneAs[loopI].bitmap.getHeight() * scale);
                layout.laneAt[loopI].offsetX = (int) (0.0 * scale);
                layout.laneAt[loopI].offsetY = (int) (507.0 * scale);
                layout.laneAt[loopI].width = layout.laneAt[loopI].offsetX + (int) (layout.laneAt[loopI].bitmap.getWidth() * scale);
                layout.laneAt[loopI].height = layout.laneAt[loopI].offsetY + (int) (layout.laneAt[loopI].bitmap.getHeight() * scale);
                layout.laneAz[loopI].offsetX = (int) (286.0 * scale);
                layout.laneAz[loopI].offsetY = (int) (498.0 * scale);
                layout.laneAz[loopI].width = layout.laneAz[loopI].offsetX + (int) (layout.laneAz[loopI].bitmap.getWidth() * scale);
                layout.laneAz[loopI].height = layout.laneAz[loopI].offsetY + (int) (layout.laneAz[loopI].bitmap.getHeight() * scale);
                layout.laneAA[loopI].offsetX = (int) (153.0 * scale);
                layout.laneAA[loopI].offsetY = (int) (498.0 * scale);
                layout.laneAA[loopI].width = layout.laneAA[loopI].offsetX + (int) (layout.laneAA[loopI].bitmap.getWidth() * scale);
                layout.laneAA[loopI].height = layout.laneAA[loopI].offsetY + (int) (layout.laneAA[loopI].bitmap.getHeight() * scale);
                layout.laneAv[loopI].offsetX = (int) (15.0 * scale);
                layout.laneAv[loopI].offsetY = (int) (333.0 * scale);
                layout.laneAv[loopI].width = layout.laneAv[loopI].offsetX + (int) (layout.laneAv[loopI].bitmap.getWidth() * scale);
                layout.laneAv[loopI].height = layout.laneAv[loopI].offsetY + (int) (layout.laneAv[loopI].bitmap.getHeight() * scale);
                layout.laneAw[loopI].offsetX = (int) (368.0 * scale);
                layout.laneAw[loopI].offsetY = (int) (333.0 * scale);
                layout.laneAw[loopI].width = layout.laneAw[loopI].offsetX + (int) (layout.laneAw[loopI].bitmap.getWidth() * scale);
                layout.laneAw[loopI].height = layout.laneAw[loopI].offsetY + (int) (layout.laneAw[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            layout.altSlotB.offsetX = (int) (206.0 * scale);
            layout.altSlotB.offsetY = (int) (517.0 * scale);
            layout.altSlotB.width = layout.altSlotB.offsetX + (int) (layout.altSlotB.bitmap.getWidth() * scale);
            layout.altSlotB.height = layout.altSlotB.offsetY + (int) (layout.altSlotB.bitmap.getHeight() * scale);
            layout.slotAx.offsetX = (int) (165.0 * scale);
            layout.slotAx.offsetY = (int) (70.0 * scale);
            layout.slotAx.width = layout.slotAx.offsetX + (int) (layout.slotAx.bitmap.getWidth() * scale);
            layout.slotAx.height = layout.slotAx.offsetY + (int) (layout.slotAx.bitmap.getHeight() * scale);
            layout.slotAy.offsetX = (int) (158.0 * scale);
            layout.slotAy.offsetY = (int) (400.0 * scale);
            layout.slotAy.width = layout.slotAy.offsetX + (int) (layout.slotAy.bitmap.getWidth() * scale);
            layout.slotAy.height = layout.slotAy.offsetY + (int) (layout.slotAy.bitmap.getHeight() * scale);
            loopI = 0;
            while (loopI < 2) {
                layout.laneAu[loopI].offsetX = (int) (0.0 * scale);
                layout.laneAu[loopI].offsetY = (int) (171.0 * scale);
                layout.laneAu[loopI].width = layout.laneAu[loopI].offsetX + (int) (layout.laneAu[loopI].bitmap.getWidth() * scale);
                layout.laneAu[loopI].height = layout.laneAu[loopI].offsetY + (int) (layout.laneAu[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            // Bar segments are laid left to right at y 653. The loop order matters, because each
            // later group starts at a right edge that an earlier loop has just computed.
            loopI = 0;
            while (loopI < 2) {
                layout.channelR[loopI].offsetX = (int) (0.0 * scale);
                layout.channelR[loopI].offsetY = (int) (653.0 * scale);
                layout.channelR[loopI].width = layout.channelR[loopI].offsetX + (int) (layout.channelR[loopI].bitmap.getWidth() * scale);
                layout.channelR[loopI].height = layout.channelR[loopI].offsetY + (int) (layout.channelR[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 3) {
                // Every second segment starts at channelR[0].right, not at
                // channelR[i]. If the first image is 120 wide, at scale 1.5 its right edge
                // is 180 and all three second segments start at 180.
                layout.channelQ[loopI].offsetX = layout.channelR[0].width;
                layout.channelQ[loopI].offsetY = (int) (653.0 * scale);
                layout.channelQ[loopI].width = layout.channelQ[loopI].offsetX + (int) (layout.channelQ[loopI].bitmap.getWidth() * scale);
                layout.channelQ[loopI].height = layout.channelQ[loopI].offsetY + (int) (layout.channelQ[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 2) {
                // Third segments follow the second ones index by index. The loop stops at 2, so
                // the right edge of channelQ[2] is never used as a start.
                layout.channelH[loopI].offsetX = layout.channelQ[loopI].width;
                layout.channelH[loopI].offsetY = (int) (653.0 * scale);
                layout.channelH[loopI].width = layout.channelH[loopI].offsetX + (int) (layout.channelH[loopI].bitmap.getWidth() * scale);
                layout.channelH[loopI].height = layout.channelH[loopI].offsetY + (int) (layout.channelH[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 3) {
                // All three fourth segments start at channelH[0].right, the same way the
                // second ones hang off channelR[0].
                layout.channelI[loopI].offsetX = layout.channelH[0].width;
                layout.channelI[loopI].offsetY = (int) (653.0 * scale);
                layout.channelI[loopI].width = layout.channelI[loopI].offsetX + (int) (layout.channelI[loopI].bitmap.getWidth() * scale);
                layout.channelI[loopI].height = layout.channelI[loopI].offsetY + (int) (layout.channelI[loopI].bitmap.getHeight() * scale);
                loopI++;
            }
            loopI = 0;
            while (loopI < 2) {
                // Fifth segments follow the fourth ones index by index. The right edge of
                // channelI[2] is not chained further.
                layout.channelP[loopI].offsetX = layout.channelI[loopI].width;
                layout.channelP[loopI].offsetY = (int) (653.0 * scale);
                layout.channelP[loopI].width = layout.channelP[loopI].offsetX + (int) (layout.channelP[loopI].bitmap.getWidth() * scale);
                layout.channelP[loopI].height = layout.channelP[loopI].offsetY + (int) (layout.channelP[loopI].bitmap.getHeight() * scale);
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
        // Landscape branch, taken for every orientation other than 1. It never touches cueSlotW,
        // zoneSlot, slotAy or boldTitlePaint, so these keep whatever an earlier portrait call
        // gave them, or their initial state if there was none.
        layout.primaryBank.length = (int) (770.0 * scale);
        layout.primaryBank.position = (int) (42.0 * scale);
        layout.loopBank.length = (int) (372.0 * scale);
        layout.loopBank.position = (int) (92.0 * scale);
        PlayerSlots.bankOne.length = (int) (117.0 * scale);
        PlayerSlots.bankOne.position = (int) (93.0 * scale);
        PlayerSlots.bankTwo.length = (int) (51.0 * scale);
        PlayerSlots.bankTwo.position = (int) (93.0 * scale);
        PlayerSlots.bankThree.length = (int) (696.0 * scale);
        PlayerSlots.bankThree.position = (int) (40.0 * scale);
        PlayerSlots.bankFour.length = (int) (199.0 * scale);
        PlayerSlots.bankFour.position = (int) (312.0 * scale);
        layout.galleryBank.length = (int) (51.0 * scale);
        layout.galleryBank.position = (int) (93.0 * scale);
        PlayerSlots.bankFive.length = (int) (28.0 * scale);
        PlayerSlots.bankFive.position = (int) (92.0 * scale);
        layout.indexBank.length = (int) (770.0 * scale);
        layout.indexBank.position = (int) (40.0 * scale);
        PlayerSlots.bankSix.length = (int) (177.0 * scale);
        PlayerSlots.bankSix.position = (int) (41.0 * scale);
        layout.fallbackBank.length = (int) (30.0 * scale);
        layout.fallbackBank.position = (int) (93.0 * scale);
        layout.keyBank.length = (int) (30.0 * scale);
        layout.keyBank.position = (int) (93.0 * scale);
        // The upper, lower and middle caption positions and the footnote position use the same
        // design values in both orientations.
        PlayerSlots.bankSeven.length = (int) (281.0 * scale);
        PlayerSlots.bankSeven.position = (int) (38.0 * scale);
        PlayerSlots.bankEight.length = (int) (281.0 * scale);
        PlayerSlots.bankEight.position = (int) (58.0 * scale);
        PlayerSlots.bankNine.length = (int) (156.0 * scale);
        PlayerSlots.bankNine.position = (int) (95.0 * scale);
        PlayerSlots.bankTen.length = (int) (266.0 * scale);
        PlayerSlots.bankTen.position = (int) (93.0 * scale);
        PlayerSlots.bankTwelve.length = (int) (45.0 * scale);
        PlayerSlots.bankTwelve.position = (int) (145.0 * scale);
        PlayerSlots.bankThirteen.length = (int) (168.0 * scale);
        PlayerSlots.bankThirteen.position = (int) (93.0 * scale);
        PlayerSlots.bankEleven.length = (int) (392.0 * scale);
        PlayerSlots.bankEleven.position = (int) (93.0 * scale);
        // At scale 1.5 the landscape touch area spans 1044,15 to 1155,90.
        layout.renderer.left = (int) (696.0 * scale);
        layout.renderer.top = (int) (10.0 * scale);
        layout.renderer.right = (int) (770.0 * scale);
        layout.renderer.bottom = (int) (60.0 * scale);
        layout.cueSlotU.offsetX = 0;
        layout.cueSlotU.offsetY = 0;
        layout.cueSlotU.width = layout.cueSlotU.offsetX + (int) (layout.cueSlotU.bitmap.getWidth() * scale);
        layout.cueSlotU.height = layout.cueSlotU.offsetY + (int) (layout.cueSlotU.bitmap.getHeight() * scale);
        layout.cueSlotV.offsetX = (int) (5.0 * scale);
        layout.cueSlotV.offsetY = (int) (8.0 * scale);
        layout.cueSlotV.width = layout.cueSlotV.offsetX + (int) (layout.cueSlotV.bitmap.getWidth() * scale);
        layout.cueSlotV.height = layout.cueSlotV.offsetY + (int) (layout.cueSlotV.bitmap.getHeight() * scale);
        layout.rightSlot.offsetX = (int) (156.0 * scale);
        layout.rightSlot.offsetY = (int) (22.0 * scale);
        layout.rightSlot.width = layout.rightSlot.offsetX + (int) (layout.rightSlot.bitmap.getWidth() * scale);
        layout.rightSlot.height = layout.rightSlot.offsetY + (int) (layout.rightSlot.bitmap.getHeight() * scale);
        layout.cueSlotX.offsetX = (int) (707.0 * scale);
        layout.cueSlotX.offsetY = (int) (14.0 * scale);
        layout.cueSlotX.width = layout.cueSlotX.offsetX + (int) (layout.cueSlotX.bitmap.getWidth() * scale);
        layout.cueSlotX.height = layout.cueSlotX.offsetY + (int) (layout.cueSlotX.bitmap.getHeight() * scale);
        layout.cueSlotY.offsetX = (int) (707.0 * scale);
        layout.cueSlotY.offsetY = (int) (14.0 * scale);
        layout.cueSlotY.width = layout.cueSlotY.offsetX + (int) (layout.cueSlotY.bitmap.getWidth() * scale);
        layout.cueSlotY.height = layout.cueSlotY.offsetY + (int) (layout.cueSlotY.bitmap.getHeight() * scale);
        layout.cueSlotZ.offsetX = (int) (25.0 * scale);
        layout.cueSlotZ.offsetY = (int) (17.0 * scale);
        layout.cueSlotZ.width = layout.cueSlotZ.offsetX + (int) (layout.cueSlotZ.bitmap.getWidth() * scale);
        layout.cueSlotZ.height = layout.cueSlotZ.offsetY + (int) (layout.cueSlotZ.bitmap.getHeight() * scale);
        layout.centerSlot.offsetX = (int) (25.0 * scale);
        layout.centerSlot.offsetY = (int) (17.0 * scale);
        layout.centerSlot.width = layout.centerSlot.offsetX + (int) (layout.centerSlot.bitmap.getWidth() * scale);
        layout.centerSlot.height = layout.centerSlot.offsetY + (int) (layout.centerSlot.bitmap.getHeight() * scale);
        layout.topSlot.offsetX = (int) (25.0 * scale);
        layout.topSlot.offsetY = (int) (17.0 * scale);
        layout.topSlot.width = layout.topSlot.offsetX + (int) (layout.topSlot.bitmap.getWidth() * scale);
        layout.topSlot.height = layout.topSlot.offsetY + (int) (layout.topSlot.bitmap.getHeight() * scale);
        layout.bottomSlot.offsetX = (int) (25.0 * scale);
        layout.bottomSlot.offsetY = (int) (17.0 * scale);
        layout.bottomSlot.width = layout.bottomSlot.offsetX + (int) (layout.bottomSlot.bitmap.getWidth() * scale);
        layout.bottomSlot.height = layout.bottomSlot.offsetY + (int) (layout.bottomSlot.bitmap.getHeight() * scale);
        layout.leftSlot.offsetX = (int) (25.0 * scale);
        layout.leftSlot.offsetY = (int) (17.0 * scale);
        layout.leftSlot.width = layout.leftSlot.offsetX + (int) (layout.leftSlot.bitmap.getWidth() * scale);
        layout.leftSlot.height = layout.leftSlot.offsetY + (int) (layout.leftSlot.bitmap.getHeight() * scale);
        layout.frontSlot.offsetX = (int) (31.0 * scale);
        layout.frontSlot.offsetY = (int) (75.0 * scale);
        layout.frontSlot.width = layout.frontSlot.offsetX + (int) (layout.frontSlot.bitmap.getWidth() * scale);
        layout.frontSlot.height = layout.frontSlot.offsetY + (int) (layout.frontSlot.bitmap.getHeight() * scale);
        layout.backSlot.offsetX = (int) (31.0 * scale);
        layout.backSlot.offsetY = (int) (75.0 * scale);
        layout.backSlot.width = layout.backSlot.offsetX + (int) (layout.backSlot.bitmap.getWidth() * scale);
        layout.backSlot.height = layout.backSlot.offsetY + (int) (layout.backSlot.bitmap.getHeight() * scale);
        loopI = 0;
        while (loopI < 2) {
            layout.channelK[loopI].offsetX = (int) (336.0 * scale);
            layout.channelK[loopI].offsetY = (int) (190.0 * scale);
            layout.channelK[loopI].width = layout.channelK[loopI].offsetX + (int) (layout.channelK[loopI].bitmap.getWidth() * scale);
            layout.channelK[loopI].height = layout.channelK[loopI].offsetY + (int) (layout.channelK[loopI].bitmap.getHeight() * scale);
            layout.channelL[loopI].offsetX = (int) (336.0 * scale);
            layout.channelL[loopI].offsetY = (int) (190.0 * scale);
            layout.channelL[loopI].width = layout.channelL[loopI].offsetX + (int) (layout.channelL[loopI].bitmap.getWidth() * scale);
            layout.channelL[loopI].height = layout.channelL[loopI].offsetY + (int) (layout.channelL[loopI].bitmap.getHeight() * scale);
            layout.channelM[loopI].offsetX = (int) (336.0 * scale);
            layout.channelM[loopI].offsetY = (int) (190.0 * scale);
            layout.channelM[loopI].width = layout.channelM[loopI].offsetX + (int) (layout.channelM[loopI].bitmap.getWidth() * scale);
            layout.channelM[loopI].height = layout.channelM[loopI].offsetY + (int) (layout.channelM[loopI].bitmap.getHeight() * scale);
            layout.channelO[loopI].offsetX = (int) (459.0 * scale);
            layout.channelO[loopI].offsetY = (int) (168.0 * scale);
            layout.channelO[loopI].width = layout.channelO[loopI].offsetX + (int) (layout.channelO[loopI].bitmap.getWidth() * scale);
            layout.channelO[loopI].height = layout.channelO[loopI].offsetY + (int) (layout.channelO[loopI].bitmap.getHeight() * scale);
            layout.channelN[loopI].offsetX = (int) (238.0 * scale);
            layout.channelN[loopI].offsetY = (int) (168.0 * scale);
            layout.channelN[loopI].width = layout.channelN[loopI].offsetX + (int) (layout.channelN[loopI].bitmap.getWidth() * scale);
            layout.channelN[loopI].height = layout.channelN[loopI].offsetY + (int) (layout.channelN[loopI].bitmap.getHeight() * scale);
            // A negative coordinate truncates toward zero, not down. At scale 1.5, -9 gives -13
            // (from -13.5), leaving the panel partly off the left edge.
            layout.channelJ[loopI].offsetX = (int) (-9.0 * scale);
            layout.channelJ[loopI].offsetY = (int) (105.0 * scale);
            layout.channelJ[loopI].width = layout.channelJ[loopI].offsetX + (int) (layout.channelJ[loopI].bitmap.getWidth() * scale);
            layout.channelJ[loopI].height = layout.channelJ[loopI].offsetY + (int) (layout.channelJ[loopI].bitmap.getHeight() * scale);
            layout.channelS[loopI].offsetX = (int) (307.0 * scale);
            layout.channelS[loopI].offsetY = (int) (116.0 * scale);
            layout.channelS[loopI].width = layout.channelS[loopI].offsetX + (int) (layout.channelS[loopI].bitmap.getWidth() * scale);
            layout.channelS[loopI].height = layout.channelS[loopI].offsetY + (int) (layout.channelS[loopI].bitmap.getHeight() * scale);
            layout.channelT[loopI].offsetX = (int) (307.0 * scale);
            layout.channelT[loopI].offsetY = (int) (285.0 * scale);
            layout.channelT[loopI].width = layout.channelT[loopI].offsetX + (int) (layout.channelT[loopI].bitmap.getWidth() * scale);
            layout.channelT[loopI].height = layout.channelT[loopI].offsetY + (int) (layout.channelT[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 3) {
            layout.channelU[loopI].offsetX = (int) (671.0 * scale);
            layout.channelU[loopI].offsetY = (int) (235.0 * scale);
            layout.channelU[loopI].width = layout.channelU[loopI].offsetX + (int) (layout.channelU[loopI].bitmap.getWidth() * scale);
            layout.channelU[loopI].height = layout.channelU[loopI].offsetY + (int) (layout.channelU[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < layout.channelV.length) {
            // Tabs, tab overlays and tab states share the origin -9,266 in landscape, with the
            // same negative offset as the left panels.
            layout.channelV[loopI].offsetX = (int) (-9.0 * scale);
            layout.channelV[loopI].offsetY = (int) (266.0 * scale);
            layout.channelV[loopI].width = layout.channelV[loopI].offsetX + (int) (layout.channelV[loopI].bitmap.getWidth() * scale);
            layout.channelV[loopI].height = layout.channelV[loopI].offsetY + (int) (layout.channelV[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < layout.channelW.length) {
            layout.channelW[loopI].offsetX = (int) (-9.0 * scale);
            layout.channelW[loopI].offsetY = (int) (266.0 * scale);
            layout.channelW[loopI].width = layout.channelW[loopI].offsetX + (int) (layout.channelW[loopI].bitmap.getWidth() * scale);
            layout.channelW[loopI].height = layout.channelW[loopI].offsetY + (int) (layout.channelW[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 2) {
            layout.channelX[loopI].offsetX = (int) (659.0 * scale);
            layout.channelX[loopI].offsetY = (int) (266.0 * scale);
            layout.channelX[loopI].width = layout.channelX[loopI].offsetX + (int) (layout.channelX[loopI].bitmap.getWidth() * scale);
            layout.channelX[loopI].height = layout.channelX[loopI].offsetY + (int) (layout.channelX[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 3) {
            loopJ = 0;
            while (loopJ < 2) {
                // All six mode buttons share the origin 170,227 in landscape.
                layout.gridAm[loopI][loopJ].offsetX = (int) (170.0 * scale);
                layout.gridAm[loopI][loopJ].offsetY = (int) (227.0 * scale);
                layout.gridAm[loopI][loopJ].width = layout.gridAm[loopI][loopJ].offsetX + (int) (layout.gridAm[loopI][loopJ].bitmap.getWidth() * scale);
                layout.gridAm[loopI][loopJ].height = layout.gridAm[loopI][loopJ].offsetY + (int) (layout.gridAm[loopI][loopJ].bitmap.getHeight() * scale);
                loopJ++;
            }
            loopI++;
        }
        loopI = 0;
        while (loopI < 2) {
            // The right labels, slotAb and grid share the origin 659,105 in
            // landscape.
            layout.laneAc[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAc[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAc[loopI].width = layout.laneAc[loopI].offsetX + (int) (layout.laneAc[loopI].bitmap.getWidth() * scale);
            layout.laneAc[loopI].height = layout.laneAc[loopI].offsetY + (int) (layout.laneAc[loopI].bitmap.getHeight() * scale);
            layout.laneAd[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAd[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAd[loopI].width = layout.laneAd[loopI].offsetX + (int) (layout.laneAd[loopI].bitmap.getWidth() * scale);
            layout.laneAd[loopI].height = layout.laneAd[loopI].offsetY + (int) (layout.laneAd[loopI].bitmap.getHeight() * scale);
            layout.laneAe[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAe[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAe[loopI].width = layout.laneAe[loopI].offsetX + (int) (layout.laneAe[loopI].bitmap.getWidth() * scale);
            layout.laneAe[loopI].height = layout.laneAe[loopI].offsetY + (int) (layout.laneAe[loopI].bitmap.getHeight() * scale);
            layout.laneAf[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAf[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAf[loopI].width = layout.laneAf[loopI].offsetX + (int) (layout.laneAf[loopI].bitmap.getWidth() * scale);
            layout.laneAf[loopI].height = layout.laneAf[loopI].offsetY + (int) (layout.laneAf[loopI].bitmap.getHeight() * scale);
            layout.laneAg[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAg[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAg[loopI].width = layout.laneAg[loopI].offsetX + (int) (layout.laneAg[loopI].bitmap.getWidth() * scale);
            layout.laneAg[loopI].height = layout.laneAg[loopI].offsetY + (int) (layout.laneAg[loopI].bitmap.getHeight() * scale);
            layout.laneAh[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAh[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAh[loopI].width = layout.laneAh[loopI].offsetX + (int) (layout.laneAh[loopI].bitmap.getWidth() * scale);
            layout.laneAh[loopI].height = layout.laneAh[loopI].offsetY + (int) (layout.laneAh[loopI].bitmap.getHeight() * scale);
            layout.laneAi[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAi[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAi[loopI].width = layout.laneAi[loopI].offsetX + (int) (layout.laneAi[loopI].bitmap.getWidth() * scale);
            layout.laneAi[loopI].height = layout.laneAi[loopI].offsetY + (int) (layout.laneAi[loopI].bitmap.getHeight() * scale);
            layout.laneAj[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAj[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAj[loopI].width = layout.laneAj[loopI].offsetX + (int) (layout.laneAj[loopI].bitmap.getWidth() * scale);
            layout.laneAj[loopI].height = layout.laneAj[loopI].offsetY + (int) (layout.laneAj[loopI].bitmap.getHeight() * scale);
            layout.laneAk[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAk[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAk[loopI].width = layout.laneAk[loopI].offsetX + (int) (layout.laneAk[loopI].bitmap.getWidth() * scale);
            layout.laneAk[loopI].height = layout.laneAk[loopI].offsetY + (int) (layout.laneAk[loopI].bitmap.getHeight() * scale);
            layout.laneAl[loopI].offsetX = (int) (659.0 * scale);
            layout.laneAl[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAl[loopI].width = layout.laneAl[loopI].offsetX + (int) (layout.laneAl[loopI].bitmap.getWidth() * scale);
            layout.laneAl[loopI].height = layout.laneAl[loopI].offsetY + (int) (layout.laneAl[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        layout.slotAa.offsetX = (int) (-9.0 * scale);
        layout.slotAa.offsetY = (int) (105.0 * scale);
        layout.slotAa.width = layout.slotAa.offsetX + (int) (layout.slotAa.bitmap.getWidth() * scale);
        layout.slotAa.height = layout.slotAa.offsetY + (int) (layout.slotAa.bitmap.getHeight() * scale);
        layout.slotAb.offsetX = (int) (659.0 * scale);
        layout.slotAb.offsetY = (int) (105.0 * scale);
        layout.slotAb.width = layout.slotAb.offsetX + (int) (layout.slotAb.bitmap.getWidth() * scale);
        layout.slotAb.height = layout.slotAb.offsetY + (int) (layout.slotAb.bitmap.getHeight() * scale);
        loopI = 0;
        while (loopI < 2) {
            loopJ = 0;
            while (loopJ < 2) {
                layout.grid[loopI][loopJ].offsetX = (int) (659.0 * scale);
                layout.grid[loopI][loopJ].offsetY = (int) (105.0 * scale);
                layout.grid[loopI][loopJ].width = layout.grid[loopI][loopJ].offsetX + (int) (layout.grid[loopI][loopJ].bitmap.getWidth() * scale);
                layout.grid[loopI][loopJ].height = layout.grid[loopI][loopJ].offsetY + (int) (layout.grid[loopI][loopJ].bitmap.getHeight() * scale);
                loopJ++;
            }
            loopI++;
        }
        layout.slotAn.offsetX = (int) (383.0 * scale);
        layout.slotAn.offsetY = (int) (66.0 * scale);
        layout.slotAn.width = layout.slotAn.offsetX + (int) (layout.slotAn.bitmap.getWidth() * scale);
        layout.slotAn.height = layout.slotAn.offsetY + (int) (layout.slotAn.bitmap.getHeight() * scale);
        layout.slotAp.offsetX = (int) (246.0 * scale);
        layout.slotAp.offsetY = (int) (194.0 * scale);
        layout.slotAp.width = layout.slotAp.offsetX + (int) (layout.slotAp.bitmap.getWidth() * scale);
        layout.slotAp.height = layout.slotAp.offsetY + (int) (layout.slotAp.bitmap.getHeight() * scale);
        layout.slotAo.offsetX = (int) (239.0 * scale);
        layout.slotAo.offsetY = (int) (193.0 * scale);
        layout.slotAo.width = layout.slotAo.offsetX + (int) (layout.slotAo.bitmap.getWidth() * scale);
        layout.slotAo.height = layout.slotAo.offsetY + (int) (layout.slotAo.bitmap.getHeight() * scale);
        loopI = 0;
        while (loopI < 2) {
            layout.laneAq[loopI].offsetX = (int) (-9.0 * scale);
            layout.laneAq[loopI].offsetY = (int) (266.0 * scale);
            layout.laneAq[loopI].width = layout.laneAq[loopI].offsetX + (int) (layout.laneAq[loopI].bitmap.getWidth() * scale);
            layout.laneAq[loopI].height = layout.laneAq[loopI].offsetY + (int) (layout.laneAq[loopI].bitmap.getHeight() * scale);
            layout.laneAr[loopI].offsetX = (int) (-9.0 * scale);
            layout.laneAr[loopI].offsetY = (int) (266.0 * scale);
            layout.laneAr[loopI].width = layout.laneAr[loopI].offsetX + (int) (layout.laneAr[loopI].bitmap.getWidth() * scale);
            layout.laneAr[loopI].height = layout.laneAr[loopI].offsetY + (int) (layout.laneAr[loopI].bitmap.getHeight() * scale);
            layout.laneAs[loopI].offsetX = (int) (336.0 * scale);
            layout.laneAs[loopI].offsetY = (int) (190.0 * scale);
            layout.laneAs[loopI].width = layout.laneAs[loopI].offsetX + (int) (layout.laneAs[loopI].bitmap.getWidth() * scale);
            layout.laneAs[loopI].height = layout.laneAs[loopI].offsetY + (int) (layout.laneAs[loopI].bitmap.getHeight() * scale);
            layout.laneAt[loopI].offsetX = (int) (-9.0 * scale);
            layout.laneAt[loopI].offsetY = (int) (266.0 * scale);
            layout.laneAt[loopI].width = layout.laneAt[loopI].offsetX + (int) (layout.laneAt[loopI].bitmap.getWidth() * scale);
            layout.laneAt[loopI].height = layout.laneAt[loopI].offsetY + (int) (layout.laneAt[loopI].bitmap.getHeight() * scale);
            layout.laneAz[loopI].offsetX = (int) (453.0 * scale);
            layout.laneAz[loopI].offsetY = (int) (230.0 * scale);
            layout.laneAz[loopI].width = layout.laneAz[loopI].offsetX + (int) (layout.laneAz[loopI].bitmap.getWidth() * scale);
            layout.laneAz[loopI].height = layout.laneAz[loopI].offsetY + (int) (layout.laneAz[loopI].bitmap.getHeight() * scale);
            layout.laneAA[loopI].offsetX = (int) (302.0 * scale);
            layout.laneAA[loopI].offsetY = (int) (230.0 * scale);
            layout.laneAA[loopI].width = layout.laneAA[loopI].offsetX + (int) (layout.laneAA[loopI].bitmap.getWidth() * scale);
            layout.laneAA[loopI].height = layout.laneAA[loopI].offsetY + (int) (layout.laneAA[loopI].bitmap.getHeight() * scale);
            layout.laneAv[loopI].offsetX = (int) (144.0 * scale);
            layout.laneAv[loopI].offsetY = (int) (168.0 * scale);
            layout.laneAv[loopI].width = layout.laneAv[loopI].offsetX + (int) (layout.laneAv[loopI].bitmap.getWidth() * scale);
            layout.laneAv[loopI].height = layout.laneAv[loopI].offsetY + (int) (layout.laneAv[loopI].bitmap.getHeight() * scale);
            layout.laneAw[loopI].offsetX = (int) (540.0 * scale);
            layout.laneAw[loopI].offsetY = (int) (168.0 * scale);
            layout.laneAw[loopI].width = layout.laneAw[loopI].offsetX + (int) (layout.laneAw[loopI].bitmap.getWidth() * scale);
            layout.laneAw[loopI].height = layout.laneAw[loopI].offsetY + (int) (layout.laneAw[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        layout.altSlotB.offsetX = (int) (363.0 * scale);
        layout.altSlotB.offsetY = (int) (247.0 * scale);
        layout.altSlotB.width = layout.altSlotB.offsetX + (int) (layout.altSlotB.bitmap.getWidth() * scale);
        layout.altSlotB.height = layout.altSlotB.offsetY + (int) (layout.altSlotB.bitmap.getHeight() * scale);
        layout.slotAx.offsetX = (int) (164.0 * scale);
        layout.slotAx.offsetY = (int) (71.0 * scale);
        layout.slotAx.width = layout.slotAx.offsetX + (int) (layout.slotAx.bitmap.getWidth() * scale);
        layout.slotAx.height = layout.slotAx.offsetY + (int) (layout.slotAx.bitmap.getHeight() * scale);
        loopI = 0;
        while (loopI < 2) {
            layout.laneAu[loopI].offsetX = (int) (-9.0 * scale);
            layout.laneAu[loopI].offsetY = (int) (105.0 * scale);
            layout.laneAu[loopI].width = layout.laneAu[loopI].offsetX + (int) (layout.laneAu[loopI].bitmap.getWidth() * scale);
            layout.laneAu[loopI].height = layout.laneAu[loopI].offsetY + (int) (layout.laneAu[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        // Same chaining as the portrait bar, at y 400. Each group must still be computed after the
        // group it starts from.
        while (loopI < 2) {
            layout.channelR[loopI].offsetX = (int) (0.0 * scale);
            layout.channelR[loopI].offsetY = (int) (400.0 * scale);
            layout.channelR[loopI].width = layout.channelR[loopI].offsetX + (int) (layout.channelR[loopI].bitmap.getWidth() * scale);
            layout.channelR[loopI].height = layout.channelR[loopI].offsetY + (int) (layout.channelR[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 3) {
            // As in portrait, all three second segments start at channelR[0].right.
            layout.channelQ[loopI].offsetX = layout.channelR[0].width;
            layout.channelQ[loopI].offsetY = (int) (400.0 * scale);
            layout.channelQ[loopI].width = layout.channelQ[loopI].offsetX + (int) (layout.channelQ[loopI].bitmap.getWidth() * scale);
            layout.channelQ[loopI].height = layout.channelQ[loopI].offsetY + (int) (layout.channelQ[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 2) {
            // Index by index again; channelQ[2] is not chained further.
            layout.channelH[loopI].offsetX = layout.channelQ[loopI].width;
            layout.channelH[loopI].offsetY = (int) (400.0 * scale);
            layout.channelH[loopI].width = layout.channelH[loopI].offsetX + (int) (layout.channelH[loopI].bitmap.getWidth() * scale);
            layout.channelH[loopI].height = layout.channelH[loopI].offsetY + (int) (layout.channelH[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 3) {
            // All three fourth segments start at channelH[0].right.
            layout.channelI[loopI].offsetX = layout.channelH[0].width;
            layout.channelI[loopI].offsetY = (int) (400.0 * scale);
            layout.channelI[loopI].width = layout.channelI[loopI].offsetX + (int) (layout.channelI[loopI].bitmap.getWidth() * scale);
            layout.channelI[loopI].height = layout.channelI[loopI].offsetY + (int) (layout.channelI[loopI].bitmap.getHeight() * scale);
            loopI++;
        }
        loopI = 0;
        while (loopI < 2) {
            layout.channelP[loopI].offsetX = layout.channelI[loopI].width;
            layout.channelP[loopI].offsetY = (int) (400.0 * scale);
            layout.channelP[loopI].width = layout.channelP[loopI].offsetX + (int) (layout.channelP[loopI].bitmap.getWidth() * scale);
            layout.channelP[loopI].height = layout.channelP[loopI].offsetY + (int) (layout.channelP[loopI].bitmap.getHeight() * scale);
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
			fadeLevel = ratioWidth;
		else 
			fadeLevel = ratioHeight;
		if (debugEnabled) Log.i(logTag, "Calculate_Position() - ratio_resizing :"	+ fadeLevel);

		// scale up if allowed
		if(fadeLevel > 1 && !allowUpscale) {
			appliedScale = 1;
			scaleLayout(appliedScale);
		} else {
			appliedScale = fadeLevel;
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
			layoutWidth = 0;
			layoutHeight = 0;
		} else if(fadeLevel > 1) {
			if(allowUpscale) {
			    
			    // With upscaling, the layout fills the axis that has the smaller ratio, so only
			    // the other axis gets a margin. Example: base 480x800 on 720x1280 gives fadeLevel
			    // 1.5, a scaled height of 1200 and a top offset of 40.
			    if (ratioWidth < ratioHeight) {
			        layoutWidth = 0;
			        layoutHeight = (int) ((mScreenBufferHeight - baseHeight * fadeLevel) / 2);
			    } else if (ratioWidth > ratioHeight) {
			        layoutWidth = (int) ((mScreenBufferWidth - baseWidth * fadeLevel) / 2);
			        layoutHeight = 0;
			    } else {
			        layoutWidth = 0;
			        layoutHeight = 0;
			    }
			} else {
			    // Upscaling is off, so the layout stays at base size and gets a margin on both
			    // axes. Example: base 480x800 on a 720x1280 display gives offsets 120 and 240.
			    layoutWidth = (int) ((mScreenBufferWidth - baseWidth) / 2 );
			    layoutHeight = (int) ((mScreenBufferHeight - baseHeight) / 2);
			}
		} else {
		    // At exactly 1 the base size equals base times fadeLevel, so this branch gives the
		    // same offsets as the one below.
		    if(fadeLevel == 1) {
		        if (ratioWidth < ratioHeight) {
		            layoutWidth = 0;
		            layoutHeight = (int) ((mScreenBufferHeight - baseHeight) / 2);
		        } else if (ratioWidth > ratioHeight) {
		            layoutWidth = (int) ((mScreenBufferWidth - baseWidth) / 2);
		            layoutHeight = 0;
		        } else {
		            layoutWidth = 0;
		            layoutHeight = 0;
		        }
		    } else {
		        // Downscaled layout. Example: base 480x800 on 320x480 gives ratios 0.667 and 0.6,
		        // so fadeLevel is 0.6, the scaled width is 288 and the left offset is 16.
		        if (ratioWidth < ratioHeight) {
		            layoutWidth = 0;
		            layoutHeight = (int) ((mScreenBufferHeight - baseHeight * fadeLevel) / 2);
		        } else if (ratioWidth > ratioHeight) {
		            layoutWidth = (int) ((mScreenBufferWidth - baseWidth * fadeLevel) / 2);
		            layoutHeight = 0;
		        } else {
		            layoutWidth = 0;
		            layoutHeight = 0;
		        }
		    }
		}

		// Runs after scaleLayout, because the offsets above are computed from the scaled size.
		translateToCenter(layoutWidth, layoutHeight);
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
		layout.primaryBank.length += trans_x;
		layout.primaryBank.position += trans_y;
		layout.bankOne.length += trans_x;
		layout.bankOne.position += trans_y;
		layout.bankTwo.length += trans_x;
		layout.bankTwo.position += trans_y;
		layout.bankThree.length += trans_x;
		layout.bankThree.position += trans_y;
		layout.bankFour.length += trans_x;
		layout.bankFour.position += trans_y;
		layout.galleryBank.length += trans_x;
		layout.galleryBank.position += trans_y;
		layout.bankFive.length += trans_x;
		layout.bankFive.position += trans_y;
		layout.indexBank.length += trans_x;
		layout.indexBank.position += trans_y;
		layout.bankSix.length += trans_x;
		layout.bankSix.position += trans_y;
		layout.fallbackBank.length += trans_x;
		layout.fallbackBank.position += trans_y;
		layout.keyBank.length += trans_x;
		layout.keyBank.position += trans_y;
		layout.loopBank.length += trans_x;
		layout.loopBank.position += trans_y;
		layout.bankSeven.length += trans_x;
		layout.bankSeven.position += trans_y;
		layout.bankEight.length += trans_x;
		layout.bankEight.position += trans_y;
		layout.bankNine.length += trans_x;
		layout.bankNine.position += trans_y;
		layout.bankTen.length += trans_x;
		layout.bankTen.position += trans_y;

		layout.bankTwelve.length += trans_x;
		layout.bankTwelve.position += trans_y;
		layout.bankThirteen.length += trans_x;
		layout.bankThirteen.position += trans_y;
		layout.bankEleven.length += trans_x;
		layout.bankEleven.position += trans_y;
		// From here on both corners move, so width and height are kept.
		layout.renderer.left += trans_x;
		layout.renderer.top += trans_y;
		layout.renderer.right += trans_x;
		layout.renderer.bottom += trans_y;
		layout.cueSlotU.offsetX += trans_x;
		layout.cueSlotU.offsetY += trans_y;
		layout.cueSlotU.width += trans_x;
		layout.cueSlotU.height += trans_y;
		layout.cueSlotV.offsetX += trans_x;
		layout.cueSlotV.offsetY += trans_y;
		layout.cueSlotV.width += trans_x;
		layout.cueSlotV.height += trans_y;
		layout.cueSlotW.offsetX += trans_x;
		layout.cueSlotW.offsetY += trans_y;
		layout.cueSlotW.width += trans_x;
		layout.cueSlotW.height += trans_y;

		layout.rightSlot.offsetX += trans_x;
		layout.rightSlot.offsetY += trans_y;
		layout.rightSlot.width += trans_x;
		layout.rightSlot.height += trans_y;
		layout.cueSlotX.offsetX += trans_x;
		layout.cueSlotX.offsetY += trans_y;
		layout.cueSlotX.width += trans_x;
		layout.cueSlotX.height += trans_y;
		layout.cueSlotY.offsetX += trans_x;
		layout.cueSlotY.offsetY += trans_y;
		layout.cueSlotY.width += trans_x;
		layout.cueSlotY.height += trans_y;
		layout.cueSlotZ.offsetX += trans_x;
		layout.cueSlotZ.offsetY += trans_y;
		layout.cueSlotZ.width += trans_x;
		layout.cueSlotZ.height += trans_y;

		layout.centerSlot.offsetX += trans_x;
		layout.centerSlot.offsetY += trans_y;
		layout.centerSlot.width += trans_x;
		layout.centerSlot.height += trans_y;
		layout.topSlot.offsetX += trans_x;
		layout.topSlot.offsetY += trans_y;
		layout.topSlot.width += trans_x;
		layout.topSlot.height += trans_y;
		layout.bottomSlot.offsetX += trans_x;
		layout.bottomSlot.offsetY += trans_y;
		layout.bottomSlot.width += trans_x;
		layout.bottomSlot.height += trans_y;
		layout.leftSlot.offsetX += trans_x;
		layout.leftSlot.offsetY += trans_y;
		layout.leftSlot.width += trans_x;
		layout.leftSlot.height += trans_y;
		layout.frontSlot.offsetX += trans_x;
		layout.frontSlot.offsetY += trans_y;
		layout.frontSlot.width += trans_x;
		layout.frontSlot.height += trans_y;
		layout.backSlot.offsetX += trans_x;
		layout.backSlot.offsetY += trans_y;
		layout.backSlot.width += trans_x;
		layout.backSlot.height += trans_y;

		// Loop bounds here are fixed counts, so each array must hold at least that many entries or
		// this throws ArrayIndexOutOfBoundsException. channelV and channelW use their own length
		// instead.
		for (int counter = 0; counter < 2; counter++) {
			layout.channelK[counter].offsetX += trans_x;
			layout.channelK[counter].offsetY += trans_y;
			layout.channelK[counter].width += trans_x;
			layout.channelK[counter].height += trans_y;
			layout.channelL[counter].offsetX += trans_x;
			layout.channelL[counter].offsetY += trans_y;
			layout.channelL[counter].width += trans_x;
			layout.channelL[counter].height += trans_y;
			layout.channelM[counter].offsetX += trans_x;
			layout.channelM[counter].offsetY += trans_y;
			layout.channelM[counter].width += trans_x;
			layout.channelM[counter].height += trans_y;
			layout.channelO[counter].offsetX += trans_x;
			layout.channelO[counter].offsetY += trans_y;
			layout.channelO[counter].width += trans_x;
			layout.channelO[counter].height += trans_y;
			layout.channelN[counter].offsetX += trans_x;
			layout.channelN[counter].offsetY += trans_y;
			layout.channelN[counter].width += trans_x;
			layout.channelN[counter].height += trans_y;
			layout.channelJ[counter].offsetX += trans_x;
			layout.channelJ[counter].offsetY += trans_y;
			layout.channelJ[counter].width += trans_x;
			layout.channelJ[counter].height += trans_y;
			layout.channelS[counter].offsetX += trans_x;
			layout.channelS[counter].offsetY += trans_y;
			layout.channelS[counter].width += trans_x;
			layout.channelS[counter].height += trans_y;
			layout.channelT[counter].offsetX += trans_x;
			layout.channelT[counter].offsetY += trans_y;
			layout.channelT[counter].width += trans_x;
			layout.channelT[counter].height += trans_y;
		}
		for (int counter = 0; counter < 3; counter++) {
			layout.channelU[counter].offsetX += trans_x;
			layout.channelU[counter].offsetY += trans_y;
			layout.channelU[counter].width += trans_x;
			layout.channelU[counter].height += trans_y;
		}
		for (int counter = 0; counter < layout.channelV.length; counter++) {
			layout.channelV[counter].offsetX += trans_x;
			layout.channelV[counter].offsetY += trans_y;
			layout.channelV[counter].width += trans_x;
			layout.channelV[counter].height += trans_y;
		}
		for (int counter = 0; counter < layout.channelW.length; counter++) {
			layout.channelW[counter].offsetX += trans_x;
			layout.channelW[counter].offsetY += trans_y;
			layout.channelW[counter].width += trans_x;
			layout.channelW[counter].height += trans_y;
		}
		for (int counter = 0; counter < 2; counter++) {
			layout.channelX[counter].offsetX += trans_x;
			layout.channelX[counter].offsetY += trans_y;
			layout.channelX[counter].width += trans_x;
			layout.channelX[counter].height += trans_y;
		}

		layout.zoneSlot.offsetX += trans_x;
		layout.zoneSlot.offsetY += trans_y;
		layout.zoneSlot.width += trans_x;
		layout.zoneSlot.height += trans_y;
		layout.slotAa.offsetX += trans_x;
		layout.slotAa.offsetY += trans_y;
		layout.slotAa.width += trans_x;
		layout.slotAa.height += trans_y;
		layout.slotAb.offsetX += trans_x;
		layout.slotAb.offsetY += trans_y;
		layout.slotAb.width += trans_x;
		layout.slotAb.height += trans_y;

		// grid is walked as 2x2 and gridAm as 3x2. Both must be at least that large.
		for (int counter = 0; counter < 2; counter++) {
			for (int counter_grid = 0; counter_grid < 2; counter_grid++) {
				layout.grid[counter][counter_grid].offsetX += trans_x;
				layout.grid[counter][counter_grid].offsetY += trans_y;
				layout.grid[counter][counter_grid].width += trans_x;
				layout.grid[counter][counter_grid].height += trans_y;
			}
		}
		for (int counter = 0; counter < 3; counter++) {
			for (int counter_grid = 0; counter_grid < 2; counter_grid++) {
				layout.gridAm[counter][counter_grid].offsetX += trans_x;
				layout.gridAm[counter][counter_grid].offsetY += trans_y;
				layout.gridAm[counter][counter_grid].width += trans_x;
				layout.gridAm[counter][counter_grid].height += trans_y;
			}
		}

		for (int i = 0; i < 2; ++i) {
			layout.laneAc[i].offsetX += trans_x;
			layout.laneAc[i].offsetY += trans_y;
			layout.laneAc[i].width += trans_x;
			layout.laneAc[i].height += trans_y;
			layout.laneAd[i].offsetX += trans_x;
			layout.laneAd[i].offsetY += trans_y;
			layout.laneAd[i].width += trans_x;
			layout.laneAd[i].height += trans_y;
			layout.laneAe[i].offsetX += trans_x;
			layout.laneAe[i].offsetY += trans_y;
			layout.laneAe[i].width += trans_x;
			layout.laneAe[i].height += trans_y;
			layout.laneAf[i].offsetX += trans_x;
			layout.laneAf[i].offsetY += trans_y;
			layout.laneAf[i].width += trans_x;
			layout.laneAf[i].height += trans_y;
			layout.laneAg[i].offsetX += trans_x;
			layout.laneAg[i].offsetY += trans_y;
			layout.laneAg[i].width += trans_x;
			layout.laneAg[i].height += trans_y;
			layout.laneAh[i].offsetX += trans_x;
			layout.laneAh[i].offsetY += trans_y;
			layout.laneAh[i].width += trans_x;
			layout.laneAh[i].height += trans_y;
			layout.laneAi[i].offsetX += trans_x;
			layout.laneAi[i].offsetY += trans_y;
			layout.laneAi[i].width += trans_x;
			layout.laneAi[i].height += trans_y;
			layout.laneAj[i].offsetX += trans_x;
			layout.laneAj[i].offsetY += trans_y;
			layout.laneAj[i].width += trans_x;
			layout.laneAj[i].height += trans_y;
			layout.laneAk[i].offsetX += trans_x;
			layout.laneAk[i].offsetY += trans_y;
			layout.laneAk[i].width += trans_x;
			layout.laneAk[i].height += trans_y;
			layout.laneAl[i].offsetX += trans_x;
			layout.laneAl[i].offsetY += trans_y;
			layout.laneAl[i].width += trans_x;
			layout.laneAl[i].height += trans_y;
		}

		layout.slotAn.offsetX += trans_x;
		layout.slotAn.offsetY += trans_y;
		layout.slotAn.width += trans_x;
		layout.slotAn.height += trans_y;
		layout.slotAp.offsetX += trans_x;
		layout.slotAp.offsetY += trans_y;
		layout.slotAp.width += trans_x;
		layout.slotAp.height += trans_y;
		layout.slotAo.offsetX += trans_x;
		layout.slotAo.offsetY += trans_y;
		layout.slotAo.width += trans_x;
		layout.slotAo.height += trans_y;

		for (int i = 0; i < 2; ++i) {
			layout.laneAq[i].offsetX += trans_x;
			layout.laneAq[i].offsetY += trans_y;
			layout.laneAq[i].width += trans_x;
			layout.laneAq[i].height += trans_y;
			layout.laneAr[i].offsetX += trans_x;
			layout.laneAr[i].offsetY += trans_y;
			layout.laneAr[i].width += trans_x;
			layout.laneAr[i].height += trans_y;
			layout.laneAs[i].offsetX += trans_x;
			layout.laneAs[i].offsetY += trans_y;
			layout.laneAs[i].width += trans_x;
			layout.laneAs[i].height += trans_y;
			layout.laneAt[i].offsetX += trans_x;
			layout.laneAt[i].offsetY += trans_y;
			layout.laneAt[i].width += trans_x;
			layout.laneAt[i].height += trans_y;
			layout.laneAz[i].offsetX += trans_x;
			layout.laneAz[i].offsetY += trans_y;
			layout.laneAz[i].width += trans_x;
			layout.laneAz[i].height += trans_y;
			layout.laneAA[i].offsetX += trans_x;
			layout.laneAA[i].offsetY += trans_y;
			layout.laneAA[i].width += trans_x;
			layout.laneAA[i].height += trans_y;
			layout.laneAv[i].offsetX += trans_x;
			layout.laneAv[i].offsetY += trans_y;
			layout.laneAv[i].width += trans_x;
			layout.laneAv[i].height += trans_y;
			layout.laneAw[i].offsetX += trans_x;
			layout.laneAw[i].offsetY += trans_y;
			layout.laneAw[i].width += trans_x;
			layout.laneAw[i].height += trans_y;
		}
		layout.altSlotB.offsetX += trans_x;
		layout.altSlotB.offsetY += trans_y;
		layout.altSlotB.width += trans_x;
		layout.altSlotB.height += trans_y;
		layout.slotAx.offsetX += trans_x;
		layout.slotAx.offsetY += trans_y;
		layout.slotAx.width += trans_x;
		layout.slotAx.height += trans_y;
		layout.slotAy.offsetX += trans_x;
		layout.slotAy.offsetY += trans_y;
		layout.slotAy.width += trans_x;
		layout.slotAy.height += trans_y;

		for (int i = 0; i < 2; ++i) {
			layout.laneAu[i].offsetX += trans_x;
			layout.laneAu[i].offsetY += trans_y;
			layout.laneAu[i].width += trans_x;
			layout.laneAu[i].height += trans_y;
		}
		for (int i = 0; i < 2; ++i) {
			layout.channelR[i].offsetX += trans_x;
			layout.channelR[i].offsetY += trans_y;
			layout.channelR[i].width += trans_x;
			layout.channelR[i].height += trans_y;
			layout.channelH[i].offsetX += trans_x;
			layout.channelH[i].offsetY += trans_y;
			layout.channelH[i].width += trans_x;
			layout.channelH[i].height += trans_y;
			layout.channelP[i].offsetX += trans_x;
			layout.channelP[i].offsetY += trans_y;
			layout.channelP[i].width += trans_x;
			layout.channelP[i].height += trans_y;
		}
		for (int i = 0; i < 3; ++i) {
			layout.channelQ[i].offsetX += trans_x;
			layout.channelQ[i].offsetY += trans_y;
			layout.channelQ[i].width += trans_x;
			layout.channelQ[i].height += trans_y;
			layout.channelI[i].offsetX += trans_x;
			layout.channelI[i].offsetY += trans_y;
			layout.channelI[i].width += trans_x;
			layout.channelI[i].height += trans_y;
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
                                    PlayerSlots.bankOne.name= s_data.substring(16, 19) + "." + s_data.substring(19, 22);
                                }
                                else if ( channelMode == 1 )
                                {
                                    // Leading zero of the frequency is dropped
                                    if ( s_data.charAt(16) == '0' ) PlayerSlots.bankOne.name= s_data.substring(17, 19) + ".";
                                    else PlayerSlots.bankOne.name= s_data.substring(16, 19) + ".";

                                    if ( freq_resolution == 100 )
                                    {
                                        PlayerSlots.bankOne.name+= s_data.substring( 19, 20 );
                                    }
                                    else if ( freq_resolution == 50 )
                                    {
                                        PlayerSlots.bankOne.name+= s_data.substring( 19, 21 );
                                    }
                                }
                                else
                                {
                                    if ( s_data.charAt(18) == '0' ) PlayerSlots.bankOne.name= s_data.substring(19, 22);
                                    else PlayerSlots.bankOne.name= s_data.substring(18, 22);
                                }
                                PlayerSlots.bankThree.name= s_data.substring(22, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 7:
                        case 8:
                            if ( a_data[4] == 8 && s_data.length() == 13 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio preset up or down success");
                                if ( a_data[5] == 0 ) PlayerSlots.bankFive.name= "";
                                else
                                {
                                    if ( a_data[6] > 0 && a_data[6] < 10 ) PlayerSlots.bankFive.name= "0" + a_data[6];
                                    else if ( a_data[6] >= 10 ) PlayerSlots.bankFive.name= "" + a_data[6];
                                    tuner_preset_index= a_data[6];
                                }
                                if ( channelMode == 3 )
                                {
                                    PlayerSlots.bankEleven.name= s_data.substring(7, s_data.length());
                                }
                                else if ( channelMode == 1 )
                                {
                                    if ( s_data.charAt(7) == '0' ) PlayerSlots.bankOne.name= s_data.substring(8, 10) + ".";
                                    else PlayerSlots.bankOne.name= s_data.substring(7, 10) + ".";

                                    if ( freq_resolution == 100 ) PlayerSlots.bankOne.name+= s_data.substring( 10, 11 );
                                    else if ( freq_resolution == 50 ) PlayerSlots.bankOne.name+= s_data.substring( 10, 12 );
                                }
                                else
                                {
                                    if ( s_data.charAt(9) == '0' ) PlayerSlots.bankOne.name= s_data.substring(10, 13);
                                    else PlayerSlots.bankOne.name= s_data.substring(9, 13);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 23:
                            if ( s_data.length() >= 22 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio id3tag success");
                                if ( !recording ) PlayerSlots.bankOne.name= s_data.substring(6, s_data.length());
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
                                PlayerSlots.bankThree.name= s_data.substring(6, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 39:
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "smart dj success");
                                if ( a_data[5] == 0 )
                                {
                                    PlayerSlots.bankFour.name= "OFF";
                                    levelType= 0;
                                }
                                else
                                {
                                    levelType= a_data[6];
                                    PlayerSlots.bankFour.name= s_data.substring(7, s_data.length());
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
                                if ( s_data.charAt(5) == '\0' ) PlayerSlots.bankFive.name= "";
                                else
                                {
                                    if ( a_data[6] > 0 && a_data[6] < 10 ) PlayerSlots.bankFive.name= "0" + a_data[6];
                                    else if ( a_data[6] >= 10 ) PlayerSlots.bankFive.name= "" + a_data[6];
                                    tuner_preset_index= a_data[6];
                                }
                                if ( channelMode == 3 )
                                {
                                    PlayerSlots.bankOne.name= s_data.substring(7, 10) + "." + s_data.substring(10, 13);
                                }
                                else if ( channelMode == 1 )
                                {
                                    if ( s_data.charAt(7) == '0' ) PlayerSlots.bankOne.name= s_data.substring(8, 10) + ".";
                                    else PlayerSlots.bankOne.name= s_data.substring(7, 10) + ".";

                                    if ( freq_resolution == 100 ) PlayerSlots.bankOne.name+= s_data.substring( 10, 11 );
                                    else if ( freq_resolution == 50 ) PlayerSlots.bankOne.name+= s_data.substring( 10, 12 );
                                }
                                else
                                {
                                    if ( s_data.charAt(9) == '0' ) PlayerSlots.bankOne.name= s_data.substring(10, 13);
                                    else PlayerSlots.bankOne.name= s_data.substring(9, 13);
                                }
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 50:
                            if ( a_data[4] >= 2 )
                            {
                                // Preset channel list entries
                                if ( a_data[5] == 1 && isDragging )
                                {
                                    if ( a_data[6] == 0 ) channel_item_ready= true;
                                    if ( channel_item_ready )
                                    {
                                        trackNumbers.add( "" + ( a_data[6] & 0xFF ) );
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
                                        startTimer(8);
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
                                PlayerSlots.bankSeven.name= s_data.substring(5, 13);
                                PlayerSlots.bankEleven.name= s_data.substring(13, 29);
                                PlayerSlots.bankEight.name= String.valueOf( s_data.charAt(29) ) + s_data.charAt(30)
                                        + s_data.charAt(31) + "." + s_data.substring(32, 35);
                                PlayerSlots.bankThirteen.name= s_data.substring(35, 51);
                                dab_status= s_data.charAt(51);
                                PlayerSlots.bankTwelve.name= s_data.substring(52, s_data.length());
                                // Restart label scrolling
                                scrollOffset= 0;
                                scrollFinished= false;
                                scrollStep= false;
                                stopTimer(9);
                                stopTimer(10);
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 61:
                            if ( a_data[4] >= 1 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio channle name success");
                                previous_channel_name= PlayerSlots.bankEleven.name;
                                PlayerSlots.bankEleven.name= s_data.substring(5, s_data.length());
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case 80:
                            if ( s_data.length() >= 27 )
                            {
                                if ( debugEnabled ) Log.i(logTag, "radio fm rds success");
                                PlayerSlots.bankSeven.name= s_data.substring(5, 12);
                                PlayerSlots.bankNine.name= s_data.substring(27, s_data.length());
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
                                        isDirty= false;
                                        toggleIndex= 3;
                                        break;
                                    case '\u0001':
                                        isDirty= true;
                                        toggleIndex= 1;
                                        break;
                                    case '\u0004':
                                        isDirty= true;
                                        toggleIndex= 0;
                                        break;
                                    default:
                                        break;
                                }

                                // Shuffle state
                                switch ( s_data.charAt(14) )
                                {
                                    case '\u0001':
                                        toggleIndex= 2;
                                        break;
                                    case '\u0002':
                                        toggleIndex= 5;
                                        break;
                                    default:
                                        break;
                                }

                                if ( a_data[2] == 16 )
                                {
                                    disk_type= s_data.charAt(15);
                                    if ( debugEnabled ) Log.i(logTag, "disk type: " + disk_type);
                                }
                                PlayerSlots.bankThree.name= s_data.substring(22, s_data.length());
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
                                                startTimer(7);
                                            }
                                        }
                                    }
                                    else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                                    break;
                                case 8:
                                {
                                    pendingMode= ( ( ( a_data[6] & 0xFF ) << 8 ) | ( a_data[7] & 0xFF ) ) - 1;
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
                                    if ( s_data.charAt(4) == '\u0001' ) PlayerSlots.bankTwo.name= "00:00";
                                    else if ( s_data.charAt(4) == '\u0006' ) PlayerSlots.bankTwo.name= s_data.substring(5, 11);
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
                                        PlayerSlots.bankTen.name= s_data.substring(6, s_data.length());
                                        break;
                                    case 1:
                                        PlayerSlots.bankTen.name= decodeUnicodeFrom( a_data, 6 );
                                        break;
                                    default:
                                        break;
                                }
                                // Restart label scrolling
                                scrollOffset= 0;
                                scrollFinished= false;
                                scrollStep= false;
                                stopTimer(9);
                                stopTimer(10);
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
                                PlayerSlots.bankThree.name= s_data.substring(6, s_data.length());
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
                                        toggleIndex= 3;
                                        break;
                                    case '\u0001':
                                        toggleIndex= 1;
                                        break;
                                    case '\u0002':
                                        toggleIndex= 4;
                                        break;
                                    case '\u0004':
                                        toggleIndex= 0;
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
                                        toggleIndex= 3;
                                        break;
                                    case '\u0001':
                                        toggleIndex= 2;
                                        break;
                                    case '\u0002':
                                        toggleIndex= 5;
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
                                    PlayerSlots.bankFour.name= "OFF";
                                    levelType= 0;
                                }
                                else
                                {
                                    levelType= a_data[6];
                                    PlayerSlots.bankFour.name= s_data.substring(7, s_data.length());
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

                                PlayerSlots.bankThree.name= s_data.substring(22, s_data.length());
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
                                            if ( clockTimer == null ) startTimer(11);
                                            break;
                                        case 1:
                                        {
                                            mediaPlayer.start();
                                            mobilePlayState= 2;
                                            Message msg1= uiHandler.obtainMessage( 32 );
                                            uiHandler.sendMessage( msg1 );
                                            if ( clockTimer == null ) startTimer(11);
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
                            startTimer(2);
                            break;
                        case '\u0010':
                            stopTimer(2);
                            break;
                        case '\u0011':
                            startTimer(1);
                            break;
                        case '\u0012':
                            stopTimer(1);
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
                                PlayerSlots.bankThree.name= s_data.substring(6, s_data.length());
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
                                        toggleIndex= 3;
                                        modeInit( 96, previous_mode );
                                        sendAudioBuffer( new byte[] { getPlayModeCode(), 49, 0, 0 } );
                                        break;
                                    }
                                    case -126:
                                    {
                                        busy= false;
                                        int previous_mode= channelMode;
                                        channelMode= 2;
                                        toggleIndex= 3;
                                        modeInit( 96, previous_mode );
                                        sendAudioBuffer( new byte[] { getPlayModeCode(), 49, 0, 0 } );
                                        break;
                                    }
                                    case -125:
                                    {
                                        busy= false;
                                        int previous_mode= channelMode;
                                        channelMode= 3;
                                        toggleIndex= 3;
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
                                        toggleIndex= 3;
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
                                        toggleIndex= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 81:
                                    {
                                        busy= true;
                                        int previous_activity= activeButton;
                                        activeButton= 6;
                                        toggleIndex= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 96:
                                    {
                                        busy= true;
                                        int previous_activity= activeButton;
                                        activeButton= 4;
                                        toggleIndex= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    case 112:
                                    {
                                        busy= false;
                                        int previous_activity= activeButton;
                                        activeButton= 7;
                                        toggleIndex= 3;
                                        modeInit( 97, previous_activity );
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                onStorageUnload();
                                Message msg1= uiHandler.obtainMessage( 40 );
                                uiHandler.sendMessage( msg1 );
                                if ( !mIsMenuOpen )
                                {
                                    if ( countdown != null ) countdown.cancel();
                                    if ( device_model.equalsIgnoreCase( countdown_model_1 ) || device_model.equalsIgnoreCase( countdown_model_2 ) ) countdown.start();
                                    stopTimer(12);
                                }
                                else
                                {
                                    if ( debugEnabled ) Log.i(logTag, "App does not Request Current_Feature_State etc.., current_mode_recieved:" + mIsMenuOpen);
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
                                if ( mSleepTimer != null )
                                {
                                    mSleepTimer.cancel();
                                    mSleepTimer= null;
                                    if ( debugEnabled ) Log.i( logTag, "cancel supported_mode_timer task" );
                                }

                                for ( loopI= 0; loopI < buttonPressed.length; loopI++ ) buttonPressed[loopI]= false;
                                for ( loopI= 0; loopI < lampStates.length; loopI++ ) lampStates[loopI]= false;

                                // Payload lists the supported source codes
                                for ( loopI= 0; loopI < s_data.charAt(4) && loopI + 5 < a_length; loopI++ )
                                {
                                    switch ( a_data[loopI + 5] )
                                    {
                                        case -128:
                                            lampStates[0]= true;
                                            ipodSourceCount++;
                                            ipodTabEnabled= true;
                                            break;
                                        case -127:
                                            lampStates[1]= true;
                                            ipodSourceCount++;
                                            ipodTabEnabled= true;
                                            break;
                                        case -126:
                                            lampStates[2]= true;
                                            ipodSourceCount++;
                                            ipodTabEnabled= true;
                                            break;
                                        case -125:
                                            lampStates[3]= true;
                                            ipodSourceCount++;
                                            ipodTabEnabled= true;
                                            break;
                                        case -112:
                                            buttonPressed[9]= true;
                                            break;
                                        case -80:
                                            buttonPressed[10]= true;
                                            break;
                                        case 16:
                                            buttonPressed[0]= true;
                                            break;
                                        case 32:
                                            buttonPressed[3]= true;
                                            break;
                                        case 48:
                                            buttonPressed[8]= true;
                                            break;
                                        case 64:
                                            buttonPressed[1]= true;
                                            break;
                                        case 65:
                                            buttonPressed[2]= true;
                                            break;
                                        case 80:
                                            buttonPressed[5]= true;
                                            break;
                                        case 81:
                                            buttonPressed[6]= true;
                                            break;
                                        case 96:
                                            buttonPressed[4]= true;
                                            break;
                                        case 112:
                                            buttonPressed[7]= true;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if ( lampStates[1] || lampStates[2] )
                                {
                                    byte tuner_code;
                                    if ( lampStates[1] ) tuner_code= -127;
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

                                if ( a_data[6] == 1 ) featureFlagE= true;
                                else featureFlagE= false;

                                if ( featureFlagA || alarmSetSent || featureFlagE ) settingsTabEnabled= true;
                                else settingsTabEnabled= false;

                                if ( a_data[7] == 1 ) featureFlagF= true;
                                else featureFlagF= false;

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
                                        PlayerSlots.bankSix.name= "00:00";
                                        recording= true;
                                        uiHandler.sendMessage( msg1 );
                                        uiHandler.sendMessage( msg3 );
                                        break;
                                    }
                                    case 1:
                                        PlayerSlots.bankSix.name= s_data.substring(8, s_data.length());
                                        if ( !recording )
                                        {
                                            recording= true;
                                            uiHandler.sendMessage( msg1 );
                                            uiHandler.sendMessage( msg3 );
                                        }
                                        if ( debugEnabled ) Log.i(logTag, "Recording Loc: x = " + PlayerSlots.bankSix.length + "" + PlayerSlots.bankSix.position);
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
                                    displayName= "" + ( ( ( a_data[10] & 0xff ) << 8 ) + ( a_data[11] & 0xff ) )
                                            + "/" + ( ( ( a_data[12] & 0xff ) << 8 ) + ( a_data[13] & 0xff ) ) + " " + multipleSongs[(int) zeroValues[1]];
                                }
                                else
                                {
                                    displayName= "" + ( ( ( a_data[10] & 0xff ) << 8 ) + ( a_data[11] & 0xff ) )
                                            + "/" + ( ( ( a_data[12] & 0xff ) << 8 ) + ( a_data[13] & 0xff ) ) + " " + song[(int) zeroValues[1]];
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
                                    mAlarmPlayLength= a_data[9];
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
                                    mAlarmRecLength= a_data[9];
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
                                            functionListA= new byte[a_data[4] - 1];
                                            for ( loopI= 0; loopI < functionListA.length; loopI++ ) functionListA[loopI]= a_data[loopI + 6];
                                            break;
                                        case 1:
                                            functionListB= new byte[a_data[4] - 1];
                                            for ( loopI= 0; loopI < functionListB.length; loopI++ ) functionListB[loopI]= a_data[loopI + 6];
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
                                    angleText= Integer.toString( a_data[6] & 0xff );
                                    isFlipped= true;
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
                                            stopTimer(11);
                                            Message msg1= uiHandler.obtainMessage( 31 );
                                            uiHandler.sendMessage( msg1 );
                                        }
                                    }
                                }
                                else isFlipped= false;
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

                                PlayerSlots.bankThree.name= s_data.substring(22, s_data.length());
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
                                        PlayerSlots.bankTen.name= s_data.substring(6, s_data.length());
                                        break;
                                    case 1:
                                        PlayerSlots.bankTen.name= decodeUnicodeFrom( a_data, 6 );
                                        break;
                                    default:
                                        break;
                                }
                                // Restart label scrolling
                                scrollOffset= 0;
                                scrollFinished= false;
                                scrollStep= false;
                                stopTimer(9);
                                stopTimer(10);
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
                                PlayerSlots.bankThree.name= s_data.substring( 6, s_data.length() );
                            }
                            else logPacketLengthError( a_data[2], a_data[3], a_data[4] );
                            break;
                        case '\'':
                            if ( s_data.length() >= 6 )
                            {
                                if ( debugEnabled ) Log.i( logTag, "smart dj success" );
                                if ( a_data[5] == 0 )
                                {
                                    PlayerSlots.bankFour.name= "OFF";
                                    levelType= 0;
                                }
                                else
                                {
                                    levelType= a_data[6];
                                    PlayerSlots.bankFour.name= s_data.substring(7, s_data.length());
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
	 * width and height act as the right and bottom edges. With offsetX 10, width 50 and x 100, the
	 * bitmap fills 110 to 150. A null paint means a new filtered paint on each call.
	 */
	public void drawSpriteAt(BitmapInfo bitmap, int x, int y, Paint paint)
	{
		if (paint == null)
		{
			Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.offsetX + x, bitmap.offsetY + y, bitmap.width + x, bitmap.height + y), defaultPaint);
		}
		else
		{
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.offsetX + x, bitmap.offsetY + y, bitmap.width + x, bitmap.height + y), paint);
		}
	}

	public void drawSprite(BitmapInfo bitmap, Paint paint)
	{
		if (paint == null)
		{
			Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.offsetX,bitmap.offsetY,bitmap.width, bitmap.height),defaultPaint);
		}
		else
		{
			canvas.drawBitmap(bitmap.bitmap, new Rect(0,0,bitmap.bitmap.getWidth(),bitmap.bitmap.getHeight()),
					new Rect(bitmap.offsetX,bitmap.offsetY,bitmap.width, bitmap.height), paint);
		}
	}

	public void playSong(String songpath)
	{
		inPlaySound = true;
		FileInputStream fileInputStream;

		if(debugEnabled) Log.w(logTag, "In PlaySound(), songpath: "+songpath);

		if ( songpath != null)
		{
			alarmArmed = false;
			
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
						startTimer(11);
					}
					else
					{
						stopTimer(11);
						startTimer(11);
					}

					if(debugEnabled)
						Log.i(logTag, "position : "+MediaLibrary.queuePosition);
					
					if (MediaLibrary.playlistSongPaths.size()==MediaLibrary.missingSongCount)
					{
						Toast.makeText(mContext, "노래가 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
						mediaPlayer.stop();
						stopTimer(11);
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
						startTimer(11);
					}
					else
					{
						stopTimer(11);
						startTimer(11);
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

			stopTimer(9);
			stopTimer(10);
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
	 * in layout must already exist at the sizes indexed here, for example three channelU entries
	 * and a 3x2 gridAm. Slots guarded by a null check are decoded once and then kept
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
			layout.cueSlotU.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_background, options);
			// Background, info panel, titles, slotAx and the media, tuner, mobile, alarm and
			// setting buttons exist in both variants. That is why they are reassigned
			// unconditionally: a null check would keep the other orientation's image after a
			// rotation.
			layout.cueSlotV.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_back_info, options);

			// cueSlotW is loaded only in this branch. If the else branch runs first, it stays
			// null. Once loaded here, it is kept when the orientation later changes.
			if(layout.cueSlotW.bitmap==null) {
				layout.cueSlotW.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_back_bottom, options);
			}

			// recording
			if(layout.rightSlot.bitmap==null) {
				layout.rightSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_recording, options);
			}

			// sound off, on
			if(layout.cueSlotX.bitmap==null) {
				layout.cueSlotX.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_sound_off, options);
			}
			if(layout.cueSlotY.bitmap==null) {
				layout.cueSlotY.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_sound_on, options);
			}

			// titles
			layout.cueSlotZ.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_audio, options);
			// Title strips are reassigned on every call so they always match the current
			// orientation.
			layout.centerSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_tuner, options);
			layout.topSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_mobile, options);
			layout.bottomSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_alarm, options);
			layout.leftSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_setting, options);

			// play
			if(layout.frontSlot.bitmap==null) {
				layout.frontSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_play, options);
			}

			// pause
			if(layout.backSlot.bitmap==null) {
				layout.backSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_title_icon_pause, options);
			}

			// For two-state buttons, index 0 holds the normal image and index 1 the pressed or
			// "on" image. The same convention holds for the other two-element button arrays below.
			if(layout.channelK[0].bitmap==null) {
				layout.channelK[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play, options);
			}
			if(layout.channelK[1].bitmap==null) {
				layout.channelK[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_on, options);
			}

			if(layout.channelL[0].bitmap==null) {
				layout.channelL[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_ipod, options);
			}
			if(layout.channelL[1].bitmap==null) {
				layout.channelL[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_ipod_on, options);
			}

			if(layout.channelM[0].bitmap==null) {
				layout.channelM[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pause, options);
			}
			if(layout.channelM[1].bitmap==null) {
				layout.channelM[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pause_on, options);
			}

			if(layout.channelO[0].bitmap==null) {
				layout.channelO[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next, options);
			}
			if(layout.channelO[1].bitmap==null) {
				layout.channelO[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next_on, options);
			}

			if(layout.channelN[0].bitmap==null) {
				layout.channelN[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre, options);
			}
			if(layout.channelN[1].bitmap==null) {
				layout.channelN[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre_on, options);
			}

			if(layout.channelJ[0].bitmap==null) {
				layout.channelJ[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_list, options);
			}
			if(layout.channelJ[1].bitmap==null) {
				layout.channelJ[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_list_on, options);
			}

			if(layout.channelS[0].bitmap==null) {
				layout.channelS[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumeup, options);
			}
			if(layout.channelS[1].bitmap==null) {
				layout.channelS[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumeup_on, options);
			}

			if(layout.channelT[0].bitmap==null) {
				layout.channelT[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumedown, options);
			}
			if(layout.channelT[1].bitmap==null) {
				layout.channelT[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumedown_on, options);
			}

			// The order here differs from channelQ and channelI. Index 0 is the dim image,
			// 1 is normal and 2 is "on", whereas those arrays put dim at index 2. Code choosing an
			// index must follow the array it reads.
			if(layout.channelU[0].bitmap==null) {
				layout.channelU[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec_dim, options);
			}
			if(layout.channelU[1].bitmap==null) {
				layout.channelU[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec, options);
			}
			if(layout.channelU[2].bitmap==null) {
				layout.channelU[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec_on, options);
			}

			// First index picks the mode (0 off, 1 house, 2 electro). Second index picks the state
			// (0 normal, 1 on).
			if(layout.gridAm[0][0].bitmap==null) {
				layout.gridAm[0][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_off, options);
			}
			if(layout.gridAm[0][1].bitmap==null) {
				layout.gridAm[0][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_off_on, options);
			}
			if(layout.gridAm[1][0].bitmap==null) {
				layout.gridAm[1][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_house, options);
			}
			if(layout.gridAm[1][1].bitmap==null) {
				layout.gridAm[1][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_house_on, options);
			}
			if(layout.gridAm[2][0].bitmap==null) {
				layout.gridAm[2][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_electro, options);
			}
			if(layout.gridAm[2][1].bitmap==null) {
				layout.gridAm[2][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_electro_on, options);
			}

			// repeat and shuffle drawables are numbered and looked up by name
			for(loopI=0; loopI < layout.channelV.length; loopI++) {

				// The drawable name is the prefix plus the loop index. For example, an array of
				// length 4 needs btn_repeat_and_shuffle0 through btn_repeat_and_shuffle3. The
				// array length, not the set of drawables present, decides how many names are
				// looked up. getIdentifier returns 0 when no drawable of that name exists in the
				// given package. The package string has to be the one that owns these resources.
				int resourceId = res.getIdentifier("btn_repeat_and_shuffle" + loopI, "drawable", "com.renvetro.audio.jacbr1");
				
				// The name lookup runs on every pass, even when this slot already holds a bitmap.
				// Only the decode is skipped.
				if(layout.channelV[loopI].bitmap==null) {
					layout.channelV[loopI].bitmap = BitmapFactory.decodeResource(res, resourceId, options);
				}
			}
			// Same scheme with the "_on" prefix. Index 0 maps to btn_repeat_and_shuffle_on0, so
			// the numbers follow "_on" directly.
			for(loopI=0; loopI < layout.channelW.length; loopI++) {

				int resourceId = res.getIdentifier("btn_repeat_and_shuffle_on" + loopI, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.channelW[loopI].bitmap==null) {
					layout.channelW[loopI].bitmap = BitmapFactory.decodeResource(res, resourceId, options);
				}
			}

			if(layout.channelX[0].bitmap==null) {
				layout.channelX[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_soundeffect, options);
			}
			if(layout.channelX[1].bitmap==null) {
				layout.channelX[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_soundeffect_on, options);
			}

			if(layout.zoneSlot.bitmap==null) {
				// zoneSlot and slotAy each decode mcslogic_logo on their own, so they hold two
				// separate Bitmap objects of the same image.
				layout.zoneSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.mcslogic_logo, options);
			}

			if(layout.slotAa.bitmap==null) {
				layout.slotAa.bitmap = BitmapFactory.decodeResource(res,R.drawable.btn_empty_lefttop, options);
			}
			if(layout.slotAb.bitmap==null) {
				layout.slotAb.bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_empty_righttop, options);
			}

			// First index picks the tuner mode (0 mono, 1 auto). Second index picks the state (0
			// normal, 1 on).
			if(layout.grid[0][0].bitmap==null) {
				layout.grid[0][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_mono, options);
			}
			if(layout.grid[0][1].bitmap==null) {
				layout.grid[0][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_mono_on, options);
			}
			if(layout.grid[1][0].bitmap==null) {
				layout.grid[1][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_auto, options);
			}
			if(layout.grid[1][1].bitmap==null) {
				layout.grid[1][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_auto_on, options);
			}

			if(layout.laneAc[0].bitmap==null) {
				layout.laneAc[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_cd_nor, options);
			}
			if(layout.laneAc[1].bitmap==null) {
				layout.laneAc[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_cd_pre, options);
			}

			if(layout.laneAd[0].bitmap==null) {
				layout.laneAd[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_aux_nor, options);
			}
			if(layout.laneAd[1].bitmap==null) {
				layout.laneAd[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_aux_pre, options);
			}

			if(layout.laneAe[0].bitmap==null) {
				layout.laneAe[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_portable_nor, options);
			}
			if(layout.laneAe[1].bitmap==null) {
				layout.laneAe[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_portable_pre, options);
			}

			if(layout.laneAf[0].bitmap==null) {
				layout.laneAf[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_tape_nor, options);
			}
			if(layout.laneAf[1].bitmap==null) {
				layout.laneAf[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_tape_pre, options);
			}

			if(layout.laneAg[0].bitmap==null) {
				layout.laneAg[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_usb_nor, options);
			}
			if(layout.laneAg[1].bitmap==null) {
				layout.laneAg[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_usb_pre, options);
			}

			if(layout.laneAh[0].bitmap==null) {
				layout.laneAh[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_sd_nor, options);
			}
			if(layout.laneAh[1].bitmap==null) {
				layout.laneAh[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_sd_pre, options);
			}

			if(layout.laneAi[0].bitmap==null) {
				layout.laneAi[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_ipod_nor, options);
			}
			if(layout.laneAi[1].bitmap==null) {
				layout.laneAi[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_ipod_pre, options);
			}

			if(layout.laneAj[0].bitmap==null) {
				layout.laneAj[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_airplay_nor, options);
			}
			if(layout.laneAj[1].bitmap==null) {
				layout.laneAj[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_airplay_pre, options);
			}

			if(layout.laneAk[0].bitmap==null) {
				layout.laneAk[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_dmr_nor, options);
			}
			if(layout.laneAk[1].bitmap==null) {
				layout.laneAk[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_dmr_pre, options);
			}

			if(layout.laneAl[0].bitmap==null) {
				layout.laneAl[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_noconnect_nor, options);
			}
			if(layout.laneAl[1].bitmap==null) {
				layout.laneAl[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_noconnect_pre, options);
			}

			if(layout.laneAq[0].bitmap==null) {
				layout.laneAq[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_fm, options);
			}
			if(layout.laneAq[1].bitmap==null) {
				layout.laneAq[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_fm_on, options);
			}

			if(layout.laneAr[0].bitmap==null) {
				layout.laneAr[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_am, options);
			}
			if(layout.laneAr[1].bitmap==null) {
				layout.laneAr[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_am_on, options);
			}

			if(layout.laneAs[0].bitmap==null) {
				// laneAs reuse the btn_play drawables but get their own decoded bitmaps,
				// separate from channelK. Clearing one array does not affect the other. The
				// same holds for laneAv and laneAw against channelN and
				// channelO.
				layout.laneAs[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play, options);
			}
			if(layout.laneAs[1].bitmap==null) {
				layout.laneAs[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_on, options);
			}

			if(layout.laneAt[0].bitmap==null) {
				layout.laneAt[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_dab, options);
			}
			if(layout.laneAt[1].bitmap==null) {
				layout.laneAt[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_dab_on, options);
			}

			if(layout.slotAn.bitmap==null) {
				layout.slotAn.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_title_tuner_bar, options);
			}

			if(layout.slotAp.bitmap==null) {
				layout.slotAp.bitmap = BitmapFactory.decodeResource(res, R.drawable.frequency_symbol, options);
			}

			if(layout.slotAo.bitmap==null) {
				layout.slotAo.bitmap = BitmapFactory.decodeResource(res, R.drawable.tuner_pin, options);
			}

			if(layout.laneAz[0].bitmap==null) {
				layout.laneAz[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_next, options);
			}
			if(layout.laneAz[1].bitmap==null) {
				layout.laneAz[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_next_on, options);
			}

			if(layout.laneAA[0].bitmap==null) {
				layout.laneAA[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_prev, options);
			}
			if(layout.laneAA[1].bitmap==null) {
				layout.laneAA[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_prev_on, options);
			}

			if(layout.altSlotB.bitmap==null) {
				layout.altSlotB.bitmap = BitmapFactory.decodeResource(res, R.drawable.text_presetch, options);
			}

			// Reassigned on every call because a separate "_ls" image is used in the other
			// orientation.
			layout.slotAx.bitmap = BitmapFactory.decodeResource(res, R.drawable.dab_noservice, options);

			// slotAy is only filled in this branch. If the else branch runs first, it stays null
			// until a call with orientation 1.
			if(layout.slotAy.bitmap==null) {
				layout.slotAy.bitmap = BitmapFactory.decodeResource(res, R.drawable.mcslogic_logo, options);
			}

			if(layout.laneAu[0].bitmap==null) {
				layout.laneAu[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_scan, options);
			}
			if(layout.laneAu[1].bitmap==null) {
				layout.laneAu[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_scan_on, options);
			}

			if(layout.laneAv[0].bitmap==null) {
				layout.laneAv[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre, options);
			}
			if(layout.laneAv[1].bitmap==null) {
				layout.laneAv[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre_on, options);
			}

			if(layout.laneAw[0].bitmap==null) {
				layout.laneAw[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next, options);
			}
			if(layout.laneAw[1].bitmap==null) {
				layout.laneAw[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next_on, options);
			}

			// Media, tuner, mobile, alarm and setting buttons are replaced on every call with this
			// orientation's images. Any earlier bitmap in these slots is simply overwritten.
			layout.channelR[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_media, options);
			layout.channelR[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_media_on, options);

			// Three states: index 0 normal, 1 on, 2 dim.
			layout.channelQ[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner, options);
			layout.channelQ[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_on, options);
			layout.channelQ[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_dim, options);

			layout.channelH[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mobile, options);
			layout.channelH[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mobile_on, options);

			// Same three-state order as channelQ: index 0 normal, 1 on, 2 dim.
			layout.channelI[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm, options);
			layout.channelI[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_on, options);
			layout.channelI[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_dim, options);

			layout.channelP[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_setting, options);
			layout.channelP[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_setting_on, options);
		} else {

			// background
			layout.cueSlotU.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_background_ls, options);
			// Reloaded on every call so the "_ls" background replaces any portrait one left from
			// an earlier call.
			layout.cueSlotV.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_back_info_ls, options);

			// recording
			if(layout.rightSlot.bitmap==null) {
				// The null-guarded slots from here on use the same drawables as the other branch.
				// A bitmap decoded under either orientation is kept as is.
				layout.rightSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_recording, options);
			}

			// sound off, on
			if(layout.cueSlotX.bitmap==null) {
				layout.cueSlotX.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_sound_off, options);
			}
			if(layout.cueSlotY.bitmap==null) {
				layout.cueSlotY.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_sound_on, options);
			}

			// titles
			layout.cueSlotZ.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_audio_ls, options);
			// Title strips switch to their "_ls" variants and are replaced on every call.
			layout.centerSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_tuner_ls, options);
			layout.topSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_mobile_ls, options);
			layout.bottomSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_alarm_ls, options);
			layout.leftSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_setting_ls, options);

			// play
			if(layout.frontSlot.bitmap==null) {
				layout.frontSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.lcd_title_play, options);
			}

			// pause
			if(layout.backSlot.bitmap==null) {
				layout.backSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_title_icon_pause, options);
			}

			if(layout.channelK[0].bitmap==null) {
				layout.channelK[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play, options);
			}
			if(layout.channelK[1].bitmap==null) {
				layout.channelK[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_on, options);
			}

			if(layout.channelL[0].bitmap==null) {
				layout.channelL[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_ipod, options);
			}
			if(layout.channelL[1].bitmap==null) {
				layout.channelL[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_ipod_on, options);
			}

			if(layout.channelM[0].bitmap==null) {
				layout.channelM[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pause, options);
			}
			if(layout.channelM[1].bitmap==null) {
				layout.channelM[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pause_on, options);
			}

			if(layout.channelO[0].bitmap==null) {
				layout.channelO[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next, options);
			}
			if(layout.channelO[1].bitmap==null) {
				layout.channelO[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next_on, options);
			}

			if(layout.channelN[0].bitmap==null) {
				layout.channelN[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre, options);
			}
			if(layout.channelN[1].bitmap==null) {
				layout.channelN[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre_on, options);
			}

			if(layout.channelJ[0].bitmap==null) {
				layout.channelJ[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_list, options);
			}
			if(layout.channelJ[1].bitmap==null) {
				layout.channelJ[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_list_on, options);
			}

			if(layout.channelS[0].bitmap==null) {
				layout.channelS[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumeup, options);
			}
			if(layout.channelS[1].bitmap==null) {
				layout.channelS[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumeup_on, options);
			}

			if(layout.channelT[0].bitmap==null) {
				layout.channelT[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumedown, options);
			}
			if(layout.channelT[1].bitmap==null) {
				layout.channelT[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_volumedown_on, options);
			}

			if(layout.channelU[0].bitmap==null) {
				layout.channelU[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec_dim, options);
			}
			if(layout.channelU[1].bitmap==null) {
				layout.channelU[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec, options);
			}
			if(layout.channelU[2].bitmap==null) {
				layout.channelU[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_rec_on, options);
			}

			if(layout.gridAm[0][0].bitmap==null) {
				layout.gridAm[0][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_off, options);
			}
			if(layout.gridAm[0][1].bitmap==null) {
				layout.gridAm[0][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_off_on, options);
			}
			if(layout.gridAm[1][0].bitmap==null) {
				layout.gridAm[1][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_house, options);
			}
			if(layout.gridAm[1][1].bitmap==null) {
				layout.gridAm[1][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_house_on, options);
			}
			if(layout.gridAm[2][0].bitmap==null) {
				layout.gridAm[2][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_electro, options);
			}
			if(layout.gridAm[2][1].bitmap==null) {
				layout.gridAm[2][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_smart_dj_electro_on, options);
			}

			// repeat and shuffle drawables are numbered and looked up by name
			for(loopI=0; loopI < layout.channelV.length; loopI++) {

				// Same numbered-name lookup as in the other branch. For example, index 2 resolves
				// btn_repeat_and_shuffle2. The array length sets how many names are tried.
				int resourceId = res.getIdentifier("btn_repeat_and_shuffle" + loopI, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.channelV[loopI].bitmap==null) {
					layout.channelV[loopI].bitmap = BitmapFactory.decodeResource(res, resourceId, options);
				}
			}
			for(loopI=0; loopI < layout.channelW.length; loopI++) {

				// "_on" names are numbered the same way. Index 0 maps to
				// btn_repeat_and_shuffle_on0.
				int resourceId = res.getIdentifier("btn_repeat_and_shuffle_on" + loopI, "drawable", "com.renvetro.audio.jacbr1");

				if(layout.channelW[loopI].bitmap==null) {
					layout.channelW[loopI].bitmap = BitmapFactory.decodeResource(res, resourceId, options);
				}
			}

			if(layout.channelX[0].bitmap==null) {
				layout.channelX[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_soundeffect, options);
			}
			if(layout.channelX[1].bitmap==null) {
				layout.channelX[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_soundeffect_on, options);
			}

			if(layout.zoneSlot.bitmap==null) {
				layout.zoneSlot.bitmap = BitmapFactory.decodeResource(res, R.drawable.mcslogic_logo, options);
			}

			if(layout.slotAa.bitmap==null) {
				layout.slotAa.bitmap = BitmapFactory.decodeResource(res,R.drawable.btn_empty_lefttop, options);
			}
			if(layout.slotAb.bitmap==null) {
				layout.slotAb.bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_empty_righttop, options);
			}

			if(layout.grid[0][0].bitmap==null) {
				layout.grid[0][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_mono, options);
			}
			if(layout.grid[0][1].bitmap==null) {
				layout.grid[0][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_mono_on, options);
			}
			if(layout.grid[1][0].bitmap==null) {
				layout.grid[1][0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_auto, options);
			}
			if(layout.grid[1][1].bitmap==null) {
				layout.grid[1][1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tunermode_auto_on, options);
			}

			if(layout.laneAc[0].bitmap==null) {
				layout.laneAc[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_cd_nor, options);
			}
			if(layout.laneAc[1].bitmap==null) {
				layout.laneAc[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_cd_pre, options);
			}

			if(layout.laneAd[0].bitmap==null) {
				layout.laneAd[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_aux_nor, options);
			}
			if(layout.laneAd[1].bitmap==null) {
				layout.laneAd[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_aux_pre, options);
			}

			if(layout.laneAe[0].bitmap==null) {
				layout.laneAe[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_portable_nor, options);
			}
			if(layout.laneAe[1].bitmap==null) {
				layout.laneAe[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_portable_pre, options);
			}

			if(layout.laneAf[0].bitmap==null) {
				layout.laneAf[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_tape_nor, options);
			}
			if(layout.laneAf[1].bitmap==null) {
				layout.laneAf[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_tape_pre, options);
			}

			if(layout.laneAg[0].bitmap==null) {
				layout.laneAg[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_usb_nor, options);
			}
			if(layout.laneAg[1].bitmap==null) {
				layout.laneAg[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_usb_pre, options);
			}

			if(layout.laneAh[0].bitmap==null) {
				layout.laneAh[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_sd_nor, options);
			}
			if(layout.laneAh[1].bitmap==null) {
				layout.laneAh[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_sd_pre, options);
			}

			if(layout.laneAi[0].bitmap==null) {
				layout.laneAi[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_ipod_nor, options);
			}
			if(layout.laneAi[1].bitmap==null) {
				layout.laneAi[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_ipod_pre, options);
			}

			if(layout.laneAj[0].bitmap==null) {
				layout.laneAj[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_airplay_nor, options);
			}
			if(layout.laneAj[1].bitmap==null) {
				layout.laneAj[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_airplay_pre, options);
			}

			if(layout.laneAk[0].bitmap==null) {
				layout.laneAk[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_dmr_nor, options);
			}
			if(layout.laneAk[1].bitmap==null) {
				layout.laneAk[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_dmr_pre, options);
			}

			if(layout.laneAl[0].bitmap==null) {
				layout.laneAl[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_noconnect_nor, options);
			}
			if(layout.laneAl[1].bitmap==null) {
				layout.laneAl[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.main_btn_function_noconnect_pre, options);
			}

			if(layout.laneAq[0].bitmap==null) {
				layout.laneAq[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_fm, options);
			}
			if(layout.laneAq[1].bitmap==null) {
				layout.laneAq[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_fm_on, options);
			}

			if(layout.laneAr[0].bitmap==null) {
				layout.laneAr[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_am, options);
			}
			if(layout.laneAr[1].bitmap==null) {
				layout.laneAr[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_am_on, options);
			}

			if(layout.laneAs[0].bitmap==null) {
				layout.laneAs[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play, options);
			}
			if(layout.laneAs[1].bitmap==null) {
				layout.laneAs[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_play_on, options);
			}

			if(layout.laneAt[0].bitmap==null) {
				layout.laneAt[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_dab, options);
			}
			if(layout.laneAt[1].bitmap==null) {
				layout.laneAt[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mode_dab_on, options);
			}

			if(layout.slotAn.bitmap==null) {
				layout.slotAn.bitmap = BitmapFactory.decodeResource(res, R.drawable.main_title_tuner_bar, options);
			}

			if(layout.slotAp.bitmap==null) {
				layout.slotAp.bitmap = BitmapFactory.decodeResource(res, R.drawable.frequency_symbol, options);
			}

			if(layout.slotAo.bitmap==null) {
				layout.slotAo.bitmap = BitmapFactory.decodeResource(res, R.drawable.tuner_pin, options);
			}

			if(layout.laneAz[0].bitmap==null) {
				layout.laneAz[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_next, options);
			}
			if(layout.laneAz[1].bitmap==null) {
				layout.laneAz[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_next_on, options);
			}

			if(layout.laneAA[0].bitmap==null) {
				layout.laneAA[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_prev, options);
			}
			if(layout.laneAA[1].bitmap==null) {
				layout.laneAA[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_presetch_prev_on, options);
			}

			if(layout.altSlotB.bitmap==null) {
				layout.altSlotB.bitmap = BitmapFactory.decodeResource(res, R.drawable.text_presetch, options);
			}

			// Uses the "_ls" image and is replaced on every call. Unlike the other branch, no
			// slotAy decode follows here.
			layout.slotAx.bitmap = BitmapFactory.decodeResource(res, R.drawable.dab_noservice_ls, options);

			if(layout.laneAu[0].bitmap==null) {
				layout.laneAu[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_scan, options);
			}
			if(layout.laneAu[1].bitmap==null) {
				layout.laneAu[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_scan_on, options);
			}

			if(layout.laneAv[0].bitmap==null) {
				layout.laneAv[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre, options);
			}
			if(layout.laneAv[1].bitmap==null) {
				layout.laneAv[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_pre_on, options);
			}

			if(layout.laneAw[0].bitmap==null) {
				layout.laneAw[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next, options);
			}
			if(layout.laneAw[1].bitmap==null) {
				layout.laneAw[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_next_on, options);
			}

			// These slots switch to "_ls" images and are replaced on every call, mirroring the
			// unconditional block of the other branch.
			layout.channelR[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_media_ls, options);
			layout.channelR[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_media_on_ls, options);

			// Same three-state order as in the other branch: index 0 normal, 1 on, 2 dim.
			layout.channelQ[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_ls, options);
			layout.channelQ[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_on_ls, options);
			layout.channelQ[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_tuner_dim_ls, options);

			layout.channelH[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mobile_ls, options);
			layout.channelH[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_mobile_on_ls, options);

			// Same three-state order: index 0 normal, 1 on, 2 dim.
			layout.channelI[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_ls, options);
			layout.channelI[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_on_ls, options);
			layout.channelI[2].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_alarm_dim_ls, options);

			layout.channelP[0].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_setting_ls, options);
			layout.channelP[1].bitmap = BitmapFactory.decodeResource(res, R.drawable.btn_setting_on_ls, options);
		}
	}

	// Player view: track navigation, timer start and stop, alarm settings,
	// clock sync, connection and storage handling, and packet parsing.
	private static final int TIMER_ALARM = 0;
	private static final int TIMER_REWIND = 1;
	private static final int TIMER_FORWARD = 2;
	private static final int TIMER_STOP = 3;
	private static final int TIMER_PLAY = 4;
	private static final int TIMER_MODE_WORD = 5;
	private static final int TIMER_MODE_NUM = 6;
	private static final int TIMER_ADD_FIRST = 7;
	private static final int TIMER_ADD_LAST = 8;
	private static final int TIMER_PROGRESS = 9;
	private static final int TIMER_DISCONNECT = 10;
	private static final int TIMER_CURRENT = 11;
	private static final int TIMER_SEEK = 12;

	// 1. Bluetooth connection (Send)
	public void writeBuffer(int totalCount, byte[] buffer) {
		int i;

		bufferReady = false;

		for (i = 0; i < totalCount; i++) {
			ringBuffer[ringLength] = buffer[i];
			ringLength++;

			if (ringLength == 65536)
				ringLength = 0;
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
					+ ", autorandom_check: " + autoRandom + ", player_random: " + isSwitching);

		switch (MediaLibrary.queueView) {
		case 0:

			if (!autoRandom && isSwitching) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.trackCount);
				while (MediaLibrary.trackCount != 0 && MediaLibrary.trackCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.trackCount);
			}

			if (autoRandom && isSwitching) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.trackCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.trackCount != 0 && MediaLibrary.trackCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition
						&& playedFlags[MediaLibrary.queuePosition] == 1)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.trackCount);

				autoRandom = false;
			}

			break;

		case 2:

			if (!autoRandom && isSwitching) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.artistSongCount);
				while (MediaLibrary.artistSongCount != 0 && MediaLibrary.artistSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.artistSongCount);
			}

			if (autoRandom && isSwitching) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.artistSongCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.artistSongCount != 0 && MediaLibrary.artistSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition
						&& playedFlags[MediaLibrary.queuePosition] == 1)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.artistSongCount);
				autoRandom = false;
			}
			break;

		case 5:

			if (!autoRandom && isSwitching) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.playlistSongCount);
				while (MediaLibrary.playlistSongCount != 0 && MediaLibrary.playlistSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.playlistSongCount);
			}

			if (autoRandom && isSwitching) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.playlistSongCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.playlistSongCount != 0 && MediaLibrary.playlistSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition
						&& playedFlags[MediaLibrary.queuePosition] == 1)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.playlistSongCount);
				autoRandom = false;
			}
			break;

		case 7:

			if (!autoRandom && isSwitching) {
				MediaLibrary.queuePosition = randomInt(MediaLibrary.albumSongCount);
				while (MediaLibrary.albumSongCount != 0 && MediaLibrary.albumSongCount != 1 && MediaLibrary.playingPosition == MediaLibrary.queuePosition)
					MediaLibrary.queuePosition = randomInt(MediaLibrary.albumSongCount);
			}

			if (autoRandom && isSwitching) {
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
		TimerTask recTask;
		TimerTask playTask;
		TimerTask modeWordTask;
		TimerTask modeNumTask;
		TimerTask repeatTask;
		TimerTask idleTask;
		TimerTask delayedDispTask;
		TimerTask conTask;
		TimerTask clockTask;
		TimerTask holdTask;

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

		case TIMER_STOP:
			if (recTimer == null) {
				recTask = new StopCommandTask(this);
				recTimer = new Timer();
				recTimer.schedule(recTask, 0, 150);
			}
			break;

		case TIMER_PLAY:
			if (recTimer == null) {
				playTask = new PlayCommandTask(this);
				recTimer = new Timer();
				recTimer.schedule(playTask, 0, 150);
			}
			break;

		case TIMER_MODE_WORD:
			if (blinkTimer == null) {
				modeWordTask = new ModeCommandTask(this);
				blinkTimer = new Timer();
				blinkTimer.schedule(modeWordTask, 0, 500);
			}
			break;

		case TIMER_MODE_NUM:
			if (blinkTimer == null) {
				modeNumTask = new RepeatCommandTask(this);
				blinkTimer = new Timer();
				blinkTimer.schedule(modeNumTask, 0, 500);
			}
			break;

		case TIMER_ADD_FIRST:
			if (repeatTimer == null) {
				repeatTask = new AddFirstSongTask(this);
				repeatTimer = new Timer();
				repeatTimer.schedule(repeatTask, 0, 300);
			}
			break;

		case TIMER_ADD_LAST:
			if (idleTimer == null) {
				idleTask = new AddLastSongTask(this);
				idleTimer = new Timer();
				idleTimer.schedule(idleTask, 0, 300);
			}
			break;

		case TIMER_PROGRESS:
			if (delayedTimer == null) {
				delayedDispTask = new ProgressRedrawTask(this);
				delayedTimer = new Timer();
				delayedTimer.schedule(delayedDispTask, 300, 300);
			}
			break;

		case TIMER_DISCONNECT:
			if (connectTimer == null) {
				conTask = new HideTimerTask(this);
				connectTimer = new Timer();
				connectTimer.schedule(conTask, 1500);
			}
			break;

		case TIMER_CURRENT:
			clockTask = new RedrawTask(this);
			clockTimer = new Timer();
			clockTimer.schedule(clockTask, 0, 1000);
			break;

		case TIMER_SEEK:
			holdTask = new SendCommandTask(this);
			holdTimer = new Timer();
			holdTimer.schedule(holdTask, 0, 1000);
			break;

		default:
			break;
		}
	}

	public void stopTimer(int timerID) // stop timer
	{
		switch (timerID) {
		case TIMER_ALARM:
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

		case TIMER_STOP:
		case TIMER_PLAY:
			if (recTimer != null) {
				recTimer.cancel();
				recTimer = null;
			}
			break;

		case TIMER_MODE_WORD:
		case TIMER_MODE_NUM:
			if (blinkTimer != null) {
				blinkTimer.cancel();
				blinkTimer = null;
			}
			break;

		case TIMER_ADD_FIRST:
			if (repeatTimer != null) {
				repeatTimer.cancel();
				repeatTimer = null;
			}
			break;

		case TIMER_ADD_LAST:
			if (idleTimer != null) {
				idleTimer.cancel();
				idleTimer = null;
			}
			break;

		case TIMER_PROGRESS:
			if (delayedTimer != null) {
				delayedTimer.cancel();
				delayedTimer = null;
			}
			break;

		case TIMER_DISCONNECT:
			if (connectTimer != null) {
				connectTimer.cancel();
				connectTimer = null;
			}
			break;

		case TIMER_CURRENT:
			if (clockTimer != null) {
				clockTimer.cancel();
				clockTimer = null;
			}
			break;

		case TIMER_SEEK:
			if (holdTimer != null) {
				holdTimer.cancel();
				holdTimer = null;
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
			payload[7] = (byte) mAlarmPlayLength;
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
					new StopCountdownTimerAlt(this, 1000L, 1000L).start();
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
			payload[7] = (byte) mAlarmRecLength;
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
		payload[9] = (byte) pendingVolume;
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
		mIsMenuOpen = false;
		isScanMode = false;
		recording = false;

		Message item_name = uiHandler.obtainMessage(34);
		uiHandler.sendMessage(item_name);

		Message item_none = uiHandler.obtainMessage(42);
		uiHandler.sendMessage(item_none);

		if (activeSourceCode != 98) {
			if (layout != null && PlayerSlots.bankTen != null) {
				PlayerSlots.bankTen.name = "Welcome to Example Audio Control BR1";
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
		featureFlagE = false;
		featureFlagF = false;

		ipodTabEnabled = false;
		ipodSourceCount = 0;
		settingsTabEnabled = false;

		PlayerSlots.bankThree.name = "";
		PlayerSlots.bankFour.name = "";

		commandName = noDeviceConnected[(int) zeroValues[1]];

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
                            if (isTouchInRect(layout.grid[0][0].offsetX, layout.grid[0][0].width, layout.grid[0][0].offsetY, layout.grid[0][0].height) && channelMode == 1 && connected) {
                                ipodMenuPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelX[0].offsetX, layout.channelX[0].width, layout.channelX[0].offsetY, layout.channelX[0].height) && isItemEnabled(2)) {
                                functionPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            // With orientation 1, iPod prev/next share the common prev/next
                            // rectangles. Any other value uses the iPod-specific ones. ACTION_MOVE
                            // releases the iPod-specific ones only for orientation 2.
                            if (orientation == 1) {
                                if (isTouchInRect(layout.channelN[0].offsetX, layout.channelN[0].width, layout.channelN[0].offsetY, layout.channelN[0].height) && isItemEnabled(12)) {
                                    prevPressed = 1;
                                    startLongTouchTimer();
                                    vibrateOnTouch();
                                    postInvalidate();
                                }
                                if (isTouchInRect(layout.channelO[0].offsetX, layout.channelO[0].width, layout.channelO[0].offsetY, layout.channelO[0].height) && isItemEnabled(12)) {
                                    nextPressed = 1;
                                    startLongTouchTimer();
                                    vibrateOnTouch();
                                    postInvalidate();
                                }
                            } else {
                                if (isTouchInRect(layout.laneAv[0].offsetX, layout.laneAv[0].width, layout.laneAv[0].offsetY, layout.laneAv[0].height) && isItemEnabled(12)) {
                                    prevPressed = 1;
                                    startLongTouchTimer();
                                    vibrateOnTouch();
                                    postInvalidate();
                                }
                                if (isTouchInRect(layout.laneAw[0].offsetX, layout.laneAw[0].width, layout.laneAw[0].offsetY, layout.laneAw[0].height) && isItemEnabled(12)) {
                                    nextPressed = 1;
                                    startLongTouchTimer();
                                    vibrateOnTouch();
                                    postInvalidate();
                                }
                            }
                            if (isTouchInRect(layout.channelU[0].offsetX, layout.channelU[0].width, layout.channelU[0].offsetY, layout.channelU[0].height) && isItemEnabled(6)) {
                                menuPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelS[0].offsetX, layout.channelS[0].width, layout.channelS[0].offsetY, layout.channelS[0].height) && isItemEnabled(0)) {
                                volumeUpPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            // The top edge here is 3 pixels below the seek-back button's bottom,
                            // not the volume-down button's own top. With seek-back ending at y =
                            // 200, this area starts at y = 203.
                            if (isTouchInRect(layout.channelT[0].offsetX, layout.channelT[0].width, layout.laneAA[0].height + 3, layout.channelT[0].height) && isItemEnabled(0)) {
                                volumeDownPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            // The iPod source list opens only with more than one iPod source.
                            if (connected && !recording && ipodSourceCount > 1 && isTouchInRect(layout.laneAq[0].offsetX, layout.laneAq[0].width, layout.laneAq[0].offsetY, layout.laneAq[0].height)) {
                                sourceListPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.laneAA[0].offsetX, layout.laneAA[0].width, layout.laneAA[0].offsetY, layout.laneAA[0].height) && connected) {
                                seekBackPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.laneAz[0].offsetX, layout.laneAz[0].width, layout.laneAz[0].offsetY, layout.laneAz[0].height) && connected) {
                                seekForwardPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.laneAs[0].offsetX, layout.laneAs[0].width, layout.laneAs[0].offsetY, layout.laneAs[0].height) && channelMode == 3 && connected) {
                                ipodPlayPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.laneAu[0].offsetX, layout.laneAu[0].width, layout.laneAu[0].offsetY, layout.laneAu[0].height) && channelMode == 3 && connected) {
                                presetPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            break;
                        case 97:
                            if (isTouchInRect(layout.channelJ[0].offsetX, layout.channelJ[0].width, layout.channelJ[0].offsetY, layout.channelJ[0].height) && isItemEnabled(15) && !busy && !recording) {
                                listPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelX[0].offsetX, layout.channelX[0].width, layout.channelX[0].offsetY, layout.channelX[0].height) && isItemEnabled(2)) {
                                functionPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.gridAm[0][0].offsetX, layout.gridAm[0][0].width, layout.gridAm[0][0].offsetY, layout.gridAm[0][0].height) && isItemEnabled(19)) {
                                modeKeyPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelN[0].offsetX, layout.channelN[0].width, layout.channelN[0].offsetY, layout.channelN[0].height) && isItemEnabled(12) && !busy) {
                                prevPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelO[0].offsetX, layout.channelO[0].width, layout.channelO[0].offsetY, layout.channelO[0].height) && isItemEnabled(12) && !busy) {
                                nextPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelK[0].offsetX, layout.channelK[0].width, layout.channelK[0].offsetY, layout.channelK[0].height) && isItemEnabled(12) && !busy) {
                                playPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            // For USB source 3, repeat is gated by item 18 alone and ignores
                            // busy. Other sources need the current device repeat mode enabled
                            // and no busy state.
                            if (isTouchInRect(layout.channelV[0].offsetX, layout.channelV[0].width, layout.channelV[0].offsetY, layout.channelV[0].height)
                                    && (featureSupport[toggleIndex] && !busy && activeButton != 3 || isItemEnabled(18) && activeButton == 3)) {
                                switch (toggleIndex) {
                                    case 0:
                                        keyPressed[0] = true;
                                        break;
                                    case 1:
                                        keyPressed[1] = true;
                                        break;
                                    case 2:
                                        keyPressed[2] = true;
                                        break;
                                    case 3:
                                        keyPressed[3] = true;
                                        break;
                                    case 4:
                                        keyPressed[4] = true;
                                        break;
                                    case 5:
                                        keyPressed[5] = true;
                                        break;
                                    default:
                                        break;
                                }
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelU[0].offsetX, layout.channelU[0].width, layout.channelU[0].offsetY, layout.channelU[0].height) && (isItemEnabled(6) || isItemEnabled(5))) {
                                menuPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelS[0].offsetX, layout.channelS[0].width, layout.channelS[0].offsetY, layout.channelS[0].height) && isItemEnabled(0)) {
                                volumeUpPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelT[0].offsetX, layout.channelT[0].width, layout.channelT[0].offsetY, layout.channelT[0].height) && isItemEnabled(0)) {
                                volumeDownPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (connected && !recording && isTouchInRect(layout.laneAc[0].offsetX, layout.laneAc[0].width, layout.laneAc[0].offsetY, layout.laneAc[0].height)) {
                                sourceListPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            break;
                        case 98:
                            // Prev, next and play need a non-empty library. Offline they always
                            // respond; connected they also need function flag 12.
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.channelN[0].offsetX, layout.channelN[0].width, layout.channelN[0].offsetY, layout.channelN[0].height)
                                    && (connected && buttonEnabled[0][12] || !connected)) {
                                prevPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.channelO[0].offsetX, layout.channelO[0].width, layout.channelO[0].offsetY, layout.channelO[0].height)
                                    && (connected && buttonEnabled[0][12] || !connected)) {
                                nextPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.channelK[0].offsetX, layout.channelK[0].width, layout.channelK[0].offsetY, layout.channelK[0].height)
                                    && (connected && buttonEnabled[0][12] || !connected)) {
                                playPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if ((connected && buttonEnabled[0][15] || !connected) && isTouchInRect(layout.channelJ[0].offsetX, layout.channelJ[0].width, layout.channelJ[0].offsetY, layout.channelJ[0].height)) {
                                listPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelX[0].offsetX, layout.channelX[0].width, layout.channelX[0].offsetY, layout.channelX[0].height) && buttonEnabled[0][2] && connected) {
                                functionPressed = 1;
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelV[0].offsetX, layout.channelV[0].width, layout.channelV[0].offsetY, layout.channelV[0].height) && (connected && featureSupport[bandCount] || !connected)) {
                                switch (bandCount) {
                                    case 0:
                                        keyPressed[0] = true;
                                        break;
                                    case 1:
                                        keyPressed[1] = true;
                                        break;
                                    case 2:
                                        keyPressed[2] = true;
                                        break;
                                    case 3:
                                        keyPressed[3] = true;
                                        break;
                                    default:
                                        break;
                                }
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelS[0].offsetX, layout.channelS[0].width, layout.channelS[0].offsetY, layout.channelS[0].height) && connected && buttonEnabled[0][0] && connected) {
                                volumeUpPressed = 1;
                                startLongTouchTimer();
                                vibrateOnTouch();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.channelT[0].offsetX, layout.channelT[0].width, layout.channelT[0].offsetY, layout.channelT[0].height) && connected && buttonEnabled[0][0] && connected) {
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
                if (isTouchInRect(layout.renderer.left, layout.renderer.right, layout.renderer.top, layout.renderer.bottom) && connected && connectionState == 1) {
                    mutePressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                if (isTouchInRect(layout.channelR[0].offsetX, layout.channelR[0].width, layout.channelR[0].offsetY, layout.channelR[0].height)) {
                    usbTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                // The settings and iPod tabs respond only when enabled, or at any time while
                // offline.
                if (isTouchInRect(layout.channelI[0].offsetX, layout.channelI[0].width, layout.channelI[0].offsetY, layout.channelI[0].height) && (settingsTabEnabled || !connected)) {
                    settingsTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                if (isTouchInRect(layout.channelH[0].offsetX, layout.channelH[0].width, layout.channelH[0].offsetY, layout.channelH[0].height)) {
                    localTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                if (isTouchInRect(layout.channelQ[0].offsetX, layout.channelQ[0].width, layout.channelQ[0].offsetY, layout.channelQ[0].height) && (ipodTabEnabled || !connected)) {
                    ipodTabPressed = 1;
                    vibrateOnTouch();
                    postInvalidate();
                }
                if (isTouchInRect(layout.channelP[0].offsetX, layout.channelP[0].width, layout.channelP[0].offsetY, layout.channelP[0].height)) {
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
                                    if (buttonPressed[0]) {
                                        command[3] = 16;
                                        sendAudioBuffer(command);
                                    } else if (buttonPressed[1]) {
                                        command[3] = 64;
                                        sendAudioBuffer(command);
                                    } else if (buttonPressed[4]) {
                                        command[3] = 96;
                                        sendAudioBuffer(command);
                                    } else if (buttonPressed[3]) {
                                        command[3] = 32;
                                        sendAudioBuffer(command);
                                    } else if (buttonPressed[5]) {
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
                    } else if (ipodTabPressed == 1) {
                        if (lastSourceType != 96) {
                            if (connected) {
                                command[0] = 0;
                                command[1] = 1;
                                command[2] = 1;
                                // With no iPod source chosen, source 1 is tried, then 2, and
                                // otherwise 3 is sent.
                                if (channelMode == -1) {
                                    if (lampStates[1]) {
                                        command[3] = -127;
                                        sendAudioBuffer(command);
                                    } else if (lampStates[2]) {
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
                        ipodTabPressed = 0;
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
                    } else if (functionPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 30;
                        command[2] = 0;
                        sendAudioBuffer(command);
                        functionPressed = 0;
                        postInvalidate();
                    } else if (modeKeyPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 39;
                        // Payload length 2: bytes 1 and -1 (0xFF), with byte 5 left at 0.
                        command[2] = 2;
                        command[3] = 1;
                        command[4] = -1;
                        sendAudioBuffer(command);
                        modeKeyPressed = 0;
                        postInvalidate();
                    } else if (seekBackPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 7;
                        command[2] = 0;
                        sendAudioBuffer(command);
                        stopTimer(5);
                        seekBackPressed = 0;
                        postInvalidate();
                    } else if (seekForwardPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 8;
                        command[2] = 0;
                        sendAudioBuffer(command);
                        stopTimer(6);
                        seekForwardPressed = 0;
                        postInvalidate();
                    } else if (presetPressed == 1) {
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
                        presetPressed = 0;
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
                    } else if (ipodMenuPressed == 1) {
                        Message message = uiHandler.obtainMessage(46);
                        uiHandler.sendMessage(message);
                        ipodMenuPressed = 0;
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
                                        while (loopI < lampStates.length) {
                                            if (lampStates[loopI]) {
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
                                        while (loopI < buttonPressed.length) {
                                            if (buttonPressed[loopI]) {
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
                    } else if (activeSourceCode == 98 && keyPressed[bandCount] || activeSourceCode == 97 && keyPressed[toggleIndex]) {
                        if (activeSourceCode == 98) {
                            // Local repeat cycles 3 -> 1 -> 0 -> 2 -> 3. Entering 0 sets
                            // isDirty, entering 2 sets isSwitching, and entering 3 or 1
                            // clears both. Starting from 3, four presses give 1, 0, 2, 3.
                            switch (bandCount) {
                                case 0:
                                    keyPressed[0] = false;
                                    bandCount = 2;
                                    isDirty = false;
                                    isSwitching = true;
                                    break;
                                case 1:
                                    keyPressed[1] = false;
                                    bandCount = 0;
                                    isDirty = true;
                                    isSwitching = false;
                                    break;
                                case 2:
                                    keyPressed[2] = false;
                                    bandCount = 3;
                                    isDirty = false;
                                    isSwitching = false;
                                    break;
                                case 3:
                                    keyPressed[3] = false;
                                    bandCount = 1;
                                    isDirty = false;
                                    isSwitching = false;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // The device picks the next repeat mode itself. toggleIndex is
                            // not advanced here, and the payload is always 0.
                            command[0] = getPlayModeCode();
                            command[1] = 37;
                            command[2] = 1;
                            command[3] = 0;
                            sendAudioBuffer(command);
                            keyPressed[toggleIndex] = false;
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
                        stopTimer(3);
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
                        stopTimer(4);
                        volumeDownPressed = 0;
                        postInvalidate();
                    } else if (ipodPlayPressed == 1) {
                        command[0] = getPlayModeCode();
                        command[1] = 10;
                        command[2] = 0;
                        sendAudioBuffer(command);
                        ipodPlayPressed = 0;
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
                                // alarmArmed is cleared on every local play press, whichever state
                                // follows.
                                alarmArmed = false;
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
                                            RedrawTask2 task = new RedrawTask2(this);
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
                                            stopTimer(11);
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
                        if (confirmMode) {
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
                                        alarmArmed = false;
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
                    } else if (menuPressed == 1) {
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
                        menuPressed = 0;
                        postInvalidate();
                    } else if (nextPressed == 1) {
                        nextPressed = 0;
                        // After a long press, release ends the fast-forward instead of skipping.
                        if (confirmMode) {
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
                                    alarmArmed = false;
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
                    stopTimer(0);
                    confirmMode = false;
                    break;
                }
            // Leaving a button cancels its press, so a later release there does nothing. A held
            // prev or next also stops its seek at once.
            case 2:
                if (!isTouchInRect(layout.grid[0][0].offsetX, layout.grid[0][0].width, layout.grid[0][0].offsetY, layout.grid[0][0].height) && ipodMenuPressed == 1) {
                    ipodMenuPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelJ[0].offsetX, layout.channelJ[0].width, layout.channelJ[0].offsetY, layout.channelJ[0].height) && listPressed == 1) {
                    listPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelK[0].offsetX, layout.channelK[0].width, layout.channelK[0].offsetY, layout.channelK[0].height) && playPressed == 1) {
                    playPressed = 0;
                    postInvalidate();
                }
                // Mode 96 is excluded because its prev/next buttons can be the iPod-specific
                // rectangles. The orientation-aware checks in the mode switch below handle them.
                if (!isTouchInRect(layout.channelN[0].offsetX, layout.channelN[0].width, layout.channelN[0].offsetY, layout.channelN[0].height) && activeSourceCode != 96 && prevPressed == 1) {
                    prevPressed = 0;
                    if (confirmMode) {
                        stopRewind();
                        stopTimer(0);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelO[0].offsetX, layout.channelO[0].width, layout.channelO[0].offsetY, layout.channelO[0].height) && activeSourceCode != 96 && nextPressed == 1) {
                    nextPressed = 0;
                    if (confirmMode) {
                        stopFastForward();
                        stopTimer(0);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelX[0].offsetX, layout.channelX[0].width, layout.channelX[0].offsetY, layout.channelX[0].height) && functionPressed == 1) {
                    functionPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.gridAm[0][0].offsetX, layout.gridAm[0][0].width, layout.gridAm[0][0].offsetY, layout.gridAm[0][0].height) && modeKeyPressed == 1) {
                    modeKeyPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelS[0].offsetX, layout.channelS[0].width, layout.channelS[0].offsetY, layout.channelS[0].height) && volumeUpPressed == 1 && activeSourceCode != 96) {
                    volumeUpPressed = 0;
                    if (confirmMode) {
                        stopTimer(3);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelT[0].offsetX, layout.channelT[0].width, layout.channelT[0].offsetY, layout.channelT[0].height) && volumeDownPressed == 1 && activeSourceCode != 96) {
                    volumeDownPressed = 0;
                    if (confirmMode) {
                        stopTimer(4);
                    }
                    postInvalidate();
                }
                // Clears all six repeat entries, not only the one for the current mode.
                if (!isTouchInRect(layout.channelV[0].offsetX, layout.channelV[0].width, layout.channelV[0].offsetY, layout.channelV[0].height) && (keyPressed[toggleIndex] || keyPressed[bandCount])) {
                    loopI = 0;
                    while (loopI < keyPressed.length) {
                        keyPressed[loopI] = false;
                        loopI++;
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.laneAs[0].offsetX, layout.laneAs[0].width, layout.laneAs[0].offsetY, layout.laneAs[0].height) && ipodPlayPressed == 1) {
                    ipodPlayPressed = 0;
                    postInvalidate();
                }
                switch (activeSourceCode) {
                    case 96:
                        if (!isTouchInRect(layout.laneAq[0].offsetX, layout.laneAq[0].width, layout.laneAq[0].offsetY, layout.laneAq[0].height) && sourceListPressed == 1) {
                            sourceListPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.channelN[0].offsetX, layout.channelN[0].width, layout.channelN[0].offsetY, layout.channelN[0].height) && prevPressed == 1 && orientation == 1) {
                            prevPressed = 0;
                            if (confirmMode) {
                                stopRewind();
                                stopTimer(0);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.channelO[0].offsetX, layout.channelO[0].width, layout.channelO[0].offsetY, layout.channelO[0].height) && nextPressed == 1 && orientation == 1) {
                            nextPressed = 0;
                            if (confirmMode) {
                                stopFastForward();
                                stopTimer(0);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.laneAv[0].offsetX, layout.laneAv[0].width, layout.laneAv[0].offsetY, layout.laneAv[0].height) && prevPressed == 1 && orientation == 2) {
                            prevPressed = 0;
                            if (confirmMode) {
                                stopRewind();
                                stopTimer(0);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.laneAw[0].offsetX, layout.laneAw[0].width, layout.laneAw[0].offsetY, layout.laneAw[0].height) && nextPressed == 1 && orientation == 2) {
                            nextPressed = 0;
                            if (confirmMode) {
                                stopFastForward();
                                stopTimer(0);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.channelS[0].offsetX, layout.channelS[0].width, layout.channelS[0].offsetY, layout.channelS[0].height) && volumeUpPressed == 1) {
                            volumeUpPressed = 0;
                            if (confirmMode) {
                                stopTimer(3);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.channelT[0].offsetX, layout.channelT[0].width, layout.channelT[0].offsetY, layout.channelT[0].height) && volumeDownPressed == 1) {
                            volumeDownPressed = 0;
                            if (confirmMode) {
                                stopTimer(4);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.channelU[0].offsetX, layout.channelU[0].width, layout.channelU[0].offsetY, layout.channelU[0].height) && menuPressed == 1) {
                            menuPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.laneAA[0].offsetX, layout.laneAA[0].width, layout.laneAA[0].offsetY, layout.laneAA[0].height) && seekBackPressed == 1) {
                            seekBackPressed = 0;
                            if (confirmMode) {
                                stopTimer(5);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.laneAz[0].offsetX, layout.laneAz[0].width, layout.laneAz[0].offsetY, layout.laneAz[0].height) && seekForwardPressed == 1) {
                            seekForwardPressed = 0;
                            if (confirmMode) {
                                stopTimer(6);
                            }
                            postInvalidate();
                        }
                        // Cleared only while channelMode is 3, the only source for which
                        // ACTION_DOWN sets this flag.
                        if (!isTouchInRect(layout.laneAu[0].offsetX, layout.laneAu[0].width, layout.laneAu[0].offsetY, layout.laneAu[0].height) && channelMode == 3 && presetPressed == 1) {
                            presetPressed = 0;
                            postInvalidate();
                        }
                        break;
                    case 97:
                        if (!isTouchInRect(layout.laneAc[0].offsetX, layout.laneAc[0].width, layout.laneAc[0].offsetY, layout.laneAc[0].height) && sourceListPressed == 1) {
                            sourceListPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.channelU[0].offsetX, layout.channelU[0].width, layout.channelU[0].offsetY, layout.channelU[0].height) && menuPressed == 1) {
                            menuPressed = 0;
                            postInvalidate();
                        }
                        break;
                    default:
                        break;
                }
                if (!isTouchInRect(layout.renderer.left, layout.renderer.right, layout.renderer.top, layout.renderer.bottom) && mutePressed == 1) {
                    mutePressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelI[0].offsetX, layout.channelI[0].width, layout.channelI[0].offsetY, layout.channelI[0].height) && settingsTabPressed == 1) {
                    settingsTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelH[0].offsetX, layout.channelH[0].width, layout.channelH[0].offsetY, layout.channelH[0].height) && localTabPressed == 1) {
                    localTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelR[0].offsetX, layout.channelR[0].width, layout.channelR[0].offsetY, layout.channelR[0].height) && usbTabPressed == 1) {
                    usbTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelQ[0].offsetX, layout.channelQ[0].width, layout.channelQ[0].offsetY, layout.channelQ[0].height) && ipodTabPressed == 1) {
                    ipodTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.channelP[0].offsetX, layout.channelP[0].width, layout.channelP[0].offsetY, layout.channelP[0].height) && infoTabPressed == 1) {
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
     * Marks the device connected and replaces commandName with str as given.
     */
    public void set_command_use(String str) {
        connected = true;
        commandName = str;
    }
}
