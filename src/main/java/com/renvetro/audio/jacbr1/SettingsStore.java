/*
 * Reads and writes named int and string settings in one private SharedPreferences file. Every
 * write opens an editor and commits, and every read fetches the preferences again, so values are
 * shared across all callers with no caching here. The many names are aliases: three int writers
 * end in putInt and four string methods end in getString or saveString.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, in one SharedPreferences file. Each value is written with commit(),
 * so it is on disk before the call returns: MainControl.finish() saves and then calls
 * System.exit. The methods are static; the callers' instance fields reach them as well.
 */
class SettingsStore {
	/**
	 * All keys share this one file, so a key name must mean the same thing to every caller, e.g.
	 * "resizing" and "vibration" sit side by side.
	 */
	static final String PREFS_NAME = "settings";

	/**
	 * Looked up on every call rather than held; MODE_PRIVATE keeps the file to this app.
	 */
	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * A key never saved reads as 0, except volume_level_max, which reads as the 40 that
	 * PlayerView sets just before loading it.
	 */
	static int getInt(Context context, String key) {
		// Example: on a fresh install getInt(ctx, "volume_level_max") gives 40 and getInt(ctx,
		// "resizing") gives 0.
		return prefs(context).getInt(key, key.equals("volume_level_max") ? 40 : 0);
	}

	static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	/**
	 * saveInt, saveValue and putInt are interchangeable: each ends in the same putInt commit.
	 */
	static void saveInt(Context context, String key, int value) {
		putInt(context, key, value);
	}

	/**
	 * Returns null for a key never saved.
	 */
	static String getString(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	static void saveString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	/**
	 * loadString and getValue alias getString, and putValue and put alias saveString, so a string
	 * saved through any of them reads back through any other.
	 */
	static String loadString(Context context, String key) {
		return getString(context, key);
	}

	static void putValue(Context context, String key, String value) {
		saveString(context, key, value);
	}

	static void put(Context context, String key, String value) {
		saveString(context, key, value);
	}

	static String getValue(Context context, String key) {
		return getString(context, key);
	}

	static void saveValue(Context context, String key, int value) {
		putInt(context, key, value);
	}

	/**
	 * A key never saved reads as 0: process_terminated_state then means a clean last exit,
	 * "Bluetooth Connection Type" the service-record socket, "resizing" full screen.
	 */
	static int loadValue(Context context, String key) {
		return getInt(context, key);
	}

	/**
	 * Flags are saved with saveValue as 1 (on) or 0 (off); a key never saved reads as off.
	 */
	static boolean loadFlag(Context context, String key) {
		// Any stored value other than 1 reads as false, e.g. the 2 that "resizing" stores for the
		// original screen.
		return getInt(context, key) == 1;
	}
}
