package com.priredex.apps.light;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RemoteViews;

import com.priredex.apps.light.services.LightService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The host's part, for the launch example and the tests: the device's camera flash, the running
 * LightService that the activity binds and the widget starts, and the launcher's widget views.
 */
public final class AppHost {
    public static ServiceController<LightService> service;

    /**
     * Launches FullscreenActivity through create, start, post-create, resume and visible, with
     * one running LightService handed to its bindService.
     */
    public static ActivityController<FullscreenActivity> launch(boolean flash) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
        service = Robolectric.buildService(LightService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LightService.class), service.get().onBind(null));
        ActivityController<FullscreenActivity> activity = Robolectric.buildActivity(FullscreenActivity.class).setup();
        deliverStarted();
        return activity;
    }

    /** Each intent started for LightService (the widget's click among them) reaches the running service. */
    public static void deliverStarted() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** The launcher: an update for the provider reaches each of its placed widgets. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }
}
