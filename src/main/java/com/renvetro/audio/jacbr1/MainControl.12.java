package com.renvetro.audio.jacbr1;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainControl extends Activity implements View.OnClickListener, ControlCallbacks
{
	int languageIndex = 1;
	
	
	TelephonyManager telephonyManager; 			
	
	BroadcastReceiver bondReceiver = null, stateReceiver = null;
    String logTag = "MCS_LOGIC";	
    boolean debugEnabled = false;
    AlertDialog activeDialog;
    AlertDialog connectFailDialog;
    
	AppSettings uiStyle;

    @Override
	protected void onDestroy() 
	{	
		// Showing dialogs are dismissed before the activity goes away so their windows are not
		// leaked.
		if ( connectFailDialog != null && connectFailDialog.isShowing() )
	    {
		    connectFailDialog.dismiss();
	    }
 
		if(activeDialog != null && activeDialog.isShowing())
		{
			activeDialog.dismiss();
		}
		super.onDestroy();
	}

    
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)   
    {   
		boolean isDown = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK)  
        {       
			confirmExit();
			isDown = true;
        }  
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{		
				// Volume keys are not consumed, so the system still changes the volume. This only
				// mirrors each step in savedVolume, counted while music plays and kept within
				// 0..maxStreamVolume.
				if(uiStyle.audioManager.isMusicActive() && AppSettings.savedVolume < uiStyle.maxStreamVolume )
				{
					AppSettings.savedVolume ++;
				}
				
				if(debugEnabled) Log.i(logTag, "Avolume Up: "+AppSettings.savedVolume);			
		}
		else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
				if(uiStyle.audioManager.isMusicActive() && AppSettings.savedVolume > 0)
				{
					AppSettings.savedVolume --;
				}
				
				if(debugEnabled) Log.i(logTag, "Avolume Down: "+AppSettings.savedVolume);
		}
		
		// Only the back key is consumed here. Every other key, volume included, goes on to the
		// default handling.
		if(!isDown) return super.onKeyDown(keyCode, event);
			else return isDown;
    }  
     
    @Override  
    public boolean onOptionsItemSelected(MenuItem item)  
    { 
        // Item ids 2 to 9 map to languageIndex 0 to 7 (id minus 2, so id 5 gives 3), and the value
        // is also written to languageSlots[1]. Any other id leaves both unchanged.
        switch (item.getItemId())
        {
            case 2:
            	languageIndex = 0;
                languageSlots[1] = languageIndex;
                break;
            case 3:
            	languageIndex = 1;
                languageSlots[1] = languageIndex;
                break;
            case 4:
            	languageIndex = 2;
                languageSlots[1] = languageIndex;
                break;
            case 5:
            	languageIndex = 3;
                languageSlots[1] = languageIndex;
                break;
            case 6:
            	languageIndex = 4;
                languageSlots[1] = languageIndex;
                break;
            case 7:
            	languageIndex = 5;
                languageSlots[1] = languageIndex;
                break;
            case 8:
            	languageIndex = 6;
                languageSlots[1] = languageIndex;
                break;
            case 9:
            	languageIndex = 7;
                languageSlots[1] = languageIndex;
                break;
            
            default:
                break;
                
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onPause()
    {
        if(debugEnabled) Log.i(logTag, "OnPause - unregisterReceiver()");
		
       // Nulling the fields lets onResume tell that nothing is left to unregister.
       if (stateReceiver != null) 
		{
			unregisterReceiver(stateReceiver);
			stateReceiver = null;
		}
		
		if(bondReceiver != null)
		{
			unregisterReceiver(bondReceiver);
			bondReceiver = null;
		}
		
		super.onPause();
    }
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Every item is removed before each display of the options menu.
		menu.clear();
        return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onRestart() 
	{
		if (debugEnabled)
			Log.w(logTag, "MainControl - onRestart(),  value = "+Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
		
	   // Sensor portrait is requested again here and on every focus change, so the screen stays
	   // portrait.
	   this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		super.onRestart();
	}
	

    @Override
    public void onResume()
    {
    	// A receiver left from an earlier resume is dropped first so it is never registered twice.
    	// The exception means the framework no longer holds it, and is ignored.
    	if(bondReceiver != null)
    	{
    		try
    		{
                if(debugEnabled) Log.i(logTag, "mReceiver1 is not null");
    			unregisterReceiver(bondReceiver);
    			bondReceiver = null;
    		}
    		catch(IllegalArgumentException e)
    		{
    			if(debugEnabled) Log.w(logTag, "unregisterReceiver(mReceiver1) error");	
    		}
    	}
     
		IntentFilter intentFilter1;		
		intentFilter1 = new IntentFilter(Intent.ACTION_MEDIA_UNMOUNTED);
		intentFilter1.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);	
		intentFilter1.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);		
		// With a data scheme set, this filter only matches intents whose data uses the file
		// scheme, as these media broadcasts do.
		intentFilter1.addDataScheme("file");

        if(debugEnabled) Log.i(logTag, "make mReceiver1");
		bondReceiver = new MediaScanReceiver(this); 
        if(debugEnabled) Log.i(logTag, "Try registerReciver(mReceiver1, intentFilter1)");       
		registerReceiver(bondReceiver, intentFilter1);
        if(debugEnabled) Log.i(logTag, "Register mReceiver1 Sucessed");

//----------------	Listen for call state changes
		
		PhoneStateListener callStateListener = new CallStateListener(this);

		telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
//---------------

    	if(stateReceiver != null)
    	{
    		try
    		{
                if(debugEnabled) Log.i(logTag, "mReceiver is not null");
    			unregisterReceiver(stateReceiver);
    			stateReceiver = null;
    		}
    		catch(IllegalArgumentException e)
    		{
                if(debugEnabled) Log.w(logTag, "unregisterReceiver(mReceiver) error");
    		}
    	}

    	// These actions carry no data URI, so they need their own filter without the file scheme.
    	// Adding them to intentFilter1 would stop them matching.
    	IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);

		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_FOUND);
		filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

		stateReceiver = new SystemEventReceiver(this);
        if(debugEnabled) Log.i(logTag, "Try registerReciver(mReceiver, filter)");
        registerReceiver(stateReceiver, filter);
        if(debugEnabled) Log.i(logTag, "Register mReceiver Sucessed");       

	    super.onResume();
    }
     
    @Override
	public void onStart() 
	{ 
		super.onStart();
	} 
    
     
	@Override
	public void onStop()
	{			        
		if(debugEnabled) Log.w(logTag, "onStop() is called");		
     
		super.onStop();
	}
	
    

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
	}

}
