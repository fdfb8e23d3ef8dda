/*
 * Looks up the photo-picker views once, in its constructor. topBar is a nested TopBarBinding that
 * searches only inside the view with id topBar. container is typed as ViewGroup, matching
 * BaseAc.getStartEvent1.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfah.anfilqh.R;

public class ActivityChoosePhotoBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final TopBarBinding topBar;
    public final RecyclerView rvPhoto;
    public final TextView tvEmpty;

    public ActivityChoosePhotoBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        topBar = new TopBarBinding(root.findViewById(R.id.topBar));
        rvPhoto = root.findViewById(R.id.rvPhoto);
        tvEmpty = root.findViewById(R.id.tvEmpty);
    }
}
