/*
 * Reads audio tracks from the device's MediaStore and builds sorted track, artist and album lists.
 * The constructor only runs the query. loadTracks copies the cursor into the static rows list
 * once, then on every call splits rows into parallel title, path, artist and album lists.
 * buildUniqueArtists and buildUniqueAlbums then derive distinct names; they need loadTracks to run
 * first, because they use the duplicate arrays and trackCount it sets. Nearly all state is static
 * and shared by every instance, and the cursorLoaded, artistsBuilt and albumsBuilt flags stop each
 * step from running again while they stay 1.
 */
package com.renvetro.audio.jacbr1;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaLibrary implements UiStrings {

    Cursor cursor;
    List reorderList = new ArrayList();
    List tableNames = new ArrayList();
    /**
     * loadTracks looks up the column indexes by name, so the order of this projection does not
     * matter.
     */
    public String [] projection = new String[] { "artist", "title", "album", "album_id", "_data" };

    static List titles = new ArrayList();
    static List paths = new ArrayList();
    /**
     * rows holds one joined string per track and is static, so it outlives any single instance.
     */
    static List rows = new ArrayList();
    static List artists = new ArrayList();
    static List uniqueArtists = new ArrayList();
    static List artistSongTitles = new ArrayList();
    static List artistSongPaths = new ArrayList();
    static List trackAlbums = new ArrayList();
    static List uniqueAlbums = new ArrayList();
    static List albumSongTitles = new ArrayList();
    static List albumSongPaths = new ArrayList();

    static List<String> playlistNames = new ArrayList<String>();
    static List playlistSongTitles = new ArrayList();
    static List<String> playlistSongPaths = new ArrayList<String>();
    static boolean foundInLibrary = false;

    static List queuedTitles = new ArrayList();
    static List queuedPaths = new ArrayList();
    static List playlistOrder = new ArrayList();

    int titleColumn;
    int artistColumn;
    int albumColumn;
    int dataColumn;
    static int queuePosition = 0;
    static int playingPosition = 0;
    static int openedCategoryRow = 0;
    static boolean alreadyInPlaylist = false;

    static boolean playlistsReordered = false;

    static int artistsBuilt = 0;
    static int albumsBuilt = 0;
    static int uniqueArtistCount;
    static int uniqueAlbumCount;

    static boolean [] playlistSongMissing;
    
    /**
     * A value of 1 means rows already holds the cursor contents; while it stays 1, later
     * loadTracks calls skip the cursor.
     */
    static int cursorLoaded = 0;
    static int trackCount = 0;

    static int playlistCount = 0;
    static int currentView = 0;
    static int queueView = 0;
    static int [] artistDuplicate;
    static int [] albumDuplicate;

    static int playlistSongCount;
    static int artistSongCount;

    static int missingSongCount;

    static int albumSongCount = 0;

    static String playingPlaylistPath;
    static String playingPlaylistTitle;
    static String currentArtist;
    static int queueType = 0;

    MediaLibrary(Context context) {
        ContentResolver cr = context.getContentResolver();
        // The query has no selection and no sort, so it returns every external audio row;
        // ContentResolver.query may return null, which loadTracks checks.
        cursor = cr.query(Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
    }

    /**
     * The four output lists are cleared on every call, but rows and trackCount are rebuilt only on
     * the first call that has a non-null cursor.
     */
    public void loadTracks() {
        titles.clear();
        paths.clear();
        artists.clear();
        trackAlbums.clear();
        if (cursor != null && cursorLoaded == 0) {
            rows.clear();
            trackCount = 0;
            if (cursor.moveToFirst()) {
                titleColumn = cursor.getColumnIndex(Media.TITLE);
                artistColumn = cursor.getColumnIndex(Media.ARTIST);
                albumColumn = cursor.getColumnIndex(Media.ALBUM);
                dataColumn = cursor.getColumnIndex(Media.DATA);
                do {
                    // Each row joins title, path, artist and album with "/===/", so sorting the
                    // strings orders tracks mainly by title. Example:
                    // "Song/===/a.mp3/===/Band/===/Disc" splits back into four parts at indexes 0
                    // to 3.
                    rows.add(cursor.getString(titleColumn) + "/===/" + cursor.getString(dataColumn) + "/===/"
                            + cursor.getString(artistColumn) + "/===/" + cursor.getString(albumColumn));
                    trackCount++;
                } while (cursor.moveToNext());
            }
            cursorLoaded = 1;
            // Each of these arrays gets one slot per track, and the unique builders index them
            // from 0 up to trackCount.
            artistDuplicate = new int[trackCount];
            albumDuplicate = new int[trackCount];
            playlistSongMissing = new boolean [trackCount];
        }

        // Sorting before the split keeps index i of titles, paths, artists and trackAlbums
        // pointing at the same track.
        Collections.sort(rows);
        for (int i = 0; i < rows.size(); i++) {
            String curStr = ((String) rows.get(i)).toString();
            titles.add(curStr.split("/===/")[0]);
            paths.add(curStr.split("/===/")[1]);
            artists.add(curStr.split("/===/")[2]);
            trackAlbums.add(curStr.split("/===/")[3]);

            if (artists.get(i) == null) { artists.set(i, "<unknown>"); }
            if (trackAlbums.get(i) == null) { trackAlbums.set(i, "<unknown>"); }
        }
    }

    public void buildUniqueArtists() {
        // The list is built at most once while artistsBuilt stays 1.
        if (artistsBuilt == 0) {
            uniqueArtists.clear();
            uniqueArtistCount = 0;
            // Example with artists {A, B, A}: pass i=0 flags index 2 and adds A, pass i=1 adds B,
            // and pass i=2 finds itself flagged and skips, giving {A, B} and a count of 2. At j
            // equal to i the entry is the same object, so the != test keeps it from flagging
            // itself.
            for (int i=0; i < trackCount; i++) {
                int j = 0;
                while (j < trackCount) {
                    // later entries equal to this artist are marked as duplicates
                    if (artists.get(i) != null) {
                        if (artists.get(i).equals(artists.get(j))) {
                            if (artists.get(i) != artists.get(j)) {
                                artistDuplicate[j] = 1;
                            }
                        }
                    }
                    j++;
                }
                // An entry is kept only if no earlier pass flagged it, so the first entry of each
                // equal group is the one that survives.
                if (artistDuplicate[i] != 1) {
                    uniqueArtists.add((String) artists.get(i));
                    uniqueArtistCount ++;
                }
            }
            artistsBuilt = 1;
            // Sorted after building, so uniqueArtists is alphabetical and its indexes no longer
            // match those in artists.
            Collections.sort(uniqueArtists);
        }
    }

    public void buildUniqueAlbums() {
        // Uses the same first-occurrence dedupe as buildUniqueArtists, applied to trackAlbums and
        // albumDuplicate; it also needs loadTracks to have sized albumDuplicate first.
        if (albumsBuilt == 0) {
            uniqueAlbums.clear();
            uniqueAlbumCount = 0;
            for (int i=0; i < trackCount; i++) {
                int j = 0;
                while (j < trackCount) {
                    if (trackAlbums.get(i) != null) {
                        if (trackAlbums.get(i).equals(trackAlbums.get(j))) {
                            if (trackAlbums.get(i) != trackAlbums.get(j)) {
                                albumDuplicate[j] = 1;
                            }
                        }
                    }
                    j++;
                }
                if (albumDuplicate[i] != 1) {
                    uniqueAlbums.add((String) trackAlbums.get(i));
                    uniqueAlbumCount++;
                }
            }
            albumsBuilt = 1;
            // The sorted result is alphabetical, and its indexes do not match those in
            // trackAlbums.
            Collections.sort(uniqueAlbums);
        }
    }
}
