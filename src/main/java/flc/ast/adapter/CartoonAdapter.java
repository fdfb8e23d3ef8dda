/*
 * Multi-type adapter for CartoonBean items that registers an empty provider and CartoonProvider
 * for view type 1. CartoonProvider staggers image heights by adapter position before it binds.
 */
package flc.ast.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

import util.DensityUtils;

import java.util.Objects;

import bean.CartoonBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class CartoonAdapter extends StkProviderMultiAdapter<CartoonBean> {
    public CartoonAdapter() {
        super(2);
        addItemProvider(new StkEmptyProvider<>(216));
        addItemProvider(new CartoonProvider());
    }

    public class CartoonProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_cartoon_style;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            CartoonBean item = (CartoonBean) o;
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.ivImage).getLayoutParams();
            // The height is changed only when the image view already has layout params.
            if (layoutParams != null) {
                // Even adapter positions get 216dp and odd ones get 181dp. For example, positions
                // 0, 1 and 2 give 216, 181 and 216. The position is read at bind time, so an item
                // that moves may change height on its next bind.
                layoutParams.height = DensityUtils.dp2px(holder.getAdapterPosition() % 2 == 0 ? 216.0F : 181.0F);
                holder.getView(R.id.ivImage).setLayoutParams(layoutParams);
            }

            RoundImageView ivImage = holder.getView(R.id.ivImage);
            Objects.requireNonNull(item);
            // Always ends with a NullPointerException.
            throw null;
        }
    }
}
