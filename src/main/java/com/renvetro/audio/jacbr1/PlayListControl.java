/*
 * Drives a music-browsing list screen with four tabs (all songs, artists, albums, playlists) over
 * static lists held in MediaLibrary, and returns a tapped song's path to the calling activity with
 * RESULT_OK. The static MediaLibrary.currentView code steers tab clicks, row taps, the Back key,
 * the option menu and the dialogs, and it keeps its value after the activity finishes. Playlists
 * are database tables that loadPlaylists and reloadSongs copy into MediaLibrary lists, which the
 * adapters display. Each dialog pushes a code on dialogIds so that a rotation can rebuild the
 * topmost one, and most sizes are design units scaled by sharedValues[0].
 */
package com.renvetro.audio.jacbr1;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab buttons report to onClick and the option menu reports to onItemSelected. Every dialog
 * listener created below is handed this activity, so those listeners work on the same fields, such
 * as checkedItems, selectedCount and the dialog stack.
 */
public class PlayListControl extends ListActivity implements View.OnClickListener,
		OnMenuItemSelectedListener, UiStrings {
	
	/**
	 * Stack of codes for the open dialogs: 21 new playlist, 23 select checklist, 24 playlist
	 * picker, 25 reorder. Each show method raises dialogDepth before it writes, so slot 0 is never
	 * filled and the first dialog sits at index 1. dialogDepth must therefore stay below 10.
	 */
	int[] dialogIds = new int[10];
	/**
	 * Count of stacked dialogs, where 0 means none. The show methods raise it by one and
	 * dismissDialog lowers it, but never below 0.
	 */
	int dialogDepth = 0;
	/**
	 * Chooses the portrait or landscape branch in every layout block. onCreate sets it from the
	 * display metrics and onConfigurationChanged sets it from the new configuration.
	 */
	int orientation;
	boolean needsRelayout = true;
	/**
	 * Static reference to the most recently created instance, assigned in onCreate.
	 */
	public static Context appContext ;
	PlaylistDatabase dbHelper;
	/**
	 * One cursor shared by addSelectedSongs, reloadSongs and loadPlaylists. Each of them assigns
	 * it, walks it and closes it before returning, so none of them may run while another is
	 * mid-walk.
	 */
	Cursor cursor;
	/**
	 * Persists the playlist display order in string keys procedure0, procedure1 and so on, which
	 * loadPlaylists reads and writes.
	 */
	SettingsStore procStore = new SettingsStore();
	boolean moveUpPressed = false;
	boolean moveDownPressed = false;
	boolean duplicateName = false;
	/**
	 * Number of rows checked in the select dialog. showSelectDialog resets it to 0 on a fresh open
	 * and leaves it alone after a rotation. While it is 0, the OK button is made unclickable and
	 * its label is dimmed.
	 */
	int selectedCount = 0;
	/**
	 * Gates every Log call in the class. While it is false, no logging string is built.
	 */
	boolean debugLog = false;
	String logTag = "MCS_LOGIC";
	/**
	 * Entry [0] is the playlist opened in view 5 (or last added to) and entry [1] is the song
	 * tapped in it. Static, so the values outlast this instance.
	 */
	static int[] selectedPositions = new int[2];
	/** Names the category and song rows highlight: [0] a category, [1] a song path. */
	static String[] selectedNames = new String[2];

	MediaLibrary store;
	/**
	 * Holds the list that the select dialog shows. It is assigned by reference to a MediaLibrary
	 * list (titles, artistSongTitles, albumSongTitles, playlistNames or playlistSongTitles), so
	 * inserting the "Select All" header also makes it entry 0 of that shared list.
	 */
	List dialogItems = new ArrayList();
	CustomMenu optionMenu;
	/**
	 * Static adapters, each built in onCreate over one MediaLibrary list. The row taps and the
	 * Back key swap them into the ListView with setListAdapter.
	 */
	static SongListAdapter songAdapter, artistSongAdapter, albumSongAdapter, playlistSongAdapter;
	static CategoryAdapter artistAdapter, albumAdapter, playlistAdapter;
	Intent resultIntent;
	/**
	 * Key under which the chosen song's path is put into resultIntent before setResult.
	 */
	static String extraKey = "";
	ListView listView, selectListView;
	Typeface typeface;
	TextView songsLabel, artistLabel, albumsLabel, playlistsLabel, titleView, okLabel;
	Button totalButton, artistButton, albumButton, playlistButton;
	Vibrator vibrator;
	/**
	 * Kept as fields so that onConfigurationChanged, dismissDialog and addSelectedSongs can test
	 * isShowing and dismiss them. Each field is null until its show method first runs.
	 */
	AlertDialog selectDialog, moveDialog;
	NewPlaylistDialog newPlaylistDialog;
	AlertDialog selectPlaylistDialog;
	MoveListAdapter moveAdapter;
	/**
	 * Adapter for the select dialog's checklist. It is rebuilt on every open over dialogItems.
	 */
	CheckListAdapter selectAdapter;
	/**
	 * One flag per select-dialog row, including the header row at index 0. addSelectedSongs
	 * therefore reads it from index 1, and row k maps to source entry k-1.
	 */
	boolean[] checkedItems; 

	/**
	 * loopIndex is a field, not a local, and loops in showMoveDialog, showSelectDialog,
	 * addSelectedSongs and loadPlaylists all use it. None of those loops calls another of the
	 * methods while it is running, so the value is never overwritten mid-loop.
	 */
	int spaceCount, loopIndex;
	
	/**
	 * True for a normal dialog open, which reinitialises the checklist or reorder list.
	 * onConfigurationChanged sets it to false just before it rebuilds the select or move dialog,
	 * so the user's state survives. The show method then sets it back to true.
	 */
	boolean keepSelection = true;

	/**
	 * Filled from the display metrics in onCreate.
	 */
	int screenWidth, screenHeight;
	

	/**
	 * Shows the dialog for naming a new playlist and pushes code 21. The keyboard is forced
	 * visible, the editor action on the name field goes to PlaylistEditorActionListener, OK goes
	 * to AddItemClickListener, and dismissal goes to DialogDismissListener. onConfigurationChanged
	 * calls this again to rebuild the dialog for a new orientation.
	 */
	final void showNewPlaylistDialog() {
		newPlaylistDialog = new NewPlaylistDialog(this);
		newPlaylistDialog.show();
		// getWindow is used after show, so the soft-input mode applies to the window that is
		// already on screen.
		newPlaylistDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		// Push before the views are set up, so the stack records this dialog even if a later step
		// fails.
		dialogDepth++;
		dialogIds[dialogDepth] = 21;
		LinearLayout dialoglayout = (LinearLayout) newPlaylistDialog
				.findViewById(R.id.new_playlist_dialog);
		LinearLayout titleLayout = (LinearLayout) newPlaylistDialog
				.findViewById(R.id.title_area);
		ImageView dialogIcon = (ImageView) newPlaylistDialog
				.findViewById(R.id.dialog_icon);
		TextView titleLabel = (TextView) newPlaylistDialog.findViewById(R.id.title);
		// (int)sharedValues[1] indexes every string array in this class, so the same index picks
		// the title, OK and Cancel texts.
		titleLabel.setText(newPlaylist[(int)sharedValues[1]]);
		titleLabel.setTextColor(colorLightBlue);
		titleLabel.setTypeface(typeface);
		EditText nameInput;
		Button okButton;
		LinearLayout titleLine = (LinearLayout) newPlaylistDialog
		.findViewById(R.id.title_line);
				
		LinearLayout topLayout = (LinearLayout) newPlaylistDialog.findViewById(R.id.top_area);

		nameInput = (EditText) newPlaylistDialog.findViewById(R.id.editText1);
		nameInput.setTypeface(typeface);
		nameInput.setOnEditorActionListener(new PlaylistEditorActionListener(this));
		okButton = (Button) newPlaylistDialog.findViewById(R.id.newplaylist_ok);
		okButton.setOnClickListener(new AddItemClickListener(this));
		newPlaylistDialog
				.setOnDismissListener(new DialogDismissListener(this));

		// Every size is a design unit multiplied by sharedValues[0] and truncated to int. The box is
		// 480 x 762 in portrait and 800 x 442 in landscape. Example: with sharedValues[0] at 1.5,
		// the portrait box is 720 x 1143 and the 33-unit title text is 49 px.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait sizes: a 480 x 762 box with the popup_list_bg_02 background. The landscape
			// branch below uses the _ls drawables.
			FrameLayout.LayoutParams dialoglp = new FrameLayout.LayoutParams(
					(int) (480 * sharedValues[0]), (int) (762 * sharedValues[0]));
			dialoglayout.setLayoutParams(dialoglp);
			dialoglayout
					.setBackgroundResource(R.drawable.popup_list_bg_02);

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleLayout.setLayoutParams(titleParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			// The icon sits 30 units in from the left and 20 units down inside the 78-unit title
			// strip. Example at scale 1: the 50-unit icon ends at 70, which leaves 8 units below
			// it.
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (20 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);

			LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleLabelParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleLabel.setLayoutParams(titleLabelParams);
			titleLabel.setTextSize(COMPLEX_UNIT_PX, (int) (33 * sharedValues[0]));
			// A negative top padding pulls the text up by 7 units against the 27-unit top margin.
			// Example at scale 1.5, the text starts at 40 - 10 = 30 px below the strip top.
			titleLabel.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			
			// The divider under the title is exactly 1 px high at every scale, and only its side
			// margins are scaled.
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			topParams.topMargin = (int) (20 * sharedValues[0]);
			topLayout.setLayoutParams(topParams);

			// Name field is 341 x 60 units with a 23-unit left margin, and the 80-unit OK button
			// sits beside it. Example at scale 1: 23 + 341 + 13 + 80 = 457 of the 480-unit box.
			LinearLayout.LayoutParams nameInputParams = new LinearLayout.LayoutParams(
					(int) (341 * sharedValues[0]),(int) (60 * sharedValues[0]));
			nameInputParams.leftMargin = (int) (23 * sharedValues[0]);
			nameInputParams.gravity = Gravity.CENTER;
			// Inner padding keeps the typed text 20 units from each edge of the popup_bg_05 frame.
			nameInput.setPadding((int) (20 * sharedValues[0]), 0, (int) (20 * sharedValues[0]), 0);
			nameInput.setLayoutParams(nameInputParams);
			nameInput.setBackgroundResource(R.drawable.popup_bg_05);

			LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(
					(int) (80 * sharedValues[0]), (int) (60 * sharedValues[0]));
			okButtonParams.leftMargin = (int) (13 * sharedValues[0]);
			okButton.setLayoutParams(okButtonParams);

		} else {
			// Landscape sizes: an 800 x 442 box. The name field widens to 674 x 72 units and the
			// OK button gets a 6-unit top margin to line up with the taller field.
			FrameLayout.LayoutParams dialoglp = new FrameLayout.LayoutParams(
					(int) (800 * sharedValues[0]), (int) (442 * sharedValues[0]));
			dialoglayout.setLayoutParams(dialoglp);
			dialoglayout
					.setBackgroundResource(R.drawable.popup_list_bg_02_ls);

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleLayout.setLayoutParams(titleParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (20 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);

			LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleLabelParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleLabel.setLayoutParams(titleLabelParams);
			titleLabel.setTextSize(COMPLEX_UNIT_PX, (int) (33 * sharedValues[0]));
			titleLabel.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			topParams.topMargin = (int) (20 * sharedValues[0]);
			topLayout.setLayoutParams(topParams);

			// Example at scale 1: 17 + 674 + 13 + 80 = 784 of the 800-unit landscape box.
			LinearLayout.LayoutParams nameInputParams = new LinearLayout.LayoutParams(
					(int) (674 * sharedValues[0]), (int) (72 * sharedValues[0]));
			nameInputParams.leftMargin = (int) (17 * sharedValues[0]);
			nameInputParams.gravity = Gravity.CENTER;
			nameInput.setPadding((int) (23 * sharedValues[0]), 0, (int) (23 * sharedValues[0]), 0);
			nameInput.setLayoutParams(nameInputParams);
			nameInput.setBackgroundResource(R.drawable.popup_bg_05_ls);

			LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(
					(int) (80 * sharedValues[0]), (int) (60 * sharedValues[0]));
			okButtonParams.setMargins((int) (13 * sharedValues[0]), (int) (6 * sharedValues[0]), 0, 0);
			okButton.setLayoutParams(okButtonParams);
		}

	}


	
	/**
	 * Highlights one tab. Index 0 is songs, 1 artists, 2 albums and 3 playlists, which are tab
	 * positions, not view codes. The chosen button gets the _pre background and a white label, and
	 * the other three get _nor and light gray. Outside portrait the _ls drawables are used. Any
	 * other index changes nothing.
	 */
	private void updateTabButtons(int index){
		   switch(index){
		   case 0:	
			   if(orientation == Configuration.ORIENTATION_PORTRAIT){
		    totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre);
		    artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		    albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
			playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);}
			   else{
		    totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre_ls);
		    artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
		    albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
			playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);}
			   songsLabel.setTextColor(colorWhite);
			   artistLabel.setTextColor(colorLightGray);
			   albumsLabel.setTextColor(colorLightGray);
			   playlistsLabel.setTextColor(colorLightGray);
			   break;
		   case 1:	
			   if(orientation == Configuration.ORIENTATION_PORTRAIT){
		    totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		    artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre);
		    albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
			playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);}
			   else{
		    totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
		    artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre_ls);
		    albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
			playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);}
			   songsLabel.setTextColor(colorLightGray);
			   artistLabel.setTextColor(colorWhite);
			   albumsLabel.setTextColor(colorLightGray);
			   playlistsLabel.setTextColor(colorLightGray);
			   break;
		   case 2:	
			   if(orientation == Configuration.ORIENTATION_PORTRAIT){
		    totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		    artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		    albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre);
			playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);}
			   else{
		    totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
		    artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
		    albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre_ls);
			playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);}
			   songsLabel.setTextColor(colorLightGray);
			   artistLabel.setTextColor(colorLightGray);
			   albumsLabel.setTextColor(colorWhite);
			   playlistsLabel.setTextColor(colorLightGray);
			   break;
		   case 3:	
			   if(orientation == Configuration.ORIENTATION_PORTRAIT){
		    totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		    artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		    albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
			playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre);}
			   else{
		    totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
		    artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
		    albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor_ls);
			playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre_ls);}
			   songsLabel.setTextColor(colorLightGray);
			   artistLabel.setTextColor(colorLightGray);
			   albumsLabel.setTextColor(colorLightGray);
			   playlistsLabel.setTextColor(colorWhite);
			   break;
		   }   
		  }
	
	/**
	 * Adds the songs checked in the select dialog to the playlist named playlistNames[index],
	 * then closes the playlist picker and the select dialog if they are showing.
	 */
	final void addSelectedSongs(int index){
		// Vibration happens first, so the user feels the tap before the database work starts.
		vibrateIfEnabled();
		// The helper is opened here and closed after the commit, before reloadSongs opens it
		// again.
		dbHelper.open();
		
		// One transaction wraps every insert in the batch, so all the checked songs are committed
		// together by the setTransactionSuccessful and endTransaction calls after the switch.
		PlaylistDatabase.database.beginTransaction();

		// The target playlist's current rows are loaded first so the loops can check for
		// duplicates. Column 0 is the title and column 1 the path. index must be a valid position
		// in playlistNames.
		cursor = dbHelper.querySongs(MediaLibrary.playlistNames.get(index));
		playlistSongAdapter.clear();
		MediaLibrary.playlistSongTitles.clear();
		MediaLibrary.playlistSongPaths.clear();
		// The queue lists are only cleared here. This loading loop does not refill them; the
		// reloadSongs call after the commit rebuilds them from the playlist.
		if(MediaLibrary.queueView == 5){
			MediaLibrary.queuedTitles.clear(); 
			MediaLibrary.queuedPaths.clear();
		}
		// playlistSongCount counts only the rows loaded here. The inserts below add to the title
		// and path lists but do not raise this count; reloadSongs recounts it afterwards.
		MediaLibrary.playlistSongCount = 0;
		if (cursor.moveToFirst()) {
			do {
				MediaLibrary.playlistSongTitles.add(cursor.getString(0));
				MediaLibrary.playlistSongPaths.add(cursor.getString(1));
				MediaLibrary.playlistSongCount++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		// The source lists depend on the view the add was started from. 0 reads the whole library
		// (titles, paths). 1 and 2 read one artist's songs (artistSongTitles for titles, artistSongPaths
		// for paths). 6 and 7 read one album's songs (albumSongTitles for titles, albumSongPaths for paths).
		// Any other value inserts nothing but still commits and reloads.
		switch(MediaLibrary.currentView){
		case 0:
			//Add Selected Song to Playlist

			for(loopIndex=1;loopIndex<checkedItems.length;loopIndex++){
				if(checkedItems[loopIndex] == true){
					MediaLibrary.alreadyInPlaylist = false;
					// alreadyInPlaylist becomes true when the checked song's path is already in the target
					// playlist, and such songs are skipped, so a path is never inserted twice.
					// Each insert also appends to playlistSongPaths, so a duplicate inside the same
					// batch is skipped too.
					for(int i=0;i<MediaLibrary.playlistSongPaths.size();i++){
						if(((String) MediaLibrary.paths.get(loopIndex-1)).equals( MediaLibrary.playlistSongPaths.get(i))){
							MediaLibrary.alreadyInPlaylist = true;
							break;
						}
					}
					// The two ifs below never both fire. When the playlist is empty, the search
					// above cannot set alreadyInPlaylist and the second branch inserts. Once anything is
					// added, the size is above zero and only the first branch can insert.
					if(!MediaLibrary.alreadyInPlaylist && MediaLibrary.playlistSongPaths.size() > 0){
						// Each insert goes into the table named by the target playlist and stores
						// a title and a path, the same two columns querySongs reads back as
						// columns 0 and 1.
						dbHelper.insertSong(
								MediaLibrary.playlistNames.get(index),
								(String) MediaLibrary.titles.get(loopIndex),
								(String) MediaLibrary.paths.get(loopIndex-1));
						// Appending to the in-memory lists right away lets the duplicate search on
						// the next checked song see this insert.
						MediaLibrary.playlistSongTitles.add((String) MediaLibrary.titles.get(loopIndex));
						MediaLibrary.playlistSongPaths.add((String) MediaLibrary.paths.get(loopIndex-1));
					}
					if(MediaLibrary.playlistSongPaths.size() <= 0){
						dbHelper.insertSong(
								MediaLibrary.playlistNames.get(index),
								(String) MediaLibrary.titles.get(loopIndex),
								(String) MediaLibrary.paths.get(loopIndex-1));
						MediaLibrary.playlistSongTitles.add((String) MediaLibrary.titles.get(loopIndex));
						MediaLibrary.playlistSongPaths.add((String) MediaLibrary.paths.get(loopIndex-1));
					}
				}
			}
			break;
		case 1:
		case 2:

			// Same walk over one artist's songs. artistSongTitles carries the header at index 0
			// when the dialog was opened from view 2, so titles use loopIndex and paths use
			// loopIndex-1.
			for(loopIndex=1;loopIndex<checkedItems.length;loopIndex++){
				if(checkedItems[loopIndex] == true){
					MediaLibrary.alreadyInPlaylist = false;
					for(int i=0;i<MediaLibrary.playlistSongPaths.size();i++){
						if(((String) MediaLibrary.artistSongPaths.get(loopIndex-1)).equals( MediaLibrary.playlistSongPaths.get(i))){
							MediaLibrary.alreadyInPlaylist = true;
							break;
						}
					}
					if(!MediaLibrary.alreadyInPlaylist && MediaLibrary.playlistSongPaths.size() > 0){
						dbHelper.insertSong(
								MediaLibrary.playlistNames.get(index),
								(String) MediaLibrary.artistSongTitles.get(loopIndex),
								(String) MediaLibrary.artistSongPaths.get(loopIndex-1));
						MediaLibrary.playlistSongTitles.add((String) MediaLibrary.artistSongTitles.get(loopIndex));
						MediaLibrary.playlistSongPaths.add((String) MediaLibrary.artistSongPaths.get(loopIndex-1));
					}
					if(MediaLibrary.playlistSongPaths.size() <= 0){
						dbHelper.insertSong(
								MediaLibrary.playlistNames.get(index),
								(String) MediaLibrary.artistSongTitles.get(loopIndex),
								(String) MediaLibrary.artistSongPaths.get(loopIndex-1));
						MediaLibrary.playlistSongTitles.add((String) MediaLibrary.artistSongTitles.get(loopIndex));
						MediaLibrary.playlistSongPaths.add((String) MediaLibrary.artistSongPaths.get(loopIndex-1));
					}
				}
			}
			break; 
		case 6:
		case 7:

			// Same walk over one album's songs, with albumSongTitles offset by the header in the
			// same way.
			for(loopIndex=1;loopIndex<checkedItems.length;loopIndex++){
				if(checkedItems[loopIndex] == true){
					MediaLibrary.alreadyInPlaylist = false;
					for(int i=0;i<MediaLibrary.playlistSongPaths.size();i++){
						if(((String) MediaLibrary.albumSongPaths.get(loopIndex-1)).equals( MediaLibrary.playlistSongPaths.get(i))){
							MediaLibrary.alreadyInPlaylist = true;
							break;
						}
					}
					if(!MediaLibrary.alreadyInPlaylist && MediaLibrary.playlistSongPaths.size() > 0){
						dbHelper.insertSong(
								MediaLibrary.playlistNames.get(index),
								(String) MediaLibrary.albumSongTitles.get(loopIndex),
								(String) MediaLibrary.albumSongPaths.get(loopIndex-1));
						MediaLibrary.playlistSongTitles.add((String) MediaLibrary.albumSongTitles.get(loopIndex));
						MediaLibrary.playlistSongPaths.add((String) MediaLibrary.albumSongPaths.get(loopIndex-1));
					}
					if(MediaLibrary.playlistSongPaths.size() <= 0){
						dbHelper.insertSong(
								MediaLibrary.playlistNames.get(index),
								(String) MediaLibrary.albumSongTitles.get(loopIndex),
								(String) MediaLibrary.albumSongPaths.get(loopIndex-1));
						MediaLibrary.playlistSongTitles.add((String) MediaLibrary.albumSongTitles.get(loopIndex));
						MediaLibrary.playlistSongPaths.add((String) MediaLibrary.albumSongPaths.get(loopIndex-1));
					}
				}
			}
			break; 
		}
		// Marks the batch successful before endTransaction, so endTransaction commits it rather
		// than rolling it back.
		PlaylistDatabase.database.setTransactionSuccessful();
		PlaylistDatabase.database.endTransaction();
		
		dbHelper.close();
		// The refresh reads the playlist at selectedPositions[0], so it is pointed at the one just
		// added to.
		selectedPositions[0] = index;
		// Reloads the target playlist so the in-memory lists, the count and, for queueView 5, the
		// queue match what was just committed.
		reloadSongs();
		
		// The playlist picker is closed before the select dialog that sits beneath it on the
		// stack.
		if(selectPlaylistDialog != null){
			if(selectPlaylistDialog.isShowing()){
				selectPlaylistDialog.dismiss();
			}
		}
		if(selectDialog != null){
			if(selectDialog.isShowing()){
				selectDialog.dismiss();
			}
		}	  
	}

	/**
	 * Opens the reorder dialog over store.reorderList. On a fresh open that list is refilled from
	 * playlistNames; after a rotation (keepSelection false) it is left as it was.
	 */
	private void showMoveDialog() {
		// Only logs when debugLog is on.
		if(debugLog){Log.i(logTag, "Move_Dialog()");}
		// setContentView is called after show because an AlertDialog installs its default content
		// while it is first shown; setting the layout afterwards keeps it from being replaced.
		moveDialog = (new AlertDialog.Builder(this)).create();
		moveDialog.show();
		moveDialog.setContentView(R.layout.select_dialog);
		
		// Code 25 lets onConfigurationChanged recognise and rebuild this dialog.
		dialogDepth++;
		dialogIds[dialogDepth] = 25;
		LinearLayout dialoglayout = (LinearLayout) moveDialog.findViewById(R.id.select_dialog);
		LinearLayout titleLayout = (LinearLayout) moveDialog.findViewById(R.id.title_area);
		ImageView dialogIcon = (ImageView) moveDialog.findViewById(R.id.dialog_icon);
		TextView titleLabel = (TextView) moveDialog.findViewById(R.id.title);
		titleLabel.setText(move[(int)sharedValues[1]]);
		titleLabel.setTextColor(colorLightBlue);
		titleLabel.setTypeface(typeface);
				
		LinearLayout titleLine = (LinearLayout) moveDialog
		.findViewById(R.id.title_line);

		ListView moveList;

		moveList = (ListView) moveDialog.findViewById(R.id.select_list);

		if(keepSelection){
			// Clearing first and copying each name keeps reorderList a separate list, so
			// reordering it does not change playlistNames until the move is confirmed elsewhere.
			store.reorderList.clear();
			for(loopIndex=0;loopIndex<MediaLibrary.playlistNames.size();loopIndex++){
				store.reorderList.add(MediaLibrary.playlistNames.get(loopIndex));
			}	
		}
		else{
			keepSelection = true;
		}
		// The adapter gets the activity twice, as context and as owner, and lists the rows of
		// store.reorderList in their current order.
		moveAdapter = new MoveListAdapter(this, this, R.layout.move_item, store.reorderList);
		moveList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		moveList.setAdapter(moveAdapter);

		// A touch listener and an item-click listener are both attached. Touches on the list reach
		// MoveButtonTouchListener before the click is resolved.
		moveList.setOnTouchListener(new MoveButtonTouchListener(this));

		moveList.setOnItemClickListener(new MoveItemClickListener(this));

		RelativeLayout bottomLayout = (RelativeLayout) moveDialog
				.findViewById(R.id.bottom_area);

		TextView okTextLabel, cancelTextLabel;
		okTextLabel = (TextView) moveDialog.findViewById(R.id.text_ok);
		okTextLabel.setText(ok[(int)sharedValues[1]]);
		okTextLabel.setTypeface(typeface);
		cancelTextLabel = (TextView) moveDialog.findViewById(R.id.text_cancel);
		cancelTextLabel.setText(cancel[(int)sharedValues[1]]);
		cancelTextLabel.setTypeface(typeface);
		Button okButton = (Button) moveDialog.findViewById(R.id.bt_ok);	
		// OK and Cancel are handled by separate listeners. Whichever way the dialog closes,
		// PlaylistDismissListener runs on dismissal.
		okButton.setOnClickListener(new MoveConfirmClickListener(this));
		Button cancelButton = (Button) moveDialog.findViewById(R.id.bt_cancel);	
		cancelButton.setOnClickListener(new MoveCancelClickListener(this));
		moveDialog.setOnDismissListener(new PlaylistDismissListener(this));

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			FrameLayout.LayoutParams dialoglp = new FrameLayout.LayoutParams(
					(int) (480 * sharedValues[0]), (int) (762 * sharedValues[0]));
			dialoglayout.setLayoutParams(dialoglp);
			dialoglayout
					.setBackgroundResource(R.drawable.popup_list_bg_02);

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleLayout.setLayoutParams(titleParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (20 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);

			LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleLabelParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleLabel.setLayoutParams(titleLabelParams);
			// Title text is 34 units here against 33 in the new-playlist dialog.
			titleLabel.setTextSize(COMPLEX_UNIT_PX, (int) (34 * sharedValues[0]));
			titleLabel.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			// Portrait list height is 582 units. At scale 1 that is 78 title + 582 list + 20
			// margin + 59 buttons = 739 of the 762-unit box.
			LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (582 * sharedValues[0]));
			listParams.setMargins((int) (30 * sharedValues[0]), 0, (int) (30 * sharedValues[0]), 0);
			moveList.setLayoutParams(listParams);

			LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			bottomParams.setMargins((int) (10 * sharedValues[0]), (int) (20 * sharedValues[0]), (int) (10 * sharedValues[0]), 0);
			bottomLayout.setLayoutParams(bottomParams);

			// Labels take the same sizes and margins as the buttons below them: 226 x 59 units,
			// with Cancel 8 units to the right of OK.
			LinearLayout.LayoutParams okLabelParams = new LinearLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			okTextLabel.setLayoutParams(okLabelParams);
			okTextLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams cancelLabelParams = new LinearLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			cancelLabelParams.leftMargin = (int) (8 * sharedValues[0]);
			cancelTextLabel.setLayoutParams(cancelLabelParams);
			cancelTextLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			okButton.setLayoutParams(okButtonParams);
			okButton.setBackgroundResource(R.drawable.dialog_list_button2);

			LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			cancelButtonParams.leftMargin = (int) (8 * sharedValues[0]);
			cancelButton.setLayoutParams(cancelButtonParams);
			cancelButton.setBackgroundResource(R.drawable.dialog_list_button2);

		} else {
			FrameLayout.LayoutParams dialoglp = new FrameLayout.LayoutParams(
					(int) (800 * sharedValues[0]), (int) (442 * sharedValues[0]));
			dialoglayout.setLayoutParams(dialoglp);
			dialoglayout
					.setBackgroundResource(R.drawable.popup_list_bg_02_ls);

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleLayout.setLayoutParams(titleParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (20 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);

			LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleLabelParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleLabel.setLayoutParams(titleLabelParams);
			titleLabel.setTextSize(COMPLEX_UNIT_PX, (int) (34 * sharedValues[0]));
			titleLabel.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			// Landscape list height is 296 units. At scale 1 that is 78 + 296 + 8 + 49 = 431 of
			// the 442-unit box.
			LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (296 * sharedValues[0]));
			listParams.setMargins((int) (30 * sharedValues[0]), 0, (int) (30 * sharedValues[0]), 0);
			moveList.setLayoutParams(listParams);

			LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			bottomParams.setMargins(0, (int) (8 * sharedValues[0]), 0, 0);
			bottomLayout.setLayoutParams(bottomParams);

			// In landscape, OK and its label are pushed 205 units right. Example at scale 1: 205 +
			// 191 + 8 + 191 = 595, which leaves 205 units on the right and centres the pair in
			// 800.
			LinearLayout.LayoutParams okLabelParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			okLabelParams.leftMargin = (int) (205 * sharedValues[0]);
			okTextLabel.setLayoutParams(okLabelParams);
			okTextLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams cancelLabelParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			cancelLabelParams.leftMargin = (int) (8 * sharedValues[0]);
			cancelTextLabel.setLayoutParams(cancelLabelParams);
			cancelTextLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			okButtonParams.leftMargin = (int) (205 * sharedValues[0]);
			okButton.setLayoutParams(okButtonParams);
			okButton.setBackgroundResource(R.drawable.dialog_list_button2_ls);

			LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			cancelButtonParams.leftMargin = (int) (8 * sharedValues[0]);
			cancelButton.setLayoutParams(cancelButtonParams);
			cancelButton.setBackgroundResource(R.drawable.dialog_list_button2_ls);

		}
	}

	/**
	 * Lists the existing playlists so the user can choose which one receives the songs checked in
	 * the select dialog. It pushes code 24, and a tap goes to PlaylistItemClickListener. Its only
	 * button is a centred Cancel, and onConfigurationChanged calls this again after a rotation.
	 */
	final void showSelectPlaylistDialog(){
		if(debugLog){Log.i(logTag, "Select_Playlist_Dialog()");}

		selectPlaylistDialog = (new AlertDialog.Builder(this)).create();
		selectPlaylistDialog.show();
		selectPlaylistDialog.setContentView(R.layout.select_playlist);

		dialogDepth++;
		dialogIds[dialogDepth] = 24;
		
		LinearLayout dialoglayout = (LinearLayout) selectPlaylistDialog
		.findViewById(R.id.select_playlist_dialog);
		LinearLayout titleLayout = (LinearLayout) selectPlaylistDialog
		.findViewById(R.id.title_area);
		ImageView dialogIcon = (ImageView) selectPlaylistDialog
		.findViewById(R.id.dialog_icon);
		TextView titleLabel = (TextView) selectPlaylistDialog.findViewById(R.id.title);
		titleLabel.setText(selectPlaylist[(int)sharedValues[1]]);
		titleLabel.setTextColor(colorLightBlue);
		titleLabel.setTypeface(typeface);
		LinearLayout titleLine = (LinearLayout) selectPlaylistDialog
		.findViewById(R.id.title_line);

		// The picker reuses the shared playlistAdapter, so it shows the same playlistNames list as
		// the playlists tab.
		selectListView = (ListView) selectPlaylistDialog.findViewById(R.id.select_playlist);
		selectListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		selectListView.setAdapter(playlistAdapter);

		selectListView.setOnItemClickListener(new PlaylistItemClickListener(this));

		RelativeLayout bottomLayout = (RelativeLayout) selectPlaylistDialog
		.findViewById(R.id.bottom_area);

		

		TextView cancelTextLabel;
		cancelTextLabel = (TextView) selectPlaylistDialog.findViewById(R.id.text_cancel);
		cancelTextLabel.setText(cancel[(int)sharedValues[1]]);
		cancelTextLabel.setTypeface(typeface);
		// The dialog's only button is bt_cancel, labelled with the cancel text.
		Button cancelButton = (Button) selectPlaylistDialog.findViewById(R.id.bt_cancel);	
		cancelButton.setOnClickListener(new SelectPlaylistCancelClickListener(this));
		selectPlaylistDialog.setOnDismissListener(new PlaylistDismissListener(this));

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			FrameLayout.LayoutParams dialoglp = new FrameLayout.LayoutParams(
					(int) (480 * sharedValues[0]), (int) (762 * sharedValues[0]));
			dialoglayout.setLayoutParams(dialoglp);
			dialoglayout
					.setBackgroundResource(R.drawable.popup_list_bg_02);

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleLayout.setLayoutParams(titleParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (20 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);

			LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleLabelParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleLabel.setLayoutParams(titleLabelParams);
			titleLabel.setTextSize(COMPLEX_UNIT_PX, (int) (34 * sharedValues[0]));
			titleLabel.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (582 * sharedValues[0]));
			listParams.setMargins((int) (30 * sharedValues[0]), 0, (int) (30 * sharedValues[0]), 0);
			selectListView.setLayoutParams(listParams);

			LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			bottomParams.setMargins((int) (10 * sharedValues[0]), (int) (20 * sharedValues[0]), (int) (10 * sharedValues[0]), 0);
			bottomLayout.setLayoutParams(bottomParams);

			cancelTextLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			// The cancel button uses RelativeLayout rules, not margins, so it stays centred in the
			// bottom area whatever its width.
			RelativeLayout.LayoutParams cancelButtonParams = new RelativeLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			cancelButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			cancelButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			cancelButton.setLayoutParams(cancelButtonParams);
			cancelButton.setBackgroundResource(R.drawable.dialog_list_button2);

		} else {
			// Landscape picker uses the 800 x 442 box. The bottom margin shrinks to 8 units and
			// the button to 191 x 49.
			FrameLayout.LayoutParams dialoglp = new FrameLayout.LayoutParams(
					(int) (800 * sharedValues[0]), (int) (442 * sharedValues[0]));
			dialoglayout.setLayoutParams(dialoglp);
			dialoglayout
					.setBackgroundResource(R.drawable.popup_list_bg_02_ls);

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleLayout.setLayoutParams(titleParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (20 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);

			LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleLabelParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleLabel.setLayoutParams(titleLabelParams);
			titleLabel.setTextSize(COMPLEX_UNIT_PX, (int) (34 * sharedValues[0]));
			titleLabel.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (296 * sharedValues[0]));
			listParams.setMargins((int) (30 * sharedValues[0]), 0, (int) (30 * sharedValues[0]), 0);
			selectListView.setLayoutParams(listParams);

			LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			bottomParams.setMargins((int) (10 * sharedValues[0]), (int) (8 * sharedValues[0]), (int) (10 * sharedValues[0]), 0);
			bottomLayout.setLayoutParams(bottomParams);

			cancelTextLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			RelativeLayout.LayoutParams cancelButtonParams = new RelativeLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			cancelButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			cancelButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
			cancelButton.setLayoutParams(cancelButtonParams);
			cancelButton.setBackgroundResource(R.drawable.dialog_list_button2_ls);
		}

		// Only when there is no playlist to pick is a PlaylistDelayTimer started, with 50 and 50
		// as its arguments.
		if (playlistAdapter.getCount() == 0) {
			new PlaylistDelayTimer(this, 50, 50).start();
		} 
	}

	/**
	 * Opens the checklist dialog over dialogItems and pushes code 23. From the playlist views (4
	 * and 5) its title is the delete text, and from any other view it is the add-to-playlist text.
	 * OK goes to PlaylistActionClickListener and dismissal to PlaylistDismissHandler. Callers must
	 * set dialogItems before calling it.
	 */
	final void showSelectDialog(){
		if(debugLog){Log.i(logTag, "Select_Dialog()");}

		selectDialog = (new AlertDialog.Builder(this)).create();
		selectDialog.show();
		selectDialog.setContentView(R.layout.select_dialog);

		dialogDepth++;
		dialogIds[dialogDepth] = 23;
		LinearLayout dialoglayout = (LinearLayout) selectDialog
		.findViewById(R.id.select_dialog);
		LinearLayout titleLayout = (LinearLayout) selectDialog
		.findViewById(R.id.title_area);
		ImageView dialogIcon = (ImageView) selectDialog
		.findViewById(R.id.dialog_icon);
		TextView titleLabel = (TextView) selectDialog.findViewById(R.id.title);
		if((MediaLibrary.currentView == 4) || (MediaLibrary.currentView == 5)){
			titleLabel.setText(deletePlaylist[(int)sharedValues[1]]);
		}else{
			titleLabel.setText(addToPlaylist[(int)sharedValues[1]]);
		}
		titleLabel.setTextColor(colorLightBlue);
		titleLabel.setTypeface(typeface);
		LinearLayout titleLine = (LinearLayout) selectDialog
		.findViewById(R.id.title_line);

		ListView selectList;

		selectList = (ListView) selectDialog.findViewById(R.id.select_list);

		if(keepSelection){
			// The header is added only to a non-empty list that lacks it, so reopening the dialog
			// on the same shared list never stacks a second "Select All". An empty list gets no
			// header and a zero-length checkedItems.
			if(dialogItems.size()>0){
				if(!dialogItems.get(0).equals("Select All")){
					dialogItems.add(0, "Select All");
				}
			}
			// A fresh array sized after the header insert has one flag per visible row, all false.
			// Example: 5 songs give 6 flags, with index 0 for the header.
			checkedItems = new boolean[dialogItems.size()];
			for(loopIndex=0;loopIndex<checkedItems.length;loopIndex++){
				checkedItems[loopIndex] = false;
			}
			selectedCount = 0;	
		}
		else{
			keepSelection = true;
		}
		// A rotation rebuild (keepSelection false) reaches here with the old checkedItems and
		// selectedCount kept, so the new adapter can show the same ticks.
		selectAdapter = new CheckListAdapter(this, this, R.layout.select_item, dialogItems);
		
		selectList.setAdapter(selectAdapter);
		selectList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		selectList.setOnItemClickListener(new CheckItemClickListener(this));

		RelativeLayout bottomLayout = (RelativeLayout) selectDialog
		.findViewById(R.id.bottom_area);

		TextView cancelTextLabel;
		okLabel = (TextView) selectDialog.findViewById(R.id.text_ok);
		okLabel.setText(ok[(int)sharedValues[1]]);
		okLabel.setTypeface(typeface);
		cancelTextLabel = (TextView) selectDialog.findViewById(R.id.text_cancel);
		cancelTextLabel.setText(cancel[(int)sharedValues[1]]);
		cancelTextLabel.setTypeface(typeface);
		Button okButton = (Button) selectDialog.findViewById(R.id.bt_ok);	
		okButton.setOnClickListener(new PlaylistActionClickListener(this));
		// OK starts disabled with a half-transparent label (alpha 100 of 255) while nothing is
		// checked. After a rotation with ticks kept, it starts enabled at full opacity.
		if(selectedCount == 0) {
			okButton.setClickable(false);
			okLabel.setTextColor(Color.argb(100, 211, 211, 211));
		}
		else {
			okButton.setClickable(true);
			okLabel.setTextColor(Color.rgb(211, 211, 211));
		}
		Button cancelButton = (Button) selectDialog.findViewById(R.id.bt_cancel);	
		cancelButton.setOnClickListener(new SelectDialogCancelClickListener(this));
		selectDialog.setOnDismissListener(new PlaylistDismissHandler(this));

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait sizes match the move dialog: 480 x 762, a 582-unit list and 226 x 59
			// buttons.
			FrameLayout.LayoutParams dialoglp = new FrameLayout.LayoutParams(
					(int) (480 * sharedValues[0]), (int) (762 * sharedValues[0]));
			dialoglayout.setLayoutParams(dialoglp);
			dialoglayout
					.setBackgroundResource(R.drawable.popup_list_bg_02);

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleLayout.setLayoutParams(titleParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (20 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);

			LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleLabelParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleLabel.setLayoutParams(titleLabelParams);
			titleLabel.setTextSize(COMPLEX_UNIT_PX, (int) (34 * sharedValues[0]));
			titleLabel.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (582 * sharedValues[0]));
			listParams.setMargins((int) (30 * sharedValues[0]), 0, (int) (30 * sharedValues[0]), 0);
			selectList.setLayoutParams(listParams);

			LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			bottomParams.setMargins((int) (10 * sharedValues[0]), (int) (20 * sharedValues[0]), (int) (10 * sharedValues[0]), 0);
			bottomLayout.setLayoutParams(bottomParams);

			LinearLayout.LayoutParams okLabelParams = new LinearLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			okLabel.setLayoutParams(okLabelParams);
			okLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams cancelLabelParams = new LinearLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			cancelLabelParams.leftMargin = (int) (8 * sharedValues[0]);
			cancelTextLabel.setLayoutParams(cancelLabelParams);
			cancelTextLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			okButton.setLayoutParams(okButtonParams);
			okButton.setBackgroundResource(R.drawable.dialog_list_button2);

			LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(
					(int) (226 * sharedValues[0]), (int) (59 * sharedValues[0]));
			cancelButtonParams.leftMargin = (int) (8 * sharedValues[0]);
			cancelButton.setLayoutParams(cancelButtonParams);
			cancelButton.setBackgroundResource(R.drawable.dialog_list_button2);

		} else {
			// Landscape sizes match the move dialog: 800 x 442, a 296-unit list and 191 x 49
			// buttons with OK offset 205 units.
			FrameLayout.LayoutParams dialoglp = new FrameLayout.LayoutParams(
					(int) (800 * sharedValues[0]), (int) (442 * sharedValues[0]));
			dialoglayout.setLayoutParams(dialoglp);
			dialoglayout
					.setBackgroundResource(R.drawable.popup_list_bg_02_ls);

			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleLayout.setLayoutParams(titleParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (20 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);

			LinearLayout.LayoutParams titleLabelParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			titleLabelParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleLabel.setLayoutParams(titleLabelParams);
			titleLabel.setTextSize(COMPLEX_UNIT_PX, (int) (34 * sharedValues[0]));
			titleLabel.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			
			LinearLayout.LayoutParams titleLineParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (296 * sharedValues[0]));
			listParams.setMargins((int) (30 * sharedValues[0]), 0, (int) (30 * sharedValues[0]), 0);
			selectList.setLayoutParams(listParams);

			LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			bottomParams.setMargins(0, (int) (8 * sharedValues[0]), 0, 0);
			bottomLayout.setLayoutParams(bottomParams);

			LinearLayout.LayoutParams okLabelParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			okLabelParams.leftMargin = (int) (205 * sharedValues[0]);
			okLabel.setLayoutParams(okLabelParams);
			okLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams cancelLabelParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			cancelLabelParams.leftMargin = (int) (8 * sharedValues[0]);
			cancelTextLabel.setLayoutParams(cancelLabelParams);
			cancelTextLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			okButtonParams.leftMargin = (int) (205 * sharedValues[0]);
			okButton.setLayoutParams(okButtonParams);
			okButton.setBackgroundResource(R.drawable.dialog_list_button2_ls);

			LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			cancelButtonParams.leftMargin = (int) (8 * sharedValues[0]);
			cancelButton.setLayoutParams(cancelButtonParams);
			cancelButton.setBackgroundResource(R.drawable.dialog_list_button2_ls);

		}
	}



	/**
	 * Vibrates for 50 ms only when sharedValues[2] is 1.
	 */
	final void vibrateIfEnabled() {
		if (sharedValues[2] == 1) {
			vibrator.vibrate(50);
		}
	}

	/**
	 * Rebuilds the option-menu items for the current view and hands them to the menu. Views 0, 2
	 * and 7 get Add (tag 1). View 4 gets Delete (tag 2) and Move (tag 3) only when a playlist
	 * exists, plus New (tag 4) always. View 5 gets Delete (tag 5). Other views get an empty list.
	 * onItemSelected switches on these tags.
	 */
	private void buildOptionMenuItems() {
		ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();


		switch(MediaLibrary.currentView){
		case 0:
		case 2:
		case 7:		
			MenuItem addItem = new MenuItem();		
			addItem.setCaption(addToPlaylist[(int)sharedValues[1]]);
			addItem.setIconResource(R.drawable.list_optionmenu_icon_add);
			addItem.setTag(1);
			menuItems.add(addItem);
			break;
		case 4:
			if(MediaLibrary.playlistNames.size() > 0){
			MenuItem deleteItem = new MenuItem();
			deleteItem.setCaption(delete[(int)sharedValues[1]]);
			deleteItem.setIconResource(R.drawable.list_optionmenu_delete);
			deleteItem.setTag(2);
			menuItems.add(deleteItem);
			
			MenuItem moveItem = new MenuItem();
			moveItem.setCaption(moveOption[(int)sharedValues[1]]);
			moveItem.setIconResource(R.drawable.list_optionmenu_icon_move);
			moveItem.setTag(3);
			menuItems.add(moveItem);
			}
			
			MenuItem newItem = new MenuItem();
			newItem.setCaption(newPlaylist[(int)sharedValues[1]]);
			newItem.setIconResource(R.drawable.list_optionmenu_icon_new);
			newItem.setTag(4);
			menuItems.add(newItem);
			break;
		case 5:
			MenuItem deleteSongsItem = new MenuItem();
			deleteSongsItem.setCaption(delete[(int)sharedValues[1]]);
			deleteSongsItem.setIconResource(R.drawable.list_optionmenu_delete);
			deleteSongsItem.setTag(5);
			menuItems.add(deleteSongsItem);
			break;
		}

		// Items are only replaced while the menu is hidden, which is why toggleOptionMenu calls
		// this before show and onConfigurationChanged hides the menu first.
		if (!optionMenu.isShown()) {

			try{
				optionMenu.setItems(menuItems);
			}
			catch (Exception ex) {

				AlertDialog.Builder builder= new AlertDialog.Builder(this);
				builder.setTitle("Egads!");
				builder.setMessage(ex.getMessage());
				builder.show();
			}

		}
	}

	/**
	 * Opens the select dialog for deletion. Action 0 lists the playlist names and action 1 lists
	 * the songs of the open playlist, but only when there is at least one song. Any other action,
	 * or an empty playlist, opens nothing and pushes nothing on the stack.
	 */
	private void showSelectDialogFor(int action) {
		if(debugLog){Log.i(logTag, "Delete_Dialog()");}

		switch(action){
		case 0:
			dialogItems = MediaLibrary.playlistNames;
			showSelectDialog();
			break;
		case 1:
			if(MediaLibrary.playlistSongTitles.size() > 0){
				dialogItems = MediaLibrary.playlistSongTitles;
				showSelectDialog();
			}
			break;
		}
	}

	/**
	 * Each opening rebuilds the items first, so the menu always matches the current view. The menu
	 * is anchored to the playlist_back view.
	 */
	private void toggleOptionMenu() {

		if (optionMenu.isShown()) {
			optionMenu.hide();

		} else {
			buildOptionMenuItems();
			optionMenu.show(findViewById(R.id.playlist_back));
		}
	}

	/**
	 * Dispatches menu picks by tag. For Add, the source list follows the view, and any view
	 * without a case vibrates without opening a dialog. Every inner branch returns, so control
	 * never falls into case 2, and vibration happens exactly once per pick.
	 */
	@Override
	public void onItemSelected(MenuItem item) {
		switch (item.getTag()) {
		case 1:
			switch(MediaLibrary.currentView){

				case 0:
					// Passing the list itself, not a copy, is what lets addSelectedSongs read
					// titles with the header offset.
					dialogItems = MediaLibrary.titles;
					showSelectDialog();
					vibrateIfEnabled();
					return;
				case 2:
					dialogItems = MediaLibrary.artistSongTitles;
					showSelectDialog();
					vibrateIfEnabled();
					return;
				case 7:
					dialogItems = MediaLibrary.albumSongTitles;
					showSelectDialog();
					vibrateIfEnabled();
					return;
				default:
					vibrateIfEnabled();
					return;
			}
		case 2:
			showSelectDialogFor(0);
			break;
		case 3:
			showMoveDialog();
			break;
		case 4:
			showNewPlaylistDialog();
			break;
		case 5:
			showSelectDialogFor(1);
			break;
		}
		// Tags 2 to 5 and unknown tags all end here with a single vibration.
		vibrateIfEnabled();
		return;
	}


	/**
	 * Re-reads the playlist at playlistNames[selectedPositions[0]] into playlistSongTitles
	 * (column 0) and playlistSongPaths (column 1), with playlistSongCount counting the rows. When the queue
	 * came from a playlist (queueView 5), queuedTitles and queuedPaths are rebuilt from the same
	 * rows.
	 */
	public void reloadSongs(){
		dbHelper.open();
		// selectedPositions[0] must be a valid index into playlistNames when this runs. Both
		// callers set it first.
		cursor = dbHelper.querySongs(MediaLibrary.playlistNames.get(selectedPositions[0]));

		// Everything is emptied before the walk, so a playlist with no rows leaves empty lists and
		// a count of 0.
		playlistSongAdapter.clear();
		MediaLibrary.playlistSongTitles.clear();
		MediaLibrary.playlistSongPaths.clear();
		if(MediaLibrary.queueView == 5){
			MediaLibrary.queuedTitles.clear();
			MediaLibrary.queuedPaths.clear();
		}
		MediaLibrary.playlistSongCount = 0;

		if (cursor.moveToFirst()) {
			do {
				MediaLibrary.playlistSongTitles.add(cursor.getString(0));
				MediaLibrary.playlistSongPaths.add(cursor.getString(1));
				if(MediaLibrary.queueView == 5){
					MediaLibrary.queuedTitles.add(cursor.getString(0));
					MediaLibrary.queuedPaths.add(cursor.getString(1));
				}
				MediaLibrary.playlistSongCount++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		dbHelper.close();
	}

	/**
	 * Pops the top entry of the dialog stack. If the entry below it is the select dialog (23) and
	 * that dialog is still showing, it is dismissed too and a PlaylistCountdownTimerAlt is started.
	 * The slot is cleared before dialogDepth drops, and nothing is popped when the depth is
	 * already 0.
	 */
	public void dismissDialog(){

		// Only logs when debugLog is on.
		if(debugLog){Log.i(logTag, "Dismiss_Dialog(): " + dialogIds[dialogDepth]);}

		// Looks one slot below the top, so it needs at least two stacked dialogs. Example: the
		// picker (24) over the select dialog (23) at depth 2 reads dialogIds[1] = 23.
		if(dialogDepth>1){

			switch(dialogIds[dialogDepth-1]){
			case 23:
				if(selectDialog != null){
					if(selectDialog.isShowing()){
						selectDialog.dismiss();
						// The countdown is started only when the select dialog was actually
						// showing and has just been closed.
						new PlaylistCountdownTimerAlt(this, 10, 10).start();

					}
				}
				break;


			}
		}
		// The top slot is reset to 0, so a stale code is never read when the stack grows again.
		if(dialogDepth>0){
			dialogIds[dialogDepth] = 0;
			dialogDepth--;
		}
	}

	@Override
	public void finish() {
		super.finish();
	}


	/**
	 * Rebuilds the playlist names from the database's table names. It skips android_metadata,
	 * which Android's SQLite support adds to each database. store.tableNames, playlistNames and
	 * playlistCount are reset first.
	 */
	final void loadPlaylists() {

		// Each row's column 0 is a table name. The walk adds it to both store.tableNames and
		// playlistNames and counts it in playlistCount.
		dbHelper.open();
		cursor = dbHelper.listTables();
		playlistAdapter.clear();
		store.tableNames.clear();
		MediaLibrary.playlistNames.clear();
		MediaLibrary.playlistCount = 0;

		// An empty database, or one with only android_metadata, leaves both lists empty and the
		// count at 0.
		if (cursor.moveToFirst()) {
			do {
				if(!cursor.getString(0).equals("android_metadata")){
					store.tableNames.add(cursor.getString(0));
					MediaLibrary.playlistNames.add(cursor.getString(0));
					MediaLibrary.playlistCount++;
				}
			} while (cursor.moveToNext());
		}
		cursor.close();

		dbHelper.close();

		// The display order lives in the settings keys procedure0, procedure1 and so on. When
		// MediaLibrary.playlistsReordered is set, the current order of playlistOrder is written to those keys.
		// playlistOrder must then hold at least as many entries as there are tables.
		if(MediaLibrary.playlistsReordered){

			// A temporary array holds the new order while playlistNames is cleared and refilled.
			// It is sized by the table count, not by playlistOrder.
			String[] dataBuff = new String[store.tableNames.size()];

			for(loopIndex=0;loopIndex<store.tableNames.size();loopIndex++){


				if(debugLog){Log.i(logTag, "move : " + ((String) MediaLibrary.playlistOrder.get(loopIndex)).toString());}

				// scan the stored order entries until this playlist name is found
				for(int i=0;!procStore.loadString(this, "procedure"+ i).equals(((String) MediaLibrary.playlistOrder.get(loopIndex)).toString());i++);	   

				// The copy keeps playlistOrder's position, so entry k of the new order is
				// playlistOrder[k].
				dataBuff[loopIndex] = ((String) MediaLibrary.playlistOrder.get(loopIndex)).toString();
				if(debugLog){Log.i(logTag, "i : " + loopIndex + " 데이터 : " + dataBuff[loopIndex]);}	
			}

			// playlistNames and keys procedure0 to procedureN-1 are rewritten together. Example: 3
			// tables reordered to C, A, B store procedure0 = C, procedure1 = A and procedure2 = B.
			MediaLibrary.playlistNames.clear();
			for(loopIndex=0;loopIndex<store.tableNames.size();loopIndex++){
				MediaLibrary.playlistNames.add(dataBuff[loopIndex]);
				procStore.saveString(this, "procedure"+ loopIndex, dataBuff[loopIndex]);
			}
			// Returns so the default branch below does not reread the keys it has just written.
			return;
		}
		// Without a reorder, the names shown come from the saved keys, one per table. Example: 2
		// tables read procedure0 and procedure1, whatever order the database listed them in.
		if(store.tableNames.size() > 0){

			MediaLibrary.playlistNames.clear();
			for(loopIndex=0;loopIndex<store.tableNames.size();loopIndex++){
				MediaLibrary.playlistNames.add(procStore.loadString(this, "procedure"+ loopIndex));
			}
		}
	}

	/**
	 * Switches tabs. Each tab sets its view code (songs 0, artists 1, albums 6, playlists 4),
	 * highlights its tab, sets the title and attaches its list. Only the playlists tab passes a
	 * real size to setEmptyViewVisible, so the no-playlist message shows just when playlistNames
	 * is empty. Other tabs pass 1, which hides it.
	 */
	@Override
	public void onClick(View src) {
		switch (src.getId()) {
		case R.id.total:

			updateTabButtons(0);
			titleView.setText(songs[(int)sharedValues[1]]);
			if(debugLog){Log.i(logTag, "" + titleView.getText());}
			MediaLibrary.currentView = 0;
			setEmptyViewVisible(1);
			setListAdapter(songAdapter);
			break;
		case R.id.artist:
 
			updateTabButtons(1);
			titleView.setText(artist[(int)sharedValues[1]]);
			MediaLibrary.currentView = 1;
			setEmptyViewVisible(1); 
			setListAdapter(artistAdapter);
			     
			break;
		case R.id.album:
 
			updateTabButtons(2);
			titleView.setText(albums[(int)sharedValues[1]]);
			// Albums use view code 6 even though their tab index is 2. updateTabButtons takes tab
			// positions, while currentView takes view codes.
			MediaLibrary.currentView = 6;
			setEmptyViewVisible(1); 
			setListAdapter(albumAdapter);
			      
			break;
		case R.id.play_list:
  
			updateTabButtons(3);
			titleView.setText(playlists[(int)sharedValues[1]]);
			MediaLibrary.currentView = 4;
			setEmptyViewVisible(MediaLibrary.playlistNames.size()); 
			setListAdapter(playlistAdapter);
			break;
		}
		// Vibrates once per click, for every tab.
		vibrateIfEnabled();
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
        // orientation is stored before applyLayoutParams and before the dialogs are rebuilt, since
        // every layout branch reads it.
        orientation = newConfig.orientation;
        needsRelayout = false;
        
        applyLayoutParams();
        
   	    // An open menu is hidden and then shown again through toggleOptionMenu, which rebuilds its
   	    // items and lays them out for the new orientation.
   	    if (optionMenu.isShown()) {
   	    	optionMenu.hide();
   	    	toggleOptionMenu();
   	    }
   	    
        if(dialogDepth > 0){
        	if(debugLog){Log.w(logTag, "Showing_Dialog_ID["+dialogDepth+"]: " + dialogIds[dialogDepth]);}
        	
        	// Only the topmost dialog on the stack is rebuilt. Codes 21, 24 and 25 are shown again
        	// directly, and code 23 is reshown later through PlaylistCountdownTimer.
        	switch(dialogIds[dialogDepth]){
        	case 21:
        		if(newPlaylistDialog != null){
        			if(newPlaylistDialog.isShowing()){
        				newPlaylistDialog.dismiss();
        				showNewPlaylistDialog();
        			}
        		}
          	break;
          	case 23:
          		if(selectDialog != null){
          			if(selectDialog.isShowing()){
          				// Setting the flag before dismissal keeps checkedItems and selectedCount
          				// for the rebuilt select dialog.
          				keepSelection = false;
          				selectDialog.dismiss();
          				new PlaylistCountdownTimer(this, 50, 50).start();
          			}
          		}
          		break;
          	case 24:
          		if(selectPlaylistDialog != null){
          			if(selectPlaylistDialog.isShowing()){
          				selectPlaylistDialog.dismiss();
          				showSelectPlaylistDialog();
          			}
          		}
          		break;
          	case 25:
          		if(moveDialog != null){
          			if(moveDialog.isShowing()){
          				// The same flag makes showMoveDialog keep store.reorderList as it stands
          				// instead of recopying the playlist names.
          				keepSelection = false;
          				moveDialog.dismiss();
          				showMoveDialog();
          			}
          		}
          		break;
        	}
        }
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The static reference is set before anything else, so it points to this instance from the
		// start.
		appContext = this;
		// Asks for portrait driven by the sensor. onRestart and onWindowFocusChanged repeat the
		// request.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		setContentView(R.layout.play_list);
		if(debugLog){Log.i(logTag, "ListControl onCreate()");}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		// A square display counts as portrait, because the test is >=.
		if (dm.heightPixels >= dm.widthPixels) {
			orientation = Configuration.ORIENTATION_PORTRAIT;
		} else {
			orientation = Configuration.ORIENTATION_LANDSCAPE;
		}

		// Must exist before showMoveDialog and loadPlaylists, which use store.reorderList and
		// store.tableNames.
		store = new MediaLibrary(this);
		resultIntent = new Intent();

		vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

		// The menu closes after a pick and lays out 4 items per row in portrait and 8 in
		// landscape.
		optionMenu = new CustomMenu(this, this, getLayoutInflater());
		optionMenu.setCloseOnSelect(true);
		optionMenu.setPortraitColumns(4);
		optionMenu.setLandscapeColumns(8);
		
		// This typeface is applied to every title, label, input and empty-message text in the
		// screen and its dialogs.
		typeface = Typeface.createFromAsset(getAssets(),"fonts/droidsans.ttf");
		
		// Each adapter is bound to a static MediaLibrary list, so later changes to those lists are
		// what the adapters show.
		songAdapter = new SongListAdapter(this, this, R.layout.song_item, MediaLibrary.titles);		
		artistAdapter = new CategoryAdapter(this, this, R.layout.play_song_item, MediaLibrary.uniqueArtists);
		artistSongAdapter = new SongListAdapter(this, this, R.layout.song_item, MediaLibrary.artistSongTitles);
		albumAdapter = new CategoryAdapter(this, this, R.layout.play_song_item, MediaLibrary.uniqueAlbums);
		albumSongAdapter = new SongListAdapter(this, this, R.layout.song_item, MediaLibrary.albumSongTitles);
		playlistAdapter = new CategoryAdapter(this, this, R.layout.play_song_item, MediaLibrary.playlistNames);
		playlistSongAdapter = new SongListAdapter(this, this, R.layout.song_item, MediaLibrary.playlistSongTitles);
     
		// The helper is created before loadPlaylists, which opens it at once.
		dbHelper = new PlaylistDatabase(this);
		// Fills playlistNames, the list behind playlistAdapter, before any view is chosen.
		loadPlaylists();
      
		// The views are looked up before applyLayoutParams, which sets layout params on titleView,
		// the four labels, the four buttons and listView.
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(songs[(int)sharedValues[1]]);
		titleView.setTextColor(colorLightBlue);
		titleView.setTypeface(typeface);
		listView = (ListView)findViewById(android.R.id.list);

		songsLabel = (TextView)findViewById(R.id.text_songs);
		songsLabel.setText(songsTab[(int)sharedValues[1]]);
		songsLabel.setTextColor(colorWhite);
		songsLabel.setTypeface(typeface);
		
		artistLabel = (TextView)findViewById(R.id.text_artist);
		artistLabel.setText(artistTab[(int)sharedValues[1]]);
		artistLabel.setTextColor(colorLightGray);
		artistLabel.setTypeface(typeface);
		
		albumsLabel = (TextView)findViewById(R.id.text_albums);
		albumsLabel.setText(albumsTab[(int)sharedValues[1]]);
		albumsLabel.setTextColor(colorLightGray);
		albumsLabel.setTypeface(typeface);
		
		playlistsLabel = (TextView)findViewById(R.id.text_playlists);
		playlistsLabel.setText(playlistsTab[(int)sharedValues[1]]);
		playlistsLabel.setTextColor(colorLightGray);
		playlistsLabel.setTypeface(typeface);
		
		// Portrait backgrounds are set with the songs tab highlighted. The switch below calls
		// updateTabButtons, which replaces them with the right tab and orientation variant.
		totalButton = (Button)findViewById(R.id.total);
		totalButton.setBackgroundResource(R.drawable.list_btn_bg_01_pre);
		totalButton.setOnClickListener(this);

		artistButton = (Button)findViewById(R.id.artist);
		artistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		artistButton.setOnClickListener(this);

		albumButton = (Button)findViewById(R.id.album);
		albumButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		albumButton.setOnClickListener(this);

		playlistButton = (Button)findViewById(R.id.play_list);
		playlistButton.setBackgroundResource(R.drawable.list_btn_bg_01_nor);
		playlistButton.setOnClickListener(this);

		// Must run after every field it touches has been found above, or the layout calls would
		// hit null views.
		applyLayoutParams();

		// currentView is static and keeps its last value, so the screen reopens on the same tab. A
		// category code (1, 4, 6) becomes its song list (2, 5, 7), whose static backing lists
		// still hold the last opened category.
		switch(MediaLibrary.currentView){
		case 0:
			updateTabButtons(0);    
			titleView.setText(songs[(int)sharedValues[1]]);
			MediaLibrary.currentView = 0;
			setEmptyViewVisible(1);
			setListAdapter(songAdapter);
			break;
		case 1:
		case 2:
			updateTabButtons(1);       
			titleView.setText(artist[(int)sharedValues[1]]);
			MediaLibrary.currentView = 2;
			setEmptyViewVisible(1);  
			setListAdapter(artistSongAdapter);
			break;
		case 4:
		case 5:
			updateTabButtons(3); 
			titleView.setText(playlists[(int)sharedValues[1]]);
			MediaLibrary.currentView = 5;
			setEmptyViewVisible(MediaLibrary.playlistNames.size());  
          	setListAdapter(playlistSongAdapter);
			break;
		case 6:
		case 7:
			updateTabButtons(2);        
			titleView.setText(albums[(int)sharedValues[1]]);
			MediaLibrary.currentView = 7;
			setEmptyViewVisible(1); 
			setListAdapter(albumSongAdapter);
			break;

		}
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses handled here return false without calling super, so the activity stays open
		// while the user steps up one level.
		boolean retval = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// An open menu takes the Back press, and the view is left unchanged.
			if(optionMenu.isShown()){
				optionMenu.hide();
				return retval;
			}

			// The empty message is hidden before any move. Only the playlist list shows it again,
			// when there are no playlists.
			setEmptyViewVisible(1);
			// From the all-songs view (0), control breaks out of the switch and reaches
			// super.onKeyDown, which handles Back as the platform default. Category lists (1, 4,
			// 6) return to all songs, and song lists return to their category.
			switch(MediaLibrary.currentView){
			case 0:	
				if(debugLog){Log.i(logTag, "백키시 리스트 : " + MediaLibrary.playlistSongTitles.toString());}
				break;
			case 1:
				MediaLibrary.currentView = 0;
				updateTabButtons(0);
				titleView.setText(songs[(int)sharedValues[1]]);
				setListAdapter(songAdapter);
				return retval;
			case 2:
				// The artist tab stays highlighted, so only the view, the title and the list
				// change.
				MediaLibrary.currentView = 1;
				titleView.setText(artist[(int)sharedValues[1]]);
				setListAdapter(artistAdapter);
				return retval;
			case 6:
				MediaLibrary.currentView = 0;
				updateTabButtons(0);
				titleView.setText(songs[(int)sharedValues[1]]);
				setListAdapter(songAdapter);
				return retval;
			case 7:
				MediaLibrary.currentView = 6;
				titleView.setText(albums[(int)sharedValues[1]]);
				setListAdapter(albumAdapter);
				return retval;
			case 4:
				MediaLibrary.currentView = 0;
				updateTabButtons(0);
				titleView.setText(songs[(int)sharedValues[1]]);
				setListAdapter(songAdapter);
				return retval;
			case 5:
				MediaLibrary.currentView = 4;
				// Returning to the playlist list shows the no-playlist message again when there
				// are no playlists.
				setEmptyViewVisible(MediaLibrary.playlistNames.size());
				titleView.setText(playlists[(int)sharedValues[1]]);
				setListAdapter(playlistAdapter);
				return retval;
			}
		}
		// Menu toggles the option menu and returns false. Any other key except Back goes to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {

			toggleOptionMenu();
		}
		else {
			retval = super.onKeyDown(keyCode, event);

		}
		return retval;
	}

	/**
	 * Shows the empty-list message only when status is 0, and any other value hides it. Callers
	 * pass a list size or 1, so an empty list shows it. Example:
	 * setEmptyViewVisible(playlistNames.size()) with no playlists passes 0. The text is chosen for
	 * view 4 or 5, and any other view keeps the text set last.
	 */
	final void setEmptyViewVisible(int status){

		TextView emptylist = (TextView)findViewById(R.id.empty);
		emptylist.setTextSize(COMPLEX_UNIT_PX, (int) (27 * sharedValues[0]));
		emptylist.setTextColor(Color.rgb(219, 219, 219));
		emptylist.setTypeface(typeface);

		// The message is centred in its RelativeLayout and kept 10 units from each side.
		RelativeLayout.LayoutParams emptylistParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		emptylistParams.setMargins((int) (10 * sharedValues[0]), 0, (int) (10 * sharedValues[0]), 0);
		emptylistParams.addRule(RelativeLayout.CENTER_HORIZONTAL); 
		emptylistParams.addRule(RelativeLayout.CENTER_VERTICAL); 
		emptylist.setLayoutParams(emptylistParams);
		if(status == 0){

			switch(MediaLibrary.currentView){
			case 4:	
				emptylist.setText((noPlaylist[(int)sharedValues[1]] + "\n\n" + addPlaylistHint[(int)sharedValues[1]] + "\n\n" + addPlaylistHintSuffix[(int)sharedValues[1]]));
				break;
			case 5:
				emptylist.setText(noSongsInPlaylist[(int)sharedValues[1]]);
				break;
			}
			emptylist.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			emptylist.setVisibility(View.VISIBLE);
		}	
		else emptylist.setVisibility(View.GONE); 
	}


	/**
	 * Sizes the main screen for the current orientation: the centred box, the title strip, the
	 * divider, the list, the bottom tab bar and the four tab buttons and labels. onCreate calls it
	 * once and onConfigurationChanged calls it again.
	 */
	private void applyLayoutParams() {
		RelativeLayout playlistBack = (RelativeLayout)findViewById(R.id.playlist_back);
		LinearLayout titleArea = (LinearLayout)findViewById(R.id.title_area);
		ImageView dialogIcon = (ImageView) findViewById(R.id.dialog_icon);
		LinearLayout titleLine = (LinearLayout)findViewById(R.id.title_line);
		RelativeLayout bottomArea = (RelativeLayout)findViewById(R.id.bottom_area);

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			FrameLayout.LayoutParams playlistBackParams = new FrameLayout.LayoutParams((int) (480 * sharedValues[0]), (int) (762 * sharedValues[0]));
			playlistBackParams.gravity = Gravity.CENTER;
			playlistBack.setLayoutParams(playlistBackParams);			

			playlistBack.setBackgroundResource(R.drawable.popup_list_bg_02);

			RelativeLayout.LayoutParams titleAreaParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (78 * sharedValues[0]));
			titleArea.setLayoutParams(titleAreaParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (18 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);	
			
			LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			titleViewParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleView.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			titleView.setLayoutParams(titleViewParams);
			titleView.setTextSize(COMPLEX_UNIT_PX, (int) (34 * sharedValues[0]));
			
			RelativeLayout.LayoutParams titleLineParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			// The 1 px divider sits 79 units down, just under the 78-unit title strip.
			titleLineParams.setMargins((int) (10 * sharedValues[0]), (int)(79*sharedValues[0]), (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The list's margins leave room for the title strip at the top and the tab bar at the
			// bottom. Example at scale 1: a top margin of 78 and a bottom margin of 101, against
			// an 82-unit bar.
			listViewParams.setMargins((int) (30 * sharedValues[0]), (int) (78 * sharedValues[0]), (int) (30 * sharedValues[0]), (int) (101 * sharedValues[0]));
			listView.setLayoutParams(listViewParams);
			
			RelativeLayout.LayoutParams bottomAreaParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (82 * sharedValues[0]));
			bottomAreaParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomArea.setLayoutParams(bottomAreaParams);
			
			// Four 109-unit tabs with margins of 10, 8, 8 and 8. Example at scale 1: 10 + 109 + 3
			// x (8 + 109) = 470 of the 480-unit box.
			LinearLayout.LayoutParams songsLabelParams = new LinearLayout.LayoutParams(
					(int) (109 * sharedValues[0]), (int) (59 * sharedValues[0]));
			songsLabelParams.leftMargin = (int) (10 * sharedValues[0]);
			songsLabelParams.gravity = Gravity.CENTER;
			songsLabel.setLayoutParams(songsLabelParams);
			songsLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));
			
			LinearLayout.LayoutParams artistLabelParams = new LinearLayout.LayoutParams(
					(int) (109 * sharedValues[0]), (int) (59 * sharedValues[0]));
			artistLabelParams.leftMargin = (int) (8 * sharedValues[0]);
			artistLabelParams.gravity = Gravity.CENTER;
			artistLabel.setLayoutParams(artistLabelParams);
			artistLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams albumLabelParams = new LinearLayout.LayoutParams(
					(int) (109 * sharedValues[0]), (int) (59 * sharedValues[0]));
			albumLabelParams.leftMargin = (int) (8 * sharedValues[0]);
			albumLabelParams.gravity = Gravity.CENTER;
			albumsLabel.setLayoutParams(albumLabelParams);
			albumsLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));
			
			LinearLayout.LayoutParams playlistLabelParams = new LinearLayout.LayoutParams(
					(int) (109 * sharedValues[0]), (int) (59 * sharedValues[0]));
			playlistLabelParams.leftMargin = (int) (8 * sharedValues[0]);
			playlistLabelParams.gravity = Gravity.CENTER;
			playlistsLabel.setLayoutParams(playlistLabelParams);
			playlistsLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));
			
			LinearLayout.LayoutParams totalButtonParams = new LinearLayout.LayoutParams(
					(int) (109 * sharedValues[0]), (int) (59 * sharedValues[0]));
			totalButtonParams.leftMargin = (int) (10 * sharedValues[0]);
			totalButton.setLayoutParams(totalButtonParams);
			
			LinearLayout.LayoutParams artistButtonParams = new LinearLayout.LayoutParams(
					(int) (109 * sharedValues[0]), (int) (59 * sharedValues[0]));
			artistButtonParams.leftMargin = (int) (8 * sharedValues[0]);
			artistButton.setLayoutParams(artistButtonParams);
			
			LinearLayout.LayoutParams albumButtonParams = new LinearLayout.LayoutParams(
					(int) (109 * sharedValues[0]), (int) (59 * sharedValues[0]));
			albumButtonParams.leftMargin = (int) (8 * sharedValues[0]);
			albumButton.setLayoutParams(albumButtonParams);
			
			LinearLayout.LayoutParams playlistButtonParams = new LinearLayout.LayoutParams(
					(int) (109 * sharedValues[0]), (int) (59 * sharedValues[0]));
			playlistButtonParams.leftMargin = (int) (8 * sharedValues[0]);
			playlistButton.setLayoutParams(playlistButtonParams);
			
		} else {
			// Landscape box is 800 x 442. The title strip becomes 77 units high and the bar 62.
			FrameLayout.LayoutParams playlistBackParams = new FrameLayout.LayoutParams((int) (800 * sharedValues[0]), (int) (442 * sharedValues[0]));
			playlistBackParams.gravity = Gravity.CENTER;
			playlistBack.setLayoutParams(playlistBackParams);			

			playlistBack.setBackgroundResource(R.drawable.popup_list_bg_02_ls);

			RelativeLayout.LayoutParams titleAreaParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (77 * sharedValues[0]));
			titleArea.setLayoutParams(titleAreaParams);

			LinearLayout.LayoutParams dialogIconParams = new LinearLayout.LayoutParams(
					(int) (50 * sharedValues[0]), (int) (50 * sharedValues[0]));
			dialogIconParams.setMargins((int) (30 * sharedValues[0]), (int) (18 * sharedValues[0]), 0, 0);
			dialogIcon.setLayoutParams(dialogIconParams);	
			
			LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			titleViewParams.setMargins((int) (10 * sharedValues[0]), (int) (27 * sharedValues[0]), 0, 0);
			titleView.setPadding(0, (int) (-7 * sharedValues[0]), 0, 0);
			titleView.setLayoutParams(titleViewParams);
			titleView.setTextSize(COMPLEX_UNIT_PX, (int) (34 * sharedValues[0]));
			
			RelativeLayout.LayoutParams titleLineParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					1);
			titleLineParams.setMargins((int) (10 * sharedValues[0]), (int)(77*sharedValues[0]), (int) (10 * sharedValues[0]), 0);
			titleLine.setLayoutParams(titleLineParams);

			RelativeLayout.LayoutParams listViewParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			listViewParams.setMargins((int) (29 * sharedValues[0]), (int) (77 * sharedValues[0]), (int) (29 * sharedValues[0]), (int) (67 * sharedValues[0]));
			listView.setLayoutParams(listViewParams);
			
			RelativeLayout.LayoutParams bottomAreaParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (62 * sharedValues[0]));
			bottomAreaParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			bottomArea.setLayoutParams(bottomAreaParams);
			
			// Four 191-unit tabs with margins of 9, 6, 6 and 6. Example at scale 1: 9 + 191 + 3 x
			// (6 + 191) = 791 of the 800-unit box.
			LinearLayout.LayoutParams songsLabelParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			songsLabelParams.leftMargin = (int) (9 * sharedValues[0]);
			songsLabelParams.gravity = Gravity.CENTER;
			songsLabel.setLayoutParams(songsLabelParams);
			songsLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));
			
			LinearLayout.LayoutParams artistLabelParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			artistLabelParams.leftMargin = (int) (6 * sharedValues[0]);
			artistLabelParams.gravity = Gravity.CENTER;
			artistLabel.setLayoutParams(artistLabelParams);
			artistLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));

			LinearLayout.LayoutParams albumLabelParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			albumLabelParams.leftMargin = (int) (6 * sharedValues[0]);
			albumLabelParams.gravity = Gravity.CENTER;
			albumsLabel.setLayoutParams(albumLabelParams);
			albumsLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));
			
			LinearLayout.LayoutParams playlistLabelParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			playlistLabelParams.leftMargin = (int) (6 * sharedValues[0]);
			playlistLabelParams.gravity = Gravity.CENTER;
			playlistsLabel.setLayoutParams(playlistLabelParams);
			playlistsLabel.setTextSize(COMPLEX_UNIT_PX, (int) (26 * sharedValues[0]));
			
			LinearLayout.LayoutParams totalButtonParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			totalButtonParams.leftMargin = (int) (9 * sharedValues[0]);
			totalButton.setLayoutParams(totalButtonParams);
			
			LinearLayout.LayoutParams artistButtonParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			artistButtonParams.leftMargin = (int) (6 * sharedValues[0]);
			artistButton.setLayoutParams(artistButtonParams);
			
			LinearLayout.LayoutParams albumButtonParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			albumButtonParams.leftMargin = (int) (6 * sharedValues[0]);
			albumButton.setLayoutParams(albumButtonParams);
			
			LinearLayout.LayoutParams playlistButtonParams = new LinearLayout.LayoutParams(
					(int) (191 * sharedValues[0]), (int) (49 * sharedValues[0]));
			playlistButtonParams.leftMargin = (int) (6 * sharedValues[0]);
			playlistButton.setLayoutParams(playlistButtonParams);
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {


		// MediaLibrary.currentView is the view code. 0 is all songs, 1 the artist list, 2 one
		// artist's songs, 4 the playlist list, 5 one playlist's songs, 6 the album list, 7 one
		// album's songs. Tapping a category row (1, 4, 6) drills into its songs and moves to 2, 5
		// or 7. Tapping a song (0, 2, 5, 7) puts its path in the result intent and finishes.
		switch(MediaLibrary.currentView){
		case 0:
			// queueView and queueType record which list the played song came from. queueView takes
			// 0, 2, 5 or 7 and queueType 1, 2, 4 or 2, matching the view code at the time of the
			// tap.
			MediaLibrary.queueView = 0;
			MediaLibrary.queuePosition = position;
			if(debugLog){Log.i(logTag, "currentPosition :" + MediaLibrary.queuePosition);}

			// In view 0 the list position is taken as the library index, so paths is read at the
			// same position as the tapped row.
			resultIntent.putExtra(extraKey, (String)MediaLibrary.paths.get(MediaLibrary.queuePosition));
			// The result is set before finish, so the caller receives the path in its result
			// callback.
			setResult(RESULT_OK, resultIntent);
			MediaLibrary.queueType = 1;
			finish();
			break;
		case 1:


			// Removes the first artistSongCount entries, and the clear calls below then empty both
			// lists whatever they held.
			for(int i= 0;i<MediaLibrary.artistSongCount;i++){
				MediaLibrary.artistSongTitles.remove(0);
			}
			MediaLibrary.artistSongCount = 0;
			MediaLibrary.artistSongPaths.clear();
			MediaLibrary.artistSongTitles.clear();

			// Walks the first trackCount library entries, in library order, and keeps those whose
			// artist equals the tapped one. artistSongPaths receives the paths and artistSongTitles the
			// titles, and artistSongCount counts the matches.
			for(int i= 0;i<MediaLibrary.trackCount;i++){
				// position indexes uniqueArtists, the list behind artistAdapter, so it names the
				// tapped artist.
				if(((String) MediaLibrary.uniqueArtists.get(position)).equals((String) MediaLibrary.artists.get(i))){

					MediaLibrary.artistSongPaths.add((String) MediaLibrary.paths.get(i));
					MediaLibrary.artistSongTitles.add((String)MediaLibrary.titles.get( i));
					if(debugLog){Log.i(logTag, "artist : " + (String)MediaLibrary.titles.get( i));}
					MediaLibrary.artistSongCount++;
				}
			}

			if(debugLog){Log.i(logTag, "artist title name = " + (String) MediaLibrary.uniqueArtists.get(position));}
			titleView.setText((String) MediaLibrary.uniqueArtists.get(position));
			setListAdapter(artistSongAdapter);
			// The view code changes only after the lists are filled and the adapter attached.
			MediaLibrary.currentView = 2; 
			// openedCategoryRow remembers which category row was opened.
			MediaLibrary.openedCategoryRow = position;
			break;
		case 2:
			MediaLibrary.queuePosition = position;
			MediaLibrary.queueView = 2;
			MediaLibrary.queuedTitles.clear();
			MediaLibrary.queuedPaths.clear();
			MediaLibrary.queuedTitles.addAll( MediaLibrary.artistSongTitles);
			MediaLibrary.queuedPaths.addAll(MediaLibrary.artistSongPaths);
			resultIntent.putExtra(extraKey, (String)MediaLibrary.artistSongPaths.get(MediaLibrary.queuePosition));
			setResult(RESULT_OK, resultIntent);
			MediaLibrary.queueType = 2;
			finish();
			break;
		case 4:       	
			// selectedPositions[0] must be set before reloadSongs, which loads the playlist at
			// that position.
			selectedPositions[0] = position;
			MediaLibrary.currentView = 5; 
			reloadSongs();

			// After the reload, playlistSongMissing[i] ends true for each playlist entry whose path no
			// longer appears among the library paths. missingSongCount counts those entries.
			for(int i = 0;i<MediaLibrary.paths.size();i++){
				MediaLibrary.playlistSongMissing[i] = false;
			}
			MediaLibrary.missingSongCount = 0;
			if(debugLog){Log.i(logTag, "size : " + MediaLibrary.playlistSongPaths.size());}
			for(int i = 0;i<MediaLibrary.playlistSongPaths.size();i++){

				// Each playlist entry is compared with each library path in turn, and the inner
				// loop stops at the first match.
				MediaLibrary.foundInLibrary = false;
				for(int x = 0;x<MediaLibrary.paths.size();x++){

					if (MediaLibrary.playlistSongPaths.get(i).equals(MediaLibrary.paths.get(x))){
						if(debugLog){Log.i(logTag, "life Song : " + MediaLibrary.playlistSongPaths.get(i));}
						MediaLibrary.foundInLibrary = true;
						MediaLibrary.playlistSongMissing[i] = false;
						break;
					}
					else{
						if(MediaLibrary.foundInLibrary){

							break;
						}
					}

				}
				if(!MediaLibrary.foundInLibrary){
					MediaLibrary.playlistSongMissing[i] = true;
					MediaLibrary.missingSongCount++;
					if(debugLog){Log.i(logTag, "count : " + i + " delect Song : " + MediaLibrary.playlistSongPaths.get(i));}
				}   

			}

			// Passes the song count, so an empty playlist shows the no-songs message.
			setEmptyViewVisible(MediaLibrary.playlistSongTitles.size());
			if(debugLog){Log.i(logTag, "play title name = " + MediaLibrary.playlistNames.get(position));}
			titleView.setText(MediaLibrary.playlistNames.get(position));
			setListAdapter(playlistSongAdapter);
			// Stored like the artist and album drill-downs, so all three category views record the
			// opened row the same way.
			MediaLibrary.openedCategoryRow = position;
			break;
		case 5:
			// Setting queueView to 5 makes later calls to reloadSongs rebuild queuedTitles and
			// queuedPaths from the playlist, so the queue follows edits to it.
			selectedPositions[1] = position;
			MediaLibrary.queueView = 5;
			MediaLibrary.queuePosition = position;
			MediaLibrary.queuedTitles.clear();
			MediaLibrary.queuedPaths.clear();
			// The queue becomes the whole list being shown, and queuePosition is the tapped position
			// in that queue.
			MediaLibrary.queuedTitles.addAll( MediaLibrary.playlistSongTitles);
			MediaLibrary.queuedPaths.addAll(MediaLibrary.playlistSongPaths);
			resultIntent.putExtra(extraKey, MediaLibrary.playlistSongPaths.get(position));
			setResult(RESULT_OK, resultIntent);
			MediaLibrary.queueType = 4;
			finish();
			break;
		case 6:
			// Mirrors the artist walk. Leftover entries are removed and both lists are then
			// cleared before the new album's songs are collected.
			for(int i= 0;i<MediaLibrary.albumSongCount;i++){
				MediaLibrary.albumSongTitles.remove(0);
			}
			MediaLibrary.albumSongCount = 0;
			MediaLibrary.albumSongPaths.clear();
			MediaLibrary.albumSongTitles.clear();
			// Same walk as for artists, matching on trackAlbums: albumSongPaths receives the paths, albumSongTitles
			// the titles, and albumSongCount counts them.
			for(int i= 0;i<MediaLibrary.trackCount;i++){
				// position indexes uniqueAlbums, the list behind albumAdapter. Each library track
				// is matched by its entry in trackAlbums.
				if(((String) MediaLibrary.uniqueAlbums.get(position)).equals((String) MediaLibrary.trackAlbums.get(i))){
					MediaLibrary.albumSongPaths.add((String) MediaLibrary.paths.get(i));
					MediaLibrary.albumSongTitles.add((String) MediaLibrary.titles.get( i));
					MediaLibrary.albumSongCount++;
				}
			}
			if(debugLog){Log.i(logTag, "album title name = " + (String) MediaLibrary.uniqueAlbums.get(position));}
			titleView.setText((String) MediaLibrary.uniqueAlbums.get(position));
			setListAdapter(albumSongAdapter);
			MediaLibrary.currentView = 7; 
			MediaLibrary.openedCategoryRow = position;
			break;
		case 7:
			MediaLibrary.queueView = 7;
			MediaLibrary.queuePosition = position;
			MediaLibrary.queuedTitles.clear();
			MediaLibrary.queuedPaths.clear();
			MediaLibrary.queuedTitles.addAll( MediaLibrary.albumSongTitles);
			MediaLibrary.queuedPaths.addAll(MediaLibrary.albumSongPaths);
			// The path comes from the album's own list, so position is an index into the tapped
			// album's songs, not into the library.
			resultIntent.putExtra(extraKey, (String)MediaLibrary.albumSongPaths.get(MediaLibrary.queuePosition));
			setResult(RESULT_OK, resultIntent);
			MediaLibrary.queueType = 2;
			finish();
			break;
		}
		// Only taps on category rows reach this vibration. Song taps call finish and are not
		// excluded, so they vibrate too after finish is called.
		vibrateIfEnabled();
	}
	
	/**
	 * Repeats the sensor-portrait request whenever the activity restarts, before super.onRestart.
	 */
	@Override
	    protected void onRestart(){
		if(debugLog){Log.w(logTag, "ListControl - onRestart()");}
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        super.onRestart();
             }
	/**
	 * Repeats the same orientation request on every focus change, after the superclass has handled
	 * it.
	 */
	@Override
	    public void onWindowFocusChanged(boolean hasFocus)
	             {
	        super.onWindowFocusChanged(hasFocus);
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	        }
}
