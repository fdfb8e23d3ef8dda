/*
 * Each item is a drawable resource id shown directly. The row whose adapter position equals
 * selectedPosition gets the mark. Setting selectedPosition does not redraw by itself, so callers
 * must notify the adapter.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

/**
 * Blackboard thumbnails (drawable ids); the one at selectedPosition is marked.
 */
public class HeiBanAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public int selectedPosition;

    public HeiBanAdapter() {
        super(R.layout.item_heiban);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        ((ImageView) holder.getView(R.id.ivImage)).setImageResource(item);
        // With the default selectedPosition of 0, the first thumbnail is marked. A value outside
        // the list marks none.
        holder.getView(R.id.ivMark).setVisibility(holder.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
