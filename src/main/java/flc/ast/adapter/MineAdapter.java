/*
 * Shows a list of image addresses or paths held as strings. MineProvider loads each one with Glide
 * into the rounded image of item_mine.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class MineAdapter extends StkProviderMultiAdapter<String> {
    public MineAdapter() {
        super(2);
        addItemProvider(new MineProvider());
    }

    public class MineProvider extends BaseItemProvider {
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
            // The load is tied to the adapter's context rather than the view's, so Glide follows
            // that context's lifecycle.
            Glide.with(getContext()).load(item).into(ivImage);
        }
    }
}
