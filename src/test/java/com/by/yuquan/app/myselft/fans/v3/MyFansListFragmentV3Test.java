package com.by.yuquan.app.myselft.fans.v3;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.by.yuquan.app.AppTest;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.myselft.fans.MyFansActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MyFansListFragmentV3Test extends AppTest {
    private Activity activity;
    private View root;
    private RecyclerView list;

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(MyFansActivity.class, new Intent().putExtra("v3", true)).setup().get();
        root = activity.findViewById(R.id.root_layout);
        list = root.findViewById(R.id.fans_listview);
        await(() -> rows(list).size() == 5);
    }

    private void search(String phone) {
        ((EditText) root.findViewById(R.id.search_value_edt)).setText(phone);
        tap(root.findViewById(R.id.seach_fans_btn));
    }

    @Test
    public void opensWithTitleAvatarCountsAndAllFans() throws Exception {
        open();
        assertEquals("我的粉丝", text(root, R.id.titleBar_title));
        assertNotNull(((RoundImageView) root.findViewById(R.id.riv_img)).getDrawable());
        assertEquals("5", text(root, R.id.myfans_all));
        assertEquals("3", text(root, R.id.myfans_zhitui));
        assertEquals("2", text(root, R.id.myfans_jiantui));
        expectRows(list, "阿强", "美美", "大卫", "小红", "阿明");
    }

    @Test
    public void countsSwitchTheList() throws Exception {
        open();
        tap(root.findViewById(R.id.zhishu_fans_layout));
        expectRows(list, "阿强", "美美", "阿明");
        tap(root.findViewById(R.id.jiantui_fans_layout));
        expectRows(list, "大卫", "小红");
        tap(root.findViewById(R.id.all_fan));
        expectRows(list, "阿强", "美美", "大卫", "小红", "阿明");
    }

    @Test
    public void searchFiltersByPhoneAndShowsNoDataWhenNothingMatches() throws Exception {
        open();
        search("");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        search("1370");
        expectRows(list, "小红");
        assertEquals(View.GONE, root.findViewById(R.id.nodata_layout).getVisibility());
        search("999");
        await(() -> root.findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.nodata_layout).getVisibility());
        expectRows(list);
    }

    @Test
    public void referrerOpensItsDetailOrToastsWhenThereIsNone() throws Exception {
        open();
        tap(root.findViewById(R.id.look_myreferrer_layout));
        assertEquals(7, openedDetail());
        startBackend(USERS.replace("\t7\t3\t10.00", "\t0\t3\t10.00"), orders());
        try {
            open();
            tap(root.findViewById(R.id.look_myreferrer_layout));
            assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());
            assertEquals(0, openedDetail());
        } finally {
            startSampleBackend();
        }
    }

    @Test
    public void pullReloadsRowsOpenTheirDetailAndBackFinishes() throws Exception {
        open();
        startBackend(USERS.replaceAll("\n6\t.*", ""), orders());
        try {
            pull(root.findViewById(R.id.swiperefreshlayout));
            expectRows(list, "阿强", "美美", "大卫", "小红");
        } finally {
            startSampleBackend();
        }
        tap(list.getChildAt(2));
        assertEquals(4, openedDetail());
        tap(root.findViewById(R.id.titlebar_back_icon));
        assertTrue(activity.isFinishing());
    }
}
