/*
 * Holds at most one Camera and drives the flashlight through its flash mode. setTorch opens the
 * camera if none is held, sets torch or off mode and updates the home-screen widget image to
 * match. onStartCommand toggles the torch when the intent carries toggle_light and releases the
 * camera once the torch is off. Unbinding and destruction also release the camera, and
 * releaseCamera is the one place the camera field is cleared, so the camera must be reopened
 * before the torch can be used again.
 */
package com.priredex.apps.light.services;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.priredex.apps.light.R;
import com.priredex.apps.light.widgets.LightAppwidgetProvider;

import java.util.Timer;

public class LightService extends Service {
    /**
     * Set true in onBind and false in onUnbind.
     */
    protected boolean bound = false;
    protected Timer timer = new Timer();
    /**
     * Run after the torch is turned off, releasing the camera if the torch is still off.
     */
    protected FlashCheckTask flashCheckTask = new FlashCheckTask(this);
    /**
     * Null whenever no camera is held; openCamera sets it and releaseCamera clears it.
     */
    protected Camera camera = null;

    public LightService() {
        super();
    }

    /**
     * Returns this for chaining. If the camera cannot be opened the field stays null and nothing
     * changes; every exception is logged and swallowed.
     */
    public LightService setTorch(boolean on) {
        try {
            if (camera == null) {
                openCamera();
            }
            timer.cancel();
            if (camera != null) {
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH
                        : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(p);

                RemoteViews updateViews = new RemoteViews(getPackageName(),
                        R.layout.main_widget_layout);
                ComponentName thisWidget = new ComponentName(this,
                        LightAppwidgetProvider.class);

                // The widget image follows the requested state, not a reread of the camera's flash
                // mode.
                updateViews.setImageViewResource(R.id.widget_button,
                        on ? R.drawable.widget_on : R.drawable.widget_off);

                AppWidgetManager.getInstance(this).updateAppWidget(thisWidget,
                        updateViews);
                Log.d(this.getClass().getSimpleName(),
                        on ? "Setting light on!" : "Setting light off");
                if (! on) {
                    timer.scheduleAtFixedRate(flashCheckTask, 1000, 1000);
                }
            }
        }
        catch (Exception e) {
            Log.e("LightService",
                    "failed to access camera :" + e.getMessage());
        }
        return this;
    }

    /**
     * Does nothing when no camera is held. The field is cleared only after stopPreview and release
     * both succeed.
     */
    public void releaseCamera() {
        try {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
                Log.d("LightService", "Released camera.");
            }
        }
        catch (Exception e) {
            Log.e("LightService",
                    "failed to release camera :" + e.getMessage());
        }
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Returns null when opening fails. If startPreview throws, the camera field stays set while
     * null is returned.
     */
    public Camera openCamera() {
        Camera result = null;
        try {
            this.camera = Camera.open();
            if (this.camera != null) {
                this.camera.startPreview();
                Log.d("LightService", "Captured camera.");
            }

            result = this.camera;

        }
        catch (Exception e) {
            Log.e("LightService",
                    "failed to access camera :" + e.getMessage());
        }
        return result;
    }

    /**
     * False when no camera is held or its parameters cannot be read.
     */
    public boolean isTorchOn() {
        boolean result = false;
        if (camera != null) {
            try {
                Camera.Parameters params = camera.getParameters();
                String flashMode = params.getFlashMode();
                result = flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH);
            }
            catch (Exception e) {
                Log.e("LightService",
                        "failed to access camera :" + e.getMessage());
            }
        }
        return result;
    }

    @Override
    public IBinder onBind(Intent intent) {
        bound = true;
        return new LightBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored and only falls through to the superclass.
        if (intent != null) {
            if (intent.getBooleanExtra("toggle_light", false)) {
                // Toggles from the current mode. With the torch on, setTorch(false) runs,
                // isTorchOn then reports false, and the camera is released right away.
                setTorch(! isTorchOn());
                if (! isTorchOn()) {
                    releaseCamera();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Releasing here means a client that unbinds no longer keeps the camera held.
        bound = false;
        releaseCamera();
        return super.onUnbind(intent);
    }
}
