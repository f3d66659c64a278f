/*
 * Connects ProfitMainActivity1 to its layout through ButterKnife. The constructor looks up each
 * required view by id and stores a typed reference in the activity's fields. It also attaches
 * click listeners that forward to the activity's handler methods. Each view that gets a listener
 * is also kept in a private field so that unbind can detach the listener later. Binding needs the
 * activity's layout to be in place already, and unbind may run only once: it nulls the activity's
 * view fields and removes every listener.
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
 * Holds the bound activity and the twelve views that were given click listeners. A non-null target
 * means the bindings are still live.
 */
public class ProfitMainActivity1_ViewBinding implements Unbinder {
    private ProfitMainActivity1 target;

    /**
     * Each of these is assigned once in the constructor and read only by unbind, which uses it to
     * remove that view's listener.
     */
    private View view822;
    private View view807;
    private View view4ea;
    private View view502;
    private View view4ec;
    private View view5f9;
    private View view5fd;
    private View view601;
    private View view5fb;
    private View view5ff;
    private View view603;
    private View view605;

    @UiThread
    public ProfitMainActivity1_ViewBinding(ProfitMainActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitMainActivity1_ViewBinding(final ProfitMainActivity1 target, View source) {
        this.target = target;

        View view;
        // right_text_layout is both a field and a click target. It is found once, cast to
        // LinearLayout for the field, and the same View is saved for unbind.
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onMingxiBtnClick'");
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        view822 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap calls onMingxiBtnClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMingxiBtnClick();
            }
        });
        // These are field-only bindings with no listener. findRequiredViewAsType throws if the id
        // is missing or if the view is not of the requested class.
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
        // These three are bound as LinearLayout, not TextView. If the layout changes their type,
        // binding fails at the cast.
        target.tb_checked = Utils.findRequiredViewAsType(source, R.id.tb_checked, "field 'tb_checked'", LinearLayout.class);
        target.jd_checked = Utils.findRequiredViewAsType(source, R.id.jd_checked, "field 'jd_checked'", LinearLayout.class);
        target.pdd_checked = Utils.findRequiredViewAsType(source, R.id.pdd_checked, "field 'pdd_checked'", LinearLayout.class);
        // tixianBtn gets no field on the activity. Only the View reference kept here exists, and
        // it is used just for removing the listener.
        view = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onTixianClick'");
        view807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTixianClick();
            }
        });
        // tb_layout, jd_layout and pdd_layout share onTbJdPddClick and pass the clicked View as
        // p0, so the handler must tell them apart. For example, a tap on jd_layout arrives with
        // p0.getId() equal to R.id.jd_layout.
        view = Utils.findRequiredView(source, R.id.tb_layout, "method 'onTbJdPddClick'");
        view4ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTbJdPddClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_layout, "method 'onTbJdPddClick'");
        view502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTbJdPddClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pdd_layout, "method 'onTbJdPddClick'");
        view4ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTbJdPddClick(p0);
            }
        });
        // remind1 through remind7 all call onRemindClick with the clicked view. A new remind view
        // would need its own lookup, a saved field and a matching clear in unbind.
        view = Utils.findRequiredView(source, R.id.remind1, "method 'onRemindClick'");
        view5f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind2, "method 'onRemindClick'");
        view5fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind3, "method 'onRemindClick'");
        view601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind4, "method 'onRemindClick'");
        view5fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind5, "method 'onRemindClick'");
        view5ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind6, "method 'onRemindClick'");
        view603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind7, "method 'onRemindClick'");
        view605 = view;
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
        ProfitMainActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any repeat call hits the state check above.
        this.target = null;

        // Drops the activity's references to the bound views. Handler code that uses these fields
        // after unbinding gets null.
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

        // Removing each listener breaks the path from the view to the listener, which captured the
        // activity. After that, the saved View reference is nulled.
        view822.setOnClickListener(null);
        view822 = null;
        view807.setOnClickListener(null);
        view807 = null;
        view4ea.setOnClickListener(null);
        view4ea = null;
        view502.setOnClickListener(null);
        view502 = null;
        view4ec.setOnClickListener(null);
        view4ec = null;
        view5f9.setOnClickListener(null);
        view5f9 = null;
        view5fd.setOnClickListener(null);
        view5fd = null;
        view601.setOnClickListener(null);
        view601 = null;
        view5fb.setOnClickListener(null);
        view5fb = null;
        view5ff.setOnClickListener(null);
        view5ff = null;
        view603.setOnClickListener(null);
        view603 = null;
        view605.setOnClickListener(null);
        view605 = null;
    }
}
