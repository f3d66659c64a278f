/*
 * Drives the fans screen, with its two tabs of direct and further fans, against the sample
 * backend. open waits until both pages show their rows, and the helpers reach each page's view
 * through the pager adapter. Recorder, registered on the default EventBus, collects the what codes
 * of the Message events that the loads post, so a test can check which ones a first load or a
 * reload sends. Other tests cover the inviter link, the search row and back.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.AppTest;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.myselft.fans.MyFansActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFansListFragmentTest extends AppTest {

    public static class Recorder {
        /**
         * Codes are kept in arrival order, but the tests compare them as a set.
         */
        final List<Integer> whats = new ArrayList<>();

        @Subscribe
        public void onMessage(Message msg) {
            whats.add(msg.what);
        }
    }

    private static Activity open() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        // The sample data has three direct fans and two further ones; rows counts only laid-out
        // children.
        await(() -> rows(page(activity, 0)).size() == 3 && rows(page(activity, 1)).size() == 2);
        return activity;
    }

    private static View tab(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.vp_viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static RecyclerView page(Activity activity, int position) {
        return tab(activity, position).findViewById(R.id.fans_listview);
    }

    private static String title(Activity activity, int position) {
        return ((SlidingTabLayout) activity.findViewById(R.id.stl_tabLayout)).getTitleView(position).getText().toString();
    }

    @Test
    public void tabsListDirectAndFurtherFansAndOpenTheirDetail() throws Exception {
        Activity activity = open();
        assertEquals(Arrays.asList("阿强", "美美", "阿明"), rows(page(activity, 0)));
        assertEquals(Arrays.asList("大卫", "小红"), rows(page(activity, 1)));
        // 大卫, the first further fan, is user 4 in the sample users.
        tap(page(activity, 1).getChildAt(0));
        assertEquals(4, openedDetail());
        SlidingTabLayout tabs = activity.findViewById(R.id.stl_tabLayout);
        tap(tabs.getTitleView(1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_viewPager)).getCurrentItem());
        // The selected title turns red and the other grey.
        assertEquals(0xFFD92121, tabs.getTitleView(1).getCurrentTextColor());
        assertEquals(0xFF666666, tabs.getTitleView(0).getCurrentTextColor());
    }

    @Test
    public void headerAndTitlesFollowTheMessagesOfFirstLoadsAndReloads() throws Exception {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        try {
            Activity activity = open();
            // One message comes for each tab's first load, 70 and 85, checked as a set so their
            // order does not matter.
            await(() -> recorder.whats.size() == 2);
            assertTrue(recorder.whats.containsAll(Arrays.asList(70, 85)));
            assertEquals("3", ((android.widget.TextView) activity.findViewById(R.id.tv_myFansNum)).getText().toString());
            assertNotNull(((RoundImageView) activity.findViewById(R.id.riv_userImg)).getDrawable());
            // The tab titles carry each list's count, 3 and 2.
            assertEquals("专属粉丝（3）", title(activity, 0));
            assertEquals("团队粉丝（2）", title(activity, 1));
            recorder.whats.clear();
            // Pulling both tabs reloads them; the reload sends 84 where the first load sent 70,
            // and 85 comes either way.
            pull(tab(activity, 0).findViewById(R.id.swiperefreshlayout));
            pull(tab(activity, 1).findViewById(R.id.swiperefreshlayout));
            await(() -> recorder.whats.size() == 2);
            assertTrue(recorder.whats.containsAll(Arrays.asList(84, 85)));
        } finally {
            // The default bus outlives the test, so the recorder is removed even on failure.
            EventBus.getDefault().unregister(recorder);
        }
    }

    @Test
    public void inviterOpensItsDetailOrToastsWhenThereIsNone() throws Exception {
        tap(open().findViewById(R.id.tv_lookInviter));
        assertEquals(7, openedDetail());
        // Swaps the inviter 7 for 0 in the users data, which the screen then treats as having no
        // inviter.
        startBackend(USERS.replace("\t7\t3\t10.00", "\t0\t3\t10.00"), orders());
        try {
            tap(open().findViewById(R.id.tv_lookInviter));
            assertEquals("无邀请人", ShadowToast.getTextOfLatestToast());
            // A toast comes instead of a started screen.
            assertEquals(0, openedDetail());
        } finally {
            startSampleBackend();
        }
    }

    @Test
    public void searchRowOpensTheSearch() throws Exception {
        tap(open().findViewById(R.id.rl_search));
        assertEquals(SearchFansActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesTheScreen() throws Exception {
        Activity activity = open();
        tap(activity.findViewById(R.id.titleBar_back));
        assertTrue(activity.isFinishing());
    }
}
