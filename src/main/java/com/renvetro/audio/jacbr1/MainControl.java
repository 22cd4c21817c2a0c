package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Activity hosting the main control screen. It builds its dialogs by hand and sizes every view
 * from design pixel values multiplied by view.appliedScale. The static fields outlive any one
 * instance of this activity, so their contents carry over when the activity is recreated.
 */
public class MainControl extends Activity implements View.OnClickListener, UiStrings {
	public static Context appContext;
	public static List deviceList = new ArrayList();
	public static List deviceCache = new ArrayList();
	public static PlayListControl m_PlaylistControl = new PlayListControl();
	static boolean isBtEnabled = false;
	static byte[] mOutStringBuffer = new byte[4];
	int littleDialog;

	AlertDialog alarmDialog;
	AlertDialog confirmDialog;
	AlertDialog exitDialog;
	AlertDialog confirmDialog2;
	AlertDialog activeDialog;
	AlertDialog alarmModeDialog;
	AlertDialog alarmSoundDialog;
	AlertDialog helpDialog;
	AlertDialog displayDialog;
	AlertDialog presetListDialog;
	AlertDialog connectDialog;
	AlertDialog connectingDialog;
	AlertDialog dialog2;
	AlertDialog dialog;
	AlertDialog copyCancelDialog;
	AlertDialog copyingDialog;
	AlertDialog errorDialog;
	AlertDialog powerOffDialog;
	AlertDialog stereoMonoDialog;
	AlertDialog copyDialog;

	NotificationManager notificationManager;
	int deviceDpiType;
	ListView listView;
	ArrayAdapter Bt_arrayAdapter;
	CheckableItemAdapter modeListAdapter;
	CheckableItemAdapter soundModeAdapter;
	CheckableItemAdapter vibApdater;
	CheckableItemAdapter dispApdater;
	CheckableItemAdapter timeApdater;
	CheckableItemAdapter autoOffApdater;
	CheckableItemAdapter mScreenApdater;
	CheckableItemAdapter mModeApdater;
	CheckableItemAdapter AutoStoreApdater;
	CheckableItemAdapter ModeListApdater;
	CurrentSongAdapter songListAdapter;
	PlainSongAdapter preSetListAdapter;
	SettingsListAdapter settingAdapter;
	MultiLineMenuAdapter tunerAdapter;
	OptionListAdapter optionAdapter;

	AlertDialog scanDialog;
	AlertDialog mediaSelectDialog;
	AlertDialog connectFailDialog;

	Timer searchTimer;
	Timer connectTimer;
	Timer refreshTimer;
	CountDownTimer countDownTimer;
	CountDownTimer dialogCountDownTimer;
	TextView statusText;
	Button actionButton;

	boolean[] listChecked;
	ListView mList;
	TextView progressText;
	ProgressBar progressBar;
	ProgressBar loadingProgressBar;
	int selectIndex;
	int nowClickItem;

	PlayerView view;
	TelephonyManager telephonyManager;
	PlaylistDatabase play_list_manager;

	/**
	 * Each dialog builder picks its portrait or landscape sizes from this value, so it must be
	 * current before a dialog is shown.
	 */
	int nowOrientation = 0;
	/**
	 * A stack of codes for the dialogs opened so far, with nowListIndex pointing at the top entry.
	 * Each push pre-increments the index, so slot 0 is never written by a push. With 10 slots, the
	 * index must stay at 9 or below.
	 */
	int[] MainListItem = new int[10];
	int nowListIndex = 0;
	boolean useButtonFlag = true;
	String useDeviceName = null;
	String useDeviceAddr = "";

	BluetoothAdapter mBtAdapter = null;
	BluetoothAudioController mChatService = null;
	int nowSelectPos = 0;
	int nowSelectScreenPosion = 0;
	int selectedModeIndex = 0;
	int searchCount = 0;

	boolean canCloseDialogFlag = false;
	boolean onConfig = false;
	boolean isPairDevice = false;
	boolean isScanning = false;
	boolean isConnecting = false;
	boolean isCopying = false;

	List extraDeviceList = new ArrayList();
	ControlState controlState = new ControlState();
	List mDeviceList = new ArrayList();
	int langAsIndex = 1;
	List itemList = new ArrayList();
	List selectedItemList = new ArrayList();
	int isActionSendLogs = 0;
	int nowDeviceSizeAfterFlush = 0;

	BroadcastReceiver a2dpConnected = null;
	BroadcastReceiver a2dpStatus = null;
	double[] lilteFaDpiWPhone = { 1.33, 1.0, 0.67, 0.5 };

	String TAG = "MCS_LOGIC";
	String messageBytes1 = "bt";
	String buildVersion = "20120806_00";
	boolean IsTestMode = false;

	/**
	 * Created along with the instance, so messages can be posted to it from the first lifecycle
	 * callback on.
	 */
	final Handler mHandler = new MainHandler(this);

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
			nowListIndex++;
			MainListItem[nowListIndex] = 20;
			LinearLayout ll = (LinearLayout) this.exitDialog
					.findViewById(R.id.exit_dialog);
			LinearLayout title_area = (LinearLayout) this.exitDialog
					.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView) this.exitDialog
					.findViewById(R.id.dialog_icon);
			TextView title_text = (TextView) this.exitDialog
					.findViewById(R.id.title);
			title_text.setText(exit[this.langAsIndex]);
			title_text.setTextColor(titleColor);
			title_text.setTypeface(view.typeface);
			LinearLayout title_line = (LinearLayout) this.exitDialog
					.findViewById(R.id.title_line);
			LinearLayout body_area = (LinearLayout) this.exitDialog
					.findViewById(R.id.body_area);
			TextView body1_text = (TextView) this.exitDialog
					.findViewById(R.id.body1);
			body1_text.setText(confirmExitApp[this.langAsIndex]);
			body1_text.setTypeface(view.typeface);
			TextView body2_text = (TextView) this.exitDialog
					.findViewById(R.id.body2);
			body2_text.setText(exitAppWarning[this.langAsIndex]);
			body2_text.setTypeface(view.typeface);
			TextView body3_text = (TextView) this.exitDialog
					.findViewById(R.id.body3);
			body3_text.setText(exitAppWarningSuffix[this.langAsIndex]);
			body3_text.setTypeface(view.typeface);
			RelativeLayout bottom_area = (RelativeLayout) this.exitDialog
					.findViewById(R.id.bottom_area);
			TextView okText = (TextView) this.exitDialog
					.findViewById(R.id.text_ok);
			okText.setText(ok[this.langAsIndex]);
			okText.setTypeface(view.typeface);
			TextView cancelText = (TextView) this.exitDialog
					.findViewById(R.id.text_cancel);
			cancelText.setText(cancel[this.langAsIndex]);
			cancelText.setTypeface(view.typeface);
			Button okButton = (Button) this.exitDialog
					.findViewById(R.id.bt_ok);
			// The listeners are attached to this dialog instance only. Each new dialog gets fresh
			// ones.
			okButton.setOnClickListener(new StartClickListener(this));
			Button cancelButton = (Button) this.exitDialog
					.findViewById(R.id.bt_cancel);
			cancelButton.setOnClickListener(new CancelClickListener2(this));
			this.exitDialog.setOnDismissListener(new OptionDismissListener(this));
			// Portrait and landscape use different outer sizes and backgrounds, and the body text
			// sits lower in landscape. Other values keep the same numbers in both branches.
			if (this.nowOrientation == Configuration.ORIENTATION_PORTRAIT) {

				// Sizes are design pixels times appliedScale, truncated by the int cast. For
				// example, at a scale of 1.5 the width is 463 * 1.5 = 694.5, so 694 px.
				FrameLayout.LayoutParams dialog_param = new FrameLayout.LayoutParams(
						(int) (463 * view.appliedScale),
						(int) (421 * view.appliedScale));
				ll.setLayoutParams(dialog_param);
				ll.setBackgroundResource(R.drawable.popup_bg_02_big);

				LinearLayout.LayoutParams title_area_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (92 * view.appliedScale));
				title_area_param.leftMargin = (int) (39 * view.appliedScale);
				title_area.setLayoutParams(title_area_param);

				LinearLayout.LayoutParams dialog_icon_param = new LinearLayout.LayoutParams(
						(int) (50 * view.appliedScale),
						(int) (50 * view.appliedScale));
				dialog_icon_param.topMargin = (int) (33 * view.appliedScale);
				dialog_icon.setLayoutParams(dialog_icon_param);

				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				title_param.setMargins((int) (10 * view.appliedScale),
						(int) (43 * view.appliedScale), 0, 0);
				// Text sizes are given in raw pixels so they scale with appliedScale like the
				// layout does. The system font scale setting is therefore not applied.
				title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34 * view.appliedScale));
				// Negative top padding pulls the text upward. The int cast truncates toward zero,
				// so -7 * 1.5 = -10.5 gives -10.
				title_text.setPadding(0,
						(int) (-7 * view.appliedScale), 0, 0);
				title_text.setLayoutParams(title_param);

				// The divider height is a literal 1 px and is not scaled, so it stays one pixel
				// thick on every screen.
				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				title_line_param.setMargins(
						(int) (25 * view.appliedScale), 0,
						(int) (26 * view.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);

				LinearLayout.LayoutParams body_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (243 * view.appliedScale));
				body_area_param.setMargins((int) (34 * view.appliedScale), 0, (int) (34 * view.appliedScale), 0);
				body_area.setLayoutParams(body_area_param);

				LinearLayout.LayoutParams body1_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body1_param.topMargin = (int) (40 * view.appliedScale);
				body1_text.setLayoutParams(body1_param);
				body1_text.setPadding(0,
						(int) (-6 * view.appliedScale), 0, 0);
				body1_text.setGravity(Gravity.CENTER);
				body1_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				LinearLayout.LayoutParams body2_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body2_param.topMargin = (int) (32 * view.appliedScale);
				body2_text.setLayoutParams(body2_param);
				body2_text.setPadding(0,
						(int) (-6 * view.appliedScale), 0, 0);
				body2_text.setGravity(Gravity.CENTER);
				body2_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				LinearLayout.LayoutParams body3_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body3_param.topMargin = (int) (12 * view.appliedScale);
				body3_text.setLayoutParams(body3_param);
				body3_text.setPadding(0,
						(int) (-7 * view.appliedScale), 0, 0);
				body3_text.setGravity(Gravity.CENTER);
				body3_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (49 * view.appliedScale));
				bottom_area_param.setMargins((int) (25 * view.appliedScale),
						(int) (8 * view.appliedScale),
						(int) (26 * view.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);


				LinearLayout.LayoutParams ok_param = new LinearLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						LayoutParams.MATCH_PARENT);
				// The weight splits any leftover row space equally between OK and Cancel, on top
				// of the 198-unit base width.
				ok_param.weight = 1;
				ok_param.gravity = Gravity.CENTER_VERTICAL;
				okText.setLayoutParams(ok_param);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				LinearLayout.LayoutParams cancel_param = new LinearLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						LayoutParams.MATCH_PARENT);
				cancel_param.weight = 1;
				cancel_param.gravity = Gravity.CENTER_VERTICAL;
				// This gap separates the two buttons. It is 6 here and 7 in landscape.
				cancel_param.leftMargin = (int) (6 * view.appliedScale);
				cancelText.setLayoutParams(cancel_param);
				cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));


				LinearLayout.LayoutParams ok_param2 = new LinearLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						(int) (49 * view.appliedScale));
				ok_param2.weight = 1;
				ok_param2.gravity = Gravity.CENTER_VERTICAL;
				okButton.setLayoutParams(ok_param2);



				LinearLayout.LayoutParams cancel_param2 = new LinearLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						(int) (49 * view.appliedScale));
				cancel_param2.weight = 1;
				cancel_param2.gravity = Gravity.CENTER_VERTICAL;
				cancel_param2.leftMargin = (int) (6 * view.appliedScale);
				cancelButton.setLayoutParams(cancel_param2);

			} else {

				// The landscape dialog is narrower but taller than the portrait one (452 x 442
				// against 463 x 421), and it uses a different background drawable.
				FrameLayout.LayoutParams dialog_param = new FrameLayout.LayoutParams(
						(int) (452 * view.appliedScale),
						(int) (442 * view.appliedScale));
				ll.setLayoutParams(dialog_param);
				ll.setBackgroundResource(R.drawable.popup_bg_01_ls);

				LinearLayout.LayoutParams title_area_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (92 * view.appliedScale));
				title_area_param.leftMargin = (int) (39 * view.appliedScale);
				title_area.setLayoutParams(title_area_param);

				LinearLayout.LayoutParams dialog_icon_param = new LinearLayout.LayoutParams(
						(int) (50 * view.appliedScale),
						(int) (50 * view.appliedScale));
				dialog_icon_param.topMargin = (int) (33 * view.appliedScale);
				dialog_icon.setLayoutParams(dialog_icon_param);

				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				title_param.setMargins((int) (10 * view.appliedScale),
						(int) (43 * view.appliedScale), 0, 0);
				title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34 * view.appliedScale));
				title_text.setPadding(0,
						(int) (-7 * view.appliedScale), 0, 0);
				title_text.setLayoutParams(title_param);

				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				title_line_param.setMargins(
						(int) (25 * view.appliedScale), 0,
						(int) (26 * view.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);

				// The body is 266 units tall here against 243 in portrait. Together with the
				// 69-unit top margin on the first line, this moves the text block lower.
				LinearLayout.LayoutParams body_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (266 * view.appliedScale));
				body_area_param.setMargins((int) (25 * view.appliedScale), 0, (int) (24 * view.appliedScale), 0);
				body_area.setLayoutParams(body_area_param);
				
				LinearLayout.LayoutParams body1_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body1_param.topMargin = (int) (69 * view.appliedScale);
				body1_text.setLayoutParams(body1_param);
				body1_text.setPadding(0,
						(int) (-6 * view.appliedScale), 0, 0);
				body1_text.setGravity(Gravity.CENTER);
				body1_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				LinearLayout.LayoutParams body2_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body2_param.topMargin = (int) (32 * view.appliedScale);
				body2_text.setLayoutParams(body2_param);
				body2_text.setPadding(0,
						(int) (-6 * view.appliedScale), 0, 0);
				body2_text.setGravity(Gravity.CENTER);
				body2_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				LinearLayout.LayoutParams body3_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				body3_param.topMargin = (int) (12 * view.appliedScale);
				body3_text.setLayoutParams(body3_param);
				body3_text.setPadding(0,
						(int) (-7 * view.appliedScale), 0, 0);
				body3_text.setGravity(Gravity.CENTER);
				body3_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (49 * view.appliedScale));
				bottom_area_param.setMargins(
						(int) (25 * view.appliedScale), (int) (8 * view.appliedScale), (int) (24 * view.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);


				LinearLayout.LayoutParams ok_param = new LinearLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						LayoutParams.MATCH_PARENT);
				ok_param.weight = 1;
				ok_param.gravity = Gravity.CENTER_VERTICAL;
				okText.setLayoutParams(ok_param);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				LinearLayout.LayoutParams cancel_param = new LinearLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						LayoutParams.MATCH_PARENT);
				cancel_param.weight = 1;
				cancel_param.gravity = Gravity.CENTER_VERTICAL;
				cancel_param.leftMargin = (int) (7 * view.appliedScale);
				cancelText.setLayoutParams(cancel_param);
				cancelText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));


				LinearLayout.LayoutParams ok_param2 = new LinearLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						(int) (49 * view.appliedScale));
				ok_param2.weight = 1;
				ok_param2.gravity = Gravity.CENTER_VERTICAL;
				okButton.setLayoutParams(ok_param2);



				LinearLayout.LayoutParams cancel_param2 = new LinearLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						(int) (49 * view.appliedScale));
				cancel_param2.weight = 1;
				cancel_param2.gravity = Gravity.CENTER_VERTICAL;
				cancel_param2.leftMargin = (int) (7 * view.appliedScale);
				cancelButton.setLayoutParams(cancel_param2);
			}
		}
	}

	/**
	 * Gives a 50 ms vibration, but only while playback is on. Otherwise the call does nothing.
	 */
	final void vibraterover() {
		if (PlayerView.isPlaying) {
			view.vibrator.vibrate(50);
		}
	}

	/**
	 * Sends a command with no payload. The third argument is the payload length, 0 here. When not
	 * connected the command is dropped, not queued.
	 */
	final void sendBasicPacket(int com1, int com2) {
		byte[] Message = new byte[0];
		if (PlayerView.connected) {
			mChatService.write(com1, com2, 0, Message);
		}
	}

	/**
	 * Passes all four values through unchanged. The other senders in this class put the payload
	 * length in the third argument, 0 for an empty array and 1 for one byte, so callers should
	 * keep data3 consistent with data4. Nothing is sent while disconnected.
	 */
	final void sendSDKPacket(int data1, int data2, int data3, byte[] data4) {
		if (PlayerView.connected) {
			mChatService.write(data1, data2, data3, data4);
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
		if (IsTestMode) {
			Log.w(TAG, "deviceDpiType: " + this.deviceDpiType);
		}
		if (IsTestMode) {
			Log.w(TAG, "In Notifica: " + deviceDensityDpi);
		}

		Notification notification = new Notification(
				R.drawable.icon_notification,
				appRunning[this.langAsIndex],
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
			mChatService.write(com1, com2, 1, send);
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
			nowListIndex++;
			MainListItem[nowListIndex] = 30;
			LinearLayout ll = (LinearLayout) this.stereoMonoDialog
					.findViewById(R.id.set_stereomono_dialog);
			LinearLayout title_area = (LinearLayout) this.stereoMonoDialog
					.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView) this.stereoMonoDialog
					.findViewById(R.id.dialog_icon);
			TextView title_text = (TextView) this.stereoMonoDialog
					.findViewById(R.id.title);
			title_text.setText(stereoMonoTitle[this.langAsIndex]);
			title_text.setTextColor(titleColor);
			title_text.setTypeface(view.typeface);
			LinearLayout title_line = (LinearLayout) this.stereoMonoDialog
					.findViewById(R.id.title_line);
			// The list positions matter: index 0 is AUTO and index 1 is MONO, and
			// selectedModeIndex refers to these positions.
			List modeList = new ArrayList();
			modeList.add("AUTO");
			modeList.add("MONO");
			ListView mode_list = (ListView) this.stereoMonoDialog
					.findViewById(R.id.mode_list);
			this.modeListAdapter = new CheckableItemAdapter(this, this,
					R.layout.dialog_default_item, modeList);
			// Take the selection from the device's current mode, unless it is to be kept once
			if (useButtonFlag) {
				// A stereoMode of 2 maps to AUTO and 1 maps to MONO. Any other value leaves
				// selectedModeIndex as it was, so the previous selection is shown.
				if (view.stereoMode == 2) {
					selectedModeIndex = 0;
				} else if (view.stereoMode == 1) {
					selectedModeIndex = 1;
				}
			} else {
				// Resetting the flag means the kept selection applies to this showing only. The
				// next showing reads the device mode again.
				useButtonFlag = true;
			}
			// The choice mode must be set before setItemChecked. With the default choice mode, the
			// check call has no effect.
			mode_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			mode_list.setAdapter(this.modeListAdapter);
			mode_list.setItemChecked(selectedModeIndex, true);
			mode_list.setOnItemClickListener(new StereoMonoItemClickListener(this));
			RelativeLayout bottom_area = (RelativeLayout) this.stereoMonoDialog
					.findViewById(R.id.bottom_area);
			TextView okText = (TextView) this.stereoMonoDialog
					.findViewById(R.id.text_ok);
			okText.setText(ok[this.langAsIndex]);
			okText.setTypeface(view.typeface);
			Button okButton = (Button) this.stereoMonoDialog
					.findViewById(R.id.bt_ok);
			okButton.setOnClickListener(new StereoMonoOkClickListener(this));
			this.stereoMonoDialog.setOnDismissListener(new StereoMonoDismissListener(this));
			// Both orientations use identical values in this dialog. Only the branch structure
			// matches the other dialogs.
			if (this.nowOrientation == Configuration.ORIENTATION_PORTRAIT) {

				FrameLayout.LayoutParams dialog_param = new FrameLayout.LayoutParams(
						(int) (453 * view.appliedScale),
						(int) (313 * view.appliedScale));
				ll.setLayoutParams(dialog_param);

				LinearLayout.LayoutParams title_area_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (92 * view.appliedScale));
				title_area_param.leftMargin = (int) (39 * view.appliedScale);
				title_area.setLayoutParams(title_area_param);

				LinearLayout.LayoutParams dialog_icon_param = new LinearLayout.LayoutParams(
						(int) (50 * view.appliedScale),
						(int) (50 * view.appliedScale));
				dialog_icon_param.topMargin = (int) (33 * view.appliedScale);
				dialog_icon.setLayoutParams(dialog_icon_param);

				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				title_param.setMargins((int) (10 * view.appliedScale),
						(int) (43 * view.appliedScale), 0, 0);
				title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34 * view.appliedScale));
				title_text.setLayoutParams(title_param);
				title_text.setPadding(0,
						(int) (-7 * view.appliedScale), 0, 0);

				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				title_line_param.setMargins(
						(int) (25 * view.appliedScale), 0,
						(int) (26 * view.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);

				LinearLayout.LayoutParams mode_list_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (136 * view.appliedScale));
				mode_list_param.setMargins((int) (44 * view.appliedScale), 0, (int) (45 * view.appliedScale), 0);
				mode_list.setLayoutParams(mode_list_param);

				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (49 * view.appliedScale));
				bottom_area_param.setMargins((int) (25 * view.appliedScale),
						(int) (8 * view.appliedScale),
						(int) (26 * view.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);

				// The OK label and the button are both centred in the bottom area, so the label
				// sits on top of the button.
				RelativeLayout.LayoutParams ok_param = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
				okText.setLayoutParams(ok_param);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				RelativeLayout.LayoutParams ok_param2 = new RelativeLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						(int) (49 * view.appliedScale));
				ok_param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				ok_param2.addRule(RelativeLayout.CENTER_VERTICAL);
				okButton.setLayoutParams(ok_param2);

			} else {

				FrameLayout.LayoutParams dialog_param = new FrameLayout.LayoutParams(
						(int) (453 * view.appliedScale),
						(int) (313 * view.appliedScale));
				ll.setLayoutParams(dialog_param);

				LinearLayout.LayoutParams title_area_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (92 * view.appliedScale));
				title_area_param.leftMargin = (int) (39 * view.appliedScale);
				title_area.setLayoutParams(title_area_param);

				LinearLayout.LayoutParams dialog_icon_param = new LinearLayout.LayoutParams(
						(int) (50 * view.appliedScale),
						(int) (50 * view.appliedScale));
				dialog_icon_param.topMargin = (int) (33 * view.appliedScale);
				dialog_icon.setLayoutParams(dialog_icon_param);

				LinearLayout.LayoutParams title_param = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				title_param.setMargins((int) (10 * view.appliedScale),
						(int) (43 * view.appliedScale), 0, 0);
				title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (34 * view.appliedScale));
				title_text.setLayoutParams(title_param);
				title_text.setPadding(0,
						(int) (-7 * view.appliedScale), 0, 0);

				LinearLayout.LayoutParams title_line_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 1);
				title_line_param.setMargins(
						(int) (25 * view.appliedScale), 0,
						(int) (26 * view.appliedScale), 0);
				title_line.setLayoutParams(title_line_param);

				LinearLayout.LayoutParams mode_list_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (136 * view.appliedScale));
				mode_list_param.setMargins((int) (44 * view.appliedScale), 0, (int) (45 * view.appliedScale), 0);
				mode_list.setLayoutParams(mode_list_param);

				LinearLayout.LayoutParams bottom_area_param = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, (int) (49 * view.appliedScale));
				bottom_area_param.setMargins((int) (25 * view.appliedScale),
						(int) (8 * view.appliedScale),
						(int) (26 * view.appliedScale), 0);
				bottom_area.setLayoutParams(bottom_area_param);

				RelativeLayout.LayoutParams ok_param = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				ok_param.addRule(RelativeLayout.CENTER_HORIZONTAL);
				ok_param.addRule(RelativeLayout.CENTER_VERTICAL);
				okText.setLayoutParams(ok_param);
				okText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(int) (26 * view.appliedScale));

				RelativeLayout.LayoutParams ok_param2 = new RelativeLayout.LayoutParams(
						(int) (198 * view.appliedScale),
						(int) (49 * view.appliedScale));
				ok_param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
				ok_param2.addRule(RelativeLayout.CENTER_VERTICAL);
				okButton.setLayoutParams(ok_param2);
			}
		}
	}
}
