/*
 * Robolectric tests of the phone tab. Each test starts the app connected with four songs and
 * switches the set to Bluetooth audio, then drives the library screen, the local MediaPlayer,
 * playlists kept as SQLite tables, call-state changes, the set's keys and the ongoing
 * notification. The library is opened the way the app asks for it: the List tap starts an activity
 * for request 999, the test builds PlayListControl from that intent, and returnFrom feeds its
 * result back to MainControl. The helpers play the user's and Android's part, including taps, Back
 * and Menu, dialog buttons and looper time. freshProcess resets the library's statics because all
 * tests share one JVM, and tables and songsIn read the database file directly to check what the
 * app stored.
 */
package com.renvetro.audio.jacbr1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** The phone's own songs: library, player, playlists, calls, the set's keys, the notification. */
@RunWith(RobolectricTestRunner.class)
public class PhoneMusicTest {
	/** Title, artist, album; one path holds an apostrophe. Sorted: Amber Sky, Blue River, Cold Morning, Don't Wait. */
	static final String[][] SONGS = {
			{"Blue River", "Ann Lee", "Waters"},
			{"Cold Morning", "Ben Ray", "Seasons"},
			{"Amber Sky", "Ann Lee", "Waters"},
			{"Don't Wait", "Cy Moss", "Seasons"},
	};
	/**
	 * Expected rows of the all-songs view, sorted by title rather than in SONGS order.
	 */
	static final List<String> TITLES = Arrays.asList("Amber Sky", "Blue River", "Cold Morning", "Don't Wait");

	final AppHost host = new AppHost();
	/**
	 * Set by start, and read by slots, key and assertShows, so start must run first in every test.
	 */
	MainControl main;
	/**
	 * The intent from the latest openLibrary, kept so returnFrom answers the same request.
	 */
	Intent libraryIntent;

	@Before
	public void freshProcess() {
		// The library's views and playlist order are statics: a new process starts them over.
		MediaLibrary.currentView = 0;
		// The playlist order is emptied, not just marked as unchanged, so no names from an earlier
		// test remain.
		MediaLibrary.queueView = 0;
		MediaLibrary.queuePosition = 0;
		MediaLibrary.playlistsReordered = false;
		MediaLibrary.playlistOrder.clear();
	}

	@After
	public void close() {
		host.close();
	}

	@Test
	public void phoneListOpensTheLibraryWithItsTabsDrillInAndBack() throws Exception {
		start();
		PlayListControl list = openLibrary();

		// The all-songs tab is shown first.
		assertEquals(TITLES, rows(list));
		list.findViewById(R.id.artist).performClick();
		assertEquals(Arrays.asList("Ann Lee", "Ben Ray", "Cy Moss"), rows(list));
		// Row 0 of the sorted artist tab is Ann Lee; drilling in puts her name in the title bar
		// and lists only her two songs.
		tapRow(list, 0);
		assertEquals("Ann Lee", ((TextView) list.findViewById(R.id.title)).getText().toString());
		assertEquals(Arrays.asList("Amber Sky", "Blue River"), rows(list));
		// Back climbs one level at a time: from her songs to the artists, then from the artists to
		// all songs.
		back(list);
		assertEquals(Arrays.asList("Ann Lee", "Ben Ray", "Cy Moss"), rows(list));
		back(list);
		assertEquals(TITLES, rows(list));

		list.findViewById(R.id.album).performClick();
		// Albums are sorted too, so Seasons comes first and holds Cold Morning and Don't Wait.
		assertEquals(Arrays.asList("Seasons", "Waters"), rows(list));
		tapRow(list, 0);
		assertEquals(Arrays.asList("Cold Morning", "Don't Wait"), rows(list));
		back(list);
		assertEquals(Arrays.asList("Seasons", "Waters"), rows(list));

		list.findViewById(R.id.play_list).performClick();
		// No playlist exists yet, so the list is empty and the empty view is shown.
		assertEquals(0, rows(list).size());
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
		back(list);
		assertEquals(TITLES, rows(list));
		// All songs is the root view: Back elsewhere returns here, and only Back from here
		// finishes the activity.
		assertFalse(list.isFinishing());
		back(list);
		assertTrue(list.isFinishing());
	}

	@Test
	public void pickedSongPlaysAndTheTransportFollowsTheCode() throws Exception {
		start();
		PlayListControl list = openLibrary();
		// Row 1 is Blue River; picking it finishes the library, and returnFrom hands the result to
		// the main screen, which starts playing.
		tapRow(list, 1);
		returnFrom(list);

		assertTrue(PlayerView.mediaPlayer.isPlaying());
		// The asserts pair mobilePlayState 2 with playing and 1 with paused.
		assertEquals(2, PlayerView.mobilePlayState);
		// 1.5 s of looper time moves the shown clock to 00:01.
		AppHost.run(1500);
		assertShows("Blue River", "Ann Lee", "00:01");

		host.tap(slots().playButton[0]);
		assertFalse(PlayerView.mediaPlayer.isPlaying());
		assertEquals(1, PlayerView.mobilePlayState);
		host.tap(slots().playButton[0]);
		assertTrue(PlayerView.mediaPlayer.isPlaying());

		host.tap(slots().nextButton[0]);
		assertShows("Cold Morning", "Ben Ray", "00:00");
		host.tap(slots().prevButton[0]);    // within 3 s: the previous song
		assertShows("Blue River", "Ann Lee", "00:00");
		// Idling 5 s puts the next Previous outside the 3 s window.
		idle(5000);
		host.tap(slots().prevButton[0]);    // later: the same song from its start
		assertShows("Blue River", "Ann Lee", "00:00");

		// Holding Next for 2.5 s seeks forward by more than 6 s in the same song instead of
		// skipping, so the queue position stays 1; holding Previous for 3 s seeks back by more
		// than 3 s.
		int before = PlayerView.mediaPlayer.getCurrentPosition();
		host.hold(slots().nextButton[0], 2500);
		assertEquals(1, MediaLibrary.queuePosition);
		assertTrue(PlayerView.mediaPlayer.getCurrentPosition() > before + 6000);
		before = PlayerView.mediaPlayer.getCurrentPosition();
		host.hold(slots().prevButton[0], 3000);
		assertEquals(1, MediaLibrary.queuePosition);
		assertTrue(PlayerView.mediaPlayer.getCurrentPosition() < before - 3000);

		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		int volume = PlayerView.savedVolume;
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(volume, PlayerView.savedVolume);    // nothing plays as far as Android knows
		// Once Android reports music active, volume keys move savedVolume, so up, up, down ends
		// one step above the start.
		shadowOf(audio).setIsMusicActive(true);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(volume + 1, PlayerView.savedVolume);
	}

	@Test
	public void repeatModesDecideWhatFollowsTheLastSong() throws Exception {
		start();
		PlayListControl list = openLibrary();
		tapRow(list, 3);    // the last song
		returnFrom(list);

		// From the start state, taps step localRepeatMode through 1, 0, 2 and 3 in that order.
		host.tap(slots().repeatShuffleButton[0]);
		assertEquals(1, main.playerView.localRepeatMode);    // one: the same song again
		finishSong();
		// Repeat-one keeps position 3 and goes on playing.
		assertEquals(3, MediaLibrary.queuePosition);
		assertTrue(PlayerView.mediaPlayer.isPlaying());

		host.tap(slots().repeatShuffleButton[0]);
		assertEquals(0, main.playerView.localRepeatMode);    // all: round to the first
		finishSong();
		// Repeat-all wraps from the last position, 3, to the first, 0.
		assertEquals(0, MediaLibrary.queuePosition);
		assertTrue(PlayerView.mediaPlayer.isPlaying());

		host.tap(slots().repeatShuffleButton[0]);
		assertEquals(2, main.playerView.localRepeatMode);    // shuffle: on until all songs but one were drawn
		// Shuffle marks each drawn song in playedFlags and stops with one song undrawn, so with
		// four songs the flags sum to 3; the cap of 100 bounds the loop if playback never stops.
		for (int i = 0; i < 100 && PlayerView.mobilePlayState == 2; i++) {
			finishSong();
		}
		assertEquals(1, PlayerView.mobilePlayState);
		assertEquals(TITLES.size() - 1, Arrays.stream(PlayerView.playedFlags).sum());

		host.tap(slots().repeatShuffleButton[0]);
		assertEquals(3, main.playerView.localRepeatMode);    // in order: stops after the last
		// Play restarts after shuffle stopped, and Next is tapped until the last song is current.
		host.tap(slots().playButton[0]);
		while (MediaLibrary.queuePosition != 3) {
			host.tap(slots().nextButton[0]);
		}
		// In-order mode stops at the last song: the position stays 3, the state goes to 1 and the
		// player halts.
		finishSong();
		assertEquals(3, MediaLibrary.queuePosition);
		assertEquals(1, PlayerView.mobilePlayState);
		assertFalse(PlayerView.mediaPlayer.isPlaying());
	}

	@Test
	public void newPlaylistRefusesBadNamesAndMoveKeepsTheOrder() throws Exception {
		start();
		PlayListControl list = openLibrary();
		// The playlist tab is opened first so new playlists appear as rows.
		list.findViewById(R.id.play_list).performClick();

		// Empty and blank names both get the same toast and create nothing.
		newPlaylist(list, "", false);
		assertEquals("이름을 입력해 주세요", ShadowToast.getTextOfLatestToast());
		newPlaylist(list, "   ", false);
		assertEquals("이름을 입력해 주세요", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(list).size());
		// Road Trip is created through OK, and naming it again through Done is refused.
		newPlaylist(list, "Road Trip", false);
		newPlaylist(list, "Road Trip", true);
		assertEquals("중복된 이름이 있습니다.", ShadowToast.getTextOfLatestToast());
		newPlaylist(list, "road trip", false); // table names have no letter case
		assertEquals("중복된 이름이 있습니다.", ShadowToast.getTextOfLatestToast());
		// Done refuses a case variant just as OK does.
		newPlaylist(list, "ROAD TRIP", true);
		assertEquals("중복된 이름이 있습니다.", ShadowToast.getTextOfLatestToast());
		newPlaylist(list, "Calm", true);
		// Playlists are listed in creation order, not sorted.
		assertEquals(Arrays.asList("Road Trip", "Calm"), rows(list));

		menu(list, UiStrings.moveOption);
		Dialog move = ShadowDialog.getLatestDialog();
		ListView moveList = (ListView) move.findViewById(R.id.select_list);
		View row = moveList.getChildAt(1);
		View up = row.findViewById(R.id.bt_up);
		View area = row.findViewById(R.id.button_area);
		// The touch point is the centre of row 1's up button in list coordinates: the area's left
		// plus the button's left inside it plus half its width, for example 600 + 10 + 20 = 630,
		// and the row's top plus half its height.
		float x = area.getLeft() + up.getLeft() + up.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		// A down then a cancel on the up button, followed by an item click on row 1, moves Calm
		// above Road Trip, and OK stores the new order.
		moveList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		moveList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
		moveList.performItemClick(row, 1, 1);
		move.findViewById(R.id.bt_ok).performClick();
		AppHost.run(200);
		assertEquals(Arrays.asList("Calm", "Road Trip"), rows(list));
		assertEquals(Arrays.asList("Calm", "Road Trip"), tables());

		// Two Backs close the library; reopening it shows that the order survived.
		back(list);
		back(list);
		list = openLibrary();
		list.findViewById(R.id.play_list).performClick();
		assertEquals(Arrays.asList("Calm", "Road Trip"), rows(list));

		// Road Trip opened, then the playlist before it deleted: an add to Road Trip still refreshes it
		tapRow(list, 1);
		back(list);
		// In the delete dialog, row 1 is the first playlist, Calm, because row 0 of select_list is
		// Select All.
		menu(list, UiStrings.delete);
		Dialog delete = ShadowDialog.getLatestDialog();
		tapRow((ListView) delete.findViewById(R.id.select_list), 1);
		delete.findViewById(R.id.bt_ok).performClick();
		AppHost.run(300);
		// From all songs, Add to Playlist with Select All, then playlist 0 in the next dialog,
		// adds every song to Road Trip, now the only playlist.
		list.findViewById(R.id.total).performClick();
		menu(list, UiStrings.addToPlaylist);
		Dialog select = ShadowDialog.getLatestDialog();
		tapRow((ListView) select.findViewById(R.id.select_list), 0);
		select.findViewById(R.id.bt_ok).performClick();
		AppHost.run(300);
		tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.select_playlist), 0);
		// Road Trip holds all four titles in sorted order, and opening it lists them.
		assertEquals(TITLES, songsIn("Road Trip"));
		assertEquals(Arrays.asList("Road Trip"), tables());
		list.findViewById(R.id.play_list).performClick();
		tapRow(list, 0);
		assertEquals(TITLES, rows(list));
	}

	@Test
	public void addToPlaylistRemoveSongsAndDeletePlaylistsKeepSqlite() throws Exception {
		start();
		PlayListControl list = openLibrary();

		// No playlist yet: after the songs are chosen, the New Playlist dialog comes first.
		menu(list, UiStrings.addToPlaylist);
		Dialog select = ShadowDialog.getLatestDialog();
		tapRow((ListView) select.findViewById(R.id.select_list), 0);    // Select All
		select.findViewById(R.id.bt_ok).performClick();
		AppHost.run(300);
		Dialog named = ShadowDialog.getLatestDialog();
		((EditText) named.findViewById(R.id.editText1)).setText("Road Trip [Mix]");
		named.findViewById(R.id.newplaylist_ok).performClick();
		AppHost.run(300);
		assertEquals(TITLES, rows(list));
		assertEquals(Arrays.asList("Road Trip [Mix]"), tables());
		assertEquals(TITLES, songsIn("Road Trip [Mix]"));

		// Play the playlist's first song, then remove every song: the one playing stays.
		list.findViewById(R.id.play_list).performClick();
		// The first tap opens the playlist and the second plays its first song, Amber Sky.
		tapRow(list, 0);
		tapRow(list, 0);
		returnFrom(list);
		assertShows("Amber Sky", null, "00:00");
		list = openLibrary();
		menu(list, UiStrings.delete);
		select = ShadowDialog.getLatestDialog();
		// Select All asks to remove every song, but the playing one stays and the
		// currentlyPlayingSong[1] toast is shown.
		tapRow((ListView) select.findViewById(R.id.select_list), 0);
		select.findViewById(R.id.bt_ok).performClick();
		AppHost.run(300);
		assertEquals(UiStrings.currentlyPlayingSong[1], ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Amber Sky"), songsIn("Road Trip [Mix]"));
		assertEquals(Arrays.asList("Amber Sky"), rows(list));

		// Back on the playlist tab, deleting row 1, the only playlist, drops its table and leaves
		// the tab empty.
		back(list);
		menu(list, UiStrings.delete);
		select = ShadowDialog.getLatestDialog();
		tapRow((ListView) select.findViewById(R.id.select_list), 1);
		select.findViewById(R.id.bt_ok).performClick();
		AppHost.run(300);
		assertEquals(0, tables().size());
		assertEquals(0, rows(list).size());
	}

	@Test
	public void incomingCallPausesThePhonePlayerAndIdleResumesIt() throws Exception {
		start();
		PlayListControl list = openLibrary();
		tapRow(list, 0);
		returnFrom(list);
		assertTrue(PlayerView.mediaPlayer.isPlaying());

		TelephonyManager phone = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
		host.controller.pause().resume();
		host.controller.pause().resume();
		assertEquals(1, callListeners(phone)); // each resume's listener replaces the one before
		// A ringing call pauses local playback, and going idle afterwards starts it again.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
		AppHost.run(100);
		assertFalse(PlayerView.mediaPlayer.isPlaying());
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		AppHost.run(100);
		assertTrue(PlayerView.mediaPlayer.isPlaying());
		// Destroy leaves no call listener registered.
		host.controller.pause().stop().destroy();
		assertEquals(0, callListeners(phone));
	}

	/** The call-state listeners that the phone holds. */
	static int callListeners(TelephonyManager phone) throws Exception {
		// The shadow keeps its listeners behind a private method, reached by reflection, which
		// returns those registered for LISTEN_CALL_STATE; only their number is used.
		Method forFlags = ShadowTelephonyManager.class.getDeclaredMethod("getListenersForFlags", int.class);
		forFlags.setAccessible(true);
		int n = 0;
		for (Object listener : (Iterable<?>) forFlags.invoke(shadowOf(phone), PhoneStateListener.LISTEN_CALL_STATE)) {
			n++;
		}
		return n;
	}

	@Test
	public void setKeysInBluetoothAudioModeDriveThePhonePlayer() throws Exception {
		start();
		// host.set.source() reads 0x07 once start has switched the set over.
		assertEquals(0x07, host.set.source());

		setKey(0x09, () -> PlayerView.mobilePlayState == 2);    // play
		assertTrue(PlayerView.mediaPlayer.isPlaying());
		assertShows("Amber Sky", "Ann Lee", "00:00");
		setKey(0x05, () -> MediaLibrary.queuePosition == 1);    // next
		assertShows("Blue River", "Ann Lee", "00:00");
		setKey(0x06, () -> MediaLibrary.queuePosition == 0);    // previous
		setKey(0x0C, () -> PlayerView.mobilePlayState == 1);    // pause
		assertFalse(PlayerView.mediaPlayer.isPlaying());
		setKey(0x09, () -> PlayerView.mobilePlayState == 2);    // play again: resumes
		assertEquals(0, MediaLibrary.queuePosition);

		int before = PlayerView.mediaPlayer.getCurrentPosition();
		// 0x0F starts a forward seek, and the wait requires more than 5 s gained; 0x10 and 0x12
		// are then pressed with no condition, and 0x11 seeks back by more than 3 s, all within the
		// same song.
		setKey(0x0F, () -> PlayerView.mediaPlayer.getCurrentPosition() > before + 5000);    // seek forward held
		setKey(0x10, () -> true);
		int after = PlayerView.mediaPlayer.getCurrentPosition();
		setKey(0x11, () -> PlayerView.mediaPlayer.getCurrentPosition() < after - 3000);    // seek back held
		setKey(0x12, () -> true);
		assertEquals(0, MediaLibrary.queuePosition);
	}

	@Test
	public void ongoingNotificationBringsTheAppBack() throws Exception {
		start();
		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification 0 is ongoing and opens MainControl; while the library is open it points at
		// PlayListControl, and after returning it points back at MainControl.
		Notification notification = shadowOf(manager).getNotification(0);
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		assertEquals(MainControl.class.getName(), target(notification).getComponent().getClassName());

		PlayListControl list = openLibrary();
		assertEquals(PlayListControl.class.getName(), target(shadowOf(manager).getNotification(0)).getComponent().getClassName());
		tapRow(list, 0);
		returnFrom(list);
		notification = shadowOf(manager).getNotification(0);
		assertEquals(MainControl.class.getName(), target(notification).getComponent().getClassName());

		host.controller.pause().stop();
		// With the activity stopped, the content intent starts MainControl with single-top and
		// clear-top, so the running instance takes it through newIntent rather than a new one
		// being built.
		notification.contentIntent.send();
		Intent started = shadowOf(host.app).getNextStartedActivity();
		assertEquals(MainControl.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		host.controller.restart().newIntent(started).resume();    // the running screen comes to the front
		AppHost.run(200);
		assertTrue(PlayerView.mediaPlayer.isPlaying());
		assertShows("Amber Sky", "Ann Lee", "00:00");
	}

	// ---- the host's hands: what the user and Android do

	/** Starts connected with these songs and opens the phone tab; the set goes to Bluetooth audio. */
	void start() throws Exception {
		// The host's phone and songs are set before start, then the test waits for the wired link,
		// for "0D 08" at the set, and after the phone tab tap for source 98.
		host.phone();
		host.songs(SONGS);
		main = host.start();
		host.awaitWired();
		AppHost.await(() -> host.set.received().contains("0D 08"), 15000);
		AppHost.run(300);
		host.tap(slots().mobileButton[0]);
		AppHost.await(() -> PlayerView.activeSourceCode == 98, 5000);
		AppHost.run(200);
	}

	PlayerSlots slots() {
		return main.playerView.layout;
	}

	void key(int code) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	void setKey(int minor, java.util.function.BooleanSupplier then) throws InterruptedException {
		// Presses a key on the simulated set, polls up to 5 s for its effect, then runs 100 ms
		// more so the follow-up work settles.
		host.set.pressKey(minor);
		AppHost.await(then, 5000);
		AppHost.run(100);
	}

	/** Lets the main clock run on (the player's position follows it). */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the player to the end of its song. */
	static void finishSong() throws InterruptedException {
		// Idles the time left in the song plus 10 ms so that completion fires; for example,
		// duration 180000 and position 60000 give 120010 ms.
		idle(PlayerView.mediaPlayer.getDuration() - PlayerView.mediaPlayer.getCurrentPosition() + 10);
		AppHost.run(100);
	}

	/** Draws the main screen and checks what the phone tab keeps of its song (a playlist song has no artist). */
	void assertShows(String title, String artist, String time) {
		// The view is drawn into an offscreen bitmap of its own size before UiStrings.emptyStrings
		// entries 0 and 1 and the layout's mobileTimeText are checked.
		Bitmap bitmap = Bitmap.createBitmap(main.playerView.getWidth(), main.playerView.getHeight(), Bitmap.Config.ARGB_8888);
		main.playerView.draw(new Canvas(bitmap));
		assertEquals(title, UiStrings.emptyStrings[0]);
		if (artist != null) {
			assertEquals(artist, UiStrings.emptyStrings[1]);
		}
		assertEquals(time, main.playerView.layout.mobileTimeText.text);
	}

	/** Phone tab → List: the app asks for the library (request 999); the host starts it. */
	PlayListControl openLibrary() throws InterruptedException {
		host.tap(slots().listButton[0]);
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(999, started.requestCode);
		libraryIntent = started.intent;
		// Robolectric records the started activity instead of launching it, so the test builds
		// PlayListControl from the recorded intent and sets it up through resume.
		PlayListControl list = Robolectric.buildActivity(PlayListControl.class, libraryIntent).setup().get();
		AppHost.run(100);
		return list;
	}

	void returnFrom(PlayListControl list) throws InterruptedException {
		// The library must already have finished; its result code and data are then delivered to
		// MainControl as the answer to the saved request.
		assertTrue(list.isFinishing());
		shadowOf(main).receiveResult(libraryIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		AppHost.run(200);
	}

	static List<String> rows(PlayListControl list) {
		// Captions come from the adapter, not from views, so rows off screen count too.
		ListAdapter adapter = list.getListAdapter();
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(String.valueOf(adapter.getItem(i)));
		}
		return rows;
	}

	static void tapRow(PlayListControl list, int position) throws InterruptedException {
		tapRow(list.getListView(), position);
	}

	static void tapRow(ListView view, int position) throws InterruptedException {
		// A fresh row view is built from the adapter, so the position need not be laid out in the
		// list.
		View row = view.getAdapter().getView(position, null, view);
		view.performItemClick(row, position, view.getAdapter().getItemId(position));
		AppHost.run(100);
	}

	static void back(PlayListControl list) throws InterruptedException {
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AppHost.run(100);
	}

	/** Menu key, then the option whose caption is this one. */
	static void menu(PlayListControl list, String[] caption) throws InterruptedException {
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		AppHost.run(100);
		// The option is found by caption in the popup that Menu opened; the caption array is
		// indexed by MainControl.sharedValues[1], and the click goes to the text's grandparent
		// view.
		View cell = find(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), caption[(int) MainControl.sharedValues[1]]);
		((View) cell.getParent().getParent()).performClick();
		AppHost.run(100);
	}

	static View find(View view, String text) {
		// Depth-first search for the first TextView whose text equals the caption; it returns null
		// when none matches.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Menu → New Playlist, the name typed, then OK or the keyboard's Done. */
	static void newPlaylist(PlayListControl list, String name, boolean done) throws InterruptedException {
		menu(list, UiStrings.newPlaylist);
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText field = (EditText) dialog.findViewById(R.id.editText1);
		field.setText(name);
		if (done) {
			// Done goes through the field's editor action and OK through the dialog button, so the
			// tests can check both ways of confirming.
			field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		} else {
			dialog.findViewById(R.id.newplaylist_ok).performClick();
		}
		AppHost.run(200);
	}

	SQLiteDatabase db() {
		// Opens the app's playlist database file read-only so the checks cannot change it; callers
		// close it through try-with-resources.
		return SQLiteDatabase.openDatabase(host.app.getDatabasePath(PlaylistDbHelper.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	/** Playlist names in the order the app keeps (procedure0..N-1), each with its table. */
	List<String> tables() {
		List<String> names = new ArrayList<>();
		// Lists the user tables, leaving out android_metadata.
		try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name != 'android_metadata'", null)) {
			while (c.moveToNext()) {
				names.add(c.getString(0));
			}
		}
		List<String> ordered = new ArrayList<>();
		// The procedure0 to procedureN-1 settings give the kept order, and each one must name an
		// existing table; with two tables, for example, procedure0 and procedure1 are read.
		for (int i = 0; i < names.size(); i++) {
			String name = SettingsStore.getString(host.app, "procedure" + i);
			assertTrue(names.contains(name));
			ordered.add(name);
		}
		return ordered;
	}

	List<String> songsIn(String playlist) {
		List<String> songs = new ArrayList<>();
		// The name is put in double quotes so names with spaces or brackets, such as Road Trip
		// [Mix], are read as one table.
		try (SQLiteDatabase db = db(); Cursor c = db.rawQuery("SELECT song FROM \"" + playlist + "\"", null)) {
			while (c.moveToNext()) {
				songs.add(c.getString(0));
			}
		}
		return songs;
	}

	static Intent target(Notification notification) {
		// Reads the intent saved in the PendingIntent's shadow, which gives the component the
		// notification will start.
		return shadowOf(notification.contentIntent).getSavedIntent();
	}
}
