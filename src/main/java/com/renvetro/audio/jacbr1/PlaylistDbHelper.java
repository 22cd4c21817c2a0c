/*
 * Supplies the SQLiteOpenHelper for playlist.db at version 1; because both callbacks are empty,
 * neither creating the file nor a version change adds, drops or alters any table.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the playlist database. Each playlist is a table that PlaylistDatabase.createTable makes
 * when the playlist is created, so a new database starts with no tables of its own.
 */
class PlaylistDbHelper extends SQLiteOpenHelper {
	static final String DATABASE_NAME = "playlist.db";
	/**
	 * A higher version would call onUpgrade, which does nothing, so existing playlist tables would
	 * be kept unchanged.
	 */
	static final int DATABASE_VERSION = 1;

	PlaylistDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every table but android_metadata is listed as a playlist, so nothing is created here.
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
