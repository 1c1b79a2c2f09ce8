package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the cocos2d-x engine's activity, which is not in this repository: it keeps the
 * running activity as the static context, makes onCreateView()'s view the content, and runs GL
 * tasks in order on the main looper, where the engine has its GL thread.
 */
public class Cocos2dxActivity extends Activity {
    private static Context context;

    private final Handler glThread = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public void runOnGLThread(Runnable task) {
        glThread.post(task);
    }
}
