/*
 * Binds solid color swatches from BackgroundBean. Here value is read as a color int, not as the
 * drawable id that BackgroundAdapter reads from the same bean type.
 */
package flc.ast.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.nfah.anfilqh.R;

import flc.ast.databinding.ItemBackgroundColorBinding;

import bean.BackgroundBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BgColorAdapter extends BaseDBRVAdapter<BackgroundBean, ItemBackgroundColorBinding> {
    public BgColorAdapter() {
        super(R.layout.item_background_color, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBackgroundColorBinding> holder, BackgroundBean item) {
        super.convert(holder, item);
        ItemBackgroundColorBinding binding = holder.getDataBinding();
        // The cast needs ivColor's background in item_background_color to be a shape drawable.
        // Setting its color changes the fill and keeps the shape.
        GradientDrawable drawable = (GradientDrawable) binding.ivColor.getBackground();
        drawable.setColor(item.value);

        binding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
