/*
 * Shows one wallpaper chosen elsewhere, whose address arrives through the static mPhotoPath, and
 * offers preview, save and edit actions. initView records the address in EmojiHistoryStore and
 * wires the clicks, and initData loads the address with Glide. Save and edit both ask for the
 * image permission, show a dialog and download the same address to public storage under a
 * millisecond-clock name. After that they split: mCallback records the address in
 * RecentEmojiHistory and shows a toast, while mEditCallback hands the local file path to
 * MadeWallpaperActivity through its static fields. Preview passes the address to
 * WallpaperPreviewActivity the same way.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.nfah.anfilqh.R;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import util.FileFromUri;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWallpaperDetailBinding;

import app.emoji.RecentEmojiHistory;
import app.emoji.EmojiHistoryStore;

import stark.common.basic.utils.StkPermissionHelper;

public class WallpaperDetailActivity extends BaseAc<ActivityWallpaperDetailBinding> {

    /**
     * Must be set before this activity starts, because initView records it and initData loads it.
     * Being static, the last value set is shared by every instance and stays after this screen
     * closes.
     */
    public static String mPhotoPath;
    /**
     * Changes on each save tap. While true, a tap starts the permission request and sets it false;
     * the next tap only sets it back to true and shows the download tip. Neither download callback
     * touches it.
     */
    private boolean isDownload = true;

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_detail;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlContainer);
        EmojiHistoryStore.getInstance().addRecord(mPhotoPath);
        mDataBinding.titleBar.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.titleBar.tvTitle.setText("查看壁纸");
        mDataBinding.titleBar.ivRight.setVisibility(View.GONE);
        mDataBinding.ivPreview.setOnClickListener(this);
        mDataBinding.ivDownLoad.setOnClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(this).load(mPhotoPath).into(mDataBinding.ivImage);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivEdit:
                // onDenied is empty, so a refusal opens no dialog and gives no feedback.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.mem_permission_content)).callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog("正在跳转");
                        // The result goes to mEditCallback, which closes the dialog opened just
                        // above whether the download succeeds or fails.
                        Downloader.newTask(mContext)
                                .url(mPhotoPath)
                                .saveToPublic(true)
                                .fileName(System.currentTimeMillis() + ".jpg")
                                .start(mEditCallback);
                    }

                    @Override
                    public void onDenied(boolean forever) {
                    }
                }).request();

                break;
            case R.id.ivPreview:
                // The static field must be written before startActivity, since the preview screen
                // loads it in its initData.
                WallpaperPreviewActivity.PhotoUrl = mPhotoPath;
                startActivity(WallpaperPreviewActivity.class);
                break;
            case R.id.ivDownLoad:
                // For example, tap 1 goes from true to false and requests the download, tap 2 goes
                // from false to true and only shows the tip, and tap 3 downloads again.
                if (isDownload) {
                    isDownload = false;
                    StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.mem_permission_content)).callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            showDialog(getString(R.string.downloading));
                            Downloader.newTask(mContext)
                                    .url(mPhotoPath)
                                    .saveToPublic(true)
                                    .fileName(System.currentTimeMillis() + ".jpg")
                                    .start(mCallback);
                        }

                        @Override
                        public void onDenied(boolean forever) {
                        }
                    }).request();
                } else {
                    isDownload = true;
                    Toast.makeText(mContext, getString(R.string.download_tips), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Plain download callback. Success and failure each close the progress dialog and show a
     * toast; only a finished download is added to the download list.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            // Records the remote address mPhotoPath, not the saved uri, and into a different
            // history from the one initView writes to.
            RecentEmojiHistory.getInstance().addRecord(mPhotoPath);
            Toast.makeText(mContext, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
            dismissDialog();
        }

        @Override
        public void onProgress(long soFar, long total, int progress) {
        }

        @Override
        public void onFail(FailCause failInfo) {
            dismissDialog();
            Toast.makeText(mContext, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Download result for the edit flow. On success the public-storage Uri is turned into a file
     * path before the next screen opens.
     */
    private final Downloader.ICallback mEditCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {
        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            // Both static fields must be set before startActivity so that the next screen reads
            // the local file path rather than the remote address.
            MadeWallpaperActivity.isSelect = true;
            MadeWallpaperActivity.photoPath = FileFromUri.getFile(uri).getPath();
            startActivity(MadeWallpaperActivity.class);
        }

        @Override
        public void onProgress(long soFar, long total, int progress) {
        }

        @Override
        public void onFail(FailCause failInfo) {
            dismissDialog();
            // Failure only shows a toast, and the user stays on this screen.
            ToastUtils.showShort("跳转制作失败，请检查网络连接状况");
        }
    };

}
