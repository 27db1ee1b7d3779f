/*
 * Sets up AppLog analytics once when the application process starts, with its log output and game
 * mode turned on, before any activity is created.
 */
package com.lanvavia.hgsgy;

import android.app.Application;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

public class BigCodeApplication extends Application {
    @Override
    public void onCreate(){
        super.onCreate();

        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "android");
        config.setUriConfig(0);
        //开启/关闭日志
        AppLog.setEnableLog(true);
        //开启Game模式
        config.setEnablePlay(true);
        AppLog.init(this,config);
    }
}
