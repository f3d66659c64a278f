/*
 * Opens the member detail screen for sample users against the backend that AppTest starts. It
 * checks the shown fields, the placeholders for blank ones, copying, closing and an unknown uid.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.by.yuquan.app.AppTest;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyFanDetailActivityTest extends AppTest {

    private Activity open(int uid) throws InterruptedException {
        Intent intent = new Intent().putExtra("uid", uid);
        Activity activity = Robolectric.buildActivity(MyFanDetailActivity.class, intent).setup().get();
        // A non-empty uid line marks the load as done; await gives up without failing after ten
        // seconds, so a stalled load fails on the assertions that follow.
        await(() -> text(activity.getWindow().getDecorView(), R.id.tv_userId).length() > 0);
        return activity;
    }

    private static String clip(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when nothing was ever copied, else the first item's text.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void showsTheMemberFromTheBackend() throws Exception {
        Activity activity = open(2);
        android.view.View root = activity.getWindow().getDecorView();
        assertEquals("阿强", text(root, R.id.tv_userName));
        assertEquals("(UID:2)", text(root, R.id.tv_userId));
        assertEquals("YQ0002", text(root, R.id.tv_inviteIdValue));
        assertEquals("aqiang", text(root, R.id.tv_wxNumValue));
        assertEquals("13800000002", text(root, R.id.tv_phoneNumValue));
        assertTrue(text(root, R.id.tv_registerTime).startsWith("注册时间：2023-0"));
        // 12.00 is user 2's tb order settled last month in orders(); the total of 30.00 below adds
        // the 18.00 jd order from long ago.
        assertEquals("12.00", text(root, R.id.tv_lastMonthEstimateProfit));
        assertEquals("30.00", text(root, R.id.tv_cumulativeEstimateProfit));
        assertNotNull(((RoundImageView) root.findViewById(R.id.riv_img)).getDrawable());
    }

    @Test
    public void blankFieldsShowPlaceholdersThatAreNotCopied() throws Exception {
        Activity activity = open(3);
        android.view.View root = activity.getWindow().getDecorView();
        assertEquals("未绑定", text(root, R.id.tv_inviteIdValue));
        assertEquals("未填写", text(root, R.id.tv_wxNumValue));
        assertEquals("未填写", text(root, R.id.tv_phoneNumValue));
        for (int id : new int[]{R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum}) {
            // Reset before each tap so the toast read back is that tap's, not an earlier one.
            ShadowToast.reset();
            tap(root.findViewById(id));
            assertEquals("未填写", ShadowToast.getTextOfLatestToast());
        }
        // No copy button put a placeholder on the clipboard.
        assertEquals(null, clip(activity));
        // An answer that lacks these fields shows the same placeholders, not "null".
        startBackend(USERS.replace("mobile\tinvite_code\twx_number", "-\t-\t-"), orders());
        // The backend is static and shared, so the finally brings back the sample data even when
        // an assertion fails, keeping later tests on it.
        try {
            root = open(2).getWindow().getDecorView();
            assertEquals("未绑定", text(root, R.id.tv_inviteIdValue));
            assertEquals("未填写", text(root, R.id.tv_wxNumValue));
            assertEquals("未填写", text(root, R.id.tv_phoneNumValue));
        } finally {
            startSampleBackend();
        }
    }

    @Test
    public void copyPutsTheShownValueOnTheClipboard() throws Exception {
        Activity activity = open(2);
        android.view.View root = activity.getWindow().getDecorView();
        int[] buttons = {R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum};
        String[] values = {"YQ0002", "aqiang", "13800000002"};
        for (int i = 0; i < buttons.length; i++) {
            tap(root.findViewById(buttons[i]));
            assertEquals(values[i], clip(activity));
            // Each copy shows its own toast, centred on screen.
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        }
    }

    @Test
    public void closeFinishes() throws Exception {
        Activity activity = open(2);
        tap(activity.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownMemberLeavesTheLayoutDefaults() throws Exception {
        // Uid 99 has no row in the sample users; the screen keeps its empty layout texts and stays
        // open instead of finishing.
        Activity activity = open(99);
        android.view.View root = activity.getWindow().getDecorView();
        assertEquals("", text(root, R.id.tv_userName));
        assertEquals("", text(root, R.id.tv_lastMonthEstimateProfit));
        assertFalse(activity.isFinishing());
    }
}
