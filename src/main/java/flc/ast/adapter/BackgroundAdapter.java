/*
 * Binds background choices into a list. Each row shows the drawable whose resource id is in the
 * bean's value, and a check mark only when the bean is selected.
 */
package flc.ast.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.nfah.anfilqh.R;

import flc.ast.databinding.ItemBackgroundStyleBinding;

import bean.BackgroundBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BackgroundAdapter extends BaseDBRVAdapter<BackgroundBean, ItemBackgroundStyleBinding> {
    public BackgroundAdapter() {
        super(R.layout.item_background_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemBackgroundStyleBinding> holder, BackgroundBean backgroundBean) {
        super.convert(holder, backgroundBean);
        ItemBackgroundStyleBinding binding = holder.getDataBinding();
        binding.ivImage.setImageResource(backgroundBean.value);
        // Both branches run on every bind, so a recycled row never keeps the previous item's check
        // mark.
        binding.ivSelected.setVisibility(backgroundBean.selected ? View.VISIBLE : View.GONE);
    }
}
