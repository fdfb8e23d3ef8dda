// Stand-in for utilcode's PermissionUtils: the permission check.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public class PermissionUtils {
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            // Unlike utilcode, grants nothing automatically below Android 6.
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
