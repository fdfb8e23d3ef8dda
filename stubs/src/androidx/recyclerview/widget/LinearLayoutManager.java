// Stand-in for androidx.recyclerview's LinearLayoutManager: one line of items in its orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, 1);
    }

    LinearLayoutManager(int spanCount) {
        super(RecyclerView.VERTICAL, spanCount);
    }
}
