/*
 * Runs when the dialog closes. If control.keepSelection is set, it removes a leading "Select All"
 * entry from the list for MediaLibrary.currentView. For screens 0, 2 and 7 it also refreshes that
 * list's adapter. Other screen codes change nothing, and control.dismissDialog runs in every case.
 */
package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

class PlaylistDismissHandler implements	DialogInterface.OnDismissListener {

	final PlayListControl control;
	
	PlaylistDismissHandler(PlayListControl control) {
		this.control = control;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		if(control.keepSelection) {
			switch(MediaLibrary.currentView)
			{
			case 0:
				// Only index 0 is checked, and at most one entry is removed. An empty list skips
				// the check but still refreshes the adapter.
				if(MediaLibrary.titles.size() > 0)
				{
					if( MediaLibrary.titles.get(0).equals("Select All"))
					    MediaLibrary.titles.remove(0);
				}
				
				PlayListControl.songAdapter.notifyDataSetChanged();					
				break;
				
			case 2:
				if(MediaLibrary.artistSongTitles.size() > 0)
				{
					if(MediaLibrary.artistSongTitles.get(0).equals("Select All"))
						MediaLibrary.artistSongTitles.remove(0);
				}
				
				PlayListControl.artistSongAdapter.notifyDataSetChanged();					
				break;
				
			case 7:
				if(MediaLibrary.albumSongTitles.size() > 0)
				{
					if(MediaLibrary.albumSongTitles.get(0).equals("Select All"))
						MediaLibrary.albumSongTitles.remove(0);
				}
				
				PlayListControl.albumSongAdapter.notifyDataSetChanged();					
				break;
				
			// Neither screen 4 nor screen 5 notifies an adapter here.
			case 4:	// 플레이 리스트 화면, 플레이 리스트 삭제 화면
				// Screens 4 and 5 use playlistCount and playlistSongCount as the non-empty check instead of
				// the list size.
				if(MediaLibrary.playlistCount != 0)
					if(MediaLibrary.playlistNames.get(0).toString().equals("Select All"))
						MediaLibrary.playlistNames.remove(0);
				break;
				
			case 5:	// playlist_inner_screen						
				if(MediaLibrary.playlistSongCount != 0)
					if(MediaLibrary.playlistSongTitles.get(0).toString().equals("Select All"))
						MediaLibrary.playlistSongTitles.remove(0);
				break;
				
				
			}
		}
	
		// Runs whether keepSelection is set or not.
		control.dismissDialog();
	}
}
