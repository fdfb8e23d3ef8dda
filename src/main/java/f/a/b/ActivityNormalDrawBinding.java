package f.a.b;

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
 * The binding of activity_normal_draw. The obfuscator named its fields by letter, in the
 * alphabetical order of the layout's ids.
 */
public class ActivityNormalDrawBinding extends ViewDataBinding {
    public final DrawingView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final ImageView n;
    public final ImageView o;
    public final ImageView p;
    public final ImageView q;
    public final ImageView r;
    public final ImageView s;
    public final ImageView t;
    public final ImageView u;
    public final ImageView v;
    public final LinearLayout w;
    public final LinearLayout x;
    public final LinearLayout y;
    public final LinearLayout z;
    public final LinearLayout A;
    public final LinearLayout B;
    public final RelativeLayout C;
    public final RelativeLayout D;
    public final RelativeLayout E;
    public final RelativeLayout F;
    public final RecyclerView G;
    public final RecyclerView H;
    public final RecyclerView I;
    public final RecyclerView J;
    public final SeekBar K;
    public final TextView L;
    public final TextView M;
    public final TextView N;

    public ActivityNormalDrawBinding(View root) {
        super(root);
        a = root.findViewById(R.id.drawingView);
        b = root.findViewById(R.id.iv1);
        c = root.findViewById(R.id.iv2);
        d = root.findViewById(R.id.iv3);
        e = root.findViewById(R.id.iv4);
        f = root.findViewById(R.id.iv5);
        g = root.findViewById(R.id.iv6);
        h = root.findViewById(R.id.ivBack);
        i = root.findViewById(R.id.ivCanvas2ColorBack);
        j = root.findViewById(R.id.ivCanvasColorBack);
        k = root.findViewById(R.id.ivImage);
        l = root.findViewById(R.id.ivLocalPhoto);
        m = root.findViewById(R.id.ivNext);
        n = root.findViewById(R.id.ivPaintColorBack);
        o = root.findViewById(R.id.ivPaintSizeBack);
        p = root.findViewById(R.id.ivPre);
        q = root.findViewById(R.id.ivSave);
        r = root.findViewById(R.id.ivScale);
        s = root.findViewById(R.id.ivTP);
        t = root.findViewById(R.id.ivTZGBack);
        u = root.findViewById(R.id.ivTZGStyle1);
        v = root.findViewById(R.id.ivTZGStyle2);
        w = root.findViewById(R.id.llBlackboard);
        x = root.findViewById(R.id.llCanvasColor);
        y = root.findViewById(R.id.llMain);
        z = root.findViewById(R.id.llPaintColor);
        A = root.findViewById(R.id.llPaintSize);
        B = root.findViewById(R.id.llTZG);
        C = root.findViewById(R.id.rlGrid);
        D = root.findViewById(R.id.rlHint);
        E = root.findViewById(R.id.rlRoot);
        F = root.findViewById(R.id.rlSaveArea);
        G = root.findViewById(R.id.rvBlackboard);
        H = root.findViewById(R.id.rvCanvasColor);
        I = root.findViewById(R.id.rvPaintColor);
        J = root.findViewById(R.id.rvTZG);
        K = root.findViewById(R.id.sbSize);
        L = root.findViewById(R.id.tvCancel);
        M = root.findViewById(R.id.tvConfirm);
        N = root.findViewById(R.id.tvTitle);
    }
}
