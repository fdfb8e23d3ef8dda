/*
 * Every field here is used by MadeWallpaperActivity. topBar is a nested TopBarBinding, whose
 * confirm icon that screen hides. ivChange and ivSave are the two click targets.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.nfah.anfilqh.R;

public class ActivityMadeWallpaperBinding extends ViewDataBinding {
    public final TopBarBinding topBar;
    public final ImageView ivImage;
    public final ImageView ivChange;
    public final ImageView ivSave;

    public ActivityMadeWallpaperBinding(View root) {
        super(root);
        topBar = new TopBarBinding(root.findViewById(R.id.topBar));
        ivImage = root.findViewById(R.id.ivImage);
        ivChange = root.findViewById(R.id.ivChange);
        ivSave = root.findViewById(R.id.ivSave);
    }
}
