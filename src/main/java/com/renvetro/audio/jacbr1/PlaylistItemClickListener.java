/*
 * Forwards each tap to control.addSelectedSongs with the tapped row's position. The view and row
 * id are ignored.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
	final PlayListControl control;
	
	PlaylistItemClickListener(PlayListControl control) {
		this.control = control;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		control.addSelectedSongs(position);
	}

}
