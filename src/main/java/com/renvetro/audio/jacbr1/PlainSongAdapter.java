/*
 * Renders plain song rows with no highlighting. Each row is a freshly inflated text view showing
 * items[position], 67 units tall with 28-unit text and 9 units of left padding, all scaled by
 * playerView.appliedScale and drawn in playerView.typeface.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class PlainSongAdapter extends ArrayAdapter {
    private Context context = null;
    private List items = null;
    private final int layoutResId;
    TextView songText;
    final MainControl mainControl;

    public PlainSongAdapter(MainControl control, Context context, int resource, List list) {
        super(context, resource, list);
        mainControl = control;
        this.context = context;
        this.items = list;
        layoutResId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and the recycled view is not reused, so every row
        // starts from the layout's defaults.
        convertView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, null);
        songText = (TextView)convertView.findViewById(R.id.song_item_layout);
        // A position past the end of items leaves the row's text empty instead of throwing, and
        // the row is still sized.
        if(items.size() > position)
        {
            songText.setText((CharSequence)items.get(position));
        }
        // The height is (int)(67 * appliedScale), e.g. 67 px at scale 1.0.
        songText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(67D * mainControl.playerView.appliedScale)));
        songText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28D * mainControl.playerView.appliedScale));
        // Only the left side is padded, since nothing else sits in the row.
        songText.setPadding((int)(9D * mainControl.playerView.appliedScale), 0, 0, 0);
        songText.setTypeface(mainControl.playerView.typeface);
        return convertView;
    }
}
