/*
 * The picture is decoded from selectPictureUrl only when the confirm icon is tapped, and the crop
 * is taken from that full-size bitmap. A decode failure shows a toast and leaves the screen
 * unchanged. With IconAgain the avatar is written as a lossless PNG to a generated path and the
 * screen finishes with RESULT_OK. Otherwise it stays open after saving to the album, so the user
 * can save again.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.nfah.anfilqh.R;

import d.t.AppUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTailorPictureBinding;

import java.io.File;

import stark.common.basic.utils.FileUtil;
import util.ImageSaver;

/**
 * Crops the centred square of selectPictureUrl into an avatar. With IconAgain the avatar's file
 * path goes back to the caller as the "path" extra; otherwise it is put into the album.
 */
public class TailorPictureActivity extends BaseAc<ActivityTailorPictureBinding> {
    public static String selectPictureUrl;
    public static boolean isIcon;
    public static boolean IconAgain;

    @Override
    public int onCreate() {
        return R.layout.activity_tailor_picture;
    }

    @Override
    public void initView() {
        mDataBinding.topBar.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.topBar.tvTitle.setText("裁剪头像");
        mDataBinding.topBar.ivConfirm.setImageResource(R.drawable.aaqdd);
        mDataBinding.topBar.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(selectPictureUrl).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() != R.id.ivConfirm) {
            return;
        }
        Bitmap picture = BitmapFactory.decodeFile(selectPictureUrl);
        if (picture == null) {
            ToastUtils.showShort("图片读取失败");
            return;
        }
        // With a 1200x800 picture, side is 800, the left offset is (1200-800)/2=200 and the top
        // offset is 0, so the crop spans columns 200 to 999 at full height. An odd difference such
        // as 801x800 gives offset 0, and the extra column stays on the right.
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap avatar = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2,
                (picture.getHeight() - side) / 2, side, side);
        if (IconAgain) {
            // Only the file path is passed back, not the bitmap, so the caller has to read the PNG
            // from that path.
            String path = FileUtil.generateFilePath("/avatar", ".png");
            AppUtils.saveBitmap(avatar, new File(path), Bitmap.CompressFormat.PNG, 100, false);
            setResult(RESULT_OK, new Intent().putExtra("path", path));
            finish();
        } else {
            ToastUtils.showShort(ImageSaver.saveToAlbum(this, avatar) != null ? "头像已保存至相册" : "保存失败");
        }
    }
}
