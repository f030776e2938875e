/*
 * Runs on the UI thread once the service connects. It applies the stored lightOn state to the
 * torch and gives the flashlight controller the service's camera.
 */
package com.priredex.apps.light;

class ServiceConnectedRunnable implements Runnable {
    final LightServiceConnection connection;

    ServiceConnectedRunnable(LightServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.activity.refreshLightState(connection.activity.lightOn);
        connection.activity.cameraController.setCamera(connection.activity.lightService.getCamera());
    }
}
