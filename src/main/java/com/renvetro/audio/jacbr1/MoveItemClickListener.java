package com.renvetro.audio.jacbr1;

import android.view.View;
import android.widget.AdapterView;

class MoveItemClickListener implements AdapterView.OnItemClickListener {
	
	final PlayListControl outer;
	
	MoveItemClickListener(PlayListControl outer) {
		this.outer = outer;
	}

	@Override
	public void onItemClick(AdapterView av, View v, int pos, long id) {
		String name;
		
		
		// Moves the row up one slot. At position 0 nothing moves and moveUpPressed stays set.
		if(outer.moveUpPressed == true && pos > 0)
		{
			name = (String) outer.store.reorderList.get(pos);
			outer.store.reorderList.remove(pos);
			outer.store.reorderList.add(pos-1, name);
			
			outer.moveUpPressed = false;
		}
		
		// Moves the row down one slot. On the last row nothing moves and moveDownPressed stays set.
		if(outer.moveDownPressed == true && pos < outer.store.reorderList.size() - 1)
		{
			name = (String) outer.store.reorderList.get(pos);
			outer.store.reorderList.remove(pos);
			outer.store.reorderList.add(pos+1, name);
			
			
			outer.moveDownPressed = false;
		}
		
		// Only the working list changes. Nothing is saved until the confirm button.
		outer.moveAdapter.notifyDataSetChanged();
	}

}
