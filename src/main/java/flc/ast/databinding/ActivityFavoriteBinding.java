/*
 * Finds the back, title, clear and list views directly on the root, with no nested bar binding and
 * no container. rvList gets no layout manager or adapter here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfah.anfilqh.R;

public class ActivityFavoriteBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final ImageView ivClear;
    public final RecyclerView rvList;

    public ActivityFavoriteBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivClear = root.findViewById(R.id.ivClear);
        rvList = root.findViewById(R.id.rvList);
    }
}
