/*
 * Binds ProfitMainActivity's views with ButterKnife. The constructor finds each required view by
 * id, assigns typed references to the activity's fields and wires click listeners that call the
 * activity's handlers. Every view given a listener is also stored privately so that unbind can
 * detach it. Binding must follow layout inflation. unbind is single-use: it clears the activity's
 * view fields and every listener it attached.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Keeps the bound activity plus the twelve views that carry click listeners. While target is
 * non-null, the binding counts as active.
 */
public class ProfitMainActivity_ViewBinding implements Unbinder {
    private ProfitMainActivity target;

    /**
     * Each is set once during construction and used only in unbind to detach that view's listener.
     */
    private View view8a1;
    private View view886;
    private View view588;
    private View view524;
    private View view58c;
    private View view5e2;
    private View view5e0;
    private View view5e4;
    private View view5e5;
    private View view5e6;
    private View view5e7;
    private View view5e8;

    @UiThread
    public ProfitMainActivity_ViewBinding(ProfitMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitMainActivity_ViewBinding(final ProfitMainActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the right_text_layout field, which is cast to LinearLayout, and
        // its click listener. The same View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onMingxiBtnClick'");
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        view8a1 = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables it,
        // so onMingxiBtnClick is not run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMingxiBtnClick();
            }
        });
        // Field bindings only, with no listener. A missing id or a view of the wrong class makes
        // findRequiredViewAsType throw.
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.credit3 = Utils.findRequiredViewAsType(source, R.id.credit3, "field 'credit3'", TextView.class);
        target.sum_price = Utils.findRequiredViewAsType(source, R.id.sum_price, "field 'sum_price'", TextView.class);
        target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
        target.unliquidated = Utils.findRequiredViewAsType(source, R.id.unliquidated, "field 'unliquidated'", TextView.class);
        target.tb_sum_price = Utils.findRequiredViewAsType(source, R.id.tb_sum_price, "field 'tb_sum_price'", TextView.class);
        target.jd_sum_price = Utils.findRequiredViewAsType(source, R.id.jd_sum_price, "field 'jd_sum_price'", TextView.class);
        target.pdd_sum_price = Utils.findRequiredViewAsType(source, R.id.pdd_sum_price, "field 'pdd_sum_price'", TextView.class);
        target.last_month_Settlement = Utils.findRequiredViewAsType(source, R.id.last_month_Settlement, "field 'last_month_Settlement'", TextView.class);
        target.thismonth_settlement = Utils.findRequiredViewAsType(source, R.id.thismonth_settlement, "field 'thismonth_settlement'", TextView.class);
        target.last_month_payment = Utils.findRequiredViewAsType(source, R.id.last_month_payment, "field 'last_month_payment'", TextView.class);
        target.today_payment = Utils.findRequiredViewAsType(source, R.id.today_payment, "field 'today_payment'", TextView.class);
        target.today_payment_share = Utils.findRequiredViewAsType(source, R.id.today_payment_share, "field 'today_payment_share'", TextView.class);
        target.yesterday_payment = Utils.findRequiredViewAsType(source, R.id.yesterday_payment, "field 'yesterday_payment'", TextView.class);
        target.yesterday_share = Utils.findRequiredViewAsType(source, R.id.yesterday_share, "field 'yesterday_share'", TextView.class);
        // The three checked views are expected to be LinearLayouts. A different type in the layout
        // fails the cast here.
        target.tb_checked = Utils.findRequiredViewAsType(source, R.id.tb_checked, "field 'tb_checked'", LinearLayout.class);
        target.jd_checked = Utils.findRequiredViewAsType(source, R.id.jd_checked, "field 'jd_checked'", LinearLayout.class);
        target.pdd_checked = Utils.findRequiredViewAsType(source, R.id.pdd_checked, "field 'pdd_checked'", LinearLayout.class);
        // No activity field exists for tixianBtn. The view is held only so that its listener can
        // be removed later.
        view = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onTixianClick'");
        view886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTixianClick();
            }
        });
        // The three layouts share onTbJdPddClick, and the clicked View is passed as p0. For
        // example, tapping pdd_layout gives the handler a view whose getId() is R.id.pdd_layout.
        view = Utils.findRequiredView(source, R.id.tb_layout, "method 'onTbJdPddClick'");
        view588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTbJdPddClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_layout, "method 'onTbJdPddClick'");
        view524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTbJdPddClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pdd_layout, "method 'onTbJdPddClick'");
        view58c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTbJdPddClick(p0);
            }
        });
        // The seven remind views all go to onRemindClick with the clicked view. Adding another
        // means a lookup, a saved field and a clear in unbind.
        view = Utils.findRequiredView(source, R.id.remind1, "method 'onRemindClick'");
        view5e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind2, "method 'onRemindClick'");
        view5e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind3, "method 'onRemindClick'");
        view5e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind4, "method 'onRemindClick'");
        view5e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind5, "method 'onRemindClick'");
        view5e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind6, "method 'onRemindClick'");
        view5e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind7, "method 'onRemindClick'");
        view5e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any clearing so that a repeat call is caught by the check above.
        this.target = null;

        // Clears the activity's view fields. Any handler that reads them after unbinding sees
        // null.
        target.right_text_layout = null;
        target.right_text = null;
        target.credit3 = null;
        target.sum_price = null;
        target.withdraw = null;
        target.unliquidated = null;
        target.tb_sum_price = null;
        target.jd_sum_price = null;
        target.pdd_sum_price = null;
        target.last_month_Settlement = null;
        target.thismonth_settlement = null;
        target.last_month_payment = null;
        target.today_payment = null;
        target.today_payment_share = null;
        target.yesterday_payment = null;
        target.yesterday_share = null;
        target.tb_checked = null;
        target.jd_checked = null;
        target.pdd_checked = null;

        // Each listener captured the activity, so setting it to null releases the view's hold on
        // the activity. The saved View field is then cleared.
        view8a1.setOnClickListener(null);
        view8a1 = null;
        view886.setOnClickListener(null);
        view886 = null;
        view588.setOnClickListener(null);
        view588 = null;
        view524.setOnClickListener(null);
        view524 = null;
        view58c.setOnClickListener(null);
        view58c = null;
        view5e2.setOnClickListener(null);
        view5e2 = null;
        view5e0.setOnClickListener(null);
        view5e0 = null;
        view5e4.setOnClickListener(null);
        view5e4 = null;
        view5e5.setOnClickListener(null);
        view5e5 = null;
        view5e6.setOnClickListener(null);
        view5e6 = null;
        view5e7.setOnClickListener(null);
        view5e7 = null;
        view5e8.setOnClickListener(null);
        view5e8 = null;
    }
}
