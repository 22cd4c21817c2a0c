/*
 * Renders song titles and highlights the row whose path equals selectedNames[1]. The path is read
 * from the list that MediaLibrary.currentView chooses. Titles come from items, but the comparison
 * reads a path list at the same position, so both lists must share one order.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class SongListAdapter extends ArrayAdapter {	
    final PlayListControl outer;
    
    private Context context = null;
    private List items = null;
    private final int itemLayoutId;
    TextView itemView;
    /**
     * Kept across calls; it stays null until a call runs with currentView 0, 2, 5 or 7, and size()
     * below throws while it is null.
     */
    private List currentItems;

    public SongListAdapter(final PlayListControl outer, final Context context, final int textViewResourceId, final List items) {
        super(context, textViewResourceId, items);
        this.outer = outer;
        this.context = context;
        this.items = items;
        this.itemLayoutId = textViewResourceId;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {

    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	
    	
    	// Unlike the other adapters here, this one reuses recycled views, so each property set
    	// below overwrites whatever the old row held.
    	if (convertView == null) { convertView = inflater.inflate(itemLayoutId, null);}
    	itemView = (TextView) convertView.findViewById(R.id.song_item_layout);
        itemView.setText((CharSequence) items.get(position));   
        itemView.setTypeface(outer.typeface);

        // Height 67 and text size 28 are scaled reference pixels; at scale 2 they become 134 and
        // 56.
        LinearLayout.LayoutParams itemViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (67.0 * PlayListControl.sharedValues[0]));
        itemViewParams.gravity = Gravity.CENTER_VERTICAL;
        itemView.setLayoutParams(itemViewParams);
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * PlayListControl.sharedValues[0]));
        
        // currentView picks the list that is compared against the selection. For any other value,
        // currentItems keeps what the previous call set.
        switch(MediaLibrary.currentView)
        {
        case 0:
        	currentItems = MediaLibrary.paths;
        	break;
        case 2:
        	currentItems = MediaLibrary.artistSongPaths;
        	break;
        case 5:
        	currentItems = MediaLibrary.playlistSongPaths;
        	break;
        case 7:
        	currentItems = MediaLibrary.albumSongPaths;
        	break;
        }
        
        // Guards get() when the path list is shorter than items.
        if(currentItems.size() > position)
        {
        	if(((String) currentItems.get(position)).equals(PlayListControl.selectedNames[1]))
        	{
        		itemView.setTextColor(Color.rgb(127, 187, 255));
        	}
        	else
        	{
        		itemView.setTextColor(Color.rgb(255, 255, 255));
        	}
        }

    	return convertView;
    }
}
