/*
 * Builds each row of a single-choice option list as a label plus a checkbox on the right. Every
 * size, margin and padding is a fixed base figure multiplied by
 * mainControl.playerView.appliedScale and truncated to int, and the label uses
 * playerView.typeface.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.util.TypedValue;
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
 * Checkbox rows keyed on mainControl.pendingRequest rather than selectedIndex; otherwise laid
 * out like CheckableItemAdapter.
 */
public class OptionItemAdapter extends ArrayAdapter {
    private Context context = null;
    /**
     * Holds the label of the row built most recently; each getView call replaces it.
     */
    TextView itemText;
    private List items = null;
    private final int layoutResId;
    final MainControl mainControl;

    public OptionItemAdapter(MainControl control, Context context, int resource, List list) {
        super(context, resource, list);
        mainControl = control;
        this.context = context;
        this.items = list;
        layoutResId = resource;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The passed-in view is ignored and a new row is inflated each time, so check states can't
        // be carried over through view recycling.
        view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResId, null);
        RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.layout);
        itemText = (TextView)view.findViewById(R.id.dialog_default_item);
        itemText.setText((CharSequence)items.get(i));
        CheckBox checkbox = (CheckBox)view.findViewById(R.id.checkBox1);
        // Only the row equal to pendingRequest is checked; an out-of-range value checks none.
        if(mainControl.pendingRequest == i)
        {
            checkbox.setChecked(true);
        } else
        {
            checkbox.setChecked(false);
        }
        // Row height is 67 scaled units, for example 134 px at appliedScale 2.0.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(67D * mainControl.playerView.appliedScale)));
        // With COMPLEX_UNIT_PX the size is taken as raw pixels, so 28 units at scale 1.5 gives 42
        // px.
        itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28D * mainControl.playerView.appliedScale));
        // The right padding of 40 units is larger than the checkbox width plus its margin (26 + 11
        // = 37), so the label never runs under the checkbox.
        itemText.setPadding((int)(9D * mainControl.playerView.appliedScale), 0, (int)(40D * mainControl.playerView.appliedScale), 0);
        // The checkbox is a 26-unit square; at scale 1.5 it is 39 by 39 px.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams((int)(mainControl.playerView.appliedScale * 26D), (int)(mainControl.playerView.appliedScale * 26D));
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutparams.rightMargin = (int)(11D * mainControl.playerView.appliedScale);
        checkbox.setLayoutParams(layoutparams);
        itemText.setTypeface(mainControl.playerView.typeface);
        return view;
    }
}
