// Stand-in for the stark framework's StkPermissionHelper: answers at once whether the app holds
// the permission; no prompt shows. Stark's image permission is the platform's READ_MEDIA_IMAGES.
package stark.common.basic.utils;

import android.Manifest;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public class StkPermissionHelper {
    private final String mPermission;
    private ACallback mCallback;

    private StkPermissionHelper(String permission) {
        mPermission = "stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)
                ? Manifest.permission.READ_MEDIA_IMAGES : permission;
    }

    public static StkPermissionHelper permission(String permission) {
        return new StkPermissionHelper(permission);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        if (Utils.getApp().checkSelfPermission(mPermission) == PackageManager.PERMISSION_GRANTED) {
            mCallback.onGranted();
        } else {
            mCallback.onDenied(false);
        }
    }

    public interface ACallback {
        void onGranted();

        void onDenied(boolean never);
    }
}
