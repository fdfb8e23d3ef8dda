// Stand-in for the camera kit CameraFilterFragment, which is not part of this app: ClickDispatcher's click on it
// does nothing.
package com.stark.camera.kit.filter;

import android.view.View;

public class CameraFilterFragment {
    public static void onViewClick(CameraFilterFragment target, View v) {
    }
}
