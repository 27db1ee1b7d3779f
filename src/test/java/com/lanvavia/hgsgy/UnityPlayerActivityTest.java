package com.lanvavia.hgsgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.applog.AppLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        AppLog.getEvents().clear();
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("unity", "-force-gles");
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    // What reached the Unity player stand-in, one line a call.
    private static List<String> player() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void launchMakesPlayerTheFocusedContentView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertTrue(activity.mUnityPlayer.hasFocus());
        assertEquals("created, command line: -force-gles", player().get(0));
        assertFalse(AppLog.isEnableLog());
    }
}
