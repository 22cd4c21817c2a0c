/*
 * Rebuilds the static track, album and artist data after a broadcast that ends a media scan or
 * unmounts storage, by clearing the static load markers, running a new MediaLibrary through its
 * load and build steps, closing its cursor and replacing the shuffle's played flags. Any other
 * broadcast action leaves everything as it was.
 */
package com.renvetro.audio.jacbr1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the phone's song library when the media scanner finishes or the storage is unmounted,
 * so the lists follow the songs that are really there. MainControl registers it in onResume.
 */
class MediaScanReceiver extends BroadcastReceiver {

	private final MainControl control;

	public MediaScanReceiver(MainControl control) {
		super();
		this.control = control;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// While the scanner runs the rows are still being rebuilt, so nothing is read until it has
		// finished.
		if (Intent.ACTION_MEDIA_SCANNER_FINISHED.equals(action)
				|| Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
			// The library reads the media store and builds its lists only once per process, while
			// these markers are 0.
			MediaLibrary.cursorLoaded = 0;
			MediaLibrary.artistsBuilt = 0;
			MediaLibrary.albumsBuilt = 0;

			// The tracks are loaded before the albums and artists are built, and the cursor is
			// closed only after all three steps have run.
			MediaLibrary library = new MediaLibrary(control);
			library.loadTracks();
			library.buildUniqueAlbums();
			library.buildUniqueArtists();
			// The cursor is closed only when loadTracks left one set, so a null cursor skips the
			// close.
			if (library.cursor != null) {
				library.cursor.close();
			}

			// The shuffle's played flags are indexed by track, so they follow the new count.
			PlayerView.playedFlags = new int[MediaLibrary.trackCount];
		}
	}
}
