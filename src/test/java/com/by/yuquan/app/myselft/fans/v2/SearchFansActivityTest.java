/*
 * Drives the fan search screen against the sample backend. It covers the list of all five fans,
 * the phone search, the two popup columns for order and level, and the commission and sales
 * columns that flip between descending and ascending. open keeps the activity and list in fields
 * for the helpers. popup reads the latest popup window from Robolectric, choose taps one of its
 * items, and arrow reads which drawable resource a sort arrow was made from, so the tests can
 * check the arrow states.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.AppTest;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

public class SearchFansActivityTest extends AppTest {
    private Activity activity;
    private RecyclerView list;

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(SearchFansActivity.class).setup().get();
        list = activity.findViewById(R.id.fans_listview);
        // Five rows means the first load of every fan has been laid out.
        await(() -> rows(list).size() == 5);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Items sit in the first child of the popup's content view, taken by position.
     */
    private static void choose(PopupWindow popup, int position) {
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(position).performClick();
    }

    private int arrow(int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensWithAllFansAndFindsThemByPhone() throws Exception {
        open();
        expectRows(list, "阿强", "美美", "大卫", "小红", "阿明");
        ((EditText) activity.findViewById(R.id.search_value_edt)).setText("1380000000");
        // A part of the mobile: it matches 阿强 and 大卫 only.
        tap(activity.findViewById(R.id.seach_fans_btn));
        expectRows(list, "阿强", "大卫");
        tap(list.getChildAt(1));
        assertEquals(4, openedDetail());
    }

    @Test
    public void emptySearchAsksForAPhoneNumber() throws Exception {
        open();
        ((EditText) activity.findViewById(R.id.search_value_edt)).setText("  ");
        // A keyword of only spaces counts as empty and only toasts.
        tap(activity.findViewById(R.id.seach_fans_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupsChooseNewestFirstAndALevelWithTheKeyword() throws Exception {
        open();
        tap(activity.findViewById(R.id.search_result_zh_layout));
        assertTrue(popup().isShowing());
        // The arrow points down in orange while the popup is open.
        assertEquals(R.mipmap.searchresultctrl_downorange, arrow(R.id.search_result_zh_img));
        choose(popup(), 1);
        // Item 1 orders newest first, the reverse of the opening order.
        expectRows(list, "阿明", "小红", "大卫", "美美", "阿强");
        assertEquals(0xFFD92121, ((TextView) ((ViewGroup) ((ViewGroup) popup().getContentView()).getChildAt(0)).getChildAt(1)).getCurrentTextColor());
        assertFalse(popup().isShowing());
        // After a choice the popup closes, the item stays red and the arrow turns up.
        assertEquals(R.mipmap.searchresultctrl_uporange, arrow(R.id.search_result_zh_img));
        ((EditText) activity.findViewById(R.id.search_value_edt)).setText("1380000000");
        tap(activity.findViewById(R.id.seach_fans_btn));
        // The chosen order holds for a new search: 大卫 now comes before 阿强.
        expectRows(list, "大卫", "阿强");
        tap(activity.findViewById(R.id.search_result_yhdj_layout));
        assertEquals(0xFFD92121, ((TextView) activity.findViewById(R.id.search_result_yhdj_txt)).getCurrentTextColor());
        choose(popup(), 2);
        // Level item 2, together with the keyword, leaves only 阿强.
        expectRows(list, "阿强");
    }

    @Test
    public void commissionAndSalesToggleTheirOrder() throws Exception {
        open();
        tap(activity.findViewById(R.id.search_result_zongzhuan_layout));
        // The first tap orders by commission from high to low; the second reverses it.
        expectRows(list, "阿明", "阿强", "大卫", "美美", "小红");
        assertEquals(R.mipmap.searchresultctrl_downorange, arrow(R.id.yongjin_2));
        assertEquals(0xFFD92121, ((TextView) activity.findViewById(R.id.search_result_yjbl_txt)).getCurrentTextColor());
        tap(activity.findViewById(R.id.search_result_zongzhuan_layout));
        expectRows(list, "美美", "小红", "大卫", "阿强", "阿明");
        assertEquals(R.mipmap.searchresultctrl_uporange, arrow(R.id.yongjin_1));
        tap(activity.findViewById(R.id.search_result_ddsl_layout));
        expectRows(list, "大卫", "阿强", "阿明", "美美", "小红");
        assertEquals(R.mipmap.searchresultctrl_downorange, arrow(R.id.xiaoliang_2));
        // Switching to sales turns the commission arrow and title back to grey.
        assertEquals(R.mipmap.searchresultctrl_upgray, arrow(R.id.yongjin_1));
        assertEquals(0xFF666666, ((TextView) activity.findViewById(R.id.search_result_yjbl_txt)).getCurrentTextColor());
        tap(activity.findViewById(R.id.search_result_ddsl_layout));
        expectRows(list, "美美", "小红", "阿明", "阿强", "大卫");
        assertEquals(R.mipmap.searchresultctrl_uporange, arrow(R.id.xiaoliang_1));
    }

    @Test
    public void theTapThatClosedAPopupDoesNotOpenItAgain() throws Exception {
        open();
        View column = activity.findViewById(R.id.search_result_zh_layout);
        tap(column);
        AutoPopupCheckboxView popup = (AutoPopupCheckboxView) popup();
        popup.dismiss();
        // Dismissing turns the switch off, so a tap that follows within the pause does not reopen
        // the popup.
        assertFalse(popup.isSwitch());
        column.performClick();
        assertFalse(popup.isShowing());
        // 300 ms of looper time turns the switch back on; performClick is used here instead of tap
        // so the clock moves only by this much.
        shadowMainLooper().idleFor(Duration.ofMillis(300));
        assertTrue(popup.isSwitch());
        column.performClick();
        assertTrue(popup.isShowing());
    }
}
