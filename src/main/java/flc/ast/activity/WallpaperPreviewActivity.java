/*
 * Full-screen view of one image whose address the caller stores in the static PhotoUrl before
 * starting it. initData loads that address with Glide, and the back icon closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import app.click.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.nfah.anfilqh.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperPreviewBinding;

public class WallpaperPreviewActivity extends BaseAc<ActivityWallpaperPreviewBinding> {

    public static String PhotoUrl;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        mDataBinding.ivBack.setOnClickListener(new ClickDispatcher(this));
    }

    /**
     * Closes the screen the same way as the system back button.
     */
    public static void onBackClick(WallpaperPreviewActivity activity, View v) {
        activity.onBackPressed();
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(PhotoUrl).into(mDataBinding.ivImage);
    }
}
