/*
 * Binds the avatar detail views. topBar wraps the included bar so its ids are searched only inside
 * it. The download and collect icons are ImageViews; a view of another class under those ids fails
 * the cast at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.nfah.anfilqh.R;

public class ActivityIconDetailBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final TopBarBinding topBar;
    public final ImageView ivIcon;
    public final ImageView ivDownLoad;
    public final ImageView ivHeadCollect;

    public ActivityIconDetailBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        topBar = new TopBarBinding(root.findViewById(R.id.topBar));
        ivIcon = root.findViewById(R.id.ivIcon);
        ivDownLoad = root.findViewById(R.id.ivDownLoad);
        ivHeadCollect = root.findViewById(R.id.ivHeadCollect);
    }
}
