/*
 * Robolectric tests drive MainControl through an AppHost. They cover leaving with Back and the
 * exit dialog, a start with a saved process_terminated_state of -1, a landscape configuration
 * change with a dialog open, and the time, locale, media-scanner and unmount broadcasts. Where the
 * app calls System.exit, exitStatus installs a SecurityManager that turns the exit into an
 * exception and returns the status, so the JVM survives to run the checks after it. The tests read
 * the app's static and instance fields directly, and they check the frames the simulated set
 * received as hex strings.
 */
package com.renvetro.audio.jacbr1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.security.Permission;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Exit, the start after a run that did not end through exit, rotation and the system broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	/**
	 * JUnit builds a new test instance for every test method, so each test gets its own host, and
	 * close below runs after each one.
	 */
	final AppHost host = new AppHost();

	@After
	public void close() {
		host.close();
	}

	/** Runs the step with System.exit turned into an exception; returns the exit status asked for. */
	static int exitStatus(ThrowingRunnable step) throws Exception {
		// The current manager is kept so that finally can restore it even when the step throws; a
		// leftover trapping manager would turn every later System.exit in this JVM into an
		// exception.
		SecurityManager previous = System.getSecurityManager();
		// Both checkPermission overloads are emptied so every other permission check passes; only
		// checkExit behaves differently.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				// System.exit consults the manager before halting, so throwing here cancels the
				// exit and carries the status out to the catch below.
				throw new ExitException(status);
			}
		});
		try {
			step.run();
		} catch (Throwable t) {
			// The ExitException can arrive wrapped inside another throwable, so the whole cause
			// chain is walked and the first ExitException found supplies the status.
			for (Throwable c = t; c != null; c = c.getCause()) {
				if (c instanceof ExitException) {
					return ((ExitException) c).status;
				}
			}
			// Any failure that is not an exit is rethrown unchanged so the test reports it.
			throw t;
		} finally {
			System.setSecurityManager(previous);
		}
		// Reached only when the step returned normally without asking to exit, which fails the
		// test.
		throw new AssertionError("the app did not end");
	}

	interface ThrowingRunnable {
		void run() throws Exception;
	}

	/**
	 * A SecurityException, the kind checkExit refuses with, carrying the status that System.exit
	 * was given.
	 */
	static class ExitException extends SecurityException {
		final int status;

		ExitException(int status) {
			this.status = status;
		}
	}

	/**
	 * A down and an up at the same point, 50 ms apart in event time, in the view's own
	 * coordinates, which the view reads as one tap.
	 */
	static void tap(View view, int x, int y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Back goes through dispatchKeyEvent as a down/up pair, so the activity's own key handling
	 * decides what happens.
	 */
	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backAsksAndOkEndsTheAppAfterTellingTheSet() throws Exception {
		// Saved before start so the end of the test can check that exiting leaves this setting as
		// it was.
		SettingsStore.saveValue(host.app, "Bluetooth Connection Type", 1);
		MainControl main = host.startConnected();

		back(main);
		assertTrue(main.exitDialog.isShowing());
		// Opening the exit dialog pushes code 20 on the dialog stack; Cancel must pop it back to
		// an empty stack, top 0.
		assertEquals(20, main.dialogStack[main.dialogStackTop]);
		main.exitDialog.findViewById(R.id.bt_cancel).performClick();
		AppHost.run(100);
		assertFalse(main.exitDialog.isShowing());
		assertEquals(0, main.dialogStackTop);
		// Cancelling must not send "00 0D" to the set; that frame is expected only after OK.
		assertFalse(host.set.received().contains("00 0D"));

		back(main);
		main.exitDialog.findViewById(R.id.bt_ok).performClick();
		// OK leads to System.exit with status 0 while AppHost.run(1000) is running, and exitStatus
		// catches it so the checks after can run.
		assertEquals(0, exitStatus(() -> AppHost.run(1000)));
		assertFalse(main.exitDialog.isShowing());
		assertNull(main.btControlService);
		assertFalse(host.wiredSocket.isConnected());
		// The frame reaches the set asynchronously, so the test polls for up to 5 s instead of
		// checking once.
		AppHost.await(() -> host.set.received().contains("00 0D"), 5000);
		// An ending through exit writes 1 to process_terminated_state, and the saved connection
		// type survives it.
		assertEquals(1, SettingsStore.loadValue(main, "process_terminated_state"));
		assertEquals(1, SettingsStore.loadValue(main, "Bluetooth Connection Type"));
	}

	@Test
	public void aStartAfterACrashTurnsBluetoothOffAndOnBeforeConnecting() throws Exception {
		// Saving -1 makes this start look like one after a run that did not end through exit.
		SettingsStore.saveValue(host.app, "process_terminated_state", -1);
		host.phone();
		MainControl main = host.start();

		// The app first turns the adapter off, then asks for ACTION_REQUEST_ENABLE with request
		// code 997; no socket exists until the answer comes back.
		assertFalse(host.adapter.isEnabled());
		ShadowActivity shadow = shadowOf(main);
		AppHost.await(() -> shadow.peekNextStartedActivityForResult() != null, 5000);
		ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
		assertEquals(997, request.requestCode);
		assertNull(host.socket());

		// Robolectric does not turn the adapter on by itself, so the shadow is enabled before the
		// OK result is delivered, as the system would do after the user agreed.
		shadowOf(host.adapter).setEnabled(true);
		shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
		host.awaitWired();
		// After the wired link comes up, the test waits up to 15 s for the set to receive "0D 08",
		// the same frame PhoneMusicTest.start waits for.
		AppHost.await(() -> host.set.received().contains("0D 08"), 15000);
		assertTrue(PlayerView.connected);
		// While the app is running the state stays -1; only an ending through exit writes 1.
		assertEquals(-1, SettingsStore.loadValue(main, "process_terminated_state"));
	}

	@Test
	public void rotationRebuildsTheOpenDialogAndTheSettingsListForLandscape() throws Exception {
		MainControl main = host.startConnected();
		PlayerSlots layout = main.playerView.layout;
		// The tap lands in the centre of the first alarm tab's bitmap; for example, left 100,
		// right 300, top 40 and bottom 80 give (200, 60).
		BitmapInfo tab = layout.alarmButton[0];
		tap(main.playerView, (tab.left + tab.right) / 2, (tab.top + tab.bottom) / 2);
		AppHost.run(200);
		assertEquals(99, PlayerView.activeSourceCode);
		ListView list = main.settingsList;
		assertEquals(View.VISIBLE, list.getVisibility());
		// performItemClick needs a row view, so the list's child at position 3 is passed; that row
		// opens the alarm-time dialog.
		list.performItemClick(list.getChildAt(3), 3, list.getItemIdAtPosition(3));
		AppHost.run(200);
		android.app.AlertDialog portrait = main.alarmTimeDialog;
		assertNotNull(portrait.findViewById(R.id.alarm_dialog));

		// "+land" adds landscape to the current qualifiers, and configurationChange delivers the
		// new configuration to the running activity.
		RuntimeEnvironment.setQualifiers("+land");
		host.controller.configurationChange();
		AppHost.run(200);

		// Expected sizes follow the scale the player view applied; with a scale of 1.5, the box is
		// 1200 by 663 and the list 1125 by 420, and (int) truncates fractions such as 442 × 1.25 =
		// 552.5 to 552.
		double scale = main.playerView.appliedScale;
		// The same activity instance is kept, so the app rebuilds its landscape layout itself
		// instead of being recreated.
		assertSame(main, host.controller.get());
		assertEquals(2, main.orientation);
		// The portrait dialog is dismissed and a new one is built from alarm_dialog_ls, while the
		// dialog stack keeps code 28 at index 1.
		assertFalse(portrait.isShowing());
		assertNotSame(portrait, main.alarmTimeDialog);
		assertTrue(main.alarmTimeDialog.isShowing());
		View box = main.alarmTimeDialog.findViewById(R.id.alarm_dialog_ls);
		assertEquals((int) (800.0 * scale), box.getLayoutParams().width);
		assertEquals((int) (442.0 * scale), box.getLayoutParams().height);
		assertEquals(1, main.dialogStackTop);
		assertEquals(28, main.dialogStack[1]);
		assertEquals((int) (750D * scale), list.getLayoutParams().width);
		assertEquals((int) (280D * scale), list.getLayoutParams().height);
	}

	@Test
	@Config(qualifiers = "ko")
	public void thePhoneLanguageTheClockAndALocaleChange() throws Exception {
		MainControl main = host.startConnected();
		// Under the ko locale the app picks language index 0, and the alarm list shows the first
		// UiStrings.alarmClock entry.
		assertEquals(0, main.languageIndex);
		assertEquals(UiStrings.alarmClock[0], main.alarmAdapter.getItem(0));

		// The "0D 08" frames are counted first, so the check below only needs one more after the
		// time change, whatever start-up already sent.
		int clocks = Collections.frequency(host.set.received(), "0D 08");
		host.app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
		AppHost.await(() -> Collections.frequency(host.set.received(), "0D 08") > clocks, 5000);

		// A locale change ends the app with status 0, and, as with exit, the set then receives "00
		// 0D".
		assertEquals(0, exitStatus(() -> {
			host.app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
			AppHost.run(200);
		}));
		AppHost.await(() -> host.set.received().contains("00 0D"), 5000);
	}

	@Test
	public void aFinishedScanBringsNewSongsAndAnUnmountEmptiesTheLibrary() throws Exception {
		host.startConnected();
		// Started with the host's songs, the library holds three tracks.
		assertEquals(3, MediaLibrary.trackCount);

		// The host's song list gains a fourth entry; only the scanner-finished broadcast makes the
		// app read it again, and playedFlags grows to match.
		host.songs(new String[][] {AppHost.SONGS[0], AppHost.SONGS[1], AppHost.SONGS[2], {"Dawn Road", "Cy Moss", "Roads"}});
		host.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, Uri.parse("file:///sdcard")));
		AppHost.run(100);
		assertEquals(4, MediaLibrary.trackCount);
		assertTrue(MediaLibrary.titles.contains("Dawn Road"));
		assertTrue(MediaLibrary.uniqueArtists.contains("Cy Moss"));
		assertTrue(MediaLibrary.uniqueAlbums.contains("Roads"));
		assertEquals(4, PlayerView.playedFlags.length);

		// With no songs left and an unmount broadcast, the library drops to zero tracks and empty
		// title and artist lists.
		host.songs(new String[0][]);
		host.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")));
		AppHost.run(100);
		assertEquals(0, MediaLibrary.trackCount);
		assertTrue(MediaLibrary.titles.isEmpty());
		assertTrue(MediaLibrary.uniqueArtists.isEmpty());
	}
}
