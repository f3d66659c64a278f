/*
 * Builds an intent from the words of the screen property and starts that activity through its full
 * Robolectric lifecycle. For about one and a half seconds it then alternates real sleeps with
 * main-looper idling, so the backend answers can arrive and be shown. Last it prints a header with
 * the words and walks the window's view tree depth first, printing every visible, non-empty text,
 * with its view id's name in front when it has one.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.myselft.fans.MyFansActivity;
import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The start command's host, not a test: opens the screen that the system property "screen" names
 * ("MyFansActivity [v3]", "ProfitMainActivity", "ProfitMainActivity1" or "MyFanDetailActivity UID")
 * in Robolectric, lets it load from the backend, and prints the texts that it shows. ./start runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // An unset or blank property gives one empty word, which falls to the default branch and
        // throws.
        String[] args = System.getProperty("screen", "").trim().split("\\s+");
        Intent intent = new Intent();
        Class<? extends Activity> screen;
        switch (args[0]) {
            case "MyFansActivity":
                screen = MyFansActivity.class;
                // Any second word other than v3, or none, puts false.
                intent.putExtra("v3", args.length > 1 && args[1].equals("v3"));
                break;
            case "ProfitMainActivity":
                screen = ProfitMainActivity.class;
                break;
            case "ProfitMainActivity1":
                screen = ProfitMainActivity1.class;
                break;
            case "MyFanDetailActivity":
                screen = MyFanDetailActivity.class;
                // A missing or non-numeric UID throws here, before any screen opens.
                intent.putExtra("uid", Integer.parseInt(args[1]));
                break;
            default:
                throw new IllegalArgumentException("no screen '" + args[0] + "': MyFansActivity [v3], ProfitMainActivity, ProfitMainActivity1, MyFanDetailActivity UID");
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Thirty rounds of 50 ms: the sleep lets other threads work in real time, and the idle
        // runs what is queued on the main looper.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
        }
        System.out.println("== " + String.join(" ", args));
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view, or one with no visible area, is skipped with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(name + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
