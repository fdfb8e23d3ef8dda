/*
 * Binds resource beans into cards that show the name and the thumbnail image, loaded by Glide
 * through the image view's context.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.nfah.anfilqh.R;

import flc.ast.databinding.ItemHotStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class HotChildAdapter extends BaseDBRVAdapter<StkResourceBean, ItemHotStyleBinding> {
    public HotChildAdapter() {
        super(R.layout.item_hot_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemHotStyleBinding> holder, StkResourceBean stkResourceBean) {
        super.convert(holder, stkResourceBean);
        ItemHotStyleBinding binding = holder.getDataBinding();
        // Loads thumbnail_url, whereas the icon and detail adapters load read_url.
        Glide.with(binding.ivImage.getContext()).load(stkResourceBean.getThumbnail_url()).into(binding.ivImage);
        binding.tvName.setText(stkResourceBean.getName());
    }
}
