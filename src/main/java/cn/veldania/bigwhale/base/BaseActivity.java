/*
 * Fixes the start-up order for subclasses: the layout from getLayoutId is set, ButterKnife binds
 * its annotated views, then initView runs, so initView can use bound fields; onDestroy releases
 * the bindings.
 */
package cn.veldania.bigwhale.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout, binds the views and hands over to initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields back to null, so a subclass must not use them after
        // super.onDestroy().
        unbinder.unbind();
    }
}
