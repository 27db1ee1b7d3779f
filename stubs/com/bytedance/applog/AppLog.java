// Replacement for the AppLog analytics SDK (served by no registry here; its collector server can't
// be had). It keeps the config of the last init in force and each event it takes in memory, as
// {"event": name, "params": {...}}, in place of the upload; it logs each event while logging is on.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class AppLog {
    static final String TAG = "AppLog";
    private static final List<JSONObject> events = new ArrayList<>();
    private static boolean enableLog;
    private static InitConfig config;

    private AppLog() {
    }

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static boolean isEnableLog() {
        return enableLog;
    }

    public static void init(Context context, InitConfig initConfig) {
        // Only stores the config; the real SDK starts collecting and uploading here.
        config = initConfig;
        if (enableLog) {
            Log.i(TAG, "init " + config);
        }
    }

    public static InitConfig getInitConfig() {
        return config;
    }

    public static void onEvent(String event) {
        onEventV3(event, null);
    }

    public static void onEventV3(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("params", params);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        events.add(record);
        if (enableLog) {
            Log.i(TAG, "event " + record);
        }
    }

    // The events taken so far, oldest first.
    public static List<JSONObject> getEvents() {
        return events;
    }
}
