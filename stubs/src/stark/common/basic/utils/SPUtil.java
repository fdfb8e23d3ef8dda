// Stand-in for the stark framework's SPUtil: the app's default preferences.
package stark.common.basic.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SPUtil {
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
