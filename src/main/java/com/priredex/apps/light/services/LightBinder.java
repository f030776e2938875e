/*
 * A Binder handed to clients by LightService.onBind so they can reach the service instance
 * directly.
 */
package com.priredex.apps.light.services;

import android.os.Binder;

public class LightBinder extends Binder {
    final LightService service;

    public LightBinder(LightService service) {
        super();
        this.service = service;
    }

    public LightService getService() {
        return service;
    }
}
