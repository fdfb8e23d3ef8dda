package flc.ast.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

/**
 * The cells of the writing grid, each width x height; the layout manager puts row cells on a line.
 */
public class TzgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final int mWidth;
    private final int mHeight;

    public TzgAdapter(int row, int width, int height) {
        super(R.layout.item_tzg);
        mWidth = width;
        mHeight = height;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        holder.itemView.setLayoutParams(params);
    }
}
