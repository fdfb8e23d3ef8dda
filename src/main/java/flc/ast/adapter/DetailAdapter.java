/*
 * Shows resource images with a collect button backed by the list of saved URLs in
 * EmojiRecordStore. Each bind marks the button by whether read_url is already in that list. A tap
 * on an item that is not yet collected adds the URL and saves the whole list back. A tap on a
 * collected item only shows a toast, so this adapter never removes entries.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nfah.anfilqh.R;

import java.util.List;

import app.emoji.EmojiRecordStore;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResourceBean;

public class DetailAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    /**
     * Unlike the other provider adapters, it calls the base constructor with no arguments.
     */
    public DetailAdapter() {
        addItemProvider(new DetailProvider());
    }

    public class DetailProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_detail;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder holder, Object o) {
            StkResourceBean item = (StkResourceBean) o;
            ImageView ivItemImage = holder.getView(R.id.ivItemImage);
            ImageView ivCollect = holder.getView(R.id.ivCollect);

            String imgUrl = item.getRead_url();
            Glide.with(getContext()).load(imgUrl).into(ivItemImage);
            ivCollect.setSelected(EmojiRecordStore.getInstance().getHistory().contains(imgUrl));
            ivCollect.setOnClickListener(view -> {
                List<String> collectedUrls = EmojiRecordStore.getInstance().getHistory();
                // The list is read again at tap time, so a URL collected elsewhere since the bind
                // still counts. The contains check stops this button from saving the same URL
                // twice.
                if (collectedUrls.contains(imgUrl)) {
                    ToastUtils.showShort("您已收藏该元素");
                } else {
                    ivCollect.setSelected(!ivCollect.isSelected());
                    collectedUrls.add(imgUrl);
                    EmojiRecordStore.getInstance().saveHistory(collectedUrls);
                }
            });
        }
    }
}
