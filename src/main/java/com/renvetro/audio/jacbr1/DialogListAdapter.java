/*
 * Builds each row of a single-choice dialog list from a list of display strings, sizing the text
 * and checkbox by control.playerView.appliedScale and applying its typeface. Row state comes from
 * shared MainControl fields read each time a row is built, so new selectedIndex or mediaChecked
 * values show only when the list asks for its rows again.
 */
package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Color;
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
 * Rows for a single-choice list. The checkbox marks control.selectedIndex, and mediaChecked greys
 * out rows.
 */
public class DialogListAdapter extends ArrayAdapter {
	/**
	 * Supplies selectedIndex, mediaChecked and the playerView scale and typeface that getView
	 * reads.
	 */
	final MainControl control;
	private Context context = null;
	private List items = null;
	private final int resource;
	/**
	 * Reassigned on each getView call, so it refers to the text view of the most recently built
	 * row.
	 */
	TextView textView;

	public DialogListAdapter(final MainControl control, final Context context, final int resource, final List objects) {
		super(context, resource, objects);
		this.control = control;
		this.context = context;
		this.items = objects; // item display name
		this.resource = resource; // layout resource
	}

	/**
	 * Inflates a new row on every call without reusing convertView and with a null root, so the
	 * layout params set below alone decide the row's size.
	 */
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		RelativeLayout.LayoutParams lParams;

		view = inflater.inflate(this.resource, null);
		final RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout);
		this.textView = (TextView) view.findViewById(R.id.dialog_default_item);
		// Items are cast to CharSequence, so each entry must be one, for example a String.
		this.textView.setText((CharSequence) this.items.get(position));
		final CheckBox cb = (CheckBox) view.findViewById(R.id.checkBox1);

		// mediaChecked needs an entry for every position; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		if (this.control.mediaChecked[position] == false) {
			// Besides the grey text, the row view is disabled; a true entry keeps the layout's own
			// colour and state.
			this.textView.setTextColor(Color.GRAY);
			view.setClickable(true);
			view.setEnabled(false);
		}

		// Exactly one row is checked when selectedIndex matches a position; none are checked
		// otherwise.
		if (this.control.selectedIndex == position) {
			cb.setChecked(true);
		} else {
			cb.setChecked(false);
		}

		// Sizes truncate to whole pixels: at appliedScale 1.5 the row is (int)(67 × 1.5) = 100 px
		// high and the text (int)(28 × 1.5) = 42 px.
		layout.setLayoutParams(
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						(int)(DialogListAdapter.ITEM_HEIGHT * this.control.playerView.appliedScale)));
		this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(DialogListAdapter.ITEM_TEXT_SIZE * this.control.playerView.appliedScale));
		this.textView.setPadding(
				(int)(DialogListAdapter.ITEM_TEXT_LEFT_PADDING * this.control.playerView.appliedScale), 0,
				(int)(DialogListAdapter.ITEM_TEXT_RIGHT_PADDING * this.control.playerView.appliedScale), 0);

		this.textView.setText((CharSequence) this.items.get(position));

		// The checkbox is pinned to the right edge and centred vertically: at scale 1.5 it is 39 ×
		// 39 px with a 16 px right margin.
		lParams = new RelativeLayout.LayoutParams(
				(int)(DialogListAdapter.ITEM_CHECKBOX_WIDTH * this.control.playerView.appliedScale), // w
				(int)(DialogListAdapter.ITEM_CHECKBOX_HEIGHT * this.control.playerView.appliedScale)); // h
		lParams.addRule(RelativeLayout.CENTER_VERTICAL);
		lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lParams.rightMargin = (int)(DialogListAdapter.ITEM_CHECKBOX_RIGHT_MARGIN * this.control.playerView.appliedScale);
		cb.setLayoutParams(lParams);

		/* font */
		this.textView.setTypeface(this.control.playerView.typeface);

		return view;
	}

	/**
	 * Base pixel sizes, multiplied by playerView.appliedScale at layout time.
	 */
	static final double ITEM_TEXT_SIZE = 28.0;
	static final double ITEM_HEIGHT = 67.0;

	static final double ITEM_CHECKBOX_RIGHT_MARGIN = 11.0;
	static final double ITEM_CHECKBOX_WIDTH = 26.0;
	static final double ITEM_CHECKBOX_HEIGHT = 26.0;
	static final double ITEM_TEXT_LEFT_PADDING = 9.0;
	static final double ITEM_TEXT_RIGHT_PADDING = 11.0;
}
