/*
 * Renders the rows of the reorder dialog: a name plus up and down arrow buttons. Arrow images are
 * chosen by position, with a dim up arrow on the first row and a dim down arrow on the last. Those
 * are the positions where MoveItemClickListener moves nothing. The buttons here only set images;
 * MoveButtonTouchListener reads which one a touch hit.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class MoveListAdapter extends ArrayAdapter {  
    final PlayListControl outer;
    
    private Context context = null;
    private List items = null;
    private final int itemLayoutId;
    
    /**
     * Views of the row built last; every getView call overwrites them.
     */
    TextView nameView;
    Button upButton;
    Button downButton;
    
    public MoveListAdapter(PlayListControl outer, final Context context, final int textViewResourceId, final List items) {
        super(context, textViewResourceId, items);
        this.outer = outer;
        this.context = context;
        this.items = items;
        this.itemLayoutId = textViewResourceId;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on each call, so no arrow image carries over from another
		// position.
		convertView = inflater.inflate(itemLayoutId, parent, false);
		
		RelativeLayout itemLayout = (RelativeLayout)convertView.findViewById(R.id.move_item); //Specify an existing layout.
		
    	nameView = (TextView) convertView.findViewById(R.id.list);
        nameView.setText((CharSequence) items.get(position));
        nameView.setTypeface(outer.typeface);

        upButton = (Button) convertView.findViewById(R.id.bt_up);
        
        // Position 0 cannot move up, so its up arrow is dimmed.
        if(position == 0)
       	{upButton.setBackgroundResource(R.drawable.list_move_arrow_up_dim);}
        else
        {upButton.setBackgroundResource(R.drawable.list_move_arrow_up_nor);}
        
        downButton = (Button) convertView.findViewById(R.id.bt_down);
        
        // With a single item, position 0 is also the last, so both arrows are dim.
        if(position == items.size()-1)
       	{downButton.setBackgroundResource(R.drawable.list_move_arrow_down_dim);}
        else
        {downButton.setBackgroundResource(R.drawable.list_move_arrow_down_nor);}
        
        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (67.0  * PlayListControl.sharedValues[0])));

        RelativeLayout.LayoutParams nameViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nameViewParams.leftMargin = (int) (15.0 * PlayListControl.sharedValues[0]);
        // The right margin of 90 leaves room for the arrows: 23 plus 30 for up and 23 plus 15 for
        // down make 91 reference pixels.
        nameViewParams.rightMargin = (int) (90.0 * PlayListControl.sharedValues[0]);
        nameViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        
        nameView.setLayoutParams(nameViewParams);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * PlayListControl.sharedValues[0]));
        
        // The buttons take LinearLayout params, so they sit in a LinearLayout inside the row. At
        // scale 1.5, 23 by 14 becomes 34 by 21 after truncation.
        LinearLayout.LayoutParams upButtonParams = new LinearLayout.LayoutParams((int) (23.0 * PlayListControl.sharedValues[0]), (int) (14.0 * PlayListControl.sharedValues[0]));
        upButtonParams.rightMargin = (int) (30.0 * PlayListControl.sharedValues[0]);
        upButton.setLayoutParams(upButtonParams);

        LinearLayout.LayoutParams downButtonParams = new LinearLayout.LayoutParams((int) (23.0 * PlayListControl.sharedValues[0]), (int) (14.0 * PlayListControl.sharedValues[0]));
        downButtonParams.rightMargin =  (int) (15.0 * PlayListControl.sharedValues[0]);
        downButton.setLayoutParams(downButtonParams);
        
        
    	return convertView;
    }

}
