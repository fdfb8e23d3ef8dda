/*
 * Every view of the drawing layout is found once, in the constructor, and held in a public final
 * field, so the screen never calls findViewById again. Unlike most bindings here it nests no bar
 * binding, and its back, title and action views are plain fields. BaseAc creates it by reflection
 * through the View constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfah.anfilqh.R;
import com.vilyever.drawingview.DrawingView;

/**
 * The binding of activity_normal_draw: one field for each id of the layout, named after it.
 */
public class ActivityNormalDrawBinding extends ViewDataBinding {
    /**
     * drawingView is typed as the library DrawingView, so the layout must declare that class under
     * this id, or construction fails with a ClassCastException.
     */
    public final DrawingView drawingView;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final ImageView iv5;
    public final ImageView iv6;
    public final ImageView ivBack;
    public final ImageView ivCanvas2ColorBack;
    public final ImageView ivCanvasColorBack;
    public final ImageView ivImage;
    public final ImageView ivLocalPhoto;
    public final ImageView ivNext;
    public final ImageView ivPaintColorBack;
    public final ImageView ivPaintSizeBack;
    public final ImageView ivPre;
    public final ImageView ivSave;
    public final ImageView ivScale;
    public final ImageView ivTP;
    public final ImageView ivTZGBack;
    public final ImageView ivTZGStyle1;
    public final ImageView ivTZGStyle2;
    /**
     * The container fields are typed as LinearLayout or RelativeLayout. Changing a container's
     * class in the layout means changing the field type as well.
     */
    public final LinearLayout llBlackboard;
    public final LinearLayout llCanvasColor;
    public final LinearLayout llMain;
    public final LinearLayout llPaintColor;
    public final LinearLayout llPaintSize;
    public final LinearLayout llTZG;
    public final RelativeLayout rlGrid;
    public final RelativeLayout rlHint;
    public final RelativeLayout rlRoot;
    public final RelativeLayout rlSaveArea;
    /**
     * These four RecyclerViews get no layout manager or adapter here. The owning screen must set
     * both before any item shows.
     */
    public final RecyclerView rvBlackboard;
    public final RecyclerView rvCanvasColor;
    public final RecyclerView rvPaintColor;
    public final RecyclerView rvTZG;
    public final SeekBar sbSize;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvTitle;

    /**
     * This public one-View constructor is the one BaseAc looks up with getConstructor(View.class).
     * Changing its parameters breaks screen creation.
     */
    public ActivityNormalDrawBinding(View root) {
        super(root);
        // findViewById infers each field's type from its declaration. A view of a different class
        // under an id fails here at construction, and an id missing from the layout leaves its
        // field null.
        drawingView = root.findViewById(R.id.drawingView);
        iv1 = root.findViewById(R.id.iv1);
        iv2 = root.findViewById(R.id.iv2);
        iv3 = root.findViewById(R.id.iv3);
        iv4 = root.findViewById(R.id.iv4);
        iv5 = root.findViewById(R.id.iv5);
        iv6 = root.findViewById(R.id.iv6);
        ivBack = root.findViewById(R.id.ivBack);
        ivCanvas2ColorBack = root.findViewById(R.id.ivCanvas2ColorBack);
        ivCanvasColorBack = root.findViewById(R.id.ivCanvasColorBack);
        ivImage = root.findViewById(R.id.ivImage);
        ivLocalPhoto = root.findViewById(R.id.ivLocalPhoto);
        ivNext = root.findViewById(R.id.ivNext);
        ivPaintColorBack = root.findViewById(R.id.ivPaintColorBack);
        ivPaintSizeBack = root.findViewById(R.id.ivPaintSizeBack);
        ivPre = root.findViewById(R.id.ivPre);
        ivSave = root.findViewById(R.id.ivSave);
        ivScale = root.findViewById(R.id.ivScale);
        ivTP = root.findViewById(R.id.ivTP);
        ivTZGBack = root.findViewById(R.id.ivTZGBack);
        ivTZGStyle1 = root.findViewById(R.id.ivTZGStyle1);
        ivTZGStyle2 = root.findViewById(R.id.ivTZGStyle2);
        llBlackboard = root.findViewById(R.id.llBlackboard);
        llCanvasColor = root.findViewById(R.id.llCanvasColor);
        llMain = root.findViewById(R.id.llMain);
        llPaintColor = root.findViewById(R.id.llPaintColor);
        llPaintSize = root.findViewById(R.id.llPaintSize);
        llTZG = root.findViewById(R.id.llTZG);
        rlGrid = root.findViewById(R.id.rlGrid);
        rlHint = root.findViewById(R.id.rlHint);
        rlRoot = root.findViewById(R.id.rlRoot);
        rlSaveArea = root.findViewById(R.id.rlSaveArea);
        rvBlackboard = root.findViewById(R.id.rvBlackboard);
        rvCanvasColor = root.findViewById(R.id.rvCanvasColor);
        rvPaintColor = root.findViewById(R.id.rvPaintColor);
        rvTZG = root.findViewById(R.id.rvTZG);
        sbSize = root.findViewById(R.id.sbSize);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvConfirm = root.findViewById(R.id.tvConfirm);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
