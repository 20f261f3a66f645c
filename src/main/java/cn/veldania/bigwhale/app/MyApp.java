/*
 * Keeps the Application instance in a static field once onCreate runs and does the app-wide setup:
 * the toast helper, activity tracking, the lifecycle hooks and the refresh-layout proxy.
 */
package cn.veldania.bigwhale.app;

import android.app.Application;
import android.content.Context;

import cn.veldania.bigwhale.util.T;
import cn.veldania.bigwhale.util.TTAdManagerHolder;
import cn.veldania.bigwhale.view.RefreshLayoutProxyImpl;

import com.caimuhao.refresh.RefreshLayout;
import com.jess.arms.utils.ActivityManager;

public class MyApp extends Application {
    private static Context context;

    /**
     * Returns null until onCreate has run, so static callers such as the network interceptor and
     * initTTAD need the application to have started.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Sets up the TT ad SDK once its app id is known (after the medium config arrives).
     */
    public static void initTTAD() {
        TTAdManagerHolder.getInstance(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup calls below, so any of them that reaches for getContext() finds it
        // set.
        context = this;
        T.init(this);
        ActivityManager.register(this);
        new AppLifecyclesImpl().onCreate(this);
        RefreshLayout.setProxy(new RefreshLayoutProxyImpl());
    }
}
