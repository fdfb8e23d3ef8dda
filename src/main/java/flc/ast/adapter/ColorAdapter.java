/*
 * Each ColorItem is bound to item_color. The swatch colour is resolved from its resource through
 * the context, and the mark follows the item's checked flag. The adapter never changes checked
 * itself; callers update the items and refresh the list.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

/**
 * Colour swatches; the checked one is marked.
 */
public class ColorAdapter extends BaseQuickAdapter<ColorItem, BaseViewHolder> {
    public ColorAdapter() {
        super(R.layout.item_color);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColorItem item) {
        holder.getView(R.id.viewColor).setBackgroundColor(getContext().getColor(item.colorRes));
        // INVISIBLE keeps the mark's space, so swatches do not shift as the selection moves.
        holder.getView(R.id.ivMark).setVisibility(item.checked ? View.VISIBLE : View.INVISIBLE);
    }
}
