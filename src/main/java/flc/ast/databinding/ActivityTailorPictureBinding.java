/*
 * Holds the crop screen's bar and image. topBar's confirm icon is the only click target that
 * TailorPictureActivity handles.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.nfah.anfilqh.R;

public class ActivityTailorPictureBinding extends ViewDataBinding {
    public final TopBarBinding topBar;
    public final ImageView ivImage;

    public ActivityTailorPictureBinding(View root) {
        super(root);
        topBar = new TopBarBinding(root.findViewById(R.id.topBar));
        ivImage = root.findViewById(R.id.ivImage);
    }
}
