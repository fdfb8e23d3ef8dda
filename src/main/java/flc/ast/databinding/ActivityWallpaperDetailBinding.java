/*
 * Uses TitleBarBinding, with its right-hand icon, rather than TopBarBinding. rlContainer is typed
 * as ViewGroup. The preview, download and edit icons are plain ImageViews found on the root.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.nfah.anfilqh.R;

public class ActivityWallpaperDetailBinding extends ViewDataBinding {
    public final ViewGroup rlContainer;
    public final TitleBarBinding titleBar;
    public final ImageView ivImage;
    public final ImageView ivPreview;
    public final ImageView ivDownLoad;
    public final ImageView ivEdit;

    public ActivityWallpaperDetailBinding(View root) {
        super(root);
        rlContainer = root.findViewById(R.id.rlContainer);
        titleBar = new TitleBarBinding(root.findViewById(R.id.titleBar));
        ivImage = root.findViewById(R.id.ivImage);
        ivPreview = root.findViewById(R.id.ivPreview);
        ivDownLoad = root.findViewById(R.id.ivDownLoad);
        ivEdit = root.findViewById(R.id.ivEdit);
    }
}
