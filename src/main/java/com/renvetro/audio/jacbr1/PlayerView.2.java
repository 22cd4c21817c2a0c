package com.renvetro.audio.jacbr1;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import java.util.Random;
import java.util.Timer;

/**
 * Custom view that paints the whole control screen for the active source and keeps the display
 * state. Static fields are shared by every instance, so one change affects all views.
 */
public class PlayerView extends View implements UiStrings {

	static String statusMessage;
	static int devicePlayState;
	static int mobilePlayState;
	static int deviceLevel;
	static boolean vibrationEnabled;
	static Random random;
	/**
	 * Screen code: 95 option, 96 radio, 97 device source, 98 phone playback, 99 settings. The same
	 * codes are used as master types in modeInit.
	 */
	static int activeSourceCode = 97;
	static boolean busy = false;
	static boolean connected = false;
	/**
	 * One player is shared across all instances. Its position drives the phone-playback time text.
	 */
	static MediaPlayer mediaPlayer = new MediaPlayer();
	static boolean alarmArmed = false;
	static int activeButton = -1;
	static int channelMode = -1;
	static int dabScanState = -1;
	static boolean recording = false;
	static boolean muted = false;
	static boolean[][] buttonEnabled;
	static int connectionState;
	static boolean[] featureSupport;
	static int toggleIndex;
	static int levelType;
	int downButtonState;
	int upButtonState;
	int modeButtonState;
	int sourceButtonState;
	int levelIconState;
	int bandButtonState;
	int bandSelectState;
	int presetSelectState;
	int dabDownButtonState;
	int dabUpButtonState;
	int nextPageState;
	int scrollOffset;
	double appliedScale;
	int scrollWidth;
	Timer longTouchTimer;
	int displayLevel;
	boolean seekHeld;
	int lastTouchX;
	int lastTouchY;
	int requestedState = 97;
	boolean hideLabel = false;
	int visibleChars = 0;
	boolean scrollFinished = false;
	/**
	 * Six entries, so toggleIndex and mobileToggleIndex must stay in 0..5.
	 */
	boolean[] toggleStates = new boolean[6];
	boolean seekLocked = false;
	boolean previousPageEnabled = false;
	int sourceCount = 0;
	int fmBand = 1;
	boolean nextPageEnabled = false;
	int pendingIndex = -1;
	/**
	 * Keeps the last needle offset between frames. An FM text without a dot leaves it unchanged.
	 */
	double frequency = 145.0;
	boolean positionFrozen = false;
	boolean scrollStep = false;
	int mobileToggleIndex = 3;
	boolean debug = false;
	String tag = "MCS_LOGIC";
	ScreenLayout layout = new ScreenLayout();
	Paint recordingPaint = new Paint(1);
	Paint paintText = new Paint(1);
	Paint textPaint = new Paint(1);
	Paint levelPaint = new Paint(1);
	Paint timePaint = new Paint(1);
	Paint radioPaint = new Paint(1);
	Paint presetPaint = new Paint(1);
	/**
	 * Flags 33 are anti-alias plus fake-bold text.
	 */
	Paint modePaint = new Paint(33);
	Paint unitPaint = new Paint(1);
	Paint gray = new Paint(1);
	/**
	 * Flags 3 are anti-alias plus bitmap filtering. Passing this paint draws a sprite in its
	 * disabled look.
	 */
	Paint disabledPaint = new Paint(3);
	Handler handler;
	Canvas screenCanvas;
	int width;
	int height;
	int orientation;
	DeviceLink deviceLink;
	Typeface typeface;
	Vibrator vibrator;
	double pressX;
	double pressY;
	int menuButtonState;
	int previousPageState;
	int homeButtonState;
	int settingsButtonState;
	int playButtonState;
	int backButtonState;
	int forwardButtonState;
	int optionButtonState;
	boolean timeOn;
	/**
	 * Shared loop counter. drawScreen and drawScrollingText both reset it before use, so neither
	 * relies on its earlier value.
	 */
	int loopIndex;

	/**
	 * Paints back to front: black fill, base layers, the screen for activeSourceCode, then the
	 * shared icons and navigation buttons. Later sprites cover earlier ones, so reordering changes
	 * what is visible.
	 */
	private void drawScreen(Canvas canvas) {

		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		canvas.drawRect(new Rect(0, 0, width, height), paint);

		drawSprite(layout.baseLayer, null);
		drawSprite(layout.frameLayer, null);

		if (orientation == 1) {
			drawSprite(layout.orientationLayer, null);
		}

		if (!connected) {
			canvas.drawText(layout.sourceTitle.text, layout.sourceTitle.x, layout.sourceTitle.y, paintText);
		}

		switch (activeSourceCode) {

			case 95: {
				drawSprite(layout.optionBackground, null);
				canvas.drawText("Connect & Option", layout.optionTitle.x, layout.optionTitle.y, textPaint);

				// modePaint keeps whatever alpha the last radio, source or phone frame set, either
				// 255 or 100.
				if (connected && connectionState == 1) {
					canvas.drawText(ScreenLayout.modeLabel.text, ScreenLayout.modeLabel.x, ScreenLayout.modeLabel.y,
							modePaint);
				}

				break;
			}

			case 96: {

				drawSprite(layout.radioBackground, null);

				if (connected && connectionState == 1) {

					if (channelB(2)) {
						drawSprite(layout.modeButtons[modeButtonState], null);
						// modePaint is shared, so its alpha is set again on every draw: 255 is
						// full, 100 is dimmed.
						modePaint.setAlpha(255);
						canvas.drawText(ScreenLayout.modeLabel.text, ScreenLayout.modeLabel.x, ScreenLayout.modeLabel.y,
								modePaint);
					} else {
						drawSprite(layout.modeButtons[modeButtonState], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(ScreenLayout.modeLabel.text, ScreenLayout.modeLabel.x, ScreenLayout.modeLabel.y,
								modePaint);
					}
				} else {
					drawSprite(layout.modeButtons[modeButtonState], disabledPaint);
				}

				if (channelB(0) && connectionState == 1) {
					drawSprite(layout.upButtons[upButtonState], null);
					drawSprite(layout.downButtons[downButtonState], null);
				} else {
					drawSprite(layout.upButtons[upButtonState], disabledPaint);
					drawSprite(layout.downButtons[downButtonState], disabledPaint);
				}

				if (channelB(12) && connectionState == 1) {
					drawSprite(layout.tuneDownButtons[backButtonState], null);
					drawSprite(layout.tuneUpButtons[forwardButtonState], null);
				} else {
					drawSprite(layout.tuneDownButtons[backButtonState], disabledPaint);
					drawSprite(layout.tuneUpButtons[forwardButtonState], disabledPaint);
				}

				if (connected && connectionState == 1 && channelB(6)) {
					drawSprite(layout.statusIcons[1], null);
					drawSprite(layout.statusIcons[2], gray);
				}

				if (connected && connectionState == 1) {

					drawSprite(layout.radioPanel, null);
					drawSprite(layout.bandSelectButtons[bandSelectState], null);
					drawSprite(layout.presetSelectButtons[presetSelectState], null);

				} else {
					drawSprite(layout.radioPanel, disabledPaint);
					drawSprite(layout.bandSelectButtons[bandSelectState], disabledPaint);
					drawSprite(layout.presetSelectButtons[presetSelectState], disabledPaint);
				}

				switch (channelMode) {

					case 1: {

						if (connected && connectionState == 1) {

							if (sourceCount > 1) {
								drawSprite(layout.fmSourceButtons[sourceButtonState], null);
							} else {
								drawSprite(layout.fmSourceButtons[sourceButtonState], disabledPaint);
							}

							drawSprite(layout.tuningPanel, null);
							// fmBand is 1-based, so it must be at least 1 here.
							drawSprite(layout.bandButtons[fmBand - 1][bandButtonState], null);

						} else {
							drawSprite(layout.fmSourceButtons[sourceButtonState], disabledPaint);
							drawSprite(layout.tuningPanel, disabledPaint);
							drawSprite(layout.bandButtons[fmBand - 1][bandButtonState], disabledPaint);
						}

						drawSprite(layout.frequencyScale, null);

						// An empty text puts the needle at 147.5, the same spot that "87.5" maps
						// to: (87.5 - 65) * 6.5556 = 147.5.
						if (ScreenLayout.frequencyText.text.equals("")) {
							frequency = 147.5;
						} else if (ScreenLayout.frequencyText.text.contains(".")) {
							// Maps the FM frequency (from 65 MHz) onto the needle offset
							String[] parts = ScreenLayout.frequencyText.text.split("\\.");
							// parseInt throws if either side of the dot is not a plain integer.
							float whole = Integer.parseInt(parts[0]);
							float divideBy = 1.0F;
							loopIndex = 0;

							// divideBy becomes 10 to the power of the fraction's digit count. For
							// example, "5" gives 10 and "25" gives 100.
							while (loopIndex < parts[1].length()) {
								divideBy *= 10.0F;
								loopIndex++;
							}

							// Example: "98.1" gives 0.1 + 98 - 65 = 33.1, times 6.5556, which is
							// about 217.0.
							frequency = 6.555555555555555 * (Integer.parseInt(parts[1]) / divideBy + whole - 65.0F);
						}

						if (connectionState != 0) {

							// The needle offset is scaled to screen pixels by appliedScale.
							drawSpriteAt(layout.frequencyNeedle, (int) (frequency * appliedScale), 0, null);
							canvas.drawText("FM " + ScreenLayout.frequencyText.text, ScreenLayout.frequencyText.x,
									ScreenLayout.frequencyText.y, radioPaint);
							canvas.drawText("MHz", layout.stationNameBox.x - (int) (6.0 * appliedScale),
									layout.unitLabel.y, unitPaint);

							if (!ScreenLayout.stationName.text.equals("")) {
								drawSprite(layout.stationNameBox, null);
								canvas.drawText(ScreenLayout.stationName.text, ScreenLayout.stationName.x,
										ScreenLayout.stationName.y, radioPaint);
							}

						}

						break;
					}

					case 2: {

						if (connected && connectionState == 1) {

							if (sourceCount > 1) {
								drawSprite(layout.amSourceButtons[sourceButtonState], null);
							} else {
								drawSprite(layout.amSourceButtons[sourceButtonState], disabledPaint);
							}

							drawSprite(layout.tuningPanel, null);

						} else {
							drawSprite(layout.amSourceButtons[sourceButtonState], disabledPaint);
							drawSprite(layout.tuningPanel, disabledPaint);
						}

						drawSprite(layout.bandButtons[1][bandButtonState], disabledPaint);
						drawSprite(layout.frequencyScale, null);
						String freqText = ScreenLayout.frequencyText.text;

						// Maps the AM frequency (from 505 kHz) onto the needle offset
						if (freqText.length() >= 3) {
							// Example: "999" gives 0.236 * (999 - 505), which is about 116.6. A
							// text of three or more characters must be all digits or parseInt
							// throws.
							frequency = 0.236 * (Integer.parseInt(freqText) - 505.0F);
						} else {
							frequency = 147.5;
						}

						if (connected && connectionState == 1) {

							drawSpriteAt(layout.frequencyNeedle, (int) (frequency * appliedScale), 0, null);
							canvas.drawText("AM " + ScreenLayout.frequencyText.text, ScreenLayout.frequencyText.x,
									ScreenLayout.frequencyText.y, radioPaint);
							canvas.drawText("kHz", layout.stationNameBox.x - (int) (6.0 * appliedScale),
									layout.unitLabel.y, unitPaint);
						}

						break;
					}

					case 3: {

						if (connected && connectionState == 1) {

							if (sourceCount > 1) {
								drawSprite(layout.dabSourceButtons[sourceButtonState], null);
							} else {
								drawSprite(layout.dabSourceButtons[sourceButtonState], disabledPaint);
							}

							drawSprite(layout.dabUpButtons[dabUpButtonState], null);
							drawSprite(layout.dabDownButtons[dabDownButtonState], null);

						} else {
							drawSprite(layout.dabSourceButtons[sourceButtonState], disabledPaint);
							drawSprite(layout.dabUpButtons[dabUpButtonState], disabledPaint);
							drawSprite(layout.dabDownButtons[dabDownButtonState], disabledPaint);
						}

						if (dabScanState == 3 && connectionState == 1) {
							drawSprite(layout.dabReadyIcon, null);
						}

						if (dabScanState == 0 && connectionState == 1) {
							canvas.drawText("DAB Scanning...", ScreenLayout.dabLabel.x, ScreenLayout.dabLabel.y,
									textPaint);
						} else {
							canvas.drawText("DAB " + ScreenLayout.dabService.text, ScreenLayout.dabLabel.x,
									ScreenLayout.dabLabel.y, textPaint);
						}

						break;
					}

					default:
						if (debug) {
							Log.i(tag, "Radio State Case - Default");
						}
						break;
				}

				if (recording && connectionState == 1) {
					drawSprite(layout.recordingIcon, null);
					canvas.drawText("Recording... | " + ScreenLayout.recordingTime.text, ScreenLayout.recordingTime.x,
							ScreenLayout.recordingTime.y, recordingPaint);
				}

				if (!ScreenLayout.presetChannel.text.equals("") && connectionState == 1) {
					canvas.drawText("PRESET CH " + ScreenLayout.presetChannel.text, ScreenLayout.presetChannel.x,
							ScreenLayout.presetChannel.y, presetPaint);
				}

				break;
			}

			case 97: {

				drawSprite(layout.sourceBackground, null);

				if (channelB(15) && connectionState == 1) {
					drawSprite(layout.optionButtons[optionButtonState], null);
				} else {
					drawSprite(layout.optionButtons[optionButtonState], disabledPaint);
				}

				if (channelB(12) && connectionState == 1) {
					drawSprite(layout.backButtons[backButtonState], null);
					drawSprite(layout.forwardButtons[forwardButtonState], null);

					// Buttons 3, 9 and 10 always show the alternate play sprite, whatever
					// devicePlayState is.
					if (activeButton != 3 && activeButton != 9 && activeButton != 10) {
						if (devicePlayState == 2) {
							drawSprite(layout.pauseButtons[playButtonState], null);
						} else {
							drawSprite(layout.playButtons[playButtonState], null);
						}
					} else {
						drawSprite(layout.altPlayButtons[playButtonState], null);
					}

				} else {
					drawSprite(layout.backButtons[backButtonState], disabledPaint);
					drawSprite(layout.forwardButtons[forwardButtonState], disabledPaint);

					if (activeButton != 3 && activeButton != 9 && activeButton != 10) {
						if (devicePlayState == 2) {
							drawSprite(layout.pauseButtons[playButtonState], disabledPaint);
						} else {
							drawSprite(layout.playButtons[playButtonState], disabledPaint);
						}
					} else {
						drawSprite(layout.altPlayButtons[playButtonState], disabledPaint);
					}
				}

				if (connected && connectionState == 1 && (channelB(6) || channelB(5))) {
					drawSprite(layout.statusIcons[1], null);
					drawSprite(layout.statusIcons[2], gray);
				}

				// && binds tighter than ||. The toggle is active either when the feature is
				// supported, nothing is busy and the button is not 3, 9 or 10, or when the button
				// is 3, 9 or 10 and channel 18 is on.
				if (connectionState == 1 && featureSupport[toggleIndex] && !busy && activeButton != 3
						&& activeButton != 9 && activeButton != 10
						|| connectionState == 1 && channelB(18)
								&& (activeButton == 3 || activeButton == 9 || activeButton == 10)) {
					if (toggleStates[toggleIndex]) {
						drawSprite(layout.toggleOnButtons[toggleIndex], null);
					} else {
						drawSprite(layout.toggleOffButtons[toggleIndex], null);
					}
				} else if (toggleStates[toggleIndex]) {
					drawSprite(layout.toggleOnButtons[toggleIndex], disabledPaint);
				} else {
					drawSprite(layout.toggleOffButtons[toggleIndex], disabledPaint);
				}

				if (channelB(0) && connectionState == 1) {
					drawSprite(layout.upButtons[upButtonState], null);
					drawSprite(layout.downButtons[downButtonState], null);
				} else {
					drawSprite(layout.upButtons[upButtonState], disabledPaint);
					drawSprite(layout.downButtons[downButtonState], disabledPaint);
				}

				if (channelB(19) && connectionState == 1) {
					// levelType and levelIconState pick the row and the column of the level icon.
					drawSprite(layout.levelIcons[levelType][levelIconState], null);
				}

				if (connected && connectionState == 1) {

					if (channelB(2)) {
						drawSprite(layout.modeButtons[modeButtonState], null);
						modePaint.setAlpha(255);
						canvas.drawText(ScreenLayout.modeLabel.text, ScreenLayout.modeLabel.x, ScreenLayout.modeLabel.y,
								modePaint);
					} else {
						drawSprite(layout.modeButtons[modeButtonState], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(ScreenLayout.modeLabel.text, ScreenLayout.modeLabel.x, ScreenLayout.modeLabel.y,
								modePaint);
					}

				} else {
					drawSprite(layout.modeButtons[modeButtonState], disabledPaint);
				}

				if (connected && connectionState == 1) {

					switch (activeButton) {

						case 0:
							drawSprite(layout.sourceButtonsType0[sourceButtonState], null);
							break;
						case 1:
						case 2:
							drawSprite(layout.sourceButtonsType1[sourceButtonState], null);
							break;
						case 3:
							drawSprite(layout.sourceButtonsType3[sourceButtonState], null);
							break;
						case 4:
							drawSprite(layout.sourceButtonsType4[sourceButtonState], null);
							break;
						case 5:
						case 6:
							drawSprite(layout.sourceButtonsType5[sourceButtonState], null);
							break;
						case 7:
							drawSprite(layout.sourceButtonsType7[sourceButtonState], null);
							break;
						case 8:
							drawSprite(layout.sourceButtonsType8[sourceButtonState], null);
							break;
						case 9:
							drawSprite(layout.sourceButtonsType9[sourceButtonState], null);
							break;
						case 10:
							drawSprite(layout.sourceButtonsType10[sourceButtonState], null);
							break;
						default:
							break;
					}

				} else {
					// Whatever activeButton is, a disconnected device shows the single disabled
					// source button.
					drawSprite(layout.disabledSourceButtons[sourceButtonState], disabledPaint);
				}

				if (debug && ScreenLayout.songTitle == null) {
					Log.i(tag, "ImS.ID3_TAG: " + ScreenLayout.songTitle);
				}

				if (debug && ScreenLayout.songTitle.text == null) {
					Log.i(tag, "ImS.ID3_TAG.text: " + ScreenLayout.songTitle.text);
				}

				drawScrollingText(ScreenLayout.songTitle.text, ScreenLayout.songTitle.x, ScreenLayout.songTitle.y,
						scrollWidth);

				// No play or pause icon or time is shown while recording or idle (state 0), or for
				// buttons 3 to 7.
				if (connectionState == 1 && activeButton != 3 && activeButton != 4 && activeButton != 5
						&& activeButton != 6 && activeButton != 7 && devicePlayState != 0 && !recording) {

					if (devicePlayState == 1) {
						drawSprite(layout.pausedIcon, null);
					} else {
						drawSprite(layout.playingIcon, null);
					}

					if (!hideLabel && !recording) {
						canvas.drawText(ScreenLayout.playTime.text, ScreenLayout.playTime.x, ScreenLayout.playTime.y,
								timePaint);
					}
				}

				if (recording && connectionState == 1) {
					drawSprite(layout.recordingIcon, null);
					canvas.drawText("Recording... | " + ScreenLayout.recordingTime.text, ScreenLayout.recordingTime.x,
							ScreenLayout.recordingTime.y, recordingPaint);
				}

				break;
			}

			case 98: {

				drawSprite(layout.mobileBackground, null);

				// With no connection, the phone controls stay fully enabled. They are dimmed only
				// when connected but button 12 is off or the state is not 1.
				if (connected && connectionState == 1 && buttonEnabled[0][12] || !connected) {
					drawSprite(layout.optionButtons[optionButtonState], null);
					drawSprite(layout.backButtons[backButtonState], null);
					drawSprite(layout.forwardButtons[forwardButtonState], null);

					if (mobilePlayState == 2) {
						drawSprite(layout.pauseButtons[playButtonState], null);
					} else {
						drawSprite(layout.playButtons[playButtonState], null);
					}
				} else {
					drawSprite(layout.optionButtons[optionButtonState], disabledPaint);
					drawSprite(layout.backButtons[backButtonState], disabledPaint);
					drawSprite(layout.forwardButtons[forwardButtonState], disabledPaint);

					if (mobilePlayState == 2) {
						drawSprite(layout.pauseButtons[playButtonState], disabledPaint);
					} else {
						drawSprite(layout.playButtons[playButtonState], disabledPaint);
					}
				}

				if (connected && connectionState == 1 || !connected) {
					if (toggleStates[mobileToggleIndex]) {
						drawSprite(layout.toggleOnButtons[mobileToggleIndex], null);
					} else {
						drawSprite(layout.toggleOffButtons[mobileToggleIndex], null);
					}
				} else if (toggleStates[mobileToggleIndex]) {
					drawSprite(layout.toggleOnButtons[mobileToggleIndex], disabledPaint);
				} else {
					drawSprite(layout.toggleOffButtons[mobileToggleIndex], disabledPaint);
				}

				if (connected && connectionState == 1 && buttonEnabled[0][6]) {
					drawSprite(layout.statusIcons[0], null);
				}

				if (connected && connectionState == 1) {

					if (buttonEnabled[0][2]) {
						modePaint.setAlpha(255);
						drawSprite(layout.modeButtons[modeButtonState], null);
						canvas.drawText(ScreenLayout.modeLabel.text, ScreenLayout.modeLabel.x, ScreenLayout.modeLabel.y,
								modePaint);
					} else {
						drawSprite(layout.modeButtons[modeButtonState], disabledPaint);
						modePaint.setAlpha(100);
						canvas.drawText(ScreenLayout.modeLabel.text, ScreenLayout.modeLabel.x, ScreenLayout.modeLabel.y,
								modePaint);
					}

					drawSprite(layout.mobilePanel, null);

				} else {
					drawSprite(layout.modeButtons[modeButtonState], disabledPaint);
					drawSprite(layout.mobilePanel, disabledPaint);
				}

				if (connected && connectionState == 1 && buttonEnabled[0][0]) {
					drawSprite(layout.upButtons[upButtonState], null);
					drawSprite(layout.downButtons[downButtonState], null);
				} else {
					drawSprite(layout.upButtons[upButtonState], disabledPaint);
					drawSprite(layout.downButtons[downButtonState], disabledPaint);
				}

				if (!positionFrozen) {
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
						layout.mobilePlayTime.text = "00:00";
					} else {
						layout.mobilePlayTime.text = new StringBuilder(String.valueOf(minuteText)).append(":")
								.append(secondText).toString();
					}
				}

				if (mobilePlayState != 0) {

					if (!positionFrozen) {

						// List types other than 0, 2, 5 and 7 draw no title and leave nowPlaying
						// unchanged.
						switch (MediaLibrary.listType) {

							case 0:
								drawScrollingText((String) MediaLibrary.songTitles.get(MediaLibrary.currentIndex),
										ScreenLayout.songTitle.x, ScreenLayout.songTitle.y, scrollWidth);
								// nowPlaying keeps the title and a second field: the artist, or
								// the album for type 7.
								nowPlaying[0] = (String) MediaLibrary.songTitles.get(MediaLibrary.currentIndex);
								nowPlaying[1] = (String) MediaLibrary.songArtists.get(MediaLibrary.currentIndex);
								break;
							case 2:
								drawScrollingText((String) MediaLibrary.trackTitles.get(MediaLibrary.currentIndex),
										ScreenLayout.songTitle.x, ScreenLayout.songTitle.y, scrollWidth);
								nowPlaying[0] = (String) MediaLibrary.trackTitles.get(MediaLibrary.currentIndex);
								nowPlaying[1] = (String) MediaLibrary.trackArtists.get(MediaLibrary.currentIndex);
								break;
							case 5:
								drawScrollingText(MediaLibrary.currentTitle, ScreenLayout.songTitle.x,
										ScreenLayout.songTitle.y, scrollWidth);
								nowPlaying[0] = MediaLibrary.currentTitle;
								nowPlaying[1] = MediaLibrary.currentArtist;
								break;
							case 7:
								drawScrollingText((String) MediaLibrary.trackTitles.get(MediaLibrary.currentIndex),
										ScreenLayout.songTitle.x, ScreenLayout.songTitle.y, scrollWidth);
								nowPlaying[0] = (String) MediaLibrary.trackTitles.get(MediaLibrary.currentIndex);
								nowPlaying[1] = (String) MediaLibrary.trackAlbums.get(MediaLibrary.currentIndex);
								break;
							default:
								break;
						}
					}

				} else if (mobilePlayState == 0) {
					drawScrollingText("Welcome to JVC Audio Control BR1", ScreenLayout.songTitle.x,
							ScreenLayout.songTitle.y, scrollWidth);
				}

				if (timeOn) {

					if (mobilePlayState == 1) {
						drawSprite(layout.pausedIcon, null);
					} else if (mobilePlayState == 2) {
						drawSprite(layout.playingIcon, null);
					}

					if (!hideLabel) {
						canvas.drawText(layout.mobilePlayTime.text, layout.mobilePlayTime.x, layout.mobilePlayTime.y,
								timePaint);
					}
				}

				break;
			}

			case 99: {
				drawSprite(layout.settingsBackground, null);
				// settingValues[1] is truncated to an int and must be a valid index into
				// settingsTitles.
				canvas.drawText(settingsTitles[(int) settingValues[1]], layout.settingsTitle.x, layout.settingsTitle.y,
						textPaint);

				if (connected && connectionState == 1) {
					canvas.drawText(ScreenLayout.modeLabel.text, ScreenLayout.modeLabel.x, ScreenLayout.modeLabel.y,
							modePaint);
				}

				break;
			}

			default:
				break;
		}

		if (connected && connectionState == 1) {
			if (!muted) {
				drawSprite(layout.soundIcon, null);
			} else {
				drawSprite(layout.mutedIcon, null);
			}
		}

		// When disconnected, the last device level stays on display.
		if (connected) {
			displayLevel = deviceLevel;
		}

		// Rewritten every frame, so the " " set by resetTexts shows only until the next draw.
		layout.levelLabel.text = "" + displayLevel;

		if (connected && connectionState == 1) {
			canvas.drawText(layout.levelLabel.text, layout.levelLabel.x, layout.levelLabel.y, levelPaint);
		}

		drawSprite(layout.homeButtons[homeButtonState], null);

		// When connected with the page disabled, sprite index 2 is drawn whatever
		// previousPageState is.
		if (!previousPageEnabled && connected) {
			drawSprite(layout.previousPageButtons[2], null);
		} else {
			drawSprite(layout.previousPageButtons[previousPageState], null);
		}

		drawSprite(layout.menuButtons[menuButtonState], null);

		if (!nextPageEnabled && connected) {
			drawSprite(layout.nextPageButtons[2], null);
		} else {
			drawSprite(layout.nextPageButtons[nextPageState], null);
		}

		drawSprite(layout.settingsButtons[settingsButtonState], null);
	}

	// Draws the text, scrolling it when it is wider than maxWidth
	private void drawScrollingText(String text, int x, int y, int maxWidth) {
		int visibleWidth = 0;
		int length = text.length();
		float[] widths = new float[length];
		int widthCount = textPaint.getTextWidths(text, 0, length, widths);
		loopIndex = 0;
		int totalWidth = 0;

		while (loopIndex < widthCount) {
			totalWidth = (int) (totalWidth + widths[loopIndex]);
			loopIndex++;
		}

		// Text narrower than maxWidth is drawn whole and never scrolls. Empty text always lands
		// here when maxWidth is positive.
		if (totalWidth < maxWidth) {
			screenCanvas.drawText(text, x, y, textPaint);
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
				loopIndex = scrollOffset;

				while (loopIndex < widthCount && visibleWidth + widths[loopIndex] < maxWidth) {
					visibleWidth = (int) (visibleWidth + widths[loopIndex]);
					visibleChars++;
					loopIndex++;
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
				screenCanvas.drawText(text.substring(scrollOffset, visibleChars + scrollOffset), x, y, textPaint);
			} else {
				screenCanvas.drawText(text.substring(scrollOffset, text.length()), x, y, textPaint);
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
	 * actually changes. requestedState is always updated, and a redraw is always posted.
	 */
	private void modeInit(int masterType, int subType) {

		if (debug) {
			Log.i(tag, "Mode_Init() is Called, master_type=" + masterType + " ,sub_type=" + subType);
		}

		switch (masterType) {

			case 96:
				// For the radio, the sub type is compared with channelMode.
				if (activeSourceCode != 96 || subType != channelMode) {
					mediaPlayer.pause();
					stopTimer(11);
					activeSourceCode = 96;
					ScreenLayout.radioText.text = "";
					resetTexts();
				}

				requestedState = 96;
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
					pendingIndex = -1;
					devicePlayState = 0;
					resetTexts();
					Message message = handler.obtainMessage(32);
					handler.sendMessage(message);
				}

				requestedState = 97;
				break;

			case 98:
				if (activeSourceCode != 98) {
					scrollOffset = 0;
					scrollFinished = false;
					scrollStep = false;
					stopTimer(9);
					stopTimer(10);

					if (debug) {
						Log.i(tag, "mobile_play_state=" + mobilePlayState + ", state=" + activeSourceCode
								+ ", Time_on=" + timeOn);
					}

					if (mobilePlayState != 2 || activeSourceCode != 95) {

						// With a time display on, the track is kept as paused. Otherwise the phone
						// state goes to idle (0) and the texts are cleared.
						if (timeOn) {
							Message message = handler.obtainMessage(31);
							handler.sendMessage(message);
							mobilePlayState = 1;
						} else {
							mobilePlayState = 0;
							resetTexts();
							Message message = handler.obtainMessage(32);
							handler.sendMessage(message);
						}
					}

					pendingIndex = -1;
				}

				activeSourceCode = 98;
				requestedState = 98;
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
		LongTouchTask task = new LongTouchTask(this);

		if (longTouchTimer == null) {
			longTouchTimer = new Timer();
			longTouchTimer.schedule(task, 1000L);
		}

		if (debug) {
			Log.i(tag, "long_touch");
		}
	}

	/**
	 * For the radio and the device source, sends byte 18 with 0 to end the hold. For the phone,
	 * only alarmArmed is cleared. seekHeld is always cleared last.
	 */
	private void stopRewind() {
		stopTimer(1);

		switch (activeSourceCode) {
			case 96:
				sendCommand(new byte[] { commandHeader(), 18, 0 });
				break;
			case 97:
				sendCommand(new byte[] { commandHeader(), 18, 0 });
				break;
			case 98:
				alarmArmed = false;
				break;
			default:
				break;
		}

		seekHeld = false;
	}

	private void stopFastForward() {
		stopTimer(2);

		switch (activeSourceCode) {
			case 96:
				// While seekLocked is set, the radio gets no stop command.
				if (!seekLocked) {
					sendCommand(new byte[] { commandHeader(), 16, 0 });
				}
				break;
			case 97:
				sendCommand(new byte[] { commandHeader(), 16, 0 });

				if (debug) {
					Log.i(tag, "fast for finish");
				}
				break;
			case 98:
				alarmArmed = false;
				break;
			default:
				break;
		}

		seekHeld = false;
	}

	private void vibrateOnTouch() {
		if (vibrationEnabled) {
			// A 50 ms pulse, only when vibration is enabled.
			vibrator.vibrate(50L);
		}
	}

	private void resetTexts() {
		// settingValues[1] is truncated to an int and must be a valid index into sourceNames.
		layout.sourceTitle.text = sourceNames[(int) settingValues[1]];
		ScreenLayout.playTime.text = "00:00";

		// Mode labels are cleared only when disconnected, so a connected device keeps its mode
		// text.
		if (!connected) {
			ScreenLayout.modeLabel.text = "";
			ScreenLayout.modeSubLabel.text = "";
		}

		ScreenLayout.songTitle.text = "Welcome to JVC Audio Control BR1";
		ScreenLayout.frequencyText.text = "";
		ScreenLayout.stationName.text = "";
		layout.mobilePlayTime.text = "00:00";
		ScreenLayout.presetChannel.text = "";
		layout.levelLabel.text = " ";
		ScreenLayout.dabEnsemble.text = "";
		ScreenLayout.dabService.text = "";
		ScreenLayout.dabStatus.text = "";
		ScreenLayout.dabLabel.text = "";
		ScreenLayout.radioText.text = "";
	}
}
