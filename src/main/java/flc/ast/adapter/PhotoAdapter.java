/*
 * Grid of picked media. It registers an empty provider first and then PhotoProvider for view type
 * 1, which loads each entity's path into a rounded image and copies its checked flag onto a
 * selector icon.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class PhotoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public PhotoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(128));
        addItemProvider(new PhotoProvider());
    }

    public class PhotoProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_photo_style;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            SelectMediaEntity item = (SelectMediaEntity) o;
            RoundImageView ivImage = holder.getView(R.id.ivImage);
            Glide.with(ivImage.getContext()).load(item.getPath()).into(ivImage);
            ImageView ivSelector = holder.getView(R.id.ivSelector);
            // The state is set from isChecked on every bind, so a reused cell loses any earlier
            // mark. After an entity's checked flag changes, the item must be bound again before
            // the icon changes.
            ivSelector.setSelected(item.isChecked());
        }
    }
}
