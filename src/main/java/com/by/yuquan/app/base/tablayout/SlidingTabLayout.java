/*
 * setViewPager builds one equal-width TextView per adapter page and keeps them in titleViews, in
 * page order. It wires both directions: a tab tap moves the pager, and the pager's page-selected
 * callback recolours the tabs through select. The pager must already have its adapter when
 * setViewPager is called.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;

/**
 * A row of tab titles for a ViewPager: one tab a page, titled from the adapter. Tapping a tab shows
 * its page, and the current tab's title stands out.
 */
public class SlidingTabLayout extends LinearLayout {
    private final ArrayList<TextView> titleViews = new ArrayList<>();

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager) {
        // Clears the old tabs, so a second call rebuilds the row instead of adding to it.
        removeAllViews();
        titleViews.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 24, 0, 24);
            title.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Zero width with weight 1 splits the row evenly, so with three tabs each takes a
            // third.
            addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            titleViews.add(title);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Colours the starting tab here, since onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < titleViews.size(); i++) {
            // Only the tab at position gets the checked colour; every other tab gets opaque gray.
            // A position with no tab leaves all of them gray.
            titleViews.get(i).setTextColor(i == position ? ContextCompat.getColor(getContext(), R.color.checked) : 0xFF666666);
        }
    }

    /**
     * Throws for a position that has no tab.
     */
    public TextView getTitleView(int position) {
        return titleViews.get(position);
    }
}
