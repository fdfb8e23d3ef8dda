/*
 * Lists locally stored entries chosen by the "type" extra: favourite wallpapers, favourite
 * avatars, browsing history or downloads. initData gives the adapter the records list of the
 * matching singleton store and sets a title resource. The clear button empties that same list,
 * saves the empty list through the matching Saver, and refreshes the adapter. Which list is
 * cleared is decided from the title text that initData set.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.emoji.EmojiHistoryStore;
import app.emoji.EmojiRecordStore;
import app.emoji.EmojiResponseConverter;
import app.emoji.RecentEmojiHistory;

import com.nfah.anfilqh.R;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectAdapter;
import flc.ast.adapter.MineAdapter;
import flc.ast.adapter.MineHeadAdapter;
import flc.ast.databinding.ActivityFavoriteBinding;

import java.util.List;

import store.CollectSaver;
import store.DownloadSaver;
import store.HeadSaver;
import store.HistorySaver;

public class FavoriteActivity extends BaseAc<ActivityFavoriteBinding> {
    private MineAdapter mMineAdapter;
    private CollectAdapter mCollectAdapter;
    private MineHeadAdapter mHeadAdapter;

    /**
     * Only the field that matches the opening type is filled; the other three stay null.
     */
    private List<String> historyPath;

    private List<String> loadPath;

    private List<String> collectPath;

    private List<String> headPath;


    @Override
    public int onCreate() {
        return R.layout.activity_favorite;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> finish());

        // The clear tap goes to the onClick override at the end of the class.
        mDataBinding.ivClear.setOnClickListener(this);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // The caller must pass a "type" extra; an unmatched value leaves no adapter and no title.
        if (type.equals("favorite_wallpaper")) {
            mDataBinding.tvTitle.setText(R.string.favorite_wallpaper);
            // The store's records are cast to a raw List, so its element type is not checked here.
            collectPath = (List) EmojiRecordStore.getInstance().records;
            mCollectAdapter = new CollectAdapter();
            // Wallpapers use two columns and avatars use three; history and downloads share
            // setListData.
            mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
            mCollectAdapter.setNewInstance(collectPath);
            mDataBinding.rvList.setAdapter(mCollectAdapter);
        } else if (type.equals("favorite_head")) {
            mDataBinding.tvTitle.setText(R.string.favorite_head);
            headPath = (List) EmojiResponseConverter.getInstance().records;
            mHeadAdapter = new MineHeadAdapter();
            mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
            mHeadAdapter.setNewInstance(headPath);
            mDataBinding.rvList.setAdapter(mHeadAdapter);
        } else if (type.equals("my_history")) {
            mDataBinding.tvTitle.setText(R.string.my_history);
            historyPath = EmojiHistoryStore.getInstance().records;
            setListData(historyPath);
        } else if (type.equals("my_load")) {
            mDataBinding.tvTitle.setText(R.string.my_load);
            loadPath = (List) RecentEmojiHistory.getInstance().records;
            setListData(loadPath);
        }
    }

    /**
     * Shared by history and downloads, which are shown with the same two-column MineAdapter; the
     * parameter name hides the loadPath field.
     */
    private void setListData(List<String> loadPath) {
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMineAdapter = new MineAdapter();
        mMineAdapter.setNewInstance(loadPath);
        mDataBinding.rvList.setAdapter(mMineAdapter);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClear) {
            // The branch is chosen by comparing the shown title with fixed strings, so each one
            // must equal the text of the title resource set in initData, or that list is never
            // cleared.
            if (mDataBinding.tvTitle.getText().toString().equals("浏览记录")) {
                // An already empty list returns at once, skipping the save and the refresh.
                if (historyPath != null && historyPath.size() == 0) return;
                if (historyPath != null) {
                    // removeAll on itself empties the list in place, so the list held by the
                    // adapter is emptied too, and the store's empty list is what gets saved.
                    historyPath.removeAll(historyPath);
                    HistorySaver.saveRecords(historyPath);
                }
                // The adapter keeps the emptied list, so a refresh is enough to show an empty
                // grid.
                mMineAdapter.notifyDataSetChanged();
            }
            if (mDataBinding.tvTitle.getText().toString().equals("我的下载")) {
                if (loadPath != null && loadPath.size() == 0) return;
                if (loadPath != null) {
                    loadPath.removeAll(loadPath);
                    DownloadSaver.saveRecords(loadPath);
                }
                mMineAdapter.notifyDataSetChanged();
            }
            if (mDataBinding.tvTitle.getText().toString().equals("我收藏的壁纸")) {
                if (collectPath != null && collectPath.size() == 0) return;
                if (collectPath != null) {
                    collectPath.removeAll(collectPath);
                    CollectSaver.saveRecords(collectPath);
                }
                mCollectAdapter.notifyDataSetChanged();
            }
            // The avatar block follows the same in-place clear, save and refresh, using HeadSaver
            // and mHeadAdapter.
            if (mDataBinding.tvTitle.getText().toString().equals("我收藏的头像")) {
                if (headPath != null && headPath.size() == 0) return;
                if (headPath != null) {
                    headPath.removeAll(headPath);
                    HeadSaver.saveRecords(headPath);
                }
                mHeadAdapter.notifyDataSetChanged();
            }
        }
    }
}
