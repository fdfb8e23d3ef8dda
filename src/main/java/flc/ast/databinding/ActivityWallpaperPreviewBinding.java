/*
 * Binds a full-screen preview: the image, a back icon and rlContainer, typed as ViewGroup so any
 * container class fits.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.nfah.anfilqh.R;

public class ActivityWallpaperPreviewBinding extends ViewDataBinding {
    public final ViewGroup rlContainer;
    public final ImageView ivBack;
    public final ImageView ivImage;

    public ActivityWallpaperPreviewBinding(View root) {
        super(root);
        rlContainer = root.findViewById(R.id.rlContainer);
        ivBack = root.findViewById(R.id.ivBack);
        ivImage = root.findViewById(R.id.ivImage);
    }
}
