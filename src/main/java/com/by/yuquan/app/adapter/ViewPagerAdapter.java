/*
 * Serves a FragmentPagerAdapter from two caller-owned lists, looked up by position. Both lists are
 * held by reference and must stay index-aligned. getCount comes from the fragments alone, so
 * titleList must be at least as long as fragmentList.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages over the given fragments, titled in the same order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BaseFragment> fragmentList;
    private final ArrayList<String> titleList;

    public ViewPagerAdapter(FragmentManager fm, Activity activity, ArrayList<BaseFragment> fragmentList, ArrayList<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns the title at the same index as getItem's fragment. A shorter title list throws
        // here.
        return titleList.get(position);
    }
}
