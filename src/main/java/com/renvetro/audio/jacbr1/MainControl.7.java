package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainControl extends Activity implements View.OnClickListener,
		ControlCallbacks {

	/**
	 * uiStyle supplies the typeface and the appliedScale factor that every size in these dialogs
	 * is multiplied by.
	 */
	AppSettings uiStyle;
	ConnectionManager controller;

    /**
     * Only ORIENTATION_PORTRAIT selects the portrait sizes. The initial 0 and every other value
     * fall through to the landscape branch in both dialogs.
     */
    int orientation = 0;
	AlertDialog connectFailDialog;
	ListView bodyList;
	ArrayAdapter connectListAdapter;
	int retryCount;
	ProgressBar busyIndicator;
	/**
	 * activeDialog is dismissed before either dialog here opens, so it must be the popup that is
	 * currently showing.
	 */
	AlertDialog activeDialog;
	// ids of the dialogs opened so far
	int[] dialogStack = new int[10];
	int dialogStackTop = 0;
	
	AlertDialog deviceSearchDialog;
	ProgressBar scanProgress;
	
	/**
	 * Because extraEntries is static, it is shared by every instance of this activity and outlives
	 * any one of them.
	 */
	public static List extraEntries = new ArrayList();
	boolean keepSelection = true;
	/**
	 * foundCount decides how many leading entries of extraEntries are copied into the search list.
	 */
	int foundCount = 0; // found items count
	int pendingRequest = 0;
	
	EventQueue preferences = new EventQueue();
	
	// List View Settings
	List listItems = new ArrayList();

    // Language index for the text tables
    int languageIndex = 1;

	List entryList = new ArrayList();

	// ********************************************************
	// Dialog
	// ********************************************************

	final void showConnectFailDialog() {
		// Builds and shows the connection-failure popup, sized for the current orientation. If it
		// is already showing, nothing happens, so repeated calls neither stack a second copy nor
		// push its id twice.
		if ((this.connectFailDialog == null)
				|| !this.connectFailDialog.isShowing()) {
			// Only one popup is meant to be visible, so the one tracked in activeDialog is closed
			// first.
			if (null != this.activeDialog && this.activeDialog.isShowing()) {
				this.activeDialog.dismiss();
			}

			this.connectFailDialog = new AlertDialog.Builder(this).create();
			// The dialog is shown before its content is set because AlertDialog installs its own
			// layout while showing, which would replace an earlier setContentView. Every
			// findViewById below depends on this layout already being in place.
			this.connectFailDialog.show();
			this.connectFailDialog.setContentView(R.layout.connect_fail_dialog);
			dialogStackTop++;
			// 3 is the id this dialog records; showSearchDialog records 4.
			dialogStack[dialogStackTop] = 3;
			
			LinearLayout connectFailLayout = (LinearLayout)connectFailDialog.findViewById(R.id.connect_fail_dialog);
			
			LinearLayout title_area = (LinearLayout)connectFailDialog.findViewById(R.id.title_area);
			ImageView dialog_icon = (ImageView)connectFailDialog.findViewById(R.id.dialog_icon);
			
			TextView title = (TextView)connectFailDialog.findViewById(R.id.title);
	        // languageIndex selects the entry from each text table, so it must be a valid index
	        // into every table used here.
	        title.setText(connectDevice[languageIndex]);

	        title.setTextColor( colorLightBlue );
	        title.setTypeface(this.uiStyle.typeface);
	        
			LinearLayout title_line = (LinearLayout)connectFailDialog.findViewById(R.id.title_line);
			
			LinearLayout body_area = (LinearLayout)connectFailDialog.findViewById(R.id.body_area);
			
			TextView text1 = (TextView)connectFailDialog.findViewById(R.id.text1);
	        text1.setText(connectionFailed[languageIndex]);
	        text1.setTextColor(Color.rgb(  219, 219, 219 )); // Text #dbdbdb
	        text1.setTypeface(this.uiStyle.typeface);
	        TextView text2 = (TextView)connectFailDialog.findViewById(R.id.text2);
	        text2.setText(checkDevice[languageIndex]);
	        text2.setTextColor(Color.rgb(  219, 219, 219 )); // Text #dbdbdb
	        text2.setTypeface(this.uiStyle.typeface);
	        TextView text3 = (TextView)connectFailDialog.findViewById(R.id.text3);
	        text3.setText(checkStatus[languageIndex]);
	        text3.setTextColor(Color.rgb(  219, 219, 219 )); // Text #dbdbdb
	        text3.setTypeface(this.uiStyle.typeface);
 
			RelativeLayout bottom_area = (RelativeLayout)connectFailDialog.findViewById(R.id.bottom_area);
	        
			// Set data on Retry Button
			TextView text_retry = (TextView)connectFailDialog.findViewById(R.id.text_retry);
			text_retry.setText(retry[languageIndex]);
	        text_retry.setTypeface(this.uiStyle.typeface);
	        
	        // Set Text on Cancel Button
			TextView text_cancel = (TextView)connectFailDialog.findViewById(R.id.text_cancel);
			text_cancel.setText(cancel[languageIndex]);
	        text_cancel.setTypeface(this.uiStyle.typeface);
	        
	        // Set OnClick Listener on Button
			Button button_retry = (Button)connectFailDialog.findViewById(R.id.bt_retry);
	        // Retry and Cancel each get their own listener object, which holds a reference back to
	        // this activity.
	        button_retry.setOnClickListener(new PairedConnectClickListener(this));
	        Button button_cancel = (Button)connectFailDialog.findViewById(R.id.bt_cancel);
	        button_cancel.setOnClickListener(new ConnectDialogMessageClickListener(this));	        
			// The dismiss listener runs however the dialog closes, whether by a button or by back
			// and outside touches.
			this.connectFailDialog
					.setOnDismissListener(new ConnectDialogDismissListener(this));
			
			// Application's orientation
	        if ( orientation==Configuration.ORIENTATION_PORTRAIT ) {
		        // Sizes are design pixels multiplied by appliedScale and truncated by the int
		        // cast. With a scale of 1.5, 453 x 515 becomes 679 x 772.
		        connectFailLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(453.0 * uiStyle.appliedScale), (int)(515.0 * uiStyle.appliedScale)));
				connectFailLayout.setBackgroundResource( R.drawable.popup_bg_01 );

		        title_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * uiStyle.appliedScale)));
		        {	// Title area margin
		        	// This cast is valid only because the line above has just set
		        	// LinearLayout.LayoutParams on title_area.
		        	LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) title_area.getLayoutParams();
		        	lp.leftMargin = (int)(39.0 * uiStyle.appliedScale);
		        	title_area.setLayoutParams( lp );
		        }
		        dialog_icon.setLayoutParams(new LinearLayout.LayoutParams((int)(50.0 * uiStyle.appliedScale), (int)(50.0 * uiStyle.appliedScale)));
		        {	// Icon margin
		        	LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) dialog_icon.getLayoutParams();
		        	lp.topMargin = (int)(33.0 * uiStyle.appliedScale);
		        	dialog_icon.setLayoutParams( lp );
		        }
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins((int)(10.0 * uiStyle.appliedScale), (int)(43.0 * uiStyle.appliedScale), 0, 0);
				// Text sizes are given in raw pixels so they follow appliedScale like the layout
				// does. For example, 33 * 1.5 = 49.5 becomes 49 px.
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33.0 * uiStyle.appliedScale));
				title.setLayoutParams(params);
				// The negative top padding moves the text upward. The cast truncates toward zero,
				// so -7 * 1.5 = -10.5 becomes -10.
				title.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
				
		        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
		        		LayoutParams.MATCH_PARENT, 1 );
				params1.setMargins((int)(25.0 * uiStyle.appliedScale), 0, (int)(26.0 * uiStyle.appliedScale), 0);
		        title_line.setLayoutParams(params1);
				body_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(340.0 * uiStyle.appliedScale)));
				{	// Body margin
					LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) body_area.getLayoutParams();
					lp.setMargins((int)(40.0 * uiStyle.appliedScale), 0, (int)(40.0 * uiStyle.appliedScale), 0);
					body_area.setLayoutParams( lp );
				}

				// Each body line gets its own params object because the gravity and top margin
				// differ from line to line.
				LinearLayout.LayoutParams text1_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text1_params.topMargin = (int)(96.0 * uiStyle.appliedScale);
				text1_params.gravity = Gravity.CENTER;
				text1.setLayoutParams(text1_params);
				text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
				text1.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
				
				LinearLayout.LayoutParams text2_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text2_params.topMargin = (int)(21.0 * uiStyle.appliedScale);
				text2_params.gravity = Gravity.CENTER;
				text2.setLayoutParams(text2_params);
				text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
				text2.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
				
				LinearLayout.LayoutParams text3_params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text3_params.topMargin = (int)(21.0 * uiStyle.appliedScale);
				text3_params.gravity = Gravity.CENTER;
				text3.setLayoutParams(text3_params);
				text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
				text3.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);

				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params2.setMargins((int)(25.0 * uiStyle.appliedScale), (int)(8.0 * uiStyle.appliedScale), (int)(26.0 * uiStyle.appliedScale), 0);
				bottom_area.setLayoutParams(params2);
				
				// Set Retry Button
				text_retry.setLayoutParams(new LinearLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale),
						(int)(49.0 * uiStyle.appliedScale)));
		        text_retry.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));
				
                // Set Cancel Button
		        LinearLayout.LayoutParams	ll2 = new LinearLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale),
		        										(int)(49.0 * uiStyle.appliedScale));
		        ll2.leftMargin = (int)(6.0 * uiStyle.appliedScale);
				text_cancel.setLayoutParams( ll2 );
		        text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));
		        
				
		        // Buttons
		        button_retry.setLayoutParams(new LinearLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		        LinearLayout.LayoutParams	ll3 = new LinearLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale));
		        ll3.leftMargin = (int)(6.0 * uiStyle.appliedScale);
		        button_cancel.setLayoutParams( ll3 );

	        } else {	// Landscape
		        // The landscape panel is 73 shorter than portrait (515 - 442), and the body below
		        // is 73 shorter too (340 - 267), so the title and button rows keep their heights.
		        connectFailLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(452.0 * uiStyle.appliedScale), (int)(442.0 * uiStyle.appliedScale)));
				connectFailLayout.setBackgroundResource( R.drawable.popup_bg_01_ls );

		        title_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * uiStyle.appliedScale)));
		        {	// Title area margin
		        	LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) title_area.getLayoutParams();
		        	lp.leftMargin = (int)(39.0 * uiStyle.appliedScale);
		        	title_area.setLayoutParams( lp );
		        }
		        dialog_icon.setLayoutParams(new LinearLayout.LayoutParams((int)(50.0 * uiStyle.appliedScale), (int)(50.0 * uiStyle.appliedScale)));
		        {	// Icon margin
		        	LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) dialog_icon.getLayoutParams();
		        	lp.topMargin = (int)(33.0 * uiStyle.appliedScale);
		        	dialog_icon.setLayoutParams( lp );
		        }
				LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params3.setMargins((int)(10.0 * uiStyle.appliedScale), (int)(43.0 * uiStyle.appliedScale), 0, 0);
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33.0 * uiStyle.appliedScale));
				title.setLayoutParams(params3);
				title.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
				
		        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
		        		LayoutParams.MATCH_PARENT, 1 );
				params4.setMargins((int)(25.0 * uiStyle.appliedScale), 0, (int)(26.0 * uiStyle.appliedScale), 0);
		        title_line.setLayoutParams(params4);
				body_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(267.0 * uiStyle.appliedScale)));
				{	// Body margin
					LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) body_area.getLayoutParams();
					lp.setMargins((int)(25.0 * uiStyle.appliedScale), 0, (int)(24.0 * uiStyle.appliedScale), 0);
					body_area.setLayoutParams( lp );
				}

				LinearLayout.LayoutParams text1_params2 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text1_params2.topMargin = (int)(69.0 * uiStyle.appliedScale);
				text1_params2.gravity = Gravity.CENTER;
				text1.setLayoutParams(text1_params2);
				text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
				text1.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
				
				LinearLayout.LayoutParams text2_params2 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text2_params2.topMargin = (int)(32.0 * uiStyle.appliedScale);
				text2_params2.gravity = Gravity.CENTER;
				text2.setLayoutParams(text2_params2);
				text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
				text2.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);
				
				LinearLayout.LayoutParams text3_params2 = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				text3_params2.topMargin = (int)(12.0 * uiStyle.appliedScale);
				text3_params2.gravity = Gravity.CENTER;
				text3.setLayoutParams(text3_params2);
				text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28.0 * uiStyle.appliedScale));
				text3.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);

				LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				params5.setMargins((int)(25.0 * uiStyle.appliedScale), (int)(8.0 * uiStyle.appliedScale), (int)(24.0 * uiStyle.appliedScale), 0);
				bottom_area.setLayoutParams(params5);
				
				// Set Retry Button
				text_retry.setLayoutParams(new LinearLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale),
						(int)(49.0 * uiStyle.appliedScale)));
		        text_retry.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));
				
                // Set Cancel Button
		        LinearLayout.LayoutParams	ll4 = new LinearLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale),
		        										(int)(49.0 * uiStyle.appliedScale));
		        ll4.leftMargin = (int)(7.0 * uiStyle.appliedScale);
				text_cancel.setLayoutParams( ll4 );
		        text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));
		        
				
		        // Buttons
		        button_retry.setLayoutParams(new LinearLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		        LinearLayout.LayoutParams	ll5 = new LinearLayout.LayoutParams((int)(198.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale));
		        ll5.leftMargin = (int)(7.0 * uiStyle.appliedScale);
		        button_cancel.setLayoutParams( ll5 );
	        }
		}
	}

	/**
	 * Builds and shows the device search popup, with its result list, a spinner and Rescan, OK and
	 * Cancel buttons. If it is already showing, nothing happens, so the list is not rebuilt and no
	 * id is pushed twice.
	 */
	final void showSearchDialog() {
		            if ( (deviceSearchDialog == null) || ( ! deviceSearchDialog.isShowing()) ) {
		                // The popup tracked in activeDialog is closed first so only one dialog is
		                // on screen.
		                if ( activeDialog != null && activeDialog.isShowing() ) {
		                    activeDialog.dismiss();
		                }
		                deviceSearchDialog = new AlertDialog.Builder(this).create();
		                deviceSearchDialog.show();
		                deviceSearchDialog.setContentView(R.layout.search_dialog);
		                dialogStackTop++;
		                dialogStack[dialogStackTop] = 4;
		                
		                LinearLayout SearchLayout = (LinearLayout)deviceSearchDialog.findViewById(R.id.search_dialog);
		        		LinearLayout title_area = (LinearLayout)deviceSearchDialog.findViewById(R.id.title_area);
		        		ImageView dialog_icon = (ImageView)deviceSearchDialog.findViewById(R.id.dialog_icon);
		        			
		        		TextView title = (TextView)deviceSearchDialog.findViewById(R.id.title);
		                title.setText(connectDevice[languageIndex]);

		                title.setTextColor( colorLightBlue );
		                title.setTypeface(this.uiStyle.typeface);

		                // ProgressBar start
		        		scanProgress = (ProgressBar)deviceSearchDialog.findViewById(R.id.scan_progress);
		        		// The spinner is made visible every time the dialog opens, whether or not
		        		// the list was rebuilt.
		        		scanProgress.setVisibility(View.VISIBLE );
		        		LinearLayout title_line = (LinearLayout)deviceSearchDialog.findViewById(R.id.title_line);
		                bodyList = (ListView)deviceSearchDialog.findViewById(R.id.search_list);
		                // When keepSelection is true, the list is rebuilt from the first
		                // foundCount entries of extraEntries. foundCount must not exceed
		                // extraEntries.size(), and those entries must be Strings, or this loop
		                // throws. When it is false, the previous listItems are reused unchanged
		                // and the flag is reset, so only this one opening skips the rebuild.
		                if (keepSelection == true) {
		                	listItems.clear();
		                	for ( int i =0; i < foundCount; i++ ) {
		                		listItems.add( (String) extraEntries.get(i));
		                	}
		                	// pendingRequest is reset to -1 only when the list is rebuilt, not
		                	// when the old items are kept.
		                	pendingRequest = -1;
		                } else {
		                	keepSelection = true;
		                }
		                // A new adapter is created on each opening, but it wraps the same
		                // listItems instance that the rebuild above fills.
		                connectListAdapter = new OptionItemAdapter(this, this,
		                        R.layout.dialog_default_item, listItems );
		                // Single-choice mode allows at most one found device to be checked at a
		                // time.
		                bodyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		                bodyList.setAdapter(connectListAdapter);
		                bodyList.setOnItemClickListener(new SearchResultIndexItemClickListener(this));

		        		RelativeLayout bottom_area = (RelativeLayout)deviceSearchDialog.findViewById(R.id.bottom_area);
		                
		        		// Set data on Rescan Button
		        		TextView text_rescan = (TextView)deviceSearchDialog.findViewById(R.id.text_rescan);
		        		text_rescan.setText(rescan[languageIndex]);
		                text_rescan.setTypeface(this.uiStyle.typeface);
		                
		                // Set Text on OK Button
		        		TextView text_ok = (TextView)deviceSearchDialog.findViewById(R.id.text_ok);
		        		text_ok.setText(ok[languageIndex]);
		                text_ok.setTypeface(this.uiStyle.typeface);
		                
		                // Set Text on Cancel Button
		        		TextView text_cancel = (TextView)deviceSearchDialog.findViewById(R.id.text_cancel);
		        		text_cancel.setText(cancel[languageIndex]);
		                text_cancel.setTypeface(this.uiStyle.typeface);
		                
		                Button bt_rescan = (Button)deviceSearchDialog.findViewById(R.id.bt_rescan);
		                bt_rescan.setOnClickListener(new SearchStartClickListener(this));
		                Button bt_ok = (Button)deviceSearchDialog.findViewById(R.id.bt_ok);
		                bt_ok.setOnClickListener(new SearchConnectClickListener(this));
		                Button bt_cancel = (Button)deviceSearchDialog.findViewById(R.id.bt_cancel);
		                bt_cancel.setOnClickListener(new SearchCancelClickListener(this));
		                // The dismiss listener runs however the search dialog closes, not only
		                // through its three buttons.
		                deviceSearchDialog.setOnDismissListener(new SearchDialogDismissListener( this ));

		                // Application's orientation
		                if ( orientation==Configuration.ORIENTATION_PORTRAIT ) {
		                	SearchLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(453.0 * uiStyle.appliedScale), (int)(515.0 * uiStyle.appliedScale)));
		        			SearchLayout.setBackgroundResource( R.drawable.popup_bg_01 );

		                	title_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * uiStyle.appliedScale)));
		                	{	// Title area margin
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) title_area.getLayoutParams();
		                		lp.leftMargin = (int)(39.0 * uiStyle.appliedScale);
		                		title_area.setLayoutParams( lp );
		                	}
		                	dialog_icon.setLayoutParams(new LinearLayout.LayoutParams((int)(50.0 * uiStyle.appliedScale), (int)(50.0 * uiStyle.appliedScale)));
		                	{	// Icon margin
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) dialog_icon.getLayoutParams();
		                		lp.topMargin = (int)(33.0 * uiStyle.appliedScale);
		                		dialog_icon.setLayoutParams( lp );
		                	}
		                	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
		                			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		                	params2.setMargins((int)(10.0 * uiStyle.appliedScale), (int)(43.0 * uiStyle.appliedScale), 0, 0);
		                	title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33.0 * uiStyle.appliedScale));
		                	title.setLayoutParams(params2);
		                	title.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);

		        			// The spinner is a scaled 45x45 square beside the title, with 30 to
		        			// its left and 35 above.
		        			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
		        					(int)(45.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
		        			params3.setMargins((int)(30.0 * uiStyle.appliedScale), (int)(35.0 * uiStyle.appliedScale), 0, 0);
		        			scanProgress.setLayoutParams(params3);
		                	
		        			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		        					LayoutParams.MATCH_PARENT, 1);
		        			params.setMargins((int)(25.0 * uiStyle.appliedScale), 0, (int)(26.0 * uiStyle.appliedScale), 0);
		                	title_line.setLayoutParams(params);

		                	// The list height is fixed at 339 design pixels in portrait and 265 in
		                	// landscape, so longer result lists scroll inside it instead of
		                	// growing the dialog.
		                	bodyList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(339.0 * uiStyle.appliedScale)));
		                	{
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) bodyList.getLayoutParams();
		                		// The list margins (33 and 36) differ from the landscape margins
		                		// (44 and 44), so each orientation needs its own setting.
		                		lp.setMargins((int)(33.0 * uiStyle.appliedScale), 0, (int)(36.0 * uiStyle.appliedScale), 0);
		                		bodyList.setLayoutParams( lp );
		                	}

		                	
		                	LinearLayout.LayoutParams	lp5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		                	lp5.setMargins((int)(25.0 * uiStyle.appliedScale), (int)(8.0 * uiStyle.appliedScale), (int)(26.0 * uiStyle.appliedScale), 0);
		                	bottom_area.setLayoutParams(lp5);

		                	// Three 130-wide buttons, plus 6 on each side of OK, give 130*3 + 12 =
		                	// 402 design pixels. That equals the bottom area width in both
		                	// orientations (453 - 25 - 26 and 452 - 25 - 25). Change the widths
		                	// and margins together or the row no longer fills the area.
		                	text_rescan.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		                	text_rescan.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));

		                	{
		                		LinearLayout.LayoutParams	lp = new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale));
		                		lp.setMargins((int)(6.0 * uiStyle.appliedScale), 0, (int)(6.0 * uiStyle.appliedScale), 0);
		                		text_ok.setLayoutParams( lp );
		                	}
		                	text_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));

		                	text_cancel.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		                	text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));
		        			
		                	// Button Set
		                	bt_rescan.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		                	{
		                		LinearLayout.LayoutParams	lp2 = new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale));
		                		lp2.setMargins((int)(6.0 * uiStyle.appliedScale), 0, (int)(6.0 * uiStyle.appliedScale), 0);
		                		bt_ok.setLayoutParams( lp2 );
		                	}
		                	bt_cancel.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		                } else {	// Landscape
		                	SearchLayout.setLayoutParams(new FrameLayout.LayoutParams((int)(452.0 * uiStyle.appliedScale), (int)(442.0 * uiStyle.appliedScale)));
		        			SearchLayout.setBackgroundResource( R.drawable.popup_bg_01_ls );

		                	title_area.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(92.0 * uiStyle.appliedScale)));
		                	{	// Title area margin
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) title_area.getLayoutParams();
		                		lp.leftMargin = (int)(39.0 * uiStyle.appliedScale);
		                		title_area.setLayoutParams( lp );
		                	}
		                	dialog_icon.setLayoutParams(new LinearLayout.LayoutParams((int)(50.0 * uiStyle.appliedScale), (int)(50.0 * uiStyle.appliedScale)));
		                	{	// Icon margin
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) dialog_icon.getLayoutParams();
		                		lp.topMargin = (int)(33.0 * uiStyle.appliedScale);
		                		dialog_icon.setLayoutParams( lp );
		                	}
		                	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
		                			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		                	params2.setMargins((int)(10.0 * uiStyle.appliedScale), (int)(43.0 * uiStyle.appliedScale), 0, 0);
		                	title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33.0 * uiStyle.appliedScale));
		                	title.setLayoutParams(params2);
		                	title.setPadding(0, (int)(-7.0 * uiStyle.appliedScale), 0, 0);

		        			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
		        					(int)(45.0 * uiStyle.appliedScale), (int)(45.0 * uiStyle.appliedScale));
		        			params3.setMargins((int)(30.0 * uiStyle.appliedScale), (int)(35.0 * uiStyle.appliedScale), 0, 0);
		        			scanProgress.setLayoutParams(params3);
		                	
		        	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		        	        		LayoutParams.MATCH_PARENT, 1);
		        			params.setMargins((int)(25.0 * uiStyle.appliedScale), 0, (int)(25.0 * uiStyle.appliedScale), 0);
		        	        title_line.setLayoutParams(params);

		        	        bodyList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(265.0 * uiStyle.appliedScale)));
		                	{
		                		LinearLayout.LayoutParams	lp = (LinearLayout.LayoutParams) bodyList.getLayoutParams();
		                		lp.setMargins((int)(44.0 * uiStyle.appliedScale), 0, (int)(44.0 * uiStyle.appliedScale), 0);
		                		bodyList.setLayoutParams( lp );
		                	}

		                	LinearLayout.LayoutParams	lp6 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		        			lp6.setMargins((int)(25.0 * uiStyle.appliedScale), (int)(8.0 * uiStyle.appliedScale), (int)(25.0 * uiStyle.appliedScale), 0);
		        			bottom_area.setLayoutParams(lp6);
		        			
		                	// Button Set
		                	text_rescan.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		                	text_rescan.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));
		                	{
		                		LinearLayout.LayoutParams	lp = new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale));
		                		lp.setMargins((int)(6.0 * uiStyle.appliedScale), 0, (int)(6.0 * uiStyle.appliedScale), 0);
		                		text_ok.setLayoutParams( lp );
		                	}
		                	text_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));
		                	text_cancel.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		                	text_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(25.0 * uiStyle.appliedScale));
		                	// Button Set
		                	bt_rescan.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		                	{
		                		LinearLayout.LayoutParams	lp2 = new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale));
		                		lp2.setMargins((int)(6.0 * uiStyle.appliedScale), 0, (int)(6.0 * uiStyle.appliedScale), 0);
		                		bt_ok.setLayoutParams( lp2 );
		                	}
		                	bt_cancel.setLayoutParams(new LinearLayout.LayoutParams((int)(130.0 * uiStyle.appliedScale), (int)(49.0 * uiStyle.appliedScale)));
		                }
                }
	}			

}
