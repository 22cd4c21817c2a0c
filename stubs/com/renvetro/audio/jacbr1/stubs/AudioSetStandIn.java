/*
 * AudioSetStandIn: a plain stand-in for the Bluetooth clock-radio audio set the app remotes, for
 * host runs and tests. It is not a rebuild of the set. It uses the JDK only, so the host can wire it
 * to any pair of streams (under Robolectric: ShadowBluetoothSocket.getOutputStreamSink() as what the
 * app wrote, getInputStreamFeeder() as what the app reads). One long-lived thread reads the app's
 * frames ('A' 'T' major minor len payload checksum, checksum = -(len + payload sum) mod 256), keeps
 * the set's state and answers each request from that state; it also pushes what a set pushes
 * (elapsed time, recording time, copy progress, sleep countdown). Text goes out as ASCII.
 */
package com.renvetro.audio.jacbr1.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioSetStandIn
{
	/** The model the app's init sequence waits for (PlayerView's first model name). */
	public static final String DEFAULT_MODEL = "www.app01.example";

	static final int FM = 0x81, AM = 0x82, DAB = 0x83;
	/** Sources the set has: FM, AM, DAB, USB1, SD, AUDIO IN (Bluetooth audio is always there). */
	static final int[] SOURCES = { FM, AM, DAB, 0x40, 0x30, 0x50 };
	/** Feature-list row of each source, as PlayerView.isItemEnabled reads it (row 0 = general). */
	static final int[][] ROWS = { { 0x10, 1 }, { 0x20, 2 }, { 0x30, 3 }, { 0x40, 4 }, { 0x41, 5 }, { 0x50, 6 },
			{ 0x51, 7 }, { 0x60, 8 }, { 0x70, 9 }, { FM, 10 }, { AM, 11 }, { DAB, 12 }, { 0x90, 13 } };
	static final String[] EQ = { "FLAT", "ROCK", "POP", "JAZZ", "CLASSIC" };
	static final String[] DJ = { "OFF", "DJ MIX", "DJ PARTY" };
	/** Repeat key order as (repeat, shuffle): off, one, folder, all, shuffle. */
	static final int[][] REPEAT = { { 0, 0 }, { 1, 0 }, { 2, 0 }, { 4, 0 }, { 0, 1 } };

	private final String model;
	private final List<String> titles = new ArrayList<>();
	private final List<Integer> lengths = new ArrayList<>();
	private final int[] fmPresets = { 87500, 90100, 98100, 104300 }, amPresets = { 531, 999, 1422 };
	/** DAB presets as ensemble frequencies in kHz (the app shows 225.648). */
	private final int[] dabPresets = { 225648, 227360, 229072 };
	private int dab = 225648;
	private boolean scanning;
	private final int[][] alarms = new int[2][8]; // repeat, on hh, on mm, off hh, off mm, source, volume, flag
	private int power = 1, source = 0x40, max = 40, volume = 12, play = 1, repeat, shuffle, eq, dj, track, elapsed;
	private boolean muted, rec, copying, linked, ending, running;
	private int fm = 98100, am = 999, fmStep = 100, stereo = 2, sleepSeconds, recBand, recDst, recSeconds, recCount;
	private int copyScope, copySrc, copyDst, copyDone, copyTotal, pending;
	private String clock = "";
	private int clockMode;
	private final List<String> log = new ArrayList<>();
	private final ArrayDeque<Integer> keys = new ArrayDeque<>();
	private final ByteArrayOutputStream outgoing = new ByteArrayOutputStream();
	private final byte[] acc = new byte[2048];
	private int accLen;
	private InputStream fromApp;
	private OutputStream toApp;
	private Thread thread;

	public AudioSetStandIn()
	{
		this(DEFAULT_MODEL);
	}

	/** titles: the tracks on the set's media (default five); each gets its own length. */
	public AudioSetStandIn(String model, String... titles)
	{
		this.model = model;
		List<String> names = titles.length > 0 ? Arrays.asList(titles)
				: Arrays.asList("Morning Light", "Blue Harbour", "Night Drive", "Paper Moon", "Last Train");
		for (String name : names)
		{
			this.titles.add(name);
			this.lengths.add(150 + 23 * this.lengths.size());
		}
	}

	public synchronized void start(InputStream fromApp, OutputStream toApp)
	{
		this.fromApp = fromApp;
		this.toApp = toApp;
		running = true;
		ending = false;
		thread = new Thread(this::loop, "audio-set-stand-in");
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Ends the thread, streams left open. On a pipe the app's next read then fails ("Write end
	 * dead"): the app sees the link lost, as when the set goes out of range.
	 */
	public void stop()
	{
		Thread t;
		synchronized (this)
		{
			running = false;
			t = thread;
		}
		if (t != null && t != Thread.currentThread())
		{
			t.interrupt();
			try
			{
				t.join(2000);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
	}

	/** The set ends the link from its side (switched off): it closes both streams, as on 00 02. */
	public synchronized void hangUp()
	{
		ending = true;
	}

	/** A key pressed on the set: in Bluetooth mode it goes to the phone, else the set acts on it. */
	public synchronized void pressKey(int minor)
	{
		keys.add(minor);
	}

	/** Lets the set's clock run on by this many seconds (sleep, elapsed time, recording, copy). */
	public synchronized void elapse(int seconds)
	{
		pending += seconds;
	}

	public synchronized int source() { return source; }
	public synchronized int volume() { return volume; }
	public synchronized boolean muted() { return muted; }
	/** 0 stopped, 1 playing, 2 paused. */
	public synchronized int playState() { return play; }
	public synchronized int power() { return power; }
	public synchronized String title() { return titles.get(track); }
	/** Tuner frequency of the current band in kHz (FM 98100 = 98.1 MHz). */
	public synchronized int frequency() { return tuned(source); }
	public synchronized String eq() { return EQ[eq]; }
	/** FM stereo mode: 2 auto, 1 mono. */
	public synchronized int stereo() { return stereo; }
	public synchronized boolean scanning() { return scanning; }
	public synchronized int repeat() { return repeat; }
	public synchronized int sleepMinutes() { return (sleepSeconds + 59) / 60; }
	/** "hh:mm-hh:mm" on and off time of alarm 0 or 1. */
	public synchronized String alarm(int idx) { int[] a = alarms[idx]; return String.format("%02d:%02d-%02d:%02d", a[1], a[2], a[3], a[4]); }
	public synchronized boolean recording() { return rec; }
	public synchronized boolean copying() { return copying; }
	/** Last clock the app set, "hh:mm:ss". */
	public synchronized String clock() { return clock; }
	/** The phone's hour mode sent with the last clock: 1 = 12-hour, 2 = 24-hour, 0 = unknown. */
	public synchronized int clockMode() { return clockMode; }
	/** "MM mm" (hex major and minor) of each frame received from the app, in order. */
	public synchronized List<String> received() { return new ArrayList<>(log); }

	private void loop()
	{
		byte[] buf = new byte[1024];
		long next = System.currentTimeMillis() + 1000;
		try
		{
			while (isRunning())
			{
				// available() never blocks, so the app's pipe is drained while the set keeps time
				int n = fromApp.available();
				if (n > 0 && (n = fromApp.read(buf, 0, Math.min(n, buf.length))) > 0)
				{
					feed(buf, n);
				}
				else
				{
					Thread.sleep(5);
				}
				byte[] out;
				boolean end;
				synchronized (this)
				{
					for (long now = System.currentTimeMillis(); now >= next; next += 1000)
						tick(true);
					for (; pending > 0; pending--)
						tick(pending == 1);
					while (!keys.isEmpty())
						key(keys.poll());
					out = outgoing.toByteArray();
					outgoing.reset();
					end = ending;
				}
				if (out.length > 0)
				{
					toApp.write(out);
					toApp.flush();
				}
				if (end)
				{
					// 00 02 ends the link: the app's next read finds the stream closed
					toApp.close();
					fromApp.close();
					break;
				}
			}
		}
		catch (IOException | InterruptedException e)
		{
			// the link is gone or stop() was called
		}
		synchronized (this)
		{
			running = false;
		}
	}

	private synchronized boolean isRunning()
	{
		return running;
	}

	private void feed(byte[] b, int n)
	{
		System.arraycopy(b, 0, acc, accLen, n);
		accLen += n;
		int pos = 0;
		while (accLen - pos >= 6)
		{
			if (acc[pos] != 'A' || acc[pos + 1] != 'T')
			{
				pos++;
				continue;
			}
			int len = acc[pos + 4] & 0xFF;
			if (accLen - pos < len + 6)
				break;
			int sum = 0;
			for (int i = 0; i <= len + 1; i++)
				sum += acc[pos + 4 + i];
			if ((sum & 0xFF) != 0)
			{
				pos++; // bad checksum: look for the next frame
				continue;
			}
			int maj = acc[pos + 2] & 0xFF, min = acc[pos + 3] & 0xFF;
			byte[] p = Arrays.copyOfRange(acc, pos + 5, pos + 5 + len);
			synchronized (this)
			{
				log.add(String.format("%02X %02X", maj, min));
				linked = true;
				handle(maj, min, p);
			}
			pos += len + 6;
		}
		System.arraycopy(acc, pos, acc, 0, accLen - pos);
		accLen -= pos;
	}

	private void handle(int maj, int min, byte[] p)
	{
		int a = p.length > 0 ? p[0] & 0xFF : 0;
		if (maj == 0x00)
			general(min, p, a);
		else if (maj == 0x0D)
			utility(min, p, a);
		else
			command(isSource(maj) || isBluetooth(maj) ? maj : source, min, p, a);
	}

	private void general(int min, byte[] p, int a)
	{
		switch (min)
		{
		case 0x01: // select source
			if (isSource(a) || isBluetooth(a))
				source = a;
			put(0, 0x01, source);
			state(source);
			break;
		case 0x02: // disconnect notice
			ending = true;
			break;
		case 0x04:
			put(0, 0x04, bytes(SOURCES));
			break;
		case 0x06:
			put(0, 0x06, features());
			// the alarm source lists [0 play / 1 rec, codes]: tuner (80) and the set's other sources
			put(0x0D, 0x0D, 0, 0x80, 0x40, 0x30, 0x50);
			put(0x0D, 0x0D, 1, 0x80, 0x50);
			break;
		case 0x07:
			put(0, 0x07, a, a == 0x40 || a == 0x30 ? 2 : 0);
			break;
		case 0x0A: // power: 00 off, 01 on, 02 query
			if (p.length > 0 && a <= 1)
				power = a;
			put(0, 0x0A, power);
			break;
		case 0x0B:
			put(0, 0x0B, source);
			break;
		case 0x0D: // addressed command: [major, minor, 6 address bytes, k]
			if (p.length >= 2)
				handle(p[0] & 0xFF, p[1] & 0xFF, p.length >= 9 ? new byte[] { p[8] } : new byte[0]);
			break;
		case 0x0F:
			put(0, 0x0F, model);
			break;
		case 0x10: // recording [1 start / 0 stop, band, destination]
			if (a == 1 && !rec && p.length >= 3)
			{
				rec = true;
				recBand = p[1] & 0xFF;
				recDst = p[2] & 0xFF;
				recSeconds = 0;
				put(0, 0x10, recording(0));
			}
			else if (a == 0 && rec)
			{
				rec = false;
				titles.add(String.format("REC%03d", ++recCount));
				lengths.add(recSeconds);
				put(0, 0x10, recording(-1));
			}
			break;
		case 0x11: // copy [1, scope, source, destination] / [0 0 0 0] cancel
			if (a == 1 && p.length >= 4)
			{
				copying = true;
				copyScope = p[1];
				copySrc = p[2] & 0xFF;
				copyDst = p[3] & 0xFF;
				copyDone = 0;
				copyTotal = copyScope == 0 ? 1 : titles.size();
				put(0, 0x11, copy(0));
			}
			else if (a == 0 && copying)
			{
				copying = false;
				put(0, 0x11, copy(-2));
			}
			break;
		default:
			break;
		}
	}

	private void utility(int min, byte[] p, int a)
	{
		switch (min)
		{
		case 0x08: // clock [00 01 00 hh mm ss x]
			if (p.length >= 6)
			{
				clock = String.format("%02d:%02d:%02d", p[3], p[4], p[5]);
				clockMode = p.length > 6 ? p[6] : 0;
			}
			break;
		case 0x0C: // alarm [on/off, repeat, hh, mm, source, max, volume, flag, index]
			if (p.length >= 9)
			{
				int[] al = alarms[p[8] & 1];
				al[0] = p[1];
				al[a == 1 ? 1 : 3] = p[2];
				al[a == 1 ? 2 : 4] = p[3];
				al[5] = p[4] & 0xFF;
				al[6] = p[6];
				al[7] = p[7];
				put(0x0D, 0x0C, a, al[0], al[a == 1 ? 1 : 3], al[a == 1 ? 2 : 4], al[5], max, al[6], al[7], p[8] & 1);
			}
			break;
		case 0x14: // sleep [on, minutes]
			sleepSeconds = a == 0 || p.length < 2 ? 0 : (p[1] & 0xFF) * 60;
			put(0x0D, 0x14, sleepSeconds > 0 ? 1 : 0, sleepSeconds / 60);
			break;
		default:
			break;
		}
	}

	private void command(int code, int min, byte[] p, int a)
	{
		boolean tuner = code == FM || code == AM || code == DAB, media = isMediaSource(code);
		switch (min)
		{
		case 0x00:
		case 0x01: // volume up / down
			volume = Math.max(0, Math.min(max, volume + (min == 0 ? 1 : -1)));
			put(code, 0x02, max, volume);
			break;
		case 0x03:
			state(code);
			break;
		case 0x05:
		case 0x06:
		case 0x0F:
		case 0x11: // next / previous, fast-forward / rewind (held keys repeat them)
			int dir = min == 0x05 || min == 0x0F ? 1 : -1;
			if (tuner)
			{
				if (code == FM)
					fm = wrap(fm + dir * fmStep, 87500, 108000);
				else if (code == AM)
					am = wrap(am + dir * 9, 522, 1629);
				frequency(code);
			}
			else if (media && min <= 0x06)
				skip(code, dir);
			else if (media)
			{
				elapsed = Math.max(0, Math.min(lengths.get(track) - 1, elapsed + dir * 5));
				put(code, 0x16, time());
			}
			break;
		case 0x07:
		case 0x08: // preset - / +
			if (tuner)
			{
				int[] presets = presets(code);
				int i = preset(code) - 1, n = presets.length;
				i = min == 0x08 ? (i + 1) % n : (i <= 0 ? n - 1 : i - 1);
				tune(code, presets[i]);
				frequency(code);
			}
			break;
		case 0x0A:
			play = 1;
			put(code, 0x0A, 0);
			break;
		case 0x0B:
			play = 2;
			put(code, 0x0B, 1);
			break;
		case 0x0C:
			play = 0;
			elapsed = 0;
			put(code, 0x0C);
			break;
		case 0x10:
		case 0x12: // fast-forward / rewind released
			if (media)
				put(code, 0x16, time());
			break;
		case 0x15: // file list (sub 3) or play entry [08, hi, lo] (1-based)
			if (a == 8 && p.length >= 3)
			{
				track = Math.max(0, Math.min(titles.size() - 1, ((p[1] & 0xFF) << 8 | p[2] & 0xFF) - 1));
				elapsed = 0;
				title(code);
			}
			else
			{
				for (int i = 0; i < titles.size(); i++)
					put(code, 0x15, 3, i >> 8, i & 0xFF, 0, titles.get(i));
			}
			put(code, 0x15, 8, (track + 1) >> 8, (track + 1) & 0xFF);
			break;
		case 0x1D: // mute [wanted state], no payload = toggle
			muted = p.length > 0 ? a != 0 : !muted;
			put(code, 0x1D, muted ? 1 : 0);
			break;
		case 0x1E:
			eq = (eq + 1) % EQ.length;
			put(code, 0x1E, eq, EQ[eq]);
			break;
		case 0x25:
			int r = 0;
			while (REPEAT[r][0] != repeat || REPEAT[r][1] != shuffle)
				r++;
			int[] nextMode = REPEAT[(r + 1) % REPEAT.length];
			boolean shuffleChanged = nextMode[1] != REPEAT[r][1];
			repeat = nextMode[0];
			shuffle = nextMode[1];
			if (shuffleChanged)
				put(code, 0x26, shuffle);
			else
				put(code, 0x25, repeat);
			break;
		case 0x27: // smart DJ [00 FF] query, [01 FF] mode key
			if (a == 1)
				dj = (dj + 1) % DJ.length;
			put(code, 0x27, dj == 0 ? bytes(0, 0) : bytes(1, dj, DJ[dj]));
			break;
		case 0x31:
			if (tuner)
				frequency(code);
			break;
		case 0x32: // preset list, one entry per preset from 0
			if (tuner)
			{
				int[] presets = presets(code);
				for (int i = 0; i < presets.length; i++)
					put(code, 0x32, 1, i, String.format("%06d", presets[i]));
			}
			break;
		case 0x33: // select preset [n], n as in the preset list (from 0)
			if (tuner && a < presets(code).length)
			{
				tune(code, presets(code)[a]);
				frequency(code);
			}
			break;
		case 0x35: // FM stereo mode [2 auto / 1 mono]; any other payload asks for it
			if (a == 1 || a == 2)
				stereo = a;
			put(tuner ? code : FM, 0x35, stereo);
			break;
		case 0x3A: // DAB scan [1 start / 0 stop, 0 scan / 1 initial scan]: scan state 0 while scanning
			if (code == DAB)
			{
				scanning = a == 1;
				put(DAB, 0x3B, scanning ? 0 : 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * One second of the set's clock. Nothing is pushed before the app has spoken; while elapse()
	 * runs many seconds at once, running times are pushed only for the last (show).
	 */
	private void tick(boolean show)
	{
		if (!linked)
			return;
		if (sleepSeconds > 0 && --sleepSeconds % 60 == 0)
		{
			put(0x0D, 0x14, 1, sleepSeconds / 60);
			if (sleepSeconds == 0)
			{
				power = 0; // sleep over: the set turns itself off
				put(0, 0x0A, power);
			}
		}
		if (power == 0)
			return;
		if (play == 1 && isMediaSource(source))
		{
			if (++elapsed >= lengths.get(track))
				skip(source, 1);
			else if (show)
				put(source, 0x16, time());
		}
		if (rec)
		{
			recSeconds++;
			if (show)
				put(0, 0x10, recording(1));
		}
		if (copying)
		{
			copyDone++;
			put(0, 0x11, copy(1));
			if (copyDone >= copyTotal)
			{
				copying = false;
				put(0, 0x11, copy(-1));
			}
		}
	}

	private void key(int minor)
	{
		if (isBluetooth(source))
			put(source, minor);
		else
			handle(source, minor, new byte[0]);
	}

	/** Feature state [play, mute, max, vol, 0 0 0 0, repeat, shuffle, disc, 6 frequency digits, EQ]. */
	private void state(int code)
	{
		String digits = code == FM || code == AM || code == DAB ? String.format("%06d", tuned(code)) : "\0\0\0\0\0\0";
		put(code, 0x03, play, muted ? 1 : 0, max, volume, 0, 0, 0, 0, repeat, shuffle, 0, digits, EQ[eq]);
		if (isMediaSource(code))
			title(code);
	}

	private void title(int code)
	{
		put(code, 0x17, 0, titles.get(track));
		put(code, 0x16, time());
	}

	private void skip(int code, int dir)
	{
		track = (track + dir + titles.size()) % titles.size();
		elapsed = 0;
		title(code);
	}

	/** Tuner frequency [preset flag, preset number, 6 digits in kHz]. */
	private void frequency(int code)
	{
		int n = preset(code);
		put(code, 0x31, n > 0 ? 1 : 0, n, String.format("%06d", tuned(code)));
	}

	private int preset(int code)
	{
		int[] presets = presets(code);
		for (int i = 0; i < presets.length; i++)
			if (presets[i] == tuned(code))
				return i + 1;
		return 0;
	}

	private int[] presets(int code)
	{
		return code == AM ? amPresets : code == DAB ? dabPresets : fmPresets;
	}

	/** Frequency of a tuner band in kHz (FM for any other code). */
	private int tuned(int code)
	{
		return code == AM ? am : code == DAB ? dab : fm;
	}

	private void tune(int code, int f)
	{
		if (code == AM)
			am = f;
		else if (code == DAB)
			dab = f;
		else
			fm = f;
	}

	/** Elapsed time of the current track as the set pushes it, "mmm:ss". */
	public synchronized String time()
	{
		return String.format("%03d:%02d", elapsed / 60, elapsed % 60);
	}

	private byte[] recording(int state)
	{
		return bytes(recBand, recDst, state, String.format("%02d:%02d", recSeconds / 60 % 100, recSeconds % 60));
	}

	private byte[] copy(int state)
	{
		return bytes(copyScope, copySrc, copyDst, state, copyDone * 100 / copyTotal, copyDone >> 8, copyDone & 0xFF,
				copyTotal >> 8, copyTotal & 0xFF);
	}

	/** Feature list: HD bits, text, AF, two format bytes, then 15 rows of 4-byte masks (bit i = item i). */
	private byte[] features()
	{
		byte[] f = new byte[65];
		f[0] = 1; // alarms (bit 0; bit 1 clear: the app sends the OFF time itself)
		f[1] = 1; // sleep timer
		f[2] = 1; // power on / off
		f[3] = 7;
		f[4] = 3;
		Arrays.fill(f, 5, 9, (byte) 0xFF);
		for (int[] row : ROWS)
			if (isSource(row[0]))
				Arrays.fill(f, 5 + row[1] * 4, 9 + row[1] * 4, (byte) 0xFF);
		f[45] = (byte) fmStep; // the app reads the FM step from frame byte 50, the FM row's first byte
		return f;
	}

	private static boolean isSource(int code)
	{
		for (int s : SOURCES)
			if (s == code)
				return true;
		return false;
	}

	private static boolean isBluetooth(int code)
	{
		return code == 0x07 || code == 0xA0;
	}

	private static boolean isMediaSource(int code)
	{
		return code == 0x10 || code == 0x20 || code == 0x30 || code == 0x40 || code == 0x41 || code == 0x90 || code == 0xB0;
	}

	private static int wrap(int f, int low, int high)
	{
		return f > high ? low : f < low ? high : f;
	}

	/** Flattens ints (one byte each), int arrays, byte arrays and ASCII strings. */
	private static byte[] bytes(Object... parts)
	{
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (Object o : parts)
		{
			if (o instanceof Integer)
				b.write((Integer) o);
			else if (o instanceof int[])
				for (int v : (int[]) o)
					b.write(v);
			else if (o instanceof byte[])
				b.write((byte[]) o, 0, ((byte[]) o).length);
			else
			{
				byte[] s = String.valueOf(o).getBytes(StandardCharsets.US_ASCII);
				b.write(s, 0, s.length);
			}
		}
		return b.toByteArray();
	}

	/** Queues one frame 'A' 'T' major minor len payload checksum for the app. */
	private void put(int maj, int min, Object... payload)
	{
		byte[] p = bytes(payload);
		int sum = p.length;
		for (byte v : p)
			sum += v;
		outgoing.write('A');
		outgoing.write('T');
		outgoing.write(maj);
		outgoing.write(min);
		outgoing.write(p.length);
		outgoing.write(p, 0, p.length);
		outgoing.write(-sum);
	}
}
