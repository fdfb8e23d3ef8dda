// Stand-in for the camera kit AngleMeasureActivity, which is not part of this app: ClickDispatcher's click on it
// does nothing.
package com.stark.camera.kit.angle;

import android.view.View;

public class AngleMeasureActivity {
    public static void onViewClick(AngleMeasureActivity target, View v) {
    }
}
