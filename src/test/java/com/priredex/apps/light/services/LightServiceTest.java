/*
 * Exercises LightService without an activity: clicks on a placed widget start the service,
 * delivered through AppHost.deliverStarted, and toggle the torch and the widget icon, while a
 * bound caller drives the service through the binder directly. Both paths are expected to end with
 * the camera released.
 */
package com.priredex.apps.light.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.ImageView;

import com.priredex.apps.light.AppHost;
import com.priredex.apps.light.R;
import com.priredex.apps.light.widgets.LightAppwidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LightServiceTest {
    @Test
    public void widgetPressesToggleTorchAndIconAndOffReleasesCamera() {
        // deliverStarted sends intents to AppHost.service, so it must point at this service before
        // any widget click.
        AppHost.service = Robolectric.buildService(LightService.class).create();
        LightService service = AppHost.service.get();
        AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int widget = shadowOf(widgets).createWidget(LightAppwidgetProvider.class, R.layout.main_widget_layout);

        // The first press lights the torch and the second turns it off, with the icon following
        // each time.
        for (boolean on : new boolean[] {true, false}) {
            shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_button).performClick();
            AppHost.deliverStarted();
            assertEquals(on, service.isTorchOn());
            ImageView icon = shadowOf(widgets).getViewFor(widget).findViewById(R.id.widget_button);
            assertEquals(on ? R.drawable.widget_on : R.drawable.widget_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Turning the torch off from the widget also frees the camera.
        assertNull(service.getCamera());
    }

    @Test
    public void boundCallerDrivesTorchAndUnbindReleasesCamera() {
        ServiceController<LightService> controller = Robolectric.buildService(LightService.class).create();
        // onBind returns a LightBinder whose getService gives the service instance for direct
        // calls.
        LightService service = ((LightBinder) controller.get().onBind(new Intent())).getService();

        service.setTorch(true);
        assertTrue(service.isTorchOn());
        // Releasing the camera also switches the torch off, and openCamera can reopen it
        // afterwards.
        service.releaseCamera();
        assertNull(service.getCamera());
        assertFalse(service.isTorchOn());
        assertNotNull(service.openCamera());

        // Unbinding the last client releases the camera.
        controller.unbind();
        assertNull(service.getCamera());
    }
}
