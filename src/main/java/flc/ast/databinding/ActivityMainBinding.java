/*
 * Keeps only llEntry, the LinearLayout into which MainActivity adds its buttons at runtime.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.nfah.anfilqh.R;

public class ActivityMainBinding extends ViewDataBinding {
    public final LinearLayout llEntry;

    public ActivityMainBinding(View root) {
        super(root);
        llEntry = root.findViewById(R.id.llEntry);
    }
}
