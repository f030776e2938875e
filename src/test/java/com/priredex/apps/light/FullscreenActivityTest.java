/*
 * Drives FullscreenActivity under Robolectric through AppHost.launch, which starts one
 * LightService and binds it, then checks the torch button, Morse playback, brightness and colour
 * bars, camera mode, lefty mirroring, drawer and flings, saved settings, battery bar,
 * layout-dependent bars and the release of camera, wake lock and service over the lifecycle. Tests
 * that need a saved state write the settings file before launching. Helpers advance the paused
 * main looper by set times, compare icons by the resource they were built from and sample where a
 * fade ends, so timing-dependent checks do not depend on the real clock, except the Morse polling.
 */
package com.priredex.apps.light;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.priredex.apps.light.services.LightService;
import com.priredex.apps.light.widgets.LightAppwidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by launch; a second launch in the same test replaces the controller and the activity, as
     * the lefty test does.
     */
    private ActivityController<FullscreenActivity> controller;
    private FullscreenActivity activity;

    private void launch(boolean flash) {
        controller = AppHost.launch(flash);
        activity = controller.get();
    }

    private LightService service() {
        // AppHost.launch assigns a fresh service each time, so this reads the service of the
        // latest launch.
        return AppHost.service.get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private SharedPreferences prefs() {
        // Tests write to this file before launch to seed saved settings, and read it after clicks
        // to check what was saved.
        return app.getSharedPreferences("com.priredex.apps.light.config", Context.MODE_PRIVATE);
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs everything that falls due, so
        // delayed posts and animations finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int icon(ImageView view) {
        // Drawables are compared by the resource id they were created from, which identifies the
        // icon shown.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The alpha that the view's last fade ends at. */
    private static float fadedTo(View view) {
        // Only meaningful once a fade has been started on the view, since a view with no animation
        // gives null here.
        Animation fade = view.getAnimation();
        Transformation end = new Transformation();
        // Pinning the start at 0 and sampling one past the duration reads the end state whatever
        // the clock; a 500 ms fade is sampled at 501.
        fade.setStartTime(0);
        fade.getTransformation(fade.getDuration() + 1, end);
        return end.getAlpha();
    }

    private void touch(int action, float x, float y, long time) {
        // Down time and event time are the same value; callers pass one time for every event of a
        // gesture.
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    /** A 30 ms swipe from the screen's middle, by dx and dy pixels. */
    private void fling(float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Four events 10 ms apart: down, two moves at one and two thirds of the way, then up; for
        // dx 300 the x values are 100, 200, 300 and 400.
        for (int step = 0; step <= 3; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, action, 100 + dx * step / 3, 150 + dy * step / 3, 0));
        }
        // Lets the slide animations the fling started finish before the caller checks positions.
        idle(1000);
    }

    /** Runs the screen until the Morse field is cleared, and gives each text it showed. */
    private static List<String> shownUntilCleared(TextView input) throws InterruptedException {
        // Starts with the text shown before playback; texts are added only when new, so repeated
        // polls of the same text count once.
        List<String> shown = new ArrayList<>(Arrays.asList(input.getText().toString()));
        // Polls in real time, sleeping 20 ms and then running due main-looper tasks, and gives up
        // after 5 seconds so a playback that never clears the field still ends the test.
        for (long end = System.currentTimeMillis() + 5000; !input.getText().toString().isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            if (!shown.contains(input.getText().toString()))
                shown.add(input.getText().toString());
        }
        return shown;
    }

    @Test
    public void launchAppliesSavedSettingsAndShowsBanner() {
        // commit writes synchronously, so the values are stored before the activity starts.
        prefs().edit().putBoolean("light_on_start", true).putBoolean("flipped", true).commit();
        launch(true);

        assertTrue(service().isTorchOn());
        assertEquals(R.drawable.power_on_btn, icon(view(R.id.toggleLight)));
        assertTrue(((CheckBox) view(R.id.light_on_start)).isChecked());
        // The flipped setting shows as a horizontal mirror, a scaleX of -1 on the interface.
        assertEquals(-1f, view(R.id.mainInterface).getScaleX(), 0);
        assertTrue(activity.wakeLock.isHeld());
        ViewGroup root = view(R.id.activityMainLayout);
        // The banner is expected as the last child added to the root layout.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
    }

    @Test
    public void lightButtonTogglesTorchIconFadesAndWidget() {
        launch(true);
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The placed widget's views are read back after each toggle to check that they follow the
        // torch switched from the activity.
        int widget = shadowOf(widgets).createWidget(LightAppwidgetProvider.class, R.layout.main_widget_layout);

        // The first pass turns the torch on and the second off, so every expectation is chosen by
        // on.
        for (boolean on : new boolean[] {true, false}) {
            view(R.id.toggleLight).performClick();
            assertEquals(on, service().isTorchOn());
            assertEquals(on ? R.drawable.power_on_btn : R.drawable.power_off_btn, icon(view(R.id.toggleLight)));
            assertEquals(on ? 1f : 0f, fadedTo(view(R.id.lightBk)), 0);
            assertEquals(on ? 1f : 0f, fadedTo(view(R.id.lightDeco)), 0);
            assertEquals(on ? R.drawable.widget_on : R.drawable.widget_off,
                    icon(shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_button)));
        }
    }

    @Test
    public void lightButtonDoesNothingWithoutFlash() {
        launch(false);
        view(R.id.toggleLight).performClick();
        // Without the flash feature the click leaves both the torch and the icon off.
        assertFalse(service().isTorchOn());
        assertEquals(R.drawable.power_off_btn, icon(view(R.id.toggleLight)));
    }

    @Test
    public void morseFlashesTextDroppingOneCharacterPerCharacterPlayed() throws Exception {
        launch(true);
        TextView input = view(R.id.morseInput);
        input.setText("EEE");
        // E is a single dot in MorseEncoder, so the first entry played lights the torch straight
        // after the click.
        view(R.id.sendMorse).performClick();
        assertTrue(service().isTorchOn());

        assertEquals(Arrays.asList("EEE", "EE", ""), shownUntilCleared(input));
        // Playback ends with the torch off.
        assertFalse(service().isTorchOn());
    }

    @Test
    public void morseIgnoresSendDuringPlaybackAndEmptyFieldFlashesNothing() throws Exception {
        launch(true);
        TextView input = view(R.id.morseInput);
        // With an empty field the click lights nothing.
        view(R.id.sendMorse).performClick();
        assertFalse(service().isTorchOn());

        // The keyboard's send action plays too; a dash keeps the torch lit for 600 ms.
        input.setText("T");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        input.setText("E");
        // This click comes during the dash and is expected to be ignored; had it restarted with E,
        // its 200 ms dot would have ended before the check at 300 ms.
        view(R.id.sendMorse).performClick();
        Thread.sleep(300);
        assertTrue(service().isTorchOn());
        // Runs the playback out so it does not outlive the test.
        shownUntilCleared(input);
    }

    @Test
    public void brightnessBarStartsFromSystemAndSetsWindowBrightness() {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        launch(true);
        SeekBar bar = view(R.id.displayBright);
        // 51 of the system's 255 is 20 percent, so the bar starts at 20.
        assertEquals(20, bar.getProgress());

        bar.setProgress(25);
        // Progress 25 is expected as a window brightness of 0.25, progress divided by 100.
        assertEquals(0.25f, activity.getWindow().getAttributes().screenBrightness, 1e-6);
    }

    @Test
    public void colourBarSetsBackgroundAndThumbTint() {
        launch(true);
        SeekBar bar = view(R.id.lightBright);
        bar.setProgress(20);

        // At progress 20 the expected background is opaque RGB 153, 102, 51.
        int colour = 0xFF000000 | (153 << 16) | (102 << 8) | 51;
        assertEquals(colour, ((ColorDrawable) view(R.id.mainLayout).getBackground()).getColor());
        // Masking with 0x80FFFFFF keeps the RGB and turns the opaque alpha 0xFF into 0x80, so the
        // thumb is tinted half-transparent in the same colour.
        assertEquals(new PorterDuffColorFilter(colour & 0x80FFFFFF, PorterDuff.Mode.SRC_ATOP), bar.getThumb().getCurrent().getColorFilter());

        // Past a third of the bar red, then green, stop at 255 instead of spilling into the next channel.
        bar.setProgress(60);
        // Expected red and green at 255 and blue at 0x99, which is 153.
        assertEquals(0xFFFFFF99, ((ColorDrawable) view(R.id.mainLayout).getBackground()).getColor());
    }

    @Test
    public void cameraModeRestartsPreviewAndFadesInterface() {
        launch(true);
        Camera camera = service().getCamera();
        View video = view(R.id.videoView1);
        view(R.id.toggleCam).performClick();
        // The surface is shown straight after the click, but the preview is not yet running.
        assertEquals(View.VISIBLE, video.getVisibility());
        assertFalse(shadowOf(camera).isPreviewing());

        // 350 ms of looper time covers the delay before the preview is expected to start.
        idle(350);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        // The preview is expected rotated by 90 and drawn into the video surface's holder.
        assertSame(((android.view.SurfaceView) video).getHolder(), shadowOf(camera).getPreviewDisplay());
        // The interface fades fully out in camera mode and back to 1 on leaving it.
        assertEquals(0f, fadedTo(view(R.id.mainInterface)), 0);

        view(R.id.toggleCam).performClick();
        assertEquals(View.INVISIBLE, video.getVisibility());
        assertEquals(1f, fadedTo(view(R.id.mainInterface)), 0);
    }

    @Test
    public void cameraModeTapFadesMoveRearmsAutoFadeAndPinchZooms() {
        launch(true);
        Camera camera = service().getCamera();
        // Zoom support with a maximum of 30 is set on the parameters and written back, so the
        // pinch has a range to map onto.
        Camera.Parameters p = camera.getParameters();
        p.set("zoom-supported", "true");
        p.set("max-zoom", "30");
        camera.setParameters(p);
        view(R.id.toggleCam).performClick();
        idle(350);

        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 100, 150, t);
        // In camera mode a touch down shows the interface again at full alpha.
        assertEquals(1f, fadedTo(view(R.id.mainInterface)), 0);
        touch(MotionEvent.ACTION_MOVE, 110, 150, t);
        idle(1500);
        // Each move is expected to restart the auto-fade timer; after two 1500 ms waits, 3000 ms
        // since the first move but only 1500 since the last, no fade has played.
        touch(MotionEvent.ACTION_MOVE, 120, 150, t);
        idle(1500);
        assertFalse(activity.animationPlayed);
        // 600 ms more, 2100 ms since the last move, passes the fade delay, so the interface fades
        // to 0.
        idle(600);
        assertTrue(activity.animationPlayed);
        assertEquals(0f, fadedTo(view(R.id.mainInterface)), 0);
        // Lifts the single finger so the pinch below starts a new gesture.
        touch(MotionEvent.ACTION_UP, 120, 150, t);

        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].y = 150;
        }
        // The pointer-down action carries index 1 in its pointer-index bits, adding the second
        // finger.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int step = 0; step < actions.length; step++) {
            // Both fingers sit at y 150 and move 10 px outward per step, so their spread goes 200,
            // 220, 240, 260 over the four events.
            at[0].x = 40 - 10 * step;
            at[1].x = 240 + 10 * step;
            // The first event has one pointer and the rest two.
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, actions[step], step == 0 ? 1 : 2,
                    ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // A small spread from level 1 maps to a tenth of the camera's range, not to its maximum.
        assertEquals(3, camera.getParameters().getZoom());
    }

    @Test
    public void leftyMirrorsControlsAndIsRestoredOnNextLaunch() {
        launch(true);
        view(R.id.toggleLefty).performClick();
        // Lefty mirrors each of these four views with a scaleX of -1.
        for (int id : new int[] {R.id.mainInterface, R.id.sendMorse, R.id.morseInput, R.id.left_drawer_ref})
            assertEquals(-1f, view(id).getScaleX(), 0);

        // A second launch in the same test starts a fresh activity that is expected to read the
        // saved lefty choice back.
        launch(true);
        assertEquals(-1f, view(R.id.mainInterface).getScaleX(), 0);
    }

    @Test
    public void drawerButtonAndFlingsMoveDrawerAndControls() {
        launch(true);
        View drawer = view(R.id.left_drawer_ref);
        view(R.id.leftDrawerBtn).performClick();
        idle(1000);
        // After the open animation the drawer's left margin is 0.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) drawer.getLayoutParams()).leftMargin);
        view(R.id.leftDrawerBtn).performClick();
        // The second click closes it to a margin of -200 without waiting for the looper.
        assertEquals(-200, ((ViewGroup.MarginLayoutParams) drawer.getLayoutParams()).leftMargin);

        // A rightward fling opens the drawer and a leftward one closes it.
        fling(300, 0);
        assertTrue(activity.leftDrawerController.isOpen());
        fling(-300, 0);
        assertFalse(activity.leftDrawerController.isOpen());

        View controls = view(R.id.fullscreen_content_controls);
        // A downward fling slides the controls down by their own height, and an upward one brings
        // them back to 0.
        fling(0, 300);
        assertEquals(controls.getHeight(), controls.getTranslationY(), 0);
        fling(0, -300);
        assertEquals(0f, controls.getTranslationY(), 0);
    }

    @Test
    public void flingsNeedOverThresholdAndReverseInLefty() {
        launch(true);
        // 1024 moves neither the drawer nor the controls while 1025 opens the drawer, so the
        // threshold is strictly above 1024.
        activity.handleFling(1024);
        activity.slideControls(1024);
        assertFalse(activity.leftDrawerController.isOpen());
        assertEquals(0f, view(R.id.fullscreen_content_controls).getTranslationY(), 0);

        activity.handleFling(1025);
        assertTrue(activity.leftDrawerController.isOpen());
        // A second rightward fling keeps the drawer open rather than toggling it.
        activity.handleFling(2000);
        assertTrue(activity.leftDrawerController.isOpen());

        view(R.id.toggleLefty).performClick();
        // In lefty mode the directions swap: a positive fling closes and a negative one opens.
        activity.handleFling(2000);
        assertFalse(activity.leftDrawerController.isOpen());
        activity.handleFling(-2000);
        assertTrue(activity.leftDrawerController.isOpen());
    }

    @Test
    public void settingsBoxesSaveAndBackgroundOffSwitchesTorchOffOnPause() {
        launch(true);
        CheckBox onStart = view(R.id.light_on_start);
        CheckBox inBackground = view(R.id.light_in_bk);
        // Defaults: light on start unchecked, light in background checked.
        assertFalse(onStart.isChecked());
        assertTrue(inBackground.isChecked());

        onStart.performClick();
        inBackground.performClick();
        // Each click toggles its box, and the change is saved at once.
        assertTrue(prefs().getBoolean("light_on_start", false));
        assertFalse(prefs().getBoolean("light_in_bk", true));

        view(R.id.toggleLight).performClick();
        // With background light off, pausing turns the lit torch off.
        controller.pause();
        assertFalse(service().isTorchOn());
    }

    private void battery(int level, int status) {
        // Sticky, so a receiver registered before or after still gets the latest state; a scale of
        // 100 makes the level a percentage.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, status));
        // Runs the receiver on the main looper before the caller checks the bar.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void batteryBarFollowsLevelAndHidesWhileChargingOrFull() {
        launch(true);
        ProgressBar bar = view(R.id.batteryBar);
        battery(42, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(42, bar.getProgress());
        // Discharging shows the bar; charging and full hide it with alpha 0, and not-charging
        // shows it again, while the progress follows the level in each case.
        assertTrue(bar.getAlpha() > 0);

        battery(80, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals(80, bar.getProgress());
        assertEquals(0f, bar.getAlpha(), 0);
        battery(90, BatteryManager.BATTERY_STATUS_NOT_CHARGING);
        assertTrue(bar.getAlpha() > 0);
        battery(100, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals(0f, bar.getAlpha(), 0);
    }

    @Test
    public void barsHideWithoutRoomAndShowWithRoom() {
        launch(true);
        View content = view(R.id.fullscreen_content);
        // A 200 px tall content area is expected to leave no room for the bars, and 2000 px enough
        // room.
        content.layout(0, 0, 320, 200);
        assertEquals(View.INVISIBLE, view(R.id.batteryBar).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.displayBright).getVisibility());

        content.layout(0, 0, 320, 2000);
        assertEquals(View.VISIBLE, view(R.id.batteryBar).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.displayBright).getVisibility());
    }

    @Test
    public void pauseReleasesUnlitCameraAndResumeReadsTorchBack() {
        launch(true);
        // An unlit torch frees its camera on pause and reopens it on resume.
        controller.pause();
        assertNull(service().getCamera());
        controller.resume();
        assertNotNull(service().getCamera());

        controller.pause();
        // The torch is lit in the service while the activity is paused, so resume must read the
        // state back from the service.
        service().setTorch(true);
        controller.resume();
        assertTrue(activity.lightOn);
        assertEquals(R.drawable.power_on_btn, icon(view(R.id.toggleLight)));

        // A lit torch keeps its camera while paused.
        controller.pause();
        assertTrue(service().isTorchOn());
    }

    @Test
    public void backReleasesCameraAndWakeLockAndDestroyUnbindsAndStopsService() {
        launch(true);
        // Back is expected to release the camera and the wake lock at once and to finish the
        // activity.
        activity.onBackPressed();
        assertNull(service().getCamera());
        assertFalse(activity.wakeLock.isHeld());
        assertTrue(activity.isFinishing());

        // Destroying unbinds every connection and stops the service, which shows up as the next
        // stopped-service intent.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertEquals(LightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
