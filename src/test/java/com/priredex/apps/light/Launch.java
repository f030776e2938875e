package com.priredex.apps.light;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priredex.apps.light.widgets.LightAppwidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user would, with Robolectric as the host: `mvn -q test -Dtest=Launch`.
 * It prints what the torch screen shows, saves it as target/launch.png, then places the
 * home-screen widget and presses it twice. AppHost does the device's and the system's part.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's screen brightness setting, which the brightness bar starts from.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        FullscreenActivity activity = AppHost.launch(true).get();
        // Lets the launch animations run to their end before the screen is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewGroup root = activity.findViewById(R.id.activityMainLayout);
        for (String name : new String[] {"mainLayout", "lightBk", "lightDeco", "videoView1",
                "fullscreen_content", "mainInterface", "left_drawer_ref", "leftDrawerBtn",
                "fullscreen_content_controls", "toggleCam", "toggleLight", "toggleLefty",
                "displayBright", "lightBright", "batteryBar", "morseInput", "sendMorse"}) {
            View v = activity.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
            System.out.println(name + ": " + (v.isShown() ? "visible" : "hidden") + ", " + v.getWidth() + "x" + v.getHeight() + " at " + v.getLeft() + "," + v.getTop());
        }
        System.out.println("torch flash mode: " + AppHost.service.get().getCamera().getParameters().getFlashMode());
        View banner = root.getChildAt(root.getChildCount() - 1);
        System.out.println("banner: " + banner.getClass().getName() + " " + banner.getWidth() + "x" + banner.getHeight());

        View decor = activity.getWindow().getDecorView();
        // As a frame would, draws at the current time, so the finished fades are drawn at their end.
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/launch.png");

        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int widgetId = shadowOf(widgets).createWidget(LightAppwidgetProvider.class, R.layout.main_widget_layout);
        for (int press = 1; press <= 2; press++) {
            shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.widget_button).performClick();
            AppHost.deliverStarted();
            ImageView icon = shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.widget_button);
            System.out.println("widget press " + press + ": torch on " + AppHost.service.get().isTorchOn()
                    + ", icon " + app.getResources().getResourceEntryName(
                            shadowOf(icon.getDrawable()).getCreatedFromResId()));
        }
    }
}
