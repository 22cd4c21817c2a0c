package com.renvetro.audio.jacbr1;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * This class represents a popup menu shown at the bottom of the screen.
 */
public class CustomMenu implements UiStrings {
	/** Object that implements the selection listener. */
	OnMenuItemSelectedListener listener = null;
	/** Parent context in which this menu will be displayed. */
	private Context context = null;
	/** Layout inflater from parent context. */
	private LayoutInflater inflater = null;
	/** Popup window that holds menu contents.*/
	private PopupWindow popup = null;
	/** Used to guard against changing the item list while on screen. */
	private boolean shown = false;
	/** Close the menu when an item is selected? */
	boolean closeOnSelect = true;
	/** Number of rows in the menu. */
	private int rowCount = 0;
	/** Number of columns in portrait orientation. */
	private int portraitColumns = 3;
	/** Number of columns in landscape orientation. */
	private int landscapeColumns = 6;
	/** Typeface used for caption text. */
	private Typeface typeface;
	/** Lists available menu items. */
	private ArrayList items;
	
	
	/** 
	 * Constructor.
	 * @param context Context in which the menu will be displayed.
	 * @param selectListener Object implementing the item select listener.
	 * @param inflater Inflater from the parent context.
	 */
	public CustomMenu(
		Context context, 
		OnMenuItemSelectedListener selectListener, 
		LayoutInflater inflater) {
		this.listener = selectListener;
		this.items = new ArrayList();
		this.context = context;
		this.inflater = inflater;
	    // The typeface is loaded once per menu and shared by every caption that show builds.
	    this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/droidsans.ttf");
	}

	/**
	 * Set the number of columns to show in portrait orientation.
	 * The menu defaults to 3.
	 * 
	 * @param numColumns The number of columns to use in portrait orientation.
	 */
	public void setPortraitColumns(int numColumns) {
		// Must be at least 1, because show divides the item count by it.
		this.portraitColumns = numColumns;  
	}
	
	/**
	 * Displays the menu from the specified parent View. 
	 * @param parent View to which the menu will be attached.
	 */
	public synchronized void show(View parent) {
		// The flag is set before the early return, so setItems is refused even when nothing is
		// drawn because there are no items or a popup already exists. Only hide clears it.
		shown = true;
		int numItems = items.size();
		// Don't show menu if no items or if already showing.
		if (numItems < 1 || popup != null) 
			return;

		boolean isLandscape;
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Orientation comes from the display's width and height, so a square display counts as
		// portrait.
		isLandscape = (display.getWidth() > display.getHeight());
		
		// Layout sizes are scaled from a 480x800 reference screen, and the smaller of the two
		// ratios is used so the menu fits both ways. A 720x1280 display gives 1.5 and 1.6, so
		// menuScale is 1.5.
		double horizScale = (double)display.getWidth() / 480D;
		double vertScale = (double)display.getHeight() / 800D;
		double menuScale = (horizScale <= vertScale) ? horizScale : vertScale;

		View menuLayout = inflater.inflate(R.layout.custom_menu, null);
		
		popup = new PopupWindow(menuLayout, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popup.setAnimationStyle(android.R.style.Animation_InputMethod);
		popup.setWidth(display.getWidth());
		// The height is 154 reference pixels, which is 231 px at scale 1.5.
		popup.setHeight((int)(154D * menuScale));
	    popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		
		int numColumns = (isLandscape) ? this.landscapeColumns : this.portraitColumns;
		
        if (numItems < numColumns) {
        	// Fewer items than columns in one row.
        	this.rowCount = 1;	     
        }
        else {
        	// rowCount rounds numItems / numColumns up. For example, 7 items in 3 columns give 2
        	// full rows plus 1 for the leftover item, so 3 rows.
        	this.rowCount = numItems / numColumns;
        	
        	// Add one row for leftover items.
        	if (numItems % numColumns != 0) this.rowCount++;
        }
		
		TableLayout tableLayout = (TableLayout)menuLayout.findViewById(R.id.custom_menu_table);
		tableLayout.removeAllViews(); // Clear out any existing contents from the layout.
		
		for (int row = 0; row < this.rowCount; row++) {
			TableRow tableRow = new TableRow(this.context);
			// Row width divides the display width by the total item count, not the column count.
			// For example, 6 items on a 480 px display give 80 px.
			tableRow.setLayoutParams(new WindowManager.LayoutParams(display.getWidth() / numItems, ViewGroup.LayoutParams.WRAP_CONTENT));
			
	        for (int col = 0; col < numColumns; col++) {
	        	// The last row may be partial, so indices at or past numItems get no cell.
	        	if ((row * numColumns + col) < numItems) {
			        MenuItem item = (MenuItem)items.get(row * numColumns + col);
			        View mainView = inflater.inflate(R.layout.custom_menu_item, null);
			        LinearLayout linearLayout = (LinearLayout)mainView.findViewById(R.id.menu_item_layout);
			        TextView caption = (TextView)mainView.findViewById(R.id.custom_menu_item_caption);
			        ImageView icon = (ImageView)mainView.findViewById(R.id.custom_menu_item_icon);
					// Each cell gets its own listener bound to its item, so a click reports the
					// item that cell shows.
					mainView.setOnClickListener(new CustomMenuItemClickListener(this, item));
			        
			        tableRow.addView(mainView); // Add the table cell to the table row.
			        
		            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(display.getWidth() / numItems, (int)(154D * menuScale))); 
		                        
			        // Set parameters for the caption.
			        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			        lp.topMargin = (int)(6D * menuScale);
			        lp.gravity = Gravity.CENTER;
			        caption.setLayoutParams(lp);
			        caption.setTextColor(Color.rgb(211, 211, 211));
			        caption.setText(item.getCaption());
			        // Text size is in raw pixels, scaled. For example, 22 at scale 1.5 is 33 px.
			        caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(22D * menuScale));
					caption.setTypeface(this.typeface);
				        
			        // Set the parameters for the icon.
			        icon.setImageResource(item.getIconResource());
			        lp = new LinearLayout.LayoutParams((int)(84D * menuScale), (int)(76D * menuScale));
			        lp.topMargin = (int)(28D * menuScale);
			        lp.gravity = Gravity.CENTER;
			        icon.setLayoutParams(lp);
	        	}
	        }
	        
	        tableLayout.addView(tableRow); // Add the row to the table.
		}
	}

	/**
	 * Sets the list of menu item descriptors. 
	 * Can not be called while the menu is showing.
	 * @param items List of menu item descriptors. 
	 * @throws Exception
	 */
	public synchronized void setItems(ArrayList items) {
		try {
			// The list may not be replaced from the first show until hide. The exception is
			// checked, so it is passed through rethrowUnchecked to reach the caller as is, without
			// a throws clause.
			if (shown) throw new Exception("Menu list may not be modified while menu is displayed.");
			this.items = items;
		} 
		catch (Exception ex) {
			throw CustomMenu.<RuntimeException>rethrowUnchecked(ex);
		}
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased and never checked, so any Throwable propagates unchanged. The
		// return type exists only so callers can write "throw".
		throw (T) thrown;
	}
	
	/** 
	 * Sets whether or not the menu is closed when an item is selected. 
	 * When false, the menu must be closed programmatically. 
	 * Defaults to true. 
	 * @param closeOnSelect True to close the window when an item is selected.
	 */
	public void setCloseOnSelect(boolean closeOnSelect) {
		this.closeOnSelect = closeOnSelect;
	}
	
	/** Test to see if this menu object has already been displayed. */
	public boolean isShown() {
		// Reports the flag, not the popup's visibility. It stays true after a show that drew
		// nothing.
		return this.shown;
	}
	
	/** 
	 * Hides the menu (if it is showing). 
	 */
	public synchronized void hide() {
		shown = false;
		
		if (this.popup != null) {
			this.popup.dismiss();
			// Clearing popup lets the next show build a fresh window.
			this.popup = null;
		}
	}

	/**
	 * Sets the number of columns to show in landscape orientation. 
	 * Menu defaults to 6.
	 * @param numColumns The number of columns to use in landscape orientation.
	 */
	public void setLandscapeColumns(int numColumns) {
		// Must be at least 1, because show divides the item count by it.
		this.landscapeColumns = numColumns;
	}
}
