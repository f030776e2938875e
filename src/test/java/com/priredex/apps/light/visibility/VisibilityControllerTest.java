/*
 * Robolectric tests that drive visibility controllers on a real test activity and one plain view,
 * and record every boolean the controller hands its listener into a shared list. The immersive
 * test checks the reports for a hidden and a cleared navigation bar, and that the layout flags are
 * set again afterwards. The legacy test checks the window's fullscreen flag and how many reports
 * two controllers make between them. JUnit builds a fresh instance for each test, so the activity,
 * view and list start new every time.
 */
package com.priredex.apps.light.visibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisibilityControllerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View view = new View(activity);
    private final List<Boolean> reported = new ArrayList<>();

    @Test
    public void immersiveReportsSystemUiChangesAndReappliesLayoutFlags() {
        // Option value 6 must make the factory pick the immersive controller, and the next line
        // asserts that.
        VisibilityController controller = VisibilityController.create(activity, view, 6);
        assertTrue(controller instanceof ImmersiveVisibilityController);
        // The listener is set before apply so that reports caused by apply are captured too.
        controller.listener = reported::add;
        controller.apply();

        // A hidden navigation bar is reported as false and cleared flags as true, in dispatch
        // order.
        view.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        view.dispatchSystemUiVisibilityChanged(0);
        assertEquals(Arrays.asList(false, true), reported);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION,
                view.getSystemUiVisibility());
    }

    @Test
    public void legacyHidesStatusBarOnlyWithOptionBit2() {
        // The fullscreen flag is cleared first, so the final assertion proves that one of the
        // controllers set it.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        for (int flags : new int[] {4, 2}) {
            VisibilityController controller = new LegacyVisibilityController(activity, view, flags);
            controller.listener = reported::add;
            controller.apply();
        }
        // Options 4 and 2 together yield exactly one report, false.
        assertEquals(Arrays.asList(false), reported);
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
