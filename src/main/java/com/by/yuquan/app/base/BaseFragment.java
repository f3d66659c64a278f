package com.by.yuquan.app.base;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

/**
 * Base of the app's fragments: the inflated root view and the ButterKnife unbinder, released with
 * the view.
 */
public class BaseFragment extends Fragment {
    protected View mView;
    protected Unbinder unbinder;

    @Override
    public void onDestroyView() {
        // Released with the view, since the fragment can outlive it and binds again in the next
        // onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
