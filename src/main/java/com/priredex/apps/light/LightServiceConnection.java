/*
 * Receives the bound LightService. It stores the service on the activity, then posts
 * ServiceConnectedRunnable to the UI thread, which applies the saved light state and hands the
 * camera to the flashlight controller.
 */
package com.priredex.apps.light;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.priredex.apps.light.services.LightBinder;

class LightServiceConnection implements ServiceConnection {
    final FullscreenActivity activity;

    LightServiceConnection(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must be a LightBinder, or this cast throws.
        activity.lightService = ((LightBinder)iBinder).getService();
        activity.runOnUiThread(new ServiceConnectedRunnable(this));
    }

    /**
     * A disconnect leaves the activity's lightService reference in place.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
