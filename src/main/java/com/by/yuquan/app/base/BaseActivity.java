package com.by.yuquan.app.base;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.Unbinder;

/**
 * Base of the app's screens: keeps the ButterKnife unbinder that a screen sets after binding and
 * releases it when the screen is destroyed.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Unbinder unbinder;

    @Override
    protected void onDestroy() {
        // Skipped when the screen never bound; cleared so the bound views go with the screen.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
