/*
 * Draws the rows of a settings-style menu, each with a main label, a smaller sub label and a right
 * arrow, all scaled by playerView.appliedScale. getView first applies common styling. Branches
 * keyed on the position then set texts from MainControl label arrays indexed by sharedValues[1].
 * They also dim parts to alpha 100 depending on static PlayerView flags such as connectionState
 * and powerSupported. When playerView.fitRatio exceeds 1.0 the trailing rows shift down by one,
 * and isEnabled decides which rows can be clicked using the same position scheme.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Fixed menu: rows 0 to 3 are always present. When fitRatio exceeds 1.0 an extra row sits at 4
 * and the last two move to 5 and 6. isEnabled must follow the same layout.
 */
public class MultiLineMenuAdapter extends ArrayAdapter {
    private Context context = null;
    private List items = null;
    private final int layoutResId;
    final MainControl mainControl;

    public MultiLineMenuAdapter(MainControl control, Context context, int resource, List list) {
        super(context, resource, list);
        mainControl = control;
        this.context = context;
        this.items = list;
        layoutResId = resource;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The inflater is obtained from mainControl here, not from the stored context as the other
        // adapters do.
        LayoutInflater layoutinflater = (LayoutInflater)mainControl.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutinflater.inflate(layoutResId, null);
        RelativeLayout layout = (RelativeLayout)view.findViewById(R.id.layout);
        // The default row height is 47 units; row 2 replaces it with 86 units further down.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(47D * mainControl.playerView.appliedScale)));
        TextView masterText = (TextView)view.findViewById(R.id.master_string);
        masterText.setText((CharSequence)items.get(i));
        // The main text is 28 units and the sub text 20 units, so at scale 1.5 they come to 42 px
        // and 30 px.
        masterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28D * mainControl.playerView.appliedScale));
        masterText.setPadding((int)(9D * mainControl.playerView.appliedScale), 0, (int)(9D * mainControl.playerView.appliedScale), 0);
        masterText.setTypeface(mainControl.playerView.typeface);
        // Full-opacity grey is the starting color; the branches below set it again with alpha 100
        // or 255.
        masterText.setTextColor(Color.rgb(219, 219, 219));
        TextView textview = (TextView)view.findViewById(R.id.sub_string);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(20D * mainControl.playerView.appliedScale));
        // The sub text's 45-unit right padding is more than the arrow's width plus its margin (32
        // + 10 = 42), so the sub text stays clear of the arrow.
        textview.setPadding(0, 0, (int)(45D * mainControl.playerView.appliedScale), 0);
        textview.setTypeface(mainControl.playerView.typeface);
        textview.setTextColor(Color.rgb(219, 219, 219));
        ImageView imageview = (ImageView)view.findViewById(R.id.arrow);
        // The arrow is a 32-unit square pinned to the vertical center and the right edge with a
        // 10-unit right margin.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams((int)(32D * mainControl.playerView.appliedScale), (int)(32D * mainControl.playerView.appliedScale));
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutparams.rightMargin = (int)(10D * mainControl.playerView.appliedScale);
        imageview.setLayoutParams(layoutparams);
        // Rows are dimmed (alpha 100) while connectionState is 0
        if(i == 0)
        {
            // Row 0 shows PlayerView.deviceName as its sub text whether it is dimmed or not.
            if(PlayerView.connectionState == 0)
            {
                masterText.setTextColor(Color.argb(100, 219, 219, 219));
                textview.setTextColor(Color.argb(100, 219, 219, 219));
                imageview.setAlpha(100);
            } else
            {
                masterText.setTextColor(Color.argb(255, 219, 219, 219));
                textview.setTextColor(Color.argb(255, 219, 219, 219));
                imageview.setAlpha(255);
            }
            textview.setText(PlayerView.deviceName);
        } else
        if(i == 1)
        {
            if(PlayerView.connectionState == 0)
            {
                // The label arrays here are indexed by (int)MainControl.sharedValues[1], which must
                // be a valid index into every one of them.
                masterText.setText(MainControl.powerOn[(int)MainControl.sharedValues[1]]);
            } else
            {
                // Whichever label is chosen, the index (int)MainControl.sharedValues[1] picks the
                // entry; a value such as 1.9 truncates to 1.
                masterText.setText(MainControl.powerOff[(int)MainControl.sharedValues[1]]);
            }
            // Row 1's brightness follows powerSupported rather than connectionState, matching
            // isEnabled.
            if(PlayerView.powerSupported)
            {
                masterText.setTextColor(Color.argb(255, 219, 219, 219));
                imageview.setAlpha(255);
            } else
            {
                masterText.setTextColor(Color.argb(100, 219, 219, 219));
                imageview.setAlpha(100);
            }
            // View.GONE, so the sub text takes no space instead of leaving a blank gap.
            textview.setVisibility(View.GONE);
        } else
        if(i == 2)
        {
            // Row 2 is a text-only hint: it has smaller 20-unit text, no sub text or arrow, and a
            // taller 86-unit row so the hint has room; isEnabled always returns false for it.
            masterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(20D * mainControl.playerView.appliedScale));
            textview.setVisibility(View.GONE);
            imageview.setVisibility(View.GONE);
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(86D * mainControl.playerView.appliedScale)));
            if(PlayerView.connectionState == 0)
            {
                masterText.setText(MainControl.turnOnAudioHint[(int)MainControl.sharedValues[1]]);
                masterText.setTextColor(Color.argb(100, 219, 219, 219));
            } else
            {
                masterText.setText(MainControl.turnOffAudioHint[(int)MainControl.sharedValues[1]]);
                masterText.setTextColor(Color.argb(255, 219, 219, 219));
            }
        } else
        if(i == 3)
        {
            // The on/off text follows PlayerView.vibrationEnabled whatever the dimming.
            if(PlayerView.vibrationEnabled)
            {
                textview.setText(MainControl.on[(int)MainControl.sharedValues[1]]);
            } else
            {
                textview.setText(MainControl.off[(int)MainControl.sharedValues[1]]);
            }
            // Row 3 is dimmed on connectionState alone, while its sub text shows the on or off
            // label chosen above.
            if(PlayerView.connectionState == 0)
            {
                masterText.setTextColor(Color.argb(100, 219, 219, 219));
                textview.setTextColor(Color.argb(100, 219, 219, 219));
                imageview.setAlpha(100);
            } else
            {
                masterText.setTextColor(Color.argb(255, 219, 219, 219));
                textview.setTextColor(Color.argb(255, 219, 219, 219));
                imageview.setAlpha(255);
            }
        }
        // With fitRatio above 1.0 the menu has an extra row at position 4
        if(mainControl.playerView.fitRatio > 1.0D)
        {
            // In this branch row 4 is the extra row, and rows 5 and 6 are styled like rows 4 and 5
            // of the else branch.
            switch(i)
            {
            case 4:
                // The sub text for the extra row shows the fullScreen label when
                // PlayerView.allowUpscale is set and the originalScreen label when it is not.
                if(PlayerView.allowUpscale)
                {
                    textview.setText(MainControl.fullScreen[(int)MainControl.sharedValues[1]]);
                } else
                {
                    textview.setText(MainControl.originalScreen[(int)MainControl.sharedValues[1]]);
                }
                if(PlayerView.connectionState == 0)
                {
                    masterText.setTextColor(Color.argb(100, 219, 219, 219));
                    textview.setTextColor(Color.argb(100, 219, 219, 219));
                    imageview.setAlpha(100);
                } else
                {
                    masterText.setTextColor(Color.argb(255, 219, 219, 219));
                    textview.setTextColor(Color.argb(255, 219, 219, 219));
                    imageview.setAlpha(255);
                }
                break;

            case 5:
                // The sub text is given the row's own label but is then hidden, so only the main
                // label shows.
                textview.setText((CharSequence)items.get(i));
                textview.setVisibility(View.GONE);
                if(PlayerView.connectionState == 0)
                {
                    masterText.setTextColor(Color.argb(100, 219, 219, 219));
                    imageview.setAlpha(100);
                } else
                {
                    masterText.setTextColor(Color.argb(255, 219, 219, 219));
                    imageview.setAlpha(255);
                }
                break;

            case 6:
                // The last row shows playerView.appVersion with no arrow, and isEnabled makes it
                // unclickable.
                textview.setText(mainControl.playerView.appVersion);
                imageview.setVisibility(View.GONE);
                if(PlayerView.connectionState == 0)
                {
                    masterText.setTextColor(Color.argb(100, 219, 219, 219));
                    textview.setTextColor(Color.argb(100, 219, 219, 219));
                } else
                {
                    masterText.setTextColor(Color.argb(255, 219, 219, 219));
                    textview.setTextColor(Color.argb(255, 219, 219, 219));
                }
                break;

            // Positions 0 to 3 reach this default and keep the styling set by the branches above.
            default:
                break;
            }
        } else
        {
            // Here fitRatio is 1.0 or less, so there is no extra row and the version row comes
            // right after row 4.
            switch(i)
            {
            case 4:
                textview.setText((CharSequence)items.get(i));
                textview.setVisibility(View.GONE);
                if(PlayerView.connectionState == 0)
                {
                    masterText.setTextColor(Color.argb(100, 219, 219, 219));
                    imageview.setAlpha(100);
                } else
                {
                    masterText.setTextColor(Color.argb(255, 219, 219, 219));
                    imageview.setAlpha(255);
                }
                break;

            case 5:
                // The version row ends this shorter menu, and isEnabled returns false for row 5 in
                // this layout.
                textview.setText(mainControl.playerView.appVersion);
                imageview.setVisibility(View.GONE);
                if(PlayerView.connectionState == 0)
                {
                    masterText.setTextColor(Color.argb(100, 219, 219, 219));
                    textview.setTextColor(Color.argb(100, 219, 219, 219));
                } else
                {
                    masterText.setTextColor(Color.argb(255, 219, 219, 219));
                    textview.setTextColor(Color.argb(255, 219, 219, 219));
                }
                break;

            default:
                break;
            }
        }
        return view;
    }

    /**
     * Returns false for rows whose action isn't available; a row that passes every check falls
     * back to ArrayAdapter.isEnabled.
     */
    @Override
    public boolean isEnabled(int i) {
        switch(i)
        {
        // Java matches cases by value, so the leading default has no effect. Rows that break go on
        // to the fitRatio checks.
        default:
            break;

        // Row 0 is disabled while connectionState is 0, which is the same condition that dims it.
        case 0:
            if(PlayerView.connectionState == 0)
            {
                return false;
            }
            break;

        case 1:
            // Row 1 follows powerSupported, the same flag that sets its brightness in getView.
            if(!PlayerView.powerSupported)
            {
                return false;
            }
            break;

        case 2:
            // Row 2 is the hint row and can never be clicked.
            return false;

        case 3:
            // Row 3 is disabled only when PlayerView.connected is true and connectionState is 0.
            if(PlayerView.connected && PlayerView.connectionState == 0)
            {
                return false;
            }
            break;
        }
        // For example, a fitRatio of 1.2 makes row 6, the version row, unclickable; at a fitRatio
        // of 1.0 the version row is row 5.
        if(mainControl.playerView.fitRatio > 1.0D)
        {
            if(i == 4 && PlayerView.connected && PlayerView.connectionState == 0)
            {
                return false;
            }
            if(i == 5 && PlayerView.connectionState == 0)
            {
                return false;
            }
            if(i == 6)
            {
                return false;
            }
        } else
        {
            if(i == 4 && PlayerView.connected && PlayerView.connectionState == 0)
            {
                return false;
            }
            if(i == 5)
            {
                return false;
            }
        }
        // Any position not rejected above, including one past the last row, gets ArrayAdapter's
        // default answer.
        return super.isEnabled(i);
    }
}
