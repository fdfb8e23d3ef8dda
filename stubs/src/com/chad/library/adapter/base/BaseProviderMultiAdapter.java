// Stand-in for BaseRecyclerViewAdapterHelper's BaseProviderMultiAdapter: each item's view type
// picks the item provider that gives its layout and binds it.
package com.chad.library.adapter.base;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> mProviders = new SparseArray<>();

    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        mProviders.put(provider.getItemViewType(), provider);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mProviders.get(viewType).getLayoutId();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        mProviders.get(getItemViewType(position)).convert(holder, getItem(position));
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // Items are bound by their provider.
    }
}
