/*
 * Shows the device's images in a three-column grid, lets the user mark one at a time, and on
 * confirm passes the marked path onward according to static mode flags set before this screen
 * opens. initData loads media in the background through RxUtil and fills the adapter. Item clicks
 * move the checked mark and record the path. The confirm button reads isIcon, IconAgain and
 * wallpaperAgain to hand the path to TailorPictureActivity or MadeWallpaperActivity through their
 * static fields, or to return it to the caller as a "path" extra.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nfah.anfilqh.R;
import com.stark.picselect.entity.SelectMediaEntity;

import media.MediaSelector;

import flc.ast.BaseAc;
import flc.ast.adapter.PhotoAdapter;
import flc.ast.databinding.ActivityChoosePhotoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class ChoosePhotoActivity extends BaseAc<ActivityChoosePhotoBinding> {

    /**
     * Backing list for photoAdapter; created once in initView, emptied and refilled in initData,
     * then given to the adapter.
     */
    private List<SelectMediaEntity> mSelectMediaEntityList;
    /**
     * Read when the media list arrives: false skips the list and shows the permission message
     * instead of the grid.
     */
    public static boolean hasPermission;

    private PhotoAdapter photoAdapter;
    /**
     * Index of the item that currently carries the checked mark; the next item click unchecks it.
     */
    private int mCurrent;
    /**
     * Stays null until an item is clicked, and confirm refuses to continue while it is null.
     */
    private String mSelectPath;


    /**
     * True sends the chosen path to the avatar crop screen; false sends it down the wallpaper
     * path.
     */
    public static boolean isIcon;

    /**
     * With isIcon, true starts the crop screen for a result so its path can be passed back through
     * onActivityResult.
     */
    public static boolean IconAgain;

    /**
     * With isIcon false, true returns the path to the caller instead of opening a new wallpaper
     * screen.
     */
    public static boolean wallpaperAgain;

    @Override
    public int onCreate() {
        return R.layout.activity_choose_photo;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mSelectMediaEntityList = new ArrayList<>();

        mDataBinding.topBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mCurrent = 0;
        mDataBinding.topBar.tvTitle.setText("选择图片");
        mDataBinding.topBar.ivConfirm.setImageResource(R.drawable.aaqdd);
        // The confirm click is routed to onClickCallback below, and item clicks to
        // onItemClickCallback.
        mDataBinding.topBar.ivConfirm.setOnClickListener(this);

        mDataBinding.rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter();
        mDataBinding.rvPhoto.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {

        // Clearing first keeps a repeated initData from appending a second copy of every entry.
        mSelectMediaEntityList.clear();
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The query runs off the main thread, and its list is delivered once to accept
                // below.
                emitter.onNext(MediaSelector.selectMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> data) {
                if (ChoosePhotoActivity.hasPermission) {
                    for (SelectMediaEntity entity : data) {
                        // Null entries are dropped, so the adapter only sees real media.
                        if (entity != null) {
                            mSelectMediaEntityList.add(entity);
                        }
                    }
                    // An empty result, for example zero images on the device, shows tvEmpty and
                    // hides the grid.
                    if (mSelectMediaEntityList.size() == 0) {
                        mDataBinding.tvEmpty.setVisibility(View.VISIBLE);
                        mDataBinding.rvPhoto.setVisibility(View.GONE);
                    } else {
                        mDataBinding.tvEmpty.setVisibility(View.GONE);
                        mDataBinding.rvPhoto.setVisibility(View.VISIBLE);
                    }
                    photoAdapter.setNewInstance(mSelectMediaEntityList);
                    photoAdapter.notifyDataSetChanged();
                } else {
                    // Without permission the grid is hidden and tvEmpty carries the failure text.
                    mDataBinding.tvEmpty.setText("获取权限失败\n请在手机设置里打开相关权限");
                    mDataBinding.rvPhoto.setVisibility(View.GONE);

                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the crop screen started from the IconAgain branch uses this request code, so only
        // its result is forwarded.
        if (resultCode == RESULT_OK && requestCode == ENTER_TAILOR_PIC_CODE) {
            // The cropped image's path is passed back to this screen's caller under the same
            // "path" key, then this screen closes.
            String path = data.getStringExtra("path");
            Intent intent = new Intent();
            intent.putExtra("path", path);
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * Shared by startActivityForResult and onActivityResult; both must read this same field for
     * the result to be matched.
     */
    private int ENTER_TAILOR_PIC_CODE = 0x15e;

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivConfirm) {
            if (mSelectPath != null) {
                if (isIcon) {
                    // The crop screen reads its input from static fields, so they are set before
                    // it is started.
                    TailorPictureActivity.selectPictureUrl = mSelectPath;
                    TailorPictureActivity.isIcon = false;
                    if (IconAgain) {
                        TailorPictureActivity.IconAgain = true;
                        Intent intent = new Intent(mContext, TailorPictureActivity.class);
                        startActivityForResult(intent, ENTER_TAILOR_PIC_CODE);
                    } else {

                        startActivity(TailorPictureActivity.class);
                    }
                } else {

                    if (wallpaperAgain) {
                        Intent intent = new Intent();
                        intent.putExtra("path", mSelectPath);
                        setResult(RESULT_OK, intent);
                        // Closing right after setResult delivers the path to whichever screen
                        // opened this one for a result.
                        onBackPressed();
                    } else {
                        // The wallpaper screen takes the path through its static fields, with
                        // isSelect reset before it opens.
                        MadeWallpaperActivity.isSelect = false;
                        MadeWallpaperActivity.photoPath = mSelectPath;
                        startActivity(MadeWallpaperActivity.class);

                    }

                }

            } else {
                ToastUtils.showShort("您还未选择图片哦");
            }
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unchecking the old index before checking the new one keeps a single mark: with mCurrent
        // 0, tapping position 4 clears item 0, marks item 4 and sets mCurrent to 4.
        photoAdapter.getItem(mCurrent).setChecked(false);
        photoAdapter.getItem(position).setChecked(true);
        mSelectPath = photoAdapter.getItem(position).getPath();
        mCurrent = position;
        // A full refresh redraws both the old and the new cell.
        photoAdapter.notifyDataSetChanged();
    }
}
