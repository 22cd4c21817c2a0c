package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * Custom view that holds the player and alarm state. Most of that state is in static fields, so it
 * is shared by every instance and outlives any one view.
 */
public class PlayerView extends View implements UiStrings {
	static String displayText;
	static int artistSongCount;
	static int mobilePlayState;
	static boolean alarmFlag;
	static int alarmMode;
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
	static int statusCode;
	static int modeCode;
	static int volumeLevelMax;
	static int sourceCode;
	static int previousSourceCode;
	static int[] mark;
	static boolean pausedFlag;
	static Random mRandomSong;
	static int trackIndex;
	static String trackTitle;
	static int currentAudioVol;
	static boolean bBufferPlay;
	static int frameCount;
	static int activeSourceCode = 97;
	static boolean enableMobileMode = false;
	static boolean bConnected = false;
	/**
	 * Created once when the class loads, so every instance uses the same player.
	 */
	static MediaPlayer mediaPlayer = new MediaPlayer();
	static boolean bMute = false;
	public static int seekIndex = -1;
	static boolean bPowerBtnDown = false;
	static boolean bPreMute = false;
	static int samplingRate = -1;
	static int bitRate = -1;
	static int mscStatus = -1;
	static int mProgressID = -1;
	static int mPowerBtnCount = 0;
	static boolean[] sourceEnabled = new boolean[11];
	public static boolean ledHelper[] = new boolean[4];
	static boolean[] connectedDevices = new boolean[9];
	static boolean[] ledState = new boolean[4];
	static int alarmPlaySoundCode = 64;
	static int alarmRecSoundCode = 64;
	static int volumeLevel = 50;
	static boolean bMediaButton = false;
	static boolean bDemoMode = false;
	static String defaultLabel = PlayerView.TEXTS[(int) PlayerView.TEXT_INDEX[1]];
	static String[] lineTexts = new String[10];
	static List songList = new ArrayList<>();
	static List folderList = new ArrayList<>();
	static int songIndex = 0;
	static int folderIndex = 0;
	static boolean bTimerOn = false;
	static boolean[][] disable_set = new boolean[17][32];
	static boolean bReflash = false;
	static boolean bSendKey = false;
	static boolean bIdleEntering = false;
	static boolean bResumeFirst = false;
	static boolean bResumePlay = false;
	static int playMode = 1;
	static boolean[] rpcUSBStates = new boolean[6];
	static boolean[] agentCallState = new boolean[5];
	static int[] ledLevels = new int[4];
	static boolean[] ledBlink = new boolean[4];
	static int maxRetry = 3;
	static int exceptionCount = 0;
	private static String appName = "www.app01.example";
	private static String defaultAppName = "www.app01.example";
	private static String secondAppName = "www.app02.example";
	private static String extraAppName = "";
	static boolean bReOpen = false;
	static boolean bPortableConnect = false;
	static byte[] recvBuffer = new byte[65536];
	static byte[] sendBuffer = new byte[1024];
	static int recvReadPos = 0;
	static int recvWritePos = 0;
	static int recvCount = 0;
	static int recvBufferSize = 65536;
	static int sendLength = 0;
	static int sendPos = 0;
	static boolean bRecvPending = false;
	static boolean bSendPending = false;
	static boolean bBufferOverflow = false;

	int itemX;
	int itemY;
	int itemIndex;
	int layoutLeft;
	int layoutTop;
	int layoutRight;
	int layoutBottom;
	int listLeft;
	int listTop;
	int listWidth;
	int listHeight;
	int iconWidth;
	int iconHeight;
	int textSize;
	int lineHeight;
	byte[] packetData;
	byte[] replyData;
	int keyCode;
	int keyRepeat;
	int keyState;
	int pageIndex;
	public double tempScaleX;
	public double tempScaleY;
	public int aniWidth;
	public int aniHeight;
	String statusLine;
	Timer playTimer;
	Timer seekTimer;
	Timer volumeTimer;
	Timer scanTimer;
	Timer clockTimer;
	Timer alarmTimer;
	Timer sleepTimer;
	Timer toastTimer;
	Timer ledTimer;
	Timer powerTimer;
	Timer keyTimer;
	Timer syncTimer;
	int timerCount;
	Timer refreshTimer;
	CountDownTimer countDownTimer;
	boolean countingDown;
	int countDownValue;
	public int drawWidth;
	public int drawHeight;
	int lastSourceType = 97;
	boolean bVolumeScroll = false;
	boolean eqValueChanged = false;
	boolean bIgnoreAutoPlayOnce = false;
	int sourceTmp = 0;
	boolean media = false;
	boolean[] keyPressed = new boolean[6];
	boolean dataChanged = false;
	SettingsStore settingsStore = new SettingsStore();
	String rotationText = "180";
	boolean voiceMute = false;
	boolean bNotify2 = false;
	boolean fileCast = false;
	boolean eqCurMode = false;
	int mBrightCursor = 0;
	int mToolMode = 1;
	boolean eqCurDestination = false;
	int active_button = -1;
	double knobAngle = 145.0;
	List albumList = new ArrayList<>();
	List artistList = new ArrayList<>();
	/**
	 * Field initializers run after super(context), so getContext() already returns the
	 * constructor's context here.
	 */
	AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
	int maxAudioVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	boolean bNotifyPending = false;
	boolean bTouchLocked = false;
	boolean bLongPress = false;
	int retryLimit = 3;
	boolean DEBUG = false;
	String TAG = "MCS_LOGIC";
	DisplayHelper displayHelper = new DisplayHelper();
	Paint textPaint = new Paint(1);
	Paint titlePaint = new Paint(1);
	Paint subTitlePaint = new Paint(1);
	Paint timePaint = new Paint(1);
	Paint iconPaint = new Paint(1);
	Paint linePaint = new Paint(1);
	Paint barPaint = new Paint(1);
	Paint boldPaint = new Paint(33);
	Paint boldTitlePaint = new Paint(33);
	Paint shadowPaint = new Paint(1);
	Paint framePaint = new Paint(1);
	Paint bitmapPaint = new Paint(3);
	String mVersion = "1.0";
	Handler mHandler;
	Canvas mCanvas;
	Context mContext;
	Resources res;
	int mScreenBufferWidth;
	int mScreenBufferHeight;
	int orientation;	// 1 portrait, 2 landscape
	WatchBufferThread watchBuffer;
	WrapperMediaStore mDB;
	Typeface tf;
	Vibrator vibrator;
	double scaleX;
	double scaleY;
	int alarmPlayVolume;
	int alarmRecVolume;
	int count;
	int count_knob1;
	int count_knob2;
	int count_knob3;
	int query_listCount;
	int query_albumCount;
	int query_artistCount;
	int query_folderCount;
	int selectedItem;
	boolean deliverResultOnce;
	boolean isSwitching;
	int loopI;
	int loopJ;

	@SuppressWarnings("deprecation")
	public PlayerView(Context context, Handler handler) {
		super(context);
		mHandler = handler;
		mCanvas = null;
		mContext = context;
		res = context.getResources();

		try {
			mVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			if (DEBUG) Log.w(TAG, "VersionName Error");
			mVersion = "Unidentified";
		}

		// width and height are read before the metrics are filled in
		DisplayMetrics dm = new DisplayMetrics();
		// Width and height are copied from a fresh DisplayMetrics, so they do not reflect the
		// display.
		mScreenBufferWidth = dm.widthPixels;
		mScreenBufferHeight = dm.heightPixels;
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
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
		bConnected = false;
		// Static state is reset here because static fields keep their values from any earlier
		// instance.
		initParams();
		resetResourceText();
		loadBitmaps();

		watchBuffer = new WatchBufferThread(this);
		bBufferPlay = true;

		mRandomSong = new Random();

		mDB = new WrapperMediaStore(context);

		tf = Typeface.createFromAsset(context.getAssets(), "fonts/droidsans.ttf");

		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

		// This block only logs, and only when DEBUG is true. It never changes any state.
		if (dpi == 120) {
			if (DEBUG) {
				Log.i(TAG, "Device Dpi: " + dpi + ", => LDPI Device");
			} else if (dpi == 160) {
				if (DEBUG) {
					Log.i(TAG, "Device Dpi: " + dpi + ", => MDPI Device");
				} else if (dpi == 240) {
					if (DEBUG) {
						Log.i(TAG, "Device Dpi: " + dpi + ", => HDPI Device");
					} else if (dpi == 320 && DEBUG) {
						Log.i(TAG, "Device Dpi: " + dpi + ", => XHDPI Device");
					}
				}
			}
		}

		scaleX = 1.0;
		scaleY = 1.0;

		currentAudioVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (DEBUG) Log.i(TAG, "Get Stream_music volume: " + currentAudioVol);

		// This value holds only until volume_level_max is read from settings further down.
		volumeLevelMax = 40;
		alarmMode = 		settingsStore.getInt(mContext, "alarm_mode");

		alarmPlayOnHour =   settingsStore.getInt(mContext, "alarm_play_on_hour");
		alarmPlayOnMinute = settingsStore.getInt(mContext, "alarm_play_on_minute");
		alarmPlayOffHour =  settingsStore.getInt(mContext, "alarm_play_off_hour");
		alarmPlayOffMinute= settingsStore.getInt(mContext, "alarm_play_off_minute");

		alarmRecOnHour =    settingsStore.getInt(mContext, "alarm_rec_on_hour");
		alarmRecOnMinute =  settingsStore.getInt(mContext, "alarm_rec_on_minute");
		alarmRecOffHour =   settingsStore.getInt(mContext, "alarm_rec_off_hour");
		alarmRecOffMinute = settingsStore.getInt(mContext, "alarm_rec_off_minute");

		// If the start and end times are equal, the end is pushed back one minute and saved, so
		// they never match. For example, on 7:30 and off 7:30 becomes off 7:31.
		if((alarmPlayOnHour == alarmPlayOffHour) && (alarmPlayOnMinute == alarmPlayOffMinute)) // for make sure start != end
		{
			alarmPlayOffMinute += 1;
			settingsStore.putInt(mContext, "alarm_play_off_minute", alarmPlayOffMinute);
		}
		
		if((alarmRecOnHour == alarmRecOffHour) && (alarmRecOnMinute == alarmRecOffMinute)) // for make sure start != end
		{
			alarmRecOffMinute += 1;
			settingsStore.putInt(mContext, "alarm_rec_off_minute", alarmRecOffMinute);
		}


		alarmPlaySound =      settingsStore.getString(mContext, "alarm_item_play_sound");
		alarmRecSound =       settingsStore.getString(mContext, "alarm_item_rec_sound");

		// A missing setting falls back to "USB", so the equals chain below never runs on null.
		if(alarmPlaySound == null)
		{
			alarmPlaySound = "USB";
		}

		if(alarmPlaySound.equals("CD"))
		{
			alarmPlaySoundCode = 16;
		}
		else if(alarmPlaySound.equals("AUDIO IN"))
		{
			alarmPlaySoundCode = 80;
		}
		else if(alarmPlaySound.equals("AUX2"))
		{
			alarmPlaySoundCode = 81;
		}
		else if(alarmPlaySound.equals("PORTABLE"))
		{
			alarmPlaySoundCode = 96;
		}
		else if(alarmPlaySound.equals("iPod"))
		{
			alarmPlaySoundCode = 32;
		}
		else if(alarmPlaySound.equals("TAPE"))
		{
			alarmPlaySoundCode = 112;
		}
		else if(alarmPlaySound.equals("USB1"))
		{
			alarmPlaySoundCode = 64;
		}
		else if(alarmPlaySound.equals("USB2"))
		{
			alarmPlaySoundCode = 65;
		}
		else if(alarmPlaySound.equals("SD"))
		{
			alarmPlaySoundCode = 48;
		}
		else if(alarmPlaySound.equals("TUNER"))
		{
			alarmPlaySoundCode = -128;
		}
		else if(alarmPlaySound.equals("FM"))
		{
			alarmPlaySoundCode = -127;
		}
		else if(alarmPlaySound.equals("DAB"))
		{
			alarmPlaySoundCode = -125;
		}
		else if(alarmPlaySound.equals("USB"))
		{
			// "USB" prefers connectedDevices[1] (code 64), then [2] (code 65). If neither is
			// connected, the code keeps whatever value it already holds, which starts at 64.
			if(connectedDevices[1]) // usb1
			{
				alarmPlaySoundCode = 64;
			}
			else if(connectedDevices[2]) // usb2
			{
				alarmPlaySoundCode = 65;
			}
		}
		else if(alarmPlaySound.equals("AUX"))
		{
			// "AUX" prefers connectedDevices[5] (code 80), then [6] (code 81). If neither is
			// connected, the code keeps its current value.
			if(connectedDevices[5]) // audioIn
			{
				alarmPlaySoundCode = 80;
			}
			else if(connectedDevices[6]) // aux2
			{
				alarmPlaySoundCode = 81;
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
			alarmRecSoundCode = 16;
		}
		else if(alarmRecSound.equals("AUDIO IN"))
		{
			alarmRecSoundCode = 80;
		}
		else if(alarmRecSound.equals("AUX2"))
		{
			alarmRecSoundCode = 81;
		}
		else if(alarmRecSound.equals("PORTABLE"))
		{
			alarmRecSoundCode = 96;
		}
		else if(alarmRecSound.equals("iPod"))
		{
			alarmRecSoundCode = 32;
		}
		else if(alarmRecSound.equals("TAPE"))
		{
			alarmRecSoundCode = 112;
		}
		else if(alarmRecSound.equals("USB1"))
		{
			alarmRecSoundCode = 64;
		}
		else if(alarmRecSound.equals("USB2"))
		{
			alarmRecSoundCode = 65;
		}
		else if(alarmRecSound.equals("SD"))
		{
			alarmRecSoundCode = 48;
		}
		else if(alarmRecSound.equals("TUNER"))
		{
			alarmRecSoundCode = -128;
		}
		else if(alarmRecSound.equals("FM"))
		{
			alarmRecSoundCode = -127;
		}
		else if(alarmRecSound.equals("DAB"))
		{
			alarmRecSoundCode = -125;
		}
		else if(alarmRecSound.equals("USB"))
		{
			if(connectedDevices[1]) // usb1
			{
				alarmRecSoundCode = 64;
			}
			else if(connectedDevices[2]) // usb2
			{
				alarmRecSoundCode = 65;
			}
		}
		else if(alarmRecSound.equals("AUX"))
		{
			if(connectedDevices[5]) // audioIn
			{
				alarmRecSoundCode = 80;
			}
			else if(connectedDevices[6]) // aux2
			{
				alarmRecSoundCode = 81;
			}
		}
		else
		{
			// BEEP keeps the current code
			alarmRecSound.equals("BEEP");
		}

		alarmPlayVolume =    settingsStore.getInt(mContext, "alarm_play_volume");
		alarmRecVolume =     settingsStore.getInt(mContext, "alarm_rec_volume");
		// This overwrites the 40 set earlier with the stored value.
		volumeLevelMax = settingsStore.getInt(mContext, "volume_level_max");

		calculateLayout(1);
		count=0;
		count_knob1=0;
		count_knob2=0;
		count_knob3=0;
		query_listCount=0;
		query_albumCount=0;
		query_artistCount=0;
		query_folderCount=0;
		selectedItem=-1;
		mobilePlayState = 0;
		artistSongCount = 0;

		deliverResultOnce=false;
		isSwitching = false;
		dataChanged = false;
		// Writes back the music volume read at construction. Flag 0 means no system volume UI is
		// shown.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentAudioVol, 0);

        mDB.loadTracks();
        mDB.loadAlbums();
        mDB.loadArtists();

        // The array is sized from WrapperMediaStore.trackCount as it stands after the three loads
        // above. It holds one slot per track.
        mark = new int[WrapperMediaStore.trackCount];
        loopI = 0;
        // These arrays are static, so they are cleared on every construction rather than relying
        // on their initial values.
        while (loopI < disable_set.length)
        {
            loopJ = 0;
            while (loopJ < disable_set[0].length)
            {
                disable_set[loopI][loopJ] = false;
                loopJ++;
            }
            loopI++;
        }
        loopI = 0;
        while (loopI < rpcUSBStates.length)
        {
            rpcUSBStates[loopI] = false;
            loopI++;
        }
        loopI = 0;
        while (loopI < agentCallState.length)
        {
            agentCallState[loopI] = false;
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
        	if(DEBUG) Log.w(TAG, "temp print, watchThread is TIMED_WAITING.");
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

		// This local shadows the static displayText, so the static field is left unchanged.
		String displayText = "";
		try
		{
			displayText = new String(data, "unicode");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			displayText = "";
		}
		return displayText;
	}
}
