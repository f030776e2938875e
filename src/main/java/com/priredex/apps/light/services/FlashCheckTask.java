/*
 * A TimerTask that releases the service's camera whenever a run finds the torch is not on.
 */
package com.priredex.apps.light.services;

import java.util.TimerTask;

class FlashCheckTask extends TimerTask {
    final LightService service;

    FlashCheckTask(LightService service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        if (! service.isTorchOn()) {
            service.releaseCamera();
        }
    }
}
