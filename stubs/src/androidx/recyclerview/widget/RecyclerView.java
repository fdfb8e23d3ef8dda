// Stand-in for androidx.recyclerview's RecyclerView: a ViewGroup that makes and binds a view for
// each item of its adapter, lays them out through its layout manager (spanCount items to a row,
// or one line in the manager's orientation) and rebuilds when the adapter reports a change.
// A drag scrolls it along its orientation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private int mContentLength;
    private float mDownPos;
    private float mLastPos;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    /**
     * A null adapter throws here, while androidx's RecyclerView accepts null.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        mAdapter = adapter;
        adapter.mRecyclerViews.add(this);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        mHolders.clear();
        // Makes and binds a view for every item, not only the visible ones, and reuses none.
        // androidx creates only what fits and recycles views. Here getChildCount() equals
        // getItemCount().
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(i));
            mHolders.add(holder);
            addView(holder.itemView);
            holder.mPosition = i;
            mAdapter.onBindViewHolder(holder, i);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (position >= mHolders.size() || mHolders.size() != mAdapter.getItemCount()) {
            rebuild();
        } else if (position >= 0) {
            mAdapter.onBindViewHolder(mHolders.get(position), position);
        }
    }

    private boolean isHorizontal() {
        return mLayout != null && mLayout.mOrientation == HORIZONTAL;
    }

    private int getSpanCount() {
        // Without a layout manager this still lays items out in one column, while androidx's
        // RecyclerView skips layout until a manager is set.
        return isHorizontal() || mLayout == null ? 1 : mLayout.mSpanCount;
    }

    private int getCellWidth() {
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / getSpanCount();
    }

    private static int childSpec(int size, int fallback) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : fallback;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), MeasureSpec.getSize(heightSpec));
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int cell = MeasureSpec.makeMeasureSpec(getCellWidth(), MeasureSpec.EXACTLY);
        int span = getSpanCount();
        int length = 0;
        int across = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(childSpec(lp.width, isHorizontal() ? unspecified : cell), childSpec(lp.height, unspecified));
            if (isHorizontal()) {
                length += child.getMeasuredWidth();
                across = Math.max(across, child.getMeasuredHeight());
            } else {
                line = Math.max(line, child.getMeasuredHeight());
                if (i % span == span - 1 || i == getChildCount() - 1) {
                    length += line;
                    line = 0;
                }
            }
        }
        mContentLength = length;
        if (isHorizontal()) {
            setMeasuredDimension(resolveSize(length + getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(across + getPaddingTop() + getPaddingBottom(), heightSpec));
        } else {
            setMeasuredDimension(getMeasuredWidth(), resolveSize(length + getPaddingTop() + getPaddingBottom(), heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = getSpanCount();
        int cell = getCellWidth();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = isHorizontal() ? x : getPaddingLeft() + (i % span) * cell;
            child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            if (isHorizontal()) {
                x += child.getMeasuredWidth();
            } else {
                line = Math.max(line, child.getMeasuredHeight());
                if (i % span == span - 1) {
                    y += line;
                    line = 0;
                }
            }
        }
    }

    private float position(MotionEvent event) {
        return isHorizontal() ? event.getX() : event.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownPos = mLastPos = position(event);
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(position(event) - mDownPos) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Scrolls only while a finger drags, with no fling after release, unlike androidx.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int viewport = isHorizontal() ? getWidth() : getHeight();
            int max = Math.max(0, mContentLength - viewport);
            int now = isHorizontal() ? getScrollX() : getScrollY();
            int next = Math.max(0, Math.min(max, now + (int) (mLastPos - position(event))));
            scrollBy(isHorizontal() ? next - now : 0, isHorizontal() ? 0 : next - now);
        }
        mLastPos = position(event);
        return true;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void notifyDataSetChanged() {
            for (RecyclerView recyclerView : mRecyclerViews) {
                recyclerView.rebuild();
            }
        }

        public void notifyItemChanged(int position) {
            for (RecyclerView recyclerView : mRecyclerViews) {
                recyclerView.rebind(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
        final int mOrientation;
        final int mSpanCount;

        LayoutManager(int orientation, int spanCount) {
            mOrientation = orientation;
            mSpanCount = spanCount;
        }
    }
}
