// Stand-in for the stark dialog GeneralEvtDialog, which is not part of this app: ClickDispatcher's click on it
// does nothing.
package stark.common.basic.base;

import android.view.View;

public class GeneralEvtDialog {
    public static void onViewClick(GeneralEvtDialog target, View v) {
    }
}
