/*
 * On every update, points the widget button of each widget at LightService with a toggle_light
 * extra, so a tap starts the service and flips the torch.
 */
package com.priredex.apps.light.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.priredex.apps.light.R;
import com.priredex.apps.light.services.LightService;

public class LightAppwidgetProvider extends AppWidgetProvider {

    protected boolean enabled = false;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews updateViews = new RemoteViews(context.getPackageName(),
                    R.layout.main_widget_layout);
            Intent intent = new Intent(context, LightService.class);
            // LightService.onStartCommand reads this extra and toggles the torch only when it is
            // true.
            intent.putExtra("toggle_light", true);
            // The same intent and request code 0 are used for every widget, so all widgets share
            // one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getService(
                    context.getApplicationContext(), 0, intent, 0);
            updateViews.setOnClickPendingIntent(R.id.widget_button,
                    pendingIntent);

            // The updated views replace the widget's layout for that widget id only.
            appWidgetManager.updateAppWidget(appWidgetId, updateViews);
        }

    }

}
