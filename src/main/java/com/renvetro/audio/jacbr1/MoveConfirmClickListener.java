/*
 * Commits the order edited in the move dialog. It clears playlistNames and playlistOrder, rebuilds
 * both from store.reorderList, and saves each name under "procedure" plus its index. Then it
 * refreshes the playlist view and closes the dialog.
 */
package com.renvetro.audio.jacbr1;

import android.util.Log;
import android.view.View;

class MoveConfirmClickListener implements View.OnClickListener {
	
	final PlayListControl outer;
	
	MoveConfirmClickListener(PlayListControl outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.vibrateIfEnabled();
		
		MediaLibrary.playlistNames.clear();
		MediaLibrary.playlistOrder.clear();
		
		// The counter is the shared outer.loopIndex, so it is left equal to the list size after
		// the loop.
		for(outer.loopIndex = 0 ; outer.loopIndex < outer.store.reorderList.size() ; outer.loopIndex++)
		{
			MediaLibrary.playlistNames.add(((String) outer.store.reorderList.get(outer.loopIndex)));
			MediaLibrary.playlistOrder.add(((String) outer.store.reorderList.get(outer.loopIndex)));
			outer.procStore.putValue(outer, "procedure"+outer.loopIndex, MediaLibrary.playlistNames.get(outer.loopIndex));
			
			if(outer.debugLog)
				Log.i(outer.logTag, "move 입력 : " + outer.procStore.getValue(outer, "procedure"+outer.loopIndex));
		}
		
		// Once playlistsReordered is true, AddItemClickListener also appends new names to playlistOrder.
		MediaLibrary.playlistsReordered = true;

		PlayListControl.playlistAdapter.notifyDataSetChanged();
		outer.moveDialog.dismiss();
		
	}

}
