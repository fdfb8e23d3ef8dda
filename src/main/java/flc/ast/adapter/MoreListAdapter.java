/*
 * Binds resource beans into list rows that show a thumbnail, a name and a description.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.nfah.anfilqh.R;

import flc.ast.databinding.ItemMoreListStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResourceBean;

public class MoreListAdapter extends BaseDBRVAdapter<StkResourceBean, ItemMoreListStyleBinding> {
    public MoreListAdapter() {
        super(R.layout.item_more_list_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemMoreListStyleBinding> holder, StkResourceBean stkResourceBean) {
        super.convert(holder, stkResourceBean);
        ItemMoreListStyleBinding binding = holder.getDataBinding();
        // Glide.with(View) ties the load to the view's host fragment or activity, so the load
        // stops when that host is destroyed.
        Glide.with(binding.ivImage).load(stkResourceBean.getThumbnail_url()).into(binding.ivImage);
        binding.tvName.setText(stkResourceBean.getName());
        // A null description shows as empty text, because TextView treats null like an empty
        // string.
        binding.tvDesc.setText(stkResourceBean.getDesc());
    }
}
