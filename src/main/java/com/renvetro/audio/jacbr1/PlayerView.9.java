package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

// Player view: track navigation, timer start and stop, alarm settings,
// clock sync, connection and storage handling, and packet parsing.
public class PlayerView extends View implements UiStrings {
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

	static int artistSongCount;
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
	static int currentVolumeLevel;
	static int maxVolumeLevel;
	static int alarmPlaySource;
	static int alarmRecSource;
	static int[] playedFlags;
	static boolean bufferReady;
	static int activeSourceCode = 97;
	static boolean connected = false;
	static boolean autoRandom = false;
	static int activeButton = -1;
	static int channelMode = -1;
	static int auxSourceFlag = -1;
	static int alarmPlayLevel = 64;
	static int alarmRecLevel = 64;
	static boolean recording = false;
	static boolean isMenuOpen = false;
	static String commandName = noDeviceConnected[(int) zeroValues[1]];
	static boolean[][] buttonEnabled;
	static boolean featureFlagA;
	static boolean featureFlagC;
	static boolean featureFlagD;
	static boolean featureFlagE;
	static boolean featureFlagF;
	static int connectionState;
	static boolean[] featureSupport;
	static boolean[] itemChecked;
	static int[] storageStates;
	private static String extraName;
	private static String extraTitle;
	private static String extraValue;
	private static String appKeyExtra;
	static boolean modeFlag;
	static boolean isScanMode;
	static byte[] ringBuffer;
	static int bufferCount;
	static int bufferCapacity;
	static int decodeOffset;
	static int ringLength;

	Timer alarmTimer;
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

	int countdownSeconds;
	int layoutWidth;
	int layoutHeight;
	int fallbackMode = 0x61;
	SettingsStore settings = new SettingsStore();
	boolean alarmSetSent = false;

	boolean altVisible = false;
	int lastTouchIndex = 0;
	boolean altShown = false;

	int bandCount = 3;

	boolean debugEnabled = false;
	String logTag = "MCS_LOGIC";

	PlayerSlots layout = new PlayerSlots();

	Handler uiHandler;
	Canvas canvas;
	Context context;
	int screenWidth;
	int screenHeight;
	WatchBufferThread renderer;
	double scaleX;
	double scaleY;

	int alarmPlayVolume;
	int alarmRecVolume;

	boolean btPlayPending;
	boolean isSwitching; // player random mode

	int loopIndex;
	int colIndex;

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
			Log.w(logTag, "temp print, Song_random() - lt.Type_save_song: " + MediaLibrary.pathCount
					+ ", autorandom_check: " + autoRandom + ", player_random: " + isSwitching);

		switch (MediaLibrary.pathCount) {
		case 0:

			if (!autoRandom && isSwitching) {
				MediaLibrary.scanCount = randomBelow(MediaLibrary.trackCount);
				while (MediaLibrary.trackCount != 0 && MediaLibrary.trackCount != 1 && MediaLibrary.scanIndex == MediaLibrary.scanCount)
					MediaLibrary.scanCount = randomBelow(MediaLibrary.trackCount);
			}

			if (autoRandom && isSwitching) {
				MediaLibrary.scanCount = randomBelow(MediaLibrary.trackCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.trackCount != 0 && MediaLibrary.trackCount != 1 && MediaLibrary.scanIndex == MediaLibrary.scanCount
						&& playedFlags[MediaLibrary.scanCount] == 1)
					MediaLibrary.scanCount = randomBelow(MediaLibrary.trackCount);

				autoRandom = false;
			}

			break;

		case 2:

			if (!autoRandom && isSwitching) {
				MediaLibrary.scanCount = randomBelow(MediaLibrary.sortStep);
				while (MediaLibrary.sortStep != 0 && MediaLibrary.sortStep != 1 && MediaLibrary.scanIndex == MediaLibrary.scanCount)
					MediaLibrary.scanCount = randomBelow(MediaLibrary.sortStep);
			}

			if (autoRandom && isSwitching) {
				MediaLibrary.scanCount = randomBelow(MediaLibrary.sortStep);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.sortStep != 0 && MediaLibrary.sortStep != 1 && MediaLibrary.scanIndex == MediaLibrary.scanCount
						&& playedFlags[MediaLibrary.scanCount] == 1)
					MediaLibrary.scanCount = randomBelow(MediaLibrary.sortStep);
				autoRandom = false;
			}
			break;

		case 5:

			if (!autoRandom && isSwitching) {
				MediaLibrary.scanCount = randomBelow(MediaLibrary.titleCount);
				while (MediaLibrary.titleCount != 0 && MediaLibrary.titleCount != 1 && MediaLibrary.scanIndex == MediaLibrary.scanCount)
					MediaLibrary.scanCount = randomBelow(MediaLibrary.titleCount);
			}

			if (autoRandom && isSwitching) {
				MediaLibrary.scanCount = randomBelow(MediaLibrary.titleCount);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.titleCount != 0 && MediaLibrary.titleCount != 1 && MediaLibrary.scanIndex == MediaLibrary.scanCount
						&& playedFlags[MediaLibrary.scanCount] == 1)
					MediaLibrary.scanCount = randomBelow(MediaLibrary.titleCount);
				autoRandom = false;
			}
			break;

		case 7:

			if (!autoRandom && isSwitching) {
				MediaLibrary.scanCount = randomBelow(MediaLibrary.sortIndex);
				while (MediaLibrary.sortIndex != 0 && MediaLibrary.sortIndex != 1 && MediaLibrary.scanIndex == MediaLibrary.scanCount)
					MediaLibrary.scanCount = randomBelow(MediaLibrary.sortIndex);
			}

			if (autoRandom && isSwitching) {
				MediaLibrary.scanCount = randomBelow(MediaLibrary.sortIndex);
				// Pick again while the same, already played track comes up
				while (MediaLibrary.sortIndex != 0 && MediaLibrary.sortIndex != 1 && MediaLibrary.scanIndex == MediaLibrary.scanCount
						&& playedFlags[MediaLibrary.scanCount] == 1)
					MediaLibrary.scanCount = randomBelow(MediaLibrary.sortIndex);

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
			if (alarmTimer != null) {
				alarmTimer.cancel();
				alarmTimer = null;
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

		if (MediaLibrary.paths.get(MediaLibrary.scanCount) != null) {
			String item = "";

			switch (MediaLibrary.pathCount) {
			case 0:
				MediaLibrary.scanCount++;

				if (MediaLibrary.scanCount >= MediaLibrary.titles.size()) {
					MediaLibrary.scanCount = 0;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.scanCount);

					chooseRandomSong();
					item = (String) MediaLibrary.paths.get(MediaLibrary.scanCount);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "total next mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.paths.get(MediaLibrary.scanCount);
					playSong(item);
				}

				break;

			case 5:

				MediaLibrary.scanCount++;
				if (MediaLibrary.scanCount >= MediaLibrary.queuedTitles.size()) {
					MediaLibrary.scanCount = 0;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.scanCount);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "playsong next mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				}

				break;

			case 2:

				MediaLibrary.scanCount++;
				if (MediaLibrary.scanCount >= MediaLibrary.queuedTitles.size()) {
					MediaLibrary.scanCount = 0;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.scanCount);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "artist next mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				}

				break;

			case 7:

				MediaLibrary.scanCount++;
				if (MediaLibrary.scanCount >= MediaLibrary.queuedTitles.size()) {
					MediaLibrary.scanCount = 0;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.scanCount);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "album next mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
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

		if (MediaLibrary.paths.get(MediaLibrary.scanCount) != null) {
			String item = "";

			switch (MediaLibrary.pathCount) {
			case 0:

				MediaLibrary.scanCount--;
				if (MediaLibrary.scanCount < 0) {
					MediaLibrary.scanCount = MediaLibrary.titles.size() - 1;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.scanCount);

					chooseRandomSong();
					item = (String) MediaLibrary.paths.get(MediaLibrary.scanCount);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "total prev mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.paths.get(MediaLibrary.scanCount);
					playSong(item);
				}
				break;

			case 5:

				MediaLibrary.scanCount--;
				if (MediaLibrary.scanCount < 0) {
					MediaLibrary.scanCount = MediaLibrary.queuedTitles.size() - 1;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.scanCount);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "playsong prev mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				}

				break;

			case 2:

				MediaLibrary.scanCount--;
				if (MediaLibrary.scanCount < 0) {
					MediaLibrary.scanCount = MediaLibrary.queuedTitles.size() - 1;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.scanCount);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "artist prev mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);

				}
				break;

			case 7:

				MediaLibrary.scanCount--;
				if (MediaLibrary.scanCount < 0) {
					MediaLibrary.scanCount = MediaLibrary.queuedTitles.size() - 1;
					if (debugEnabled)
						Log.i(logTag, "Last MP3. reset : " + MediaLibrary.scanCount);

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
					playSong(item);
				} else {
					if (debugEnabled)
						Log.i(logTag, "album prev mp3");

					chooseRandomSong();
					item = (String) MediaLibrary.queuedPaths.get(MediaLibrary.scanCount);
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
				settings.saveInt(context, "alarm_play_on_hour", alarmPlayOnHour);
				settings.saveInt(context, "alarm_play_on_minute", alarmPlayOnMinute);
				if (!alarmSetSent) {
					new AlarmPlayCountdown(this, 1000L, 1000L).start();
				}
				break;

			case 1:
				payload[3] = 0;
				payload[5] = (byte) alarmPlayOffHour;
				payload[6] = (byte) alarmPlayOffMinute;
				settings.saveInt(context, "alarm_play_off_hour", alarmPlayOffHour);
				settings.saveInt(context, "alarm_play_off_minute", alarmPlayOffMinute);
				break;

			default:
				break;
			}

			payload[4] = (byte) alarmPlaySource;
			payload[7] = (byte) alarmPlayLevel;
			payload[8] = (byte) maxVolumeLevel;
			payload[9] = (byte) alarmPlayVolume;
			payload[11] = (byte) alarmMode;
			settings.saveInt(context, "alarm_mode", alarmMode);
			settings.saveString(context, "alarm_item_play_sound", alarmPlaySound);
			settings.saveInt(context, "alarm_play_volume", alarmPlayVolume);
			settings.saveInt(context, "volume_level_max", maxVolumeLevel);
		} else {
			switch (onOff) {
			case 0:
				payload[3] = 1;
				payload[5] = (byte) alarmRecOnHour;
				payload[6] = (byte) alarmRecOnMinute;
				settings.saveInt(context, "alarm_rec_on_hour", alarmRecOnHour);
				settings.saveInt(context, "alarm_rec_on_minute", alarmRecOnMinute);
				if (!alarmSetSent) {
					new AlarmRecCountdown(this, 1000L, 1000L).start();
				}
				break;

			case 1:
				payload[3] = 0;
				payload[5] = (byte) alarmRecOffHour;
				payload[6] = (byte) alarmRecOffMinute;
				settings.saveInt(context, "alarm_rec_off_hour", alarmRecOffHour);
				settings.saveInt(context, "alarm_rec_off_minute", alarmRecOffMinute);
				break;

			default:
				break;
			}

			payload[4] = (byte) alarmRecSource;
			payload[7] = (byte) alarmRecLevel;
			payload[8] = (byte) maxVolumeLevel;
			payload[9] = (byte) alarmRecVolume;
			payload[11] = (byte) alarmMode;
			settings.saveInt(context, "alarm_mode", alarmMode);
			settings.saveString(context, "alarm_item_rec_sound", alarmRecSound);
			settings.saveInt(context, "alarm_rec_volume", alarmRecVolume);
			settings.saveInt(context, "volume_level_max", maxVolumeLevel);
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

		switch (fallbackMode) {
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
		payload[9] = (byte) currentVolumeLevel;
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
		appKeyExtra = "";

		activeButton = -1;
		auxSourceFlag = -1;
		fallbackMode = 0x61;
		artistSongCount = 0;
		isMenuOpen = false;
		isScanMode = false;
		recording = false;

		Message item_name = uiHandler.obtainMessage(34);
		uiHandler.sendMessage(item_name);

		Message item_none = uiHandler.obtainMessage(42);
		uiHandler.sendMessage(item_none);

		if (activeSourceCode != 98) {
			if (layout != null && PlayerSlots.slot_01 != null) {
				PlayerSlots.slot_01.text = "Welcome to Example Audio Control BR1";
			}

			btPlayPending = false;
		}

		for (loopIndex = 0; loopIndex < 15; loopIndex++) {

			for (colIndex = 0; colIndex < 32; colIndex++) {
				buttonEnabled[loopIndex][colIndex] = false;
			}
		}

		for (loopIndex = 0; loopIndex < featureSupport.length; loopIndex++) {
			featureSupport[loopIndex] = false;
		}

		for (loopIndex = 0; loopIndex < itemChecked.length; loopIndex++) {
			itemChecked[loopIndex] = false;
		}

		featureFlagA = false;
		featureFlagC = false;
		featureFlagD = false;
		alarmSetSent = false;
		featureFlagE = false;
		featureFlagF = false;

		altVisible = false;
		lastTouchIndex = 0;
		altShown = false;

		PlayerSlots.bankThree.text = "";
		PlayerSlots.bankFour.text = "";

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
			if (ringBuffer[decodeOffset] != PACKET_SYNC_TAG_HI && ringBuffer[(decodeOffset + 1) % 65536] != PACKET_SYNC_TAG_LO) // A.T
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

}
