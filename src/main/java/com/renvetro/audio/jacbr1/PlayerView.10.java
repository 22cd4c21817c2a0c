package com.renvetro.audio.jacbr1;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import java.util.Timer;

/**
 * A touch on a button sets its pressed flag on ACTION_DOWN. ACTION_MOVE clears the flag once the
 * finger leaves the button, and ACTION_UP performs the action of a still-pressed button. The
 * static fields are shared by every instance.
 */
public class PlayerView extends View implements UiStrings {
    static int devicePlayState;
    static int localPlayState;
    static int itemCount;
    static int[] trackStates;
    static int currentVolume;
    static int statusCode;
    /**
     * Tab presses set 96 (iPod tab), 97 (USB tab), 98 (local tab), 99 (settings tab) and 95 (info
     * tab). Only 96, 97 and 98 have buttons in ACTION_DOWN.
     */
    static int currentMode = 97;
    static boolean isBusy = false;
    static boolean isConnected = false;
    static MediaPlayer mediaPlayer = new MediaPlayer();
    static boolean isPlaying = false;
    static boolean songLoaded = false;
    static int usbSource = -1;
    static int ipodSource = -1;
    static int radioType = -1;
    static boolean[] usbSourceAvailable = new boolean[11];
    static boolean[] ipodSourceAvailable = new boolean[4];
    static boolean isLocked = false;
    /**
     * Replaced by set_command_use.
     */
    static String commandCharacters = PlayerView.encodedStrings[(int) PlayerView.stringIndex[1]];
    static boolean isMuted = false;
    static boolean[][] functionEnabled;
    static int connectionState;
    static boolean[] repeatModeEnabled;
    static int[] storageStatus;
    static int deviceRepeatMode;
    static boolean presetReady;
    static boolean storageReady;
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
    int settingsTabPressed;
    int listMode;
    Timer fastForwardTimer;
    Timer rewindTimer;
    Timer progressTimer;
    boolean longPressActive;
    /**
     * When this equals the mode of the tab pressed, only currentMode changes and no serial command
     * is sent.
     */
    int deviceMode = 97;
    /**
     * One entry per repeat mode. deviceRepeatMode and localRepeatMode index it directly, so they
     * must stay within 0..5.
     */
    boolean[] repeatPressed = new boolean[6];
    boolean repeatAllFlag = false;
    boolean ipodSkipBlocked = false;
    boolean ipodTabEnabled = false;
    int ipodSourceCount = 0;
    boolean settingsTabEnabled = false;
    /**
     * Field initializers run after the View constructor, so getContext() is available here.
     * "audio" is the audio service name, and stream 3 is the music stream.
     */
    AudioManager audioManager = (AudioManager) getContext().getSystemService("audio");
    int maxVolume = audioManager.getStreamMaxVolume(3);
    /**
     * Also indexes repeatModeEnabled while connected, so it must stay within both arrays.
     */
    int localRepeatMode = 3;
    boolean debugLog = false;
    String logTag = "MCS_LOGIC";
    ButtonLayout layout = new ButtonLayout();
    String version = "1.0";
    Handler handler;
    Canvas canvas;
    int viewWidth;
    int viewHeight;
    int layoutType;
    ViewConfig viewConfig;
    double scaleX;
    double scaleY;
    int localTabPressed;
    int ipodTabPressed;
    int usbTabPressed;
    int infoTabPressed;
    int playPressed;
    int nextPressed;
    int prevPressed;
    int listPressed;
    boolean playStarted;
    boolean repeatOneFlag;
    int loopIndex;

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
                    switch (currentMode) {
                        case 96:
                            // Every button test in ACTION_DOWN is a separate if, so overlapping
                            // areas can set several flags at once. ACTION_UP then acts only on the
                            // first flag in its else-if chain, and the rest stay set until the
                            // finger moves off those buttons.
                            if (isTouchInRect(layout.ipodMenuButton[0][0].left, layout.ipodMenuButton[0][0].right, layout.ipodMenuButton[0][0].top, layout.ipodMenuButton[0][0].bottom) && ipodSource == 1 && isConnected) {
                                ipodMenuPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.functionButton[0].left, layout.functionButton[0].right, layout.functionButton[0].top, layout.functionButton[0].bottom) && isItemEnabled(2)) {
                                functionPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            // With layoutType 1, iPod prev/next share the common prev/next
                            // rectangles. Any other value uses the iPod-specific ones. ACTION_MOVE
                            // releases the iPod-specific ones only for layoutType 2.
                            if (layoutType == 1) {
                                if (isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom) && isItemEnabled(12)) {
                                    prevPressed = 1;
                                    startLongPressTimer();
                                    onButtonDown();
                                    postInvalidate();
                                }
                                if (isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom) && isItemEnabled(12)) {
                                    nextPressed = 1;
                                    startLongPressTimer();
                                    onButtonDown();
                                    postInvalidate();
                                }
                            } else {
                                if (isTouchInRect(layout.ipodPrevButton[0].left, layout.ipodPrevButton[0].right, layout.ipodPrevButton[0].top, layout.ipodPrevButton[0].bottom) && isItemEnabled(12)) {
                                    prevPressed = 1;
                                    startLongPressTimer();
                                    onButtonDown();
                                    postInvalidate();
                                }
                                if (isTouchInRect(layout.ipodNextButton[0].left, layout.ipodNextButton[0].right, layout.ipodNextButton[0].top, layout.ipodNextButton[0].bottom) && isItemEnabled(12)) {
                                    nextPressed = 1;
                                    startLongPressTimer();
                                    onButtonDown();
                                    postInvalidate();
                                }
                            }
                            if (isTouchInRect(layout.menuButton[0].left, layout.menuButton[0].right, layout.menuButton[0].top, layout.menuButton[0].bottom) && isItemEnabled(6)) {
                                menuPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && isItemEnabled(0)) {
                                volumeUpPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            // The top edge here is 3 pixels below the seek-back button's bottom,
                            // not the volume-down button's own top. With seek-back ending at y =
                            // 200, this area starts at y = 203.
                            if (isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.seekBackButton[0].bottom + 3, layout.volumeDownButton[0].bottom) && isItemEnabled(0)) {
                                volumeDownPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            // The iPod source list opens only with more than one iPod source.
                            if (isConnected && !isLocked && ipodSourceCount > 1 && isTouchInRect(layout.ipodSourceListButton[0].left, layout.ipodSourceListButton[0].right, layout.ipodSourceListButton[0].top, layout.ipodSourceListButton[0].bottom)) {
                                sourceListPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.seekBackButton[0].left, layout.seekBackButton[0].right, layout.seekBackButton[0].top, layout.seekBackButton[0].bottom) && isConnected) {
                                seekBackPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.seekForwardButton[0].left, layout.seekForwardButton[0].right, layout.seekForwardButton[0].top, layout.seekForwardButton[0].bottom) && isConnected) {
                                seekForwardPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.ipodPlayButton[0].left, layout.ipodPlayButton[0].right, layout.ipodPlayButton[0].top, layout.ipodPlayButton[0].bottom) && ipodSource == 3 && isConnected) {
                                ipodPlayPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.presetButton[0].left, layout.presetButton[0].right, layout.presetButton[0].top, layout.presetButton[0].bottom) && ipodSource == 3 && isConnected) {
                                presetPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            break;
                        case 97:
                            if (isTouchInRect(layout.listButton[0].left, layout.listButton[0].right, layout.listButton[0].top, layout.listButton[0].bottom) && isItemEnabled(15) && !isBusy && !isLocked) {
                                listPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.functionButton[0].left, layout.functionButton[0].right, layout.functionButton[0].top, layout.functionButton[0].bottom) && isItemEnabled(2)) {
                                functionPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.modeKeyButton[0][0].left, layout.modeKeyButton[0][0].right, layout.modeKeyButton[0][0].top, layout.modeKeyButton[0][0].bottom) && isItemEnabled(19)) {
                                modeKeyPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom) && isItemEnabled(12) && !isBusy) {
                                prevPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom) && isItemEnabled(12) && !isBusy) {
                                nextPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.playButton[0].left, layout.playButton[0].right, layout.playButton[0].top, layout.playButton[0].bottom) && isItemEnabled(12) && !isBusy) {
                                playPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            // For USB source 3, repeat is gated by item 18 alone and ignores
                            // isBusy. Other sources need the current device repeat mode enabled
                            // and no busy state.
                            if (isTouchInRect(layout.repeatButton[0].left, layout.repeatButton[0].right, layout.repeatButton[0].top, layout.repeatButton[0].bottom)
                                    && (repeatModeEnabled[deviceRepeatMode] && !isBusy && usbSource != 3 || isItemEnabled(18) && usbSource == 3)) {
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
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.menuButton[0].left, layout.menuButton[0].right, layout.menuButton[0].top, layout.menuButton[0].bottom) && (isItemEnabled(6) || isItemEnabled(5))) {
                                menuPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && isItemEnabled(0)) {
                                volumeUpPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.volumeDownButton[0].top, layout.volumeDownButton[0].bottom) && isItemEnabled(0)) {
                                volumeDownPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isConnected && !isLocked && isTouchInRect(layout.usbSourceListButton[0].left, layout.usbSourceListButton[0].right, layout.usbSourceListButton[0].top, layout.usbSourceListButton[0].bottom)) {
                                sourceListPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            break;
                        case 98:
                            // Prev, next and play need a non-empty library. Offline they always
                            // respond; connected they also need function flag 12.
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom)
                                    && (isConnected && functionEnabled[0][12] || !isConnected)) {
                                prevPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom)
                                    && (isConnected && functionEnabled[0][12] || !isConnected)) {
                                nextPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (MediaLibrary.paths.size() != 0 && isTouchInRect(layout.playButton[0].left, layout.playButton[0].right, layout.playButton[0].top, layout.playButton[0].bottom)
                                    && (isConnected && functionEnabled[0][12] || !isConnected)) {
                                playPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if ((isConnected && functionEnabled[0][15] || !isConnected) && isTouchInRect(layout.listButton[0].left, layout.listButton[0].right, layout.listButton[0].top, layout.listButton[0].bottom)) {
                                listPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.functionButton[0].left, layout.functionButton[0].right, layout.functionButton[0].top, layout.functionButton[0].bottom) && functionEnabled[0][2] && isConnected) {
                                functionPressed = 1;
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.repeatButton[0].left, layout.repeatButton[0].right, layout.repeatButton[0].top, layout.repeatButton[0].bottom) && (isConnected && repeatModeEnabled[localRepeatMode] || !isConnected)) {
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
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && isConnected && functionEnabled[0][0] && isConnected) {
                                volumeUpPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            if (isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.volumeDownButton[0].top, layout.volumeDownButton[0].bottom) && isConnected && functionEnabled[0][0] && isConnected) {
                                volumeDownPressed = 1;
                                startLongPressTimer();
                                onButtonDown();
                                postInvalidate();
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Mute needs connectionState 1 exactly, not just non-zero.
                if (isTouchInRect(layout.muteButton.left, layout.muteButton.right, layout.muteButton.top, layout.muteButton.bottom) && isConnected && connectionState == 1) {
                    mutePressed = 1;
                    onButtonDown();
                    postInvalidate();
                }
                if (isTouchInRect(layout.usbTab[0].left, layout.usbTab[0].right, layout.usbTab[0].top, layout.usbTab[0].bottom)) {
                    usbTabPressed = 1;
                    onButtonDown();
                    postInvalidate();
                }
                // The settings and iPod tabs respond only when enabled, or at any time while
                // offline.
                if (isTouchInRect(layout.settingsTab[0].left, layout.settingsTab[0].right, layout.settingsTab[0].top, layout.settingsTab[0].bottom) && (settingsTabEnabled || !isConnected)) {
                    settingsTabPressed = 1;
                    onButtonDown();
                    postInvalidate();
                }
                if (isTouchInRect(layout.localTab[0].left, layout.localTab[0].right, layout.localTab[0].top, layout.localTab[0].bottom)) {
                    localTabPressed = 1;
                    onButtonDown();
                    postInvalidate();
                }
                if (isTouchInRect(layout.ipodTab[0].left, layout.ipodTab[0].right, layout.ipodTab[0].top, layout.ipodTab[0].bottom) && (ipodTabEnabled || !isConnected)) {
                    ipodTabPressed = 1;
                    onButtonDown();
                    postInvalidate();
                }
                if (isTouchInRect(layout.infoTab[0].left, layout.infoTab[0].right, layout.infoTab[0].top, layout.infoTab[0].bottom)) {
                    infoTabPressed = 1;
                    onButtonDown();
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
                        if (deviceMode != 97) {
                            if (isConnected) {
                                command[0] = 0;
                                command[1] = 1;
                                command[2] = 1;
                                // With no source chosen (-1), the first available source is tried
                                // in the order 0, 1, 4, 3, 5. Each sends the same byte as its case
                                // in the switch below. If none is available, the byte of source 8
                                // is sent.
                                if (usbSource == -1) {
                                    if (usbSourceAvailable[0]) {
                                        command[3] = 16;
                                        sendSerialData(command);
                                    } else if (usbSourceAvailable[1]) {
                                        command[3] = 64;
                                        sendSerialData(command);
                                    } else if (usbSourceAvailable[4]) {
                                        command[3] = 96;
                                        sendSerialData(command);
                                    } else if (usbSourceAvailable[3]) {
                                        command[3] = 32;
                                        sendSerialData(command);
                                    } else if (usbSourceAvailable[5]) {
                                        command[3] = 80;
                                        sendSerialData(command);
                                    } else {
                                        command[3] = 48;
                                        sendSerialData(command);
                                    }
                                } else {
                                    // Source values outside 0..10 send nothing, but message 40 is
                                    // still posted.
                                    switch (usbSource) {
                                        case 0:
                                            command[3] = 16;
                                            sendSerialData(command);
                                            break;
                                        case 1:
                                            command[3] = 64;
                                            sendSerialData(command);
                                            break;
                                        case 2:
                                            command[3] = 65;
                                            sendSerialData(command);
                                            break;
                                        case 3:
                                            command[3] = 32;
                                            sendSerialData(command);
                                            break;
                                        case 4:
                                            command[3] = 96;
                                            sendSerialData(command);
                                            break;
                                        case 5:
                                            command[3] = 80;
                                            sendSerialData(command);
                                            break;
                                        case 6:
                                            command[3] = 81;
                                            sendSerialData(command);
                                            break;
                                        case 7:
                                            command[3] = 112;
                                            sendSerialData(command);
                                            break;
                                        case 8:
                                            command[3] = 48;
                                            sendSerialData(command);
                                            break;
                                        case 9:
                                            // Java bytes are signed, so payload values above 127
                                            // are written as negatives. For example, -112 goes out
                                            // as 0x90 and -80 as 0xB0.
                                            command[3] = -112;
                                            sendSerialData(command);
                                            break;
                                        case 10:
                                            command[3] = -80;
                                            sendSerialData(command);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                // Offline, the USB tab switches locally to source 1 and sends no
                                // command.
                                usbSource = 1;
                                switchSource(97, usbSource);
                            }
                        } else {
                            currentMode = 97;
                        }
                        // Posted whether or not anything changed, including when no command was
                        // sent.
                        Message message = handler.obtainMessage(40);
                        handler.sendMessage(message);
                        usbTabPressed = 0;
                        postInvalidate();
                    } else if (ipodTabPressed == 1) {
                        if (deviceMode != 96) {
                            if (isConnected) {
                                command[0] = 0;
                                command[1] = 1;
                                command[2] = 1;
                                // With no iPod source chosen, source 1 is tried, then 2, and
                                // otherwise 3 is sent.
                                if (ipodSource == -1) {
                                    if (ipodSourceAvailable[1]) {
                                        command[3] = -127;
                                        sendSerialData(command);
                                    } else if (ipodSourceAvailable[2]) {
                                        command[3] = -126;
                                        sendSerialData(command);
                                    } else {
                                        command[3] = -125;
                                        sendSerialData(command);
                                    }
                                } else {
                                    switch (ipodSource) {
                                        case 1:
                                            command[3] = -127;
                                            sendSerialData(command);
                                            break;
                                        case 2:
                                            command[3] = -126;
                                            sendSerialData(command);
                                            break;
                                        case 3:
                                            command[3] = -125;
                                            sendSerialData(command);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                ipodSource = 1;
                                switchSource(96, ipodSource);
                            }
                        } else {
                            currentMode = 96;
                        }
                        Message message = handler.obtainMessage(40);
                        handler.sendMessage(message);
                        ipodTabPressed = 0;
                        postInvalidate();
                    } else if (localTabPressed == 1) {
                        // The local tab sends its command even when offline, then switches locally
                        // as well.
                        localTabPressed = 0;
                        if (deviceMode != 98) {
                            command[0] = 0;
                            command[1] = 1;
                            command[2] = 1;
                            // radioType 1 selects a different payload byte for the local source.
                            if (radioType == 1) {
                                command[3] = -96;
                            } else {
                                command[3] = 7;
                            }
                            sendSerialData(command);
                            if (!isConnected) {
                                switchSource(98, -1);
                            }
                        } else {
                            currentMode = 98;
                        }
                        Message message = handler.obtainMessage(40);
                        handler.sendMessage(message);
                        postInvalidate();
                    } else if (settingsTabPressed == 1) {
                        settingsTabPressed = 0;
                        // While locked the tab press is ignored, but message 40 is still posted.
                        if (!isLocked) {
                            currentMode = 99;
                        }
                        Message message = handler.obtainMessage(40);
                        handler.sendMessage(message);
                        postInvalidate();
                    } else if (infoTabPressed == 1) {
                        infoTabPressed = 0;
                        if (!isLocked) {
                            currentMode = 95;
                        }
                        Message message = handler.obtainMessage(40);
                        handler.sendMessage(message);
                        postInvalidate();
                    } else if (functionPressed == 1) {
                        command[0] = getTargetId();
                        command[1] = 30;
                        command[2] = 0;
                        sendSerialData(command);
                        functionPressed = 0;
                        postInvalidate();
                    } else if (modeKeyPressed == 1) {
                        command[0] = getTargetId();
                        command[1] = 39;
                        // Payload length 2: bytes 1 and -1 (0xFF), with byte 5 left at 0.
                        command[2] = 2;
                        command[3] = 1;
                        command[4] = -1;
                        sendSerialData(command);
                        modeKeyPressed = 0;
                        postInvalidate();
                    } else if (seekBackPressed == 1) {
                        command[0] = getTargetId();
                        command[1] = 7;
                        command[2] = 0;
                        sendSerialData(command);
                        setKeyState(5);
                        seekBackPressed = 0;
                        postInvalidate();
                    } else if (seekForwardPressed == 1) {
                        command[0] = getTargetId();
                        command[1] = 8;
                        command[2] = 0;
                        sendSerialData(command);
                        setKeyState(6);
                        seekForwardPressed = 0;
                        postInvalidate();
                    } else if (presetPressed == 1) {
                        // Without a ready preset, message 23 is posted instead of the command.
                        if (!presetReady) {
                            Message message = handler.obtainMessage(23);
                            handler.sendMessage(message);
                        } else {
                            command[0] = getTargetId();
                            command[1] = 58;
                            command[2] = 2;
                            command[3] = 0;
                            command[4] = 0;
                            sendSerialData(command);
                        }
                        presetPressed = 0;
                        postInvalidate();
                    } else if (listPressed == 1) {
                        listPressed = 0;
                        switch (currentMode) {
                            case 97:
                                // The storage slot checked depends on the source: source 0 uses
                                // storageStatus[0], 8 uses [1], 1 uses [2] and 2 uses [3]. A
                                // status of 2 or 4 opens the list. Every other source or status
                                // only logs.
                                if (usbSource == 0 && (storageStatus[0] == 2 || storageStatus[0] == 4) || usbSource == 8 && (storageStatus[1] == 4 || storageStatus[1] == 2)
                                        || usbSource == 1 && (storageStatus[2] == 4 || storageStatus[2] == 2)
                                        || usbSource == 2 && (storageStatus[3] == 4 || storageStatus[3] == 2)) {
                                    storageReady = false;
                                    Message message = handler.obtainMessage(12);
                                    handler.sendMessage(message);
                                    // This break leaves the mode switch, so the "not ready" log
                                    // below runs only when the test above fails.
                                    break;
                                }
                                if (debugLog) {
                                    Log.i(logTag, "Storage is not ready!!");
                                }
                                break;
                            case 98:
                                {
                                    // Clears as many track states as the current list type counts,
                                    // so trackStates must be at least that long. An unknown list
                                    // type clears nothing, but message 4 is still posted.
                                    switch (MediaLibrary.listType) {
                                        case 0:
                                            loopIndex = 0;
                                            while (loopIndex <= MediaLibrary.songCount - 1) {
                                                trackStates[loopIndex] = 0;
                                                loopIndex++;
                                            }
                                            break;
                                        case 2:
                                            loopIndex = 0;
                                            while (loopIndex <= MediaLibrary.groupSongCount - 1) {
                                                trackStates[loopIndex] = 0;
                                                loopIndex++;
                                            }
                                            break;
                                        case 7:
                                            loopIndex = 0;
                                            while (loopIndex <= MediaLibrary.folderSongCount - 1) {
                                                trackStates[loopIndex] = 0;
                                                loopIndex++;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    Message message = handler.obtainMessage(4);
                                    handler.sendMessage(message);
                                    break;
                                }
                            default:
                                break;
                        }
                        postInvalidate();
                    } else if (ipodMenuPressed == 1) {
                        Message message = handler.obtainMessage(46);
                        handler.sendMessage(message);
                        ipodMenuPressed = 0;
                        postInvalidate();
                    } else if (sourceListPressed == 1) {
                        if (isConnected) {
                            switch (currentMode) {
                                case 96:
                                    {
                                        loopIndex = 0;
                                        int count = 0;
                                        // Counts over the whole array. The list message is posted
                                        // only if at least one source is available.
                                        while (loopIndex < ipodSourceAvailable.length) {
                                            if (ipodSourceAvailable[loopIndex]) {
                                                count++;
                                            }
                                            loopIndex++;
                                        }
                                        if (count > 0) {
                                            Message message = handler.obtainMessage(16);
                                            handler.sendMessage(message);
                                        }
                                        break;
                                    }
                                case 97:
                                    {
                                        loopIndex = 0;
                                        int count = 0;
                                        while (loopIndex < usbSourceAvailable.length) {
                                            if (usbSourceAvailable[loopIndex]) {
                                                count++;
                                            }
                                            loopIndex++;
                                        }
                                        if (count > 0) {
                                            Message message = handler.obtainMessage(15);
                                            handler.sendMessage(message);
                                        }
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        sourceListPressed = 0;
                        postInvalidate();
                    } else if (currentMode == 98 && repeatPressed[localRepeatMode] || currentMode == 97 && repeatPressed[deviceRepeatMode]) {
                        if (currentMode == 98) {
                            // Local repeat cycles 3 -> 1 -> 0 -> 2 -> 3. Entering 0 sets
                            // repeatAllFlag, entering 2 sets repeatOneFlag, and entering 3 or 1
                            // clears both. Starting from 3, four presses give 1, 0, 2, 3.
                            switch (localRepeatMode) {
                                case 0:
                                    repeatPressed[0] = false;
                                    localRepeatMode = 2;
                                    repeatAllFlag = false;
                                    repeatOneFlag = true;
                                    break;
                                case 1:
                                    repeatPressed[1] = false;
                                    localRepeatMode = 0;
                                    repeatAllFlag = true;
                                    repeatOneFlag = false;
                                    break;
                                case 2:
                                    repeatPressed[2] = false;
                                    localRepeatMode = 3;
                                    repeatAllFlag = false;
                                    repeatOneFlag = false;
                                    break;
                                case 3:
                                    repeatPressed[3] = false;
                                    localRepeatMode = 1;
                                    repeatAllFlag = false;
                                    repeatOneFlag = false;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // The device picks the next repeat mode itself. deviceRepeatMode is
                            // not advanced here, and the payload is always 0.
                            command[0] = getTargetId();
                            command[1] = 37;
                            command[2] = 1;
                            command[3] = 0;
                            sendSerialData(command);
                            repeatPressed[deviceRepeatMode] = false;
                        }
                        postInvalidate();
                    } else if (volumeUpPressed == 1) {
                        if (isConnected) {
                            command[0] = getTargetId();
                            command[1] = 0;
                            command[2] = 0;
                            sendSerialData(command);
                        } else {
                            // Offline, the volume stays within 0..maxVolume and mute is lifted
                            // before a step. At a limit nothing changes, and a muted stream stays
                            // muted. For example, with a maximum of 15 and the volume at 15, no
                            // call is made.
                            int previousVolume = currentVolume;
                            if (currentVolume < maxVolume) {
                                if (isMuted) {
                                    isMuted = false;
                                    audioManager.setStreamMute(3, isMuted);
                                }
                                currentVolume++;
                            }
                            if (previousVolume != currentVolume) {
                                // Flags 0 sets the stream volume without asking the system to show
                                // its volume UI or play a sound.
                                audioManager.setStreamVolume(3, currentVolume, 0);
                            }
                        }
                        // The key state is set whether or not a command went to the device.
                        setKeyState(3);
                        volumeUpPressed = 0;
                        postInvalidate();
                    } else if (volumeDownPressed == 1) {
                        if (isConnected) {
                            command[0] = getTargetId();
                            command[1] = 1;
                            command[2] = 0;
                            sendSerialData(command);
                        } else {
                            int previousVolume = currentVolume;
                            if (currentVolume > 0) {
                                if (isMuted) {
                                    isMuted = false;
                                    audioManager.setStreamMute(3, isMuted);
                                }
                                currentVolume--;
                            }
                            if (previousVolume != currentVolume) {
                                audioManager.setStreamVolume(3, currentVolume, 0);
                            }
                        }
                        setKeyState(4);
                        volumeDownPressed = 0;
                        postInvalidate();
                    } else if (ipodPlayPressed == 1) {
                        command[0] = getTargetId();
                        command[1] = 10;
                        command[2] = 0;
                        sendSerialData(command);
                        ipodPlayPressed = 0;
                        postInvalidate();
                    } else if (playPressed == 1) {
                        if (debugLog) {
                            Log.i(logTag, "Play button up, mode: " + currentMode);
                        }
                        switch (currentMode) {
                            case 97:
                                // Play state 0 or 1 sends command 10 and state 2 sends command 11.
                                // Any other state sends nothing.
                                switch (devicePlayState) {
                                    case 0:
                                    case 1:
                                        command[0] = getTargetId();
                                        command[1] = 10;
                                        command[2] = 0;
                                        sendSerialData(command);
                                        break;
                                    case 2:
                                        command[0] = getTargetId();
                                        command[1] = 11;
                                        command[2] = 0;
                                        sendSerialData(command);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 98:
                                // songLoaded is cleared on every local play press, whichever state
                                // follows.
                                songLoaded = false;
                                if (debugLog) {
                                    Log.i(logTag, "mp3play_true : " + localPlayState);
                                }
                                // localPlayState goes 0 -> 2 on first play, 2 -> 1 on pause and 1
                                // -> 2 on resume. State 0 loads the song at currentIndex from
                                // paths.
                                switch (localPlayState) {
                                    case 0:
                                        localPlayState = 2;
                                        playStarted = true;
                                        playSong((String) MediaLibrary.paths.get(MediaLibrary.currentIndex));
                                        // The progress timer is created once and reused while it
                                        // is non-null. It first runs immediately, then every 1000
                                        // ms.
                                        if (progressTimer == null) {
                                            PlayProgressTask task = new PlayProgressTask(this);
                                            progressTimer = new Timer();
                                            progressTimer.schedule(task, 0L, 1000L);
                                        }
                                        break;
                                    case 1:
                                        {
                                            if (debugLog) {
                                                Log.i(logTag, "ture rew " + rewindTimer + " ff " + fastForwardTimer);
                                            }
                                            mediaPlayer.start();
                                            localPlayState = 2;
                                            playStarted = true;
                                            if (progressTimer == null) {
                                                ResumeProgressTask task = new ResumeProgressTask(this);
                                                progressTimer = new Timer();
                                                progressTimer.schedule(task, 0L, 1000L);
                                            }
                                            Message message = handler.obtainMessage(32);
                                            handler.sendMessage(message);
                                            break;
                                        }
                                    case 2:
                                        {
                                            mediaPlayer.pause();
                                            localPlayState = 1;
                                            setKeyState(11);
                                            Message message = handler.obtainMessage(31);
                                            handler.sendMessage(message);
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
                        if (longPressActive) {
                            stopRewind();
                        } else {
                            switch (currentMode) {
                                case 96:
                                    // ipodSkipBlocked suppresses the skip command only in mode 96.
                                    if (!ipodSkipBlocked) {
                                        command[0] = getTargetId();
                                        command[1] = 6;
                                        command[2] = 0;
                                        sendSerialData(command);
                                    }
                                    break;
                                case 97:
                                    command[0] = getTargetId();
                                    command[1] = 6;
                                    command[2] = 0;
                                    sendSerialData(command);
                                    break;
                                case 98:
                                    if (debugLog) {
                                        Log.i(logTag, "btn_prev, mp.getCurrentPosition()=" + mediaPlayer.getCurrentPosition());
                                    }
                                    // A stopped player is marked paused (1), so the next play
                                    // press calls mediaPlayer.start() instead of loading the song
                                    // again.
                                    if (localPlayState == 0) {
                                        localPlayState = 1;
                                    }
                                    // within the first three seconds go to the previous song, else restart this one
                                    if (mediaPlayer.getCurrentPosition() < 3000) {
                                        // Clears per-track state for songCount entries, so
                                        // trackStates must hold at least that many. A count of 0
                                        // clears nothing.
                                        for (int index = 0; index <= MediaLibrary.songCount - 1; index++) {
                                            trackStates[index] = 0;
                                        }
                                        songLoaded = false;
                                        mediaPlayer.stop();
                                        playPreviousSong();
                                        break;
                                    }
                                    // A restart reads from paths for list type 0 and from
                                    // filteredPaths for types 2, 5 and 7. Any other type restarts
                                    // nothing.
                                    switch (MediaLibrary.playListType) {
                                        case 0:
                                            playSong((String) MediaLibrary.paths.get(MediaLibrary.currentIndex));
                                            break;
                                        case 2:
                                            playSong((String) MediaLibrary.filteredPaths.get(MediaLibrary.currentIndex));
                                            break;
                                        case 5:
                                            playSong((String) MediaLibrary.filteredPaths.get(MediaLibrary.currentIndex));
                                            break;
                                        case 7:
                                            playSong((String) MediaLibrary.filteredPaths.get(MediaLibrary.currentIndex));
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
                        if (debugLog) {
                            Log.i(logTag, "btn_pre_i up");
                        }
                        postInvalidate();
                    } else if (menuPressed == 1) {
                        switch (currentMode) {
                            case 96:
                                handleMenuButton();
                                break;
                            case 97:
                                // For USB source 0, list mode 1 posts message 21 and anything else
                                // opens the menu handler. Among other sources, 4 to 7 open the
                                // menu handler and the rest post message 21.
                                if (usbSource == 0) {
                                    if (listMode == 1) {
                                        Message message = handler.obtainMessage(21);
                                        handler.sendMessage(message);
                                        break;
                                    }
                                    handleMenuButton();
                                    break;
                                }
                                if (usbSource != 5 && usbSource != 6 && usbSource != 4 && usbSource != 7) {
                                    Message message = handler.obtainMessage(21);
                                    handler.sendMessage(message);
                                    break;
                                }
                                handleMenuButton();
                                break;
                            default:
                                break;
                        }
                        menuPressed = 0;
                        postInvalidate();
                    } else if (nextPressed == 1) {
                        nextPressed = 0;
                        // After a long press, release ends the fast-forward instead of skipping.
                        if (longPressActive) {
                            stopFastForward();
                        } else {
                            switch (currentMode) {
                                case 96:
                                    if (!ipodSkipBlocked) {
                                        command[0] = getTargetId();
                                        command[1] = 5;
                                        command[2] = 0;
                                        sendSerialData(command);
                                    }
                                    break;
                                case 97:
                                    command[0] = getTargetId();
                                    command[1] = 5;
                                    command[2] = 0;
                                    sendSerialData(command);
                                    break;
                                case 98:
                                    // A stopped player is marked paused (1) before moving to the
                                    // next song, so a later play press resumes.
                                    if (localPlayState == 0) {
                                        localPlayState = 1;
                                    }
                                    loopIndex = 0;
                                    while (loopIndex <= MediaLibrary.songCount - 1) {
                                        trackStates[loopIndex] = 0;
                                        loopIndex++;
                                    }
                                    songLoaded = false;
                                    mediaPlayer.stop();
                                    if (debugLog) {
                                        Log.i(logTag, "next area next song");
                                    }
                                    playNextSong();
                                    break;
                                default:
                                    break;
                            }
                        }
                        postInvalidate();
                    } else if (mutePressed == 1) {
                        // The payload is the opposite of isMuted: 1 asks to mute and 0 to unmute.
                        // isMuted is not flipped here. When offline the press only clears its
                        // flag.
                        if (isConnected) {
                            command[0] = getTargetId();
                            command[1] = 29;
                            command[2] = 1;
                            if (isMuted) {
                                command[3] = 0;
                            } else {
                                command[3] = 1;
                            }
                            sendSerialData(command);
                        }
                        mutePressed = 0;
                        postInvalidate();
                    }
                    // Runs after every release, whichever branch acted.
                    setKeyState(0);
                    break;
                }
            // Leaving a button cancels its press, so a later release there does nothing. A held
            // prev or next also stops its seek at once.
            case 2:
                if (!isTouchInRect(layout.ipodMenuButton[0][0].left, layout.ipodMenuButton[0][0].right, layout.ipodMenuButton[0][0].top, layout.ipodMenuButton[0][0].bottom) && ipodMenuPressed == 1) {
                    ipodMenuPressed = 0;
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
                // rectangles. The layoutType-aware checks in the mode switch below handle them.
                if (!isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom) && currentMode != 96 && prevPressed == 1) {
                    prevPressed = 0;
                    if (longPressActive) {
                        stopRewind();
                        setKeyState(0);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom) && currentMode != 96 && nextPressed == 1) {
                    nextPressed = 0;
                    if (longPressActive) {
                        stopFastForward();
                        setKeyState(0);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.functionButton[0].left, layout.functionButton[0].right, layout.functionButton[0].top, layout.functionButton[0].bottom) && functionPressed == 1) {
                    functionPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.modeKeyButton[0][0].left, layout.modeKeyButton[0][0].right, layout.modeKeyButton[0][0].top, layout.modeKeyButton[0][0].bottom) && modeKeyPressed == 1) {
                    modeKeyPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && volumeUpPressed == 1 && currentMode != 96) {
                    volumeUpPressed = 0;
                    if (longPressActive) {
                        setKeyState(3);
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.volumeDownButton[0].top, layout.volumeDownButton[0].bottom) && volumeDownPressed == 1 && currentMode != 96) {
                    volumeDownPressed = 0;
                    if (longPressActive) {
                        setKeyState(4);
                    }
                    postInvalidate();
                }
                // Clears all six repeat entries, not only the one for the current mode.
                if (!isTouchInRect(layout.repeatButton[0].left, layout.repeatButton[0].right, layout.repeatButton[0].top, layout.repeatButton[0].bottom) && (repeatPressed[deviceRepeatMode] || repeatPressed[localRepeatMode])) {
                    loopIndex = 0;
                    while (loopIndex < repeatPressed.length) {
                        repeatPressed[loopIndex] = false;
                        loopIndex++;
                    }
                    postInvalidate();
                }
                if (!isTouchInRect(layout.ipodPlayButton[0].left, layout.ipodPlayButton[0].right, layout.ipodPlayButton[0].top, layout.ipodPlayButton[0].bottom) && ipodPlayPressed == 1) {
                    ipodPlayPressed = 0;
                    postInvalidate();
                }
                switch (currentMode) {
                    case 96:
                        if (!isTouchInRect(layout.ipodSourceListButton[0].left, layout.ipodSourceListButton[0].right, layout.ipodSourceListButton[0].top, layout.ipodSourceListButton[0].bottom) && sourceListPressed == 1) {
                            sourceListPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.prevButton[0].left, layout.prevButton[0].right, layout.prevButton[0].top, layout.prevButton[0].bottom) && prevPressed == 1 && layoutType == 1) {
                            prevPressed = 0;
                            if (longPressActive) {
                                stopRewind();
                                setKeyState(0);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.nextButton[0].left, layout.nextButton[0].right, layout.nextButton[0].top, layout.nextButton[0].bottom) && nextPressed == 1 && layoutType == 1) {
                            nextPressed = 0;
                            if (longPressActive) {
                                stopFastForward();
                                setKeyState(0);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.ipodPrevButton[0].left, layout.ipodPrevButton[0].right, layout.ipodPrevButton[0].top, layout.ipodPrevButton[0].bottom) && prevPressed == 1 && layoutType == 2) {
                            prevPressed = 0;
                            if (longPressActive) {
                                stopRewind();
                                setKeyState(0);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.ipodNextButton[0].left, layout.ipodNextButton[0].right, layout.ipodNextButton[0].top, layout.ipodNextButton[0].bottom) && nextPressed == 1 && layoutType == 2) {
                            nextPressed = 0;
                            if (longPressActive) {
                                stopFastForward();
                                setKeyState(0);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.volumeUpButton[0].left, layout.volumeUpButton[0].right, layout.volumeUpButton[0].top, layout.volumeUpButton[0].bottom) && volumeUpPressed == 1) {
                            volumeUpPressed = 0;
                            if (longPressActive) {
                                setKeyState(3);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.volumeDownButton[0].left, layout.volumeDownButton[0].right, layout.volumeDownButton[0].top, layout.volumeDownButton[0].bottom) && volumeDownPressed == 1) {
                            volumeDownPressed = 0;
                            if (longPressActive) {
                                setKeyState(4);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.menuButton[0].left, layout.menuButton[0].right, layout.menuButton[0].top, layout.menuButton[0].bottom) && menuPressed == 1) {
                            menuPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.seekBackButton[0].left, layout.seekBackButton[0].right, layout.seekBackButton[0].top, layout.seekBackButton[0].bottom) && seekBackPressed == 1) {
                            seekBackPressed = 0;
                            if (longPressActive) {
                                setKeyState(5);
                            }
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.seekForwardButton[0].left, layout.seekForwardButton[0].right, layout.seekForwardButton[0].top, layout.seekForwardButton[0].bottom) && seekForwardPressed == 1) {
                            seekForwardPressed = 0;
                            if (longPressActive) {
                                setKeyState(6);
                            }
                            postInvalidate();
                        }
                        // Cleared only while ipodSource is 3, the only source for which
                        // ACTION_DOWN sets this flag.
                        if (!isTouchInRect(layout.presetButton[0].left, layout.presetButton[0].right, layout.presetButton[0].top, layout.presetButton[0].bottom) && ipodSource == 3 && presetPressed == 1) {
                            presetPressed = 0;
                            postInvalidate();
                        }
                        break;
                    case 97:
                        if (!isTouchInRect(layout.usbSourceListButton[0].left, layout.usbSourceListButton[0].right, layout.usbSourceListButton[0].top, layout.usbSourceListButton[0].bottom) && sourceListPressed == 1) {
                            sourceListPressed = 0;
                            postInvalidate();
                        }
                        if (!isTouchInRect(layout.menuButton[0].left, layout.menuButton[0].right, layout.menuButton[0].top, layout.menuButton[0].bottom) && menuPressed == 1) {
                            menuPressed = 0;
                            postInvalidate();
                        }
                        break;
                    default:
                        break;
                }
                if (!isTouchInRect(layout.muteButton.left, layout.muteButton.right, layout.muteButton.top, layout.muteButton.bottom) && mutePressed == 1) {
                    mutePressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.settingsTab[0].left, layout.settingsTab[0].right, layout.settingsTab[0].top, layout.settingsTab[0].bottom) && settingsTabPressed == 1) {
                    settingsTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.localTab[0].left, layout.localTab[0].right, layout.localTab[0].top, layout.localTab[0].bottom) && localTabPressed == 1) {
                    localTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.usbTab[0].left, layout.usbTab[0].right, layout.usbTab[0].top, layout.usbTab[0].bottom) && usbTabPressed == 1) {
                    usbTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.ipodTab[0].left, layout.ipodTab[0].right, layout.ipodTab[0].top, layout.ipodTab[0].bottom) && ipodTabPressed == 1) {
                    ipodTabPressed = 0;
                    postInvalidate();
                }
                if (!isTouchInRect(layout.infoTab[0].left, layout.infoTab[0].right, layout.infoTab[0].top, layout.infoTab[0].bottom) && infoTabPressed == 1) {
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
     * Marks the device connected and replaces commandCharacters with str as given.
     */
    public void set_command_use(String str) {
        isConnected = true;
        commandCharacters = str;
    }
}
