// Stand-in for the stark dialog DefExitAppDialog, which is not part of this app: ClickDispatcher's click on it
// does nothing.
package stark.common.basic.base;

import android.view.View;

public class DefExitAppDialog {
    public static void onViewClick(DefExitAppDialog target, View v) {
    }
}
