/*
 * Hooks into the framework's application lifecycle. When the app is created, it stores a disabled
 * RefWatcher in the app component's extras cache under a keep key, so code that looks up the leak
 * watcher gets one that does nothing.
 */
package cn.veldania.bigwhale.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * ================================================
 * 展示 {@link AppLifecycles} 的用法
 *
 */
public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {
        // In the leak analyzer's own process, nothing is registered.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            //将在分析程序进程上调用此主应用程序。
            // 在这里初始化您的应用程序没有意义。
            return;
        }
        // 检测内存泄露的工具，此处放入已禁用的 RefWatcher
        ArmsUtils.obtainAppComponentFromContext(application)
                .extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);
    }


    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
