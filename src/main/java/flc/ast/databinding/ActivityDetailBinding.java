/*
 * Holds the list screen's views found by id on the root. Back and title are plain fields here
 * rather than a nested top bar. container is a ViewGroup, so any container class in the layout
 * fits.
 */
package flc.ast.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfah.anfilqh.R;

public class ActivityDetailBinding extends ViewDataBinding {
    public final ViewGroup container;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final RecyclerView rvList;

    public ActivityDetailBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        rvList = root.findViewById(R.id.rvList);
    }
}
