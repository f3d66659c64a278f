package com.by.yuquan.app.myselft.fans;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.myselft.fans.v2.MyFansListFragment;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;

/**
 * 我的粉丝: hosts the v2 fans list, or the v3 one when the intent's boolean extra "v3" is true.
 */
public class MyFansActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the manager restores the fragment already
        // added, and adding again would stack a second.
        if (savedInstanceState == null) {
            Fragment fragment = getIntent().getBooleanExtra("v3", false) ? new MyFansListFragment_v3() : new MyFansListFragment();
            // Placed in the window's content view, so the activity needs no layout.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    public void onClick(View view) {
    }
}
