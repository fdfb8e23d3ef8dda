package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

import java.util.List;

import app.emoji.EmojiRecordStore;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

/**
 * Lists saved image URLs, each bound by CollectProvider as view type 1.
 */
public class CollectAdapter extends StkProviderMultiAdapter<String> {
    public CollectAdapter() {
        super(2);
        addItemProvider(new CollectProvider());
    }

    public class CollectProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_collect;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            String item = (String) o;
            RoundImageView ivImage = holder.getView(R.id.ivImage);
            ImageView ivCancelCollect = holder.getView(R.id.ivCancelCollect);

            Glide.with(getContext()).load(item).into(ivImage);
            // A tap removes the first matching URL from the stored history and saves the list
            // back. The store's list is this adapter's data, but the adapter is not told, so the
            // item stays on screen until the list is redrawn.
            ivCancelCollect.setOnClickListener(view -> {
                ivCancelCollect.setSelected(!ivCancelCollect.isSelected());
                List<String> collectedUrls = EmojiRecordStore.getInstance().getHistory();
                collectedUrls.remove(item);
                EmojiRecordStore.getInstance().saveHistory(collectedUrls);
            });
        }
    }
}
