// Stand-in for androidx.databinding's ViewDataBinding: no binding compiler runs here, so each
// binding is a hand-written subclass that finds its views in the root it is given.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
