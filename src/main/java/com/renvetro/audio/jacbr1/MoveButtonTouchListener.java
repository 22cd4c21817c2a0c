package com.renvetro.audio.jacbr1;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Only records which arrow a touch hit. The up arrow sets moveUpPressed and the down arrow sets
 * moveDownPressed, and MoveItemClickListener performs the move.
 */
class MoveButtonTouchListener implements View.OnTouchListener {
	
	final PlayListControl outer;
	
	MoveButtonTouchListener(PlayListControl outer) {
		this.outer = outer;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		LinearLayout itemLayout = (LinearLayout)view.findViewById(R.id.button_area);
    	
    	Button upButton = (Button)view.findViewById(R.id.bt_up);
    	Button downButton = (Button)view.findViewById(R.id.bt_down);
		
		//위쪽 버튼을 눌렀을 시
   	 	if(itemLayout.getLeft() + upButton.getLeft() < event.getX() && itemLayout.getLeft() + upButton.getRight() > event.getX())
        { 
        	
        	outer.moveUpPressed = true;
   		 	outer.vibrateIfEnabled();
 
        }
        
      //아래쪽 버튼을 눌렀을 시
   	 	if(itemLayout.getLeft() + downButton.getLeft() < event.getX() && itemLayout.getLeft() + downButton.getRight() > event.getX())
   	 	{ 	    
   	 		outer.moveDownPressed = true;
		 	outer.vibrateIfEnabled();
        }
		
		
		// Returning false leaves the touch unconsumed, so the list still delivers the item click
		// that does the move.
		return false;
	}

}
