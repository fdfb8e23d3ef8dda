/*
 * Binds pen color choices. Each cell's background becomes the bean's color int, and a marker shows
 * only on the selected color.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.nfah.anfilqh.R;

import flc.ast.databinding.ItemPenColorStyleBinding;

import bean.PenColorBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class PenColorAdapter extends BaseDBRVAdapter<PenColorBean, ItemPenColorStyleBinding> {
    public PenColorAdapter() {
        super(R.layout.item_pen_color_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPenColorStyleBinding> holder, PenColorBean penColorBean) {
        super.convert(holder, penColorBean);
        ItemPenColorStyleBinding binding = holder.getDataBinding();
        // INVISIBLE, not GONE, keeps the marker's space, so selecting a color does not shift the
        // cell's layout.
        binding.tvSelected.setVisibility(penColorBean.selected ? View.VISIBLE : View.INVISIBLE);
        binding.viewColor.setBackgroundColor(penColorBean.color);
    }
}
