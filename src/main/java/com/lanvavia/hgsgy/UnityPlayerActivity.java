/*
 * Hosts a UnityPlayer as the activity's content view and forwards lifecycle callbacks, memory
 * warnings, configuration and focus changes, and key, touch and motion input to it. The player is
 * built in onCreate and kept in mUnityPlayer, which the lifecycle and input overrides rely on.
 * Public methods let the game show a toast and report analytics events. gt_init_info sends a bare
 * event. Each other reporting method puts its arguments into a JSONObject under fixed keys, sends
 * it to AppLog under the method's own name and writes the parameters to Logcat under Tag.
 */
package com.lanvavia.hgsgy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {
    /**
     * Logcat tag for the line each reporting method writes after sending its event.
     */
    static String Tag = "UnityPlayerActivity";
    static Toast toast;
    /**
     * Created in onCreate and never replaced; the lifecycle, input and memory overrides below
     * dereference it, so they depend on onCreate having run first.
     */
    protected UnityPlayer  mUnityPlayer;

    // Unity Surface View is Constructed there
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // Window features have to be requested before any content is set, so this comes ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The launch intent's "unity" extra goes through the overridable hook and is stored back
        // under the same key before the UnityPlayer is built; when the extra is absent the hook
        // receives null and, by default, null is stored back.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Request focus so input goes to the Unity player
        mUnityPlayer.requestFocus();

        // AppLog is set up again here with its own InitConfig, this time with log output off;
        // Application.onCreate has already run the application class's setup with logging on.
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "android");
        config.setUriConfig(0);
        //开启/关闭日志
        AppLog.setEnableLog(false);
        //开启Game模式
        config.setEnablePlay(true);
        AppLog.init(this,config);
    }

    // Shows a message from Unity as a toast
    public void AndroidLog(String str)
    {
        // One Toast is shared by every instance through a static field, so a new message replaces
        // the text of the one showing instead of stacking toasts; it is made with the application's
        // context so that it holds no activity.
        if (toast == null)
        {
            toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG);
        }
        else
        {
            toast.setText(str);
        }
        toast.show();
    }

    // 游戏启动
    public void gt_init_info()
    {
        // Sends the event with no parameters, unlike every other reporting method.
        AppLog.onEvent("gt_init_info");
        Log.i(Tag, "gt_init_info 执行完毕");
    }
    // 玩家等级升级时调用
    public void gt_levelup(int level)
    {
        // JSONObject.put declares JSONException, so building, sending and logging share one try
        // block: if a put throws, the event is neither sent nor logged. For example, gt_levelup(7)
        // sends {"lev_total":7}.
        JSONObject params = new JSONObject();
        try {
            params.put("lev_total", level);
            AppLog.onEventV3("gt_levelup", params);
            Log.i(Tag, "gt_levelup 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 公司升级时调用
    public void gt_company(int id,int level)
    {
        JSONObject params = new JSONObject();
        try {
            // Arguments map to keys in the opposite order: gt_company(3, 12) sends lev_company 12
            // and company_ID 3.
            params.put("lev_company", level);
            params.put("company_ID", id);
            AppLog.onEventV3("gt_company", params);
            Log.i(Tag, "gt_company 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 广告点击时调用
    public void gt_ad_button_click(String ad_type,String ad_position_type,String ad_position)
    {
        JSONObject params = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key rather than storing
            // it, so a null ad_type, ad_position_type or ad_position is left out of the event.
            params.put("ad_type", ad_type);
            params.put("ad_position_type", ad_position_type);
            params.put("ad_position", ad_position);
            AppLog.onEventV3("gt_ad_button_click", params);
            Log.i(Tag, "gt_ad_button_click 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 广告展示时调用
    public void gt_ad_show(String ad_type,String ad_position_type,String ad_position)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_type", ad_type);
            params.put("ad_position_type", ad_position_type);
            params.put("ad_position", ad_position);
            AppLog.onEventV3("gt_ad_show", params);
            Log.i(Tag, "gt_ad_show 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 广告展示结束时调用
    public void gt_ad_show_end(String ad_type,String ad_position_type,String ad_position,String result)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("ad_type", ad_type);
            params.put("ad_position_type", ad_position_type);
            params.put("ad_position", ad_position);
            // Same three ad keys as gt_ad_show, plus result passed through as the caller's string.
            params.put("result", result);
            AppLog.onEventV3("gt_ad_show_end", params);
            Log.i(Tag, "gt_ad_show_end 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 货币获取时调用
    public void gt_get_coins(String coin_type,String method,int coin_num)
    {
        JSONObject params = new JSONObject();
        try {
            // gt_get_coins and gt_cost_coins send the same three keys; only the event name tells a
            // gain from a spend, and coin_num is sent as given with no sign applied.
            params.put("coin_type", coin_type);
            params.put("method", method);
            params.put("coin_num", coin_num);
            AppLog.onEventV3("gt_get_coins", params);
            Log.i(Tag, "gt_get_coins 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 货币消耗时调用
    public void gt_cost_coins(String coin_type,String method,int coin_num)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("coin_type", coin_type);
            params.put("method", method);
            params.put("coin_num", coin_num);
            AppLog.onEventV3("gt_cost_coins", params);
            Log.i(Tag, "gt_cost_coins 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 点击时调用
    public void gt_am_tv(int candy_click,int rocket_click,int rc_click,int rank)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("candy_click", candy_click);
            params.put("rocket_click", rocket_click);
            params.put("rc_click", rc_click);
            params.put("rank", rank);
            AppLog.onEventV3("gt_am_tv", params);
            Log.i(Tag, "gt_am_tv 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 建造时调用
    public void gt_vac(int build_id,int build_qua,int lev_build)
    {
        JSONObject params = new JSONObject();
        try {
            // build_id is sent under the key "bulid_ID", so anything reading the event has to use
            // that exact string.
            params.put("bulid_ID", build_id);
            params.put("build_qua", build_qua);
            params.put("lev_build", lev_build);
            AppLog.onEventV3("gt_vac", params);
            Log.i(Tag, "gt_vac 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 日清任务时调用
    public void gt_dq(int dq_finish,String dq_name)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("dq_finish", dq_finish);
            params.put("dq_name", dq_name);
            AppLog.onEventV3("gt_dq", params);
            Log.i(Tag, "gt_dq 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 新手引导使用
    public void gt_new(int guide_id,int guide_step)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("guide_ID", guide_id);
            params.put("guide_step", guide_step);
            AppLog.onEventV3("gt_new", params);
            Log.i(Tag, "gt_new 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 功能按钮使用
    public void gt_function(int function_id)
    {
        JSONObject params = new JSONObject();
        try {
            params.put("function_ID", function_id);
            AppLog.onEventV3("gt_function", params);
            Log.i(Tag, "gt_function 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 玩家流失时调用
    public void gt_leave(int level,int userMoneyId)
    {
        JSONObject params = new JSONObject();
        try {
            // level is reported as leave_first_lev and userMoneyId as leave_use_money_ID.
            params.put("leave_first_lev", level);
            params.put("leave_use_money_ID", userMoneyId);
            AppLog.onEventV3("gt_leave", params);
            Log.i(Tag, "gt_leave 执行完毕,参数：" + params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Replaces the stored intent so later getIntent calls return the newest one rather than
        // the intent that first launched the activity.
        setIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        mUnityPlayer.destroy();                                         //  - Destroy Unity Player
        super.onDestroy();
    }

    // 属于unity player，重要
    // If activity is not accessible-> Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    // 属于unity player，重要
    // If activity is accessible-> Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    // 属于unity player，重要
    // Start Unity
    @Override protected void onStart()
    {
        super.onStart();
        mUnityPlayer.start();
    }

    @Override protected void onStop()
    {
        super.onStop();
        mUnityPlayer.stop();
    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory (int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical level is forwarded, as the same lowMemory call onLowMemory
        // uses; every other trim level reaches only the base class.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Key events with ACTION_MULTIPLE go straight to the player; all others take the normal
        // dispatch path, which calls onKeyDown and onKeyUp below when no focused view consumes
        // them.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Returns whatever the player reports, so Android treats the key as handled only when the
        // player consumed it.
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    // Pass configuration changes to Unity
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Hook for subclasses to change the Unity command line
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        // The default returns the command line unchanged, null included; a subclass can override
        // it to change what onCreate stores back into the intent.
        return cmdLine;
    }

}
