/*
 * Hosts a drawing screen whose setup is chosen by the "type" intent extra: a plain canvas (0, the
 * default), a blackboard (1), a doodle over a photo loaded from "path" (2), a grid of square cells
 * (3) and a line drawing from the "data" drawable (4). Tool buttons and colour lists change one
 * shared PenBrush and the drawingView, while each side panel swaps places with llMain. Saving and
 * casting both turn drawingView, or rlSaveArea for types 2 and 3, into a bitmap on a background
 * task. Saving writes that bitmap to the DCIM album; casting writes a PNG file and then hands its
 * path to the connected screen-cast service.
 */
package flc.ast.fragment1;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.nfah.anfilqh.R;
import com.vilyever.drawingview.brush.drawing.PenBrush;

import d.t.AppUtils;

import e.j.a.a.CastScreenManager;

import flc.ast.BaseAc;
import flc.ast.TP.TPFragment;
import flc.ast.adapter.ColorAdapter;
import flc.ast.adapter.ColorItem;
import flc.ast.adapter.HeiBanAdapter;
import flc.ast.adapter.TzgAdapter;
import flc.ast.databinding.ActivityNormalDrawBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.PermissionUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.UriUtil;

/**
 * Views are reached through the generated binding mDataBinding, and onCreate supplies the layout
 * it is built from.
 */
public class NormalDrawActivity extends BaseAc<ActivityNormalDrawBinding> {
    /**
     * Fetched in initView; startTP reads isConnected and pushPlay uses its lelinkService.
     */
    public CastScreenManager mCastScreenManager;

    public ColorAdapter mPaintColorAdapter;
    /**
     * Index of the checked paint colour. It starts at 0 to match initPaintAdapter, where only the
     * first ColorItem is created checked.
     */
    public int mPrePaintColorPos;
    public ColorAdapter mCanvasColorAdapter;
    /**
     * Starts at 1 because initCanvasAdapter creates only its second item checked.
     * onItemClickCallback unchecks the item at this index first, so it must keep pointing at the
     * checked item.
     */
    public int mPreCanvasColorPos = 1;
    public HeiBanAdapter mHeiBanAdapter;
    /**
     * Indexed by the position clicked in mHeiBanAdapter, so its four entries line up with the four
     * items added in initHeiBanAdapter. A list item without a matching entry here would make the
     * array access throw on click.
     */
    public int[] mResId =
        new int[] { R.drawable.aahb1, R.drawable.aahb2, R.drawable.aahb3, R.drawable.aahb4 };
    //1:黑板 2:照片涂鸦 3:田字格 4:简笔画
    public int mType;

    /**
     * Mirrors the brush's eraser flag. iv5 toggles it and iv1 forces it off; both also set the iv5
     * icon so that the icon shows the current mode.
     */
    public boolean isEraser;

    /**
     * Starts false and is flipped by iv4, which passes the new value to
     * mPenBrush.setOneStrokeToLayer and swaps the iv4 icon to match.
     */
    public boolean isOneStrokeToLayer;

    /**
     * The single brush shared by the size seek bar, the paint colour list and the eraser and layer
     * toggles. It is set on drawingView in initData and set again when iv1 is tapped.
     */
    public PenBrush mPenBrush;

    /**
     * Builds the cast request for one image. A content-scheme URI is passed as a Uri, and anything
     * else is passed as a local file path. startTP always calls this with a path from
     * FileUtil.generateFilePath.
     */
    private void pushPlay(String path) {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(103);
        Uri uri = Uri.parse(path);
        if (UriUtil.isContentSchemeUri(uri)) {
            info.setLocalUri(uri);
        } else {
            info.setLocalPath(path);
        }
        mCastScreenManager.lelinkService.startPlayMedia(info);
    }

    /**
     * Only casts while a device is connected; otherwise it shows the device picker. The bitmap is
     * written to a file before pushPlay runs, because the cast service is given a path rather than
     * a bitmap.
     */
    private void startTP() {
        if (mCastScreenManager.isConnected()) {
            showDialog("正在投屏中...");
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                // Set in doBackground and read in accept, which runs after the result is emitted.
                // This lets the path carry over from the background step to the UI step.
                private String filePath;

                @Override
                public void doBackground(@NonNull ObservableEmitter<Boolean> emitter) {
                    filePath = FileUtil.generateFilePath("/myAlbum", ".png");
                    File file = new File(filePath);
                    // Types 2 and 3 give the drawing view a transparent background in initView, so
                    // the bitmap is taken from rlSaveArea instead of drawingView.
                    boolean ret = AppUtils.saveBitmap(AppUtils.getViewBitmap(
                            (mType == 3 || mType == 2) ? mDataBinding.rlSaveArea : mDataBinding.drawingView),
                        FileUtils.getFileByPath(filePath), Bitmap.CompressFormat.PNG, 100, false);
                    // A false result makes accept show the failure toast and skip pushPlay, so a
                    // PNG that could not be written is never cast.
                    emitter.onNext(ret);
                }

                @Override
                public void accept(Boolean bool) {
                    dismissDialog();
                    if (!bool) {
                        ToastUtils.showShort("投屏失败");
                        return;
                    }
                    pushPlay(filePath);
                    Toast.makeText(mContext, "投屏成功", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ToastUtils.showShort("设备已断开连接");
            // Adding the transaction to the back stack means pressing Back removes TPFragment
            // again and returns to the drawing.
            getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .replace(R.id.rlFragmentTP, new TPFragment()).commit();
        }
    }

    /**
     * The null literal can only match the String overload, because an int cannot hold null. So
     * only "type" is set, and "path" is put as null.
     */
    public static void open(Context context, int type) {
        open(context, type, null);
    }

    /**
     * Used for type 4: initView loads the "data" drawable id into ivImage.
     */
    public static void open(Context context, int type, int resId) {
        Intent intent = new Intent(context, NormalDrawActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", resId);
        context.startActivity(intent);
    }

    /**
     * Used for type 2: initView passes "path" to Glide, which loads it into ivLocalPhoto.
     */
    public static void open(Context context, int type, String path) {
        Intent intent = new Intent(context, NormalDrawActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // The brush starts from PenBrush's defaults. The size panel later shows its size, cast to
        // int.
        mPenBrush = PenBrush.defaultBrush();
        mDataBinding.drawingView.setBrush(mPenBrush);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlRoot);
        mCastScreenManager = CastScreenManager.getInstance();
        // Without a "type" extra this is 0, which matches no branch below. The screen then keeps
        // its layout defaults, and iv3 opens the canvas colour panel.
        mType = getIntent().getIntExtra("type", 0);
        if (mType == 1) {
            mDataBinding.tvTitle.setText("黑板");
            mDataBinding.iv3.setImageResource(R.drawable.aaheib);
            // aahb1 is also mResId[0], the background the blackboard list applies for position 0.
            mDataBinding.drawingView.setBackgroundResource(R.drawable.aahb1);
        } else if (mType == 2) {
            mDataBinding.tvTitle.setText("照片涂鸦");
            mDataBinding.iv3.setVisibility(View.GONE);
            Glide.with(mContext).load(getIntent().getStringExtra("path"))
                .into(mDataBinding.ivLocalPhoto);
            mDataBinding.drawingView.setBackgroundColor(getResources().getColor(R.color.translate));
        } else if (mType == 3) {
            // Type 3 hides undo, redo, the layer toggle and iv3. It shows ivScale, which opens the
            // grid style panel.
            mDataBinding.drawingView.setBackgroundColor(getResources().getColor(R.color.translate));
            mDataBinding.iv3.setVisibility(View.GONE);
            mDataBinding.iv4.setVisibility(View.GONE);
            mDataBinding.ivPre.setVisibility(View.GONE);
            mDataBinding.ivNext.setVisibility(View.GONE);
            mDataBinding.ivScale.setVisibility(View.VISIBLE);
            // Posted so setTZGItemSize runs after layout, when rlGrid has real width and height.
            mDataBinding.rlGrid.post(new Runnable() {
                @Override
                public void run() {
                    setTZGItemSize(3, 5);
                }
            });
        } else if (mType == 4) {
            // Posted so rlSaveArea has been measured. The image is made square, using the smaller
            // of rlSaveArea's width and height, and centred. For example, 1080 x 1500 gives a
            // 1080 x 1080 square.
            mDataBinding.rlSaveArea.post(new Runnable() {
                @Override
                public void run() {
                    int wid = mDataBinding.rlSaveArea.getWidth();
                    int hei = mDataBinding.rlSaveArea.getHeight();
                    if (wid > hei) {
                        wid = hei;
                    }
                    RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(wid, wid);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mDataBinding.ivImage.setLayoutParams(layoutParams);
                    // A missing "data" extra gives 0 here.
                    mDataBinding.ivImage.setImageResource(getIntent().getIntExtra("data", 0));
                }
            });
            mDataBinding.tvTitle.setText("简笔画");
            mDataBinding.iv3.setVisibility(View.GONE);
        }
        // All three adapters are built for every type, even where a type's panel cannot be opened.
        initClicks();
        initPaintAdapter();
        initCanvasAdapter();
        initHeiBanAdapter();
    }

    private void initClicks() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivCanvasColorBack.setOnClickListener(this);
        mDataBinding.ivPaintColorBack.setOnClickListener(this);
        mDataBinding.ivPaintSizeBack.setOnClickListener(this);
        mDataBinding.ivCanvas2ColorBack.setOnClickListener(this);
        mDataBinding.ivTZGBack.setOnClickListener(this);
        mDataBinding.ivTZGStyle1.setOnClickListener(this);
        mDataBinding.ivTZGStyle2.setOnClickListener(this);
        mDataBinding.ivScale.setOnClickListener(this);
        mDataBinding.ivTP.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPre.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.iv1.setOnClickListener(this);
        mDataBinding.iv2.setOnClickListener(this);
        mDataBinding.iv3.setOnClickListener(this);
        mDataBinding.iv4.setOnClickListener(this);
        mDataBinding.iv5.setOnClickListener(this);
        mDataBinding.iv6.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvConfirm.setOnClickListener(this);
        // Only the release of the thumb is acted on, so dragging changes the brush once. For
        // example, dragging from 10 to 30 sets size 30 and never the values in between.
        mDataBinding.sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPenBrush.setSize(seekBar.getProgress());
            }
        });
    }

    private void initHeiBanAdapter() {
        mHeiBanAdapter = new HeiBanAdapter();
        // Item order follows addData order, so a list position is also the index into mResId.
        mDataBinding.rvBlackboard.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvBlackboard.setAdapter(mHeiBanAdapter);
        mHeiBanAdapter.addData(R.drawable.aaheiban1);
        mHeiBanAdapter.addData(R.drawable.aaheiban2);
        mHeiBanAdapter.addData(R.drawable.aaheiban3);
        mHeiBanAdapter.addData(R.drawable.aaheiban4);
        mHeiBanAdapter.setOnItemClickListener(this);
    }

    private void initPaintAdapter() {
        mPaintColorAdapter = new ColorAdapter();
        mDataBinding.rvPaintColor.setLayoutManager(
            new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvPaintColor.setAdapter(mPaintColorAdapter);
        // The single true flag here must sit at index mPrePaintColorPos, which is 0.
        mPaintColorAdapter.addData(new ColorItem(R.color.paintColor1, true));
        mPaintColorAdapter.addData(new ColorItem(R.color.paintColor2, false));
        mPaintColorAdapter.addData(new ColorItem(R.color.paintColor3, false));
        mPaintColorAdapter.addData(new ColorItem(R.color.paintColor4, false));
        mPaintColorAdapter.addData(new ColorItem(R.color.paintColor5, false));
        mPaintColorAdapter.addData(new ColorItem(R.color.paintColor6, false));
        mPaintColorAdapter.addData(new ColorItem(R.color.paintColor7, false));
        mPaintColorAdapter.addData(new ColorItem(R.color.paintColor8, false));
        mPaintColorAdapter.setOnItemClickListener(this);
    }

    private void initCanvasAdapter() {
        mCanvasColorAdapter = new ColorAdapter();
        mDataBinding.rvCanvasColor.setLayoutManager(
            new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvCanvasColor.setAdapter(mCanvasColorAdapter);
        mCanvasColorAdapter.addData(new ColorItem(R.color.canvasColor1, false));
        // The single true flag here is at index 1, matching mPreCanvasColorPos.
        mCanvasColorAdapter.addData(new ColorItem(R.color.canvasColor2, true));
        mCanvasColorAdapter.addData(new ColorItem(R.color.canvasColor3, false));
        mCanvasColorAdapter.addData(new ColorItem(R.color.canvasColor4, false));
        mCanvasColorAdapter.addData(new ColorItem(R.color.canvasColor5, false));
        mCanvasColorAdapter.addData(new ColorItem(R.color.canvasColor6, false));
        mCanvasColorAdapter.addData(new ColorItem(R.color.canvasColor7, false));
        mCanvasColorAdapter.addData(new ColorItem(R.color.canvasColor8, false));
        mCanvasColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_normal_draw;
    }

    @Override
    public void onClick(View v) {
        // Each "Back" case hides its own panel and shows llMain again, so only one of them is
        // visible at a time. tvCancel only hides the confirm box and does not clear the drawing.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivPaintColorBack:
                mDataBinding.llPaintColor.setVisibility(View.GONE);
                mDataBinding.llMain.setVisibility(View.VISIBLE);
                break;
            case R.id.ivCanvasColorBack:
                mDataBinding.llCanvasColor.setVisibility(View.GONE);
                mDataBinding.llMain.setVisibility(View.VISIBLE);
                break;
            case R.id.ivCanvas2ColorBack:
                mDataBinding.llBlackboard.setVisibility(View.GONE);
                mDataBinding.llMain.setVisibility(View.VISIBLE);
                break;
            case R.id.ivPaintSizeBack:
                mDataBinding.llPaintSize.setVisibility(View.GONE);
                mDataBinding.llMain.setVisibility(View.VISIBLE);
                break;
            case R.id.ivTZGBack:
                mDataBinding.llTZG.setVisibility(View.GONE);
                mDataBinding.llMain.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancel:
                mDataBinding.rlHint.setVisibility(View.GONE);
                break;
            default:
                // Ids not handled above, including every id in onClickCallback, are passed to
                // super.onClick.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTP://投屏
                // Casting and saving both write an image file, so each asks for write-storage
                // permission first and shows a toast if it is refused.
                PermissionUtil.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(granted -> {
                        if (granted) {
                            startTP();
                        } else {
                            ToastUtils.showShort("权限未授予");
                        }
                    });
                break;
            case R.id.ivSave://保存
                PermissionUtil.with(this)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(granted -> {
                        if (granted) {
                            save2Ablum();
                        } else {
                            ToastUtils.showShort("权限未授予");
                        }
                    });
                break;
            case R.id.tvConfirm:
                // Reached only after iv6 has shown rlHint. Confirming clears the whole drawing and
                // closes the box.
                mDataBinding.drawingView.clear();
                mDataBinding.rlHint.setVisibility(View.GONE);
                break;
            case R.id.iv1:
                // Picking the pen always leaves eraser mode. The iv5 icon is reset to match, and
                // the brush is re-set on drawingView.
                isEraser = false;
                mPenBrush.setIsEraser(isEraser);
                mDataBinding.iv5.setImageResource(R.drawable.aaxpc);
                mDataBinding.drawingView.setBrush(mPenBrush);
                mDataBinding.llPaintSize.setVisibility(View.VISIBLE);
                mDataBinding.llMain.setVisibility(View.GONE);
                // The cast drops the fraction of the brush size; for example, 12.7 sets the bar to
                // 12.
                mDataBinding.sbSize.setProgress((int) mPenBrush.getSize());
                break;
            case R.id.iv2:
                mDataBinding.llPaintColor.setVisibility(View.VISIBLE);
                mDataBinding.llMain.setVisibility(View.GONE);
                break;
            // Only types 0 and 1 have a colour panel to show; for other types this only hides
            // llMain.
            case R.id.iv3:
                // Type 0 opens the canvas colour list, and type 1 opens the blackboard list. For
                // other types llMain is hidden with no panel to replace it, although initView
                // hides iv3 for types 2, 3 and 4.
                if (mType == 0) {
                    mDataBinding.llCanvasColor.setVisibility(View.VISIBLE);
                } else if (mType == 1) {
                    mDataBinding.llBlackboard.setVisibility(View.VISIBLE);
                }
                mDataBinding.llMain.setVisibility(View.GONE);
                break;
            case R.id.iv4:
                isOneStrokeToLayer = !isOneStrokeToLayer;
                mPenBrush.setOneStrokeToLayer(isOneStrokeToLayer);
                mDataBinding.iv4.setImageResource(isOneStrokeToLayer ? R.drawable.aaxzqy : R.drawable.aaqy);
                break;
            case R.id.iv5:
                isEraser = !isEraser;
                mPenBrush.setIsEraser(isEraser);
                mDataBinding.iv5.setImageResource(isEraser ? R.drawable.aaxzcpc : R.drawable.aaxpc);
                break;
            case R.id.iv6:
                mDataBinding.rlHint.setVisibility(View.VISIBLE);
                break;
            case R.id.ivScale:
                mDataBinding.llTZG.setVisibility(View.VISIBLE);
                mDataBinding.llMain.setVisibility(View.GONE);
                break;
            case R.id.ivTZGStyle1:
                // Style 1 is a 3 x 5 grid and style 2 a 5 x 8 grid. The chosen style gets the
                // tzg_bg highlight, and the other is cleared.
                setTZGItemSize(3, 5);
                mDataBinding.ivTZGStyle1.setBackgroundResource(R.drawable.tzg_bg);
                mDataBinding.ivTZGStyle2.setBackgroundResource(R.color.translate);
                break;
            case R.id.ivTZGStyle2:
                setTZGItemSize(5, 8);
                mDataBinding.ivTZGStyle2.setBackgroundResource(R.drawable.tzg_bg);
                mDataBinding.ivTZGStyle1.setBackgroundResource(R.color.translate);
                break;
            case R.id.ivPre:
                // Undo and redo are handled by the drawing view's own history.
                mDataBinding.drawingView.undo();
                break;
            case R.id.ivNext:
                mDataBinding.drawingView.redo();
                break;
        }
    }

    /**
     * Writes the picture into the album in a way that depends on the Android version, and tells
     * the user whether the file exists afterwards. Work runs in doBackground, and the toast runs
     * in accept.
     */
    private void save2Ablum() {
        showDialog("正在保存中……");
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Same source choice as in startTP: rlSaveArea for types 2 and 3, drawingView
                // otherwise.
                Bitmap bitmap = AppUtils.getViewBitmap(
                    (mType == 3 || mType == 2) ? mDataBinding.rlSaveArea : mDataBinding.drawingView);
                String pictureDirName = AppUtils.getAlbumFolder();
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                // An empty album folder name falls back to the package name. That name becomes the
                // subfolder under DCIM on both paths.
                if (TextUtils.isEmpty(pictureDirName)) {
                    pictureDirName = AppUtils.getApp().getPackageName();
                }
                // format is PNG here, so the suffix is "PNG" and a name looks like
                // "1700000000000_100.PNG".
                String suffix = Bitmap.CompressFormat.JPEG.equals(format) ? "JPG" : format.name();
                String fileName = System.currentTimeMillis() + "_100." + suffix;
                File file = null;
                // Below Android 10 the file is written straight into the public DCIM folder, which
                // needs the storage permission checked here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {//Android版本号小于10
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Log.e("ImageUtils", "save to album need storage permission");
                    } else {
                        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        file = new File(dir, pictureDirName + "/" + fileName);
                        boolean isSuccess = AppUtils.saveBitmap(bitmap, file, format, 100, false);
                        // Scanning makes the new file show in the gallery. A failed write sets
                        // file to null, so the result becomes false.
                        if (isSuccess) {
                            FileUtils.notifySystemToScan(file);
                        } else {
                            file = null;
                        }
                    }
                } else {//大于等于Android 10
                    // From Android 10 on, the image is inserted through MediaStore under
                    // DCIM/<folder> instead of a raw path.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                    // Internal storage is used when external storage is not mounted.
                    Uri external = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                    values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + pictureDirName);
                    // Pending entries are hidden from other apps until the write finishes;
                    // IS_PENDING is reset to 0 after compressing.
                    values.put(MediaStore.Images.ImageColumns.IS_PENDING, 1);
                    Uri uri = AppUtils.getApp().getContentResolver().insert(external, values);
                    if (uri != null) {
                        OutputStream os = null;
                        try {
                            os = AppUtils.getApp().getContentResolver().openOutputStream(uri);
                            bitmap.compress(format, 100, os);
                            values.clear();
                            values.put(MediaStore.Images.ImageColumns.IS_PENDING, 0);
                            AppUtils.getApp().getContentResolver().update(uri, values, null, null);
                            file = UriUtils.uri2File(uri);
                        } catch (Exception e) {
                            // On any failure the inserted row is deleted so no empty entry is left
                            // in the album, and file stays null.
                            AppUtils.getApp().getContentResolver().delete(uri, null, null);
                            e.printStackTrace();
                        } finally {
                            // The stream is closed in finally so it is released on both success
                            // and failure.
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Stores the folder of the saved image under the "path" key. A failed save leaves
                // file null and stores nothing.
                if (file != null) {
                    // The parent folder is stored, not the file itself; the next successful save
                    // overwrites it.
                    SPUtil.putString(mContext, "path", file.getParentFile().getPath());
                }
                // Reports success only when a file was obtained and exists on disk.
                emitter.onNext(file != null && file.exists());
            }

            @Override
            public void accept(Boolean bool) {
                dismissDialog();
                ToastUtils.showShort(bool ? "已保存至相册" : "保存失败");
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
        @NonNull View view, int position) {
        // Keeps a single checked item: the previous item is unchecked and the clicked one is
        // toggled. Clicking the checked item again keeps it checked. For example, with
        // mPrePaintColorPos 2, clicking 2 sets it to false and then to !false, which is true.
        if (adapter == mPaintColorAdapter) {
            mPaintColorAdapter.getItem(mPrePaintColorPos).checked = false;
            mPaintColorAdapter.notifyItemChanged(mPrePaintColorPos);

            mPaintColorAdapter.getItem(position).checked = !mPaintColorAdapter.getItem(position).checked;
            mPaintColorAdapter.notifyItemChanged(position);
            mPrePaintColorPos = position;
            // The colour resource is resolved to an int colour for the brush, so the new colour is
            // used for the next strokes.
            mPenBrush.setColor(getResources()
                .getColor(mPaintColorAdapter.getItem(position).colorRes));
        } else if (adapter == mCanvasColorAdapter) {
            mCanvasColorAdapter.getItem(mPreCanvasColorPos).checked = false;
            mCanvasColorAdapter.notifyItemChanged(mPreCanvasColorPos);

            mCanvasColorAdapter.getItem(position).checked = !mCanvasColorAdapter.getItem(position).checked;
            mCanvasColorAdapter.notifyItemChanged(position);
            mPreCanvasColorPos = position;
            // The canvas colour is applied to drawingView's background.
            mDataBinding.drawingView.setBackgroundColor(getResources()
                .getColor(mCanvasColorAdapter.getItem(position).colorRes));
        } else if (adapter == mHeiBanAdapter) {
            // The adapter reads selectedPosition to mark the chosen board. notifyDataSetChanged
            // redraws every row, so the old mark is cleared without tracking it.
            mHeiBanAdapter.selectedPosition = position;
            mHeiBanAdapter.notifyDataSetChanged();
            mDataBinding.drawingView.setBackgroundResource(mResId[position]);
        }
    }

    /**
     * Builds a grid of row * col cells. The span count is row, so each line holds row cells and
     * there are col lines. The cell side is fitted to whichever dimension runs out first. It
     * assumes rlGrid has already been laid out, because getWidth() and getHeight() return 0 before
     * that.
     */
    private void setTZGItemSize(int row, int col) {
        int recyclerWidth = mDataBinding.rlGrid.getWidth();
        int recyclerHeight = mDataBinding.rlGrid.getHeight();
        // Example with rlGrid at 900 x 1000 px and dp2px(4) = 12: for 3 x 5, 900 * 5 / 3 = 1500 >
        // 1000, so height limits and the side is (1000 - 60) / 5 = 188. For 5 x 8 the side is
        // (1000 - 96) / 8 = 113. Integer division drops the remainder.
        if (recyclerWidth * col / row > recyclerHeight) {
            // Example where width limits instead: rlGrid 900 x 2000 with dp2px(4) = 12, for 3 x 5,
            // gives 900 * 5 / 3 = 1500, which is not above 2000. So the else branch gives (900 -
            // 36) / 3 = 288.
            recyclerWidth = (recyclerHeight - AppUtils.dp2px(4) * col) / col;
        } else {
            recyclerWidth = (recyclerWidth - AppUtils.dp2px(4) * row) / row;
        }
        // The same side is passed for cell width and height, so cells stay square.
        TzgAdapter adapter = new TzgAdapter(row, recyclerWidth, recyclerWidth);
        // A new layout manager and adapter replace the old ones on each call, so switching style
        // rebuilds the grid rather than resizing it.
        mDataBinding.rvTZG.setLayoutManager(new GridLayoutManager(mContext, row));
        mDataBinding.rvTZG.setAdapter(adapter);
        // Adds row * col empty items: 15 for 3 x 5 and 40 for 5 x 8.
        for (int i = 0; i < row * col; i++) {
            adapter.addData("");
        }
    }
}
