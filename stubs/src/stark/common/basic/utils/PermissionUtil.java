// Stand-in for the stark framework's PermissionUtil: answers at once whether the app holds the
// permission; no prompt shows.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionUtil {
    private final Activity mActivity;
    private String mPermission;

    private PermissionUtil(Activity activity) {
        mActivity = activity;
    }

    public static PermissionUtil with(Activity activity) {
        return new PermissionUtil(activity);
    }

    public PermissionUtil permission(String permission) {
        mPermission = permission;
        return this;
    }

    public void request(Callback callback) {
        callback.onResult(mActivity.checkSelfPermission(mPermission) == PackageManager.PERMISSION_GRANTED);
    }

    public interface Callback {
        void onResult(boolean granted);
    }
}
