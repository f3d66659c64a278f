package com.by.yuquan.app.service;

import android.app.Activity;

import com.by.yuquan.app.AppTest;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The backend answers as HashMaps, the listener that outlives no screen, and the tap throttle.
 */
public class MySelfServiceTest extends AppTest {
    private final LinkedBlockingQueue<Object[]> answers = new LinkedBlockingQueue<>();
    private final OnLoadListener<HashMap> listener = new OnLoadListener<HashMap>() {
        @Override
        public void success(HashMap msg) {
            answers.add(new Object[]{"success", msg});
        }

        @Override
        public void fail(HashMap msg) {
            answers.add(new Object[]{"fail", msg});
        }
    };

    private HashMap answer(String expected) throws InterruptedException {
        Object[] answer = answers.poll(10, TimeUnit.SECONDS);
        assertEquals(expected, answer[0]);
        return (HashMap) answer[1];
    }

    private static MySelfService service() {
        return MySelfService.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void answerBecomesHashMapsListsAndWholeNumbers() throws Exception {
        service().userTeamList("self", "", 2, 1, listener);
        HashMap answer = answer("success");
        assertEquals(200, answer.get("code"));
        HashMap data = (HashMap) answer.get("data");
        assertEquals(3, data.get("team1Count"));
        assertEquals(1672531200000L, ((HashMap) data.get("userInfo")).get("created_at"));
        HashMap first = (HashMap) ((ArrayList) data.get("list")).get(0);
        assertEquals(6, first.get("uid"));
        assertEquals("50.00", first.get("money"));
    }

    @Test
    public void otherCodesAndNoServerFail() throws Exception {
        service().userTeamInfo(99, listener);
        HashMap answer = answer("fail");
        assertEquals(400, answer.get("code"));
        assertEquals("用户不存在", answer.get("msg"));
        stopBackend();
        try {
            service().userProfit(listener);
            assertTrue(String.valueOf(answer("fail").get("msg")).length() > 0);
        } finally {
            startSampleBackend();
        }
    }

    @Test
    public void lifefulListenerPassesNothingOnOnceItsActivityFinished() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnLoadLifefulListener<HashMap> lifeful = new OnLoadLifefulListener<>(listener, activity);
        lifeful.success(new HashMap());
        answer("success");
        activity.finish();
        lifeful.success(new HashMap());
        lifeful.fail(new HashMap());
        assertNull(answers.poll());
    }

    @Test
    public void clickUtilsLetsATapThroughOnlyASecondAfterThePreviousOne() {
        passSecond();
        assertTrue(ClickUtils.isFastClick());
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        assertTrue(ClickUtils.isFastClick());
    }
}
