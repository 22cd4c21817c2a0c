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
		
		// Both lists are rebuilt from the reordered working list, and each slot "procedure"+i is
		// rewritten in the new order.
		MediaLibrary.pendingArtists.clear();
		MediaLibrary.queuedArtists.clear();
		
		for(outer.loopIndex = 0 ; outer.loopIndex < outer.store.pendingList.size() ; outer.loopIndex++)
		{
			MediaLibrary.pendingArtists.add(((String) outer.store.pendingList.get(outer.loopIndex)));
			MediaLibrary.queuedArtists.add(((String) outer.store.pendingList.get(outer.loopIndex)));
			outer.procStore.putValue(outer, "procedure"+outer.loopIndex, (String) MediaLibrary.pendingArtists.get(outer.loopIndex));
			
			if(outer.debugLog)
				Log.i(outer.logTag, "move 입력 : " + outer.procStore.getValue(outer, "procedure"+outer.loopIndex));
		}
		
		// Once sorted is true, AddItemClickListener also appends new names to queuedArtists.
		MediaLibrary.sorted = true;

		PlayListControl.playlistAdapter.notifyDataSetChanged();
		outer.moveDialog.dismiss();
		
	}

}
