/*
 * Binds resource beans into item_recenter_style rows with a thumbnail, a name and a description.
 * The binding matches MoreListAdapter except for the layout.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.nfah.anfilqh.R;

import flc.ast.databinding.ItemRecenterStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class NewChildAdapter extends BaseDBRVAdapter<StkResourceBean, ItemRecenterStyleBinding> {
    public NewChildAdapter() {
        super(R.layout.item_recenter_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemRecenterStyleBinding> holder, StkResourceBean stkResourceBean) {
        super.convert(holder, stkResourceBean);
        ItemRecenterStyleBinding binding = holder.getDataBinding();
        // Loading through the view lets Glide cancel the request when the view's host goes away.
        Glide.with(binding.ivImage).load(stkResourceBean.getThumbnail_url()).into(binding.ivImage);
        binding.tvName.setText(stkResourceBean.getName());
        binding.tvDesc.setText(stkResourceBean.getDesc());
    }
}
