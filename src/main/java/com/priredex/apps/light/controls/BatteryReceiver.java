/*
 * Turns each battery or power broadcast into a charging flag and a 0 to 1 charge fraction, and
 * passes both to the owning BatteryIndicator.
 */
package com.priredex.apps.light.controls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryReceiver extends BroadcastReceiver {

    final BatteryIndicator owner;

    public BatteryReceiver(BatteryIndicator owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // are we charging / charged
        int status   = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts as charging, so the bar stays hidden while a full device is
        // plugged in.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        // update the UI with the new level
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Level and scale come from the sticky battery-changed intent returned by registering a
        // null receiver, because power connect and disconnect intents do not carry these extras.
        int level            = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale            = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // The float cast avoids integer division; for example, level 45 with scale 100 gives 0.45.
        owner.updateLevel(level / (float)scale, charging);
    }
}
