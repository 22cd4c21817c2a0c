/*
 * Renders one checkbox row per song name and reads the selection state from outer.checkedItems by
 * position. Checked rows show a ticked box and light blue text; the others show an empty box and
 * white text. Each row is freshly inflated and sized from PlayListControl.sharedValues[0].
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CheckListAdapter extends ArrayAdapter {     
    final PlayListControl outer;
    
    private Context context = null;
    private List items = null;
    private final int itemLayoutId;
    private boolean[] checked = null;
    
    /**
     * Views of the row built last; every getView call overwrites them.
     */
    CheckBox checkBox;
    TextView nameView;
    
    public CheckListAdapter(PlayListControl outer, final Context context, final int textViewResourceId, final List items) {
        super(context, textViewResourceId, items);
        this.outer = outer;
        this.context = context;
        this.items = items;
        this.itemLayoutId = textViewResourceId;
    }
    
      public View getView(int position, View convertView, ViewGroup parent) {
    	 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    		// Inflating against parent with attachToRoot false keeps the layout's params type
    		// without adding the row to the list.
    		convertView = inflater.inflate(itemLayoutId, parent, false);
    		
    		
    		LinearLayout itemLayout = (LinearLayout) convertView.findViewById(R.id.select_item);
    		
    		nameView = (TextView) convertView.findViewById(R.id.song_name);
	        nameView.setText((CharSequence) items.get(position));

	        nameView.setTypeface(outer.typeface);
	        
	        
	        checkBox = (CheckBox) convertView.findViewById(R.id.checkList);
	       
	        // checkedItems needs at least as many entries as items, or later positions throw
	        // ArrayIndexOutOfBoundsException.
	        if(outer.checkedItems[position] == true)
	        {
	        	checkBox.setChecked(true);
	        	nameView.setTextColor(Color.rgb(127, 187, 255));
	        }
	        else
	        {
	        	checkBox.setChecked(false);
	        	nameView.setTextColor(Color.rgb(255, 255, 255));
	        }

	        itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (int) (67.0 * PlayListControl.sharedValues[0] )));

	        LinearLayout.LayoutParams nameViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	        // The name and the checkbox both get the same 15 reference-pixel left margin.
	        nameViewParams.leftMargin = (int)(15.0 * PlayListControl.sharedValues[0]);
	        nameViewParams.gravity = Gravity.CENTER;
	        nameView.setLayoutParams(nameViewParams);
	        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * PlayListControl.sharedValues[0]));
	       
	        // The checkbox is 23 by 22 reference pixels; at scale 1.5, truncation gives 34 by 33.
	        LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams((int) (23.0 * PlayListControl.sharedValues[0]), (int) (22.0 * PlayListControl.sharedValues[0]));
	        checkBoxParams.leftMargin = (int)(15.0 * PlayListControl.sharedValues[0]);
	        checkBoxParams.gravity = Gravity.CENTER;
	        checkBox.setLayoutParams(checkBoxParams);
	        

	    	return convertView;
	    }
}
