package com.by.yuquan.app.myselft.profit.v3;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.by.yuquan.app.AppTest;
import com.by.yuquan.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfitMainActivityTest extends AppTest {
    private Activity activity;
    private View root;

    /**
     * Withdrawing changes the backend, so each test starts it anew.
     */
    @Before
    public void freshBackend() throws Exception {
        startSampleBackend();
    }

    private void open(Class<? extends ProfitMainActivity> screen) throws InterruptedException {
        activity = Robolectric.buildActivity(screen).setup().get();
        root = activity.getWindow().getDecorView();
        await(() -> text(root, R.id.credit3).length() > 0);
    }

    private void expect(int id, String value) throws InterruptedException {
        await(() -> text(root, id).equals(value));
        assertEquals(value, text(root, id));
    }

    private void expectToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    private void expectChecked(int checked) {
        for (int id : new int[]{R.id.tb_checked, R.id.jd_checked, R.id.pdd_checked}) {
            assertEquals(id == checked ? View.VISIBLE : View.GONE, root.findViewById(id).getVisibility());
        }
    }

    @Test
    public void opensWithBalanceTotalsAndTheTbFigures() throws Exception {
        open(ProfitMainActivity.class);
        String[] expected = {"128.00", "163.50", "10.00", "25.50", "120.00", "35.50", "8.00", "100.00", "20.00", "100.00", "1", "20.00", "0", "0.00"};
        int[] ids = {R.id.credit3, R.id.sum_price, R.id.withdraw, R.id.unliquidated, R.id.tb_sum_price, R.id.jd_sum_price, R.id.pdd_sum_price,
                R.id.last_month_Settlement, R.id.thismonth_settlement, R.id.last_month_payment, R.id.today_payment, R.id.today_payment_share,
                R.id.yesterday_payment, R.id.yesterday_share};
        for (int i = 0; i < ids.length; i++) assertEquals(expected[i], text(root, ids[i]));
        expectChecked(R.id.tb_checked);
    }

    @Test
    public void platformsSwitchTheFiguresAndTheMark() throws Exception {
        open(ProfitMainActivity.class);
        tap(root.findViewById(R.id.jd_layout));
        expectChecked(R.id.jd_checked);
        assertEquals("1", text(root, R.id.yesterday_payment));
        assertEquals("5.50", text(root, R.id.yesterday_share));
        assertEquals("0", text(root, R.id.today_payment));
        tap(root.findViewById(R.id.pdd_layout));
        expectChecked(R.id.pdd_checked);
        assertEquals("0.00", text(root, R.id.yesterday_share));
        tap(root.findViewById(R.id.tb_layout));
        expectChecked(R.id.tb_checked);
        assertEquals("20.00", text(root, R.id.today_payment_share));
    }

    @Test
    public void remindsExplainTheirFigures() throws Exception {
        open(ProfitMainActivity.class);
        String[] explanations = activity.getResources().getStringArray(R.array.profit_reminds);
        int[] reminds = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        for (int i = 0; i < reminds.length; i++) {
            tap(root.findViewById(reminds[i]));
            expectToast(explanations[i]);
        }
    }

    @Test
    public void withdrawMovesTheBalanceOnce() throws Exception {
        open(ProfitMainActivity.class);
        tap(root.findViewById(R.id.tixianBtn));
        expectToast("提现成功");
        expect(R.id.credit3, "0.00");
        expect(R.id.withdraw, "138.00");
        tap(root.findViewById(R.id.tixianBtn));
        expectToast("暂无可提现金额");
    }

    @Test
    public void detailListsTheOrdersOrSaysThereAreNone() throws Exception {
        open(ProfitMainActivity.class);
        tap(root.findViewById(R.id.right_text_layout));
        await(() -> ShadowDialog.getLatestDialog() != null);
        ListView orders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(5, orders.getCount());
        assertTrue(orders.getItemAtPosition(0).toString().startsWith("tb  20.00  未结算  "));
        assertTrue(orders.getItemAtPosition(1).toString().startsWith("jd  5.50  未结算  "));
        startBackend(USERS, "uid\tplatform\tmoney\tstatus\tpaid_at\n");
        tap(root.findViewById(R.id.right_text_layout));
        expectToast("暂无明细");
    }

    @Test
    public void secondScreenWorksThroughItsOwnBinding() throws Exception {
        open(ProfitMainActivity1.class);
        assertEquals("128.00", text(root, R.id.credit3));
        tap(root.findViewById(R.id.jd_layout));
        expectChecked(R.id.jd_checked);
        assertEquals("5.50", text(root, R.id.yesterday_share));
        tap(root.findViewById(R.id.remind7));
        expectToast(activity.getResources().getStringArray(R.array.profit_reminds)[6]);
        tap(root.findViewById(R.id.right_text_layout));
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(5, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        tap(root.findViewById(R.id.tixianBtn));
        expectToast("提现成功");
        expect(R.id.credit3, "0.00");
    }
}
