/*
 * Cancels reordering: vibrates if enabled and dismisses moveDialog without copying reorderList
 * back into the playlist lists.
 */
package com.renvetro.audio.jacbr1;

import android.view.View;

class MoveCancelClickListener implements View.OnClickListener {
	
	final PlayListControl outer;
	
	MoveCancelClickListener(PlayListControl outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		outer.vibrateIfEnabled();
		outer.moveDialog.dismiss();
		
	}

}
