/*
 * Callback that receives false when the system UI becomes hidden and true when it is shown again.
 */
package com.priredex.apps.light.visibility;

public interface VisibilityListener {

    public void onVisibilityChanged(boolean visible);

}
