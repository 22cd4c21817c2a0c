/*
 * Robolectric tests that drive the app through AppHost: they tap list rows and dialog buttons,
 * then check the frames host.set received, the static PlayerView fields, the texts of the rows,
 * and the settings read back after restart. Each test builds its own host and close() ends it,
 * because much of the state is static and would otherwise carry over. restart() starts a fresh
 * host so saved settings survive while in-memory values do not. The helpers run the clock a little
 * after each action so posted UI work and timers settle before the asserts.
 */
package com.renvetro.audio.jacbr1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The alarm menu (tab 99), the sleep timer, the settings menu (tab 95) and the clock. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {
	/**
	 * Replaced by restart(), so tests reach the host through this field rather than keeping an old
	 * reference.
	 */
	AppHost host = new AppHost();
	MainControl main;

	@After
	public void close() {
		// Closing after every test stops the host's work so the next test starts clean.
		host.close();
	}

	@Test
	public void alarmRowsSetTheRecAlarmOnTheSetAndTheSettingsAreReadAtTheNextStart() throws Exception {
		ListView list = alarmMenu();

		tapRow(list, 1); // mode: rec
		pick(main.alarmModeDialog, R.id.mode_list, 1);
		assertEquals(1, PlayerView.alarmMode);
		assertEquals("Rec", text(row(1), R.id.sub_string));

		// Frames are compared as hex strings such as "0D 0C"; counting them first lets the wait
		// look only for the new ones.
		int sent = count("0D 0C");
		((CheckBox) row(2).findViewById(R.id.checkBox1)).performClick(); // on/off: ON time, then OFF time
		AppHost.await(() -> count("0D 0C") == sent + 2 && PlayerView.alarmRecEnabled == 1, 5000);
		assertTrue(((CheckBox) row(2).findViewById(R.id.checkBox1)).isChecked());

		tapRow(list, 3); // time: on 12:00 AM / off 12:01 AM as stored
		AlertDialog time = main.alarmTimeDialog;
		assertEquals("12", text(time, R.id.text_ontime_hour));
		click(time, R.id.bt_ontime_hour_plus);
		assertEquals("1", text(time, R.id.text_ontime_hour));
		// The long press starts the repeat, and 450 ms of clock lets it step the hour several
		// times past 1.
		time.findViewById(R.id.bt_ontime_hour_plus).performLongClick();
		AppHost.run(450);
		click(time, R.id.bt_ontime_hour_plus); // the release ends the repeat
		// held is read right after the release; the same value 300 ms later proves the repeat
		// stopped.
		int held = Integer.parseInt(text(time, R.id.text_ontime_hour));
		AppHost.run(300);
		assertTrue(held > 2);
		assertEquals(held, Integer.parseInt(text(time, R.id.text_ontime_hour)));
		click(time, R.id.bt_ontime_hour_minus);
		click(time, R.id.bt_ontime_minute_plus);
		click(time, R.id.bt_ontime_minute_plus);
		click(time, R.id.bt_ontime_minute_minus);
		click(time, R.id.bt_ontime_am_pm);
		// The OFF time starts at 12:01 AM: hour minus gives 11, minute minus gives 00, and AM/PM
		// makes it PM, i.e. 23:00.
		click(time, R.id.bt_offtime_hour_minus);
		click(time, R.id.bt_offtime_minute_minus);
		click(time, R.id.bt_offtime_am_pm);
		// Worked numbers: the hour goes to held, minus gives held-1, the minutes go 00→01→02→01
		// and AM/PM makes it PM, so the 24-hour ON time is held-1+12 at 01; e.g. held 5 gives
		// "16:01".
		String on = String.format("%02d:01", held - 1 + 12);
		click(time, R.id.bt_ok);
		AppHost.await(() -> host.set.alarm(1).startsWith(on), 3000);
		assertEquals(on + "-00:01", host.set.alarm(1)); // the OFF time follows a second later
		AppHost.await(() -> host.set.alarm(1).equals(on + "-23:00") && PlayerView.alarmRecOffHour == 23, 5000);
		assertFalse(time.isShowing());
		// The rows show 12-hour text: the ON hour held-1 with PM, and the OFF time 23:00 shown as
		// PM 11:00.
		assertEquals(String.format("PM %02d:01", held - 1), text(row(3), R.id.ontime_string));
		assertEquals("PM 11:00", text(row(3), R.id.sub_string));

		tapRow(list, 4); // source
		// Row 1 of the source list is AUDIO IN; the wait checks both the name and the code 0x50.
		pick(main.alarmSoundDialog, R.id.copy_list, 1);
		AppHost.await(() -> "AUDIO IN".equals(PlayerView.alarmRecSound) && PlayerView.alarmRecSourceCode == 0x50, 5000);
		assertEquals("AUDIO IN", text(row(4), R.id.sub_string));

		SeekBar volume = (SeekBar) row(5).findViewById(R.id.volume_bar); // volume
		int before = count("0D 0C");
		volume.setProgress(7);
		// setProgress alone does not end a drag, so the stop-tracking callback is called through
		// the shadow to make the bar send and save the volume.
		shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
		AppHost.await(() -> count("0D 0C") > before, 3000);
		assertEquals(7, SettingsStore.loadValue(main, "alarm_rec_volume"));

		AppHost.run(1200);
		// The statics are cleared so the values checked after restart can only come from the saved
		// settings.
		PlayerView.alarmMode = 0;
		PlayerView.alarmRecOnHour = 0;
		PlayerView.alarmRecSound = null;
		restart();
		assertEquals(1, PlayerView.alarmMode);
		assertEquals(held - 1 + 12, PlayerView.alarmRecOnHour);
		assertEquals(23, PlayerView.alarmRecOffHour);
		assertEquals("AUDIO IN", PlayerView.alarmRecSound);
		assertEquals(7, main.playerView.alarmRecVolume);
	}

	@Test
	public void equalOnAndOffTimesWarnAndRestoreTheStoredTimes() throws Exception {
		ListView list = alarmMenu();
		tapRow(list, 3);
		click(main.alarmTimeDialog, R.id.bt_offtime_minute_minus); // off 12:00 AM = on 12:00 AM
		int sent = count("0D 0C");
		click(main.alarmTimeDialog, R.id.bt_ok);
		AppHost.run(300);

		// The warning entry at index 1 is shown, nothing is sent, the dialog stays open, and the
		// stored play-alarm OFF time 0:01 is kept even though the dialog showed 12:00.
		assertEquals(MainControl.sameTimeWarning[1], ShadowToast.getTextOfLatestToast());
		assertEquals(sent, count("0D 0C"));
		assertTrue(main.alarmTimeDialog.isShowing());
		assertEquals(0, PlayerView.alarmPlayOffHour);
		assertEquals(1, PlayerView.alarmPlayOffMinute);
	}

	@Test
	public void aHeldStepButtonLeftBeforeTheReleaseStopsItsRepeat() throws Exception {
		tapRow(alarmMenu(), 3);
		View plus = main.alarmTimeDialog.findViewById(R.id.bt_offtime_minute_plus);
		// Touch events are sent by hand: down, a move far off the button, then an up outside it,
		// which produces no click to end the repeat.
		plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		AppHost.run(800); // held past the long press: the minute repeats
		plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -300, 5, 0));
		plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -300, 5, 0));
		String lifted = text(main.alarmTimeDialog, R.id.text_offtime_minute);
		// The minute must have moved from its stored 1, which proves the repeat ran.
		assertNotEquals("1", lifted);
		AppHost.run(300);
		assertEquals(lifted, text(main.alarmTimeDialog, R.id.text_offtime_minute));
	}

	@Test
	public void sleepDialogSetsTheSleepTimeAndItsEndPausesThePhonePlayer() throws Exception {
		ListView list = alarmMenu();
		tapRow(list, 7);
		pick(main.sleepDialog, R.id.sleep_list, 3); // 30 minutes
		// The set must report 30 minutes, and the player's text must show the same.
		AppHost.await(() -> host.set.sleepMinutes() == 30 && main.playerView.sleepMinutesText.equals("30"), 5000);
		assertTrue(host.set.received().contains("0D 14"));
		assertEquals("- 30 minutes", text(row(7), R.id.sub_string));

		// A real file is prepared and started so the sleep end has something to pause;
		// mobilePlayState is set to 2 directly, and the test expects 1 afterwards.
		PlayerView.mediaPlayer.setDataSource(host.app.getFilesDir() + "/Music/Blue_River.mp3");
		PlayerView.mediaPlayer.prepare();
		PlayerView.mediaPlayer.start();
		PlayerView.mobilePlayState = 2;
		// The set's clock is moved on 30 minutes so the sleep time runs out at once; the wait
		// allows 10 s for the toast.
		host.set.elapse(30 * 60);
		AppHost.await(() -> "Sleep Time Up!!\nAudio Set Will Be Turned Off".equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertFalse(PlayerView.mediaPlayer.isPlaying());
		assertEquals(1, PlayerView.mobilePlayState);
	}

	@Test
	public void settingsMenuKeepsVibrationShowsHelpAndVersionWithoutDisplayRowOnASmallScreen() throws Exception {
		ListView list = settingsMenu();
		// The default screen fits without upscaling, so the display row is left out: 6 rows, with
		// help at row 4 and the version at row 5.
		assertTrue(main.playerView.fitRatio <= 1.0);
		assertEquals(6, list.getAdapter().getCount()); // no display row

		tapRow(list, 3);
		pick(main.vibrationDialog, R.id.vibration_list, 0); // on
		assertTrue(PlayerView.vibrationEnabled);
		assertEquals("On", text(row(3), R.id.sub_string));

		tapRow(list, 4);
		assertTrue(main.helpDialog.isShowing());
		assertEquals(R.drawable.help_eng1, shadowOf(((ImageView) main.helpDialog.findViewById(R.id.help_img1)).getDrawable()).getCreatedFromResId());
		main.helpDialog.dismiss();

		String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
		assertEquals("Ver.Info", text(row(5), R.id.master_string));
		assertEquals(version, text(row(5), R.id.sub_string));

		// Cleared in memory only, so true after the restart can come only from the saved 1.
		PlayerView.vibrationEnabled = false;
		restart();
		assertTrue(PlayerView.vibrationEnabled);
	}

	@Test
	@Config(qualifiers = "ja-w360dp-h640dp-xhdpi")
	public void displayRowOnALargeJapanesePhoneKeepsTheOriginalScreenAndHelpIsJapanese() throws Exception {
		ListView list = settingsMenu();
		// The ja qualifier gives languageIndex 2, and this screen gives fitRatio above 1 with a
		// scale of 1.5, so the display row appears at 4 and help moves to 5.
		assertEquals(2, main.languageIndex);
		assertTrue(main.playerView.fitRatio > 1.0);
		assertEquals(1.5, main.playerView.appliedScale, 0.01);

		tapRow(list, 4);
		// Row 0, original screen, drops the scale to 1.0 at once and saves 2 under "resizing".
		pick(main.displayDialog, R.id.vibration_list, 0); // original screen
		assertFalse(PlayerView.allowUpscale);
		assertEquals(1.0, main.playerView.appliedScale, 0.01);
		assertEquals(MainControl.originalScreen[2], text(row(4), R.id.sub_string));

		tapRow(list, 5);
		assertEquals(R.drawable.help_jap1, shadowOf(((ImageView) main.helpDialog.findViewById(R.id.help_img1)).getDrawable()).getCreatedFromResId());
		main.helpDialog.dismiss();

		// Set back to true in memory so false after the restart can only come from the saved 2.
		PlayerView.allowUpscale = true;
		restart();
		assertFalse(PlayerView.allowUpscale);
	}

	@Test
	public void clockGoesToTheSetAfterTheHandshakeAndWhenThePhoneTimeChanges() throws Exception {
		// The times before and after the start bracket the handshake, so the set's clock matches
		// one of them even if a minute ticks over.
		String before = new SimpleDateFormat("HH:mm").format(new Date());
		main = host.startConnected();
		String after = new SimpleDateFormat("HH:mm").format(new Date());
		AppHost.await(() -> !host.set.clock().isEmpty(), 3000);
		String clock = host.set.clock().substring(0, 5);
		assertTrue(clock.equals(before) || clock.equals(after));
		assertEquals(2, host.set.clockMode()); // 24-hour

		// Switching the phone to 12-hour and sending ACTION_TIME_CHANGED must make the app send
		// another 0D 08 frame with clock mode 1.
		Settings.System.putString(main.getContentResolver(), Settings.System.TIME_12_24, "12");
		int sent = count("0D 08");
		main.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
		AppHost.await(() -> count("0D 08") > sent, 3000);
		// The short run lets the set record the new mode after the frame count has risen.
		AppHost.run(100);
		assertEquals(1, host.set.clockMode());
	}

	/** Starts connected and taps the alarm tab; the list shows the alarm rows. */
	ListView alarmMenu() throws Exception {
		main = host.startConnected();
		// Waits for the settings tab to be enabled and for connectionState 1 before tapping; tab
		// code 99 then marks the alarm list.
		AppHost.await(() -> main.playerView.settingsTabEnabled && PlayerView.connectionState == 1, 5000);
		host.tap(main.playerView.layout.alarmButton[0]);
		assertEquals(99, PlayerView.activeSourceCode);
		assertSame(main.alarmAdapter, main.settingsList.getAdapter());
		return main.settingsList;
	}

	/** Starts connected and taps the info tab; the list shows the settings rows. */
	ListView settingsMenu() throws Exception {
		main = host.startConnected();
		AppHost.await(() -> PlayerView.connectionState == 1, 5000);
		host.tap(main.playerView.layout.settingButton[0]);
		assertEquals(95, PlayerView.activeSourceCode);
		assertSame(main.settingAdapter, main.settingsList.getAdapter());
		return main.settingsList;
	}


	/** Taps an enabled row of a list. */
	static void tapRow(ListView list, int position) throws Exception {
		assertTrue("row " + position + " enabled", list.getAdapter().isEnabled(position));
		// The row is built with getView so the listener gets a view, position doubles as the id,
		// and 100 ms lets any dialog the tap opens appear.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppHost.run(100);
	}

	/** Checks a row of the dialog's list and presses its OK button. */
	static void pick(AlertDialog dialog, int listId, int position) throws Exception {
		assertTrue(dialog.isShowing());
		tapRow((ListView) dialog.findViewById(listId), position);
		// OK is pressed after the row tap because the item listeners only store selectedIndex; OK
		// acts on it and closes the dialog.
		click(dialog, R.id.bt_ok);
		assertFalse(dialog.isShowing());
	}

	static void click(AlertDialog dialog, int id) throws Exception {
		dialog.findViewById(id).performClick();
		// 40 ms lets the click's posted work run before the next step.
		AppHost.run(40);
	}

	View row(int position) {
		// Built fresh from the adapter on each call, so it shows the state at that moment.
		return main.settingsList.getAdapter().getView(position, null, main.settingsList);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/**
	 * Counts exact matches among the frames host.set received, e.g. two "0D 0C" frames give 2.
	 */
	int count(String frame) {
		int n = 0;
		for (String f : host.set.received()) {
			if (f.equals(frame)) {
				n++;
			}
		}
		return n;
	}

	/** Ends this run and starts the app again on the same phone, which reads the kept settings. */
	void restart() throws Exception {
		// The old host is closed first so only one is live, and phone() is called before start().
		host.close();
		host = new AppHost();
		host.phone();
		main = host.start();
	}
}
