/*
 * Binds corner marker choices. Each row shows the drawable with id imageRes and a check mark when
 * the item is selected; otherwise the mark is hidden with GONE, so reused rows are reset.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.nfah.anfilqh.R;

import flc.ast.databinding.ItemCornerMarkerBinding;

import bean.CornerMarkerBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CornerMarkerAdapter extends BaseDBRVAdapter<CornerMarkerBean, ItemCornerMarkerBinding> {
    public CornerMarkerAdapter() {
        super(R.layout.item_corner_marker, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemCornerMarkerBinding> holder, CornerMarkerBean item) {
        super.convert(holder, item);
        ItemCornerMarkerBinding binding = holder.getDataBinding();
        // imageRes must be a valid drawable id, because setImageResource resolves it on every
        // bind.
        binding.ivImage.setImageResource(item.imageRes);
        binding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
    }
}
