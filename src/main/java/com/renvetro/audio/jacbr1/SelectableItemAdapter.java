package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Row adapter with a checkbox on mainControl.selectedIndex. The row after the entry matching
 * useDeviceName gets a blue highlight.
 */
public class SelectableItemAdapter extends ArrayAdapter {
    private Context context = null;
    TextView itemText;
    private List items = null;
    private final int layoutResId;
    final MainControl mainControl;

    public SelectableItemAdapter(MainControl control, Context context, int resource, List list) {
        super(context, resource, list);
        mainControl = control;
        this.context = context;
        this.items = list;
        layoutResId = resource;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the recycled view is ignored, so a highlight
        // color never carries over from another row.
        view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, null);
        RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.layout);
        itemText = (TextView)view.findViewById(R.id.dialog_default_item);
        itemText.setText((CharSequence)items.get(position));
        CheckBox checkbox = (CheckBox)view.findViewById(R.id.checkBox1);
        if(mainControl.selectedIndex == position)
        {
            checkbox.setChecked(true);
        } else
        {
            checkbox.setChecked(false);
        }
        // Find the row matching the current name; rows are offset by one from the name list
        mainControl.index = 0;
        int matchPosition = -1;
        // The shared field mainControl.index is the counter and ends equal to deviceCount. With
        // no break the last match wins, no match leaves -1, and row 0 is never highlighted.
        while(mainControl.index < mainControl.deviceCount)
        {
            if(mainControl.useDeviceName.equals(MainControl.extraEntries.get(mainControl.index)))
            {
                matchPosition = mainControl.index + 1;
            }
            mainControl.index++;
        }
        if(position == matchPosition)
        {
            itemText.setTextColor(Color.rgb(127, 187, 255));
        }
        // Sizes are scaled pixels: with appliedScale 1.5 the row is (int)(67 * 1.5) = 100 px tall
        // and the text 42 px.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(67D * mainControl.playerView.appliedScale)));
        itemText.setTextSize(0, (int)(28D * mainControl.playerView.appliedScale));
        itemText.setPadding((int)(9D * mainControl.playerView.appliedScale), 0, (int)(40D * mainControl.playerView.appliedScale), 0);
        RelativeLayout.LayoutParams checkboxParams = new RelativeLayout.LayoutParams((int)(mainControl.playerView.appliedScale * 26D), (int)(mainControl.playerView.appliedScale * 26D));
        // CENTER_VERTICAL and ALIGN_PARENT_RIGHT pin the checkbox right; the 40-unit right text
        // padding keeps text clear of it.
        checkboxParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkboxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkboxParams.rightMargin = (int)(11D * mainControl.playerView.appliedScale);
        checkbox.setLayoutParams(checkboxParams);
        itemText.setTypeface(mainControl.playerView.typeface);
        return view;
    }
}
