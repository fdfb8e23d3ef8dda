// Stand-in for the camera kit AltimeterInputHeightDialog, which is not part of this app: ClickDispatcher's click on it
// does nothing.
package com.stark.camera.kit.height;

import android.view.View;

public class AltimeterInputHeightDialog {
    public static void onViewClick(AltimeterInputHeightDialog target, View v) {
    }
}
