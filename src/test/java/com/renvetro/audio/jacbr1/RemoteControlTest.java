/*
 * Drives the main screen with real touch events and dialog clicks, then polls until host.set's
 * state and PlayerView's static fields agree. Each test must call start() first: it fills main,
 * view and layout, and it waits until the connection state is 1 and the shown level equals the
 * set's volume. tap, hold, tapMute and choose feed input. await polls a condition. count and
 * received() check which frames the app actually sent, as "MM mm" labels. close() shuts the host
 * after every test.
 */
package com.renvetro.audio.jacbr1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's remote-control jobs: touches on PlayerView inside the rectangles its layout
 * computed, clicks on the dialogs the app builds, against the audio-set stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
	/**
	 * JUnit 4 builds a new instance for every test method, so each test gets its own AppHost.
	 */
	final AppHost host = new AppHost();
	MainControl main;
	PlayerView view;
	PlayerSlots layout;

	@After
	public void close() {
		host.close();
	}

	private void start() throws Exception {
		main = host.startConnected();
		view = main.playerView;
		layout = view.layout;
		// The test holds off its first tap until the handshake has landed, so the later asserts
		// compare against a screen that already mirrors the set.
		await(() -> PlayerView.connectionState == 1 && PlayerView.deviceLevel == host.set.volume());
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Every wait in this class shares one limit of 8000 ms.
		AppHost.await(condition, 8000);
	}

	private void touch(int action, int x, int y) {
		// The down time and the event time are both now, and the meta state is 0.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void tapMute() throws InterruptedException {
		// This is the centre of muteArea by integer division; for example, left 10 and right 51
		// give x 30.
		int x = (layout.muteArea.left + layout.muteArea.right) / 2, y = (layout.muteArea.top + layout.muteArea.bottom) / 2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// The 100 ms gives the app time to take the down/up pair before the caller's await starts
		// polling.
		AppHost.run(100);
	}

	/** Draws the screen, so the texts drawScreen computes (the volume number) are current. */
	private void draw() {
		// The view must already be laid out, because Bitmap.createBitmap rejects a width or height
		// of 0.
		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// String.valueOf turns each adapter item into its text, so a null item becomes "null".
			rows.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return rows;
	}

	private static void click(ListView list, int position) {
		Adapter adapter = list.getAdapter();
		// A fresh row view is built for the position, and the list's item-click listener gets it
		// as if the row were tapped.
		list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
	}

	/** Picks a row of a dialog's list, then its OK button. */
	private static void choose(AlertDialog dialog, String row) {
		ListView list = dialog.findViewById(R.id.mode_list);
		// The row must be one of the list's texts exactly, since its index comes from indexOf on
		// rows().
		click(list, rows(list).indexOf(row));
		dialog.findViewById(R.id.bt_ok).performClick();
	}

	private int count(String frame) {
		// This counts exact label matches only, so "00 01" and "00 0A" never count for each other.
		return Collections.frequency(host.set.received(), frame);
	}

	/** The frequency as the tuner screen shows it: FM in MHz at the 100 kHz step, AM in kHz. */
	private String shown(int khz) {
		// Trace: FM at 98150 kHz gives 98150 / 1000 = 98 and 98150 % 1000 / 100 = 1, so "98.1". AM
		// at 999 stays "999".
		return host.set.source() == 0x82 ? "" + khz : String.format("%d.%d", khz / 1000, khz % 1000 / 100);
	}

	@Test
	public void tabsSwitchTheScreenAndSelectTheSource() throws Exception {
		start();
		// Source selects from the handshake are counted first, so the final check sees only the
		// ones caused by these taps.
		int selects = count("00 01");

		host.tap(layout.tunerButton[0]); // the band last used (FM at first)
		// The set's source must follow the band: channelMode 1 gives 0x81.
		await(() -> PlayerView.activeSourceCode == 96 && host.set.source() == 0x80 + PlayerView.channelMode);
		host.tap(layout.mobileButton[0]);
		await(() -> PlayerView.activeSourceCode == 98 && host.set.source() == 0x07);
		host.tap(layout.alarmButton[0]);
		await(() -> PlayerView.activeSourceCode == 99 && main.settingsList.getVisibility() == View.VISIBLE);
		// The alarm tab has no source of its own. It shows the shared settingsList, backed by
		// alarmAdapter.
		assertSame(main.alarmAdapter, main.settingsList.getAdapter());
		host.tap(layout.settingButton[0]);
		await(() -> PlayerView.activeSourceCode == 95);
		assertSame(main.settingAdapter, main.settingsList.getAdapter());
		host.tap(layout.mediaButton[0]);
		await(() -> PlayerView.activeSourceCode == 97 && host.set.source() == 0x40);

		assertEquals(View.GONE, main.settingsList.getVisibility());
		assertEquals(1, PlayerView.activeButton);
		// Only the tuner, mobile and media tabs send a select, so there are 3 new "00 01" frames.
		// The alarm and setting tabs send none.
		assertEquals(selects + 3, count("00 01"));
	}

	@Test
	public void mediaSourceDialogSelectsASourceAndShowsWhatItPlays() throws Exception {
		start();
		host.tap(layout.cdSourceButton[0]);
		AlertDialog dialog = main.dialog;
		assertTrue(dialog.isShowing());
		assertEquals(List.of("USB", "AUDIO IN", "SD"), rows(dialog.findViewById(R.id.mode_list)));

		choose(dialog, "SD");
		// Picking SD must switch the set to 0x30, light button 8 and show the set's current title.
		await(() -> host.set.source() == 0x30 && PlayerView.activeButton == 8 && PlayerSlots.titleText.text.equals(host.set.title()));
		host.set.elapse(7);
		// elapse(7) moves the set's clock 7 s forward. The check against "000:00" makes sure the
		// shown time really advanced and did not merely match a zero start.
		await(() -> PlayerSlots.elapsedTimeText.text.equals(host.set.time()) && !host.set.time().equals("000:00"));

		assertFalse(dialog.isShowing());
		// Only the low byte of getPlayModeCode carries the source code.
		assertEquals(0x30, view.getPlayModeCode() & 0xFF);
	}

	@Test
	public void tunerBandsSeekPresetsStereoModeAndDabScan() throws Exception {
		start();
		host.tap(layout.tunerButton[0]);
		await(() -> PlayerView.activeSourceCode == 96);
		host.tap(layout.fmModeButton[0]); // band
		assertEquals(List.of("FM", "AM", "DAB"), rows(main.dialog.findViewById(R.id.mode_list)));
		choose(main.dialog, "FM");
		// 98.1 MHz is the set's third FM preset, so the preset text reads "03".
		await(() -> PlayerView.channelMode == 1 && PlayerSlots.frequencyText.text.equals("98.1") && PlayerSlots.presetText.text.equals("03"));

		host.tap(layout.nextButton[0]); // seek up one step
		// One seek step is 100 kHz, 98100 → 98200. That frequency is no preset, so the preset text
		// goes empty.
		await(() -> host.set.frequency() == 98200 && PlayerSlots.frequencyText.text.equals("98.2") && PlayerSlots.presetText.text.isEmpty());
		host.hold(layout.prevButton[0], 1500); // held seek down
		// The held key ends exactly one step down, back at 98100, and sends exactly one "81 12"
		// frame.
		await(() -> host.set.frequency() == 98100 && PlayerSlots.frequencyText.text.equals("98.1") && count("81 12") == 1);
		host.tap(layout.presetPrevButton[0]); // preset down
		// Preset down from preset 3 lands on preset 2, which is 90.1.
		await(() -> host.set.frequency() == 90100 && PlayerSlots.frequencyText.text.equals("90.1") && PlayerSlots.presetText.text.equals("02"));
		host.hold(layout.presetNextButton[0], 2600); // preset up, held: repeats every 500 ms
		// With repeats every 500 ms, a 2600 ms hold must send at least three "81 08" frames. The
		// exact count is not fixed.
		assertTrue(count("81 08") >= 3);
		// Because the number of repeats may vary, the final frequency is checked against whatever
		// the set is tuned to, via shown().
		await(() -> PlayerSlots.frequencyText.text.equals(shown(host.set.frequency())));

		host.tap(layout.tunerModeButton[0][0]); // FM AUTO/MONO
		choose(main.stereoMonoDialog, "MONO");
		// MONO is code 1 on both sides, in the set's stereo() and in the view's stereoMode.
		await(() -> host.set.stereo() == 1 && view.stereoMode == 1);

		host.tap(layout.fmModeButton[0]);
		choose(main.dialog, "AM");
		// AM opens at 999 kHz, which shown() would print as kHz with no decimal point.
		await(() -> host.set.source() == 0x82 && PlayerView.channelMode == 2 && PlayerSlots.frequencyText.text.equals("999"));
		host.tap(layout.fmModeButton[0]);
		choose(main.dialog, "DAB");
		await(() -> host.set.source() == 0x83 && PlayerView.channelMode == 3);

		host.tap(layout.scanButton[0]); // DAB scan key: the scan dialog
		ListView scanRows = main.scanDialog.findViewById(R.id.mode_list);
		// Picks the second scan row by position, without depending on its text.
		click(scanRows, 1);
		main.scanDialog.findViewById(R.id.bt_ok).performClick();
		// While the set scans, the view must report dabScanState 0 and be in scan mode.
		await(() -> host.set.scanning() && PlayerView.dabScanState == 0 && PlayerView.isScanMode);
		host.tap(layout.scanButton[0]); // during the scan the key stops it
		// The same scan key now stops the scan instead of opening the dialog again.
		await(() -> !host.set.scanning() && !PlayerView.isScanMode);
	}

	@Test
	public void volumeStepsHoldsAndMutes() throws Exception {
		start();
		int before = host.set.volume();

		host.tap(layout.volumeUpButton[0]);
		await(() -> host.set.volume() == before + 1 && PlayerView.deviceLevel == before + 1);
		draw();
		// levelText is only refreshed by drawing, so draw() must run before it is read.
		assertEquals("" + (before + 1), layout.levelText.text);

		host.hold(layout.volumeDownButton[0], 1800);
		await(() -> PlayerView.deviceLevel == host.set.volume());
		// A 1800 ms hold must step the volume down at least three times.
		assertTrue(host.set.volume() <= before - 3);
		draw();
		assertEquals("" + host.set.volume(), layout.levelText.text);

		tapMute();
		// tapMute toggles, so two taps must bring both sides back to unmuted.
		await(() -> host.set.muted() && PlayerView.muted);
		tapMute();
		await(() -> !host.set.muted() && !PlayerView.muted);
	}

	@Test
	public void transportRepeatEqAndSmartDj() throws Exception {
		start();
		await(() -> PlayerView.devicePlayState == 2); // playing

		host.tap(layout.playButton[0]);
		// The codes differ between the two sides: on the set 1 means playing and 2 paused, while
		// the view's devicePlayState uses 2 for playing and 1 for paused.
		await(() -> host.set.playState() == 2 && PlayerView.devicePlayState == 1);
		host.tap(layout.playButton[0]);
		await(() -> host.set.playState() == 1 && PlayerView.devicePlayState == 2);

		String first = host.set.title();
		host.tap(layout.nextButton[0]);
		await(() -> !host.set.title().equals(first) && PlayerSlots.titleText.text.equals(host.set.title()));
		host.tap(layout.prevButton[0]);
		await(() -> host.set.title().equals(first) && PlayerSlots.titleText.text.equals(first));

		host.hold(layout.nextButton[0], 1500); // fast-forward, not a skip
		host.hold(layout.prevButton[0], 1500); // rewind
		// Held keys seek within the track, so the title must not change.
		assertEquals(first, host.set.title());
		List<String> got = host.set.received();
		// A hold must send its start frame before its release frame: "40 0F" before "40 10", and
		// "40 11" before "40 12".
		assertTrue(got.indexOf("40 0F") < got.indexOf("40 10") && got.indexOf("40 11") < got.indexOf("40 12"));
		// This guards the order check above: a missing start frame gives indexOf -1, which would
		// pass the earlier comparison.
		assertTrue(got.indexOf("40 0F") >= 0 && got.indexOf("40 11") >= 0);
		await(() -> PlayerSlots.elapsedTimeText.text.equals(host.set.time()));

		host.tap(layout.repeatShuffleButton[0]);
		await(() -> host.set.repeat() == 1 && PlayerView.deviceRepeatMode == 1);
		host.tap(layout.soundEffectButton[0]);
		// One EQ key press moves the set's EQ one step, from its starting value to "ROCK".
		await(() -> host.set.eq().equals("ROCK") && PlayerSlots.eqText.text.equals("ROCK"));
		host.tap(layout.smartDjButton[0][0]);
		await(() -> PlayerView.smartDjMode == 1 && PlayerSlots.smartDjText.text.equals("DJ MIX"));
	}

	@Test
	public void aTapOnNextAfterAHeldVolumeKeySkips() throws Exception {
		start();
		host.hold(layout.volumeUpButton[0], 1400);
		String first = host.set.title();

		host.tap(layout.nextButton[0]);
		await(() -> !host.set.title().equals(first) && PlayerSlots.titleText.text.equals(host.set.title()));
		// A held volume key must leave no hold state behind: the later tap skips a track and never
		// sends the "40 10" fast-forward release.
		assertEquals(-1, host.set.received().indexOf("40 10"));
	}

	@Test
	public void powerDialogTurnsTheSetOffAndOn() throws Exception {
		start();
		host.tap(layout.settingButton[0]);
		await(() -> PlayerView.activeSourceCode == 95);

		// Row 1 of the settings list opens powerOffDialog. Its title names the action that OK will
		// take, in the current language.
		click(main.settingsList, 1);
		TextView title = main.powerOffDialog.findViewById(R.id.title);
		assertEquals(MainControl.powerOff[main.languageIndex], title.getText().toString());
		main.powerOffDialog.findViewById(R.id.bt_ok).performClick();
		// Switching off must drop the view's connection state to 0 along with the set's power.
		await(() -> host.set.power() == 0 && PlayerView.connectionState == 0);

		click(main.settingsList, 1);
		title = main.powerOffDialog.findViewById(R.id.title);
		// With the set off, the same row now offers powerOn.
		assertEquals(MainControl.powerOn[main.languageIndex], title.getText().toString());
		main.powerOffDialog.findViewById(R.id.bt_ok).performClick();
		await(() -> host.set.power() == 1 && PlayerView.connectionState == 1);
		assertEquals(3, count("00 0A")); // the query at connect, then off and on
	}
}
