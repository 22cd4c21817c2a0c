package com.renvetro.audio.jacbr1;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class PlaylistActionClickListener implements View.OnClickListener {
	
	final PlayListControl control;
	
	PlaylistActionClickListener(PlayListControl control) {
		this.control = control;
	}

	@Override
	public void onClick(View v)
	{
		// With nothing selected, the click is ignored and the phone does not vibrate.
		if(control.selectedCount <= 0) {
			return;
		}
		
		control.vibrateIfEnabled();
		
		switch(MediaLibrary.currentView)
		{
		// Checked rows are copied by index from titles into playlistSongTitles before the playlist
		// chooser opens.
		case 0:
			MediaLibrary.playlistSongTitles.clear();
			for(control.loopIndex = 0; control.loopIndex < control.checkedItems.length ; control.loopIndex++)
				if(control.checkedItems[control.loopIndex])
					MediaLibrary.playlistSongTitles.add(MediaLibrary.titles.get(control.loopIndex));
			
			control.showSelectPlaylistDialog();
			break;
			
		// As with case 0, but the entries come from artistSongTitles.
		case 2:
			MediaLibrary.playlistSongTitles.clear();
			for(control.loopIndex = 0; control.loopIndex < control.checkedItems.length ; control.loopIndex++)
				if(control.checkedItems[control.loopIndex])
					MediaLibrary.playlistSongTitles.add(MediaLibrary.artistSongTitles.get(control.loopIndex));
			
			control.showSelectPlaylistDialog();
			break;
			
		case 4:		// 플레이리스트
			control.dbHelper.open();
			String[] deletedNames = new String[control.store.tableNames.size()];
			int deleteIndex = 0;
			// The loop starts at 1, so row 0 is never dropped.
			for(control.loopIndex = 1; control.loopIndex < control.checkedItems.length ; control.loopIndex++)
			{
				if(control.checkedItems[control.loopIndex])
				{
					control.dbHelper.dropTable(MediaLibrary.playlistNames.get(control.loopIndex));
					
					// When playlistsReordered, names leave playlistOrder at once. Otherwise they are collected
					// and removed after the loop, so playlistNames indices stay aligned with
					// checkedItems while looping.
					if (MediaLibrary.playlistsReordered)
						MediaLibrary.playlistOrder.remove(MediaLibrary.playlistNames.get(control.loopIndex));
					else {
						deletedNames[deleteIndex] = MediaLibrary.playlistNames.get(control.loopIndex);
						deleteIndex++;
					}
				}
			}
			
			control.dbHelper.close();		

			if(!MediaLibrary.playlistsReordered) {
				for(int i = 0; i < deleteIndex; i++) {
					MediaLibrary.playlistNames.remove(deletedNames[i]);
				}
				
				// Stored keys shift down by one from list positions. For example, [Select All, A,
				// C] stores procedure0 = A and procedure1 = C.
				for(int i = 1; MediaLibrary.playlistNames.size() > i; i++) {
					control.procStore.put(control, "procedure" + (i-1), MediaLibrary.playlistNames.get(i).toString());
				}
			}
			
			control.loadPlaylists();
			PlayListControl.playlistAdapter.notifyDataSetChanged();
			control.setEmptyViewVisible(MediaLibrary.playlistNames.size());
			control.selectDialog.dismiss();
			break;
			
		case 5:		// 플레이 리스트 내부
			String filePath;
			control.dbHelper.open();
			// All deletions are committed together in one transaction.
			PlaylistDatabase.database.beginTransaction();
			
			for(control.loopIndex = 1; control.loopIndex < control.checkedItems.length ; control.loopIndex++)
			{
				if(control.checkedItems[control.loopIndex])
				{
					if (control.debugLog)
						Log.i("path", "delect path : " + MediaLibrary.playingPlaylistPath);

					// Row i maps to playlistSongPaths[i - 1]. A path equal to playingPlaylistPath is kept and
					// a message is shown instead.
					if (MediaLibrary.playingPlaylistPath != null &&
							MediaLibrary.playingPlaylistPath.equals(MediaLibrary.playlistSongPaths.get(control.loopIndex - 1)))
					{
						Toast.makeText(
								control.getApplicationContext(),
								PlayListControl.currentlyPlayingSong[(int) PlayListControl.sharedValues[1]],
								Toast.LENGTH_LONG).show();
					}
					else if (MediaLibrary.playlistSongPaths.get(control.loopIndex - 1).contains("'"))
					{
						// deleteSong binds the path as a parameter, so a path with quotes is passed
						// as it is, like any other.
						filePath = MediaLibrary.playlistSongPaths.get(control.loopIndex - 1);
						
						if (control.debugLog)
							Log.i(control.logTag, "song : " + MediaLibrary.playlistSongPaths.get(control.loopIndex - 1));

						// Every deletion targets the playlist named by
						// playlistNames[selectedPositions[0]].
						control.dbHelper.deleteSong(MediaLibrary.playlistNames.get(PlayListControl.selectedPositions[0]), filePath);
					}
					else
					{
						control.dbHelper.deleteSong(MediaLibrary.playlistNames.get(PlayListControl.selectedPositions[0]), MediaLibrary.playlistSongPaths.get(control.loopIndex - 1));
					}
				}
			}
			
			PlaylistDatabase.database.setTransactionSuccessful();
			PlaylistDatabase.database.endTransaction();
			control.dbHelper.close();
			control.reloadSongs();
			
			control.setEmptyViewVisible(MediaLibrary.playlistSongTitles.size());
			control.selectDialog.dismiss();
			break;
			
		// As with case 0, but the entries come from albumSongTitles.
		case 7:
			MediaLibrary.playlistSongTitles.clear();
			for(control.loopIndex = 0; control.loopIndex < control.checkedItems.length ; control.loopIndex++)
				if(control.checkedItems[control.loopIndex])
					MediaLibrary.playlistSongTitles.add(MediaLibrary.albumSongTitles.get(control.loopIndex));

			control.showSelectPlaylistDialog();
			break;

		}
	}
}
