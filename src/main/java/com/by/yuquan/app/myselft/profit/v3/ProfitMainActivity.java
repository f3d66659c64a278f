/*
 * onCreate binds the views and loads the profit. loadProfit stores the answer's data map in profit
 * and fills the top figures. showPlatform then shows the mark for the chosen platform and fills
 * seven figures from profit's sub-map under that platform's key. Platform taps only switch
 * sub-maps and send no request, while withdraw and details each make their own request.
 * showFigures matches views to keys by resource entry name, so renaming a view id changes which
 * key that view reads.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的收益: balance and totals, and seven figures of the chosen platform (淘宝, 京东, 拼多多). Each
 * figure's view has the id of its key in the user/profit answer.
 */
public class ProfitMainActivity extends BaseActivity {
    /**
     * 明细
     */
    @BindView(R.id.right_text_layout)
    LinearLayout right_text_layout;
    @BindView(R.id.right_text)
    TextView right_text;
    /**
     * 可提现余额
     */
    @BindView(R.id.credit3)
    TextView credit3;
    @BindView(R.id.sum_price)
    TextView sum_price;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.unliquidated)
    TextView unliquidated;
    @BindView(R.id.tb_sum_price)
    TextView tb_sum_price;
    @BindView(R.id.jd_sum_price)
    TextView jd_sum_price;
    @BindView(R.id.pdd_sum_price)
    TextView pdd_sum_price;
    @BindView(R.id.last_month_Settlement)
    TextView last_month_Settlement;
    @BindView(R.id.thismonth_settlement)
    TextView thismonth_settlement;
    @BindView(R.id.last_month_payment)
    TextView last_month_payment;
    @BindView(R.id.today_payment)
    TextView today_payment;
    @BindView(R.id.today_payment_share)
    TextView today_payment_share;
    @BindView(R.id.yesterday_payment)
    TextView yesterday_payment;
    @BindView(R.id.yesterday_share)
    TextView yesterday_share;
    @BindView(R.id.tb_checked)
    LinearLayout tb_checked;
    @BindView(R.id.jd_checked)
    LinearLayout jd_checked;
    @BindView(R.id.pdd_checked)
    LinearLayout pdd_checked;

    /**
     * remind1..remind7, in the order of the explanations in R.array.profit_reminds
     */
    private static final int[] REMINDS = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
    private final Handler handler = new Handler();
    /**
     * Data map of the last successful user/profit answer. It is null until then, so platform taps
     * before the first answer only move the mark.
     */
    private HashMap profit;
    /**
     * tb, jd or pdd
     */
    private String platform = "tb";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_main);
        // Stored so that BaseActivity unbinds it in onDestroy.
        unbinder = ButterKnife.bind(this);
        loadProfit();
    }

    private void loadProfit() {
        MySelfService.getInstance(this).userProfit(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(() -> {
                    profit = (HashMap) msg.get("data");
                    // For example, the view with id credit3 shows data's "credit3" value.
                    showFigures(profit, credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price);
                    showPlatform();
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    /**
     * Shows in each view the value that the map holds under the view's id name.
     */
    private void showFigures(HashMap map, TextView... views) {
        for (TextView view : views) {
            // getResourceEntryName gives the bare id name, so R.id.tb_sum_price looks up
            // "tb_sum_price". A key missing from the map shows "null".
            view.setText(String.valueOf(map.get(getResources().getResourceEntryName(view.getId()))));
        }
    }

    private void showPlatform() {
        // Exactly one of the three marks is visible at a time.
        tb_checked.setVisibility("tb".equals(platform) ? View.VISIBLE : View.GONE);
        jd_checked.setVisibility("jd".equals(platform) ? View.VISIBLE : View.GONE);
        pdd_checked.setVisibility("pdd".equals(platform) ? View.VISIBLE : View.GONE);
        if (profit != null) {
            // The platform's entry must be a map; "jd" reads data's "jd" map. Its keys are the
            // seven view id names.
            showFigures((HashMap) profit.get(platform), last_month_Settlement, thismonth_settlement, last_month_payment,
                    today_payment, today_payment_share, yesterday_payment, yesterday_share);
        }
    }

    @OnClick({R.id.tb_layout, R.id.jd_layout, R.id.pdd_layout})
    public void onTbJdPddClick(View view) {
        // Any id other than the jd or pdd layout falls back to "tb".
        platform = view.getId() == R.id.jd_layout ? "jd" : view.getId() == R.id.pdd_layout ? "pdd" : "tb";
        showPlatform();
    }

    @OnClick({R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7})
    public void onRemindClick(View view) {
        // The tapped id's index in REMINDS picks the string at the same index, so remind3 shows
        // the third explanation. The array must hold at least seven strings.
        for (int i = 0; i < REMINDS.length; i++) {
            if (REMINDS[i] == view.getId()) {
                toast(getResources().getStringArray(R.array.profit_reminds)[i]);
            }
        }
    }

    /**
     * 提现: the whole balance; the figures reload after it.
     */
    @OnClick(R.id.tixianBtn)
    public void onTixianClick() {
        // The request carries no amount. The answer's msg is toasted on both success and failure.
        MySelfService.getInstance(this).userWithdraw(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(() -> {
                    toast(String.valueOf(msg.get("msg")));
                    // Reloads only after a success, so the balance shows its new value. A failure
                    // leaves the figures unchanged.
                    loadProfit();
                });
            }

            @Override
            public void fail(final HashMap msg) {
                handler.post(() -> toast(String.valueOf(msg.get("msg"))));
            }
        }, this));
    }

    /**
     * 明细: the orders, newest first, in a dialog.
     */
    @OnClick(R.id.right_text_layout)
    public void onMingxiBtnClick() {
        MySelfService.getInstance(this).userProfitList(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(() -> {
                    ArrayList list = (ArrayList) ((HashMap) msg.get("data")).get("list");
                    // An empty list gives the "暂无明细" toast instead of an empty dialog.
                    if (list.isEmpty()) {
                        toast("暂无明细");
                        return;
                    }
                    String[] lines = new String[list.size()];
                    for (int i = 0; i < lines.length; i++) {
                        HashMap order = (HashMap) list.get(i);
                        // Each line holds the platform, money, settlement state and paid time,
                        // separated by two spaces. A status of 1 reads 已结算, and any other value
                        // reads 未结算.
                        lines[i] = order.get("platform") + "  " + order.get("money") + "  "
                                + (((Number) order.get("status")).intValue() == 1 ? "已结算" : "未结算") + "  "
                                + DateUtils.longToString(((Number) order.get("paid_at")).longValue(), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                    }
                    new AlertDialog.Builder(ProfitMainActivity.this).setTitle("明细").setItems(lines, null).show();
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    /**
     * Every message on this screen goes through this short, centred toast.
     */
    private void toast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onClick(View view) {
    }
}
