/*
 * Renders rows of category names, each with a text label and an arrow button. Every row is
 * inflated anew, ignoring convertView, then sized from PlayListControl.sharedValues[0] and given
 * outer.typeface. The row whose name matches selectedNames[0] is drawn light blue, but only while
 * currentView is 0.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Color;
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

/** 대분류 카테고리용 */
public class CategoryAdapter extends ArrayAdapter {  
    final PlayListControl outer;
    
    private Context context = null;
    private List items = null;
    private final int itemLayoutId;

    /**
     * Views of the row built most recently; each getView call overwrites them, so they do not
     * track any one position.
     */
    RelativeLayout layout;
    TextView nameView;
    Button arrowButton;
        
    public CategoryAdapter(final PlayListControl outer, final Context context, final int textViewResourceId,
    				 final List items) {
        super(context, textViewResourceId, items);
        this.outer = outer;
        this.context = context;
        this.items = items;
        this.itemLayoutId = textViewResourceId;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   		// Inflating with a null root ignores the layout's own root params, which is why the row's
   		// layout params are set explicitly below.
   		convertView = inflater.inflate(itemLayoutId, null);
    	layout = (RelativeLayout) convertView.findViewById(R.id.category_layout);
    	
        nameView = (TextView) convertView.findViewById(R.id.item_name);
        nameView.setText((CharSequence) items.get(position));

        nameView.setTypeface(outer.typeface);

        arrowButton = (Button) convertView.findViewById(R.id.bt_arrow);
        
        // Sizes are reference pixels times sharedValues[0]. For example, a row height of 67 at
        // scale 1.5 is 100 px.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT , (int)(67.0 * PlayListControl.sharedValues[0] )));
        
        RelativeLayout.LayoutParams nameViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The left margin is 8 and the right margin 55 reference pixels. The arrow button takes 32
        // plus a 20 right margin, or 52, so a long name stops short of it.
        nameViewParams.setMargins((int)(8.0 * PlayListControl.sharedValues[0]), 0, (int)(55.0 * PlayListControl.sharedValues[0]), 0);
        nameViewParams.addRule(RelativeLayout.CENTER_VERTICAL);        
        
        nameView.setLayoutParams(nameViewParams);
        // The size is given in raw pixels, so the scale factor alone decides it: 28 at scale 1.5
        // is 42 px.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * PlayListControl.sharedValues[0]));

        RelativeLayout.LayoutParams arrowButtonParams = new RelativeLayout.LayoutParams((int)(32.0 * PlayListControl.sharedValues[0]), (int)(32.0 * PlayListControl.sharedValues[0]));
        arrowButtonParams.rightMargin =  (int)(20.0 * PlayListControl.sharedValues[0]);
        arrowButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowButton.setLayoutParams(arrowButtonParams);
	        
        // A row is highlighted only when its name equals selectedNames[0] and currentView is 0.
        // Items must be Strings.
        if(((String) items.get(position)).equals(PlayListControl.selectedNames[0]) && MediaLibrary.currentView == 0)
        {
        	// No else branch resets the colour; that works only because every row is freshly
        	// inflated.
        	nameView.setTextColor(Color.rgb(127, 187, 255));
        }

    	return convertView;
    }
}
