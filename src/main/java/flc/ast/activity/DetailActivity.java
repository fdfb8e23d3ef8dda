/*
 * Shows one remote resource list chosen by the "type" extra, either wallpapers in a two-column
 * grid or, for the head type, avatars in a three-column grid. initData maps the type to a title
 * and a tag-list URL, and the StkApi callback replaces the adapter's list with the returned
 * entries. An item click stores that entry's read URL in a static field of the matching detail
 * screen and then opens that screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.click.ClickDispatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nfah.anfilqh.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DetailAdapter;
import flc.ast.adapter.IconAdapter;
import flc.ast.databinding.ActivityDetailBinding;

import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;

import callback.ResourceListCallback;

public class DetailActivity extends BaseAc<ActivityDetailBinding> {
    /**
     * Attached in initView and used for every type except the head list.
     */
    private DetailAdapter mDetailAdapter;
    /**
     * Created and attached only by netGetHeadData, so it stays null for every other type.
     */
    private IconAdapter mIconAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivBack.setOnClickListener(new ClickDispatcher(this));

        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDetailAdapter = new DetailAdapter();
        mDataBinding.rvList.setAdapter(mDetailAdapter);

        mDetailAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");

        // The caller must pass a "type" extra; a value matching no branch leaves the title unset
        // and sends no request.
        if (type.equals("favoriteMost")) {
            mDataBinding.tvTitle.setText(R.string.favorite_most);
            netGetData("https://res.example/resource/getTagResourceList/jC8ZbsOJFf5");
        } else if (type.equals("today_hot")) {
            mDataBinding.tvTitle.setText(R.string.today_hot);
            netGetData("https://res.example/resource/getTagResourceList/hhRGrzglSvr");
        } else if (type.equals("choiceness_head")) {
            mDataBinding.tvTitle.setText(R.string.choiceness_head);
            netGetHeadData();
        } else if (type.equals("static_wallpaper")) {
            mDataBinding.tvTitle.setText(R.string.static_wallpaper);
            netGetData("https://api.example/v2/api/tag/getTagResourceList/5WTcIEmhx3t");
        } else if (type.equals("wallpaper_more")) {
            mDataBinding.tvTitle.setText(R.string.wallpaper_more);
            netGetData("https://api.example/v2/api/tag/getTagResourceList/k9TuE4YXfum");
        }

    }

    /**
     * Requests the list at the given URL with StkApi.createParamMap(1, 200) and returns the URL
     * unchanged.
     */
    private String netGetData(String url) {

        StkApi.getTagResourceList(url, StkApi.createParamMap(1, 200), new ResourceListCallback() {
            @Override
            public void onResult(boolean success, String msg, Object infos) {
                // The whole list is replaced; success and msg are not checked, so the adapter
                // receives whatever infos holds.
                mDetailAdapter.setList((List) infos);
            }
        });
        return url;
    }

    /**
     * Swaps the grid to three columns with an IconAdapter, replacing the two-column DetailAdapter
     * set up in initView.
     */
    private void netGetHeadData() {
        StkApi.getTagResourceList("https://api.example/v2/api/tag/getTagResourceList/TKfcjp6QOGg", StkApi.createParamMap(1, 200), new ResourceListCallback() {
            @Override
            public void onResult(boolean success, String msg, Object infos) {
                // Runs when the request answers; mIconAdapter is assigned just below, in the same
                // call, after the request is sent.
                mIconAdapter.setList((List) infos);
            }
        });
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mIconAdapter = new IconAdapter();
        mDataBinding.rvList.setAdapter(mIconAdapter);
        mIconAdapter.setOnItemClickListener(this);
    }

    /**
     * Static back handler that closes the given activity.
     */
    public static void onBackClick(DetailActivity activity, View v) {
        activity.onBackPressed();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Class clz = null;
        // Both adapters report clicks to this one callback, so the adapter's class decides which
        // detail screen opens.
        if(adapter instanceof IconAdapter) {
            IconDetailActivity.IconDetailUrl = mIconAdapter.getItem(position).getRead_url();
            clz = IconDetailActivity.class;
        }else if(adapter instanceof DetailAdapter) {
            WallpaperDetailActivity.mPhotoPath = mDetailAdapter.getItem(position).getRead_url();
            clz = WallpaperDetailActivity.class;
        } else {
            return;
        }
        // The detail screens read their URL from the static field set above, so it is assigned
        // before they start.
        startActivity(clz);
    }
}
