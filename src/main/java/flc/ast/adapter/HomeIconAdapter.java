package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.nfah.anfilqh.R;

import flc.ast.databinding.ItemHomeIconStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkTagBean;

public class HomeIconAdapter extends BaseDBRVAdapter<StkTagBean, ItemHomeIconStyleBinding> {
    public HomeIconAdapter() {
        super(R.layout.item_home_icon_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemHomeIconStyleBinding> holder, StkTagBean item) {
        super.convert(holder, item);
        ItemHomeIconStyleBinding binding = holder.getDataBinding();
        // Only these three tag names load an icon. Any other name clears ivIcon, so a recycled
        // row keeps no earlier icon. getName() must not be null.
        if (item.getName().equals("大家都爱看的") || item.getName().equals("今日推荐") || item.getName().equals("猜你喜欢")) {
            Glide.with(binding.ivIcon.getContext()).load(item.getUrl()).into(binding.ivIcon);
        } else {
            Glide.with(binding.ivIcon.getContext()).clear(binding.ivIcon);
        }
    }
}
