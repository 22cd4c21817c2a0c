/*
 * Handles taps in the selection dialog list. Row 0 toggles every entry, and any other row toggles
 * only its own. selectedCount tracks the checked rows so OK is clickable and fully bright only
 * while it is above zero.
 */
package com.renvetro.audio.jacbr1;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;

class CheckItemClickListener implements AdapterView.OnItemClickListener {

	final PlayListControl control;
	
	CheckItemClickListener(PlayListControl control) {
		this.control = control;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		control.vibrateIfEnabled();
		
		Button okButton = (Button) control.selectDialog.findViewById(R.id.bt_ok);
		// The checkbox still shows the state before this tap, so each new value is the inverse of
		// isChecked().
		CheckBox check = (CheckBox) view.findViewById(R.id.checkList);

		if(position == 0) {
			// loopIndex is a shared field on control used as the counter. Row 0 sets every entry,
			// itself included.
			for(control.loopIndex = 0; control.loopIndex<control.checkedItems.length; control.loopIndex++)
				control.checkedItems[control.loopIndex] = check.isChecked() ? false : true;

			// Selecting all counts every row but row 0 itself.
			if(check.isChecked())
				control.selectedCount = 0;
			else
				control.selectedCount = control.checkedItems.length - 1;
		}
		else {
			control.checkedItems[position] = check.isChecked() ? false : true;

			if(check.isChecked())
				control.selectedCount--;
			else
				control.selectedCount++;
		}
		
		if(control.selectedCount == 0) {
			okButton.setClickable(false);
			control.okLabel.setTextColor(Color.argb(100, 211, 211, 211));
		}
		else {
			okButton.setClickable(true);
			control.okLabel.setTextColor(Color.rgb(211, 211, 211));
		}
		
		control.selectAdapter.notifyDataSetChanged();
	}
}
