// Stand-in for the camera kit AltimeterRetActivity, which is not part of this app: ClickDispatcher's click on it
// does nothing.
package com.stark.camera.kit.height;

import android.view.View;

public class AltimeterRetActivity {
    public static void onViewClick(AltimeterRetActivity target, View v) {
    }
}
