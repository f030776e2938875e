/*
 * Main screen of the light app. It wires views to controller objects and small listener classes,
 * and binds to LightService, which supplies the camera and torch. It also coordinates the
 * lifecycle, touch gestures and a wake lock. onCreate sets the order: views are bound first,
 * controllers are built next, the service is started and then bound, and listeners are attached
 * last. The helper classes share state with this activity through protected fields such as
 * lightOn, animationPlayed and lightService. lightService stays null until the connection callback
 * fires, so the methods here check it for null before use.
 */
package com.priredex.apps.light;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.view.GestureDetectorCompat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.priredex.apps.light.controls.BatteryIndicator;
import com.priredex.apps.light.controls.BrightnessController;
import com.priredex.apps.light.controls.ColorController;
import com.priredex.apps.light.controls.DrawerController;
import com.priredex.apps.light.controls.FlashlightController;
import com.priredex.apps.light.controls.MorsePlayer;
import com.priredex.apps.light.controls.SettingsStore;
import com.priredex.apps.light.services.LightService;
import com.priredex.apps.light.visibility.VisibilityController;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FullscreenActivity extends Activity {
    /**
     * True while the main interface is faded out. Taps in onTouchEvent toggle it, and
     * AutoFadeRunnable sets it.
     */
    protected boolean animationPlayed = false;
    /**
     * A single instance is created in onCreate and reused, so scheduleRunnable can find and remove
     * a pending copy before posting it again.
     */
    protected Runnable autoFadeRunnable = null;
    /**
     * Desired torch state, shared with the listener and runnable classes. They choose the button
     * drawable and the fade animations from it.
     */
    protected boolean lightOn = false;

    private VisibilityController contentTransitioner;
    private GestureDetectorCompat gestureDetector;

    private AdView adView;

    View.OnTouchListener touchListener = new PassThroughTouchListener(this);

    Handler handler = new Handler();
    protected PowerManager.WakeLock wakeLock;
    /**
     * Removing the runnable before posting keeps at most one run pending, so each call pushes the
     * run back by the full delay. For example, calls at 0 ms and at 1500 ms with a 2000 ms delay
     * give a single run at 3500 ms.
     */
    private void scheduleRunnable(int delay, Runnable runnable) {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    protected ToggleButton cameraToggle;
    protected ToggleButton leftyToggle;
    protected ImageButton lightButton;
    protected Button sendMorseButton;
    protected TextView morseInputView;
    protected LightService lightService;
    protected LightServiceConnection serviceConnection;
    protected SeekBar displayBrightBar;
    protected SeekBar lightBrightBar;
    protected BrightnessController displayBrightController;
    protected ColorController lightBrightController;
    protected SettingsStore settingsStore;
    protected FlashlightController cameraController;
    protected MorsePlayer morseController;
    protected BatteryIndicator batteryBarController;
    protected DrawerController leftDrawerController;

    /**
     * Minimum fling speed in pixels per second, shared by slideControls and handleFling. Slower
     * flings are ignored.
     */
    protected final int flingThreshold = 1024;

    /**
     * Mirrors horizontally with scaleX -1 for lefty mode and restores the layout with 1. The morse
     * button, the morse input and the drawer each get their scale set separately.
     */
    final void setMirrored(boolean flipped) {
        int mirrorScaleX = flipped ? -1 : 1;

        findViewById(R.id.mainInterface).setScaleX(mirrorScaleX);
        sendMorseButton.setScaleX(mirrorScaleX);
        findViewById(R.id.morseInput).setScaleX(mirrorScaleX);

        findViewById(R.id.left_drawer_ref).setScaleX(mirrorScaleX);
    }

    /**
     * Only forwards the state to the service, and does nothing before the service connects. The
     * lightOn field and the button images are not touched here.
     */
    public FullscreenActivity setLightOn(boolean lightOn) {
        if(lightService != null)
            lightService.setTorch(lightOn);

        return this;
    }

    /**
     * Appends a banner ad to the main layout, centers the layout's children horizontally, and
     * requests an ad with the emulator and one device registered as test devices.
     */
    protected void setupAdView() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.ad_publisher_id));

        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.activityMainLayout);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mainLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("A206B28BB323100FA18271926412EC06")
                .build();

        adView.loadAd(adRequest);
    }

    /**
     * A positive velocity (a downward fling) moves the controls down by their own height, out of
     * view, and a negative one returns them to 0. A fling of 800 is below the 1024 threshold and
     * leaves them in place.
     */
    protected void slideControls(float velocity) {
        View controlView = findViewById(R.id.fullscreen_content_controls);
        int yOffset = controlView.getHeight();

        int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Only fast vertical flings move the controls in or out of view
        if(Math.abs(velocity) > flingThreshold)
            controlView.animate()
                .translationY(velocity > 0 ? yOffset : 0)
                .setDuration(duration);
    }

    /**
     * Builds the visibility controller for the content view and applies it at once. bindViews
     * calls this before it sizes the brightness bar.
     */
    protected void startOverlay(View contentView) {
        contentTransitioner = VisibilityController.create(this,
                contentView, 6);
        contentTransitioner.apply();
    }

    /**
     * Sets the torch through the service, then posts the redraw to the UI thread. The redraw reads
     * the lightOn field rather than the checked argument.
     */
    public FullscreenActivity refreshLightState(boolean checked) {
        setLightOn(checked);

        runOnUiThread(new LightStateRunnable(this));
        return this;
    }

    /**
     * Must run after setContentView and before initControllers, which reads lightBrightBar and
     * morseInputView.
     */
    protected void bindViews() {
        View contentView = findViewById(R.id.fullscreen_content);
        displayBrightBar = (SeekBar) findViewById(R.id.displayBright);
        lightBrightBar = (SeekBar) findViewById(R.id.lightBright);
        cameraToggle = (ToggleButton) findViewById(R.id.toggleCam);
        leftyToggle = (ToggleButton) findViewById(R.id.toggleLefty);
        lightButton = (ImageButton) findViewById(R.id.toggleLight);
        sendMorseButton = (Button) findViewById(R.id.sendMorse);
        morseInputView = (TextView) findViewById(R.id.morseInput);

        startOverlay(contentView);

        // Size the display brightness bar to fit beside the other controls
        ViewGroup.LayoutParams params = displayBrightBar.getLayoutParams();
        // Called from onCreate, before the first layout, so the getHeight calls on the toggle and
        // content view still return 0. For example, a 1920 px tall display gives a width of 1920 -
        // 384 = 1536.
        params.width = getWindowManager().getDefaultDisplay().getHeight() - cameraToggle.getHeight() - contentView.getHeight() - getWindowManager().getDefaultDisplay().getHeight() / 5;
        displayBrightBar.setLayoutParams(params);

        // On a display 1080 px wide with density 3, this shift is 540 - 105 = 435 px to the right.
        displayBrightBar.setTranslationX(getWindowManager().getDefaultDisplay().getWidth() / 2 - 35 * getResources().getDisplayMetrics().density);
    }

    protected void handleFling(float velocity) {
        // Lefty mode mirrors the layout, so the fling direction is reversed
        if(leftyToggle.isChecked())
            velocity *= -1;

        // A fast positive fling opens a closed drawer, and a fast negative fling closes an open
        // one. A fling toward the state the drawer is already in does nothing: -2000 while closed
        // is ignored, but 2000 opens it.
        if(Math.abs(velocity) > flingThreshold)
            if(!leftDrawerController.isOpen() && velocity > 0 || leftDrawerController.isOpen() && velocity < 0)
                leftDrawerController.setOpen(!leftDrawerController.isOpen());
    }

    /**
     * Acquires or releases only when the held state differs, so repeated lifecycle calls never
     * stack acquisitions. The call does nothing while the wake lock is still null.
     */
    protected FullscreenActivity setScreenWakeLock(boolean enabled) {
        if(wakeLock != null) {
            if(enabled) {
                if(!wakeLock.isHeld())
                    wakeLock.acquire();
            } else {
                if(wakeLock.isHeld())
                    wakeLock.release();
            }
        }

        return this;
    }

    /**
     * The flashlight controller starts without a camera. onResume and ServiceConnectedRunnable
     * supply one later through setCamera.
     */
    protected void initControllers() {
        displayBrightController = new BrightnessController(this);
        lightBrightController = new ColorController(this, findViewById(R.id.mainLayout), lightBrightBar);
        cameraController = new FlashlightController(this, null);
        morseController = new MorsePlayer(this, morseInputView);
        batteryBarController = new BatteryIndicator(this, (ProgressBar) findViewById(R.id.batteryBar));
        leftDrawerController = new DrawerController(this, findViewById(R.id.left_drawer_ref),
                (ToggleButton) findViewById(R.id.leftDrawerBtn));
        settingsStore = new SettingsStore(this, findViewById(R.id.left_drawer_ref));
    }

    /**
     * Needs both bindViews and initControllers to have run first, since it reads the fields that
     * each of them sets.
     */
    protected void bindListeners() {
        displayBrightBar.setOnSeekBarChangeListener(displayBrightController.getListener());
        lightBrightBar.setOnSeekBarChangeListener(lightBrightController.getListener());
        cameraToggle.setOnCheckedChangeListener(cameraController.getCheckedListener());
        sendMorseButton.setOnClickListener(morseController.getClickListener());

        leftyToggle.setOnCheckedChangeListener(new FlipCheckedListener(this));
        lightButton.setOnClickListener(new FlashToggleListener(this));
        findViewById(R.id.fullscreen_content).addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    public void setAnimationPlayed(boolean animationPlayed) {
        this.animationPlayed = animationPlayed;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Releases the camera and the wake lock while finishing, so neither stays held after the
        // screen closes.
        if(lightService != null)
            lightService.releaseCamera();

        setScreenWakeLock(false);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);

        bindViews();
        initControllers();

        // lightOn starts from the saved setting. The torch itself is only set once the service
        // connects and ServiceConnectedRunnable calls refreshLightState.
        lightOn = settingsStore.isLightOnStart();

        startService(new Intent(this, LightService.class));

        // Flag 0 does not create the service. The binding relies on the startService call above,
        // and onDestroy unbinds and stops it.
        bindService(new Intent(this, LightService.class),
                serviceConnection = new LightServiceConnection(this), 0);

        setMirrored(settingsStore.isFlipped());

        autoFadeRunnable = new AutoFadeRunnable(this);
        gestureDetector = new GestureDetectorCompat(this, new FlingGestureListener(this));
        bindListeners();
        setupAdView();

        // Partial wake lock, acquired here and released again in onPause, onStop, onBackPressed
        // and onDestroy.
        wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My Tag");
        setScreenWakeLock(true);
    }

    @Override
    protected void onDestroy() {
        // Unbinds before stopping, so stopService can end the service that the startService call
        // in onCreate kept running.
        unbindService(serviceConnection);
        unregisterReceiver(batteryBarController.getReceiver());
        stopService(new Intent(this, LightService.class));
        setScreenWakeLock(false);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The camera is kept while the torch is on. The light is switched off only when the
        // background setting does not allow it to stay on. refreshLightState(false) leaves lightOn
        // unchanged, and onResume later reads the real torch state back from the service.
        if(!lightOn && lightService != null)
            lightService.releaseCamera();

        if(!settingsStore.isLightInBackground())
            refreshLightState(false);

        setScreenWakeLock(false);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        try {
            // The system brightness runs from 0 to 255 and is scaled onto the bar. For example,
            // 128 / 255 ≈ 0.502, and with a bar max of 100 this sets the progress to 50.
            float curBrightnessValue = Settings.System.getFloat(
                    getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS
            );

            float cur = curBrightnessValue / 255.0f;

            displayBrightBar.setProgress((int)(cur * displayBrightBar.getMax()));

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // While the service is unbound this block is skipped, and ServiceConnectedRunnable
        // supplies the camera once it connects. Otherwise the camera is reopened if onPause
        // released it, and lightOn is synced with the real torch state.
        if(lightService != null) {
            if(lightService.getCamera() == null)
                lightService.openCamera();

            lightOn = lightService.isTorchOn();

            if(!settingsStore.isLightInBackground())
                refreshLightState(lightOn);

            runOnUiThread(new LightButtonRunnable(this));

            cameraController.setCamera(lightService.getCamera());

            if(cameraToggle.isChecked())
                cameraController.stopCameraPreview();
        }

        setScreenWakeLock(true);
        super.onResume();
    }

    @Override
    protected void onStop() {
        setScreenWakeLock(false);
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the camera toggle is checked, a tap flips the interface between faded in and faded
        // out, and each move restarts the two second auto-fade timer. Every event, whatever its
        // action, is then fed to the zoom and fling detectors.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(cameraToggle.isChecked()) {
                    findViewById(R.id.mainInterface).startAnimation(AnimationUtils.loadAnimation(this, animationPlayed ? R.anim.fadein : R.anim.fadeout));
                    animationPlayed = !animationPlayed;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if(cameraToggle.isChecked())
                    scheduleRunnable(2000, autoFadeRunnable);

                break;
        }

        cameraController.getZoomDetector().onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }
}
