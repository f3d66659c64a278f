package com.by.yuquan.app;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/**
 * Runs the app in Robolectric against the backend stand-in of stubs/, started on this machine over
 * the sample users and orders paid at known days around today.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The path is relative to the working directory, so tests must run from the project root. A
     * missing file fails class loading with IllegalStateException.
     */
    protected static final String USERS = read("stubs/data/users.tsv");
    private static Process backend;
    /**
     * Kept across tests because the app's clock starts anew with each one.
     */
    private static long lastTap;

    @BeforeClass
    public static void startSampleBackend() throws Exception {
        startBackend(USERS, orders());
    }

    @AfterClass
    public static void stopBackend() throws InterruptedException {
        if (backend != null) {
            backend.destroy();
            backend.waitFor();
            backend = null;
        }
    }

    protected static void startBackend(String users, String orders) throws Exception {
        // Stops any earlier backend first so that port 18080 is free for the new one.
        stopBackend();
        Path dir = Files.createTempDirectory("backend");
        Files.write(dir.resolve("users.tsv"), users.getBytes(StandardCharsets.UTF_8));
        Files.write(dir.resolve("orders.tsv"), orders.getBytes(StandardCharsets.UTF_8));
        // Runs the backend source file with this JVM's own java launcher. Its output is discarded.
        backend = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/backend/Backend.java", dir.toString(), "18080").redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls until the port accepts. After 300 tries 100 ms apart, about 30 s, the last
        // connection error is thrown.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 18080)) {
                return;
            } catch (IOException e) {
                if (i == 300) throw e;
                Thread.sleep(100);
            }
        }
    }

    /**
     * User 1 (signed in) earned tb 100.00 settled last month, tb 20.00 today, jd 5.50 yesterday and
     * jd 30.00, pdd 8.00 settled long ago; user 2 tb 12.00 last month and jd 18.00 long ago.
     */
    protected static String orders() {
        long now = Instant.now().toEpochMilli();
        // Noon on the first of the previous month, local time. From 15 March this gives 1 February
        // 12:00, well inside that month.
        long lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // A moment in 2017, which counts as long ago.
        long old = 1500000000000L;
        // Columns are uid, platform, money, status (1 settled, 0 not) and paid_at in ms. now -
        // 86400000 is 24 h earlier.
        return "uid\tplatform\tmoney\tstatus\tpaid_at\n1\ttb\t100.00\t1\t" + lastMonth + "\n1\ttb\t20.00\t0\t" + now
                + "\n1\tjd\t30.00\t1\t" + old + "\n1\tjd\t5.50\t0\t" + (now - 86400000L) + "\n1\tpdd\t8.00\t1\t" + old
                + "\n2\ttb\t12.00\t1\t" + lastMonth + "\n2\tjd\t18.00\t0\t" + old + "\n4\ttb\t5.00\t1\t" + old
                + "\n4\ttb\t5.00\t1\t" + old + "\n4\tjd\t5.00\t1\t" + old + "\n6\tpdd\t50.00\t1\t" + old + "\n";
    }

    private static String read(String file) {
        try {
            return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds or ten seconds have passed, while the backend
     * answers on other threads.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms, about ten seconds. It returns silently on timeout, so callers
        // assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowMainLooper().idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Lets a second pass on the app's clock since any tap of an earlier test or this one, so that
     * ClickUtils lets the next tap through. The clock starts anew with each test.
     */
    protected static void passSecond() {
        long now = SystemClock.uptimeMillis();
        // With now 5000 and lastTap 4500, lastTap becomes 5500 and the clock moves 500 ms. With
        // now 7000 it becomes 7000 and nothing moves.
        lastTap = Math.max(now, lastTap + 1000);
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastTap - now));
    }

    /**
     * Runs what the test left posted (ButterKnife re-enables taps that way), and remembers the clock.
     */
    @After
    public void settle() {
        shadowMainLooper().idle();
        lastTap = Math.max(lastTap, SystemClock.uptimeMillis());
    }

    protected static void tap(View view) {
        passSecond();
        view.performClick();
        // Runs what the click posted before the test looks.
        shadowMainLooper().idle();
    }

    /**
     * Pulls the list down, as a finger would, to reload it.
     */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // Depends on the support library's private field name mListener. onRefresh is called
        // directly, as the layout would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * The uid that the member detail screen was last opened with, or 0 when none was opened.
     */
    protected static int openedDetail() {
        // Each call removes the intent it returns. Any other started screen fails the assert.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) return 0;
        assertEquals(MyFanDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("uid", 0);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the list to show these nicknames, in this order.
     */
    protected static void expectRows(RecyclerView list, String... names) throws InterruptedException {
        List<String> expected = Arrays.asList(names);
        // Waits for an exact match, then asserts so that a timeout reports the rows it saw.
        await(() -> rows(list).equals(expected));
        assertEquals(expected, rows(list));
    }

    /**
     * The nicknames of the list's rows, in order.
     */
    protected static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out children count, so rows scrolled out of view are missing.
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.tv_userName));
        return names;
    }
}
