// Stand-in for utilcode's permission check, under its obfuscated package e.b.a.d.
package e.b.a.d;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public class PermissionChecker {
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
