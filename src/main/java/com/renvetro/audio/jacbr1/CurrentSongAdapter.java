/*
 * Renders song rows as freshly inflated text views that hold items[position], each sized and
 * padded by playerView.appliedScale. A row turns light blue when the number parsed from
 * playerView.fileIndices at the same position equals playerView.currentFileIndex. fileIndices must
 * therefore line up with items and hold integer strings, because Integer.parseInt throws
 * NumberFormatException on any other text.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Song list adapter that highlights the row whose fileIndices entry equals playerView.currentFileIndex.
 */
public class CurrentSongAdapter extends ArrayAdapter {
    private Context context = null;
    private List items = null;
    private final int layoutResId;
    TextView songText;
    final MainControl mainControl;

    public CurrentSongAdapter(MainControl control, Context context, int resource, List list) {
        super(context, resource, list);
        mainControl = control;
        this.context = context;
        this.items = list;
        layoutResId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is inflated anew, so a blue highlight set on one row can't carry over to
        // another through view reuse; rows that don't match keep the layout's default color.
        convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, null);
        songText = (TextView)convertView.findViewById(R.id.song_item_layout);
        // A position beyond the end of items leaves the text empty and skips the highlight check,
        // but the row is still sized below.
        if(items.size() > position)
        {
            songText.setText((CharSequence)items.get(position));
            // Highlight the entry whose index matches the current one
            if(Integer.parseInt((String)mainControl.playerView.fileIndices.get(position)) == mainControl.playerView.currentFileIndex)
            {
                songText.setTextColor(Color.rgb(127, 187, 255));
            }
        }
        // The row is 67 units tall and the text is 28 units: at scale 1.0 that is 67 px and 28 px.
        songText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(67D * mainControl.playerView.appliedScale)));
        songText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28D * mainControl.playerView.appliedScale));
        // Only the left side gets padding (9 units), because no widget sits on the right of a song
        // row.
        songText.setPadding((int)(9D * mainControl.playerView.appliedScale), 0, 0, 0);
        songText.setTypeface(mainControl.playerView.typeface);
        return convertView;
    }
}
