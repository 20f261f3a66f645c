package cn.veldania.bigwhale;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.util.AppFlavorsUtils;

import com.jess.arms.integration.EventBusManager;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app the way a phone does: the backend stand-in behind the JVM proxy setting, activities
 * started from the intents the app sends, the main looper idled while HTTP calls finish.
 */
public final class AppRunner {
    private static BackendServer backend;

    private AppRunner() {
    }

    /**
     * Each test gets a new Application in the same JVM: clears the app's static state (preferences
     * opened on an earlier test's context, session, config, bus registrations, click guard), then
     * returns the backend stand-in.
     */
    public static BackendServer setUp() {
        try {
            clear(Class.forName("cn.veldania.bigwhale.util.SPUtils"), "instance", null);
            clear(AppConfig.class, "token", "");
            clear(AppConfig.class, "uid", 0);
            AppConfig.extConfig = null;
            AppConfig.mediumsInfo = null;
            AppFlavorsUtils.setTT(null, null, null, null, null, null);
            AppFlavorsUtils.setBXM(null, null, null);
            Field subscribers = EventBusManager.class.getDeclaredField("mSubscribers");
            subscribers.setAccessible(true);
            ((List<?>) subscribers.get(EventBusManager.getInstance())).clear();
            // butterknife's one-tap-per-frame flag: a tap at the end of an earlier test leaves it
            // off, its re-enabling runnable lost with that test's looper.
            clear(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return backend();
    }

    private static void clear(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the backend stand-in once and points the app's HTTP traffic at it. */
    public static BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        }
        return backend;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start, shown; null when none was asked for. */
    public static Activity next() {
        Intent intent = nextIntent();
        return intent == null ? null : start(intent);
    }

    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Idles the main looper (real time passing for network threads) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets the given time pass on the main looper's clock (timers, countdowns). */
    public static void advance(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
