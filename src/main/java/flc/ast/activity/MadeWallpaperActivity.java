/*
 * photoPath is read every time initData runs. After the photo is changed, the new path is written
 * into the static and initData is called again, so the shown image and a later save both use the
 * new file. The change flow depends on the activity result keyed by CHANGE_PHOTO_CODE. Saving
 * decodes the file at its full size on the main thread.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.nfah.anfilqh.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMadeWallpaperBinding;

import util.ImageSaver;

/**
 * The wallpaper maker: shows photoPath, lets the user change the photo and saves the wallpaper
 * into the album. The caller sets both static fields before the start.
 */
public class MadeWallpaperActivity extends BaseAc<ActivityMadeWallpaperBinding> {
    public static boolean isSelect;
    public static String photoPath;

    /**
     * This request code only links the change-photo request to its result. Results with any other
     * code, or without RESULT_OK, leave photoPath unchanged.
     */
    private static final int CHANGE_PHOTO_CODE = 0x15f;

    @Override
    public int onCreate() {
        return R.layout.activity_made_wallpaper;
    }

    @Override
    public void initView() {
        mDataBinding.topBar.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.topBar.tvTitle.setText("制作壁纸");
        mDataBinding.topBar.ivConfirm.setVisibility(View.GONE);
        mDataBinding.ivChange.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(photoPath).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivChange) {
            // The photo screen returns the picked path instead of opening another maker.
            ChoosePhotoActivity.isIcon = false;
            ChoosePhotoActivity.wallpaperAgain = true;
            startActivityForResult(new Intent(this, ChoosePhotoActivity.class), CHANGE_PHOTO_CODE);
        } else if (v.getId() == R.id.ivSave) {
            // decodeFile returns null for a missing or undecodable file. The conditional then
            // skips saveToAlbum and shows the failure toast, which also appears when saveToAlbum
            // returns null.
            Bitmap wallpaper = BitmapFactory.decodeFile(photoPath);
            ToastUtils.showShort(wallpaper != null && ImageSaver.saveToAlbum(this, wallpaper) != null ? "壁纸已保存至相册" : "保存失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGE_PHOTO_CODE && resultCode == RESULT_OK) {
            // Because photoPath is static, the replacement also becomes the starting path for any
            // later instance of this screen unless the caller sets it again.
            photoPath = data.getStringExtra("path");
            initData();
        }
    }
}
