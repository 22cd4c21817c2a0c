package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

/**
 * Handler that consumes every key event on the dialog, so the back button
 * does nothing while it is shown.
 * 
 *
 */
class BackKeyIgnoreListener implements DialogInterface.OnKeyListener {
    final MainControl control;
    
    BackKeyIgnoreListener(MainControl cont){
        control = cont;    
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (control.debugEnabled) {
                Log.w(control.logTag, "Ignore back key");
            }
        }

        // Returning true consumes every key, not only back, so no key reaches the dialog's default
        // handling. The back key is only logged.
        return true;
    }
}
