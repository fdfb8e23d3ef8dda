/*
 * Grid adapter for resource images. It registers an empty provider first and then IconProvider for
 * view type 1, which loads each bean's read_url into a rounded image.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResourceBean;

public class IconAdapter extends StkProviderMultiAdapter<StkResourceBean> {
    public IconAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(118));
        addItemProvider(new IconProvider());
    }

    public class IconProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_rv_icon_style;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            StkResourceBean item = (StkResourceBean) o;
            RoundImageView ivImage = holder.getView(R.id.ivImage);
            // Uses read_url rather than thumbnail_url, the same field DetailAdapter stores in its
            // collect list.
            String imgUrl = item.getRead_url();
            Glide.with(ivImage.getContext()).load(imgUrl).into(ivImage);
        }
    }
}
