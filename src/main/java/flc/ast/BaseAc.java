/*
 * Every screen gets its binding class from the generic argument of its direct superclass, so each
 * concrete screen must extend BaseAc<SomeBinding> itself. The binding is created by reflection
 * from the inflated root and kept in mDataBinding, ready before initView runs. Subclasses override
 * the empty callbacks instead of setting their own listeners. A single ProgressDialog field makes
 * sure that at most one progress dialog is shown at a time.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

import stark.common.basic.event.EventStatProxy;

/**
 * Base of every screen: inflates the layout that onCreate() names, makes the binding T over it,
 * then calls initView() and initData(). Clicks and item taps go to the two callbacks.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener {
    protected Context mContext;
    protected T mDataBinding;
    private ProgressDialog mDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout is inflated with no parent, so the same root view is both the content view
        // and the view the binding searches.
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        // This works only when the runtime class directly extends BaseAc with a concrete type
        // argument. One more generic level in between would make the cast to ParameterizedType, or
        // the argument itself, not the binding class.
        Class<T> bindingClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            // The binding needs a public constructor taking one View. If it is missing or throws,
            // onCreate fails with an IllegalStateException before initView runs.
            mDataBinding = bindingClass.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // initData runs after initView, so it sees the views and listeners that initView set up.
        initView();
        initData();
    }

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String message) {
        // Any open dialog is closed first, so a second call replaces the message rather than
        // stacking another dialog.
        dismissDialog();
        mDialog = ProgressDialog.show(this, null, message);
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void getStartEvent1(ViewGroup container) {
        EventStatProxy.getInstance().statEvent1(this, container);
    }
}
