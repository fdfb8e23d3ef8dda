/*
 * Shows one avatar whose URL arrives in the static IconDetailUrl, which the opening screen sets
 * before starting this one. Each opening adds the URL to the browsing history. One button
 * downloads the image to public storage after a permission request and adds the URL to the
 * recent-download list on success. Another button adds the URL to or removes it from the stored
 * avatar favourites and saves them through HeadSaver. The favourite button's state comes from
 * whether the URL is already stored when the view is built.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.emoji.EmojiHistoryStore;
import app.emoji.EmojiResponseConverter;
import app.emoji.RecentEmojiHistory;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.nfah.anfilqh.R;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIconDetailBinding;

import java.util.ArrayList;
import java.util.List;

import store.HeadSaver;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class IconDetailActivity extends BaseAc<ActivityIconDetailBinding> {


    @Override
    public int onCreate() {
        return R.layout.activity_icon_detail;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        // Recorded on every opening, so reopening the same avatar adds it again unless the store
        // itself skips repeats.
        EmojiHistoryStore.getInstance().addRecord(IconDetailUrl);
        mDataBinding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.topBar.tvTitle.setText("查看头像");
        // This screen has nothing to confirm, so the shared top bar hides that button.
        mDataBinding.topBar.ivConfirm.setVisibility(View.GONE);

        mDataBinding.ivDownLoad.setOnClickListener(this);
        mDataBinding.ivHeadCollect.setOnClickListener(this);
        List heads = (List) EmojiResponseConverter.getInstance().records;
        // isCheck is true when there are no stored avatars or this URL is missing from them: a
        // stored URL gives isCheck false and a selected button, so the first tap removes it.
        isCheck = heads == null || !heads.contains(IconDetailUrl);
        mDataBinding.ivHeadCollect.setSelected(!isCheck);
    }


    /**
     * isDownload starts true for each new screen; isCheck is set in initView from the stored
     * avatars. Download taps alternate: the first requests permission and downloads, the second
     * only shows a tip and re-arms. isCheck true means the next tap collects.
     */
    private boolean isDownload = true;
    private boolean isCheck = true;

    @Override
    public void initData() {
        // Glide loads the image straight from the static URL.
        Glide.with(this).load(IconDetailUrl).into(mDataBinding.ivIcon);
    }


    /**
     * Must be set before this screen starts; initView, initData, the click handler and the
     * download callback all read it.
     */
    public static String IconDetailUrl;

    @Override
    public void onClickCallback(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivDownLoad) {
            if (isDownload) {
                isDownload = false;
                // A denied request does nothing, and isDownload stays false, so the next tap only
                // shows the tip.
                StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                        .reqPermissionDesc(getString(R.string.download_mem_permission_content))
                        .callback(new StkPermissionHelper.ACallback() {
                            @Override
                            public void onGranted() {
                                // The loading dialog stays up until the callback's onComplete or
                                // onFail dismisses it.
                                showDialog(getString(R.string.downloading));
                                //下载实现
                                Downloader.newTask(mContext)
                                        .url(IconDetailUrl)
                                        .saveToPublic(true)//保存到公有目录
                                        .fileName(System.currentTimeMillis() + ".jpg")
                                        .start(mCallback);
                            }

                            @Override
                            public void onDenied(boolean never) {

                            }
                        })
                        .request();

            } else {
                isDownload = true;
                Toast.makeText(mContext, getString(R.string.download_tips), Toast.LENGTH_SHORT).show();
            }

        } else if (viewId == R.id.ivHeadCollect) {//收藏
            String userTip;
            if (isCheck) {
                isCheck = false;
                mDataBinding.ivHeadCollect.setSelected(true);
                EmojiResponseConverter headStore = EmojiResponseConverter.getInstance();
                String url = IconDetailUrl;
                // An empty URL is not stored, yet the button is still selected and the success
                // toast still shows.
                if (!TextUtils.isEmpty(url)) {
                    // The favourites list is created on first use, so the first saved avatar does
                    // not hit a null list.
                    if (headStore.records == null) {
                        headStore.records = new ArrayList<>();
                    }
                    // The contains check keeps each URL stored once, however often it is
                    // collected.
                    if (!((List) headStore.records).contains(url)) {
                        ((List) headStore.records).add(url);
                        HeadSaver.saveRecords((List) headStore.records);
                    }
                }
                userTip = "收藏成功";
            } else {
                isCheck = true;
                mDataBinding.ivHeadCollect.setSelected(false);
                EmojiResponseConverter headStore = EmojiResponseConverter.getInstance();
                String url = IconDetailUrl;
                List records = (List) headStore.records;
                // Only a URL that is actually stored is removed, and only then is the list saved
                // again.
                if (records != null && records.contains(url)) {
                    records.remove(url);
                    HeadSaver.saveRecords(records);
                }
                userTip = "取消收藏";
            }
            ToastUtils.showShort(userTip);

        }
    }

    /**
     * Progress and start events are ignored; only completion and failure update the screen.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {

        @Override
        public void onStart(int downloadId) {

        }

        @Override
        public void onProgress(long finishedBytes, long bytesPerSecond, int progress) {

        }

        // Only a finished download adds the URL to the recent-download list that FavoriteActivity
        // shows for "my_load".
        @Override
        public void onComplete(@NonNull Uri fileUri) {
            //添加最近
            RecentEmojiHistory.getInstance().addRecord(IconDetailUrl);
            Toast.makeText(mContext, getString(R.string.download_success), Toast.LENGTH_SHORT).show();
            dismissDialog();
        }

        @Override
        public void onFail(FailCause failCause) {
            // The dialog is dismissed before the failure toast, so the screen is usable again for
            // a new try.
            dismissDialog();
            Toast.makeText(mContext, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
        }
    };
}
