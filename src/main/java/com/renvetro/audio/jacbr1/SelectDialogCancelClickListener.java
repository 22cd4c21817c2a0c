/*
 * Cancel button of PlayListControl's select dialog: for the playlist-name and playlist-song
 * screens it first removes the list's first entry, then gives feedback and dismisses selectDialog.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class SelectDialogCancelClickListener implements View.OnClickListener {
	
	final PlayListControl control;
	
	SelectDialogCancelClickListener(PlayListControl control) {
		this.control = control;
	}

	@Override
	public void onClick(View v)
	{
		// Screens 4 and 5 drop the first entry of their list before the dialog closes. Other
		// screens only close it.
		switch(MediaLibrary.currentView)
		{
		case 4:	
			// The list must hold at least one entry here, since index 0 is removed without a
			// check.
			MediaLibrary.playlistNames.remove(0);
			break;
			
		case 5:
			MediaLibrary.playlistSongTitles.remove(0);
			break;
			
		}
		
		control.vibrateIfEnabled();
		control.selectDialog.dismiss();
	}
}
