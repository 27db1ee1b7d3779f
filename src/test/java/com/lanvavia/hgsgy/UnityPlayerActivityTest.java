/*
 * Drives UnityPlayerActivity under Robolectric and checks what it passes on. Lifecycle, input and
 * configuration calls go to the UnityPlayer view, which logs each one under the "Unity" tag. Game
 * and ad events go to AppLog, whose in-memory event list is compared as JSON text. Each test
 * starts from a fresh launch built by launch(). launch() also clears the static state these checks
 * read. player() reads the Unity log back in call order, so the creation line comes first and
 * later lines follow the activity's calls.
 */
package com.lanvavia.hgsgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.bytedance.applog.AppLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Kept so that tests can drive later lifecycle steps on the same activity: pause, destroy, new
     * intents and configuration changes.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        // AppLog keeps its events in a static list that outlives each test; without this clear,
        // the toString comparisons would also see events from earlier tests.
        AppLog.getEvents().clear();
        // The toast is static and shared across activity instances; clearing it makes the first
        // AndroidLog of each test build a new one.
        UnityPlayerActivity.toast = null;
        // The "unity" extra is what the player's constructor echoes as its command line, so the
        // first Unity log line ends with "-force-gles".
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("unity", "-force-gles");
        // setup() runs create, start and resume, so the player has already logged "start" and
        // "resume" after its creation line.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    // What reached the Unity player stand-in, one line a call.
    private static List<String> player() {
        List<String> calls = new ArrayList<>();
        // ShadowLog returns the items for a tag in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void launchMakesPlayerTheFocusedContentView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // The player being the first child of android.R.id.content shows it was set as the
        // activity's content view.
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
        assertEquals("created, command line: -force-gles", player().get(0));
        // Once the activity has launched, logging is expected to be off, unlike right after the
        // application alone starts.
        assertFalse(AppLog.isEnableLog());
    }

    @Test
    public void androidLogReplacesTheTextOfOneLongToast() {
        activity.AndroidLog("first");
        Toast toast = ShadowToast.getLatestToast();
        activity.AndroidLog("second");
        // The second call reuses the same Toast object and only replaces its text.
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // After the activity is recreated, the shared toast must not hold the destroyed one.
        controller.destroy();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().get().AndroidLog("third");
        // mContext is read by reflection: the toast reused by the new activity must hold the
        // application rather than the destroyed activity.
        assertSame(activity.getApplication(), ReflectionHelpers.getField(toast, "mContext"));
    }

    @Test
    public void gameEventsReachAppLog() {
        activity.gt_init_info();
        activity.gt_levelup(5);
        activity.gt_company(2, 3);
        activity.gt_new(1, 4);
        activity.gt_function(7);
        activity.gt_dq(1, "daily");
        activity.gt_vac(10, 2, 3);
        activity.gt_leave(6, 8);
        // JSONObject keeps insertion order, so the expected text also fixes the order in which
        // params are put. For example, gt_company(2, 3) yields lev_company 3 before company_ID 2.
        // Events sent without params, such as gt_init_info, have no "params" key at all, because
        // putting a null value drops the key.
        assertEquals("[{\"event\":\"gt_init_info\"}, "
                + "{\"event\":\"gt_levelup\",\"params\":{\"lev_total\":5}}, "
                + "{\"event\":\"gt_company\",\"params\":{\"lev_company\":3,\"company_ID\":2}}, "
                + "{\"event\":\"gt_new\",\"params\":{\"guide_ID\":1,\"guide_step\":4}}, "
                + "{\"event\":\"gt_function\",\"params\":{\"function_ID\":7}}, "
                + "{\"event\":\"gt_dq\",\"params\":{\"dq_finish\":1,\"dq_name\":\"daily\"}}, "
                + "{\"event\":\"gt_vac\",\"params\":{\"bulid_ID\":10,\"build_qua\":2,\"lev_build\":3}}, "
                + "{\"event\":\"gt_leave\",\"params\":{\"leave_first_lev\":6,\"leave_use_money_ID\":8}}]",
                AppLog.getEvents().toString());
    }

    @Test
    public void adEventsReachAppLogWithoutNullKeys() {
        // The null third argument leaves ad_position out of the params, since JSONObject.put with
        // a null value stores nothing.
        activity.gt_ad_button_click("reward", "pop", null);
        activity.gt_ad_show("banner", "bottom", "shop");
        activity.gt_ad_show_end("reward", "pop", "shop", "done");
        assertEquals("[{\"event\":\"gt_ad_button_click\",\"params\":{\"ad_type\":\"reward\",\"ad_position_type\":\"pop\"}}, "
                + "{\"event\":\"gt_ad_show\",\"params\":"
                + "{\"ad_type\":\"banner\",\"ad_position_type\":\"bottom\",\"ad_position\":\"shop\"}}, "
                + "{\"event\":\"gt_ad_show_end\",\"params\":"
                + "{\"ad_type\":\"reward\",\"ad_position_type\":\"pop\",\"ad_position\":\"shop\",\"result\":\"done\"}}]",
                AppLog.getEvents().toString());
    }

    @Test
    public void coinEventsReachAppLog() {
        activity.gt_get_coins("gold", "quest", 50);
        activity.gt_cost_coins("gem", "shop", 5);
        assertEquals("[{\"event\":\"gt_get_coins\",\"params\":{\"coin_type\":\"gold\",\"method\":\"quest\",\"coin_num\":50}}, "
                + "{\"event\":\"gt_cost_coins\",\"params\":{\"coin_type\":\"gem\",\"method\":\"shop\",\"coin_num\":5}}]",
                AppLog.getEvents().toString());
    }

    @Test
    public void clickStatsReachAppLog() {
        // The four ints land, in argument order, under candy_click, rocket_click, rc_click and
        // rank.
        activity.gt_am_tv(1, 2, 3, 4);
        assertEquals("[{\"event\":\"gt_am_tv\",\"params\":{\"candy_click\":1,\"rocket_click\":2,\"rc_click\":3,\"rank\":4}}]",
                AppLog.getEvents().toString());
    }

    @Test
    public void lifecycleReachesPlayer() {
        controller.windowFocusChanged(true);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        Intent next = new Intent(Intent.ACTION_MAIN).putExtra("unity", "-next");
        // A new intent adds no player line, but it must replace the activity's intent.
        controller.newIntent(next);
        assertSame(next, activity.getIntent());
        controller.pause().stop().destroy();
        List<String> calls = player();
        // subList skips the creation line. The three memory calls give only two "lowMemory" lines,
        // so one of them is not forwarded to the player.
        assertEquals(Arrays.asList("start", "resume", "windowFocusChanged true", "lowMemory", "lowMemory",
                "pause", "stop", "destroy"), calls.subList(1, calls.size()));
    }

    @Test
    public void inputIsInjectedIntoPlayer() {
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        MotionEvent scroll = MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 5, 5, 0);
        scroll.setSource(InputDevice.SOURCE_MOUSE);
        assertTrue(activity.dispatchGenericMotionEvent(scroll));
        // Eight lines: the creation line, "start" and "resume", plus one injectEvent line for each
        // of the five dispatched events. Each dispatch returns true because injectEvent does.
        assertEquals(8, player().size());
    }

    @Test
    public void configurationChangeReachesPlayerWithoutRecreating() {
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Making the width exceed the height keeps the new configuration consistent with
        // landscape.
        landscape.screenWidthDp = landscape.screenHeightDp + 100;
        controller.configurationChange(landscape);
        // The same instance shows the activity handled the change itself instead of being
        // recreated.
        assertSame(activity, controller.get());
        List<String> calls = player();
        assertTrue(calls.get(calls.size() - 1).startsWith("configurationChanged"));
    }
}
