/*
 * Is built from the included bar view and searches only within it. ivConfirm is hidden by
 * MadeWallpaperActivity and used as the confirm button by TailorPictureActivity.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.nfah.anfilqh.R;

public class TopBarBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivConfirm;

    public TopBarBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivConfirm = root.findViewById(R.id.ivConfirm);
    }
}
