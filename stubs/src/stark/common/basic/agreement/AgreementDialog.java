// Stand-in for the stark dialog AgreementDialog, which is not part of this app: ClickDispatcher's click on it
// does nothing.
package stark.common.basic.agreement;

import android.view.View;

public class AgreementDialog {
    public static void onViewClick(AgreementDialog target, View v) {
    }
}
