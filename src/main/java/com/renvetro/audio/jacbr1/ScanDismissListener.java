package com.renvetro.audio.jacbr1;

import android.content.DialogInterface;

/**
 * Listener invoked when the Device Scan dialog is dismissed. Cancels any
 * previously-started discovery and restores the app to its previous state
 * prior to the dialog being displayed.
 *
 */
class ScanDismissListener implements DialogInterface.OnDismissListener {

    final MainControl control;
    
    ScanDismissListener(MainControl cont){
        control = cont;
    }
    
    /**
     * Discovery started by DeviceScanTimer keeps running after the dialog closes unless it is
     * cancelled here, before the state is restored.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (control.bluetoothAdapter.isDiscovering()) {
            control.bluetoothAdapter.cancelDiscovery();
        }

        control.dismissDialog();        
    }
}
