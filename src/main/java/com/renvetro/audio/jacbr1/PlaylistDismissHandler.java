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
		// The leading "Select All" row is removed only when keepSelection is set. The list is
		// checked first so an empty one is left alone.
		if(control.keepSelection) {
			switch(MediaLibrary.albumCount)
			{
			case 0:
				if(MediaLibrary.titles.size() > 0)
				{
					if( MediaLibrary.titles.get(0).equals("Select All"))
					    MediaLibrary.titles.remove(0);
				}
				
				PlayListControl.songAdapter.notifyDataSetChanged();					
				break;
				
			case 2:
				if(MediaLibrary.albumIds.size() > 0)
				{
					if(MediaLibrary.albumIds.get(0).equals("Select All"))
						MediaLibrary.albumIds.remove(0);
				}
				
				PlayListControl.artistSongAdapter.notifyDataSetChanged();					
				break;
				
			case 7:
				if(MediaLibrary.genres.size() > 0)
				{
					if(MediaLibrary.genres.get(0).equals("Select All"))
						MediaLibrary.genres.remove(0);
				}
				
				PlayListControl.albumSongAdapter.notifyDataSetChanged();					
				break;
				
			case 4:	// 플레이 리스트 화면, 플레이 리스트 삭제 화면
				// Screens 4 and 5 use artistCount and titleCount as the non-empty check instead of
				// the list size.
				if(MediaLibrary.artistCount != 0)
					if(MediaLibrary.pendingArtists.get(0).toString().equals("Select All"))
						MediaLibrary.pendingArtists.remove(0);
				break;
				
			case 5:	// playlist_inner_screen						
				if(MediaLibrary.titleCount != 0)
					if(MediaLibrary.pendingAlbumTitles.get(0).toString().equals("Select All"))
						MediaLibrary.pendingAlbumTitles.remove(0);
				break;
				
				
			}
		}
	
		// This runs whether or not keepSelection is set.
		control.dismissDialog();
	}
}
