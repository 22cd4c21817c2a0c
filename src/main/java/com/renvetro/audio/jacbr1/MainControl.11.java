package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class MainControl extends Activity implements View.OnClickListener, ControlCallbacks
{
    public static Context appContext;
    public static List devices = new ArrayList();
    public static List extraEntries = new ArrayList();
    public static PlayListControl playListControl = new PlayListControl();
    static boolean bluetoothEnablePending = false;
    int terminateState;
    AlertDialog helpDialog;
    AlertDialog dialog;
    AlertDialog alarmDialog;
    AlertDialog errorDialog;
    AlertDialog alarmSetDialog;
    AlertDialog deviceSearchDialog;
    AlertDialog activeDialog;
    AlertDialog copyingDialog;
    AlertDialog scanDialog;
    AlertDialog powerOffDialog;
    AlertDialog connectDialog;
    AlertDialog copyDialog;
    AlertDialog alarmSoundDialog;
    AlertDialog connectFailDialog;
    AlertDialog confirmDialog;
    AlertDialog copyCancelDialog;
    AlertDialog exitDialog;
    AlertDialog alarmModeDialog;
    NotificationManager notificationManager;
    int densityIndex;
    ListView settingsList;
    DeviceSelector alarmAdapter;
    ConnectionView settingAdapter;
    AlertDialog vibrationDialog;
    AlertDialog displayDialog;
    AlertDialog connectingDialog;
    TextView statusText;
    ProgressBar busyIndicator;
    ProgressBar scanProgress;
    PlayerView uiStyle;
    TelephonyManager telephonyManager;
    ServiceManager serviceManager;
    int orientation = 0;
    // Ids of the dialogs currently shown, dialogStack[dialogStackTop] is the topmost one
    int dialogStack[] = new int[10];
    int dialogStackTop = 0;
    boolean keepSelection = true;
    String macAddress = "";
    BluetoothAdapter bluetoothAdapter = null;
    BluetoothAudioController btControlService = null;
    int foundCount = 0;
    int dialogCount = 0;
    int pendingRequest = 0;
    boolean deviceSearchActive = false;
    EventQueue preferences = new EventQueue();
    int languageIndex = 1;
    int counter = 0;
    BroadcastReceiver bondReceiver = null;
    BroadcastReceiver stateReceiver = null;
    double scaleFactors[] = {
        1.33D, 1.0D, 0.67D, 0.5D
    };
    String logTag = "MCS_LOGIC";
    String btLogTag = "bt";
    boolean debugEnabled = false;
    final Handler messageHandler = new UiHandler(this);

    /**
     * Builds the "connecting" dialog and pushes its id 2 onto dialogStack. If the dialog is
     * already showing, nothing happens, so the stack never gets a second entry for it.
     */
    final void showConnectingDialog() {
        if (connectingDialog == null || !connectingDialog.isShowing()) 
        {
            // Each call creates a new AlertDialog. The old one is assumed already dismissed, as
            // onConfigurationChanged does before calling this.
            connectingDialog = new android.app.AlertDialog.Builder(this).create();
            connectingDialog.show();
            // setContentView has to come after show(), because AlertDialog installs its own
            // content when first shown and that would replace this layout.
            connectingDialog.setContentView(R.layout.connecting_dialog);
            // Push before wiring the dismiss listener, so a dismiss always finds this entry on
            // top.
            dialogStackTop++;
            dialogStack[dialogStackTop] = 2;
            LinearLayout connectingDialog = (LinearLayout)this.connectingDialog.findViewById(R.id.connecting_dialog);
            LinearLayout titleArea = (LinearLayout)this.connectingDialog.findViewById(R.id.title_area);
            ImageView dialogIcon = (ImageView)this.connectingDialog.findViewById(R.id.dialog_icon);
            TextView dialogTitle = (TextView)this.connectingDialog.findViewById(R.id.title);
            
            dialogTitle.setText(waiting[languageIndex]);
            dialogTitle.setTextColor(colorLightBlue);
            dialogTitle.setTypeface(uiStyle.typeface);
            
            LinearLayout titleLine = (LinearLayout)this.connectingDialog.findViewById(R.id.title_line);
            LinearLayout bodyArea = (LinearLayout)this.connectingDialog.findViewById(R.id.body_area);
            TextView bodyText = (TextView)this.connectingDialog.findViewById(R.id.body1);
            bodyText.setText(connecting[languageIndex]);
            bodyText.setTypeface(uiStyle.typeface);
            ProgressBar progressBar = (ProgressBar)this.connectingDialog.findViewById(R.id.progressBar1);
            this.connectingDialog.setOnKeyListener(new KeyReleaseListener(this));
            this.connectingDialog.setOnDismissListener(new MainDismissListener2(this));
            // orientation 1 is portrait and 2 is landscape, the same values as
            // Configuration.orientation. All sizes are design pixels times appliedScale. For
            // example, with appliedScale 1.5 the root is (int)(453*1.5)=679 by 453 pixels.
            if (orientation == 1)
            {
                android.widget.FrameLayout.LayoutParams dialogRootLayoutParams = new android.widget.FrameLayout.LayoutParams((int)(453D * uiStyle.appliedScale), (int)(302D * uiStyle.appliedScale));
                connectingDialog.setLayoutParams(dialogRootLayoutParams);
                // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
                android.widget.LinearLayout.LayoutParams titleAreaLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, (int)(92D * uiStyle.appliedScale));
                titleAreaLayoutParams.leftMargin = (int)(39D * uiStyle.appliedScale);
                titleArea.setLayoutParams(titleAreaLayoutParams);
                android.widget.LinearLayout.LayoutParams dialogIconLayoutParams = new android.widget.LinearLayout.LayoutParams((int)(50D * uiStyle.appliedScale), (int)(50D * uiStyle.appliedScale));
                dialogIconLayoutParams.topMargin = (int)(33D * uiStyle.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                android.widget.LinearLayout.LayoutParams titleLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                titleLayoutParams.setMargins((int)(10D * uiStyle.appliedScale), (int)(43D * uiStyle.appliedScale), 0, 0);
                // Unit 0 is raw pixels, so the text size is already scaled and the system does not
                // apply density again. At scale 1.5, 34 becomes 51 px.
                dialogTitle.setTextSize(0, (int)(34D * uiStyle.appliedScale));
                dialogTitle.setPadding(0, (int)(-7D * uiStyle.appliedScale), 0, 0);
                dialogTitle.setLayoutParams(titleLayoutParams);
                android.widget.LinearLayout.LayoutParams titleLineLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                titleLineLayoutParams.setMargins((int)(25D * uiStyle.appliedScale), 0, (int)(26D * uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);
                android.widget.LinearLayout.LayoutParams bodyAreaLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, (int)(203D * uiStyle.appliedScale));
                bodyAreaLayoutParams.setMargins((int)(45D * uiStyle.appliedScale), 0, (int)(46D * uiStyle.appliedScale), 0);
                bodyArea.setLayoutParams(bodyAreaLayoutParams);
                android.widget.LinearLayout.LayoutParams bodyTextLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                bodyTextLayoutParams.topMargin = (int)(40D * uiStyle.appliedScale);
                // Gravity 17 is CENTER, so the text is centred inside the body area.
                bodyTextLayoutParams.gravity = 17;
                bodyText.setLayoutParams(bodyTextLayoutParams);
                bodyText.setPadding(0, (int)(-7D * uiStyle.appliedScale), 0, 0);
                bodyText.setTextSize(0, (int)(28D * uiStyle.appliedScale));
                android.widget.LinearLayout.LayoutParams progressBarLayoutParams = new android.widget.LinearLayout.LayoutParams((int)(70D * uiStyle.appliedScale), (int)(70D * uiStyle.appliedScale));
                progressBarLayoutParams.topMargin = (int)(40D * uiStyle.appliedScale);
                progressBarLayoutParams.gravity = 17;
                progressBar.setLayoutParams(progressBarLayoutParams);
            } else
            {
                // The landscape layout matches the portrait one except that the root is 452 wide
                // instead of 453.
                android.widget.FrameLayout.LayoutParams dialogRootLayoutParams = new android.widget.FrameLayout.LayoutParams((int)(452D * uiStyle.appliedScale), (int)(302D * uiStyle.appliedScale));
                connectingDialog.setLayoutParams(dialogRootLayoutParams);
                android.widget.LinearLayout.LayoutParams titleAreaLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, (int)(92D * uiStyle.appliedScale));
                titleAreaLayoutParams.leftMargin = (int)(39D * uiStyle.appliedScale);
                titleArea.setLayoutParams(titleAreaLayoutParams);
                android.widget.LinearLayout.LayoutParams dialogIconLayoutParams = new android.widget.LinearLayout.LayoutParams((int)(50D * uiStyle.appliedScale), (int)(50D * uiStyle.appliedScale));
                dialogIconLayoutParams.topMargin = (int)(33D * uiStyle.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                android.widget.LinearLayout.LayoutParams titleLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                titleLayoutParams.setMargins((int)(10D * uiStyle.appliedScale), (int)(43D * uiStyle.appliedScale), 0, 0);
                dialogTitle.setTextSize(0, (int)(34D * uiStyle.appliedScale));
                dialogTitle.setPadding(0, (int)(-7D * uiStyle.appliedScale), 0, 0);
                dialogTitle.setLayoutParams(titleLayoutParams);
                android.widget.LinearLayout.LayoutParams titleLineLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                titleLineLayoutParams.setMargins((int)(25D * uiStyle.appliedScale), 0, (int)(26D * uiStyle.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);
                android.widget.LinearLayout.LayoutParams bodyAreaLayoutParams = new android.widget.LinearLayout.LayoutParams(-1, (int)(203D * uiStyle.appliedScale));
                bodyAreaLayoutParams.setMargins((int)(45D * uiStyle.appliedScale), 0, (int)(46D * uiStyle.appliedScale), 0);
                bodyArea.setLayoutParams(bodyAreaLayoutParams);
                android.widget.LinearLayout.LayoutParams bodyTextLayoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
                bodyTextLayoutParams.topMargin = (int)(40D * uiStyle.appliedScale);
                bodyTextLayoutParams.gravity = 17;
                bodyText.setLayoutParams(bodyTextLayoutParams);
                bodyText.setPadding(0, (int)(-7D * uiStyle.appliedScale), 0, 0);
                bodyText.setTextSize(0, (int)(28D * uiStyle.appliedScale));
                android.widget.LinearLayout.LayoutParams progressBarLayoutParams = new android.widget.LinearLayout.LayoutParams((int)(70D * uiStyle.appliedScale), (int)(70D * uiStyle.appliedScale));
                progressBarLayoutParams.topMargin = (int)(40D * uiStyle.appliedScale);
                progressBarLayoutParams.gravity = 17;
                busyIndicator.setLayoutParams(progressBarLayoutParams);
            }
        }
    }

    /**
     * Returns 1 when the system clock setting is 12-hour, 2 when it is 24-hour, and 0 when the
     * setting is missing or holds any other value.
     */
    public int getTimeDisplayMode() {
        int j = 0;
        try {
            int i = android.provider.Settings.System.getInt(getContentResolver(), "time_12_24");
            if (i == 12) {
                j = 1;
            } else if (i == 24) {
                j = 2;
            } else if (debugEnabled) {
                Log.w(logTag, "Get Time Display mode Success, But neither 12 nor 24");
            }

        } catch (android.provider.Settings.SettingNotFoundException settingnotfoundexception) {
            if (debugEnabled) {
                Log.w(logTag, "Get Time Display mode Failed");
            }
            settingnotfoundexception.printStackTrace();
        }
        return j;
    }

    /**
     * Shorthand for a packet with first argument 0 and type 11 that carries only the command
     * value.
     */
    public void sendCommand(int i) {
        sendPacket(0, 11, i);
    }

    /**
     * Sends a 9-byte packet: [i, j, six address bytes, k]. It sends nothing while
     * PlayerView.connected is false. macAddress must be at least 17 characters in
     * "XX:XX:XX:XX:XX:XX" form, because the loop reads up to index 16.
     */
    public void sendHexPacket(int i, int j, int k) {
        byte byte0 = 9;
        int l = 0;
        byte abyte0[] = new byte[byte0];

        if (PlayerView.connected) {
            // Byte 8 stays 0 unless i is 0, so k is only carried by type-0 packets.
            abyte0[0] = (byte) i;
            abyte0[1] = (byte) j;
            // Packs the six "XX:" groups of the address text into bytes 2..7
            for (int i1 = 0; i1 < 6; i1++) {
                // Only digits and the uppercase letters A-F decode correctly. Any other character
                // is treated as a letter and gives a wrong nibble.
                if (macAddress.charAt(l) >= '0' && macAddress.charAt(l) <= '9') {
                    abyte0[i1 + 2] = (byte) (macAddress.charAt(l) - 48);
                    // The high nibble may overflow the signed byte, which does no harm. For "C4":
                    // 12<<4=192, which becomes (byte)-64; adding 4 gives -60, which is 0xC4.
                    abyte0[i1 + 2] = (byte) (abyte0[i1 + 2] << 4);
                } else {
                    abyte0[i1 + 2] = (byte) (macAddress.charAt(l) - 65 + 10);
                    abyte0[i1 + 2] = (byte) (abyte0[i1 + 2] << 4);
                }
                if (macAddress.charAt(l + 1) >= '0' && macAddress.charAt(l + 1) <= '9') {
                    abyte0[i1 + 2 ] += (byte) (macAddress.charAt(l + 1) - 48);
                } else {
                    abyte0[i1 + 2] += (byte) ((macAddress.charAt(l + 1) - 65) + 10);
                }
                // Skips the two digits and the ':' separator, so l runs 0, 3, 6, 9, 12, 15.
                l += 3;
            }
            if (i == 0) {
                abyte0[8] = (byte) k;
            }
            sendData(0, 13, byte0, abyte0);
        }
    }

    /**
     * Pops the top dialog id. A pop on an empty stack leaves dialogStackTop at 0, so slot 0 is
     * never written with a real id.
     */
    public void dismissDialog() {
        if (debugEnabled) {
            Log.i(logTag, (new StringBuilder("Dismiss_Dialog(): ")).append(dialogStack[dialogStackTop]).toString());
        }
        // When the dialog underneath is the alarm dialog (id 20), that one is closed as well and a
        // screen refresh is started. Closing the top dialog therefore also clears a waiting alarm.
        if (dialogStackTop > 1) {
            switch (dialogStack[dialogStackTop - 1]) {
                case 20:
                    if (alarmDialog != null && alarmDialog.isShowing()) {
                        alarmDialog.dismiss();
                        (new ScreenRefreshTimer(this, 10L, 10L)).start();
                    }
                    break;
            }
        }
        
        if (dialogStackTop > 0) {
            dialogStack[dialogStackTop] = 0;
            dialogStackTop--;
        }
        
    }

    /**
     * Places the settings list over the player view. This only happens in screen modes 99 and 95;
     * in any other mode the list keeps its current layout.
     */
    void layoutListView()
    {
        if (PlayerView.screenMode != 99 && PlayerView.screenMode != 95) {
            return;
        }
        
        if (orientation == 1)
        {
            android.widget.RelativeLayout.LayoutParams settingListLayoutParams = new android.widget.RelativeLayout.LayoutParams((int)(437D * uiStyle.appliedScale), (int)(440D * uiStyle.appliedScale));
            // The margins are offset by uiStyle.layoutWidth/layoutHeight so the list follows the
            // player view's origin. At scale 1.0 with zero offsets, the portrait list sits at
            // (23,180) and is 437x440.
            settingListLayoutParams.setMargins((int)(23D * uiStyle.appliedScale) + uiStyle.layoutWidth, (int)(180D * uiStyle.appliedScale) + uiStyle.layoutHeight, 0, 0);
            settingsList.setLayoutParams(settingListLayoutParams);
        } else
        {
            android.widget.RelativeLayout.LayoutParams settingListLayoutParams = new android.widget.RelativeLayout.LayoutParams((int)(750D * uiStyle.appliedScale), (int)(280D * uiStyle.appliedScale));
            settingListLayoutParams.setMargins((int)(25D * uiStyle.appliedScale) + uiStyle.layoutWidth, (int)(120D * uiStyle.appliedScale) + uiStyle.layoutHeight, 0, 0);
            settingsList.setLayoutParams(settingListLayoutParams);
        }
    }

    /**
     * Shutdown order: stop receivers and the media player, send the final packet while
     * btControlService still exists, release the service, then save state. Everything that must
     * persist has to happen before System.exit, which does not return.
     */
    @Override
    public void finish()
    {
        DisableTask disabletask = new DisableTask(this);
        Timer timer = new Timer();
        timer.schedule(disabletask, 4000L);
        if(stateReceiver != null)
        {
            unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
        if(bondReceiver != null)
        {
            unregisterReceiver(bondReceiver);
            bondReceiver = null;
        }
        if(uiStyle != null && PlayerView.mediaPlayer != null)
        {
            PlayerView.mediaPlayer.stop();
            PlayerView.mediaPlayer.release();
        }
        // Type 0 with value 1 in byte 8. This is only sent if still connected.
        sendHexPacket(0, 2, 1);
        if(btControlService != null)
        {
            btControlService.release();
            btControlService = null;
            if(debugEnabled)
                Log.i(btLogTag, "BTControlService Released");
        }
        timer.cancel();
        if(notificationManager != null)
            notificationManager.cancel(0);
        if(debugEnabled)
            Log.i(logTag, "intent is Called");
        preferences.saveValue(this, "Bluetooth Connection Type", PlayerView.reconnectCount);
        // Writing 1 here marks a normal exit. Startup writes -1, so finding -1 on the next start
        // means this method was not reached.
        preferences.saveValue(this, "process_terminated_state", 1);
        System.exit(0);
        super.finish();
    }

    /**
     * 997 is the Bluetooth-enable request, 998 is the Intro screen, and 999 is the play-list
     * picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 997:
                // -1 is RESULT_OK. Only a granted request posts message 2, but the pending flag is
                // cleared in both cases.
                if (resultCode == -1) {
                    Message message = messageHandler.obtainMessage(2);
                    messageHandler.sendMessage(message);
                }
                bluetoothEnablePending = false;
                break;
            case 998:
                // Intro must always return an intent with extras. A null intent or missing extras
                // here would throw.
                if (intent.getExtras().getString(Intro.resultKey).equals("true")) {
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter == null) {
                        // Without a Bluetooth adapter the app closes straight away.
                        android.widget.Toast.makeText(this, "\uBE14\uB8E8\uD22C\uC2A4\uAC00 \uC9C0\uC6D0\uB418\uC9C0 \uC54A\uB294 \uD3F0\uC785\uB2C8\uB2E4.", 1).show();
                        finish();
                    } else {
                        
                        if (debugEnabled) {
                            Log.i(logTag, (new StringBuilder("temp print check time configration: ")).append(getTimeDisplayMode()).toString());
                        }
                        Configuration configuration = getResources().getConfiguration();
                        Locale locale = configuration.locale;
                        if (debugEnabled) {
                            Log.i(logTag, (new StringBuilder("Phone Display language : ")).append(locale.getDisplayLanguage()).toString());
                        }
                        // Maps the phone's display-language name to an index into the text tables.
                        // Any unmatched name falls back to 1, the same as "English".
                        if (locale.getDisplayLanguage().equals("\uD55C\uAD6D\uC5B4")) {
                            languageIndex = 0;
                        } else if (locale.getDisplayLanguage().equals("English")) {
                            languageIndex = 1;
                        } else if (locale.getDisplayLanguage().equals("\u65E5\u672C\u8A9E")) {
                            languageIndex = 2;
                        } else if (locale.getDisplayLanguage().equals("\u4E2D\u6587")) {
                            languageIndex = 3;
                        } else if (locale.getDisplayLanguage().equals("espa\u00F1ol")) {
                            languageIndex = 4;
                        } else if (locale.getDisplayLanguage().equals("Deutsch")) {
                            languageIndex = 5;
                        } else if (locale.getDisplayLanguage().equals("portugu\u00EAs")) {
                            languageIndex = 6;
                        } else if (locale.getDisplayLanguage().equals("fran\u00E7ais")) {
                            languageIndex = 7;
                        } else {
                            languageIndex = 1;
                        }
                        if (debugEnabled) {
                            Log.i(logTag, (new StringBuilder("Phone Display language, locale_index = ")).append(languageIndex).toString());
                        }
                        // The menu lists below read the language index through zeroValues[1], so
                        // it has to be set before they are built.
                        zeroValues[1] = languageIndex;
                        
                        updateView(1);
                        
                        PlayerView.reconnectCount = preferences.loadValue(this, "Bluetooth Connection Type");

                        int resizing = preferences.loadValue(this, "resizing");
                        // Only the stored values 0 and 1 allow upscaling; any other stored value
                        // disables it.
                        if (resizing == 0 || resizing == 1) {
                            PlayerView.allowUpscale = true;
                        } else {
                            PlayerView.allowUpscale = false;
                        }
                        PlayerView.isPlaying = preferences.loadFlag(this, "vibration");
                        // PlayerView reads the static fields set above while it is being
                        // constructed, so they must be loaded first.
                        uiStyle = new PlayerView(this, messageHandler);
                        
                        List source_list = new ArrayList();
                        source_list.add(alarmClock[(int) zeroValues[1]]);
                        source_list.add(mode[(int) zeroValues[1]]);
                        source_list.add(onOff[(int) zeroValues[1]]);
                        source_list.add(time[(int) zeroValues[1]]);
                        source_list.add(source[(int) zeroValues[1]]);
                        source_list.add(volume[(int) zeroValues[1]]);
                        source_list.add(sleep[(int) zeroValues[1]]);
                        source_list.add(clockSetting[(int) zeroValues[1]]);

                        // Row order depends on state. The power row and its hint swap with
                        // connectionState, and the display row exists only when fadeLevel > 1.0,
                        // which moves the rows after it down by one.
                        List conn_list = new ArrayList();
                        conn_list.add(connect[(int) zeroValues[1]]);
                        if (PlayerView.connectionState == 1) {
                            conn_list.add(powerOff[(int) zeroValues[1]]);
                            conn_list.add(turnOffAudioHint[(int) zeroValues[1]]);
                        } else {
                            conn_list.add(powerOn[(int) zeroValues[1]]);
                            conn_list.add(turnOnAudioHint[(int) zeroValues[1]]);
                        }
                        conn_list.add(vibration[(int) zeroValues[1]]);
                        if (uiStyle.fadeLevel > 1.0D)
                            conn_list.add(display[(int) zeroValues[1]]);
                        conn_list.add(help[(int) zeroValues[1]]);
                        conn_list.add("Ver.Info");

                        Bitmap mDivider = BitmapFactory.decodeResource(getResources(), com.renvetro.audio.jacbr1.R.drawable.alarm_line);
                        // decodeResource has already scaled the bitmap for screen density, and
                        // scaleFactors undoes that before appliedScale is applied. For a 30 px
                        // wide bitmap at densityIndex 2 and scale 1.0: 30/0.67 = 44.7, which
                        // becomes 44.
                        int dividerWidth = (int) (mDivider.getWidth() * uiStyle.appliedScale / scaleFactors[densityIndex]);
                        int dividerHeight = (int) (mDivider.getHeight() * uiStyle.appliedScale / scaleFactors[densityIndex]);
                        // createScaledBitmap rejects sizes of 0 or less, so a very small scale is
                        // clamped to 1 px.
                        if (dividerWidth < 1)
                            dividerWidth = 1;
                        if (dividerHeight < 1)
                            dividerHeight = 1;
                        Bitmap mResizedDivider = Bitmap.createScaledBitmap(mDivider, dividerWidth, dividerHeight, true);
                        
                        alarmAdapter = new DeviceSelector(this, this, com.renvetro.audio.jacbr1.R.layout.alarm_item, source_list);
                        settingAdapter = new ConnectionView(this, this, com.renvetro.audio.jacbr1.R.layout.setting_item, conn_list);
                        settingsList = new ListView(this);
                        settingsList.setCacheColorHint(Color.TRANSPARENT);
                        settingsList.setDivider(new BitmapDrawable(mResizedDivider));
                        settingsList.setVerticalScrollBarEnabled(false);
                        settingsList.setOnItemClickListener(new MenuItemClickListener(this));
                        
                        // The list stays hidden until a screen mode that uses it is entered, and
                        // layoutListView places it.
                        settingsList.setVisibility(View.GONE);

                        RelativeLayout mRelativeLayout = new RelativeLayout(this);
                        mRelativeLayout.addView(uiStyle);
                        mRelativeLayout.addView(settingsList);

                        setContentView(mRelativeLayout);
                        PlayerView.commandName = noDeviceConnected[languageIndex];
                        PlayerView.pendingVolume = getTimeDisplayMode();

                        // Cancel any earlier countdown before replacing it, so two init timers
                        // never run together.
                        if (uiStyle.countdown != null) {
                            uiStyle.countdown.cancel();
                            uiStyle.countdown = null;
                        }
                        
                        uiStyle.countdown = new InitSequenceTimer(this, 1500L, 200L);
                        terminateState = preferences.loadValue(this, "process_terminated_state");
                        
                        // -1 means the previous run did not reach finish(). Bluetooth is switched
                        // off and turned back on 2 s later instead of connecting now.
                        if (terminateState == -1) {
                            bluetoothAdapter.disable();
                            if (debugEnabled) {
                                Log.i(logTag, "BT Disable because of terminate_state_error");
                            }
                            EnableBluetoothTask enableBluetoothTask = new EnableBluetoothTask(this);
                            new Timer().schedule(enableBluetoothTask, 2000L);
                        } else {
                            foundCount = 0;
                            Message message1 = messageHandler.obtainMessage(2);
                            messageHandler.sendMessage(message1);
                        }
                        // Stays -1 for the whole run; only finish() overwrites it with 1.
                        preferences.saveValue(this, "process_terminated_state", -1);
                        
                    }
                } else {
                    finish();
                }
                break;
            case 999:
                // The intent is null when the picker was left without a choice. The view is
                // refreshed in both cases.
                if (intent != null) {
                    PlayerView.mobilePlayState = 2;
                    uiStyle.btPlayPending = true;
                    uiStyle.playSong(intent.getExtras().getString(com.renvetro.audio.jacbr1.PlayListControl.extraKey));
                    Message mMsg = messageHandler.obtainMessage(32);
                    messageHandler.sendMessage(mMsg);
                }
                updateView(1);
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
            
        super.onConfigurationChanged(configuration);
        if (debugEnabled) {
            Log.i("aa", (new StringBuilder("ori = ")).append(configuration.orientation).toString());
        }
        // Kept in step with the value set in onCreate: 1 for portrait, 2 for landscape.
        orientation = configuration.orientation;

            
        if (uiStyle != null) {
            uiStyle.orientation = orientation;
            // Bitmaps are reloaded first because scaleLayout and calculateLayout work from the
            // orientation-specific images.
            uiStyle.loadBitmaps();
            uiStyle.scaleLayout(uiStyle.fadeLevel);
            uiStyle.calculateLayout(1);
        }
        if (debugEnabled) {
            Log.i("dtd", (new StringBuilder("ori = ")).append(orientation).toString());
        }

        // Re-create the topmost dialog so that it is laid out for the new orientation
        if (dialogStackTop > 0) { 
            if (debugEnabled) {
                Log.w(logTag, (new StringBuilder("Showing_Dialog_ID[")).append(dialogStackTop).append("]: ").append(dialogStack[dialogStackTop]).toString());
            }
            // Each case dismisses the shown dialog and calls its builder again, which pushes the
            // same id back. Case 27 only dismisses and does not re-show.
            switch (dialogStack[dialogStackTop]) {
            case 1:
                if (activeDialog != null && activeDialog.isShowing()) {
                    // keepSelection is cleared before every rebuild of a dialog that shows a
                    // selection.
                    keepSelection = false;
                    activeDialog.dismiss();
                    showConnectDialog();
                    if (deviceSearchActive) {
                        // 0 is VISIBLE and 8 is GONE. The rebuilt dialog gets a new progress bar,
                        // which must show the current search state.
                        scanProgress.setVisibility(0);
                    } else {
                        scanProgress.setVisibility(8);
                    }
                    Log.i("dtd", (new StringBuilder("deviceSearchState = ")).append(scanProgress.isShown()).toString());
                }
                break;
            case 2:
                    
                if (connectingDialog != null && connectingDialog.isShowing()) {
                    connectingDialog.dismiss();
                    showConnectingDialog();
                }   
                break;
            case 3:
                if (connectFailDialog != null && connectFailDialog.isShowing()) {
                    connectFailDialog.dismiss();
                    showConnectFailDialog();
                }
                break;
            case 4:
                if (deviceSearchDialog != null && deviceSearchDialog.isShowing()) {
                    keepSelection = false;
                    deviceSearchDialog.dismiss();
                    showSearchDialog();
                    
                    if (deviceSearchActive) {
                        scanProgress.setVisibility(0);
                    } else {
                        scanProgress.setVisibility(8);
                    }
                    Log.i("dtd", (new StringBuilder("deviceSearchState = ")).append(scanProgress.isShown()).toString());
                    
                }
                break;
            case 5:
                // Ids 5 and 6 share the same dialog field; the id on the stack decides which
                // builder runs.
                if (dialog != null && dialog.isShowing()) {
                    keepSelection = false;
                    dialog.dismiss();
                    showModeDialog();
                }
                break;
            case 6:
                if (dialog != null && dialog.isShowing()) {
                    keepSelection = false;
                    dialog.dismiss();
                    showRadioDialog();
                }
                break;
            case 7:
                if (connectDialog != null && connectDialog.isShowing()) {
                    keepSelection = false;
                    connectDialog.dismiss();
                    showFileListDialog();
                }
                break;
            case 8:
                if (errorDialog != null && errorDialog.isShowing()) {
                    keepSelection = false;
                    errorDialog.dismiss();
                    showSleepDialog();
                }
                break;
            case 10:
                if (scanDialog != null && scanDialog.isShowing()) {
                    keepSelection = false;
                    scanDialog.dismiss();
                    showScanDialog();
                }
                break;
            case 11:
                if (copyDialog != null && copyDialog.isShowing()) {
                    keepSelection = false;
                    copyDialog.dismiss();
                    showCopyDialog();
                }
                break;
            case 12:
                if (copyingDialog != null && copyingDialog.isShowing()) {
                    keepSelection = false;
                    copyingDialog.dismiss();
                    showCopyingDialog();
                }
                break;
            case 13:
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                    showCopyCompleteDialog();
                }
                break;
            case 14:
                if (alarmModeDialog != null && alarmModeDialog.isShowing()) {
                    keepSelection = false;
                    alarmModeDialog.dismiss();
                    showAlarmModeDialog();
                }
                break;
            case 15:
                if (alarmSoundDialog != null && alarmSoundDialog.isShowing()) {
                    keepSelection = false;
                    alarmSoundDialog.dismiss();
                    showAlarmSoundDialog();
                }
                break;
            case 16:
                if (powerOffDialog != null && powerOffDialog.isShowing()) {
                    powerOffDialog.dismiss();
                    showPowerOffDialog();
                }
                break;
            case 17:
                if (vibrationDialog != null && vibrationDialog.isShowing()) {
                    keepSelection = false;
                    vibrationDialog.dismiss();
                    showVibrationDialog();
                }
                break;
            case 18:
                if (displayDialog != null && displayDialog.isShowing()) {
                    keepSelection = false;
                    displayDialog.dismiss();
                    showDisplayDialog();
                }
                break;
            case 19:
                if (helpDialog != null && helpDialog.isShowing()) {
                    helpDialog.dismiss();
                    showHelpDialog();
                }
                break;
            case 20:
                if (alarmDialog != null && alarmDialog.isShowing()) {
                    alarmDialog.dismiss();
                    showAlarmArriveDialog();
                }
                break;
            case 26:
                if (copyCancelDialog != null && copyCancelDialog.isShowing()) {
                    copyCancelDialog.dismiss();
                    showCopyCancelDialog();
                }
                break;
            case 27:
                if (alarmSetDialog != null && alarmSetDialog.isShowing()) {
                    alarmSetDialog.dismiss();
                }
                break;
            case 28:
                if (alarmSetDialog != null && alarmSetDialog.isShowing()) {
                    alarmSetDialog.dismiss();
                    showAlarmDialog();
                }
                break;
            case 30:
                if (exitDialog != null && exitDialog.isShowing()) {
                    keepSelection = false;
                    exitDialog.dismiss();
                    showExitDialog();
                }
                break;
            default:
                break;
            }

        }
        // Runs for every orientation change, including when no dialog is open.
        layoutListView();
    }

    /**
     * The main UI is not built here. It is built only after Intro returns under request 998.
     */
    @Override
    public void onCreate(Bundle arg0)
    {
        super.onCreate(arg0);
        appContext = this;
        // 7 is SCREEN_ORIENTATION_SENSOR_PORTRAIT, so only portrait and reverse portrait are used.
        setRequestedOrientation(7);
        DisplayMetrics displaymetrics;
        int i;
        Intent intent;
        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // A square screen counts as portrait.
        if(displaymetrics.heightPixels >= displaymetrics.widthPixels)
            orientation = 1;
        else
            orientation = 2;
        // Maps 120/160/240/320 dpi to indexes 0..3 of scaleFactors. Any other density uses index 2
        // (0.67).
        i = displaymetrics.densityDpi;
        if(i == 120)
            densityIndex = 0;
        else if(i == 160)
            densityIndex = 1;
        else if(i == 240)
            densityIndex = 2;
        else if(i == 320)
            densityIndex = 3;
        else
            densityIndex = 2;
        intent = new Intent(this, com.renvetro.audio.jacbr1.Intro.class);
        startActivityForResult(intent, 998);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }
}
