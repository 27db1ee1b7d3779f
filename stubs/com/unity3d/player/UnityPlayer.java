// Stand-in for the Unity engine's player view; the engine is not rebuilt here. It takes the calls
// the activity makes and logs each one under the tag "Unity", so a run shows what reached it.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        // The real player starts the engine here; this one only logs, as do its other methods.
        super(context);
        setFocusableInTouchMode(true);
        Log.i(TAG, "created, command line: " + ((Activity) context).getIntent().getStringExtra("unity"));
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void start() {
        Log.i(TAG, "start");
    }

    public void stop() {
        Log.i(TAG, "stop");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    // The engine takes all input it is given.
    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event);
        return true;
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }
}
