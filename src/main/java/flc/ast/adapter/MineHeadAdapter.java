/*
 * Binds the same way as MineAdapter: it shares the item_mine layout and loads each string into a
 * rounded image. It differs only in passing 3 to the base constructor instead of 2.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class MineHeadAdapter extends StkProviderMultiAdapter<String> {
    public MineHeadAdapter() {
        super(3);
        addItemProvider(new MineHeadProvider());
    }

    public class MineHeadProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_mine;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            String item = (String) o;
            RoundImageView ivImage = holder.getView(R.id.ivImage);
            // Each bind starts a new load into the same view, so a recycled row switches to the
            // new image when Glide finishes.
            Glide.with(getContext()).load(item).into(ivImage);
        }
    }
}
