/*
 * The default listener, ignoring every visibility change so the listener field always holds an
 * object.
 */
package com.priredex.apps.light.visibility;

class NoOpVisibilityListener implements VisibilityListener {

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

}
