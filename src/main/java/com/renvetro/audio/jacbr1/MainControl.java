package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Activity hosting the main control screen. It builds its dialogs by hand and sizes every view
 * from design pixel values multiplied by playerView.appliedScale. The static fields outlive any one
 * instance of this activity, so their contents carry over when the activity is recreated.
 */
public class MainControl extends Activity implements View.OnClickListener, UiStrings {
	public static Context appContext;
	/**
	 * Parallel to extraEntries: entry i here is compared with macAddress, while
	 * extraEntries.get(i) supplies the row label, so both must hold at least deviceCount entries.
	 */
	public static List<String> devices = new ArrayList<String>();
	public static List extraEntries = new ArrayList();
	public static PlayListControl playListControl = new PlayListControl();
	static boolean bluetoothEnablePending = false;
	/**
	 * Shared by every instance and never cleared. A send rewrites bytes 0, 2 and 3 at most, so a
	 * byte not assigned on a path goes out with the value of the previous command. Byte 1 is not
	 * written by these methods.
	 */
	static byte[] commandBuffer = new byte[4];
	int littleDialog;

	AlertDialog alarmDialog;
	AlertDialog copyCompleteDialog;
	AlertDialog exitDialog;
	AlertDialog vibrationDialog;
	/**
	 * activeDialog is dismissed before the connect-fail or search dialog opens, so it must be the
	 * popup that is currently showing.
	 */
	AlertDialog activeDialog;
	AlertDialog alarmModeDialog;
	AlertDialog alarmSoundDialog;
	AlertDialog helpDialog;
	AlertDialog displayDialog;
	AlertDialog presetListDialog;
	AlertDialog fileListDialog;
	AlertDialog connectingDialog;
	AlertDialog alarmTimeDialog;
	AlertDialog dialog;
	AlertDialog copyCancelDialog;
	AlertDialog copyingDialog;
	AlertDialog sleepDialog;
	AlertDialog powerOffDialog;
	AlertDialog stereoMonoDialog;
	AlertDialog copyDialog;
	AlertDialog deviceSearchDialog;
	/**
	 * A wait dialog that message 36 closes (storage ready, recording started); nothing opens one.
	 */
	AlertDialog progressDialog;

	NotificationManager notificationManager;
	int densityIndex;
	ListView settingsList;
	ArrayAdapter Bt_arrayAdapter;
	CheckableItemAdapter modeListAdapter;
	CheckableItemAdapter soundModeAdapter;
	CheckableItemAdapter vibrationAdapter;
	CheckableItemAdapter displayAdapter;
	CheckableItemAdapter timeAdapter;
	CheckableItemAdapter autoOffAdapter;
	CheckableItemAdapter mScreenAdapter;
	CheckableItemAdapter mModeAdapter;
	CheckableItemAdapter autoStoreAdapter;
	CheckableItemAdapter mModeListAdapter;
	CurrentSongAdapter songAdapter;
	PlainSongAdapter presetAdapter;
	SettingsListAdapter alarmAdapter;
	MultiLineMenuAdapter tunerAdapter;
	MultiLineMenuAdapter settingAdapter;
	CheckableItemAdapter alarmModeAdapter;
	CheckableItemAdapter alarmSourceAdapter;
	CheckableItemAdapter sleepAdapter;
	CheckableItemAdapter modeAdapter;
	CheckableItemAdapter radioAdapter;
	CheckableItemAdapter scanListAdapter;
	CheckableItemAdapter copyListAdapter;
	DialogListAdapter mediaListAdapter;

	AlertDialog scanDialog;
	AlertDialog mediaSelectDialog;
	AlertDialog connectFailDialog;

	Timer searchTimer;
	Timer connectTimer;
	Timer fadeTimer;
	Timer blinkTimer;
	Timer fadeRestartTimer;
	/**
	 * Phase of the REC fade: false while the overlay fades in, true while it fades out.
	 */
	boolean fadeComplete = false;
	CountDownTimer countDownTimer;
	CountDownTimer dialogCountDownTimer;
	CountDownTimer repeatTimer;
	CountDownTimer timeoutTimer;
	boolean[] buttonFlags;
	TextView okText;
	Button okButton;

	boolean[] mediaChecked;
	ListView mList;
	TextView progressText;
	ProgressBar progressBar;
	ProgressBar loadingProgressBar;
	int selectIndex;
	int nowClickItem;

	/**
	 * Supplies the typeface and appliedScale. It must be set before any show method runs, because
	 * each one dereferences it.
	 */
	PlayerView playerView;
	TelephonyManager telephonyManager;
	PhoneStateListener callStateListener;
	PlaylistDatabase play_list_manager;

	/**
	 * Each dialog builder picks its portrait or landscape sizes from this value, so it must be
	 * current before a dialog is shown. It is compared with Configuration.ORIENTATION_PORTRAIT
	 * (1); the initial 0 matches no orientation, so the landscape layout is used until it is set.
	 */
	int orientation = 0;
	/**
	 * A stack of codes for the dialogs opened so far, with dialogStackTop pointing at the top entry.
	 * Each push pre-increments the index, so slot 0 is never written by a push. With 10 slots, the
	 * index must stay at 9 or below.
	 */
	int[] dialogStack = new int[10];
	int dialogStackTop = 0;
	/**
	 * When true, opening a dialog sets selectedIndex from the current player state. When false,
	 * the existing selectedIndex is kept for that one opening, and the flag is set back to true.
	 */
	boolean keepSelection = true;
	String useDeviceName = "";
	/**
	 * Compared with equals against each devices entry, so it must not be null.
	 */
	String macAddress = "";

	BluetoothAdapter bluetoothAdapter = null;
	BluetoothAudioController btControlService = null;
	int nowSelectPos = 0;
	int nowSelectScreenPosition = 0;
	/**
	 * One index shared by all the selection dialogs. It holds whatever the last dialog left when
	 * keepSelection is false, and it is -1 when no entry matched.
	 */
	int selectedIndex = 0;
	/**
	 * foundCount decides how many leading entries of extraEntries are copied into the search list.
	 */
	int foundCount = 0; // found items count
	int deviceCount = 0;
	int pendingCount = 0;
	int pendingRequest = 0;
	int retryCount;
	boolean deviceSearchActive = false;

	boolean canCloseDialogFlag = false;
	boolean onConfig = false;
	boolean isNewDevice = false;
	boolean isScanning = false;
	static boolean isConnecting = false;
	boolean isCopying = false;

	List extraDeviceList = new ArrayList();
	List mDeviceList = new ArrayList();
	/**
	 * Index into every per-language text array from UiStrings, so it must stay within the length
	 * of each of them.
	 */
	int languageIndex = 1;
	List itemList = new ArrayList();
	List selectedItemList = new ArrayList();
	int isActionSendLogs = 0;
	int nowDeviceSizeAfterFlush = 0;

	BroadcastReceiver mediaScanReceiver = null;
	BroadcastReceiver systemEventReceiver = null;
	double[] scaleFactors = { 1.33, 1.0, 0.67, 0.5 };

	String logTag = "MCS_LOGIC";
	String btLogTag = "bt";
	String buildVersion = "20120806_00";
	boolean debugEnabled = false;
	int terminateState;
	int counter = 0;

	/**
	 * Created along with the instance, so messages can be posted to it from the first lifecycle
	 * callback on.
	 */
	final Handler messageHandler = new MainHandler(this);

	// Loop counter shared by the dialog builders. Each loop resets it at its start.
	int index;
	/**
	 * The sleep minutes: the sleep dialog checks the row that matches it.
	 */
	int sleepMinutes = 0;
	/**
	 * True when the displayed on-time is AM and false for PM, as set by showAlarmDialog.
	 */
	boolean onTimeAm = false;
	/**
	 * True when the displayed off-time is AM and false for PM, as set by showAlarmDialog.
	 */
	boolean offTimeAm = false;

	List fileItems = new ArrayList();
	List presetItems = new ArrayList();
	/**
	 * Reused for every alarm-source opening; CheckableItemAdapter receives this same list object.
	 */
	List<String> alarmSourceNames = new ArrayList<>();
	List modeNames = new ArrayList<>();
	List mediaNames = new ArrayList();
	// List View Settings
	List listItems = new ArrayList();
	List entryList = new ArrayList();

	ListView bodyList;
	ArrayAdapter connectListAdapter;
	ProgressBar scanProgress;
	ProgressBar busyIndicator;
	TextView fileNumberText;
	int progressValue = 0;

	/**
	 * Builds and shows the exit confirmation dialog. If one is already showing, nothing is done,
	 * so repeated taps neither stack dialogs nor push extra stack entries.
	 */
	final void showExitDialog() {
		if (this.exitDialog == null || !this.exitDialog.isShowing()) {
			this.exitDialog = new AlertDialog.Builder(this).create();
			// show() must come before setContentView. An AlertDialog installs its own layout the
			// first time it is shown, which would replace a layout set earlier, and the
			// findViewById calls below only find this layout once it is in place.
			this.exitDialog.show();
			this.exitDialog.setContentView(R.layout.exit_dialog);
			// Pushes this dialog's code onto the dialog stack. It is pushed only when a new dialog
			// is actually created.
			dialogStackTop++;
			dialogStack[dialogStackTop] = 20;
			LinearLayout ll = (LinearLayout) this.exitDialog
					.findViewById(R.id.exit_dialog);
			LinearLayout title_area = (LinearLayout) this.exitDialog
					.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView) this.exitDialog
					.findViewById(R.id.dialog_icon);
			TextView title_text = (TextView) this.exitDialog
					.findViewById(R.id.title);
			title_text.setText(exit[this.languageIndex]);
			title_text.setTextColor(colorLightBlue);
			title_text.setTypeface(playerView.typeface);
			LinearLayout title_line = (LinearLayout) this.exitDialog
					.findViewById(R.id.title_line);
			LinearLayout body_area = (LinearLayout) this.exitDialog
					.findViewById(R.id.body_area);
			TextView body1_text = (TextView) this.exitDialog
					.findViewById(R.id.body1);
			body1_text.setText(confirmExitApp[this.languageIndex]);
			body1_text.setTypeface(playerView.typeface);
			TextView body2_text = (TextView) this.exitDialog
					.findViewById(R.id.body2);
			body2_text.setText(exitAppWarning[this.languageIndex]);
			body2_text.setTypeface(playerView.typeface);
			TextView body3_text = (TextView) this.exitDialog
					.findViewById(R.id.body3);
			body3_text.setText(exitAppWarningSuffix[this.languageIndex]);
			body3_text.setTypeface(playerView.typeface);
			RelativeLayout bottom_area = (RelativeLayout) this.exitDialog
					.findViewById(R.id.bottom_area);
			TextView okText = (TextView) this.exitDialog
					.findViewById(R.id.text_ok);
			okText.setText(ok[this.languageIndex]);
			okText.setTypeface(playerView.typeface);
			TextView cancelText = (TextView) this.exitDialog
					.findViewById(R.id.text_cancel);
			cancelText.setText(cancel[this.languageIndex]);
			cancelText.setTypeface(playerView.typeface);
			Button okButton = (Button) this.exitDialog
					.findViewById(R.id.bt_ok);
			// The listeners are attached to this dialog instance only. Each new dialog gets fresh
			// ones.
			okButton.setOnClickListener(new ExitOkClickListener(this));
			Button cancelButton = (Button) this.exitDialog
					.findViewById(R.id.bt_cancel);
			cancelButton.setOnClickListener(new ExitCancelClickListener(this));
			this.exitDialog.setOnDismissListener(new ExitDismissListener(this));
			// Portrait and landscape use different outer sizes and backgrounds, and the body text
			// sits lower in landscape. Other values keep the same numbers in both branches.
			if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {

				// Sizes are design pixels times appliedScale, truncated by the int cast. For
				// example, at a scale of 1.5 the width is 463 * 1.5 = 694.5, so 694 px.
				FrameLayout.LayoutParams dialog_param = new FrameLayout.LayoutParams(
						(int) (463 * playerView.appliedScale),
						(int) (421 * playerView.appliedScale));
				ll.setLayoutParams(dialog_param);
				ll.setBackgroundResource(R.drawable.popup_bg_02_big);

				LinearLayout.LayoutParams title_area_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (92 * playerView.appliedScale));
				title_area_param.leftMargin = (int) (39 * playerView.appliedScale);
				title_area.setLayoutParams(title_area_param);

				LinearLayout.LayoutParams dialog_icon_param = new LinearLayout.LayoutParams(
						(int) (50 * playerView.appliedScale),
						(int) (50 * playerView.appliedScale));
				dialog_icon_param.topMargin = (int) (33 * playerView.appliedScale);
				dialog_icon.setLayoutParams(dialog_icon_param);

				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				title_param.setMargins((int) (10 * playerView.appliedScale),
						(int) (43 * playerView.appliedScale), 0, 0);
				// Text sizes are given in raw pixels so they scale with appliedScale like the
				// layout does. The system font scale setting is therefore not applied.
				title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34 * playerView.appliedScale));
				// Negative top padding pulls the text upward. The int cast truncates toward zero,
				// so -7 * 1.5 = -10.5 gives -10.
				title_text.setPadding(0,
						(int) (-7 * playerView.appliedScale), 0, 0);
				title_text.setLayoutParams(title_param);

				// The divider height is a literal 1 px and is not scaled, so it stays one pixel
				// thick on every screen.
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				title_line_param.setMargins(
						(int) (25 * playerView.appliedScale), 0,
						(int) (26 * playerView.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);

				LinearLayout.LayoutParams body_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (243 * playerView.appliedScale));
				body_area_param.setMargins((int) (34 * playerView.appliedScale), 0, (int) (34 * playerView.appliedScale), 0);
				body_area.setLayoutParams(body_area_param);

				LinearLayout.LayoutParams body1_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body1_param.topMargin = (int) (40 * playerView.appliedScale);
				body1_text.setLayoutParams(body1_param);
				body1_text.setPadding(0,
						(int) (-6 * playerView.appliedScale), 0, 0);
				body1_text.setGravity(Gravity.CENTER);
				body1_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				LinearLayout.LayoutParams body2_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body2_param.topMargin = (int) (32 * playerView.appliedScale);
				body2_text.setLayoutParams(body2_param);
				body2_text.setPadding(0,
						(int) (-6 * playerView.appliedScale), 0, 0);
				body2_text.setGravity(Gravity.CENTER);
				body2_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				LinearLayout.LayoutParams body3_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body3_param.topMargin = (int) (12 * playerView.appliedScale);
				body3_text.setLayoutParams(body3_param);
				body3_text.setPadding(0,
						(int) (-7 * playerView.appliedScale), 0, 0);
				body3_text.setGravity(Gravity.CENTER);
				body3_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (49 * playerView.appliedScale));
				bottom_area_param.setMargins((int) (25 * playerView.appliedScale),
						(int) (8 * playerView.appliedScale),
						(int) (26 * playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);


				LinearLayout.LayoutParams ok_param = new LinearLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						LayoutParams.MATCH_PARENT);
				// The weight splits any leftover row space equally between OK and Cancel, on top
				// of the 198-unit base width.
				ok_param.weight = 1;
				ok_param.gravity = Gravity.CENTER_VERTICAL;
				okText.setLayoutParams(ok_param);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				LinearLayout.LayoutParams cancel_param = new LinearLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						LayoutParams.MATCH_PARENT);
				cancel_param.weight = 1;
				cancel_param.gravity = Gravity.CENTER_VERTICAL;
				// This gap separates the two buttons. It is 6 here and 7 in landscape.
				cancel_param.leftMargin = (int) (6 * playerView.appliedScale);
				cancelText.setLayoutParams(cancel_param);
				cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));


				LinearLayout.LayoutParams ok_param2 = new LinearLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						(int) (49 * playerView.appliedScale));
				ok_param2.weight = 1;
				ok_param2.gravity = Gravity.CENTER_VERTICAL;
				okButton.setLayoutParams(ok_param2);



				LinearLayout.LayoutParams cancel_param2 = new LinearLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						(int) (49 * playerView.appliedScale));
				cancel_param2.weight = 1;
				cancel_param2.gravity = Gravity.CENTER_VERTICAL;
				cancel_param2.leftMargin = (int) (6 * playerView.appliedScale);
				cancelButton.setLayoutParams(cancel_param2);

			} else {

				// The landscape dialog is narrower but taller than the portrait one (452 x 442
				// against 463 x 421), and it uses a different background drawable.
				FrameLayout.LayoutParams dialog_param = new FrameLayout.LayoutParams(
						(int) (452 * playerView.appliedScale),
						(int) (442 * playerView.appliedScale));
				ll.setLayoutParams(dialog_param);
				ll.setBackgroundResource(R.drawable.popup_bg_01_ls);

				LinearLayout.LayoutParams title_area_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (92 * playerView.appliedScale));
				title_area_param.leftMargin = (int) (39 * playerView.appliedScale);
				title_area.setLayoutParams(title_area_param);

				LinearLayout.LayoutParams dialog_icon_param = new LinearLayout.LayoutParams(
						(int) (50 * playerView.appliedScale),
						(int) (50 * playerView.appliedScale));
				dialog_icon_param.topMargin = (int) (33 * playerView.appliedScale);
				dialog_icon.setLayoutParams(dialog_icon_param);

				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				title_param.setMargins((int) (10 * playerView.appliedScale),
						(int) (43 * playerView.appliedScale), 0, 0);
				title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34 * playerView.appliedScale));
				title_text.setPadding(0,
						(int) (-7 * playerView.appliedScale), 0, 0);
				title_text.setLayoutParams(title_param);

				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				title_line_param.setMargins(
						(int) (25 * playerView.appliedScale), 0,
						(int) (26 * playerView.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);

				// The body is 266 units tall here against 243 in portrait. Together with the
				// 69-unit top margin on the first line, this moves the text block lower.
				LinearLayout.LayoutParams body_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (266 * playerView.appliedScale));
				body_area_param.setMargins((int) (25 * playerView.appliedScale), 0, (int) (24 * playerView.appliedScale), 0);
				body_area.setLayoutParams(body_area_param);
				
				LinearLayout.LayoutParams body1_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body1_param.topMargin = (int) (69 * playerView.appliedScale);
				body1_text.setLayoutParams(body1_param);
				body1_text.setPadding(0,
						(int) (-6 * playerView.appliedScale), 0, 0);
				body1_text.setGravity(Gravity.CENTER);
				body1_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				LinearLayout.LayoutParams body2_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body2_param.topMargin = (int) (32 * playerView.appliedScale);
				body2_text.setLayoutParams(body2_param);
				body2_text.setPadding(0,
						(int) (-6 * playerView.appliedScale), 0, 0);
				body2_text.setGravity(Gravity.CENTER);
				body2_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				LinearLayout.LayoutParams body3_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body3_param.topMargin = (int) (12 * playerView.appliedScale);
				body3_text.setLayoutParams(body3_param);
				body3_text.setPadding(0,
						(int) (-7 * playerView.appliedScale), 0, 0);
				body3_text.setGravity(Gravity.CENTER);
				body3_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (49 * playerView.appliedScale));
				bottom_area_param.setMargins(
						(int) (25 * playerView.appliedScale), (int) (8 * playerView.appliedScale), (int) (24 * playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);


				LinearLayout.LayoutParams ok_param = new LinearLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						LayoutParams.MATCH_PARENT);
				ok_param.weight = 1;
				ok_param.gravity = Gravity.CENTER_VERTICAL;
				okText.setLayoutParams(ok_param);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				LinearLayout.LayoutParams cancel_param = new LinearLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						LayoutParams.MATCH_PARENT);
				cancel_param.weight = 1;
				cancel_param.gravity = Gravity.CENTER_VERTICAL;
				cancel_param.leftMargin = (int) (7 * playerView.appliedScale);
				cancelText.setLayoutParams(cancel_param);
				cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));


				LinearLayout.LayoutParams ok_param2 = new LinearLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						(int) (49 * playerView.appliedScale));
				ok_param2.weight = 1;
				ok_param2.gravity = Gravity.CENTER_VERTICAL;
				okButton.setLayoutParams(ok_param2);



				LinearLayout.LayoutParams cancel_param2 = new LinearLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						(int) (49 * playerView.appliedScale));
				cancel_param2.weight = 1;
				cancel_param2.gravity = Gravity.CENTER_VERTICAL;
				cancel_param2.leftMargin = (int) (7 * playerView.appliedScale);
				cancelButton.setLayoutParams(cancel_param2);
			}
		}
	}

	/**
	 * Gives a 50 ms vibration, but only while playback is on. Otherwise the call does nothing.
	 */
	final void vibrateOnTouch() {
		if (PlayerView.vibrationEnabled) {
			playerView.vibrator.vibrate(50);
		}
	}

	/**
	 * Sends a command with no payload. The third argument is the payload length, 0 here. When not
	 * connected the command is dropped, not queued.
	 */
	final void sendBasicPacket(int com1, int com2) {
		byte[] Message = new byte[0];
		if (PlayerView.connected) {
			btControlService.write(com1, com2, 0, Message);
		}
	}

	/**
	 * Passes all four values through unchanged. The other senders in this class put the payload
	 * length in the third argument, 0 for an empty array and 1 for one byte, so callers should
	 * keep data3 consistent with data4. Nothing is sent while disconnected.
	 */
	final void sendSDKPacket(int data1, int data2, int data3, byte[] data4) {
		if (PlayerView.connected) {
			btControlService.write(data1, data2, data3, data4);
		}
	}

	/**
	 * Posts the ongoing status notification. An actionType of 1 opens this activity when tapped;
	 * any other value opens PlayListControl.
	 */
	final void postNotificationMethod(int actionType) {
		this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Class<?> target;
		if (actionType == 1) {
			target = MainControl.class;
		} else {
			target = PlayListControl.class;
		}
		Intent notificationIntent = new Intent(this, target);
		// SINGLE_TOP together with CLEAR_TOP brings an existing instance of the target to the
		// front instead of stacking a new one. NEW_TASK allows the start from the notification.
		notificationIntent
				.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// With request code 0 and no flags, a later call for an equal intent gets back the
		// existing PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		// The display density is read here only for the test-mode log lines and does not affect
		// the notification.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int deviceDensityDpi = dm.densityDpi;
		if (debugEnabled) {
			Log.w(logTag, "deviceDpiType: " + this.densityIndex);
		}
		if (debugEnabled) {
			Log.w(logTag, "In Notifica: " + deviceDensityDpi);
		}

		Notification notification = new Notification(
				R.drawable.icon_notification,
				appRunning[this.languageIndex],
				System.currentTimeMillis());
		notification.setLatestEventInfo(MainControl.this,
				"JVC Audio Control BR1", "", contentIntent);
		// An ongoing notification cannot be swiped away by the user. It stays until it is
		// cancelled with id 0.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		// Id 0 is fixed, so each call replaces the previous notification instead of adding
		// another.
		notificationManager.notify(0, notification);
	}

	/**
	 * Sends a single payload byte with length 1. The cast keeps only the low 8 bits, so 300 is
	 * sent as 44 and 255 as -1.
	 */
	final void sendByteDataPacket(int com1, int com2, int data) {
		byte[] send = { (byte) data };
		if (PlayerView.connected) {
			btControlService.write(com1, com2, 1, send);
		}
	}

	/**
	 * Builds the AUTO/MONO selection dialog. Like the exit dialog, it is skipped while one is
	 * already showing, it must be shown before its content view is set, and it pushes its own code
	 * onto the dialog stack.
	 */
	final void showStereoMonoDialog() {
		if (this.stereoMonoDialog == null || !this.stereoMonoDialog.isShowing()) {
			this.stereoMonoDialog = new AlertDialog.Builder(this).create();
			this.stereoMonoDialog.show();
			this.stereoMonoDialog.setContentView(R.layout.set_stereomono_dialog);
			dialogStackTop++;
			dialogStack[dialogStackTop] = 30;
			LinearLayout ll = (LinearLayout) this.stereoMonoDialog
					.findViewById(R.id.set_stereomono_dialog);
			LinearLayout title_area = (LinearLayout) this.stereoMonoDialog
					.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView) this.stereoMonoDialog
					.findViewById(R.id.dialog_icon);
			TextView title_text = (TextView) this.stereoMonoDialog
					.findViewById(R.id.title);
			title_text.setText(selectTunerMode[this.languageIndex]);
			title_text.setTextColor(colorLightBlue);
			title_text.setTypeface(playerView.typeface);
			LinearLayout title_line = (LinearLayout) this.stereoMonoDialog
					.findViewById(R.id.title_line);
			// The list positions matter: index 0 is AUTO and index 1 is MONO, and
			// selectedIndex refers to these positions.
			List modeList = new ArrayList();
			modeList.add("AUTO");
			modeList.add("MONO");
			ListView mode_list = (ListView) this.stereoMonoDialog
					.findViewById(R.id.mode_list);
			this.modeListAdapter = new CheckableItemAdapter(this, this,
					R.layout.dialog_default_item, modeList);
			// Take the selection from the device's current mode, unless it is to be kept once
			if (keepSelection) {
				// A stereoMode of 2 maps to AUTO and 1 maps to MONO. Any other value leaves
				// selectedIndex as it was, so the previous selection is shown.
				if (playerView.stereoMode == 2) {
					selectedIndex = 0;
				} else if (playerView.stereoMode == 1) {
					selectedIndex = 1;
				}
			} else {
				// Resetting the flag means the kept selection applies to this showing only. The
				// next showing reads the device mode again.
				keepSelection = true;
			}
			// The choice mode must be set before setItemChecked. With the default choice mode, the
			// check call has no effect.
			mode_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			mode_list.setAdapter(this.modeListAdapter);
			mode_list.setItemChecked(selectedIndex, true);
			mode_list.setOnItemClickListener(new StereoMonoItemClickListener(this));
			RelativeLayout bottom_area = (RelativeLayout) this.stereoMonoDialog
					.findViewById(R.id.bottom_area);
			TextView okText = (TextView) this.stereoMonoDialog
					.findViewById(R.id.text_ok);
			okText.setText(ok[this.languageIndex]);
			okText.setTypeface(playerView.typeface);
			Button okButton = (Button) this.stereoMonoDialog
					.findViewById(R.id.bt_ok);
			okButton.setOnClickListener(new StereoMonoOkClickListener(this));
			this.stereoMonoDialog.setOnDismissListener(new StereoMonoDismissListener(this));
			// Both orientations use identical values in this dialog. Only the branch structure
			// matches the other dialogs.
			if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {

				FrameLayout.LayoutParams dialog_param = new FrameLayout.LayoutParams(
						(int) (453 * playerView.appliedScale),
						(int) (313 * playerView.appliedScale));
				ll.setLayoutParams(dialog_param);

				LinearLayout.LayoutParams title_area_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (92 * playerView.appliedScale));
				title_area_param.leftMargin = (int) (39 * playerView.appliedScale);
				title_area.setLayoutParams(title_area_param);

				LinearLayout.LayoutParams dialog_icon_param = new LinearLayout.LayoutParams(
						(int) (50 * playerView.appliedScale),
						(int) (50 * playerView.appliedScale));
				dialog_icon_param.topMargin = (int) (33 * playerView.appliedScale);
				dialog_icon.setLayoutParams(dialog_icon_param);

				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				title_param.setMargins((int) (10 * playerView.appliedScale),
						(int) (43 * playerView.appliedScale), 0, 0);
				title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34 * playerView.appliedScale));
				title_text.setLayoutParams(title_param);
				title_text.setPadding(0,
						(int) (-7 * playerView.appliedScale), 0, 0);

				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				title_line_param.setMargins(
						(int) (25 * playerView.appliedScale), 0,
						(int) (26 * playerView.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);

				LinearLayout.LayoutParams mode_list_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (136 * playerView.appliedScale));
				mode_list_param.setMargins((int) (44 * playerView.appliedScale), 0, (int) (45 * playerView.appliedScale), 0);
				mode_list.setLayoutParams(mode_list_param);

				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (49 * playerView.appliedScale));
				bottom_area_param.setMargins((int) (25 * playerView.appliedScale),
						(int) (8 * playerView.appliedScale),
						(int) (26 * playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);

				// The OK label and the button are both centred in the bottom area, so the label
				// sits on top of the button.
				RelativeLayout.LayoutParams ok_param = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
				okText.setLayoutParams(ok_param);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				RelativeLayout.LayoutParams ok_param2 = new RelativeLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						(int) (49 * playerView.appliedScale));
				ok_param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				ok_param2.addRule(RelativeLayout.CENTER_VERTICAL);
				okButton.setLayoutParams(ok_param2);

			} else {

				FrameLayout.LayoutParams dialog_param = new FrameLayout.LayoutParams(
						(int) (453 * playerView.appliedScale),
						(int) (313 * playerView.appliedScale));
				ll.setLayoutParams(dialog_param);

				LinearLayout.LayoutParams title_area_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (92 * playerView.appliedScale));
				title_area_param.leftMargin = (int) (39 * playerView.appliedScale);
				title_area.setLayoutParams(title_area_param);

				LinearLayout.LayoutParams dialog_icon_param = new LinearLayout.LayoutParams(
						(int) (50 * playerView.appliedScale),
						(int) (50 * playerView.appliedScale));
				dialog_icon_param.topMargin = (int) (33 * playerView.appliedScale);
				dialog_icon.setLayoutParams(dialog_icon_param);

				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				title_param.setMargins((int) (10 * playerView.appliedScale),
						(int) (43 * playerView.appliedScale), 0, 0);
				title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34 * playerView.appliedScale));
				title_text.setLayoutParams(title_param);
				title_text.setPadding(0,
						(int) (-7 * playerView.appliedScale), 0, 0);

				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				title_line_param.setMargins(
						(int) (25 * playerView.appliedScale), 0,
						(int) (26 * playerView.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);

				LinearLayout.LayoutParams mode_list_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (136 * playerView.appliedScale));
				mode_list_param.setMargins((int) (44 * playerView.appliedScale), 0, (int) (45 * playerView.appliedScale), 0);
				mode_list.setLayoutParams(mode_list_param);

				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (49 * playerView.appliedScale));
				bottom_area_param.setMargins((int) (25 * playerView.appliedScale),
						(int) (8 * playerView.appliedScale),
						(int) (26 * playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);

				RelativeLayout.LayoutParams ok_param = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
				okText.setLayoutParams(ok_param);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * playerView.appliedScale));

				RelativeLayout.LayoutParams ok_param2 = new RelativeLayout.LayoutParams(
						(int) (198 * playerView.appliedScale),
						(int) (49 * playerView.appliedScale));
				ok_param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				ok_param2.addRule(RelativeLayout.CENTER_VERTICAL);
				okButton.setLayoutParams(ok_param2);
			}
		}
	}

	/*
	 * The alarm mode, vibration and display option dialogs. Each dialog is a
	 * two-item single-choice list with an OK button, sized from fixed pixel values multiplied by
	 * playerView.appliedScale.
	 */
	/**
	 * Opens the alarm mode dialog (play / rec), checking the row that matches
	 * PlayerView.alarmMode.
	 */
	final void showAlarmModeDialog() {
		// Builds a new dialog only when none is showing, so repeated calls neither stack
		// duplicates nor push the dialog stack twice.
		if (alarmModeDialog == null || !alarmModeDialog.isShowing() ) {
			alarmModeDialog = new AlertDialog.Builder(this).create();
			// The dialog is shown before setContentView so this layout replaces the AlertDialog's
			// default content. The findViewById lookups below depend on that order.
			alarmModeDialog.show();
			alarmModeDialog.setContentView(R.layout.alarm_mode_dialog);

			// push the alarm mode dialog id onto the dialog stack
			dialogStackTop += 1;
			// Increments without a bound check; see the capacity rule on dialogStack.
			dialogStack[dialogStackTop] = 14;

			LinearLayout alarmPopup = (LinearLayout) alarmModeDialog.findViewById(R.id.alarm_mode_dialog);
			LinearLayout titleArea = (LinearLayout) alarmModeDialog.findViewById(R.id.title_area);
			ImageView titleIcon = (ImageView) alarmModeDialog.findViewById(R.id.dialog_icon);
			TextView titleText = (TextView) alarmModeDialog.findViewById(R.id.title);
			titleText.setText(selectMode[languageIndex]);
			titleText.setTextColor(colorLightBlue);
			titleText.setTypeface(playerView.typeface);
			LinearLayout titleLine = (LinearLayout) alarmModeDialog.findViewById(R.id.title_line);

			// Row order fixes the meaning of selectedIndex: 0 is play, 1 is rec.
			List alarmMode = new ArrayList();
			alarmMode.add(play[languageIndex]);
			alarmMode.add(rec[languageIndex]);

			ListView alarmModeList = (ListView) alarmModeDialog.findViewById(R.id.mode_list);
			alarmModeAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, alarmMode);
			
			if(keepSelection) {
				// An alarmMode other than 0 or 1 leaves selectedIndex at its previous value.
				if(PlayerView.alarmMode == 0)
					selectedIndex = 0;
				else if(PlayerView.alarmMode == 1)
					selectedIndex = 1;
			}
			else
				keepSelection = true;

			// Single choice mode must be set before setItemChecked, which has no effect in
			// CHOICE_MODE_NONE.
			alarmModeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			alarmModeList.setAdapter(alarmModeAdapter);
			alarmModeList.setItemChecked(selectedIndex, true);
			alarmModeList.setOnItemClickListener(new MainControlModeItemClickListener(this));

			RelativeLayout bottomArea = (RelativeLayout) alarmModeDialog.findViewById(R.id.bottom_area);
			TextView okBtText = (TextView) alarmModeDialog.findViewById(R.id.text_ok);
			okBtText.setText(ok[languageIndex]);
			okBtText.setTypeface(playerView.typeface);
			
			Button okBt = (Button) alarmModeDialog.findViewById(R.id.bt_ok);
			okBt.setOnClickListener(new MainControlAlarmModeClickListener(this));

			alarmModeDialog.setOnDismissListener(new MainControlAlarmModeDismissListener(this));	
 
			LinearLayout.LayoutParams params;
			// The portrait and landscape branches set identical values. A change meant for both
			// orientations must be made in both branches.
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Sizes are design pixels times appliedScale, truncated to int. With a scale of
				// 1.5, 453 x 313 becomes 679 x 469, since 679.5 and 469.5 drop their fractions.
				alarmPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*playerView.appliedScale), (int)((double)313*playerView.appliedScale)));
				
				// Each setLayoutParams gets a newly built object, so no two views share one params
				// instance. Editing a shared instance would move both views.
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*playerView.appliedScale));
				params.leftMargin = (int)((double)39*playerView.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*playerView.appliedScale), (int)((double)50*playerView.appliedScale));
				params.topMargin = (int)((double)33*playerView.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				titleTextParams.setMargins((int)((double)10*playerView.appliedScale), (int)((double)43*playerView.appliedScale), 0, 0);			
				// COMPLEX_UNIT_PX makes appliedScale alone decide text size; the user's font scale
				// does not apply.
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)33*playerView.appliedScale));	
				// The negative top padding pulls the title up. The int cast truncates toward zero,
				// so -7 at scale 1.5 gives -10, not -11.
				titleText.setPadding(0, (int)((double)-7*playerView.appliedScale), 0, 0);
				titleText.setLayoutParams(titleTextParams);
			
				// Height is a literal 1 pixel and is not scaled, so the divider stays one pixel
				// thick at every appliedScale.
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*playerView.appliedScale), 0, (int)((double)26*playerView.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*playerView.appliedScale));
				params.setMargins((int)((double)44*playerView.appliedScale), 0, (int)((double)45*playerView.appliedScale), 0);
				alarmModeList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*playerView.appliedScale));
				params.setMargins((int)((double)25*playerView.appliedScale), (int)((double)8*playerView.appliedScale), (int)((double)26*playerView.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				// The OK label and the OK button are both centered in bottomArea. The label sits
				// over the button rather than inside it.
				RelativeLayout.LayoutParams okBtTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				okBtTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(okBtTextParams);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*playerView.appliedScale));	
								
				// The button has a fixed scaled size of 198 x 49, and its height equals
				// bottomArea's 49, so vertical centering leaves no gap.
				RelativeLayout.LayoutParams okBtParams = new RelativeLayout.LayoutParams((int)((double)198*playerView.appliedScale), (int)((double)49*playerView.appliedScale));
				okBtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(okBtParams);
			} else {
				alarmPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*playerView.appliedScale), (int)((double)313*playerView.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*playerView.appliedScale));
				params.leftMargin = (int)((double)39*playerView.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*playerView.appliedScale), (int)((double)50*playerView.appliedScale));
				params.topMargin = (int)((double)33*playerView.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				titleTextParams.setMargins((int)((double)10*playerView.appliedScale), (int)((double)43*playerView.appliedScale), 0, 0);			
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)33*playerView.appliedScale));	
				titleText.setPadding(0, (int)((double)-7*playerView.appliedScale), 0, 0);
				titleText.setLayoutParams(titleTextParams);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*playerView.appliedScale), 0, (int)((double)26*playerView.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*playerView.appliedScale));
				params.setMargins((int)((double)44*playerView.appliedScale), 0, (int)((double)45*playerView.appliedScale), 0);
				alarmModeList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*playerView.appliedScale));
				params.setMargins((int)((double)25*playerView.appliedScale), (int)((double)8*playerView.appliedScale), (int)((double)26*playerView.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams okBtTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				okBtTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(okBtTextParams);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*playerView.appliedScale));	
								
				RelativeLayout.LayoutParams okBtParams = new RelativeLayout.LayoutParams((int)((double)198*playerView.appliedScale), (int)((double)49*playerView.appliedScale));
				okBtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(okBtParams);
			}
		}	
	}

	
	/**
	 * Opens the vibration dialog (on / off), with the same layout and the same keepSelection
	 * handling as the alarm mode dialog.
	 */
	final void showVibrationDialog() {
		if (vibrationDialog == null || !vibrationDialog.isShowing() ) {
			vibrationDialog = new AlertDialog.Builder(this).create();
			vibrationDialog.show();
			vibrationDialog.setContentView(R.layout.vibration_dialog);
			
			// push the vibration dialog id onto the dialog stack
			dialogStackTop += 1;
			dialogStack[dialogStackTop] = 17;

			LinearLayout confirmPopup = (LinearLayout) vibrationDialog.findViewById(R.id.vibration_dialog);
			LinearLayout titleArea = (LinearLayout) vibrationDialog.findViewById(R.id.title_area);
			ImageView titleIcon = (ImageView) vibrationDialog.findViewById(R.id.dialog_icon);
			TextView titleText = (TextView) vibrationDialog.findViewById(R.id.title);
			titleText.setText(vibration[languageIndex]);
			titleText.setTextColor(colorLightBlue);
			titleText.setTypeface(playerView.typeface);
			LinearLayout titleLine = (LinearLayout) vibrationDialog.findViewById(R.id.title_line);

			// Row 0 is on, row 1 is off. selectedIndex below uses these positions.
			List confirms = new ArrayList();
			confirms.add(on[languageIndex]);
			confirms.add(off[languageIndex]);

			ListView  confirmsList = (ListView) vibrationDialog.findViewById(R.id.vibration_list);
			vibrationAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, confirms);

			if(keepSelection) {
				// The initial check follows PlayerView.vibrationEnabled: true checks row 0 (on), false
				// checks row 1 (off).
				if(PlayerView.vibrationEnabled)
					selectedIndex = 0;
				else
					selectedIndex = 1;
			}
			else
				keepSelection = true;
			
			confirmsList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			confirmsList.setAdapter(vibrationAdapter);
			confirmsList.setItemChecked(selectedIndex, true);
			// Row taps, the OK button and dismissal each use their own listener. This one only
			// handles taps on a row.
			confirmsList.setOnItemClickListener(new MainControlVibrationItemClickListener(this));

			RelativeLayout bottomArea = (RelativeLayout) vibrationDialog.findViewById(R.id.bottom_area);
			TextView okBtText = (TextView) vibrationDialog.findViewById(R.id.text_ok);
			okBtText.setText(ok[languageIndex]);
			okBtText.setTypeface(playerView.typeface);
			Button okBt = (Button) vibrationDialog.findViewById(R.id.bt_ok);
			okBt.setOnClickListener(new MainControlVibrationClickListener(this));

			vibrationDialog.setOnDismissListener(new MainControlVibrationDismissListener(this));
			
			LinearLayout.LayoutParams params;
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				confirmPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*playerView.appliedScale), (int)((double)313*playerView.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*playerView.appliedScale));
				params.leftMargin = (int)((double)39*playerView.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*playerView.appliedScale), (int)((double)50*playerView.appliedScale));
				params.topMargin = (int)((double)33*playerView.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				titleTextParams.setMargins((int)((double)10*playerView.appliedScale), (int)((double)43*playerView.appliedScale), 0, 0);			
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)33*playerView.appliedScale));	
				titleText.setPadding(0, (int)((double)-7*playerView.appliedScale), 0, 0);
				titleText.setLayoutParams(titleTextParams);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*playerView.appliedScale), 0, (int)((double)26*playerView.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*playerView.appliedScale));
				params.setMargins((int)((double)44*playerView.appliedScale), 0, (int)((double)45*playerView.appliedScale), 0);
				confirmsList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*playerView.appliedScale));
				params.setMargins((int)((double)25*playerView.appliedScale), (int)((double)8*playerView.appliedScale), (int)((double)26*playerView.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams okBtTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				okBtTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(okBtTextParams);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*playerView.appliedScale));	
								
				RelativeLayout.LayoutParams okBtParams = new RelativeLayout.LayoutParams((int)((double)198*playerView.appliedScale), (int)((double)49*playerView.appliedScale));
				okBtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(okBtParams);
			} else {
				confirmPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*playerView.appliedScale), (int)((double)313*playerView.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*playerView.appliedScale));
				params.leftMargin = (int)((double)39*playerView.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*playerView.appliedScale), (int)((double)50*playerView.appliedScale));
				params.topMargin = (int)((double)33*playerView.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				titleTextParams.setMargins((int)((double)10*playerView.appliedScale), (int)((double)43*playerView.appliedScale), 0, 0);			
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)33*playerView.appliedScale));	
				titleText.setPadding(0, (int)((double)-7*playerView.appliedScale), 0, 0);
				titleText.setLayoutParams(titleTextParams);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*playerView.appliedScale), 0, (int)((double)26*playerView.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*playerView.appliedScale));
				params.setMargins((int)((double)44*playerView.appliedScale), 0, (int)((double)45*playerView.appliedScale), 0);
				confirmsList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*playerView.appliedScale));
				params.setMargins((int)((double)25*playerView.appliedScale), (int)((double)8*playerView.appliedScale), (int)((double)26*playerView.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams okBtTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				okBtTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(okBtTextParams);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*playerView.appliedScale));	
								
				RelativeLayout.LayoutParams okBtParams = new RelativeLayout.LayoutParams((int)((double)198*playerView.appliedScale), (int)((double)49*playerView.appliedScale));
				okBtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(okBtParams);
			}
		}	
	}


	/**
	 * Opens the display dialog (original / full screen). Its layout differs from the other two
	 * dialogs only in the title text size.
	 */
	final void showDisplayDialog() {
		if (displayDialog == null || !displayDialog.isShowing() ) {
			displayDialog = new AlertDialog.Builder(this).create();
			displayDialog.show();
			displayDialog.setContentView(R.layout.display_dialog);

			// push the display dialog id onto the dialog stack
			dialogStackTop += 1;
			dialogStack[dialogStackTop] = 18;

			LinearLayout displayPopup = (LinearLayout) displayDialog.findViewById(R.id.display_dialog);
			LinearLayout titleArea = (LinearLayout) displayDialog.findViewById(R.id.title_area);
			ImageView titleIcon = (ImageView) displayDialog.findViewById(R.id.dialog_icon);
			TextView titleText = (TextView) displayDialog.findViewById(R.id.title);
			titleText.setText(display[languageIndex]);
			titleText.setTextColor(colorLightBlue);
			titleText.setTypeface(playerView.typeface);
			LinearLayout titleLine = (LinearLayout) displayDialog.findViewById(R.id.title_line);

			// Row 0 is the original screen, row 1 is full screen.
			List displays = new ArrayList();
			displays.add(originalScreen[languageIndex]);
			displays.add(fullScreen[languageIndex]);

			ListView displayList = (ListView) displayDialog.findViewById(R.id.vibration_list);
			displayAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, displays);

			if(keepSelection) {
				// allowUpscale true checks full screen (row 1); false checks the original screen
				// (row 0).
				if(PlayerView.allowUpscale)
					selectedIndex = 1;
				else
					selectedIndex = 0;
			}
			else
				keepSelection = true;
			
			displayList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			displayList.setAdapter(displayAdapter);
			displayList.setItemChecked(selectedIndex, true);
			displayList.setOnItemClickListener(new MainControlResizeItemClickListener(this));

			RelativeLayout bottomArea = (RelativeLayout) displayDialog.findViewById(R.id.bottom_area);
			TextView okBtText = (TextView) displayDialog.findViewById(R.id.text_ok);
			okBtText.setText(ok[languageIndex]);
			okBtText.setTypeface(playerView.typeface);
			Button okBt = (Button) displayDialog.findViewById(R.id.bt_ok);
			okBt.setOnClickListener(new MainControlResizeClickListener(this));

			displayDialog.setOnDismissListener(new MainControlResizeDismissListener(this));

			LinearLayout.LayoutParams params;
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				displayPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*playerView.appliedScale), (int)((double)313*playerView.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*playerView.appliedScale));
				params.leftMargin = (int)((double)39*playerView.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*playerView.appliedScale), (int)((double)50*playerView.appliedScale));
				params.topMargin = (int)((double)33*playerView.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				titleTextParams.setMargins((int)((double)10*playerView.appliedScale), (int)((double)43*playerView.appliedScale), 0, 0);			
				// Title text is 34 scaled pixels here, against 33 in the other two dialogs.
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)34*playerView.appliedScale));
				titleText.setLayoutParams(titleTextParams);
				// Padding is set after the layout params here. The two calls are independent, so
				// the order differs from the other dialogs without effect.
				titleText.setPadding(0, (int)((double)-7*playerView.appliedScale), 0, 0);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*playerView.appliedScale), 0, (int)((double)26*playerView.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*playerView.appliedScale));
				params.setMargins((int)((double)44*playerView.appliedScale), 0, (int)((double)45*playerView.appliedScale), 0);
				displayList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*playerView.appliedScale));
				params.setMargins((int)((double)25*playerView.appliedScale), (int)((double)8*playerView.appliedScale), (int)((double)26*playerView.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams okBtTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				okBtTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(okBtTextParams);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*playerView.appliedScale));	
								
				RelativeLayout.LayoutParams okBtParams = new RelativeLayout.LayoutParams((int)((double)198*playerView.appliedScale), (int)((double)49*playerView.appliedScale));
				okBtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(okBtParams);
			} else {
				displayPopup.setLayoutParams(new FrameLayout.LayoutParams((int)((double)453*playerView.appliedScale), (int)((double)313*playerView.appliedScale)));
				
				params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)((double)92*playerView.appliedScale));
				params.leftMargin = (int)((double)39*playerView.appliedScale);
				titleArea.setLayoutParams(params);
								
				params = new LinearLayout.LayoutParams((int)((double)50*playerView.appliedScale), (int)((double)50*playerView.appliedScale));
				params.topMargin = (int)((double)33*playerView.appliedScale);								
				titleIcon.setLayoutParams(params);
								
				LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				titleTextParams.setMargins((int)((double)10*playerView.appliedScale), (int)((double)43*playerView.appliedScale), 0, 0);			
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)34*playerView.appliedScale));
				titleText.setLayoutParams(titleTextParams);
				titleText.setPadding(0, (int)((double)-7*playerView.appliedScale), 0, 0);
			
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
				params.setMargins((int)((double)25*playerView.appliedScale), 0, (int)((double)26*playerView.appliedScale), 0);
				titleLine.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, (int)((double)136*playerView.appliedScale));
				params.setMargins((int)((double)44*playerView.appliedScale), 0, (int)((double)45*playerView.appliedScale), 0);
				displayList.setLayoutParams(params);
				
				params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int)((double)49*playerView.appliedScale));
				params.setMargins((int)((double)25*playerView.appliedScale), (int)((double)8*playerView.appliedScale), (int)((double)26*playerView.appliedScale), 0);
				bottomArea.setLayoutParams(params);
											
				RelativeLayout.LayoutParams okBtTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				okBtTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBtText.setLayoutParams(okBtTextParams);
				okBtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)((double)26*playerView.appliedScale));	
								
				RelativeLayout.LayoutParams okBtParams = new RelativeLayout.LayoutParams((int)((double)198*playerView.appliedScale), (int)((double)49*playerView.appliedScale));
				okBtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				okBtParams.addRule(RelativeLayout.CENTER_VERTICAL);
				okBt.setLayoutParams(okBtParams);
			}
		}
	}

    final void showHelpDialog()
    {
        if(helpDialog == null || !helpDialog.isShowing())
        {
            helpDialog = new AlertDialog.Builder(this).create();
            helpDialog.show();
            helpDialog.setContentView(R.layout.help_dialog);
            dialogStackTop++;
            dialogStack[dialogStackTop] = 19;
            LinearLayout helpDialogBox = (LinearLayout)helpDialog.findViewById(R.id.help_dialog);
            LinearLayout titleArea = (LinearLayout)helpDialog.findViewById(R.id.title_area);
            ImageView helpIcon = (ImageView)helpDialog.findViewById(R.id.dialog_icon);
            TextView helpTitle = (TextView)helpDialog.findViewById(R.id.title);
            helpTitle.setText(help[languageIndex]);
            helpTitle.setTextColor(colorLightBlue);
            helpTitle.setTypeface(playerView.typeface);
            LinearLayout helpLine = (LinearLayout)helpDialog.findViewById(R.id.title_line);
            ScrollView helpScroll = (ScrollView)helpDialog.findViewById(R.id.scroll_area);
            ImageView helpImg1 = (ImageView)helpDialog.findViewById(R.id.help_img1);
            ImageView helpImg2 = (ImageView)helpDialog.findViewById(R.id.help_img2);
            ImageView helpImg3 = (ImageView)helpDialog.findViewById(R.id.help_img3);
            if(languageIndex == 2)
            {
                helpImg1.setImageResource(R.drawable.help_jap1);
                helpImg2.setImageResource(R.drawable.help_jap2);
                helpImg3.setImageResource(R.drawable.help_jap3);
            } else
            {
                helpImg1.setImageResource(R.drawable.help_eng1);
                helpImg2.setImageResource(R.drawable.help_eng2);
                helpImg3.setImageResource(R.drawable.help_eng3);
            }
            helpDialog.setOnDismissListener(new HelpDismissListener(this));
            if(orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                helpDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(480D * playerView.appliedScale), (int)(762D * playerView.appliedScale)));
                helpDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(77D * playerView.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(50D * playerView.appliedScale), (int)(50D * playerView.appliedScale));
                iconParams.setMargins((int)(25D * playerView.appliedScale), (int)(20D * playerView.appliedScale), 0, 0);
                helpIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.setMargins((int)(10D * playerView.appliedScale), (int)(28D * playerView.appliedScale), 0, 0);
                helpTitle.setLayoutParams(titleParams);
                helpTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34D * playerView.appliedScale));
                helpTitle.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lineParams.setMargins((int)(10D * playerView.appliedScale), 0, (int)(10D * playerView.appliedScale), 0);
                helpLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams scrollParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                scrollParams.setMargins((int)(10D * playerView.appliedScale), 0, (int)(10D * playerView.appliedScale), (int)(10D * playerView.appliedScale));
                helpScroll.setLayoutParams(scrollParams);
                android.widget.LinearLayout.LayoutParams helpImg1Params = new android.widget.LinearLayout.LayoutParams((int)(472D * playerView.appliedScale), (int)(2048D * playerView.appliedScale));
                helpImg1Params.gravity = 1;
                helpImg1.setLayoutParams(helpImg1Params);
                helpImg2.setLayoutParams(helpImg1Params);
                android.widget.LinearLayout.LayoutParams helpImg3Params = new android.widget.LinearLayout.LayoutParams((int)(472D * playerView.appliedScale), (int)(864D * playerView.appliedScale));
                helpImg3Params.gravity = 1;
                helpImg3.setLayoutParams(helpImg3Params);
            } else
            {
                helpDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(800D * playerView.appliedScale), (int)(442D * playerView.appliedScale)));
                helpDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01_ls);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(77D * playerView.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(50D * playerView.appliedScale), (int)(50D * playerView.appliedScale));
                iconParams.setMargins((int)(25D * playerView.appliedScale), (int)(20D * playerView.appliedScale), 0, 0);
                helpIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.setMargins((int)(10D * playerView.appliedScale), (int)(28D * playerView.appliedScale), 0, 0);
                helpTitle.setLayoutParams(titleParams);
                helpTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34D * playerView.appliedScale));
                helpTitle.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lineParams.setMargins((int)(10D * playerView.appliedScale), 0, (int)(10D * playerView.appliedScale), 0);
                helpLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams scrollParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                scrollParams.setMargins((int)(9D * playerView.appliedScale), 0, (int)(9D * playerView.appliedScale), (int)(10D * playerView.appliedScale));
                helpScroll.setLayoutParams(scrollParams);
                android.widget.LinearLayout.LayoutParams helpImg1Params = new android.widget.LinearLayout.LayoutParams((int)(800D * playerView.appliedScale), (int)(527D * playerView.appliedScale));
                helpImg1Params.gravity = 1;
                helpImg1.setLayoutParams(helpImg1Params);
            }
        }
    }

    final void showFileListDialog()
    {
        if(fileListDialog == null || !fileListDialog.isShowing())
        {
            fileListDialog = new AlertDialog.Builder(this).create();
            fileListDialog.show();
            fileListDialog.setContentView(R.layout.file_list_dialog);
            if(playerView != null)
                playerView.fileListActive = true;
            dialogStackTop++;
            dialogStack[dialogStackTop] = 7;
            LinearLayout fileListDialogBox = (LinearLayout)fileListDialog.findViewById(R.id.file_list_dialog);
            LinearLayout titleArea = (LinearLayout)fileListDialog.findViewById(R.id.title_area);
            ImageView dialogIcon = (ImageView)fileListDialog.findViewById(R.id.dialog_icon);
            TextView titleText = (TextView)fileListDialog.findViewById(R.id.title);
            titleText.setText(songs[languageIndex]);
            titleText.setTextColor(colorLightBlue);
            titleText.setTypeface(playerView.typeface);
            LinearLayout titleLine = (LinearLayout)fileListDialog.findViewById(R.id.title_line);
            ListView fileListView = (ListView)fileListDialog.findViewById(R.id.file_list);
            if(keepSelection)
            {
                PlayerView.fileListNames.clear();
                playerView.fileIndices.clear();
                fileItems.clear();
                sendHexPacket(playerView.getPlayModeCode(), 21, 3);
                PlayerView.fileListCount = 0;
            } else
            {
                keepSelection = true;
            }
            songAdapter = new CurrentSongAdapter(this, this, R.layout.song_item, fileItems);
            songAdapter.notifyDataSetChanged();
            fileListView.setAdapter(songAdapter);
            fileListView.setOnItemClickListener(new FileItemClickListener(this));
            fileListDialog.setOnDismissListener(new FileDismissListener(this));
            if(orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                fileListDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(480D * playerView.appliedScale), (int)(762D * playerView.appliedScale)));
                fileListDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(77D * playerView.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(50D * playerView.appliedScale), (int)(50D * playerView.appliedScale));
                iconParams.setMargins((int)(25D * playerView.appliedScale), (int)(20D * playerView.appliedScale), 0, 0);
                dialogIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.setMargins((int)(10D * playerView.appliedScale), (int)(28D * playerView.appliedScale), 0, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34D * playerView.appliedScale));
                titleText.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lineParams.setMargins((int)(10D * playerView.appliedScale), 0, (int)(10D * playerView.appliedScale), 0);
                titleLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                listParams.setMargins((int)(30D * playerView.appliedScale), 0, (int)(30D * playerView.appliedScale), (int)(12D * playerView.appliedScale));
                fileListView.setLayoutParams(listParams);
            } else
            {
                fileListDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(800D * playerView.appliedScale), (int)(442D * playerView.appliedScale)));
                fileListDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01_ls);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(77D * playerView.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(50D * playerView.appliedScale), (int)(50D * playerView.appliedScale));
                iconParams.setMargins((int)(25D * playerView.appliedScale), (int)(20D * playerView.appliedScale), 0, 0);
                dialogIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.setMargins((int)(10D * playerView.appliedScale), (int)(28D * playerView.appliedScale), 0, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34D * playerView.appliedScale));
                titleText.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lineParams.setMargins((int)(10D * playerView.appliedScale), 0, (int)(10D * playerView.appliedScale), 0);
                titleLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                listParams.setMargins((int)(30D * playerView.appliedScale), 0, (int)(30D * playerView.appliedScale), (int)(4D * playerView.appliedScale));
                fileListView.setLayoutParams(listParams);
            }
        }
    }

    final void showPresetListDialog()
    {
        if(presetListDialog == null || !presetListDialog.isShowing())
        {
            presetListDialog = (new android.app.AlertDialog.Builder(this)).create();
            presetListDialog.show();
            presetListDialog.setContentView(R.layout.preset_list_dialog);
            if(playerView != null)
                playerView.presetListOpen = true;
            dialogStackTop++;
            dialogStack[dialogStackTop] = 29;
            LinearLayout presetDialogBox = (LinearLayout)presetListDialog.findViewById(R.id.preset_list_dialog);
            LinearLayout titleArea = (LinearLayout)presetListDialog.findViewById(R.id.title_area);
            ImageView dialogIcon = (ImageView)presetListDialog.findViewById(R.id.dialog_icon);
            TextView titleText = (TextView)presetListDialog.findViewById(R.id.title);
            titleText.setText(chPreset[languageIndex]);
            titleText.setTextColor(colorLightBlue);
            titleText.setTypeface(playerView.typeface);
            LinearLayout titleLine = (LinearLayout)presetListDialog.findViewById(R.id.title_line);
            ListView presetListView = (ListView)presetListDialog.findViewById(R.id.file_list);
            if(keepSelection)
            {
                PlayerView.presetListNames.clear();
                playerView.presetNumbers.clear();
                presetItems.clear();
                sendHexPacket(playerView.getPlayModeCode(), 50, 1);
                if(debugEnabled)
                    Log.i(logTag, "Send Preset List Req. ");
                PlayerView.presetListCount = 0;
            } else
            {
                keepSelection = true;
            }
            presetAdapter = new PlainSongAdapter(this, this, R.layout.song_item, presetItems);
            presetAdapter.notifyDataSetChanged();
            presetListView.setAdapter(presetAdapter);
            presetListView.setOnItemClickListener(new PresetItemClickListener(this));
            presetListDialog.setOnDismissListener(new PresetDismissListener(this));
            if(orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                presetDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(480D * playerView.appliedScale), (int)(762D * playerView.appliedScale)));
                presetDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(77D * playerView.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(45D * playerView.appliedScale), (int)(45D * playerView.appliedScale));
                iconParams.setMargins((int)(30D * playerView.appliedScale), (int)(20D * playerView.appliedScale), 0, 0);
                dialogIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.setMargins((int)(10D * playerView.appliedScale), (int)(28D * playerView.appliedScale), 0, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34D * playerView.appliedScale));
                titleText.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lineParams.setMargins((int)(10D * playerView.appliedScale), 0, (int)(10D * playerView.appliedScale), 0);
                titleLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                listParams.setMargins((int)(30D * playerView.appliedScale), 0, (int)(30D * playerView.appliedScale), (int)(12D * playerView.appliedScale));
                presetListView.setLayoutParams(listParams);
            } else
            {
                presetDialogBox.setLayoutParams(new android.widget.FrameLayout.LayoutParams((int)(800D * playerView.appliedScale), (int)(442D * playerView.appliedScale)));
                presetDialogBox.setBackgroundResource(R.drawable.popup_list_bg_01_ls);
                titleArea.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(77D * playerView.appliedScale)));
                android.widget.LinearLayout.LayoutParams iconParams = new android.widget.LinearLayout.LayoutParams((int)(45D * playerView.appliedScale), (int)(45D * playerView.appliedScale));
                iconParams.setMargins((int)(30D * playerView.appliedScale), (int)(20D * playerView.appliedScale), 0, 0);
                dialogIcon.setLayoutParams(iconParams);
                android.widget.LinearLayout.LayoutParams titleParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParams.setMargins((int)(10D * playerView.appliedScale), (int)(28D * playerView.appliedScale), 0, 0);
                titleText.setLayoutParams(titleParams);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34D * playerView.appliedScale));
                titleText.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lineParams.setMargins((int)(10D * playerView.appliedScale), 0, (int)(10D * playerView.appliedScale), 0);
                titleLine.setLayoutParams(lineParams);
                android.widget.LinearLayout.LayoutParams listParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                listParams.setMargins((int)(30D * playerView.appliedScale), 0, (int)(30D * playerView.appliedScale), (int)(4D * playerView.appliedScale));
                presetListView.setLayoutParams(listParams);
            }
        }
    }

	/*
	 * Every string table read below is indexed by languageIndex, so each table needs an entry at that
	 * index.
	 */
    //----- Alarm dialog control related -----
    final void showAlarmDialog() {
        // Determine display of the dialog
        if(alarmTimeDialog == null || alarmTimeDialog.isShowing() == false){
            // ------ Create dialog resource ------
            alarmTimeDialog = new AlertDialog.Builder(this).create();
            // This block runs only when no alarm dialog exists or the last one is no longer
            // showing; a call while one is up changes nothing. show() comes before
            // setContentView() because an AlertDialog installs its own content the first time it
            // is shown. A view set earlier would be replaced, and the findViewById calls below
            // would then find nothing.
            alarmTimeDialog.show();
            // Portrait
            if(orientation == Configuration.ORIENTATION_PORTRAIT){
                alarmTimeDialog.setContentView(R.layout.alarm_dialog);
            }else{
                // Landscape
                alarmTimeDialog.setContentView(R.layout.alarm_dialog_ls);
            }
            // ------ To the stack ------
            dialogStack[++dialogStackTop] = 28;


            // Looked up here so the value display and listener code after the layout branch can
            // use these views whichever layout was inflated. Both layouts must define every one of
            // these ids, or the calls below throw NullPointerException on the missing view.
            TextView onTimeHour         = (TextView)alarmTimeDialog.findViewById(R.id.text_ontime_hour);
            TextView onTimeMinute       = (TextView)alarmTimeDialog.findViewById(R.id.text_ontime_minute);
            Button   onHourUpButton     = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_hour_plus);
            Button   onHourDownButton   = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_hour_minus);
            Button   onMinuteUpButton   = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_minute_plus);
            Button   onMinuteDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_minute_minus);
            Button   onTimeAmPmButton   = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_am_pm);

            TextView offTimeHour         = (TextView)alarmTimeDialog.findViewById(R.id.text_offtime_hour);
            TextView offTimeMinute       = (TextView)alarmTimeDialog.findViewById(R.id.text_offtime_minute);
            Button   offHourUpButton     = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_hour_plus);
            Button   offHourDownButton   = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_hour_minus);
            Button   offMinuteUpButton   = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_minute_plus);
            Button   offMinuteDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_minute_minus);
            Button   offTimeAmPmButton   = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_am_pm);
            // Portrait
            if(orientation == Configuration.ORIENTATION_PORTRAIT){
                LayoutParams lp = null;
                ImageView titleIcon = null;
                TextView titleText = null;
                LinearLayout titleArea = null;
                LinearLayout bodyTitleLine = null;
                LinearLayout bodyLine = null;
                LinearLayout alarmDialog = null;

                // Alarm dialog
                alarmDialog = (LinearLayout)alarmTimeDialog.findViewById(R.id.alarm_dialog);
                // Every size in this method is a base pixel value multiplied by appliedScale and
                // truncated toward zero. At a scale of 1.5 this root becomes 679 by 1047 pixels.
                // It takes FrameLayout parameters, so its parent must be a FrameLayout.
                alarmDialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453.0 * playerView.appliedScale), (int)(698.0 * playerView.appliedScale)));

                /// Title
                titleArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.title_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * playerView.appliedScale));
                lp.leftMargin = (int)(39.0 * playerView.appliedScale);
                titleArea.setLayoutParams(lp);
                // Title Icon
                titleIcon = (ImageView)alarmTimeDialog.findViewById(R.id.dialog_icon);
                lp = new LinearLayout.LayoutParams((int)(50.0 * playerView.appliedScale), (int)(50.0 * playerView.appliedScale));
                lp.topMargin = (int)(33.0 * playerView.appliedScale);
                titleIcon.setLayoutParams(lp);
                // Title Text
                titleText = (TextView)alarmTimeDialog.findViewById(R.id.title);
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((int)(10.0 * playerView.appliedScale), (int)(43.0 * playerView.appliedScale), 0 ,0);
                // The size is in raw pixels, so the text follows appliedScale and not the system
                // font-size setting. 34 at a scale of 1.5 gives 51 pixels.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34.0 * playerView.appliedScale));
                titleText.setLayoutParams(lp);
                // The negative top padding pulls the text up by 7 scaled pixels. At a scale of 1.5
                // that is -10, because the cast truncates toward zero.
                titleText.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0 ,0);
                titleText.setTextColor(colorLightBlue);
                titleText.setText(time[languageIndex]);
                titleText.setTypeface(playerView.typeface);

                // Title line
                bodyTitleLine = (LinearLayout)alarmTimeDialog.findViewById(R.id.title_line);
                // The line height is a fixed 1 pixel, not scaled, so the line stays one pixel
                // thick at every scale.
                lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lp.setMargins((int)(25.0 * playerView.appliedScale), 0, (int)(26.0 * playerView.appliedScale), 0);
                bodyTitleLine.setLayoutParams(lp);

                // Automatic on-time ---------->
                // Automatic on-time title
                titleText = (TextView)alarmTimeDialog.findViewById(R.id.title_on);
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(66.0 * playerView.appliedScale));
                lp.leftMargin = (int)(50.0 * playerView.appliedScale);
                titleText.setLayoutParams(lp);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
                titleText.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0 ,0);
                titleText.setText(autoPowerOn[languageIndex]);
                titleText.setTypeface(playerView.typeface);

                LinearLayout onTimeArea = null;
                // Automatic on-time parent area
                onTimeArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.ontime_total_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(193.0 * playerView.appliedScale));
                lp.setMargins((int)(45.0 * playerView.appliedScale), 0 ,0 , 0);
                onTimeArea.setLayoutParams(lp);

                // Automatic the on hour button increment
                onHourUpButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_hour_plus);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(47.0 * playerView.appliedScale));
                onHourUpButton.setLayoutParams(lp);
                // On-time hour area
                // background
                RelativeLayout onTimeHourArea = null;
                onTimeHourArea = (RelativeLayout)alarmTimeDialog.findViewById(R.id.ontime_hour_time_area);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(77.0 * playerView.appliedScale));
                onTimeHourArea.setLayoutParams(lp);
                ImageView onTimeHourBackground = null;
                onTimeHourBackground = (ImageView)alarmTimeDialog.findViewById(R.id.ontime_hour_bg);
                RelativeLayout.LayoutParams param = null;
                // The background is the same 142 by 77 as its area and centred both ways, so it
                // covers the area exactly at any scale.
                param = new RelativeLayout.LayoutParams((int)(142.0 * playerView.appliedScale), (int)(77.0 * playerView.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHourBackground.setLayoutParams(param);
                //Automatic the on hour
                onTimeHour = (TextView)alarmTimeDialog.findViewById(R.id.text_ontime_hour);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHour.setLayoutParams(param);
                onTimeHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * playerView.appliedScale));
                onTimeHour.setTypeface(playerView.typeface);
                // the on hour decrement
                onHourDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_hour_minus);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(47.0 * playerView.appliedScale));
                onHourDownButton.setLayoutParams(lp);
                // On-time minute area
                LinearLayout onTimeMinuteArea = null;
                onTimeMinuteArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.ontime_minute_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int)(17.0 * playerView.appliedScale);
                onTimeMinuteArea.setLayoutParams(lp);
                // Automatic the on-time minute increment
                onMinuteUpButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_minute_plus);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(47.0 * playerView.appliedScale));
                onMinuteUpButton.setLayoutParams(lp);
                // Background
                RelativeLayout onTimeMinuteArea2 = null;
                onTimeMinuteArea2 = (RelativeLayout)alarmTimeDialog.findViewById(R.id.ontime_minute_time_area);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(77.0 * playerView.appliedScale));
                onTimeMinuteArea2.setLayoutParams(lp);
                ImageView onTimeMinuteBackground2 = null;
                onTimeMinuteBackground2 = (ImageView)alarmTimeDialog.findViewById(R.id.ontime_minute_bg);
                param = new RelativeLayout.LayoutParams((int)(142.0 * playerView.appliedScale), (int)(77.0 * playerView.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeMinuteBackground2.setLayoutParams(param);
                // the on minute
                onTimeMinute = (TextView)alarmTimeDialog.findViewById(R.id.text_ontime_minute);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeMinute.setLayoutParams(param);
                onTimeMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * playerView.appliedScale));
                onTimeMinute.setTypeface(playerView.typeface);
                onMinuteDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_minute_minus);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(47.0 * playerView.appliedScale));
                onMinuteDownButton.setLayoutParams(lp);
                // Automatic the on-time AM/PM switch
                onTimeAmPmButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_am_pm);
                lp = new LayoutParams((int)(60.0 * playerView.appliedScale), (int)(60.0 * playerView.appliedScale));
                lp.leftMargin = (int)(8.0 * playerView.appliedScale);
                // Centre gravity aligns the 60-pixel button within its LinearLayout parent's cross
                // axis instead of the top edge.
                lp.gravity = Gravity.CENTER;
                onTimeAmPmButton.setLayoutParams(lp);
                // Line between On and off 
                bodyLine = (LinearLayout)alarmTimeDialog.findViewById(R.id.body_line);
                // This passes the same LayoutParams object, so the two lines share one set of
                // margins. Changing the title line's parameters afterwards also moves this line.
                bodyLine.setLayoutParams(bodyTitleLine.getLayoutParams());

                // ---------- On-end off start

                // Automatic off-time title
                titleText = (TextView)alarmTimeDialog.findViewById(R.id.title_off);
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(66.0 * playerView.appliedScale));
                lp.leftMargin = (int)(50.0 * playerView.appliedScale);
                titleText.setLayoutParams(lp);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
                titleText.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0 ,0);
                titleText.setText(autoPowerOff[languageIndex]);
                titleText.setTypeface(playerView.typeface);
                // Automatic off-time parent area
                onTimeArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.offtime_total_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(193.0 * playerView.appliedScale));
                lp.setMargins((int)(45.0 * playerView.appliedScale), 0 ,0 , 0);
                onTimeArea.setLayoutParams(lp);
                // Automatic the off hour increment button
                offHourUpButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_hour_plus);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(47.0 * playerView.appliedScale));
                offHourUpButton.setLayoutParams(lp);
                // Off-time hour area
                onTimeHourArea = (RelativeLayout)alarmTimeDialog.findViewById(R.id.offtime_hour_time_area);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(77.0 * playerView.appliedScale));
                onTimeHourArea.setLayoutParams(lp);
                onTimeHourBackground = (ImageView)alarmTimeDialog.findViewById(R.id.offtime_hour_bg);
                param = new RelativeLayout.LayoutParams((int)(142.0 * playerView.appliedScale), (int)(77.0 * playerView.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHourBackground.setLayoutParams(param);
                // Automatic the off hour
                offTimeHour = (TextView)alarmTimeDialog.findViewById(R.id.text_offtime_hour);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeHour.setLayoutParams(param);
                offTimeHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * playerView.appliedScale));
                offTimeHour.setText(autoPowerOff[languageIndex]);
                offTimeHour.setTypeface(playerView.typeface);
                // off hour button decrement
                offHourDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_hour_minus);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(47.0 * playerView.appliedScale));
                offHourDownButton.setLayoutParams(lp);
                // Off-time minute area
                LinearLayout offTimeMinuteArea = null;
                offTimeMinuteArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.offtime_minute_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int)(17.0 * playerView.appliedScale);
                offTimeMinuteArea.setLayoutParams(lp);
                // off minute button increment
                offMinuteUpButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_minute_plus);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(47.0 * playerView.appliedScale));
                offMinuteUpButton.setLayoutParams(lp);
                // area
                RelativeLayout offTimeMinuteArea2 = null;
                offTimeMinuteArea2 = (RelativeLayout)alarmTimeDialog.findViewById(R.id.offtime_minute_time_area);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(77.0 * playerView.appliedScale));
                offTimeMinuteArea2.setLayoutParams(lp);
                ImageView offTimeMinuteBackground2 = null;
                offTimeMinuteBackground2 = (ImageView)alarmTimeDialog.findViewById(R.id.offtime_minute_bg);
                param = new RelativeLayout.LayoutParams((int)(142.0 * playerView.appliedScale), (int)(77.0 * playerView.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeMinuteBackground2.setLayoutParams(param);
                // Automatic the off minute
                offTimeMinute = (TextView)alarmTimeDialog.findViewById(R.id.text_offtime_minute);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeMinute.setLayoutParams(param);
                offTimeMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * playerView.appliedScale));
                offTimeMinute.setText(autoPowerOff[languageIndex]);
                offTimeMinute.setTypeface(playerView.typeface);
                // Automatic the off minute decrement button
                offMinuteDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_minute_minus);
                lp = new LayoutParams((int)(142.0 * playerView.appliedScale), (int)(47.0 * playerView.appliedScale));
                offMinuteDownButton.setLayoutParams(lp);
                // Automatic the off-time AM/PM Switch
                offTimeAmPmButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_am_pm);
                lp = new LayoutParams((int)(60.0 * playerView.appliedScale), (int)(60.0 * playerView.appliedScale));
                lp.leftMargin = (int)(8.0 * playerView.appliedScale);
                lp.gravity = Gravity.CENTER;
                offTimeAmPmButton.setLayoutParams(lp);
                // Automatic off-time end
            }else{
                // Landscape
                LayoutParams lp = null;
                LinearLayout alarmDialog = null;

                // Alarm dialog
                alarmDialog = (LinearLayout)alarmTimeDialog.findViewById(R.id.alarm_dialog_ls);
                // The landscape root is 800 by 442 base pixels against 453 by 698 in portrait. At
                // a scale of 1.5 it becomes 1200 by 663.
                alarmDialog.setLayoutParams(new FrameLayout.LayoutParams((int)(800.0 * playerView.appliedScale), (int)(442.0 * playerView.appliedScale)));

                // Title
                LinearLayout titleArea = null; 
                ImageView titleIcon = null;
                TextView titleText = null;

                // Title area
                titleArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.title_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(78.0 * playerView.appliedScale));
                lp.leftMargin = (int)(25.0 * playerView.appliedScale);
                titleArea.setLayoutParams(lp);

                // Title icon
                titleIcon = (ImageView)alarmTimeDialog.findViewById(R.id.dialog_icon); 
                lp = new LinearLayout.LayoutParams((int)(50.0 * playerView.appliedScale), (int)(50.0 * playerView.appliedScale));
                lp.topMargin = (int)(20.0 * playerView.appliedScale);
                titleIcon.setLayoutParams(lp);

                // Title text
                titleText = (TextView)alarmTimeDialog.findViewById(R.id.title); 
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((int)(10.0 * playerView.appliedScale), (int)(28.0 * playerView.appliedScale), 0 ,0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34.0 * playerView.appliedScale));
                titleText.setLayoutParams(lp);
                titleText.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0 ,0);
                titleText.setTextColor(colorLightBlue);
                titleText.setText(time[languageIndex]);
                titleText.setTypeface(playerView.typeface);

                LinearLayout bodyTitleLine = null;

                // Title Line
                bodyTitleLine = (LinearLayout)alarmTimeDialog.findViewById(R.id.title_line);
                lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                lp.setMargins((int)(10.0 * playerView.appliedScale), 0, (int)(10.0 * playerView.appliedScale), 0);
                bodyTitleLine.setLayoutParams(lp);

                // Automatic on/off title
                titleText = (TextView)alarmTimeDialog.findViewById(R.id.title_on);
                RelativeLayout.LayoutParams param = null;
                // Automatic on time
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The on and off titles are placed by left margins inside a RelativeLayout. The
                // off title's 425 is measured from the parent's left edge, not from the on title,
                // so it does not move if the on title grows.
                param.setMargins((int)(46.0 * playerView.appliedScale), (int)(40.0 * playerView.appliedScale), 0, 0);
                titleText.setLayoutParams(param);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
                titleText.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
                titleText.setText(autoPowerOn[languageIndex]);
                titleText.setTypeface(playerView.typeface);
                // Automatic off time
                titleText = (TextView)alarmTimeDialog.findViewById(R.id.title_off);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.setMargins((int)(425.0 * playerView.appliedScale), (int)(40.0 * playerView.appliedScale), 0, 0);
                titleText.setLayoutParams(param);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
                titleText.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
                titleText.setText(autoPowerOff[languageIndex]);
                titleText.setTypeface(playerView.typeface);

                // Button area
                LinearLayout buttonArea = null;
                buttonArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.body_button_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int)(224.0 * playerView.appliedScale));
                buttonArea.setLayoutParams(lp);

                // Automatic on hour increment button
                onHourUpButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_hour_plus);
                lp = new LinearLayout.LayoutParams((int)(135.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
                lp.setMargins((int)(38.0 * playerView.appliedScale), (int)(14.0 * playerView.appliedScale), 0, 0);
                onHourUpButton.setLayoutParams(lp);

                // Automatic on hour
                RelativeLayout onTimeHourArea = null;
                ImageView onTimeHourBackground = null;
                onTimeHourArea = (RelativeLayout)alarmTimeDialog.findViewById(R.id.ontime_hour_time_area);
                // Landscape time tiles are 127 by 75 and their buttons 135 by 45, smaller than the
                // portrait 142 by 77 tiles and 142 by 47 buttons.
                lp = new LayoutParams((int)(127.0 * playerView.appliedScale), (int)(75.0 * playerView.appliedScale));
                lp.leftMargin = (int)(42.0 * playerView.appliedScale);
                onTimeHourArea.setLayoutParams(lp);
                onTimeHourBackground = (ImageView)alarmTimeDialog.findViewById(R.id.ontime_hour_bg);
                param = new RelativeLayout.LayoutParams((int)(127.0 * playerView.appliedScale), (int)(75.0 * playerView.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHourBackground.setLayoutParams(param);
                onTimeHour = (TextView)alarmTimeDialog.findViewById(R.id.text_ontime_hour);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeHour.setLayoutParams(param);
                onTimeHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * playerView.appliedScale));
                onTimeHour.setTypeface(playerView.typeface);

                // Automatic on hour decrement button
                onHourDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_hour_minus);
                lp = new LayoutParams((int)(135.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
                lp.setMargins((int)(38.0 * playerView.appliedScale), 0, 0, 0);
                onHourDownButton.setLayoutParams(lp);

                // Automatic on minute
                LinearLayout onTimeMinuteArea = null;
                onTimeMinuteArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.ontime_minute_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((int)(24.0 * playerView.appliedScale), (int)(14.0 * playerView.appliedScale), 0, 0);
                onTimeMinuteArea.setLayoutParams(lp);

                // Automatic on minute increment button
                onMinuteUpButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_minute_plus);
                lp = new LayoutParams((int)(135.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
                onMinuteUpButton.setLayoutParams(lp);

                // Automatic on minute area
                RelativeLayout onTimeMinuteArea2 = null;
                onTimeMinuteArea2 = (RelativeLayout)alarmTimeDialog.findViewById(R.id.ontime_minute_time_area);
                lp = new LayoutParams((int)(127.0 * playerView.appliedScale), (int)(75.0 * playerView.appliedScale));
                lp.leftMargin = (int)(4.0 * playerView.appliedScale);
                onTimeMinuteArea2.setLayoutParams(lp);
                ImageView onTimeMinuteBackground2 = null;
                onTimeMinuteBackground2 = (ImageView)alarmTimeDialog.findViewById(R.id.ontime_minute_bg);
                param = new RelativeLayout.LayoutParams((int)(127.0 * playerView.appliedScale), (int)(75.0 * playerView.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeMinuteBackground2.setLayoutParams(param);
                onTimeMinute = (TextView)alarmTimeDialog.findViewById(R.id.text_ontime_minute);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                onTimeMinute.setLayoutParams(param);
                onTimeMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * playerView.appliedScale));
                onTimeMinute.setTypeface(playerView.typeface);

                // Automatic on minute decrement button
                onMinuteDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_minute_minus);
                lp = new LayoutParams((int)(135.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
                onMinuteDownButton.setLayoutParams(lp);

                // Automatic on AM/PM toggle button
                onTimeAmPmButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ontime_am_pm);
                lp = new LayoutParams((int)(57.0 * playerView.appliedScale), (int)(57.0 * playerView.appliedScale));
                // At a scale of 1.5 this 57-pixel button becomes 85 pixels square and is lowered
                // by 99 pixels.
                lp.setMargins((int)(7.0 * playerView.appliedScale), (int)(66.0 * playerView.appliedScale), 0, 0);
                onTimeAmPmButton.setLayoutParams(lp);

                // Automatic off hour increment button
                offHourUpButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_hour_plus);
                lp = new LinearLayout.LayoutParams((int)(135.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
                lp.setMargins((int)(25.0 * playerView.appliedScale), (int)(14.0 * playerView.appliedScale), 0, 0);
                offHourUpButton.setLayoutParams(lp);

                // Automatic off hour
                RelativeLayout offTimeHourArea = null;
                ImageView offTimeHourBackground = null;
                offTimeHourArea = (RelativeLayout)alarmTimeDialog.findViewById(R.id.offtime_hour_time_area);
                lp = new LayoutParams((int)(127.0 * playerView.appliedScale), (int)(75.0 * playerView.appliedScale));
                lp.leftMargin = (int)(29.0 * playerView.appliedScale);
                offTimeHourArea.setLayoutParams(lp);
                offTimeHourBackground = (ImageView)alarmTimeDialog.findViewById(R.id.offtime_hour_bg);
                param = new RelativeLayout.LayoutParams((int)(127.0 * playerView.appliedScale), (int)(75.0 * playerView.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeHourBackground.setLayoutParams(param);
                offTimeHour = (TextView)alarmTimeDialog.findViewById(R.id.text_offtime_hour);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeHour.setLayoutParams(param);
                offTimeHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * playerView.appliedScale));
                offTimeHour.setText(autoPowerOff[languageIndex]);
                offTimeHour.setTypeface(playerView.typeface);

                // Automatic off hour decrement button
                offHourDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_hour_minus);
                lp = new LayoutParams((int)(135.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
                lp.leftMargin = (int)(25.0 * playerView.appliedScale);
                offHourDownButton.setLayoutParams(lp);

                // Automatic off minute
                LinearLayout offTimeMinuteArea = null;
                offTimeMinuteArea = (LinearLayout)alarmTimeDialog.findViewById(R.id.offtime_minute_area);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins((int)(16.0 * playerView.appliedScale), (int)(14.0 * playerView.appliedScale), 0, 0);
                offTimeMinuteArea.setLayoutParams(lp);

                // Automatic off minute increment button
                offMinuteUpButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_minute_plus);
                lp = new LayoutParams((int)(135.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
                offMinuteUpButton.setLayoutParams(lp);

                // Automatic off minute area
                RelativeLayout offTimeMinuteArea2 = null;
                offTimeMinuteArea2 = (RelativeLayout)alarmTimeDialog.findViewById(R.id.offtime_minute_time_area);
                lp = new LayoutParams((int)(127.0 * playerView.appliedScale), (int)(75.0 * playerView.appliedScale));
                lp.leftMargin = (int)(4.0 * playerView.appliedScale);
                offTimeMinuteArea2.setLayoutParams(lp);
                ImageView offTimeMinuteBackground2 = null;
                offTimeMinuteBackground2 = (ImageView)alarmTimeDialog.findViewById(R.id.offtime_minute_bg);
                param = new RelativeLayout.LayoutParams((int)(127.0 * playerView.appliedScale), (int)(75.0 * playerView.appliedScale));
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeMinuteBackground2.setLayoutParams(param);
                offTimeMinute = (TextView)alarmTimeDialog.findViewById(R.id.text_offtime_minute);
                param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL);
                param.addRule(RelativeLayout.CENTER_VERTICAL);
                offTimeMinute.setLayoutParams(param);
                offTimeMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(55.0 * playerView.appliedScale));
                offTimeMinute.setText(autoPowerOff[languageIndex]);
                offTimeMinute.setTypeface(playerView.typeface);

                // Automatic off minute decrement button
                offMinuteDownButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_minute_minus);
                lp = new LayoutParams((int)(135.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
                offMinuteDownButton.setLayoutParams(lp);

                // Automatic off-time AM/PM switch
                offTimeAmPmButton = (Button)alarmTimeDialog.findViewById(R.id.bt_offtime_am_pm);
                lp = new LayoutParams((int)(57.0 * playerView.appliedScale), (int)(57.0 * playerView.appliedScale));
                lp.setMargins((int)(7.0 * playerView.appliedScale), (int)(66.0 * playerView.appliedScale), 0, 0);
                offTimeAmPmButton.setLayoutParams(lp);
            }
            // -------- Display with the current data --------
            if(PlayerView.alarmMode == 0){
                // Converts the stored 24-hour on-time to a 12-hour display. 12 shows "12" with PM,
                // 13 to 23 subtract 12 (15 shows "3" with PM), and 0 shows "12" with AM. 1 to 11
                // show unchanged with AM. Any other value falls into the AM branch and is shown as
                // stored.
                if(PlayerView.alarmPlayOnHour >= 12 && PlayerView.alarmPlayOnHour <= 23){
                    if(PlayerView.alarmPlayOnHour == 12){
                        onTimeHour.setText("" + PlayerView.alarmPlayOnHour);
                    }else{
                        onTimeHour.setText("" + (PlayerView.alarmPlayOnHour - 12));
                    }
                    onTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.pm_button);
                    // onTimeAm holds the on-time half shown on the AM/PM button: false for PM
                    // here, true for AM in the else branch. It is set together with the button
                    // image so the two start in step.
                    onTimeAm = false;
                }else{
                    if(PlayerView.alarmPlayOnHour == 0){
                        onTimeHour.setText("12");
                    }else{
                        onTimeHour.setText("" + PlayerView.alarmPlayOnHour);
                    }
                    onTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.am_button);
                    onTimeAm = true;
                }
                // Minutes are shown unpadded: a stored 5 displays as "5", not "05".
                onTimeMinute.setText("" + PlayerView.alarmPlayOnMinute);

                // Same conversion for the off-time, except that 24 is also shown as "12" with AM,
                // so an off hour of 24 reads as midnight.
                if(PlayerView.alarmPlayOffHour >= 12 && PlayerView.alarmPlayOffHour <= 23){
                    if(PlayerView.alarmPlayOffHour == 12){
                        offTimeHour.setText("" + PlayerView.alarmPlayOffHour);
                    }else{
                        offTimeHour.setText("" + (PlayerView.alarmPlayOffHour - 12));
                    }
                    offTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.pm_button);
                    // offTimeAm tracks the off-time half the same way onTimeAm tracks the on-time:
                    // false for PM, true for AM.
                    offTimeAm = false;
                }else{
                    if(PlayerView.alarmPlayOffHour == 0 || PlayerView.alarmPlayOffHour == 24){
                        offTimeHour.setText("12");
                    }else{
                        offTimeHour.setText("" + PlayerView.alarmPlayOffHour);
                    }
                    offTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.am_button);
                    offTimeAm = true;
                }
                offTimeMinute.setText("" + PlayerView.alarmPlayOffMinute);
            }else{
                // Same 24-to-12-hour mapping as the play times above, applied to the record
                // on-time.
                if(PlayerView.alarmRecOnHour >= 12 && PlayerView.alarmRecOnHour <= 23){
                    if(PlayerView.alarmRecOnHour == 12){
                        onTimeHour.setText("" + PlayerView.alarmRecOnHour);
                    }else{
                        onTimeHour.setText("" + (PlayerView.alarmRecOnHour - 12));
                    }
                    onTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.pm_button);
                    onTimeAm = false;
                }else{
                    if(PlayerView.alarmRecOnHour == 0){
                        onTimeHour.setText("12");
                    }else{
                        onTimeHour.setText("" + PlayerView.alarmRecOnHour);
                    }
                    onTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.am_button);
                    onTimeAm = true;
                }
                onTimeMinute.setText("" + PlayerView.alarmRecOnMinute);

                // Same mapping as the play off-time, including 24 shown as "12" with AM.
                if(PlayerView.alarmRecOffHour >= 12 && PlayerView.alarmRecOffHour <= 23){
                    if(PlayerView.alarmRecOffHour == 12){
                        offTimeHour.setText("" + PlayerView.alarmRecOffHour);
                    }else{
                        offTimeHour.setText("" + (PlayerView.alarmRecOffHour - 12));
                    }
                    offTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.pm_button);
                    offTimeAm = false;
                }else{
                    if(PlayerView.alarmRecOffHour == 0 || PlayerView.alarmRecOffHour == 24){
                        offTimeHour.setText("12");
                    }else{
                        offTimeHour.setText("" + PlayerView.alarmRecOffHour);
                    }
                    offTimeAmPmButton.setBackgroundResource(com.renvetro.audio.jacbr1.R.drawable.am_button);
                    offTimeAm = true;
                }
                offTimeMinute.setText("" + PlayerView.alarmRecOffMinute);
            }

            // Each plus and minus button gets a tap, a long-press and a release listener, while
            // the AM/PM buttons take taps only. Every listener receives this activity.
            RepeatReleaseTouchListener release = new RepeatReleaseTouchListener(this);
            onHourUpButton.setOnClickListener(new OnTimeHourUpClickListener(this));
            onHourUpButton.setOnLongClickListener(new OnTimeHourUpLongClickListener(this));
            onHourUpButton.setOnTouchListener(release);

            onHourDownButton.setOnClickListener(new OnTimeHourDownClickListener(this));
            onHourDownButton.setOnLongClickListener(new OnTimeHourDownLongClickListener(this));
            onHourDownButton.setOnTouchListener(release);

            onMinuteUpButton.setOnClickListener(new OnTimeMinuteUpClickListener(this));    
            onMinuteUpButton.setOnLongClickListener(new OnTimeMinuteUpLongClickListener(this));    
            onMinuteUpButton.setOnTouchListener(release);

            onMinuteDownButton.setOnClickListener(new OnTimeMinuteDownClickListener(this));
            onMinuteDownButton.setOnLongClickListener(new OnTimeMinuteDownLongClickListener(this));
            onMinuteDownButton.setOnTouchListener(release);

            onTimeAmPmButton.setOnClickListener(new OnTimeAmPmClickListener(this));

            offHourUpButton.setOnClickListener(new OffTimeHourUpClickListener(this));
            offHourUpButton.setOnLongClickListener(new OffTimeHourUpLongClickListener(this));
            offHourUpButton.setOnTouchListener(release);

            offHourDownButton.setOnClickListener(new OffTimeHourDownClickListener(this));
            offHourDownButton.setOnLongClickListener(new OffTimeHourDownLongClickListener(this));
            offHourDownButton.setOnTouchListener(release);

            offMinuteUpButton.setOnClickListener(new OffTimeMinuteUpClickListener(this));    
            offMinuteUpButton.setOnLongClickListener(new OffTimeMinuteUpLongClickListener(this));    
            offMinuteUpButton.setOnTouchListener(release);

            offMinuteDownButton.setOnClickListener(new OffTimeMinuteDownClickListener(this));
            offMinuteDownButton.setOnLongClickListener(new OffTimeMinuteDownLongClickListener(this));
            offMinuteDownButton.setOnTouchListener(release);

            offTimeAmPmButton.setOnClickListener(new OffTimeAmPmClickListener(this));

            // Save button area
            RelativeLayout saveArea = null;
            RelativeLayout.LayoutParams param = null;
            LinearLayout.LayoutParams saveAreaParams = null;
            saveArea = (RelativeLayout)alarmTimeDialog.findViewById(R.id.bottom_area);
            // These are LinearLayout parameters in both orientations, so the bottom area's parent
            // must be a LinearLayout in both layouts.
            saveAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(49.0 * playerView.appliedScale));
            saveAreaParams.setMargins((int)(25.0 * playerView.appliedScale), (int)(8.0 * playerView.appliedScale), (int)(26.0 * playerView.appliedScale), 0);
            saveArea.setLayoutParams(saveAreaParams);
            // Save button display status
            TextView saveButton = (TextView)alarmTimeDialog.findViewById(R.id.text_ok);
            param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            saveButton.setLayoutParams(param);
            saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(26.0 * playerView.appliedScale));
            saveButton.setText(ok[languageIndex]);
            saveButton.setTypeface(playerView.typeface);
            //Display status of the save button
            saveButton = (Button)alarmTimeDialog.findViewById(R.id.bt_ok);
            param = new RelativeLayout.LayoutParams((int)(198.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale));
            param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            saveButton.setLayoutParams(param);
            // Listeners are attached on every build, because a fresh AlertDialog replaces alarmTimeDialog
            // each time.
            saveButton.setOnClickListener(new AlarmSaveClickListener(this));
            alarmTimeDialog.setOnDismissListener(new AlarmTimeDismissListener(this));
        }
    }



	/*
	 * The alarm-source and sleep dialogs, built by hand. Each dialog fills in labels by
	 * languageIndex, pushes an entry on dialogStack and sizes every view from design units times
	 * playerView.appliedScale for the current orientation.
	 */
    /**
     * Shows the sources the alarm can use, taken from playAlarmFunctions or recAlarmFunctions by alarmMode,
     * with the stored source checked.
     */
    final void showAlarmSoundDialog() {

        // Nothing happens while the dialog is already showing, so a repeated call neither rebuilds
        // it nor pushes another stack entry.
        if ((alarmSoundDialog == null) || !alarmSoundDialog.isShowing()) {

            alarmSoundDialog = new AlertDialog.Builder(this).create();
            alarmSoundDialog.show();
            // setContentView is called after show() because AlertDialog builds its own content
            // when first shown, which would replace a layout set earlier. The findViewById calls
            // below depend on this layout being in place.
            alarmSoundDialog.setContentView(R.layout.alarm_sound_dialog);

            // dialogStackTop is raised before the write, so slot 0 is never written here, and 15
            // marks this dialog. Only slots 1 to 9 are usable, so a tenth push without pops throws
            // ArrayIndexOutOfBoundsException.
            dialogStackTop++;
            dialogStack[dialogStackTop] = 15;

            LinearLayout dialogPane;
            LinearLayout titlePane;
            ImageView dialogIcon;
            TextView titleText;

            LinearLayout titleLine;
            ListView alarmList;

            RelativeLayout bottomPane;
            TextView okText;
            Button bt_ok;


            getResources().getStringArray(R.array.Media_Mode_List);
            getResources().getStringArray(R.array.Radio_Mode_List);

            dialogPane = (LinearLayout) alarmSoundDialog.findViewById(R.id.alarm_sound_dialog);
            titlePane = (LinearLayout) alarmSoundDialog.findViewById(R.id.title_area);
            dialogIcon = (ImageView) alarmSoundDialog.findViewById(R.id.dialog_icon);
            titleText = (TextView) alarmSoundDialog.findViewById(R.id.title);
            // alarmMode 0 takes the play title. Any other value, not only 1, takes the rec title.
            if (PlayerView.alarmMode == 0) {
                titleText.setText(playTimerSource[languageIndex]);
            } else {
                titleText.setText(recTimerSource[languageIndex]);
            }
            titleText.setTextColor(colorLightBlue);
            titleText.setTypeface(playerView.typeface);
            titleLine = (LinearLayout) alarmSoundDialog.findViewById(R.id.title_line);
            alarmList = (ListView) alarmSoundDialog.findViewById(R.id.copy_list);
            bottomPane = (RelativeLayout) alarmSoundDialog.findViewById(R.id.bottom_area);
            okText = (TextView) alarmSoundDialog.findViewById(R.id.text_ok);
            okText.setText(ok[languageIndex]);
            okText.setTypeface(playerView.typeface);

            bt_ok = (Button) alarmSoundDialog.findViewById(R.id.bt_ok);

            bt_ok.setOnClickListener(new SourceSelectClickListener(MainControl.this));
            alarmSoundDialog.setOnDismissListener(new AlarmSourceDismissListener(MainControl.this));


            // alarmSourceNames is a field reused on every opening, so it has to be emptied before the
            // lists are read again.
            alarmSourceNames.clear();

            // Mode 0 lists sources from playAlarmFunctions and mode 1 from recAlarmFunctions. Any other
            // mode, or a null list, leaves alarmSourceNames empty.
            if (PlayerView.alarmMode == 0) {
                if (playerView.playAlarmFunctions != null) {
                    for (index = 0; index < playerView.playAlarmFunctions.length; index++) {
                        switch (playerView.playAlarmFunctions[index]) {
                            case -128:
                                // TUNER is added once however many times its code appears. Every
                                // other code adds a row per occurrence, so repeated codes give
                                // repeated rows, and codes not listed here add nothing. Rows
                                // follow the order of playAlarmFunctions.
                                if (!alarmSourceNames.contains("TUNER")) {
                                    alarmSourceNames.add("TUNER");
                                }
                                break;
                            case -127:
                                alarmSourceNames.add("FM");
                                break;
                            case -126:
                                alarmSourceNames.add("AM");
                                break;
                            case -125:
                                alarmSourceNames.add("DAB");
                                break;
                            case 16:
                                alarmSourceNames.add("CD");
                                break;
                            case 32:
                                alarmSourceNames.add("iPod");
                                break;
                            case 48:
                                alarmSourceNames.add("SD");
                                break;
                            case 64:
                                alarmSourceNames.add("USB1");
                                break;
                            case 65:
                                alarmSourceNames.add("USB2");
                                break;
                            case 80:
                                alarmSourceNames.add("AUDIO IN");
                                break;
                            case 81:
                                alarmSourceNames.add("AUX2");
                                break;
                            case 96:
                                alarmSourceNames.add("PORTABLE");
                                break;
                            case 112:
                                alarmSourceNames.add("TAPE");
                                break;
                        }
                    }
                }

            } else if (PlayerView.alarmMode == 1) {
                if (playerView.recAlarmFunctions != null) {
                    for (index = 0; index < playerView.recAlarmFunctions.length; index++) {
                        switch (playerView.recAlarmFunctions[index]) {
                            case -128:
                                if (!alarmSourceNames.contains("TUNER")) {
                                    alarmSourceNames.add("TUNER");
                                }
                                break;
                            case -127:
                                alarmSourceNames.add("FM");
                                break;
                            case -126:
                                alarmSourceNames.add("AM");
                                break;
                            case -125:
                                alarmSourceNames.add("DAB");
                                break;
                            case 16:
                                alarmSourceNames.add("CD");
                                break;
                            case 32:
                                alarmSourceNames.add("iPod");
                                break;
                            case 48:
                                alarmSourceNames.add("SD");
                                break;
                            case 64:
                                alarmSourceNames.add("USB1");
                                break;
                            case 65:
                                alarmSourceNames.add("USB2");
                                break;
                            case 80:
                                alarmSourceNames.add("AUDIO IN");
                                break;
                            case 81:
                                alarmSourceNames.add("AUX2");
                                break;
                            case 96:
                                alarmSourceNames.add("PORTABLE");
                                break;
                            case 112:
                                alarmSourceNames.add("TAPE");
                                break;
                        }
                    }
                }

            }


            // Without the third flag, USB1 and USB2 are both shown as plain "USB".
            if (!(PlayerView.mediaSupported[2])) {
                for (index = 0; index < alarmSourceNames.size(); index++) {
                    if (alarmSourceNames.get(index).equals("USB1") || alarmSourceNames.get(index).equals("USB2")) {
                        // Removing and reinserting at the same index keeps the list size and the
                        // entry's position unchanged. The loop index therefore stays valid without
                        // adjustment.
                        alarmSourceNames.remove(index);
                        alarmSourceNames.add(index, "USB");
                    }
                }

            }


            alarmSourceAdapter = new CheckableItemAdapter(MainControl.this, MainControl.this, R.layout.dialog_default_item, alarmSourceNames);
            // With keepSelection set, the checked row is recomputed from the stored alarm source.
            // The loop does not stop at a match, so the last equal entry wins: if USB1 and USB2
            // were both folded to "USB", the second of them is checked. A null stored source
            // throws as soon as the list has any entry.
            if (keepSelection) {
                selectedIndex = -1;
                for (index = 0; index < alarmSourceNames.size(); index++) {
                    // A mode other than 0 compares against alarmRecSound, matching the title
                    // chosen above.
                    if (PlayerView.alarmMode == 0) {
                        if (PlayerView.alarmPlaySound.equals(alarmSourceNames.get(index))) {
                            selectedIndex = index;
                        }
                    } else {
                        if (PlayerView.alarmRecSound.equals(alarmSourceNames.get(index))) {
                            selectedIndex = index;
                        }
                    }
                }

            } else {
                // keepSelection false means selectedIndex is used as it stands for this one
                // opening. The flag is then restored, so the next opening recomputes the row.
                keepSelection = true;
            }


            // The choice mode has to be set before any setItemChecked call, because ListView
            // ignores checks while the mode is CHOICE_MODE_NONE. setAdapter also clears checked
            // state, so the check has to come after the adapter is attached.
            alarmList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            alarmList.setAdapter(alarmSourceAdapter);
            // This runs when no stored source matched or the list is empty. Row 0 is marked and
            // selectedIndex becomes 0. With an empty list, that index points past the end.
            if (selectedIndex == -1) {
                alarmList.setItemChecked(0, true);
                selectedIndex = 0;
            } else {
                alarmList.setItemChecked(selectedIndex, true);
            }
            alarmList.setOnItemClickListener(new AlarmSourceItemClickListener(MainControl.this));

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // All sizes are design units times appliedScale, truncated to whole pixels: at
                // scale 1.5 the pane is (int) 679.5 = 679 by 570. Portrait and landscape differ
                // only in pane size, background and list height (202 vs 203), so edits to the rest
                // have to be made in both branches.
                dialogPane.setLayoutParams(new FrameLayout.LayoutParams((int) (453 * playerView.appliedScale), (int) (380 * playerView.appliedScale)));
                dialogPane.setBackgroundResource(R.drawable.popup_bg_02);
                LinearLayout.LayoutParams titlePaneLayoutParams;
                titlePaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (92 * playerView.appliedScale));
                titlePaneLayoutParams.leftMargin = (int) (39 * playerView.appliedScale);
                titlePane.setLayoutParams(titlePaneLayoutParams);
                LinearLayout.LayoutParams dialogIconLayoutParams = new LinearLayout.LayoutParams(((int) (50 * playerView.appliedScale)), ((int) (50 * playerView.appliedScale)));
                dialogIconLayoutParams.topMargin = (int) (33 * playerView.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                LinearLayout.LayoutParams titleTextParameters;
                titleTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                titleTextParameters.setMargins((int) (10 * playerView.appliedScale), (int) (43 * playerView.appliedScale), 0, 0);
                // Text size is set in pixels so it follows appliedScale like the layout; the
                // system font-size setting does not change it.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * playerView.appliedScale));
                titleText.setLayoutParams(titleTextParameters);
                // The negative top padding pulls the title text upward. The cast truncates toward
                // zero, so -7 × 1.5 = -10.5 gives -10.
                titleText.setPadding(0, (int) (-7 * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineLayoutParams;
                // A height of 1 is not scaled, so the rule stays one pixel thick at every scale.
                titleLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                titleLineLayoutParams.setMargins((int) (25 * playerView.appliedScale), 0, (int) (26 * playerView.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);

                LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (202 * playerView.appliedScale));
                listLayoutParams.setMargins((int) (45 * playerView.appliedScale), 0, (int) (46 * playerView.appliedScale), 0);
                alarmList.setLayoutParams(listLayoutParams);
                LinearLayout.LayoutParams bottomPaneLayoutParams;
                bottomPaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bottomPaneLayoutParams.setMargins((int) (25 * playerView.appliedScale), (int) (8 * playerView.appliedScale), (int) (26 * playerView.appliedScale), 0);
                bottomPane.setLayoutParams(bottomPaneLayoutParams);

                RelativeLayout.LayoutParams okTextLayoutParams;
                okTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Label and button are both centred in bottomPane with no offsets, so the text
                // lies over the button's area.
                okTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

                okText.setLayoutParams(okTextLayoutParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * playerView.appliedScale));

                RelativeLayout.LayoutParams ok_btLayoutParams = new RelativeLayout.LayoutParams((int) (198 * playerView.appliedScale), (int) (49 * playerView.appliedScale));
                ok_btLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ok_btLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                bt_ok.setLayoutParams(ok_btLayoutParams);
            } else {
                dialogPane.setLayoutParams(new FrameLayout.LayoutParams((int) (452 * playerView.appliedScale), (int) (381 * playerView.appliedScale)));
                dialogPane.setBackgroundResource(R.drawable.popup_bg_02_ls);
                LinearLayout.LayoutParams titlePaneLayoutParams;
                titlePaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (92 * playerView.appliedScale));
                titlePaneLayoutParams.leftMargin = (int) (39 * playerView.appliedScale);
                titlePane.setLayoutParams(titlePaneLayoutParams);
                LinearLayout.LayoutParams dialogIconLayoutParams = new LinearLayout.LayoutParams(((int) (50 * playerView.appliedScale)), ((int) (50 * playerView.appliedScale)));
                dialogIconLayoutParams.topMargin = (int) (33 * playerView.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                LinearLayout.LayoutParams titleTextParameters;
                titleTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                titleTextParameters.setMargins((int) (10 * playerView.appliedScale), (int) (43 * playerView.appliedScale), 0, 0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * playerView.appliedScale));
                titleText.setLayoutParams(titleTextParameters);
                titleText.setPadding(0, (int) (-7 * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineLayoutParams;
                titleLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                titleLineLayoutParams.setMargins((int) (25 * playerView.appliedScale), 0, (int) (26 * playerView.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);

                LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (203 * playerView.appliedScale));
                listLayoutParams.setMargins((int) (45 * playerView.appliedScale), 0, (int) (46 * playerView.appliedScale), 0);
                alarmList.setLayoutParams(listLayoutParams);
                LinearLayout.LayoutParams bottomPaneLayoutParams;
                bottomPaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                bottomPaneLayoutParams.setMargins((int) (25 * playerView.appliedScale), (int) (8 * playerView.appliedScale), (int) (26 * playerView.appliedScale), 0);
                bottomPane.setLayoutParams(bottomPaneLayoutParams);

                RelativeLayout.LayoutParams okTextLayoutParams;
                okTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                okTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okText.setLayoutParams(okTextLayoutParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * playerView.appliedScale));

                RelativeLayout.LayoutParams ok_btLayoutParams = new RelativeLayout.LayoutParams((int) (198 * playerView.appliedScale), (int) (49 * playerView.appliedScale));
                ok_btLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ok_btLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                bt_ok.setLayoutParams(ok_btLayoutParams);
            }
        }
    }

    /**
     * Shows the sleep choices as 13 fixed rows and checks the one matching sleepMinutes.
     */
    final void showSleepDialog() {

        // This dialog is held in sleepDialog. A new one is built only when none is showing, so
        // repeated calls neither rebuild it nor push another stack entry.
        if (sleepDialog == null || !sleepDialog.isShowing()) {
            sleepDialog = new AlertDialog.Builder(this).create();
            sleepDialog.show();
            sleepDialog.setContentView(R.layout.sleep_dialog);

            // 8 marks this dialog in dialogStack. The same pre-increment and slot limit as in the
            // alarm dialog apply.
            dialogStackTop++;
            dialogStack[dialogStackTop] = 8;


            LinearLayout dialogPane;
            LinearLayout titlePane;
            ImageView dialogIcon;
            TextView titleText;

            LinearLayout titleLine;

            TextView okText;
            TextView cancelText;
            Button bt_ok;
            Button bt_cancel;

            ListView sleepList;
            RelativeLayout bottomPane;

            dialogPane = (LinearLayout) sleepDialog.findViewById(R.id.sleep_dialog);
            titlePane = (LinearLayout) sleepDialog.findViewById(R.id.title_area);
            dialogIcon = (ImageView) sleepDialog.findViewById(R.id.dialog_icon);
            titleText = (TextView) sleepDialog.findViewById(R.id.title);
            titleText.setText(sleep[languageIndex]);
            titleText.setTextColor(colorLightBlue);
            titleText.setTypeface(playerView.typeface);
            titleLine = (LinearLayout) sleepDialog.findViewById(R.id.title_line);


            bottomPane = (RelativeLayout) sleepDialog.findViewById(R.id.bottom_area);
            okText = (TextView) sleepDialog.findViewById(R.id.text_ok);
            okText.setText(ok[languageIndex]);
            okText.setTypeface(playerView.typeface);
            cancelText = (TextView) sleepDialog.findViewById(R.id.text_cancel);
            cancelText.setText(cancel[languageIndex]);
            cancelText.setTypeface(playerView.typeface);
            bt_ok = (Button) sleepDialog.findViewById(R.id.bt_ok);
            bt_ok.setOnClickListener(new SleepTimerClickListener(MainControl.this));
            bt_cancel = (Button) sleepDialog.findViewById(R.id.bt_cancel);
            bt_cancel.setOnClickListener(new DialogCancelClickListener(MainControl.this));
            sleepDialog.setOnDismissListener(new SourceDialogDismissListener(MainControl.this));

            List list = new ArrayList<>();

            // This row order is what the sleepMinutes switch below relies on.
            list.add(offLabel[languageIndex]);
            list.add(duration10Minutes[languageIndex]);
            list.add(duration20Minutes[languageIndex]);
            list.add(duration30Minutes[languageIndex]);
            list.add(duration40Minutes[languageIndex]);
            list.add(duration50Minutes[languageIndex]);
            list.add(duration60Minutes[languageIndex]);
            list.add(duration70Minutes[languageIndex]);
            list.add(duration80Minutes[languageIndex]);
            list.add(duration90Minutes[languageIndex]);
            list.add(duration120Minutes[languageIndex]);
            list.add(duration150Minutes[languageIndex]);
            list.add(duration180Minutes[languageIndex]);


            sleepList = (ListView) sleepDialog.findViewById(R.id.sleep_list);
            sleepAdapter = new CheckableItemAdapter(MainControl.this, MainControl.this, R.layout.dialog_default_item, list);
            if (keepSelection) {
                // sleepMinutes maps to the row of the matching label added above: 0 → 0, 10 → 1 …
                // 90 → 9, then 120 → 10, 150 → 11, 180 → 12. A value outside these, such as 100,
                // leaves selectedIndex as it was, which may be a value left over from the alarm
                // dialog. Adding or reordering a label needs the same change here.
                switch (sleepMinutes) {
                    case (0): {
                        selectedIndex = 0;
                        break;
                    }
                    case (10): {
                        selectedIndex = 1;
                        break;
                    }
                    case (20): {
                        selectedIndex = 2;
                        break;
                    }
                    case (30): {
                        selectedIndex = 3;
                        break;
                    }
                    case (40): {
                        selectedIndex = 4;
                        break;
                    }
                    case (50): {
                        selectedIndex = 5;
                        break;
                    }
                    case (60): {
                        selectedIndex = 6;
                        break;
                    }
                    case (70): {
                        selectedIndex = 7;
                        break;
                    }
                    case (80): {
                        selectedIndex = 8;
                        break;
                    }
                    case (90): {
                        selectedIndex = 9;
                        break;
                    }
                    case (120): {
                        selectedIndex = 10;
                        break;
                    }
                    case (150): {
                        selectedIndex = 11;
                        break;
                    }
                    case (180): {
                        selectedIndex = 12;
                        break;
                    }
                }
            } else {
                keepSelection = true;
            }

            sleepList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            sleepList.setAdapter(sleepAdapter);
            // The checked row comes straight from selectedIndex. There is no fallback to row 0
            // here, unlike the alarm dialog.
            sleepList.setItemChecked(selectedIndex, true);

            sleepList.setOnItemClickListener(
                    new SleepItemClickListener(MainControl.this));


            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The portrait pane is 453 × 652 against 452 × 442 in landscape. The list height
                // (475 vs 269) takes most of the difference, and the bottom pane's top margin is 7
                // here but 6 in landscape.
                dialogPane.setLayoutParams(new FrameLayout.LayoutParams((int) (453 * playerView.appliedScale), (int) (652 * playerView.appliedScale)));
                dialogPane.setBackgroundResource(R.drawable.popup_bg_08);
                LinearLayout.LayoutParams titlePaneLayoutParams;
                titlePaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (92 * playerView.appliedScale));
                titlePaneLayoutParams.leftMargin = (int) (39 * playerView.appliedScale);
                titlePane.setLayoutParams(titlePaneLayoutParams);
                LinearLayout.LayoutParams dialogIconLayoutParams = new LinearLayout.LayoutParams(((int) (50 * playerView.appliedScale)), ((int) (50 * playerView.appliedScale)));
                dialogIconLayoutParams.topMargin = (int) (33 * playerView.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                LinearLayout.LayoutParams titleTextParameters;
                titleTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                titleTextParameters.setMargins((int) (10 * playerView.appliedScale), (int) (43 * playerView.appliedScale), 0, 0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * playerView.appliedScale));
                titleText.setLayoutParams(titleTextParameters);
                titleText.setPadding(0, (int) (-7 * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineLayoutParams;
                titleLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                titleLineLayoutParams.setMargins((int) (25 * playerView.appliedScale), 0, (int) (26 * playerView.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);

                LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (475 * playerView.appliedScale));
                listLayoutParams.setMargins((int) (33 * playerView.appliedScale), 0, (int) (36 * playerView.appliedScale), 0);
                sleepList.setLayoutParams(listLayoutParams);
                LinearLayout.LayoutParams bottomPaneLayoutParams;
                bottomPaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (49 * playerView.appliedScale));
                bottomPaneLayoutParams.setMargins((int) (25 * playerView.appliedScale), (int) (7 * playerView.appliedScale), (int) (26 * playerView.appliedScale), 0);
                bottomPane.setLayoutParams(bottomPaneLayoutParams);

                LinearLayout.LayoutParams okTextLayoutParams;
                okTextLayoutParams = new LinearLayout.LayoutParams(((int) (198 * playerView.appliedScale)), (int) (49 * playerView.appliedScale));
                okTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                okText.setLayoutParams(okTextLayoutParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * playerView.appliedScale));

                LinearLayout.LayoutParams cancelTextLayoutParams;
                cancelTextLayoutParams = new LinearLayout.LayoutParams(((int) (198 * playerView.appliedScale)), (int) (49 * playerView.appliedScale));
                cancelTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                cancelTextLayoutParams.leftMargin = (int) (6 * playerView.appliedScale);
                cancelText.setLayoutParams(cancelTextLayoutParams);

                cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * playerView.appliedScale));

                LinearLayout.LayoutParams ok_btLayoutParams;
                // OK and Cancel each take 198 units plus a 6-unit gap, each scaled and truncated
                // on its own. At scale 1.33 that is 263 + 7 + 263 = 533 pixels, one short of (int)
                // (402 × 1.33) = 534.
                ok_btLayoutParams = new LinearLayout.LayoutParams(((int) (198 * playerView.appliedScale)), (int) (49 * playerView.appliedScale));
                ok_btLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                bt_ok.setLayoutParams(ok_btLayoutParams);
                LinearLayout.LayoutParams cancel_btLayoutParams;
                cancel_btLayoutParams = new LinearLayout.LayoutParams(((int) (198 * playerView.appliedScale)), (int) (49 * playerView.appliedScale));
                cancel_btLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                cancel_btLayoutParams.leftMargin = (int) (6 * playerView.appliedScale);
                bt_cancel.setLayoutParams(cancel_btLayoutParams);
            } else {
                dialogPane.setLayoutParams(new FrameLayout.LayoutParams((int) (452 * playerView.appliedScale), (int) (442 * playerView.appliedScale)));
                dialogPane.setBackgroundResource(R.drawable.popup_bg_01_ls);
                LinearLayout.LayoutParams titlePaneLayoutParams;
                titlePaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (92 * playerView.appliedScale));
                titlePaneLayoutParams.leftMargin = (int) (39 * playerView.appliedScale);
                titlePane.setLayoutParams(titlePaneLayoutParams);
                LinearLayout.LayoutParams dialogIconLayoutParams = new LinearLayout.LayoutParams(((int) (50 * playerView.appliedScale)), ((int) (50 * playerView.appliedScale)));
                dialogIconLayoutParams.topMargin = (int) (33 * playerView.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                LinearLayout.LayoutParams titleTextParameters;
                titleTextParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                titleTextParameters.setMargins((int) (10 * playerView.appliedScale), (int) (43 * playerView.appliedScale), 0, 0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34 * playerView.appliedScale));
                titleText.setLayoutParams(titleTextParameters);
                titleText.setPadding(0, (int) (-7 * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineLayoutParams;
                titleLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
                titleLineLayoutParams.setMargins((int) (25 * playerView.appliedScale), 0, (int) (26 * playerView.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);

                LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (269 * playerView.appliedScale));
                listLayoutParams.setMargins((int) (33 * playerView.appliedScale), 0, (int) (36 * playerView.appliedScale), 0);
                sleepList.setLayoutParams(listLayoutParams);
                LinearLayout.LayoutParams bottomPaneLayoutParams;
                bottomPaneLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (49 * playerView.appliedScale));
                bottomPaneLayoutParams.setMargins((int) (25 * playerView.appliedScale), (int) (6 * playerView.appliedScale), (int) (26 * playerView.appliedScale), 0);
                bottomPane.setLayoutParams(bottomPaneLayoutParams);

                LinearLayout.LayoutParams okTextLayoutParams;
                okTextLayoutParams = new LinearLayout.LayoutParams(((int) (198 * playerView.appliedScale)), (int) (49 * playerView.appliedScale));
                okTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                okText.setLayoutParams(okTextLayoutParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * playerView.appliedScale));

                LinearLayout.LayoutParams cancelTextLayoutParams;
                cancelTextLayoutParams = new LinearLayout.LayoutParams(((int) (198 * playerView.appliedScale)), (int) (49 * playerView.appliedScale));
                cancelTextLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                cancelTextLayoutParams.leftMargin = (int) (6 * playerView.appliedScale);
                cancelText.setLayoutParams(cancelTextLayoutParams);

                cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26 * playerView.appliedScale));

                LinearLayout.LayoutParams ok_btLayoutParams;
                ok_btLayoutParams = new LinearLayout.LayoutParams(((int) (198 * playerView.appliedScale)), (int) (49 * playerView.appliedScale));
                ok_btLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                bt_ok.setLayoutParams(ok_btLayoutParams);
                LinearLayout.LayoutParams cancel_btLayoutParams;
                cancel_btLayoutParams = new LinearLayout.LayoutParams(((int) (198 * playerView.appliedScale)), (int) (49 * playerView.appliedScale));
                cancel_btLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                cancel_btLayoutParams.leftMargin = (int) (6 * playerView.appliedScale);
                bt_cancel.setLayoutParams(cancel_btLayoutParams);
            }

        }

    }


	// Selection dialogs for the media source and the radio band.
	/**
	 * Shows the dialog that selects the media source.
	 */
	final void showSourceDialog() {
		// This does nothing while any dialog is still showing, so a repeated request cannot open a
		// second copy.
		if (dialog == null || !dialog.isShowing()) {

			// setContentView comes after show() because AlertDialog builds its own layout on first
			// show, which would replace a layout set earlier; every findViewById below depends on
			// this order.
			dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.setContentView(R.layout.mode_dialog);

			// The top is incremented before the write, so slot 0 is never filled here. The array
			// holds 10, so pushes go to slots 1 to 9 and a tenth push without a pop throws
			// ArrayIndexOutOfBoundsException.
			dialogStackTop++;
			dialogStack[dialogStackTop] = 5;
			LinearLayout mode_dialog = (LinearLayout) dialog
					.findViewById(R.id.mode_dialog);
			LinearLayout title_area = (LinearLayout) dialog.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView) dialog.findViewById(R.id.dialog_icon);
			TextView title = (TextView) dialog.findViewById(R.id.title);
			title.setText(selectSource[languageIndex]);
			title.setTextColor(colorLightBlue);
			title.setTypeface(playerView.typeface);
			LinearLayout title_line = (LinearLayout) dialog.findViewById(R.id.title_line);
			ListView dialog_list = (ListView) dialog.findViewById(R.id.mode_list);

			String[] Media_name = getResources().getStringArray(R.array.Media_Mode_List);

			modeNames.clear();
			// Media_name is indexed in step with mediaSupported, so the string array needs at least
			// as many entries. modeNames keeps only the flagged entries, so a position in the list
			// generally differs from a position in the array.
			for (index = 0; index < PlayerView.mediaSupported.length; index++) {
				if (PlayerView.mediaSupported[index]) modeNames.add(Media_name[index]);
			}
			// When keepSelection is false, the previous selectedIndex is reused once and the flag
			// is reset, so the next opening recomputes the selection from activeButton.
			if (keepSelection) {
				selectedIndex = -1;

				// Matching runs on the raw names, before USB1/USB2 and AUX1/AUX2 are renamed
				// below, so the rename must stay after this loop. A later match overwrites an
				// earlier one: activeButton 3 matches both "iPod" and "USB1", and whichever comes
				// later in the list wins. If nothing matches, selectedIndex stays -1.
				for (index = 0; index < modeNames.size(); index++) {
					if (modeNames.get(index).equals("CD")) {
						if (PlayerView.activeButton == 0) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("AUDIO IN")) {
						if (PlayerView.activeButton == 5) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("AUX2")) {
						if (PlayerView.activeButton == 6) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("PORTABLE")) {
						if (PlayerView.activeButton == 4) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("iPod")) {
						if (PlayerView.activeButton == 3) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("TAPE")) {
						if (PlayerView.activeButton == 7) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("USB1")) {
						if (PlayerView.activeButton == 1 || PlayerView.activeButton == 3) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("USB2")) {
						if (PlayerView.activeButton == 2) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("SD")) {
						if (PlayerView.activeButton == 8) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("AIRPLAY")) {
						if (PlayerView.activeButton == 9) {
							selectedIndex = index;
						}
					} else if (modeNames.get(index).equals("DMR") && PlayerView.activeButton == 10) {
						selectedIndex = index;
					}
				}
			} else {
				keepSelection = true;
			}

			// With only one USB port available, show it simply as "USB"
			if (!PlayerView.mediaSupported[1] || !PlayerView.mediaSupported[2]) {
				for (index = 0; index < modeNames.size(); index++) {
					if (modeNames.get(index).equals("USB1") || modeNames.get(index).equals("USB2")) {
						modeNames.remove(index);
						modeNames.add(index, "USB");
					}
				}
			}
			// Likewise for a single AUX input
			if (!PlayerView.mediaSupported[5] || !PlayerView.mediaSupported[6]) {
				for (index = 0; index < modeNames.size(); index++) {
					if (modeNames.get(index).equals("AUX1") || modeNames.get(index).equals("AUX2")) {
						modeNames.remove(index);
						modeNames.add(index, "AUX");
					}
				}
			}

			// The adapter is built after the renames, so it receives the list in its final form.
			modeAdapter = new CheckableItemAdapter(this,this,
					R.layout.dialog_default_item, modeNames);

			dialog_list.setAdapter(modeAdapter);

			// Single-choice mode is set before setItemChecked so the list keeps exactly one
			// checked row.
			dialog_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			dialog_list.setItemChecked(selectedIndex, true);

			dialog_list
					.setOnItemClickListener(new SourceIndexItemClickListener(this));
			RelativeLayout bottom_area = (RelativeLayout)dialog.findViewById(R.id.bottom_area);
			TextView bt_text = (TextView)dialog.findViewById(R.id.bt_text);
			bt_text.setText(ok[languageIndex]);
			bt_text.setTypeface(playerView.typeface);
			Button bt_ok = (Button)dialog.findViewById(R.id.bt_ok);
			bt_ok.setOnClickListener(new SourceApplyClickListener(this));
			dialog.setOnDismissListener(new SourceDialogDismissListener(this));
			// Any other orientation value, including the field's initial 0, gets the shorter
			// landscape layout.
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Every size is a base pixel value times appliedScale, truncated by the int cast.
				// With a scale of 1.5, 453 by 380 becomes 679 by 570.
				mode_dialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453*playerView.appliedScale), (int)(380*playerView.appliedScale)));
				mode_dialog.setBackgroundResource(R.drawable.popup_bg_02);
				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(92*playerView.appliedScale));
				title_param.leftMargin = (int)(39*playerView.appliedScale);
				title_area.setLayoutParams(title_param);
				LinearLayout.LayoutParams icon_param = new LinearLayout.LayoutParams((int)(50*playerView.appliedScale), (int)(50*playerView.appliedScale));
				icon_param.topMargin = (int)(33*playerView.appliedScale);
				dialog_icon.setLayoutParams(icon_param);
				LinearLayout.LayoutParams title_text_param = 
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				title_text_param.setMargins((int)(10*playerView.appliedScale), (int)(43*playerView.appliedScale), 0, 0);
				// The size is given in raw pixels so that only appliedScale applies and display
				// density does not scale it again.
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(34*playerView.appliedScale));
				title.setLayoutParams(title_text_param);
				// Negative top padding pulls the title text up by 7 scaled pixels to offset its
				// 43-pixel top margin.
				title.setPadding(0, (int)(-7*playerView.appliedScale), 0, 0);
				// The divider height stays at 1 pixel and is not scaled; only its side margins
				// are.
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				title_line_param.setMargins((int)(25*playerView.appliedScale), 0, (int)(26*playerView.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);
				LinearLayout.LayoutParams dialog_list_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(202*playerView.appliedScale));
				dialog_list_param.setMargins((int)(45*playerView.appliedScale), 0, (int)(46*playerView.appliedScale), 0);
				dialog_list.setLayoutParams(dialog_list_param);
				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				bottom_area_param.setMargins((int)(25*playerView.appliedScale), (int)(8*playerView.appliedScale), (int)(26*playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);
				RelativeLayout.LayoutParams bt_text_param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				bt_text_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bt_text_param.addRule(RelativeLayout.CENTER_VERTICAL);
				bt_text.setLayoutParams(bt_text_param);
				bt_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(26*playerView.appliedScale));
		        RelativeLayout.LayoutParams bt_ok_param = new RelativeLayout.LayoutParams((int)(198*playerView.appliedScale),(int)(49*playerView.appliedScale));
		    	bt_ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	bt_ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
		    	bt_ok.setLayoutParams(bt_ok_param);
			}else{
				// The landscape dialog is 67 base pixels shorter than the portrait one, and its
				// list is 66 shorter (136 instead of 202). The other margins and sizes match the
				// portrait branch.
				mode_dialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453*playerView.appliedScale), (int)(313*playerView.appliedScale)));
				mode_dialog.setBackgroundResource(R.drawable.popup_bg_04);
				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(92*playerView.appliedScale));
		        title_param.leftMargin = (int)(39*playerView.appliedScale);
		        title_area.setLayoutParams(title_param);
		        LinearLayout.LayoutParams icon_param = new LinearLayout.LayoutParams((int)(50*playerView.appliedScale), (int)(50*playerView.appliedScale));
		        icon_param.topMargin = (int)(33*playerView.appliedScale);
		        dialog_icon.setLayoutParams(icon_param);
		        LinearLayout.LayoutParams title_text_param = 
		            	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		        title_text_param.setMargins((int)(10*playerView.appliedScale), (int)(43*playerView.appliedScale), 0, 0);
		        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(34*playerView.appliedScale));
		        title.setLayoutParams(title_text_param);
		        title.setPadding(0, (int)(-7*playerView.appliedScale), 0, 0);
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				title_line_param.setMargins((int)(25*playerView.appliedScale), 0, (int)(26*playerView.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);
				LinearLayout.LayoutParams dialog_list_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(136*playerView.appliedScale));
				dialog_list_param.setMargins((int)(45*playerView.appliedScale), 0, (int)(46*playerView.appliedScale), 0);
				dialog_list.setLayoutParams(dialog_list_param);
				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				bottom_area_param.setMargins((int)(25*playerView.appliedScale), (int)(8*playerView.appliedScale), (int)(26*playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);

				RelativeLayout.LayoutParams bt_text_param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				bt_text_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bt_text_param.addRule(RelativeLayout.CENTER_VERTICAL);
				bt_text.setLayoutParams(bt_text_param);
				bt_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(26*playerView.appliedScale));
		        RelativeLayout.LayoutParams bt_ok_param = new RelativeLayout.LayoutParams((int)(198*playerView.appliedScale),(int)(49*playerView.appliedScale));
		    	bt_ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	bt_ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
		    	bt_ok.setLayoutParams(bt_ok_param);
			}
		}
	}

	/**
	 * Builds the source dialog again while it is open, so that its rows and check follow the
	 * sources and the source the device has now.
	 */
	void refreshSourceList() {
		if (dialog != null && dialog.isShowing() && dialogStack[dialogStackTop] == 5) {
			dialog.dismiss();
			showSourceDialog();
		}
	}

	/**
	 * Shows the dialog that selects the radio band.
	 */
	final void showTunerBandDialog() {
		// This does nothing while another dialog is showing, so the source and band dialogs never
		// stack on top of each other.
		if (dialog == null || !dialog.isShowing()) {

			dialog = new AlertDialog.Builder(this).create();
			dialog.show();
			dialog.setContentView(R.layout.mode_dialog);

			// This pushes 6 onto the same 10-slot stack that the source dialog uses, under the
			// same bound.
			dialogStackTop++;
			dialogStack[dialogStackTop] = 6;
			LinearLayout mode_dialog = (LinearLayout) dialog
					.findViewById(R.id.mode_dialog);
			LinearLayout title_area = (LinearLayout) dialog.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView) dialog.findViewById(R.id.dialog_icon);
			TextView title = (TextView) dialog.findViewById(R.id.title);
			title.setText(selectBand[languageIndex]);
			title.setTextColor(colorLightBlue);
			title.setTypeface(playerView.typeface);
			LinearLayout title_line = (LinearLayout) dialog.findViewById(R.id.title_line);
			ListView dialog_list = (ListView) dialog.findViewById(R.id.mode_list);

			String[] Radio_name = getResources().getStringArray(R.array.Radio_Mode_List);

			modeNames.clear();
			// Radio_name is indexed in step with radioSupported, so it needs at least as many entries.
			// Band names are shown as they are, with no merging step like the one used for
			// sources.
			for (index = 0; index < PlayerView.radioSupported.length; index++) {
				if (PlayerView.radioSupported[index]) modeNames.add(Radio_name[index]);
			}
			// The same keep-once rule as for the media source applies here. channelMode 1, 2 and 3
			// select FM, AM and DAB, and any other value leaves selectedIndex at -1.
			if (keepSelection) {
				selectedIndex = -1;

				for (index = 0; index < modeNames.size(); index++) {
					if (modeNames.get(index).equals("FM")) {
						if (PlayerView.channelMode == 1) {
							selectedIndex = index;
						}

					} else if (modeNames.get(index).equals("AM")) {
						if (PlayerView.channelMode == 2) {
							selectedIndex = index;
						}

					} else if (modeNames.get(index).equals("DAB") && PlayerView.channelMode == 3) {
						selectedIndex = index;
					}
				}
			} else {
				keepSelection = true;
			}

			radioAdapter = new CheckableItemAdapter(this,this,
					R.layout.dialog_default_item, modeNames);

			dialog_list.setAdapter(radioAdapter);

			dialog_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			dialog_list.setItemChecked(selectedIndex, true);

			dialog_list
					.setOnItemClickListener(new TunerBandItemClickListener(this));
			RelativeLayout bottom_area = (RelativeLayout)dialog.findViewById(R.id.bottom_area);
			TextView bt_text = (TextView)dialog.findViewById(R.id.bt_text);
			bt_text.setText(ok[languageIndex]);
			bt_text.setTypeface(playerView.typeface);
			Button bt_ok = (Button)dialog.findViewById(R.id.bt_ok);
			bt_ok.setOnClickListener(new TunerBandApplyClickListener(this));
			dialog.setOnDismissListener(new RadioModeDismissListener(this));
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				mode_dialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453*playerView.appliedScale), (int)(380*playerView.appliedScale)));
				mode_dialog.setBackgroundResource(R.drawable.popup_bg_02);
				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(92*playerView.appliedScale));
				title_param.leftMargin = (int)(39*playerView.appliedScale);
				title_area.setLayoutParams(title_param);
				LinearLayout.LayoutParams icon_param = new LinearLayout.LayoutParams((int)(50*playerView.appliedScale), (int)(50*playerView.appliedScale));
				icon_param.topMargin = (int)(33*playerView.appliedScale);
				dialog_icon.setLayoutParams(icon_param);
				LinearLayout.LayoutParams title_text_param = 
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				title_text_param.setMargins((int)(10*playerView.appliedScale), (int)(43*playerView.appliedScale), 0, 0);
				// The band title uses 33 scaled pixels, one less than the source title.
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(33*playerView.appliedScale));
				title.setLayoutParams(title_text_param);
				title.setText(selectBand[languageIndex]);
				title.setPadding(0, (int)(-7*playerView.appliedScale), 0, 0);
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				title_line_param.setMargins((int)(25*playerView.appliedScale), 0, (int)(26*playerView.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);
				LinearLayout.LayoutParams dialog_list_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(202*playerView.appliedScale));
				dialog_list_param.setMargins((int)(45*playerView.appliedScale), 0, (int)(46*playerView.appliedScale), 0);
				dialog_list.setLayoutParams(dialog_list_param);
				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				bottom_area_param.setMargins((int)(25*playerView.appliedScale), (int)(8*playerView.appliedScale), (int)(26*playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);
				RelativeLayout.LayoutParams bt_text_param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				bt_text_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bt_text_param.addRule(RelativeLayout.CENTER_VERTICAL);
				bt_text.setLayoutParams(bt_text_param);
				bt_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(26*playerView.appliedScale));
		        RelativeLayout.LayoutParams bt_ok_param = new RelativeLayout.LayoutParams((int)(198*playerView.appliedScale),(int)(49*playerView.appliedScale));
		    	bt_ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	bt_ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
		    	bt_ok.setLayoutParams(bt_ok_param);
			}else{
				mode_dialog.setLayoutParams(new FrameLayout.LayoutParams((int)(453*playerView.appliedScale), (int)(313*playerView.appliedScale)));
				mode_dialog.setBackgroundResource(R.drawable.popup_bg_04);
				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,(int)(92*playerView.appliedScale));
		        title_param.leftMargin = (int)(39*playerView.appliedScale);
		        title_area.setLayoutParams(title_param);
		        LinearLayout.LayoutParams icon_param = new LinearLayout.LayoutParams((int)(50*playerView.appliedScale), (int)(50*playerView.appliedScale));
		        icon_param.topMargin = (int)(33*playerView.appliedScale);
		        dialog_icon.setLayoutParams(icon_param);
		        LinearLayout.LayoutParams title_text_param = 
		            	new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		        title_text_param.setMargins((int)(10*playerView.appliedScale), (int)(43*playerView.appliedScale), 0, 0);
		        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(33*playerView.appliedScale));
		        title.setLayoutParams(title_text_param);
		        title.setText(selectBand[languageIndex]);
		        title.setPadding(0, (int)(-7*playerView.appliedScale), 0, 0);
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1);
				title_line_param.setMargins((int)(25*playerView.appliedScale), 0, (int)(26*playerView.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);
				LinearLayout.LayoutParams dialog_list_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,(int)(136*playerView.appliedScale));
				dialog_list_param.setMargins((int)(45*playerView.appliedScale), 0, (int)(46*playerView.appliedScale), 0);
				dialog_list.setLayoutParams(dialog_list_param);
				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				bottom_area_param.setMargins((int)(25*playerView.appliedScale), (int)(8*playerView.appliedScale), (int)(26*playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);

				RelativeLayout.LayoutParams bt_text_param = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				bt_text_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bt_text_param.addRule(RelativeLayout.CENTER_VERTICAL);
				bt_text.setLayoutParams(bt_text_param);
				bt_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(26*playerView.appliedScale));
		        RelativeLayout.LayoutParams bt_ok_param = new RelativeLayout.LayoutParams((int)(198*playerView.appliedScale),(int)(49*playerView.appliedScale));
		    	bt_ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    	bt_ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
		    	bt_ok.setLayoutParams(bt_ok_param);
			}
		}
	}

	// ********************************************************
	// Dialog
	// ********************************************************

	final void showConnectFailDialog() {
		// Builds and shows the connection-failure popup, sized for the current orientation. If it
		// is already showing, nothing happens, so repeated calls neither stack a second copy nor
		// push its id twice.
		if ((this.connectFailDialog == null)
				|| !this.connectFailDialog.isShowing()) {
			// Only one popup is meant to be visible, so the one tracked in activeDialog is closed
			// first.
			if (null != this.activeDialog && this.activeDialog.isShowing()) {
				this.activeDialog.dismiss();
			}

			this.connectFailDialog = new AlertDialog.Builder(this).create();
			// The dialog is shown before its content is set because AlertDialog installs its own
			// layout while showing, which would replace an earlier setContentView. Every
			// findViewById below depends on this layout already being in place.
			this.connectFailDialog.show();
			this.connectFailDialog.setContentView(R.layout.connect_fail_dialog);
			dialogStackTop++;
			// 3 is the id this dialog records; showSearchDialog records 4.
			dialogStack[dialogStackTop] = 3;
			
			LinearLayout connectFailLayout = (LinearLayout)connectFailDialog.findViewById(R.id.connect_fail_dialog);
			
			LinearLayout title_area = (LinearLayout)connectFailDialog.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView)connectFailDialog.findViewById(R.id.dialog_icon);
			
			TextView title = (TextView)connectFailDialog.findViewById(R.id.title);
	        // languageIndex selects the entry from each text table, so it must be a valid index
	        // into every table used here.
	        title.setText(connectDevice[languageIndex]);

	        title.setTextColor( colorLightBlue );
	        title.setTypeface(this.playerView.typeface);
	        
			LinearLayout title_line = (LinearLayout)connectFailDialog.findViewById(R.id.title_line);
			
			LinearLayout body_area = (LinearLayout)connectFailDialog.findViewById(R.id.body_area);
			
			TextView text1 = (TextView)connectFailDialog.findViewById(R.id.text1);
	        text1.setText(connectionFailed[languageIndex]);
	        text1.setTextColor(Color.rgb(  219, 219, 219 )); // Text #dbdbdb
	        text1.setTypeface(this.playerView.typeface);
	        TextView text2 = (TextView)connectFailDialog.findViewById(R.id.text2);
	        text2.setText(checkDevice[languageIndex]);
	        text2.setTextColor(Color.rgb(  219, 219, 219 )); // Text #dbdbdb
	        text2.setTypeface(this.playerView.typeface);
	        TextView text3 = (TextView)connectFailDialog.findViewById(R.id.text3);
	        text3.setText(checkStatus[languageIndex]);
	        text3.setTextColor(Color.rgb(  219, 219, 219 )); // Text #dbdbdb
	        text3.setTypeface(this.playerView.typeface);
 
			RelativeLayout bottom_area = (RelativeLayout)connectFailDialog.findViewById(R.id.bottom_area);
	        
			// Set data on Retry Button
			TextView text_retry = (TextView)connectFailDialog.findViewById(R.id.text_retry);
			text_retry.setText(retry[languageIndex]);
	        text_retry.setTypeface(this.playerView.typeface);
	        
	        // Set Text on Cancel Button
			TextView text_cancel = (TextView)connectFailDialog.findViewById(R.id.text_cancel);
			text_cancel.setText(cancel[languageIndex]);
	        text_cancel.setTypeface(this.playerView.typeface);
	        
	        // Set OnClick Listener on Button
			Button button_retry = (Button)connectFailDialog.findViewById(R.id.bt_retry);
	        // Retry and Cancel each get their own listener object, which holds a reference back to
	        // this activity.
	        button_retry.setOnClickListener(new ConnectRetryClickListener(this));
	        Button button_cancel = (Button)connectFailDialog.findViewById(R.id.bt_cancel);
	        button_cancel.setOnClickListener(new ConnectFailCancelClickListener(this));	        
			// The dismiss listener runs however the dialog closes, whether by a button or by back
			// and outside touches.
			this.connectFailDialog
					.setOnDismissListener(new ConnectFailDismissListener(this));
			
			// Application's orientation
	        if ( orientation==Configuration.ORIENTATION_PORTRAIT ) {
		        // Sizes are design pixels multiplied by appliedScale and truncated by the int
		        // cast. With a scale of 1.5, 453 x 515 becomes 679 x 772.
		        connectFailLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(453.0 * playerView.appliedScale), (int)(515.0 * playerView.appliedScale)));
				connectFailLayout.setBackgroundResource( R.drawable.popup_bg_01 );

		        title_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * playerView.appliedScale)));
		        {	// Title area margin
		        	// This cast is valid only because the line above has just set
		        	// LinearLayout.LayoutParams on title_area.
		        	LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) title_area.getLayoutParams();
		        	lp.leftMargin = (int)(39.0 * playerView.appliedScale);
		        	title_area.setLayoutParams( lp );
		        }
		        dialog_icon.setLayoutParams(new LinearLayout.LayoutParams((int)(50.0 * playerView.appliedScale), (int)(50.0 * playerView.appliedScale)));
		        {	// Icon margin
		        	LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) dialog_icon.getLayoutParams();
		        	lp.topMargin = (int)(33.0 * playerView.appliedScale);
		        	dialog_icon.setLayoutParams( lp );
		        }
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins((int)(10.0 * playerView.appliedScale), (int)(43.0 * playerView.appliedScale), 0, 0);
				// Text sizes are given in raw pixels so they follow appliedScale like the layout
				// does. For example, 33 * 1.5 = 49.5 becomes 49 px.
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33.0 * playerView.appliedScale));
				title.setLayoutParams(params);
				// The negative top padding moves the text upward. The cast truncates toward zero,
				// so -7 * 1.5 = -10.5 becomes -10.
				title.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
				
		        LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
		        		LayoutParams.MATCH_PARENT, 1 );
				titleLineParams.setMargins((int)(25.0 * playerView.appliedScale), 0, (int)(26.0 * playerView.appliedScale), 0);
		        title_line.setLayoutParams(titleLineParams);
				body_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(340.0 * playerView.appliedScale)));
				{	// Body margin
					LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) body_area.getLayoutParams();
					lp.setMargins((int)(40.0 * playerView.appliedScale), 0, (int)(40.0 * playerView.appliedScale), 0);
					body_area.setLayoutParams( lp );
				}

				// Each body line gets its own params object because the gravity and top margin
				// differ from line to line.
				LinearLayout.LayoutParams text1_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text1_params.topMargin = (int)(96.0 * playerView.appliedScale);
				text1_params.gravity = Gravity.CENTER;
				text1.setLayoutParams(text1_params);
				text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
				text1.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
				
				LinearLayout.LayoutParams text2_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text2_params.topMargin = (int)(21.0 * playerView.appliedScale);
				text2_params.gravity = Gravity.CENTER;
				text2.setLayoutParams(text2_params);
				text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
				text2.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
				
				LinearLayout.LayoutParams text3_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text3_params.topMargin = (int)(21.0 * playerView.appliedScale);
				text3_params.gravity = Gravity.CENTER;
				text3.setLayoutParams(text3_params);
				text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
				text3.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);

				LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				bottomAreaParams.setMargins((int)(25.0 * playerView.appliedScale), (int)(8.0 * playerView.appliedScale), (int)(26.0 * playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottomAreaParams);
				
				// Set Retry Button
				text_retry.setLayoutParams(new LinearLayout.LayoutParams((int)(198.0 * playerView.appliedScale),
						(int)(49.0 * playerView.appliedScale)));
		        text_retry.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));
				
                // Set Cancel Button
		        LinearLayout.LayoutParams	textCancelParams = new LinearLayout.LayoutParams((int)(198.0 * playerView.appliedScale),
		        										(int)(49.0 * playerView.appliedScale));
		        textCancelParams.leftMargin = (int)(6.0 * playerView.appliedScale);
				text_cancel.setLayoutParams( textCancelParams );
		        text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));
		        
				
		        // Buttons
		        button_retry.setLayoutParams(new LinearLayout.LayoutParams((int)(198.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		        LinearLayout.LayoutParams	buttonCancelParams = new LinearLayout.LayoutParams((int)(198.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale));
		        buttonCancelParams.leftMargin = (int)(6.0 * playerView.appliedScale);
		        button_cancel.setLayoutParams( buttonCancelParams );

	        } else {	// Landscape
		        // The landscape panel is 73 shorter than portrait (515 - 442), and the body below
		        // is 73 shorter too (340 - 267), so the title and button rows keep their heights.
		        connectFailLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(452.0 * playerView.appliedScale), (int)(442.0 * playerView.appliedScale)));
				connectFailLayout.setBackgroundResource( R.drawable.popup_bg_01_ls );

		        title_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * playerView.appliedScale)));
		        {	// Title area margin
		        	LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) title_area.getLayoutParams();
		        	lp.leftMargin = (int)(39.0 * playerView.appliedScale);
		        	title_area.setLayoutParams( lp );
		        }
		        dialog_icon.setLayoutParams(new LinearLayout.LayoutParams((int)(50.0 * playerView.appliedScale), (int)(50.0 * playerView.appliedScale)));
		        {	// Icon margin
		        	LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) dialog_icon.getLayoutParams();
		        	lp.topMargin = (int)(33.0 * playerView.appliedScale);
		        	dialog_icon.setLayoutParams( lp );
		        }
				LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				titleParams.setMargins((int)(10.0 * playerView.appliedScale), (int)(43.0 * playerView.appliedScale), 0, 0);
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33.0 * playerView.appliedScale));
				title.setLayoutParams(titleParams);
				title.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
				
		        LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
		        		LayoutParams.MATCH_PARENT, 1 );
				titleLineParams.setMargins((int)(25.0 * playerView.appliedScale), 0, (int)(26.0 * playerView.appliedScale), 0);
		        title_line.setLayoutParams(titleLineParams);
				body_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(267.0 * playerView.appliedScale)));
				{	// Body margin
					LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) body_area.getLayoutParams();
					lp.setMargins((int)(25.0 * playerView.appliedScale), 0, (int)(24.0 * playerView.appliedScale), 0);
					body_area.setLayoutParams( lp );
				}

				LinearLayout.LayoutParams text1_params2 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text1_params2.topMargin = (int)(69.0 * playerView.appliedScale);
				text1_params2.gravity = Gravity.CENTER;
				text1.setLayoutParams(text1_params2);
				text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
				text1.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
				
				LinearLayout.LayoutParams text2_params2 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text2_params2.topMargin = (int)(32.0 * playerView.appliedScale);
				text2_params2.gravity = Gravity.CENTER;
				text2.setLayoutParams(text2_params2);
				text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
				text2.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
				
				LinearLayout.LayoutParams text3_params2 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text3_params2.topMargin = (int)(12.0 * playerView.appliedScale);
				text3_params2.gravity = Gravity.CENTER;
				text3.setLayoutParams(text3_params2);
				text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
				text3.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);

				LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				bottomAreaParams.setMargins((int)(25.0 * playerView.appliedScale), (int)(8.0 * playerView.appliedScale), (int)(24.0 * playerView.appliedScale), 0);
				bottom_area.setLayoutParams(bottomAreaParams);
				
				// Set Retry Button
				text_retry.setLayoutParams(new LinearLayout.LayoutParams((int)(198.0 * playerView.appliedScale),
						(int)(49.0 * playerView.appliedScale)));
		        text_retry.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));
				
                // Set Cancel Button
		        LinearLayout.LayoutParams	textCancelParams = new LinearLayout.LayoutParams((int)(198.0 * playerView.appliedScale),
		        										(int)(49.0 * playerView.appliedScale));
		        textCancelParams.leftMargin = (int)(7.0 * playerView.appliedScale);
				text_cancel.setLayoutParams( textCancelParams );
		        text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));
		        
				
		        // Buttons
		        button_retry.setLayoutParams(new LinearLayout.LayoutParams((int)(198.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		        LinearLayout.LayoutParams	buttonCancelParams = new LinearLayout.LayoutParams((int)(198.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale));
		        buttonCancelParams.leftMargin = (int)(7.0 * playerView.appliedScale);
		        button_cancel.setLayoutParams( buttonCancelParams );
	        }
		}
	}

	/**
	 * Builds and shows the device search popup, with its result list, a spinner and Rescan, OK and
	 * Cancel buttons. If it is already showing, nothing happens, so the list is not rebuilt and no
	 * id is pushed twice.
	 */
	final void showSearchDialog() {
		            if ( (deviceSearchDialog == null) || ( ! deviceSearchDialog.isShowing()) ) {
		                // The popup tracked in activeDialog is closed first so only one dialog is
		                // on screen.
		                if ( activeDialog != null && activeDialog.isShowing() ) {
		                    activeDialog.dismiss();
		                }
		                deviceSearchDialog = new AlertDialog.Builder(this).create();
		                deviceSearchDialog.show();
		                deviceSearchDialog.setContentView(R.layout.search_dialog);
		                dialogStackTop++;
		                dialogStack[dialogStackTop] = 4;
		                
		                LinearLayout SearchLayout = (LinearLayout)deviceSearchDialog.findViewById(R.id.search_dialog);
		        		LinearLayout title_area = (LinearLayout)deviceSearchDialog.findViewById(R.id.title_area);
		        		ImageView dialog_icon = (ImageView)deviceSearchDialog.findViewById(R.id.dialog_icon);
		        			
		        		TextView title = (TextView)deviceSearchDialog.findViewById(R.id.title);
		                title.setText(connectDevice[languageIndex]);

		                title.setTextColor( colorLightBlue );
		                title.setTypeface(this.playerView.typeface);

		                // ProgressBar start
		        		scanProgress = (ProgressBar)deviceSearchDialog.findViewById(R.id.scan_progress);
		        		// The spinner is made visible every time the dialog opens, whether or not
		        		// the list was rebuilt.
		        		scanProgress.setVisibility(View.VISIBLE );
		        		LinearLayout title_line = (LinearLayout)deviceSearchDialog.findViewById(R.id.title_line);
		                bodyList = (ListView)deviceSearchDialog.findViewById(R.id.search_list);
		                // When keepSelection is true, the list is rebuilt from the first
		                // foundCount entries of extraEntries. foundCount must not exceed
		                // extraEntries.size(), and those entries must be Strings, or this loop
		                // throws. When it is false, the previous listItems are reused unchanged
		                // and the flag is reset, so only this one opening skips the rebuild.
		                if (keepSelection == true) {
		                	listItems.clear();
		                	for ( int i =0; i < foundCount; i++ ) {
		                		listItems.add( (String) extraEntries.get(i));
		                	}
		                	// pendingRequest is reset to -1 only when the list is rebuilt, not
		                	// when the old items are kept.
		                	pendingRequest = -1;
		                } else {
		                	keepSelection = true;
		                }
		                // A new adapter is created on each opening, but it wraps the same
		                // listItems instance that the rebuild above fills.
		                connectListAdapter = new OptionItemAdapter(this, this,
		                        R.layout.dialog_default_item, listItems );
		                // Single-choice mode allows at most one found device to be checked at a
		                // time.
		                bodyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		                bodyList.setAdapter(connectListAdapter);
		                bodyList.setOnItemClickListener(new SearchResultIndexItemClickListener(this));

		        		RelativeLayout bottom_area = (RelativeLayout)deviceSearchDialog.findViewById(R.id.bottom_area);
		                
		        		// Set data on Rescan Button
		        		TextView text_rescan = (TextView)deviceSearchDialog.findViewById(R.id.text_rescan);
		        		text_rescan.setText(rescan[languageIndex]);
		                text_rescan.setTypeface(this.playerView.typeface);
		                
		                // Set Text on OK Button
		        		TextView text_ok = (TextView)deviceSearchDialog.findViewById(R.id.text_ok);
		        		text_ok.setText(ok[languageIndex]);
		                text_ok.setTypeface(this.playerView.typeface);
		                
		                // Set Text on Cancel Button
		        		TextView text_cancel = (TextView)deviceSearchDialog.findViewById(R.id.text_cancel);
		        		text_cancel.setText(cancel[languageIndex]);
		                text_cancel.setTypeface(this.playerView.typeface);
		                
		                Button bt_rescan = (Button)deviceSearchDialog.findViewById(R.id.bt_rescan);
		                bt_rescan.setOnClickListener(new SearchStartClickListener(this));
		                Button bt_ok = (Button)deviceSearchDialog.findViewById(R.id.bt_ok);
		                bt_ok.setOnClickListener(new SearchConnectClickListener(this));
		                Button bt_cancel = (Button)deviceSearchDialog.findViewById(R.id.bt_cancel);
		                bt_cancel.setOnClickListener(new SearchCancelClickListener(this));
		                // The dismiss listener runs however the search dialog closes, not only
		                // through its three buttons.
		                deviceSearchDialog.setOnDismissListener(new SearchDialogDismissListener( this ));

		                // Application's orientation
		                if ( orientation==Configuration.ORIENTATION_PORTRAIT ) {
		                	SearchLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(453.0 * playerView.appliedScale), (int)(515.0 * playerView.appliedScale)));
		        			SearchLayout.setBackgroundResource( R.drawable.popup_bg_01 );

		                	title_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * playerView.appliedScale)));
		                	{	// Title area margin
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) title_area.getLayoutParams();
		                		lp.leftMargin = (int)(39.0 * playerView.appliedScale);
		                		title_area.setLayoutParams( lp );
		                	}
		                	dialog_icon.setLayoutParams(new LinearLayout.LayoutParams((int)(50.0 * playerView.appliedScale), (int)(50.0 * playerView.appliedScale)));
		                	{	// Icon margin
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) dialog_icon.getLayoutParams();
		                		lp.topMargin = (int)(33.0 * playerView.appliedScale);
		                		dialog_icon.setLayoutParams( lp );
		                	}
		                	LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
		                			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		                	titleParams.setMargins((int)(10.0 * playerView.appliedScale), (int)(43.0 * playerView.appliedScale), 0, 0);
		                	title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33.0 * playerView.appliedScale));
		                	title.setLayoutParams(titleParams);
		                	title.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);

		        			// The spinner is a scaled 45x45 square beside the title, with 30 to
		        			// its left and 35 above.
		        			LinearLayout.LayoutParams scanProgressParams = new LinearLayout.LayoutParams(
		        					(int)(45.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
		        			scanProgressParams.setMargins((int)(30.0 * playerView.appliedScale), (int)(35.0 * playerView.appliedScale), 0, 0);
		        			scanProgress.setLayoutParams(scanProgressParams);
		                	
		        			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		        					LayoutParams.MATCH_PARENT, 1);
		        			params.setMargins((int)(25.0 * playerView.appliedScale), 0, (int)(26.0 * playerView.appliedScale), 0);
		                	title_line.setLayoutParams(params);

		                	// The list height is fixed at 339 design pixels in portrait and 265 in
		                	// landscape, so longer result lists scroll inside it instead of
		                	// growing the dialog.
		                	bodyList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(339.0 * playerView.appliedScale)));
		                	{
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) bodyList.getLayoutParams();
		                		// The list margins (33 and 36) differ from the landscape margins
		                		// (44 and 44), so each orientation needs its own setting.
		                		lp.setMargins((int)(33.0 * playerView.appliedScale), 0, (int)(36.0 * playerView.appliedScale), 0);
		                		bodyList.setLayoutParams( lp );
		                	}

		                	
		                	LinearLayout.LayoutParams	bottomAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		                	bottomAreaParams.setMargins((int)(25.0 * playerView.appliedScale), (int)(8.0 * playerView.appliedScale), (int)(26.0 * playerView.appliedScale), 0);
		                	bottom_area.setLayoutParams(bottomAreaParams);

		                	// Three 130-wide buttons, plus 6 on each side of OK, give 130*3 + 12 =
		                	// 402 design pixels. That equals the bottom area width in both
		                	// orientations (453 - 25 - 26 and 452 - 25 - 25). Change the widths
		                	// and margins together or the row no longer fills the area.
		                	text_rescan.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		                	text_rescan.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));

		                	{
		                		LinearLayout.LayoutParams	lp = new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale));
		                		lp.setMargins((int)(6.0 * playerView.appliedScale), 0, (int)(6.0 * playerView.appliedScale), 0);
		                		text_ok.setLayoutParams( lp );
		                	}
		                	text_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));

		                	text_cancel.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		                	text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));
		        			
		                	// Button Set
		                	bt_rescan.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		                	{
		                		LinearLayout.LayoutParams	btOkParams = new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale));
		                		btOkParams.setMargins((int)(6.0 * playerView.appliedScale), 0, (int)(6.0 * playerView.appliedScale), 0);
		                		bt_ok.setLayoutParams( btOkParams );
		                	}
		                	bt_cancel.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		                } else {	// Landscape
		                	SearchLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(452.0 * playerView.appliedScale), (int)(442.0 * playerView.appliedScale)));
		        			SearchLayout.setBackgroundResource( R.drawable.popup_bg_01_ls );

		                	title_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * playerView.appliedScale)));
		                	{	// Title area margin
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) title_area.getLayoutParams();
		                		lp.leftMargin = (int)(39.0 * playerView.appliedScale);
		                		title_area.setLayoutParams( lp );
		                	}
		                	dialog_icon.setLayoutParams(new LinearLayout.LayoutParams((int)(50.0 * playerView.appliedScale), (int)(50.0 * playerView.appliedScale)));
		                	{	// Icon margin
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) dialog_icon.getLayoutParams();
		                		lp.topMargin = (int)(33.0 * playerView.appliedScale);
		                		dialog_icon.setLayoutParams( lp );
		                	}
		                	LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
		                			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		                	titleParams.setMargins((int)(10.0 * playerView.appliedScale), (int)(43.0 * playerView.appliedScale), 0, 0);
		                	title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33.0 * playerView.appliedScale));
		                	title.setLayoutParams(titleParams);
		                	title.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);

		        			LinearLayout.LayoutParams scanProgressParams = new LinearLayout.LayoutParams(
		        					(int)(45.0 * playerView.appliedScale), (int)(45.0 * playerView.appliedScale));
		        			scanProgressParams.setMargins((int)(30.0 * playerView.appliedScale), (int)(35.0 * playerView.appliedScale), 0, 0);
		        			scanProgress.setLayoutParams(scanProgressParams);
		                	
		        	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		        	        		LayoutParams.MATCH_PARENT, 1);
		        			params.setMargins((int)(25.0 * playerView.appliedScale), 0, (int)(25.0 * playerView.appliedScale), 0);
		        	        title_line.setLayoutParams(params);

		        	        bodyList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(265.0 * playerView.appliedScale)));
		                	{
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) bodyList.getLayoutParams();
		                		lp.setMargins((int)(44.0 * playerView.appliedScale), 0, (int)(44.0 * playerView.appliedScale), 0);
		                		bodyList.setLayoutParams( lp );
		                	}

		                	LinearLayout.LayoutParams	bottomAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		        			bottomAreaParams.setMargins((int)(25.0 * playerView.appliedScale), (int)(8.0 * playerView.appliedScale), (int)(25.0 * playerView.appliedScale), 0);
		        			bottom_area.setLayoutParams(bottomAreaParams);
		        			
		                	// Button Set
		                	text_rescan.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		                	text_rescan.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));
		                	{
		                		LinearLayout.LayoutParams	lp = new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale));
		                		lp.setMargins((int)(6.0 * playerView.appliedScale), 0, (int)(6.0 * playerView.appliedScale), 0);
		                		text_ok.setLayoutParams( lp );
		                	}
		                	text_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));
		                	text_cancel.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		                	text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * playerView.appliedScale));
		                	// Button Set
		                	bt_rescan.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		                	{
		                		LinearLayout.LayoutParams	btOkParams = new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale));
		                		btOkParams.setMargins((int)(6.0 * playerView.appliedScale), 0, (int)(6.0 * playerView.appliedScale), 0);
		                		bt_ok.setLayoutParams( btOkParams );
		                	}
		                	bt_cancel.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * playerView.appliedScale), (int)(49.0 * playerView.appliedScale)));
		                }
                }
	}			


	/*
	 * The connect and scan dialogs, built in code, sizing each view from
	 * playerView.appliedScale with one set of pixel values for portrait (orientation 1) and another for any other
	 * value.
	 */
	final void showConnectDialog() {

        // Only one connect dialog exists at a time; when one is already showing, the method does
        // nothing and pushes nothing onto the dialog stack.
        if (activeDialog == null || !activeDialog.isShowing()) {

            activeDialog = new AlertDialog.Builder(this).create();
            activeDialog.show();
            // The content view is set after show() because an AlertDialog installs its own content
            // when first shown, which would replace a layout set earlier.
            activeDialog.setContentView(R.layout.connect_dialog);
            // Record the opened dialog on the dialog stack
            dialogStackTop++;
            dialogStack[dialogStackTop] = 1;

            LinearLayout root = (LinearLayout) activeDialog.findViewById(R.id.connect_dialog);
            LinearLayout heading = (LinearLayout) activeDialog.findViewById(R.id.title_area);
            ImageView statusIcon = (ImageView) activeDialog.findViewById(R.id.dialog_icon);
            TextView headingText = (TextView) activeDialog.findViewById(R.id.title);
            headingText.setText(connect[languageIndex]);
            headingText.setTextColor(colorLightBlue);
            headingText.setTypeface(playerView.typeface);
            scanProgress = (ProgressBar) activeDialog.findViewById(R.id.scan_progress);
            scanProgress.setVisibility(View.GONE);
            LinearLayout separator = (LinearLayout) activeDialog.findViewById(R.id.title_line);
            bodyList = (ListView) activeDialog.findViewById(R.id.body_list);

            // Row 0 is always the disconnect entry and device i sits at row i + 1, so
            // selectedIndex is offset by one. With no address match the selection stays on row 0,
            // and with several matches the last one wins.
            if (keepSelection) {

                listItems.clear();
                listItems.add(disconnect[languageIndex]);
                selectedIndex = 0;

                for (int i = 0; i < deviceCount; i++) {

                    listItems.add((String) extraEntries.get(i));

                    if (macAddress.equals(devices.get(i))) {
                        selectedIndex = i + 1;
                    }
                }
            } else {
                // Reuses listItems and selectedIndex from the previous build; the flag suppresses
                // only this one rebuild.
                keepSelection = true;
            }
            
            connectListAdapter = new SelectableItemAdapter(this, this, R.layout.dialog_default_item, listItems);
            connectListAdapter.notifyDataSetChanged();
            // Choice mode is set before setItemChecked, which has no effect while a list is in
            // CHOICE_MODE_NONE.
            bodyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            bodyList.setAdapter(connectListAdapter);
            bodyList.setItemChecked(selectedIndex, true);
            bodyList.setOnItemClickListener(new ConnectListItemClickListener(this));
            RelativeLayout bottom = (RelativeLayout) activeDialog.findViewById(R.id.bottom_area);
            TextView scanText = (TextView) activeDialog.findViewById(R.id.text_scan);
            scanText.setText(scanMenu[languageIndex]);
            scanText.setTypeface(playerView.typeface);
            okText = (TextView) activeDialog.findViewById(R.id.text_ok);
            okText.setText(ok[languageIndex]);
            okText.setTypeface(playerView.typeface);
            Button scanButton = (Button) activeDialog.findViewById(R.id.bt_scan);
            scanButton.setOnClickListener(new ScanButtonClickListener(this));
            okButton = (Button) activeDialog.findViewById(R.id.bt_ok);

            // While Bluetooth enabling is pending, OK is disabled and its label dimmed to grey 50;
            // otherwise the label is light grey 211.
            if (bluetoothEnablePending) {

                okButton.setEnabled(false);
                okText.setTextColor(Color.rgb(50, 50, 50));
            } else {

                okButton.setEnabled(true);
                okText.setTextColor(Color.rgb(211, 211, 211));
            }
            okButton.setOnClickListener(new ConnectDialogClickListener(this));
            activeDialog.setOnDismissListener(new ScanDismissListener(this));

            // Every size is a design pixel value times appliedScale, truncated by the int cast: at
            // scale 1.5 the 453 width gives 679. The other branch differs by a pixel in a few
            // places (452 x 381 root, 203 list height, OK margin of 7) and in its background.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                // Each params class must match the type of the view's parent; the dialog's content
                // parent is a FrameLayout.
                root.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0D * playerView.appliedScale), (int) (380.0D * playerView.appliedScale)));
                root.setBackgroundResource(R.drawable.popup_bg_02);
                // In these constructors -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
                LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(
                        -2, (int) (92.0D * playerView.appliedScale));
                headingParams.leftMargin = (int) (39.0D * playerView.appliedScale);
                heading.setLayoutParams(headingParams);
                LinearLayout.LayoutParams statusIconParams = new LinearLayout.LayoutParams(
                        (int) (50.0D * playerView.appliedScale), (int) (50.0D * playerView.appliedScale));
                statusIconParams.topMargin = (int) (33.0D * playerView.appliedScale);
                statusIcon.setLayoutParams(statusIconParams);
                LinearLayout.LayoutParams headingTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                headingTextParams.setMargins((int) (10.0D * playerView.appliedScale), (int) (43.0D * playerView.appliedScale), 0, 0);
                // With COMPLEX_UNIT_PX the scaled value is applied as raw
                // pixels with no further density scaling.
                headingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0D * playerView.appliedScale));
                headingText.setLayoutParams(headingTextParams);
                // The negative top padding lifts the title text by 7 scaled pixels.
                headingText.setPadding(0, (int) (-7.0D * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams scanProgressParams = new LinearLayout.LayoutParams((int) (45.0D * playerView.appliedScale), (int) (45.0D * playerView.appliedScale));
                scanProgressParams.setMargins((int) (110.0D * playerView.appliedScale), (int) (35.0D * playerView.appliedScale), 0, 0);
                scanProgress.setLayoutParams(scanProgressParams);
                // The separator stays 1 pixel tall at every scale; only its side margins are
                // scaled.
                LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                separatorParams.setMargins((int)(25.0D * playerView.appliedScale), 0, (int)(26.0D * playerView.appliedScale), 0);
                separator.setLayoutParams(separatorParams);
                LinearLayout.LayoutParams bodyListParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (202.0D * playerView.appliedScale));
                bodyListParams.setMargins((int) (45.0D * playerView.appliedScale), 0, (int) (46.0D * playerView.appliedScale), 0);
                bodyList.setLayoutParams(bodyListParams);
                LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (49.0D * playerView.appliedScale));
                bottomParams.setMargins((int) (25.0D * playerView.appliedScale), (int) (8.0D * playerView.appliedScale), (int) (26.0D * playerView.appliedScale), 0);
                bottom.setLayoutParams(bottomParams);
                LinearLayout.LayoutParams scanTextParams = new LinearLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                // Gravity 16 is Gravity.CENTER_VERTICAL.
                scanTextParams.gravity = 16;
                scanText.setLayoutParams(scanTextParams);
                scanText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (25.0D * playerView.appliedScale));
                LinearLayout.LayoutParams okTextParams = new LinearLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                okTextParams.gravity = 16;
                okTextParams.leftMargin = (int) (6.0D * playerView.appliedScale);
                okText.setLayoutParams(okTextParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (25.0D * playerView.appliedScale));
                LinearLayout.LayoutParams scanButtonParams = new LinearLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                scanButtonParams.gravity = 16;
                scanButton.setLayoutParams(scanButtonParams);
                LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                okButtonParams.gravity = 16;
                okButtonParams.leftMargin = (int) (6.0D * playerView.appliedScale);
                okButton.setLayoutParams(okButtonParams);
            } else {

                root.setLayoutParams(new FrameLayout.LayoutParams((int) (452.0D * playerView.appliedScale), (int) (381.0D * playerView.appliedScale)));
                root.setBackgroundResource(R.drawable.popup_bg_02_ls);
                LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(
                        -2, (int) (92.0D * playerView.appliedScale));
                headingParams.leftMargin = (int) (39.0D * playerView.appliedScale);
                heading.setLayoutParams(headingParams);
                LinearLayout.LayoutParams statusIconParams = new LinearLayout.LayoutParams(
                        (int) (50.0D * playerView.appliedScale), (int) (50.0D * playerView.appliedScale));
                statusIconParams.topMargin = (int) (33.0D * playerView.appliedScale);
                statusIcon.setLayoutParams(statusIconParams);
                LinearLayout.LayoutParams headingTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                headingTextParams.setMargins((int) (10.0D * playerView.appliedScale), (int) (43.0D * playerView.appliedScale), 0, 0);
                headingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0D * playerView.appliedScale));
                headingText.setLayoutParams(headingTextParams);
                headingText.setPadding(0, (int) (-7.0D * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams scanProgressParams = new LinearLayout.LayoutParams((int) (45.0D * playerView.appliedScale), (int) (45.0D * playerView.appliedScale));
                scanProgressParams.setMargins((int) (110.0D * playerView.appliedScale), (int) (35.0D * playerView.appliedScale), 0, 0);
                scanProgress.setLayoutParams(scanProgressParams);
                LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                separatorParams.setMargins((int)(25.0D * playerView.appliedScale), 0, (int)(26.0D * playerView.appliedScale), 0);
                separator.setLayoutParams(separatorParams);
                LinearLayout.LayoutParams bodyListParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (203.0D * playerView.appliedScale));
                bodyListParams.setMargins((int) (45.0D * playerView.appliedScale), 0, (int) (46.0D * playerView.appliedScale), 0);
                bodyList.setLayoutParams(bodyListParams);
                LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (49.0D * playerView.appliedScale));
                bottomParams.setMargins((int) (25.0D * playerView.appliedScale), (int) (8.0D * playerView.appliedScale), (int) (26.0D * playerView.appliedScale), 0);
                bottom.setLayoutParams(bottomParams);
                LinearLayout.LayoutParams scanTextParams = new LinearLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                scanTextParams.gravity = 16;
                scanText.setLayoutParams(scanTextParams);
                scanText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (25.0D * playerView.appliedScale));
                LinearLayout.LayoutParams okTextParams = new LinearLayout.LayoutParams(
                        (int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                okTextParams.gravity = 16;
                okTextParams.leftMargin = (int) (7.0D * playerView.appliedScale);
                okText.setLayoutParams(okTextParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (25.0D * playerView.appliedScale));
                LinearLayout.LayoutParams scanButtonParams = new LinearLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                scanButtonParams.gravity = 16;
                scanButton.setLayoutParams(scanButtonParams);
                LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                okButtonParams.gravity = 16;
                okButtonParams.leftMargin = (int) (7.0D * playerView.appliedScale);
                okButton.setLayoutParams(okButtonParams);
            }
        }
    }
	
	final void showDabScanDialog() {

        // Same single-instance guard as the connect dialog, applied to scanDialog.
        if (scanDialog == null || !scanDialog.isShowing()) {

            // selectedIndex is shared with the connect dialog. Setting it to -1 clears it, unless
            // keepSelection was false, in which case the previous value survives this one time.
            if (keepSelection) {
                selectedIndex = -1;
            } else {
                keepSelection = true;
            }

            scanDialog = new AlertDialog.Builder(this).create();
            scanDialog.show();
            scanDialog.setContentView(R.layout.dab_scan_dialog);
            // Record the opened dialog on the dialog stack
            dialogStackTop++;
            dialogStack[dialogStackTop] = 10;
            LinearLayout root = (LinearLayout) scanDialog.findViewById(R.id.dab_scan_dialog);
            LinearLayout heading = (LinearLayout) scanDialog.findViewById(R.id.title_area);
            ImageView statusIcon = (ImageView) scanDialog.findViewById(R.id.dialog_icon);
            TextView headingText = (TextView) scanDialog.findViewById(R.id.title);
            headingText.setText(scan[languageIndex]);
            headingText.setTextColor(colorLightBlue);
            headingText.setTypeface(playerView.typeface);
            LinearLayout separator = (LinearLayout) scanDialog.findViewById(R.id.title_line);
            List items = new ArrayList();
            items.add(scanAction[languageIndex]);
            items.add(initialScan[languageIndex]);
            ListView modeList = (ListView) scanDialog.findViewById(R.id.mode_list);
            scanListAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, items);
            modeList.setAdapter(scanListAdapter);
            modeList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Row 0 is checked on every open, whatever selectedIndex holds.
            modeList.setItemChecked(0, true);
            modeList.setOnItemClickListener(new DabScanItemClickListener(this));
            RelativeLayout bottom = (RelativeLayout) scanDialog.findViewById(R.id.bottom_area);
            TextView okLabel = (TextView) scanDialog.findViewById(R.id.bt_text);
            okLabel.setText(ok[languageIndex]);
            okLabel.setTypeface(playerView.typeface);
            Button okButton = (Button) scanDialog.findViewById(R.id.bt_ok);
            okButton.setOnClickListener(new DabScanOkClickListener(this));
            scanDialog.setOnDismissListener(new DabScanDismissListener(this));

            // Both branches use the same 453 x 313 root; only the list height differs, 135 here
            // and 136 otherwise.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                root.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0D * playerView.appliedScale), (int) (313.0D * playerView.appliedScale)));
                LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(
                        -2, (int) (92.0D * playerView.appliedScale));
                headingParams.leftMargin = (int) (39.0D * playerView.appliedScale);
                heading.setLayoutParams(headingParams);
                LinearLayout.LayoutParams statusIconParams = new LinearLayout.LayoutParams(
                        (int) (50.0D * playerView.appliedScale), (int) (50.0D * playerView.appliedScale));
                statusIconParams.topMargin = (int) (33.0D * playerView.appliedScale);
                statusIcon.setLayoutParams(statusIconParams);
                LinearLayout.LayoutParams headingTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                headingTextParams.setMargins((int) (10.0D * playerView.appliedScale), (int) (43.0D * playerView.appliedScale), 0, 0);
                headingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0D * playerView.appliedScale));
                headingText.setLayoutParams(headingTextParams);
                headingText.setPadding(0, (int) (-7.0D * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                separatorParams.setMargins((int)(25.0D * playerView.appliedScale), 0, (int)(26.0D * playerView.appliedScale), 0);
                separator.setLayoutParams(separatorParams);
                LinearLayout.LayoutParams modeListParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (135.0D * playerView.appliedScale));
                modeListParams.setMargins((int) (45.0D * playerView.appliedScale), 0, (int) (46.0D * playerView.appliedScale), 0);
                modeList.setLayoutParams(modeListParams);
                LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bottomParams.setMargins((int) (25.0D * playerView.appliedScale), (int) (8.0D * playerView.appliedScale), (int) (26.0D * playerView.appliedScale), 0);
                bottom.setLayoutParams(bottomParams);
                // The OK label and button sit in the RelativeLayout bottom area, so they take
                // RelativeLayout params centred both horizontally and vertically.
                RelativeLayout.LayoutParams okLabelParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                okLabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okLabel.setLayoutParams(okLabelParams);
                okLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0D * playerView.appliedScale));
                RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okButton.setLayoutParams(okButtonParams);
            } else {

                root.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0D * playerView.appliedScale), (int) (313.0D * playerView.appliedScale)));
                LinearLayout.LayoutParams headingParams = new LinearLayout.LayoutParams(
                        -2, (int) (92.0D * playerView.appliedScale));
                headingParams.leftMargin = (int) (39.0D * playerView.appliedScale);
                heading.setLayoutParams(headingParams);
                LinearLayout.LayoutParams statusIconParams = new LinearLayout.LayoutParams(
                        (int) (50.0D * playerView.appliedScale), (int) (50.0D * playerView.appliedScale));
                statusIconParams.topMargin = (int) (33.0D * playerView.appliedScale);
                statusIcon.setLayoutParams(statusIconParams);
                LinearLayout.LayoutParams headingTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                headingTextParams.setMargins((int) (10.0D * playerView.appliedScale), (int) (43.0D * playerView.appliedScale), 0, 0);
                headingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0D * playerView.appliedScale));
                headingText.setLayoutParams(headingTextParams);
                headingText.setPadding(0, (int) (-7.0D * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                separatorParams.setMargins((int)(25.0D * playerView.appliedScale), 0, (int)(26.0D * playerView.appliedScale), 0);
                separator.setLayoutParams(separatorParams);
                LinearLayout.LayoutParams modeListParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (136.0D * playerView.appliedScale));
                modeListParams.setMargins((int) (45.0D * playerView.appliedScale), 0, (int) (46.0D * playerView.appliedScale), 0);
                modeList.setLayoutParams(modeListParams);
                LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bottomParams.setMargins((int) (25.0D * playerView.appliedScale), (int) (8.0D * playerView.appliedScale), (int) (26.0D * playerView.appliedScale), 0);
                bottom.setLayoutParams(bottomParams);
                RelativeLayout.LayoutParams okLabelParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                okLabelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okLabel.setLayoutParams(okLabelParams);
                okLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0D * playerView.appliedScale));
                RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams((int) (198.0D * playerView.appliedScale), (int) (49.0D * playerView.appliedScale));
                okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okButton.setLayoutParams(okButtonParams);
            }
        }
    }

    /**
     * Opens the copy-option dialog with three rows (current song, folder, all) unless one is
     * already showing. Pushes 11 onto dialogStack.
     */
    final void showCopyDialog() {
        // Copying needs a UI style and a storageStates[2] of at least 2, the index the media
        // dialog reads for "USB1". Otherwise message 1 is posted through messageHandler with the
        // hint text under the "toast" key. If the dialog is already showing, nothing happens at
        // all, not even the message.
        if (playerView != null && PlayerView.storageStates[2] >= 2) {
            if (copyDialog == null || !copyDialog.isShowing()) {
                copyDialog = new AlertDialog.Builder(this).create();
                // show() has to come before setContentView(). Showing builds the AlertDialog's own
                // content, which would replace a view set earlier, and the findViewById calls
                // below only find views once the custom layout is in place.
                copyDialog.show();
                copyDialog.setContentView(R.layout.copy_dialog);
                dialogStackTop++;
                dialogStack[dialogStackTop] = 11;
                LinearLayout dialogLayout = (LinearLayout) copyDialog.findViewById(R.id.copy_dialog);
                LinearLayout titleArea = (LinearLayout) copyDialog.findViewById(R.id.title_area);
                ImageView dialogIcon = (ImageView) copyDialog.findViewById(R.id.dialog_icon);
                TextView dialogTitle = (TextView) copyDialog.findViewById(R.id.title);
                dialogTitle.setText(copy[languageIndex]);
                dialogTitle.setTextColor(colorLightBlue);
                dialogTitle.setTypeface(playerView.typeface);
                LinearLayout titleLine = (LinearLayout) copyDialog.findViewById(R.id.title_line);
                List optionList = new ArrayList();
                optionList.add(copyCurrentSong[languageIndex]);
                optionList.add(copyFolder[languageIndex]);
                optionList.add(copyAll[languageIndex]);
                ListView optionListView = (ListView) copyDialog.findViewById(R.id.copy_list);
                copyListAdapter = new CheckableItemAdapter(this, this, R.layout.dialog_default_item, optionList);
                // 1 is ListView.CHOICE_MODE_SINGLE, so setItemChecked below marks exactly one row.
                optionListView.setChoiceMode(1);
                optionListView.setAdapter(copyListAdapter);
                // keepSelection works as a one-shot flag. While it is true, every opening resets
                // selectedIndex to 0. Setting it false beforehand keeps the previous selection for
                // exactly one opening, after which it is true again. The same flag guards
                // progressValue in showCopyingDialog, so one false value is used up by whichever
                // of the two dialogs opens first.
                if (keepSelection) {
                    selectedIndex = 0;
                } else {
                    keepSelection = true;
                }
                optionListView.setItemChecked(selectedIndex, true);
                optionListView.setOnItemClickListener(new CopyItemClickListener(this));
                RelativeLayout bottomArea = (RelativeLayout) copyDialog.findViewById(R.id.bottom_area);
                TextView okText = (TextView) copyDialog.findViewById(R.id.text_ok);
                okText.setText(ok[languageIndex]);
                okText.setTypeface(playerView.typeface);
                Button okButton = (Button) copyDialog.findViewById(R.id.bt_ok);
                okButton.setOnClickListener(new CopyOkClickListener(this));
                copyDialog.setOnDismissListener(new CopyDismissListener(this));
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Every size is a design pixel value times playerView.appliedScale, truncated by
                    // the int cast. At a scale of 1.5, 453 × 1.5 = 679.5 gives 679 px, and the -7
                    // padding gives -10 because truncation goes toward zero. Orientation 1 uses a
                    // 453×380 frame with a 202-tall list. Every other value uses 452×442 with a
                    // 270-tall list and another background. All remaining values are repeated in
                    // both branches and must be changed in both.
                    dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0d * playerView.appliedScale), (int) (380.0d * playerView.appliedScale)));
                    dialogLayout.setBackgroundResource(R.drawable.popup_bg_02);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (92.0d * playerView.appliedScale));
                    params.leftMargin = (int) (39.0d * playerView.appliedScale);
                    titleArea.setLayoutParams(params);
                    LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams((int) (50.0d * playerView.appliedScale), (int) (50.0d * playerView.appliedScale));
                    dialogIconParams.topMargin = (int) (33.0d * playerView.appliedScale);
                    dialogIcon.setLayoutParams(dialogIconParams);
                    LinearLayout.LayoutParams dialogTitleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    dialogTitleParams.setMargins((int) (10.0d * playerView.appliedScale), (int) (43.0d * playerView.appliedScale), 0, 0);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the already scaled size is taken as
                    // raw pixels and is not scaled again by display density.
                    dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0d * playerView.appliedScale));
                    dialogTitle.setLayoutParams(dialogTitleParams);
                    dialogTitle.setPadding(0, (int) (-7.0d * playerView.appliedScale), 0, 0);
                    // Height 1 is not multiplied by the scale, so the title line stays one pixel
                    // thick at every scale. -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                    LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                    titleLineParams.setMargins((int) (25.0d * playerView.appliedScale), 0, (int) (26.0d * playerView.appliedScale), 0);
                    titleLine.setLayoutParams(titleLineParams);
                    LinearLayout.LayoutParams optionListViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (202.0d * playerView.appliedScale));
                    optionListViewParams.setMargins((int) (45.0d * playerView.appliedScale), 0, (int) (46.0d * playerView.appliedScale), 0);
                    optionListView.setLayoutParams(optionListViewParams);
                    LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    bottomAreaParams.setMargins((int) (25.0d * playerView.appliedScale), (int) (8.0d * playerView.appliedScale), (int) (26.0d * playerView.appliedScale), 0);
                    bottomArea.setLayoutParams(bottomAreaParams);
                    RelativeLayout.LayoutParams okTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // CENTER_HORIZONTAL and CENTER_VERTICAL centre the
                    // label and the button on the same point of bottomArea.
                    okTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    okTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    okText.setLayoutParams(okTextParams);
                    okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0d * playerView.appliedScale));
                    RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams((int) (198.0d * playerView.appliedScale), (int) (49.0d * playerView.appliedScale));
                    okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    okButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    okButton.setLayoutParams(okButtonParams);
                    // Returning here skips the default-orientation layout that follows.
                    return;
                }
                dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (452.0d * playerView.appliedScale), (int) (442.0d * playerView.appliedScale)));
                dialogLayout.setBackgroundResource(R.drawable.popup_bg_01_ls);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (92.0d * playerView.appliedScale));
                params.leftMargin = (int) (39.0d * playerView.appliedScale);
                titleArea.setLayoutParams(params);
                LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams((int) (50.0d * playerView.appliedScale), (int) (50.0d * playerView.appliedScale));
                dialogIconParams.topMargin = (int) (33.0d * playerView.appliedScale);
                dialogIcon.setLayoutParams(dialogIconParams);
                LinearLayout.LayoutParams dialogTitleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                dialogTitleParams.setMargins((int) (10.0d * playerView.appliedScale), (int) (43.0d * playerView.appliedScale), 0, 0);
                dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0d * playerView.appliedScale));
                dialogTitle.setLayoutParams(dialogTitleParams);
                dialogTitle.setPadding(0, (int) (-7.0d * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                titleLineParams.setMargins((int) (25.0d * playerView.appliedScale), 0, (int) (26.0d * playerView.appliedScale), 0);
                titleLine.setLayoutParams(titleLineParams);
                LinearLayout.LayoutParams optionListViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (270.0d * playerView.appliedScale));
                optionListViewParams.setMargins((int) (45.0d * playerView.appliedScale), 0, (int) (46.0d * playerView.appliedScale), 0);
                optionListView.setLayoutParams(optionListViewParams);
                LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bottomAreaParams.setMargins((int) (25.0d * playerView.appliedScale), (int) (8.0d * playerView.appliedScale), (int) (26.0d * playerView.appliedScale), 0);
                bottomArea.setLayoutParams(bottomAreaParams);
                RelativeLayout.LayoutParams okTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                okTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okText.setLayoutParams(okTextParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0d * playerView.appliedScale));
                RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams((int) (198.0d * playerView.appliedScale), (int) (49.0d * playerView.appliedScale));
                okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okButton.setLayoutParams(okButtonParams);
                return;
            }
            return;
        }
        Message locMessage = messageHandler.obtainMessage(1);
        Bundle locBundle = new Bundle();
        locBundle.putString("toast", usbRecordingHint[languageIndex]);
        locMessage.setData(locBundle);
        messageHandler.sendMessage(locMessage);
    }

    /**
     * Builds the list from buttons 1, 2 and 8, in that order, using the resource entries at the
     * same indices. The list is cleared on every call.
     */
    final void showMediaSelectDialog() {
        if (mediaSelectDialog == null || !mediaSelectDialog.isShowing()) {
            String[] mediaModeNames = getResources().getStringArray(R.array.Media_Mode_List);
            mediaNames.clear();
            if (PlayerView.mediaSupported[1]) {
                mediaNames.add(mediaModeNames[1]);
            }
            if (PlayerView.mediaSupported[2]) {
                mediaNames.add(mediaModeNames[2]);
            }
            if (PlayerView.mediaSupported[8]) {
                mediaNames.add(mediaModeNames[8]);
            }
            // With exactly one available medium there is no choice to make, so the command goes
            // out at once and no dialog is shown. With no medium the method returns without doing
            // anything.
            if (mediaNames.size() == 1) {
                // Only buttons 0 and 1 set byte 2 (to 16 and 64). For any other activeButton, byte
                // 2 keeps its previous value.
                switch (PlayerView.activeButton) {
                    case 0:
                        commandBuffer[2] = (byte) 16;
                        break;
                    case 1:
                        commandBuffer[2] = (byte) 64;
                        break;
                    default:
                        break;
                }
                // The entries come from the Media_Mode_List resource, so these branches match only
                // when an entry reads exactly "USB1", "USB2" or "SD". Any other name leaves byte 3
                // as an earlier call set it.
                if (mediaNames.get(0).equals("USB1")) {
                    commandBuffer[3] = (byte) 64;
                } else if (mediaNames.get(0).equals("USB2")) {
                    commandBuffer[3] = (byte) 65;
                } else if (mediaNames.get(0).equals("SD")) {
                    commandBuffer[3] = (byte) 48;
                }
                commandBuffer[0] = (byte) 1;
                sendSDKPacket(0, 17, 0x04, commandBuffer);
                return;
            } else if (mediaNames.size() > 1) {
                // Building this dialog reads playerView without a null check, so playerView must be set
                // first. Unlike the copy dialogs, it pushes nothing onto dialogStack and sets no
                // dismiss listener.
                mediaSelectDialog = new AlertDialog.Builder(this).create();
                mediaSelectDialog.show();
                mediaSelectDialog.setContentView(R.layout.copy_dialog);
                // titleArea holds the root copy_dialog layout and imageArea the title row. They
                // get the same sizes as dialogLayout and titleArea in showCopyDialog.
                LinearLayout titleArea = (LinearLayout) mediaSelectDialog.findViewById(R.id.copy_dialog);
                LinearLayout imageArea = (LinearLayout) mediaSelectDialog.findViewById(R.id.title_area);
                ImageView dialogIcon = (ImageView) mediaSelectDialog.findViewById(R.id.dialog_icon);
                TextView titleText = (TextView) mediaSelectDialog.findViewById(R.id.title);
                titleText.setText(selectLocation[languageIndex]);
                titleText.setTextColor(colorLightBlue);
                titleText.setTypeface(playerView.typeface);
                LinearLayout titleUnderline = (LinearLayout) mediaSelectDialog.findViewById(R.id.title_line);
                ListView listView = (ListView) mediaSelectDialog.findViewById(R.id.copy_list);
                // The check flags are worked out while mediaNames still holds "USB1" and "USB2";
                // after the rename below neither name matches, so this loop has to run first. A
                // flag is true only when that medium's storage state is 2 or more: USB1 reads
                // storageStates[2], USB2 storageStates[3] and SD storageStates[1]. Names matching
                // none of the three stay false by array default.
                mediaChecked = new boolean[mediaNames.size()];
                // index is a field, not a local, so after each loop it holds mediaNames.size().
                index = 0;
                while (index < mediaNames.size()) {
                    if (mediaNames.get(index).equals("USB1")) {
                        if (PlayerView.storageStates[2] >= 2) {
                            mediaChecked[index] = true;
                        } else {
                            mediaChecked[index] = false;
                        }
                    } else if (mediaNames.get(index).equals("USB2")) {
                        if (PlayerView.storageStates[3] >= 2) {
                            mediaChecked[index] = true;
                        } else {
                            mediaChecked[index] = false;
                        }
                    } else if (mediaNames.get(index).equals("SD")) {
                        if (PlayerView.storageStates[1] >= 2) {
                            mediaChecked[index] = true;
                        } else {
                            mediaChecked[index] = false;
                        }
                    }
                    index++;
                }
                // Unless both USB ports are listed, show the USB entry simply as "USB"
                if (!PlayerView.mediaSupported[1] || !PlayerView.mediaSupported[2]) {
                    index = 0;
                    while (index < mediaNames.size()) {
                        if (mediaNames.get(index).equals("USB1") || mediaNames.get(index).equals("USB2")) {
                            // Removing and re-adding at the same index keeps the list length and
                            // every position, so mediaChecked[i] still belongs to
                            // mediaNames.get(i). Because the list is a field, any later reader of
                            // mediaNames sees "USB" in place of the port name.
                            mediaNames.remove(index);
                            mediaNames.add(index, "USB");
                        }
                        index++;
                    }
                }
                mediaListAdapter = new DialogListAdapter(this, this, R.layout.dialog_default_item, mediaNames);
                listView.setChoiceMode(1);
                listView.setAdapter(mediaListAdapter);
                // Always starts at row 0 regardless of keepSelection. selectedIndex is shared with
                // the copy dialog, so opening this dialog overwrites the copy dialog's selection.
                selectedIndex = 0;
                listView.setItemChecked(selectedIndex, true);
                listView.setOnItemClickListener(new MediaSelectItemClickListener(this));
                RelativeLayout bottomArea = (RelativeLayout) mediaSelectDialog.findViewById(R.id.bottom_area);
                TextView okText = (TextView) mediaSelectDialog.findViewById(R.id.text_ok);
                okText.setText(ok[languageIndex]);
                okText.setTypeface(playerView.typeface);
                Button okButton = (Button) mediaSelectDialog.findViewById(R.id.bt_ok);
                okButton.setOnClickListener(new MediaSourceClickListener(this));
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    titleArea.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0d * playerView.appliedScale), (int) (380.0d * playerView.appliedScale)));
                    titleArea.setBackgroundResource(R.drawable.popup_bg_02);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (92.0d * playerView.appliedScale));
                    params.leftMargin = (int) (39.0d * playerView.appliedScale);
                    imageArea.setLayoutParams(params);
                    LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams((int) (50.0d * playerView.appliedScale), (int) (50.0d * playerView.appliedScale));
                    dialogIconParams.topMargin = (int) (33.0d * playerView.appliedScale);
                    dialogIcon.setLayoutParams(dialogIconParams);
                    LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    titleTextParams.setMargins((int) (10.0d * playerView.appliedScale), (int) (43.0d * playerView.appliedScale), 0, 0);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0d * playerView.appliedScale));
                    titleText.setLayoutParams(titleTextParams);
                    titleText.setPadding(0, (int) (-7.0d * playerView.appliedScale), 0, 0);
                    LinearLayout.LayoutParams titleUnderlineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                    titleUnderlineParams.setMargins((int) (25.0d * playerView.appliedScale), 0, (int) (26.0d * playerView.appliedScale), 0);
                    titleUnderline.setLayoutParams(titleUnderlineParams);
                    LinearLayout.LayoutParams listViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (202.0d * playerView.appliedScale));
                    listViewParams.setMargins((int) (45.0d * playerView.appliedScale), 0, (int) (46.0d * playerView.appliedScale), 0);
                    listView.setLayoutParams(listViewParams);
                    LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    bottomAreaParams.setMargins((int) (25.0d * playerView.appliedScale), (int) (8.0d * playerView.appliedScale), (int) (26.0d * playerView.appliedScale), 0);
                    bottomArea.setLayoutParams(bottomAreaParams);
                    RelativeLayout.LayoutParams okTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    okTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    okTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    okText.setLayoutParams(okTextParams);
                    okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0d * playerView.appliedScale));
                    RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams((int) (198.0d * playerView.appliedScale), (int) (49.0d * playerView.appliedScale));
                    okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    okButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    okButton.setLayoutParams(okButtonParams);
                    return;
                }
                titleArea.setLayoutParams(new FrameLayout.LayoutParams((int) (452.0d * playerView.appliedScale), (int) (442.0d * playerView.appliedScale)));
                titleArea.setBackgroundResource(R.drawable.popup_bg_01_ls);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (92.0d * playerView.appliedScale));
                params.leftMargin = (int) (39.0d * playerView.appliedScale);
                imageArea.setLayoutParams(params);
                LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams((int) (50.0d * playerView.appliedScale), (int) (50.0d * playerView.appliedScale));
                dialogIconParams.topMargin = (int) (33.0d * playerView.appliedScale);
                dialogIcon.setLayoutParams(dialogIconParams);
                LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleTextParams.setMargins((int) (10.0d * playerView.appliedScale), (int) (43.0d * playerView.appliedScale), 0, 0);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0d * playerView.appliedScale));
                titleText.setLayoutParams(titleTextParams);
                titleText.setPadding(0, (int) (-7.0d * playerView.appliedScale), 0, 0);
                LinearLayout.LayoutParams titleUnderlineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                titleUnderlineParams.setMargins((int) (25.0d * playerView.appliedScale), 0, (int) (26.0d * playerView.appliedScale), 0);
                titleUnderline.setLayoutParams(titleUnderlineParams);
                LinearLayout.LayoutParams listViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (270.0d * playerView.appliedScale));
                listViewParams.setMargins((int) (45.0d * playerView.appliedScale), 0, (int) (46.0d * playerView.appliedScale), 0);
                listView.setLayoutParams(listViewParams);
                LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bottomAreaParams.setMargins((int) (25.0d * playerView.appliedScale), (int) (8.0d * playerView.appliedScale), (int) (26.0d * playerView.appliedScale), 0);
                bottomArea.setLayoutParams(bottomAreaParams);
                RelativeLayout.LayoutParams okTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                okTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okText.setLayoutParams(okTextParams);
                okText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0d * playerView.appliedScale));
                RelativeLayout.LayoutParams okButtonParams = new RelativeLayout.LayoutParams((int) (198.0d * playerView.appliedScale), (int) (49.0d * playerView.appliedScale));
                okButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                okButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                okButton.setLayoutParams(okButtonParams);
                return;
            } else {
                return;
            }
        }
        return;
    }

    /**
     * Needs playerView to be non-null, since its typeface and scale are read without the check
     * showCopyDialog makes. Pushes 12 onto dialogStack each time it is shown.
     */
    final void showCopyingDialog() {
        if (copyingDialog == null || !copyingDialog.isShowing()) {
            copyingDialog = new AlertDialog.Builder(this).create();
            copyingDialog.show();
            copyingDialog.setContentView(R.layout.copying_dialog);
            dialogStackTop++;
            dialogStack[dialogStackTop] = 12;
            LinearLayout dialogLayout = (LinearLayout) copyingDialog.findViewById(R.id.copying_dialog);
            LinearLayout titleArea = (LinearLayout) copyingDialog.findViewById(R.id.title_area);
            ImageView dialogIcon = (ImageView) copyingDialog.findViewById(R.id.dialog_icon);
            TextView titleText = (TextView) copyingDialog.findViewById(R.id.title);
            titleText.setText(copy[languageIndex]);
            titleText.setTextColor(colorLightBlue);
            titleText.setTypeface(playerView.typeface);
            LinearLayout titleUnderline = (LinearLayout) copyingDialog.findViewById(R.id.title_line);
            LinearLayout bodyArea = (LinearLayout) copyingDialog.findViewById(R.id.body_area);
            TextView copyingText = (TextView) copyingDialog.findViewById(R.id.text_copying);
            copyingText.setText(copying[languageIndex]);
            copyingText.setTypeface(playerView.typeface);
            if (keepSelection) {
                progressValue = 0;
            } else {
                keepSelection = true;
            }
            // progressValue is the starting position on a 0–100 bar. busyIndicator and
            // fileNumberText are kept in fields so they stay reachable after this method returns.
            busyIndicator = (ProgressBar) copyingDialog.findViewById(R.id.progressBar1);
            busyIndicator.setMax(100);
            busyIndicator.setProgress(progressValue);
            fileNumberText = (TextView) copyingDialog.findViewById(R.id.file_number);
            RelativeLayout bottomArea = (RelativeLayout) copyingDialog.findViewById(R.id.bottom_area);
            TextView cancelText = (TextView) copyingDialog.findViewById(R.id.text_cancel);
            cancelText.setText(cancel[languageIndex]);
            cancelText.setTypeface(playerView.typeface);
            Button cancelButton = (Button) copyingDialog.findViewById(R.id.bt_cancel);
            cancelButton.setOnClickListener(new ClearMediaClickListener(this));
            copyingDialog.setOnKeyListener(new BackKeyIgnoreListener(this));
            copyingDialog.setOnDismissListener(new CopyingDismissListener(this));
            // This dialog has one size for every orientation: 453×313 design pixels, with a
            // 136-tall body holding the text, a 364×13 progress bar and the file number.
            dialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (453.0d * playerView.appliedScale), (int) (313.0d * playerView.appliedScale)));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (92.0d * playerView.appliedScale));
            params.leftMargin = (int) (39.0d * playerView.appliedScale);
            titleArea.setLayoutParams(params);
            LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams((int) (50.0d * playerView.appliedScale), (int) (50.0d * playerView.appliedScale));
            dialogIconParams.topMargin = (int) (33.0d * playerView.appliedScale);
            dialogIcon.setLayoutParams(dialogIconParams);
            LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleTextParams.setMargins((int) (10.0d * playerView.appliedScale), (int) (43.0d * playerView.appliedScale), 0, 0);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0d * playerView.appliedScale));
            titleText.setLayoutParams(titleTextParams);
            titleText.setText(copy[languageIndex]);
            titleText.setPadding(0, (int) (-7.0d * playerView.appliedScale), 0, 0);
            LinearLayout.LayoutParams titleUnderlineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
            titleUnderlineParams.setMargins((int) (25.0d * playerView.appliedScale), 0, (int) (26.0d * playerView.appliedScale), 0);
            titleUnderline.setLayoutParams(titleUnderlineParams);
            LinearLayout.LayoutParams bodyAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (136.0d * playerView.appliedScale));
            bodyAreaParams.setMargins((int) (25.0d * playerView.appliedScale), 0, (int) (26.0d * playerView.appliedScale), 0);
            bodyArea.setLayoutParams(bodyAreaParams);
            LinearLayout.LayoutParams copyingTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            copyingTextParams.topMargin = (int) (13.0d * playerView.appliedScale);
            // Gravity 17 is Gravity.CENTER, which centres each row horizontally inside the
            // vertical body.
            copyingTextParams.gravity = 17;
            copyingText.setLayoutParams(copyingTextParams);
            copyingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0d * playerView.appliedScale));
            LinearLayout.LayoutParams busyIndicatorParams = new LinearLayout.LayoutParams((int) (364.0d * playerView.appliedScale), (int) (13.0d * playerView.appliedScale));
            busyIndicatorParams.topMargin = (int) (15.0d * playerView.appliedScale);
            busyIndicatorParams.gravity = 17;
            busyIndicator.setLayoutParams(busyIndicatorParams);
            LinearLayout.LayoutParams fileNumberTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            fileNumberTextParams.topMargin = (int) (18.0d * playerView.appliedScale);
            fileNumberTextParams.gravity = 17;
            fileNumberText.setLayoutParams(fileNumberTextParams);
            fileNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (18.0d * playerView.appliedScale));
            LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            bottomAreaParams.setMargins((int) (25.0d * playerView.appliedScale), (int) (8.0d * playerView.appliedScale), (int) (26.0d * playerView.appliedScale), 0);
            bottomArea.setLayoutParams(bottomAreaParams);
            RelativeLayout.LayoutParams cancelTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            cancelTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cancelTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
            cancelText.setLayoutParams(cancelTextParams);
            cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0d * playerView.appliedScale));
            RelativeLayout.LayoutParams cancelButtonParams = new RelativeLayout.LayoutParams((int) (198.0d * playerView.appliedScale), (int) (49.0d * playerView.appliedScale));
            cancelButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cancelButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
            cancelButton.setLayoutParams(cancelButtonParams);
        }
    }

	/*
	 * The copy-complete, copy-cancel and power-off dialogs, built in code. Every
	 * dimension is a design pixel value multiplied by playerView.appliedScale, so all sizes follow that
	 * one factor.
	 */
	/**
	 * Shows the copy-complete dialog and records code 13 on the back stack. It does nothing while
	 * the previous copyCompleteDialog is still showing, so repeated calls neither stack a second dialog
	 * nor push a second entry.
	 */
	final void showCopyCompleteDialog() {
		if (copyCompleteDialog == null || copyCompleteDialog.isShowing() != true) {
			copyCompleteDialog = new AlertDialog.Builder(this).create();
			// show() must come before setContentView. AlertDialog installs its own content the
			// first time it is shown, which would replace a layout set earlier. The findViewById
			// calls below only find these views once this layout is in place.
			copyCompleteDialog.show();
			copyCompleteDialog.setContentView(R.layout.copy_complete_dialog);
			// push current back stack (13: copy complete dialog)
			dialogStackTop++;
			dialogStack[dialogStackTop] = 13;

			new CopyCompleteCloseTimer(this, 2000L, 2000L).start();
			
	        LinearLayout dialogLayout = (LinearLayout)copyCompleteDialog.findViewById(R.id.copy_complete_dialog);
	        LinearLayout titleArea = (LinearLayout)copyCompleteDialog.findViewById(R.id.title_area);
	        ImageView dialogIcon = (ImageView)copyCompleteDialog.findViewById(R.id.dialog_icon);
	        TextView titleText = (TextView)copyCompleteDialog.findViewById(R.id.title);
	        // languageIndex picks the same entry in every string array used here (copy,
	        // copySuccess, close), so it must be in range for each of them. It starts at 1, the
	        // second entry.
	        titleText.setText(copy[languageIndex]);
	        titleText.setTextColor(colorLightBlue);
	        titleText.setTypeface(playerView.typeface);
	        LinearLayout titleLine = (LinearLayout)copyCompleteDialog.findViewById(R.id.title_line);
	        LinearLayout bodyArea = (LinearLayout)copyCompleteDialog.findViewById(R.id.body_area);
	        TextView bodyText = (TextView)copyCompleteDialog.findViewById(R.id.body);
	        bodyText.setText(copySuccess[languageIndex]);
	        bodyText.setTypeface(playerView.typeface);
	        TextView closeText = (TextView)copyCompleteDialog.findViewById(R.id.text_close);
	        closeText.setText(close[languageIndex]);
	        closeText.setTypeface(playerView.typeface);
			Button closeButton = (Button)copyCompleteDialog.findViewById(R.id.bt_close);
	        closeButton.setOnClickListener(new CopyCompleteCloseClickListener(this));
	        copyCompleteDialog.setOnDismissListener(new CopyCompleteDismissListener(this));
	        
	        // Sizes are design pixels times appliedScale, truncated by the int cast. At scale 1.5,
	        // 453 becomes 679 (from 679.5) and 313 becomes 469 (from 469.5). These params replace
	        // the size the XML gave the root. They are FrameLayout params because setContentView
	        // places the root in the window's content frame.
	        FrameLayout.LayoutParams dialogLayoutParams = new FrameLayout.LayoutParams((int) (453.0 * playerView.appliedScale),	(int) (313.0 * playerView.appliedScale));
	        dialogLayout.setLayoutParams(dialogLayoutParams);
	        LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,	(int) (92.0 * playerView.appliedScale));
	        titleAreaParams.leftMargin = (int)(39.0 * playerView.appliedScale);
			titleArea.setLayoutParams(titleAreaParams);
	        LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams((int) (50.0 * playerView.appliedScale),	(int) (50.0 * playerView.appliedScale));
	        dialogIconParams.topMargin = (int)(33.0 * playerView.appliedScale);
			dialogIcon.setLayoutParams(dialogIconParams);
	        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        titleTextParams.setMargins((int) (10.0 * playerView.appliedScale), (int) (43.0 * playerView.appliedScale), 0, 0);
	        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is raw pixels that are already
	        // scaled, not sp. At scale 1.5, 34 gives 51 px.
	        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34.0 * playerView.appliedScale));
			titleText.setLayoutParams(titleTextParams);
			titleText.setText(copy[languageIndex]);
			// The negative top padding pulls the title text up. The cast truncates toward zero, so
			// at scale 1.5 this is -10, not -11.
			titleText.setPadding(0, (int)(-7.0 * playerView.appliedScale), 0, 0);
	        // The divider height is a literal 1 and is not scaled, so it stays one pixel thick at
	        // every scale.
	        LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
	        titleLineParams.setMargins((int) (25.0 * playerView.appliedScale), 0, (int) (26.0 * playerView.appliedScale), 0);
	        titleLine.setLayoutParams(titleLineParams);
	        LinearLayout.LayoutParams bodyAreaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (136.0 * playerView.appliedScale));
	        bodyAreaParams.setMargins((int) (25.0 * playerView.appliedScale), 0, (int) (26.0 * playerView.appliedScale), 0);
	        bodyArea.setLayoutParams(bodyAreaParams);
	        LinearLayout.LayoutParams bodyTextParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
	        bodyTextParams.gravity = Gravity.CENTER;
	        bodyText.setLayoutParams(bodyTextParams);
	        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * playerView.appliedScale));
	        // These are RelativeLayout params, so the parent of the label and the button must be a
	        // RelativeLayout. Both views are centred both ways, which puts the label over the
	        // button.
	        RelativeLayout.LayoutParams closeTextParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	        closeTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        closeTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
	        closeText.setLayoutParams(closeTextParams);
	        closeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(26.0 * playerView.appliedScale));
	        RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams((int) (198.0 * playerView.appliedScale),	(int) (49.0 * playerView.appliedScale));
	        closeButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	        closeButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			closeButton.setLayoutParams(closeButtonParams);
		}
	}
	////////////////////////////////////////////////////////////////////////////
	void showCopyCancelDialog() {
		if (copyCancelDialog == null || copyCancelDialog.isShowing() != true) {
			copyCancelDialog = new AlertDialog.Builder(this).create();
			copyCancelDialog.show();
			copyCancelDialog.setContentView(R.layout.copy_cancel_dialog);
			// push current back stack (26: copy cancel dialog)
			dialogStackTop++;
			dialogStack[dialogStackTop] = 26;

			new CopyCancelCloseTimer(this, 2000L, 2000L).start();

			LinearLayout dialogLayout = (LinearLayout) copyCancelDialog
					.findViewById(R.id.copy_cancel_dialog);
			LinearLayout titleArea = (LinearLayout) copyCancelDialog
					.findViewById(R.id.title_area);
			ImageView dialogIcon = (ImageView) copyCancelDialog
					.findViewById(R.id.dialog_icon);
			TextView titleText = (TextView) copyCancelDialog
					.findViewById(R.id.title);
			titleText.setText(copy[languageIndex]);
			titleText.setTextColor(colorLightBlue);
			titleText.setTypeface(playerView.typeface);
			LinearLayout titleLine = (LinearLayout) copyCancelDialog
					.findViewById(R.id.title_line);
			LinearLayout bodyArea = (LinearLayout) copyCancelDialog
					.findViewById(R.id.body_area);
			TextView bodyText = (TextView) copyCancelDialog
					.findViewById(R.id.body);
			bodyText.setText(copyCanceled[languageIndex]);
			bodyText.setTypeface(playerView.typeface);
			TextView closeText = (TextView) copyCancelDialog
					.findViewById(R.id.text_close);
			closeText.setText(close[languageIndex]);
			closeText.setTypeface(playerView.typeface);
			Button closeButton = (Button) copyCancelDialog
					.findViewById(R.id.bt_close);
			closeButton.setOnClickListener(new CopyCancelCloseClickListener(this));
			copyCancelDialog.setOnDismissListener(new CopyCancelDismissListener(this));

			FrameLayout.LayoutParams dialogLayoutParams = new FrameLayout.LayoutParams(
					(int) (453.0 * playerView.appliedScale),
					(int) (313.0 * playerView.appliedScale));
			dialogLayout.setLayoutParams(dialogLayoutParams);
			LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					(int) (92.0 * playerView.appliedScale));
			titleAreaParams.leftMargin = (int) (39.0 * playerView.appliedScale);
			titleArea.setLayoutParams(titleAreaParams);
			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50.0 * playerView.appliedScale),
					(int) (50.0 * playerView.appliedScale));
			dialogIconParams.topMargin = (int) (33.0 * playerView.appliedScale);
			dialogIcon.setLayoutParams(dialogIconParams);
			LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			titleTextParams.setMargins(
					(int) (10.0 * playerView.appliedScale),
					(int) (43.0 * playerView.appliedScale), 0, 0);
			titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (34.0 * playerView.appliedScale));
			titleText.setLayoutParams(titleTextParams);
			titleText.setText(copy[languageIndex]);
			titleText.setPadding(0, (int) (-7.0 * playerView.appliedScale), 0,
					0);
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 1);
			titleLineParams.setMargins(
					(int) (25.0 * playerView.appliedScale), 0,
					(int) (26.0 * playerView.appliedScale), 0);
			titleLine.setLayoutParams(titleLineParams);
			LinearLayout.LayoutParams bodyAreaParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (136.0 * playerView.appliedScale));
			bodyAreaParams.setMargins(
					(int) (25.0 * playerView.appliedScale), 0,
					(int) (26.0 * playerView.appliedScale), 0);
			bodyArea.setLayoutParams(bodyAreaParams);
			LinearLayout.LayoutParams bodyTextParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			bodyTextParams.gravity = Gravity.CENTER;
			bodyText.setLayoutParams(bodyTextParams);
			bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28.0 * playerView.appliedScale));
			RelativeLayout.LayoutParams closeTextParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			closeTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			closeTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
			closeText.setLayoutParams(closeTextParams);
			closeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (26.0 * playerView.appliedScale));
			RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(
					(int) (198.0 * playerView.appliedScale),
					(int) (49.0 * playerView.appliedScale));
			closeButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			closeButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			closeButton.setLayoutParams(closeButtonParams);
		}
	}

	///////////////////////////////////////////////////////////////////////////////////
	final void showPowerOffDialog() {
		if (powerOffDialog == null
				|| powerOffDialog.isShowing() != true) {
			powerOffDialog = new AlertDialog.Builder(this)
					.create();
			powerOffDialog.show();
			powerOffDialog.setContentView(R.layout.power_off_dialog);
			// push current back stack (16: power off dialog)
			dialogStackTop++;
			dialogStack[dialogStackTop] = 16;

			LinearLayout dialogLayout = (LinearLayout) powerOffDialog
					.findViewById(R.id.power_off_dialog);
			LinearLayout titleArea = (LinearLayout) powerOffDialog
					.findViewById(R.id.title_area);
			ImageView dialogIcon = (ImageView) powerOffDialog
					.findViewById(R.id.dialog_icon);
			TextView titleText = (TextView) powerOffDialog
					.findViewById(R.id.title);
			// connectionState == 1 selects the "off" texts; any other value selects the "on"
			// texts. The title, body1 and body2 each repeat this test separately, so a change to
			// the condition must be made in all three.
			if (PlayerView.connectionState == 1) {
				titleText.setText(powerOff[languageIndex]);
			} else {
				titleText.setText(powerOn[languageIndex]);
			}
			titleText.setTextColor(colorLightBlue);
			titleText.setTypeface(playerView.typeface);
			LinearLayout titleLine = (LinearLayout) powerOffDialog
					.findViewById(R.id.title_line);
			LinearLayout bodyArea = (LinearLayout) powerOffDialog
					.findViewById(R.id.body_area);
			TextView body1Text = (TextView) powerOffDialog
					.findViewById(R.id.body1);
			if (PlayerView.connectionState == 1) {
				body1Text.setText(confirmTurnOff[languageIndex]);
			} else {
				body1Text.setText(confirmTurnOn[languageIndex]);
			}
			body1Text.setTypeface(playerView.typeface);
			TextView body2Text = (TextView) powerOffDialog
					.findViewById(R.id.body2);
			if (PlayerView.connectionState == 1) {
				body2Text.setText(confirmTurnOffSuffix[languageIndex]);
			} else {
				body2Text.setText(confirmTurnOnSuffix[languageIndex]);
			}
			body2Text.setTypeface(playerView.typeface);
			RelativeLayout bottomArea = (RelativeLayout) powerOffDialog
					.findViewById(R.id.bottom_area);
			TextView okText = (TextView) powerOffDialog
					.findViewById(R.id.text_ok);
			okText.setText(ok[languageIndex]);
			okText.setTypeface(playerView.typeface);
			TextView cancelText = (TextView) powerOffDialog
					.findViewById(R.id.text_cancel);
			cancelText.setText(cancel[languageIndex]);
			cancelText.setTypeface(playerView.typeface);
			Button okButton = (Button) powerOffDialog
					.findViewById(R.id.bt_ok);
			okButton.setOnClickListener(new PowerOffOkClickListener(this));
			Button cancelButton = (Button) powerOffDialog
					.findViewById(R.id.bt_cancel);
			cancelButton.setOnClickListener(new PowerOffCancelClickListener(this));
			powerOffDialog.setOnDismissListener(new PowerOffDismissListener(this));

			// Orientation 1 uses popup_bg_02 at 453 x 380. Any other value, including the initial
			// 0, uses popup_bg_02_ls at 452 x 381, with slightly different margins and gaps.
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				FrameLayout.LayoutParams dialogLayoutParams = new FrameLayout.LayoutParams(
						(int) (453.0 * playerView.appliedScale),
						(int) (380.0 * playerView.appliedScale));
				dialogLayout.setLayoutParams(dialogLayoutParams);
				dialogLayout.setBackgroundResource(R.drawable.popup_bg_02);
				LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						(int) (92.0 * playerView.appliedScale));
				titleAreaParams.leftMargin = (int) (39.0 * playerView.appliedScale);
				titleArea.setLayoutParams(titleAreaParams);
				LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
						(int) (50.0 * playerView.appliedScale),
						(int) (50.0 * playerView.appliedScale));
				dialogIconParams.topMargin = (int) (33.0 * playerView.appliedScale);
				dialogIcon.setLayoutParams(dialogIconParams);
				LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				titleTextParams.setMargins(
						(int) (10.0 * playerView.appliedScale),
						(int) (43.0 * playerView.appliedScale), 0, 0);
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34.0 * playerView.appliedScale));
				titleText.setLayoutParams(titleTextParams);
				titleText.setPadding(0, (int) (-7.0 * playerView.appliedScale),
						0, 0);
				LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				titleLineParams.setMargins(
						(int) (25.0 * playerView.appliedScale), 0,
						(int) (26.0 * playerView.appliedScale), 0);
				titleLine.setLayoutParams(titleLineParams);
				// Heights in this branch add up to 92 + 1 + 202 + 8 + 49 = 352 of the 380-pixel
				// dialog height. Any growth here must stay within that.
				LinearLayout.LayoutParams bodyAreaParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (202.0 * playerView.appliedScale));
				// The body margins of 45 and 46 are wider than the 25 and 26 used for the divider,
				// so the two body lines wrap in a narrower column.
				bodyAreaParams.setMargins(
						(int) (45.0 * playerView.appliedScale), 0,
						(int) (46.0 * playerView.appliedScale), 0);
				bodyArea.setLayoutParams(bodyAreaParams);
				LinearLayout.LayoutParams body1TextParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// body1 starts 63 below the top of the body area and body2 20 below body1, both
				// inside the fixed 202-pixel body height.
				body1TextParams.topMargin = (int) (63.0 * playerView.appliedScale);
				body1TextParams.gravity = Gravity.CENTER;
				body1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (28.0 * playerView.appliedScale));
				body1Text.setLayoutParams(body1TextParams);
				body1Text.setPadding(0,
						(int) (-7.0 * playerView.appliedScale), 0, 0);
				LinearLayout.LayoutParams body2TextParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				body2TextParams.topMargin = (int) (20.0 * playerView.appliedScale);
				body2TextParams.gravity = Gravity.CENTER;
				body2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (28.0 * playerView.appliedScale));
				body2Text.setLayoutParams(body2TextParams);
				body2Text.setPadding(0,
						(int) (-7.0 * playerView.appliedScale), 0, 0);
				// The bottom row adds up to the dialog width: 25 + 198 + 6 + 198 + 26 = 453.
				// Changing any margin, gap or button width means adjusting the others to keep that
				// sum.
				LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (49.0 * playerView.appliedScale));
				bottomAreaParams
						.setMargins((int) (25.0 * playerView.appliedScale), (int) (8.0 * playerView.appliedScale), (int) (26.0 * playerView.appliedScale), 0);
				bottomArea.setLayoutParams(bottomAreaParams);
				// The OK and cancel labels get the same 198 x 49 size and the same left gap as
				// their buttons, so each label lines up with its button. Keep the two sets in
				// step.
				LinearLayout.LayoutParams okTextParams = new LinearLayout.LayoutParams(
						(int) (198.0 * playerView.appliedScale),
						(int) (49.0 * playerView.appliedScale));
				okTextParams.gravity = Gravity.CENTER_VERTICAL;
				okText.setLayoutParams(okTextParams);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26.0 * playerView.appliedScale));
				LinearLayout.LayoutParams cancelTextParams = new LinearLayout.LayoutParams(
						(int) (198.0 * playerView.appliedScale),
						(int) (49.0 * playerView.appliedScale));
				cancelTextParams.gravity = Gravity.CENTER_VERTICAL;
				cancelTextParams.leftMargin = (int) (6.0 * playerView.appliedScale);
				cancelText.setLayoutParams(cancelTextParams);
				cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26.0 * playerView.appliedScale));
				LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(
						(int) (198.0 * playerView.appliedScale),
						(int) (49.0 * playerView.appliedScale));
				okButtonParams.gravity = Gravity.CENTER_VERTICAL;
				okButton.setLayoutParams(okButtonParams);
				LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(
						(int) (198.0 * playerView.appliedScale),
						(int) (49.0 * playerView.appliedScale));
				cancelButtonParams.gravity = Gravity.CENTER_VERTICAL;
				cancelButtonParams.leftMargin = (int) (6.0 * playerView.appliedScale);
				cancelButton.setLayoutParams(cancelButtonParams);
			} else {
				FrameLayout.LayoutParams dialogLayoutParams = new FrameLayout.LayoutParams(
						(int) (452.0 * playerView.appliedScale),
						(int) (381.0 * playerView.appliedScale));
				dialogLayout.setLayoutParams(dialogLayoutParams);
				dialogLayout.setBackgroundResource(R.drawable.popup_bg_02_ls);
				LinearLayout.LayoutParams titleAreaParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						(int) (92.0 * playerView.appliedScale));
				titleAreaParams.leftMargin = (int) (39.0 * playerView.appliedScale);
				titleArea.setLayoutParams(titleAreaParams);
				LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
						(int) (50.0 * playerView.appliedScale),
						(int) (50.0 * playerView.appliedScale));
				dialogIconParams.topMargin = (int) (33.0 * playerView.appliedScale);
				dialogIcon.setLayoutParams(dialogIconParams);
				LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				titleTextParams.setMargins(
						(int) (10.0 * playerView.appliedScale),
						(int) (43.0 * playerView.appliedScale), 0, 0);
				titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34.0 * playerView.appliedScale));
				titleText.setLayoutParams(titleTextParams);
				titleText.setPadding(0, (int) (-7.0 * playerView.appliedScale),
						0, 0);
				LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, 1);
				titleLineParams.setMargins(
						(int) (25.0 * playerView.appliedScale), 0,
						(int) (26.0 * playerView.appliedScale), 0);
				titleLine.setLayoutParams(titleLineParams);
				// Landscape body height is 203 and the right margin 24. The column heights add up
				// to 92 + 1 + 203 + 8 + 49 = 353 of 381.
				LinearLayout.LayoutParams bodyAreaParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (203.0 * playerView.appliedScale));
				bodyAreaParams.setMargins(
						(int) (25.0 * playerView.appliedScale), 0,
						(int) (24.0 * playerView.appliedScale), 0);
				bodyArea.setLayoutParams(bodyAreaParams);
				LinearLayout.LayoutParams body1TextParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				body1TextParams.topMargin = (int) (63.0 * playerView.appliedScale);
				body1TextParams.gravity = Gravity.CENTER;
				body1Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (28.0 * playerView.appliedScale));
				body1Text.setLayoutParams(body1TextParams);
				body1Text.setPadding(0,
						(int) (-7.0 * playerView.appliedScale), 0, 0);
				LinearLayout.LayoutParams body2TextParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				body2TextParams.topMargin = (int) (20.0 * playerView.appliedScale);
				body2TextParams.gravity = Gravity.CENTER;
				body2Text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (28.0 * playerView.appliedScale));
				body2Text.setLayoutParams(body2TextParams);
				body2Text.setPadding(0,
						(int) (-7.0 * playerView.appliedScale), 0, 0);
				// Landscape sum: 25 + 198 + 7 + 198 + 24 = 452, which matches the 452 width. The
				// gap (7) and right margin (24) differ from portrait to keep that sum.
				LinearLayout.LayoutParams bottomAreaParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						(int) (49.0 * playerView.appliedScale));
				bottomAreaParams
						.setMargins((int) (25.0 * playerView.appliedScale), (int) (8.0 * playerView.appliedScale), (int) (24.0 * playerView.appliedScale), 0);
				bottomArea.setLayoutParams(bottomAreaParams);
				LinearLayout.LayoutParams okTextParams = new LinearLayout.LayoutParams(
						(int) (198.0 * playerView.appliedScale),
						(int) (49.0 * playerView.appliedScale));
				okTextParams.gravity = Gravity.CENTER_VERTICAL;
				okText.setLayoutParams(okTextParams);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26.0 * playerView.appliedScale));
				LinearLayout.LayoutParams cancelTextParams = new LinearLayout.LayoutParams(
						(int) (198.0 * playerView.appliedScale),
						(int) (49.0 * playerView.appliedScale));
				cancelTextParams.gravity = Gravity.CENTER_VERTICAL;
				// This 7 must match the button gap below. Otherwise the cancel label drifts off
				// its button.
				cancelTextParams.leftMargin = (int) (7.0 * playerView.appliedScale);
				cancelText.setLayoutParams(cancelTextParams);
				cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26.0 * playerView.appliedScale));
				LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(
						(int) (198.0 * playerView.appliedScale),
						(int) (49.0 * playerView.appliedScale));
				okButtonParams.gravity = Gravity.CENTER_VERTICAL;
				okButton.setLayoutParams(okButtonParams);
				LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(
						(int) (198.0 * playerView.appliedScale),
						(int) (49.0 * playerView.appliedScale));
				cancelButtonParams.gravity = Gravity.CENTER_VERTICAL;
				cancelButtonParams.leftMargin = (int) (7.0 * playerView.appliedScale);
				cancelButton.setLayoutParams(cancelButtonParams);
			}
		}
	}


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
            dialogTitle.setTypeface(playerView.typeface);
            
            LinearLayout titleLine = (LinearLayout)this.connectingDialog.findViewById(R.id.title_line);
            LinearLayout bodyArea = (LinearLayout)this.connectingDialog.findViewById(R.id.body_area);
            TextView bodyText = (TextView)this.connectingDialog.findViewById(R.id.body1);
            bodyText.setText(connecting[languageIndex]);
            bodyText.setTypeface(playerView.typeface);
            ProgressBar progressBar = (ProgressBar)this.connectingDialog.findViewById(R.id.progressBar1);
            this.connectingDialog.setOnKeyListener(new KeyReleaseListener(this));
            this.connectingDialog.setOnDismissListener(new ConnectingDismissListener(this));
            // orientation 1 is portrait and 2 is landscape, the same values as
            // Configuration.orientation. All sizes are design pixels times appliedScale. For
            // example, with appliedScale 1.5 the root is (int)(453*1.5)=679 by 453 pixels.
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                android.widget.FrameLayout.LayoutParams dialogRootLayoutParams = new android.widget.FrameLayout.LayoutParams((int)(453D * playerView.appliedScale), (int)(302D * playerView.appliedScale));
                connectingDialog.setLayoutParams(dialogRootLayoutParams);
                // -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
                android.widget.LinearLayout.LayoutParams titleAreaLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92D * playerView.appliedScale));
                titleAreaLayoutParams.leftMargin = (int)(39D * playerView.appliedScale);
                titleArea.setLayoutParams(titleAreaLayoutParams);
                android.widget.LinearLayout.LayoutParams dialogIconLayoutParams = new android.widget.LinearLayout.LayoutParams((int)(50D * playerView.appliedScale), (int)(50D * playerView.appliedScale));
                dialogIconLayoutParams.topMargin = (int)(33D * playerView.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                android.widget.LinearLayout.LayoutParams titleLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleLayoutParams.setMargins((int)(10D * playerView.appliedScale), (int)(43D * playerView.appliedScale), 0, 0);
                // Unit 0 is raw pixels, so the text size is already scaled and the system does not
                // apply density again. At scale 1.5, 34 becomes 51 px.
                dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34D * playerView.appliedScale));
                dialogTitle.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                dialogTitle.setLayoutParams(titleLayoutParams);
                android.widget.LinearLayout.LayoutParams titleLineLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                titleLineLayoutParams.setMargins((int)(25D * playerView.appliedScale), 0, (int)(26D * playerView.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);
                android.widget.LinearLayout.LayoutParams bodyAreaLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(203D * playerView.appliedScale));
                bodyAreaLayoutParams.setMargins((int)(45D * playerView.appliedScale), 0, (int)(46D * playerView.appliedScale), 0);
                bodyArea.setLayoutParams(bodyAreaLayoutParams);
                android.widget.LinearLayout.LayoutParams bodyTextLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                bodyTextLayoutParams.topMargin = (int)(40D * playerView.appliedScale);
                // Gravity 17 is CENTER, so the text is centred inside the body area.
                bodyTextLayoutParams.gravity = 17;
                bodyText.setLayoutParams(bodyTextLayoutParams);
                bodyText.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28D * playerView.appliedScale));
                android.widget.LinearLayout.LayoutParams progressBarLayoutParams = new android.widget.LinearLayout.LayoutParams((int)(70D * playerView.appliedScale), (int)(70D * playerView.appliedScale));
                progressBarLayoutParams.topMargin = (int)(40D * playerView.appliedScale);
                progressBarLayoutParams.gravity = 17;
                progressBar.setLayoutParams(progressBarLayoutParams);
            } else
            {
                // The landscape layout matches the portrait one except that the root is 452 wide
                // instead of 453.
                android.widget.FrameLayout.LayoutParams dialogRootLayoutParams = new android.widget.FrameLayout.LayoutParams((int)(452D * playerView.appliedScale), (int)(302D * playerView.appliedScale));
                connectingDialog.setLayoutParams(dialogRootLayoutParams);
                android.widget.LinearLayout.LayoutParams titleAreaLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92D * playerView.appliedScale));
                titleAreaLayoutParams.leftMargin = (int)(39D * playerView.appliedScale);
                titleArea.setLayoutParams(titleAreaLayoutParams);
                android.widget.LinearLayout.LayoutParams dialogIconLayoutParams = new android.widget.LinearLayout.LayoutParams((int)(50D * playerView.appliedScale), (int)(50D * playerView.appliedScale));
                dialogIconLayoutParams.topMargin = (int)(33D * playerView.appliedScale);
                dialogIcon.setLayoutParams(dialogIconLayoutParams);
                android.widget.LinearLayout.LayoutParams titleLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleLayoutParams.setMargins((int)(10D * playerView.appliedScale), (int)(43D * playerView.appliedScale), 0, 0);
                dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(34D * playerView.appliedScale));
                dialogTitle.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                dialogTitle.setLayoutParams(titleLayoutParams);
                android.widget.LinearLayout.LayoutParams titleLineLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
                titleLineLayoutParams.setMargins((int)(25D * playerView.appliedScale), 0, (int)(26D * playerView.appliedScale), 0);
                titleLine.setLayoutParams(titleLineLayoutParams);
                android.widget.LinearLayout.LayoutParams bodyAreaLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(203D * playerView.appliedScale));
                bodyAreaLayoutParams.setMargins((int)(45D * playerView.appliedScale), 0, (int)(46D * playerView.appliedScale), 0);
                bodyArea.setLayoutParams(bodyAreaLayoutParams);
                android.widget.LinearLayout.LayoutParams bodyTextLayoutParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                bodyTextLayoutParams.topMargin = (int)(40D * playerView.appliedScale);
                bodyTextLayoutParams.gravity = 17;
                bodyText.setLayoutParams(bodyTextLayoutParams);
                bodyText.setPadding(0, (int)(-7D * playerView.appliedScale), 0, 0);
                bodyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28D * playerView.appliedScale));
                android.widget.LinearLayout.LayoutParams progressBarLayoutParams = new android.widget.LinearLayout.LayoutParams((int)(70D * playerView.appliedScale), (int)(70D * playerView.appliedScale));
                progressBarLayoutParams.topMargin = (int)(40D * playerView.appliedScale);
                progressBarLayoutParams.gravity = 17;
                progressBar.setLayoutParams(progressBarLayoutParams);
            }
        }
    }

    /**
     * Back on the connecting dialog closes it, since KeyReleaseListener leaves the key to the
     * dialog. HoldTimer calls this 50 ms after the release, so that the key then asks to exit as
     * it does on the main screen.
     */
    void onHoldTimeout() {
        showExitDialog();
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
        sendByteDataPacket(0, 11, i);
    }

    /**
     * Sends a 9-byte packet: [i, j, six address bytes, k]. It sends nothing while
     * PlayerView.connected is false. macAddress must be at least 17 characters in
     * "XX:XX:XX:XX:XX:XX" form, because the loop reads up to index 16.
     */
    public void sendHexPacket(int i, int j, int k) {
        byte packetLength = 9;
        int charIndex = 0;
        byte packetBytes[] = new byte[packetLength];

        if (PlayerView.connected) {
            // Byte 8 stays 0 unless i is 0, so k is only carried by type-0 packets.
            packetBytes[0] = (byte) i;
            packetBytes[1] = (byte) j;
            // Packs the six "XX:" groups of the address text into bytes 2..7
            for (int octet = 0; octet < 6; octet++) {
                // Only digits and the uppercase letters A-F decode correctly. Any other character
                // is treated as a letter and gives a wrong nibble.
                if (macAddress.charAt(charIndex) >= '0' && macAddress.charAt(charIndex) <= '9') {
                    packetBytes[octet + 2] = (byte) (macAddress.charAt(charIndex) - 48);
                    // The high nibble may overflow the signed byte, which does no harm. For "C4":
                    // 12<<4=192, which becomes (byte)-64; adding 4 gives -60, which is 0xC4.
                    packetBytes[octet + 2] = (byte) (packetBytes[octet + 2] << 4);
                } else {
                    packetBytes[octet + 2] = (byte) (macAddress.charAt(charIndex) - 65 + 10);
                    packetBytes[octet + 2] = (byte) (packetBytes[octet + 2] << 4);
                }
                if (macAddress.charAt(charIndex + 1) >= '0' && macAddress.charAt(charIndex + 1) <= '9') {
                    packetBytes[octet + 2 ] += (byte) (macAddress.charAt(charIndex + 1) - 48);
                } else {
                    packetBytes[octet + 2] += (byte) ((macAddress.charAt(charIndex + 1) - 65) + 10);
                }
                // Skips the two digits and the ':' separator, so charIndex runs 0, 3, 6, 9, 12, 15.
                charIndex += 3;
            }
            if (i == 0) {
                packetBytes[8] = (byte) k;
            }
            sendSDKPacket(0, 13, packetLength, packetBytes);
        }
    }

    /**
     * Redraws the player view. ScreenRefreshTimer calls it once the alarm dialog under a closed
     * dialog has been dismissed.
     */
    void refreshScreen() {
        playerView.postInvalidate();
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
        if (PlayerView.activeSourceCode != 99 && PlayerView.activeSourceCode != 95) {
            return;
        }
        
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            android.widget.RelativeLayout.LayoutParams settingListLayoutParams = new android.widget.RelativeLayout.LayoutParams((int)(437D * playerView.appliedScale), (int)(440D * playerView.appliedScale));
            // The margins are offset by playerView.centerOffsetX/centerOffsetY so the list follows the
            // player view's origin. At scale 1.0 with zero offsets, the portrait list sits at
            // (23,180) and is 437x440.
            settingListLayoutParams.setMargins((int)(23D * playerView.appliedScale) + playerView.centerOffsetX, (int)(180D * playerView.appliedScale) + playerView.centerOffsetY, 0, 0);
            settingsList.setLayoutParams(settingListLayoutParams);
        } else
        {
            android.widget.RelativeLayout.LayoutParams settingListLayoutParams = new android.widget.RelativeLayout.LayoutParams((int)(750D * playerView.appliedScale), (int)(280D * playerView.appliedScale));
            settingListLayoutParams.setMargins((int)(25D * playerView.appliedScale) + playerView.centerOffsetX, (int)(120D * playerView.appliedScale) + playerView.centerOffsetY, 0, 0);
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
        if(systemEventReceiver != null)
        {
            unregisterReceiver(systemEventReceiver);
            systemEventReceiver = null;
        }
        if(mediaScanReceiver != null)
        {
            unregisterReceiver(mediaScanReceiver);
            mediaScanReceiver = null;
        }
        if(playerView != null && PlayerView.mediaPlayer != null)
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
        SettingsStore.saveValue(this, "Bluetooth Connection Type", PlayerView.connectionType);
        // Writing 1 here marks a normal exit. Startup writes -1, so finding -1 on the next start
        // means this method was not reached.
        SettingsStore.saveValue(this, "process_terminated_state", 1);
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
                        // The menu lists below read the language index through sharedValues[1], so
                        // it has to be set before they are built.
                        sharedValues[1] = languageIndex;
                        
                        postNotificationMethod(1);
                        
                        PlayerView.connectionType = SettingsStore.loadValue(this, "Bluetooth Connection Type");

                        int resizing = SettingsStore.loadValue(this, "resizing");
                        // Only the stored values 0 and 1 allow upscaling; any other stored value
                        // disables it.
                        if (resizing == 0 || resizing == 1) {
                            PlayerView.allowUpscale = true;
                        } else {
                            PlayerView.allowUpscale = false;
                        }
                        PlayerView.vibrationEnabled = SettingsStore.loadFlag(this, "vibration");
                        // PlayerView reads the static fields set above while it is being
                        // constructed, so they must be loaded first.
                        playerView = new PlayerView(this, messageHandler);
                        
                        List source_list = new ArrayList();
                        source_list.add(alarmClock[(int) sharedValues[1]]);
                        source_list.add(mode[(int) sharedValues[1]]);
                        source_list.add(onOff[(int) sharedValues[1]]);
                        source_list.add(time[(int) sharedValues[1]]);
                        source_list.add(source[(int) sharedValues[1]]);
                        source_list.add(volume[(int) sharedValues[1]]);
                        source_list.add(sleep[(int) sharedValues[1]]);
                        source_list.add(clockSetting[(int) sharedValues[1]]);

                        // Row order depends on state. The power row and its hint swap with
                        // connectionState, and the display row exists only when fitRatio > 1.0,
                        // which moves the rows after it down by one.
                        List conn_list = new ArrayList();
                        conn_list.add(connect[(int) sharedValues[1]]);
                        if (PlayerView.connectionState == 1) {
                            conn_list.add(powerOff[(int) sharedValues[1]]);
                            conn_list.add(turnOffAudioHint[(int) sharedValues[1]]);
                        } else {
                            conn_list.add(powerOn[(int) sharedValues[1]]);
                            conn_list.add(turnOnAudioHint[(int) sharedValues[1]]);
                        }
                        conn_list.add(vibration[(int) sharedValues[1]]);
                        if (playerView.fitRatio > 1.0D)
                            conn_list.add(display[(int) sharedValues[1]]);
                        conn_list.add(help[(int) sharedValues[1]]);
                        conn_list.add("Ver.Info");

                        Bitmap mDivider = BitmapFactory.decodeResource(getResources(), com.renvetro.audio.jacbr1.R.drawable.alarm_line);
                        // decodeResource has already scaled the bitmap for screen density, and
                        // scaleFactors undoes that before appliedScale is applied. For a 30 px
                        // wide bitmap at densityIndex 2 and scale 1.0: 30/0.67 = 44.7, which
                        // becomes 44.
                        int dividerWidth = (int) (mDivider.getWidth() * playerView.appliedScale / scaleFactors[densityIndex]);
                        int dividerHeight = (int) (mDivider.getHeight() * playerView.appliedScale / scaleFactors[densityIndex]);
                        // createScaledBitmap rejects sizes of 0 or less, so a very small scale is
                        // clamped to 1 px.
                        if (dividerWidth < 1)
                            dividerWidth = 1;
                        if (dividerHeight < 1)
                            dividerHeight = 1;
                        Bitmap mResizedDivider = Bitmap.createScaledBitmap(mDivider, dividerWidth, dividerHeight, true);
                        
                        alarmAdapter = new SettingsListAdapter(this, this, com.renvetro.audio.jacbr1.R.layout.alarm_item, source_list);
                        settingAdapter = new MultiLineMenuAdapter(this, this, com.renvetro.audio.jacbr1.R.layout.setting_item, conn_list);
                        settingsList = new ListView(this);
                        settingsList.setCacheColorHint(Color.TRANSPARENT);
                        settingsList.setDivider(new BitmapDrawable(mResizedDivider));
                        settingsList.setVerticalScrollBarEnabled(false);
                        settingsList.setOnItemClickListener(new MenuItemClickListener(this));
                        
                        // The list stays hidden until a screen mode that uses it is entered, and
                        // layoutListView places it.
                        settingsList.setVisibility(View.GONE);

                        RelativeLayout mRelativeLayout = new RelativeLayout(this);
                        mRelativeLayout.addView(playerView);
                        mRelativeLayout.addView(settingsList);

                        setContentView(mRelativeLayout);
                        PlayerView.deviceName = noDeviceConnected[languageIndex];
                        PlayerView.timeDisplayMode = getTimeDisplayMode();

                        // Cancel any earlier countdown before replacing it, so two init timers
                        // never run together.
                        if (playerView.countdown != null) {
                            playerView.countdown.cancel();
                            playerView.countdown = null;
                        }
                        
                        playerView.countdown = new InitSequenceTimer(this, 1500L, 200L);
                        terminateState = SettingsStore.loadValue(this, "process_terminated_state");
                        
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
                        SettingsStore.saveValue(this, "process_terminated_state", -1);
                        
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
                    playerView.btPlayPending = true;
                    playerView.playSong(intent.getExtras().getString(com.renvetro.audio.jacbr1.PlayListControl.extraKey));
                    Message mMsg = messageHandler.obtainMessage(32);
                    messageHandler.sendMessage(mMsg);
                }
                postNotificationMethod(1);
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

            
        if (playerView != null) {
            playerView.orientation = orientation;
            // Bitmaps are reloaded first because scaleLayout and calculateLayout work from the
            // orientation-specific images.
            playerView.loadBitmaps();
            playerView.scaleLayout(playerView.fitRatio);
            playerView.calculateLayout(1);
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
                        scanProgress.setVisibility(View.VISIBLE);
                    } else {
                        scanProgress.setVisibility(View.GONE);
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
                        scanProgress.setVisibility(View.VISIBLE);
                    } else {
                        scanProgress.setVisibility(View.GONE);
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
                    showSourceDialog();
                }
                break;
            case 6:
                if (dialog != null && dialog.isShowing()) {
                    keepSelection = false;
                    dialog.dismiss();
                    showTunerBandDialog();
                }
                break;
            case 7:
                if (fileListDialog != null && fileListDialog.isShowing()) {
                    keepSelection = false;
                    fileListDialog.dismiss();
                    showFileListDialog();
                }
                break;
            case 8:
                if (sleepDialog != null && sleepDialog.isShowing()) {
                    keepSelection = false;
                    sleepDialog.dismiss();
                    showSleepDialog();
                }
                break;
            case 10:
                if (scanDialog != null && scanDialog.isShowing()) {
                    keepSelection = false;
                    scanDialog.dismiss();
                    showDabScanDialog();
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
                if (copyCompleteDialog != null && copyCompleteDialog.isShowing()) {
                    copyCompleteDialog.dismiss();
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
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                    showExitDialog();
                }
                break;
            case 26:
                if (copyCancelDialog != null && copyCancelDialog.isShowing()) {
                    copyCancelDialog.dismiss();
                    showCopyCancelDialog();
                }
                break;
            case 27:
                if (alarmTimeDialog != null && alarmTimeDialog.isShowing()) {
                    alarmTimeDialog.dismiss();
                }
                break;
            case 28:
                if (alarmTimeDialog != null && alarmTimeDialog.isShowing()) {
                    alarmTimeDialog.dismiss();
                    showAlarmDialog();
                }
                break;
            case 30:
                if (stereoMonoDialog != null && stereoMonoDialog.isShowing()) {
                    keepSelection = false;
                    stereoMonoDialog.dismiss();
                    showStereoMonoDialog();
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

    @Override
	protected void onDestroy() 
	{	
		// Showing dialogs are dismissed before the activity goes away so their windows are not
		// leaked.
		if ( connectFailDialog != null && connectFailDialog.isShowing() )
	    {
		    connectFailDialog.dismiss();
	    }
 
		if(activeDialog != null && activeDialog.isShowing())
		{
			activeDialog.dismiss();
		}
		if (callStateListener != null) telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

    
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)   
    {   
		boolean isDown = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK)  
        {       
			showExitDialog();
			isDown = true;
        }  
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{		
				// Volume keys are not consumed, so the system still changes the volume. This only
				// mirrors each step in savedVolume, counted while music plays and kept within
				// 0..maxStreamVolume.
				if(playerView.audioManager.isMusicActive() && PlayerView.savedVolume < playerView.maxStreamVolume )
				{
					PlayerView.savedVolume ++;
				}
				
				if(debugEnabled) Log.i(logTag, "Avolume Up: "+PlayerView.savedVolume);			
		}
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
				if(playerView.audioManager.isMusicActive() && PlayerView.savedVolume > 0)
				{
					PlayerView.savedVolume --;
				}
				
				if(debugEnabled) Log.i(logTag, "Avolume Down: "+PlayerView.savedVolume);
		}
		
		// Only the back key is consumed here. Every other key, volume included, goes on to the
		// default handling.
		if(!isDown) return super.onKeyDown(keyCode, event);
			else return isDown;
    }  
     
    @Override  
    public boolean onOptionsItemSelected(MenuItem item)  
    { 
        // Item ids 2 to 9 map to languageIndex 0 to 7 (id minus 2, so id 5 gives 3), and the value
        // is also written to sharedValues[1]. Any other id leaves both unchanged.
        switch (item.getItemId())
        {
            case 2:
            	languageIndex = 0;
                sharedValues[1] = languageIndex;
                break;
            case 3:
            	languageIndex = 1;
                sharedValues[1] = languageIndex;
                break;
            case 4:
            	languageIndex = 2;
                sharedValues[1] = languageIndex;
                break;
            case 5:
            	languageIndex = 3;
                sharedValues[1] = languageIndex;
                break;
            case 6:
            	languageIndex = 4;
                sharedValues[1] = languageIndex;
                break;
            case 7:
            	languageIndex = 5;
                sharedValues[1] = languageIndex;
                break;
            case 8:
            	languageIndex = 6;
                sharedValues[1] = languageIndex;
                break;
            case 9:
            	languageIndex = 7;
                sharedValues[1] = languageIndex;
                break;
            
            default:
                break;
                
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onPause()
    {
        if(debugEnabled) Log.i(logTag, "OnPause - unregisterReceiver()");
		
       // Nulling the fields lets onResume tell that nothing is left to unregister.
       if (systemEventReceiver != null) 
		{
			unregisterReceiver(systemEventReceiver);
			systemEventReceiver = null;
		}
		
		if(mediaScanReceiver != null)
		{
			unregisterReceiver(mediaScanReceiver);
			mediaScanReceiver = null;
		}
		
		super.onPause();
    }
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Every item is removed before each display of the options menu.
		menu.clear();
        return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onRestart() 
	{
		if (debugEnabled)
			Log.w(logTag, "MainControl - onRestart(),  value = "+Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
		
	   // Sensor portrait is requested again here and on every focus change, so the screen stays
	   // portrait.
	   this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		super.onRestart();
	}
	

    @Override
    public void onResume()
    {
    	// A receiver left from an earlier resume is dropped first so it is never registered twice.
    	// The exception means the framework no longer holds it, and is ignored.
    	if(mediaScanReceiver != null)
    	{
    		try
    		{
                if(debugEnabled) Log.i(logTag, "mReceiver1 is not null");
    			unregisterReceiver(mediaScanReceiver);
    			mediaScanReceiver = null;
    		}
    		catch(IllegalArgumentException e)
    		{
    			if(debugEnabled) Log.w(logTag, "unregisterReceiver(mReceiver1) error");	
    		}
    	}
     
		IntentFilter mediaFilter;		
		mediaFilter = new IntentFilter(Intent.ACTION_MEDIA_UNMOUNTED);
		mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);	
		mediaFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);		
		// With a data scheme set, this filter only matches intents whose data uses the file
		// scheme, as these media broadcasts do.
		mediaFilter.addDataScheme("file");

        if(debugEnabled) Log.i(logTag, "make mReceiver1");
		mediaScanReceiver = new MediaScanReceiver(this); 
        if(debugEnabled) Log.i(logTag, "Try registerReciver(mReceiver1, mediaFilter)");       
		registerReceiver(mediaScanReceiver, mediaFilter);
        if(debugEnabled) Log.i(logTag, "Register mReceiver1 Sucessed");

//----------------	Listen for call state changes
		
		// The listener of an earlier resume is dropped first, so one listener hears the calls.
		if (callStateListener != null) telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		callStateListener = new CallStateListener(this);

		telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
//---------------

    	if(systemEventReceiver != null)
    	{
    		try
    		{
                if(debugEnabled) Log.i(logTag, "mReceiver is not null");
    			unregisterReceiver(systemEventReceiver);
    			systemEventReceiver = null;
    		}
    		catch(IllegalArgumentException e)
    		{
                if(debugEnabled) Log.w(logTag, "unregisterReceiver(mReceiver) error");
    		}
    	}

    	// These actions carry no data URI, so they need their own filter without the file scheme.
    	// Adding them to mediaFilter would stop them matching.
    	IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);

		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

		systemEventReceiver = new SystemEventReceiver(this);
        if(debugEnabled) Log.i(logTag, "Try registerReciver(mReceiver, filter)");
        registerReceiver(systemEventReceiver, filter);
        if(debugEnabled) Log.i(logTag, "Register mReceiver Sucessed");       

	    super.onResume();
    }
     
    @Override
	public void onStart() 
	{ 
		super.onStart();
	} 
    
     
	@Override
	public void onStop()
	{			        
		if(debugEnabled) Log.w(logTag, "onStop() is called");		
     
		super.onStop();
	}
	
    

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	}

}
