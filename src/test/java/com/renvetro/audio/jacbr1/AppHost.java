/*
 * Sets up a Robolectric run of the app the way a phone would see it, then drives it. phone() fills
 * the Bluetooth adapter, the media store and the player shadows. start() launches MainControl and
 * passes Intro's result back by hand. The awaitWired methods attach an AudioSetStandIn to
 * whichever socket the app's link thread holds. Tests call phone() before start(), and
 * startConnected() does both and then waits for the handshake. run() and await() advance the main
 * looper in 20 ms steps while also sleeping real time, and close() ends the set and the app's
 * threads after each test.
 */
package com.renvetro.audio.jacbr1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.renvetro.audio.jacbr1.stubs.AudioSetStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a run: what the phone and Android give the app (a Bluetooth adapter with the
 * audio set bonded, songs in the media store, Intro's result handed back), the audio-set stand-in
 * on the app's socket, and a clock that runs the app's Handler and Timer work together.
 */
class AppHost {
	static final String SET_ADDRESS = "00:1F:47:12:34:56";
	static final String SET_NAME = "JACBR1 Stand-in";
	static final String[][] SONGS = {
			{"Blue River", "Ann Lee", "Waters"},
			{"Cold Morning", "Ben Ray", "Seasons"},
			{"Amber Sky", "Ann Lee", "Waters"},
	};

	final Application app = RuntimeEnvironment.getApplication();
	final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	final AudioSetStandIn set = new AudioSetStandIn();
	/**
	 * Filled by phone(); a test that skips phone() has no bonded device here.
	 */
	BluetoothDevice setDevice;
	/**
	 * Both are set by start() and read by socket(), close() and the touch helpers, so those need
	 * start() first.
	 */
	ActivityController<MainControl> controller;
	MainControl main;
	/**
	 * The socket the set was last wired to; awaitWired waits for a different one, so after a
	 * reconnect the new socket is wired and not the old one.
	 */
	BluetoothSocket wiredSocket;
	/**
	 * Keeps a second songs() call from building the provider again; later calls only replace the
	 * static cursor.
	 */
	boolean mediaProvider;

	/** Bluetooth on, the stand-in set bonded, the songs in the media store and accepted by the player. */
	AppHost phone() throws Exception {
		shadowOf(adapter).setEnabled(true);
		setDevice = adapter.getRemoteDevice(SET_ADDRESS);
		shadowOf(setDevice).setName(SET_NAME);
		shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singleton(setDevice)));
		songs(SONGS);
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
		// Every data source gets a 180000 ms duration and no preparation delay, so the shadow
		// player can prepare any of the song files.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
		return this;
	}

	/** Puts these rows (title, artist, album) in the media store, each with a file that exists. */
	void songs(String[][] rows) throws Exception {
		// The cursor is replaced rather than appended to, so only the latest songs() rows remain.
		// Its column order (artist, title, album) differs from the rows' order (title, artist,
		// album), hence the reordering in addRow below.
		MediaRows.cursor = new MatrixCursor(new String[] {"artist", "title", "album", "album_id", "_data"});
		File dir = new File(app.getFilesDir(), "Music");
		dir.mkdirs();
		for (int i = 0; i < rows.length; i++) {
			// The file name is the title with spaces made underscores, e.g. "Blue River" gives
			// Music/Blue_River.mp3, so two rows with the same title share one file.
			File file = new File(dir, rows[i][0].replace(' ', '_') + ".mp3");
			try (FileOutputStream out = new FileOutputStream(file)) {
				// Three bytes make the file exist; the media info provider above answers for it
				// without its content being read.
				out.write(new byte[] {1, 2, 3});
			}
			// album_id is the 1-based row index, so the three SONGS get 1, 2 and 3.
			MediaRows.cursor.addRow(new Object[] {rows[i][1], rows[i][0], rows[i][2], i + 1, file.getPath()});
		}
		if (!mediaProvider) {
			// "media" is the MediaStore authority, so the app's media queries reach this provider.
			Robolectric.buildContentProvider(MediaRows.class).create("media");
			mediaProvider = true;
		}
	}

	/** The phone's media store: answers every query with the rows songs() put there. */
	public static class MediaRows extends ContentProvider {
		static MatrixCursor cursor;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Each query gets its own copy, so the app can move or close what it receives without
			// moving the shared cursor. Projection, selection and order are ignored, and getString
			// turns album_id 1 into "1". An empty cursor gives an empty copy.
			MatrixCursor copy = new MatrixCursor(cursor.getColumnNames());
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				Object[] row = new Object[cursor.getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = cursor.getString(i);
				}
				copy.addRow(row);
			}
			return copy;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Launches MainControl, runs Intro and hands its result back, then lets the app connect. */
	MainControl start() throws Exception {
		// setup() runs create, start and resume; the Intent MainControl started for a result
		// during that is replayed into a real Intro activity.
		controller = Robolectric.buildActivity(MainControl.class).setup();
		main = controller.get();
		Intent introIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		Activity intro = Robolectric.buildActivity(Intro.class, introIntent).setup().get();
		// Intro's result code and data are read only after 2.5 s of both clocks have run.
		run(2500);
		ShadowActivity introShadow = shadowOf(intro);
		shadowOf(main).receiveResult(introIntent, introShadow.getResultCode(), introShadow.getResultIntent());
		return main;
	}

	/** Starts the app and waits for the handshake with the set to end (the clock is its last step). */
	MainControl startConnected() throws Exception {
		phone();
		start();
		awaitWired();
		// The set having received "0D 08" marks the handshake's end; the further 300 ms lets the
		// app handle the last answers before a test looks.
		await(() -> set.received().contains("0D 08"), 15000);
		run(300);
		return main;
	}

	/** Wires the stand-in set to the socket the app connected, once the app has one. */
	void awaitWired() throws Exception {
		awaitWired(set);
	}

	/** Wires this set (another stand-in, or the same one back in reach) to the app's next socket. */
	void awaitWired(AudioSetStandIn other) throws Exception {
		// Waits up to 10 s for the link thread to hold a socket other than the one last wired.
		await(() -> socket() != null && socket() != wiredSocket, 10000);
		wiredSocket = socket();
		// The set reads what the app writes (the sink) and writes into the feeder the app reads
		// from.
		other.start(shadowOf(wiredSocket).getOutputStreamSink(), shadowOf(wiredSocket).getInputStreamFeeder());
	}

	/** Addresses of sets out of reach (turned off, too far): a connect to one of them fails. */
	static final Set<String> outOfReach = Collections.synchronizedSet(new HashSet<>());

	/**
	 * The phone's Bluetooth socket for test classes that name it in @Config(shadows): a connect
	 * takes a moment, as paging a set does, and fails for a set out of reach.
	 */
	@Implements(BluetoothSocket.class)
	public static class PagedSocket extends ShadowBluetoothSocket {
		/**
		 * The real socket, read for the address of the device being connected.
		 */
		@RealObject BluetoothSocket real;

		@Implementation
		@Override
		protected void connect() throws IOException {
			try {
				// Delays the connect on the app's connecting thread, so it never returns at once.
				Thread.sleep(300);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and the connect goes on instead of failing.
				Thread.currentThread().interrupt();
			}
			// The check comes after the pause, so clearing outOfReach while a connect is paused
			// lets that connect succeed.
			if (outOfReach.contains(real.getRemoteDevice().getAddress())) {
				throw new IOException("read failed, socket might closed or timeout");
			}
			super.connect();
		}
	}

	/**
	 * Null until MainControl has a controller with a connected thread; the socket comes from
	 * BluetoothIoThread's private field by reflection.
	 */
	BluetoothSocket socket() {
		try {
			BluetoothAudioController link = main.btControlService;
			if (link == null || link.connectedThread == null) {
				return null;
			}
			Field field = BluetoothIoThread.class.getDeclaredField("socket");
			field.setAccessible(true);
			return (BluetoothSocket) field.get(link.connectedThread);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test instead of surfacing as a checked exception.
			throw new AssertionError(e);
		}
	}

	/** Ends this run's app threads and the set, so the next test starts alone. */
	void close() {
		if (main != null && main.playerView != null) {
			main.playerView.watchBuffer.setRunning(false);
		}
		Thread[] linkThreads = {};
		if (main != null && main.btControlService != null) {
			// The threads are taken before release() in case it clears these fields, so they can
			// still be joined below.
			linkThreads = new Thread[] {main.btControlService.connectThread, main.btControlService.connectedThread};
			main.btControlService.release();
		}
		set.stop();
		outOfReach.clear();
		// the app's link threads end here (its read sees the stream end), so none posts into the next test
		try {
			if (wiredSocket != null) {
				shadowOf(wiredSocket).getInputStreamFeeder().close();
			}
			for (Thread thread : linkThreads) {
				if (thread != null) {
					// Each join waits at most 3 s, so a thread that does not end slows close() but
					// cannot hang it.
					thread.join(3000);
				}
			}
		} catch (IOException | InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A finger on the main screen: this action at the middle of a PlayerView touch area. */
	void touch(int action, BitmapInfo area) {
		// The middle of the area: left 100, right 200, top 40 and bottom 80 give (150, 60).
		float x = (area.left + area.right) / 2f, y = (area.top + area.bottom) / 2f;
		// Sent through dispatchTouchEvent, so the view's own touch handling runs on it.
		main.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Down, the clocks run this long (past the 1 s hold delay when longer), up. */
	void hold(BitmapInfo area, long ms) throws InterruptedException {
		touch(MotionEvent.ACTION_DOWN, area);
		run(ms);
		touch(MotionEvent.ACTION_UP, area);
		// The extra 100 ms lets the app handle the up event before the caller checks anything.
		run(100);
	}

	/** Down and up at the middle of a PlayerView touch area. */
	void tap(BitmapInfo area) throws InterruptedException {
		// run(0) takes no steps, so down and up arrive with no time between them.
		hold(area, 0);
	}

	/** Runs the main looper's clock and the real clock together for this many milliseconds. */
	static void run(long ms) throws InterruptedException {
		// Steps are 20 ms, so time rounds up to a multiple of 20: run(50) takes three steps, 60
		// ms, and run(0) none.
		for (long t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// The real sleep lets the app's own threads and Timer tasks, which the looper clock
			// does not drive, keep pace.
			Thread.sleep(20);
		}
	}

	/** Runs the clocks until the condition holds; fails after the timeout. */
	static void await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		// The condition is checked before each step and the timeout counts stepped time: await(c,
		// 100) fails after six steps, when t reaches 120.
		for (long t = 0; !condition.getAsBoolean(); t += 20) {
			if (t > timeoutMs) {
				throw new AssertionError("timed out");
			}
			run(20);
		}
	}

	/** Draws the activity's window into a PNG. */
	static File screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The window must already be laid out; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory of the test run.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
