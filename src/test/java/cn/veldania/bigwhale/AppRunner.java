package cn.veldania.bigwhale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import cn.veldania.bigwhale.api.ApiHelper;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.SPUtils;

import com.jess.arms.integration.EventBusManager;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app the way a phone does: the backend stand-in behind the JVM proxy setting, activities
 * started from the intents the app sends, the main looper idled while HTTP calls finish.
 */
public final class AppRunner {
    private static BackendServer backend;
    private static OkHttpClient plain;

    private AppRunner() {
    }

    /**
     * Each test gets a new Application in the same JVM: clears the app's static state (preferences
     * opened on an earlier test's context, session, config, bus registrations, click guard, request
     * recording), then returns the backend stand-in.
     */
    public static BackendServer setUp() {
        set(SPUtils.class, "instance", null);
        set(AppConfig.class, "token", "");
        set(AppConfig.class, "uid", 0);
        AppConfig.extConfig = null;
        AppConfig.mediumsInfo = null;
        AppFlavorsUtils.setTT(null, null, null, null, null, null);
        AppFlavorsUtils.setBXM(null, null, null);
        ((List<?>) get(EventBusManager.getInstance(), EventBusManager.class, "mSubscribers")).clear();
        // butterknife's one-tap-per-frame flag: a tap at the end of an earlier test leaves it
        // off, its re-enabling runnable lost with that test's looper.
        set(DebouncingOnClickListener.class, "enabled", true);
        // Undoes recordRequests; otherwise an earlier test's recording client would keep adding to
        // that test's list.
        if (plain != null) useClient(plain);
        // The server itself lives on across tests; only the app's state is reset.
        return backend();
    }

    public static void set(Class<?> type, String name, Object value) {
        try {
            // The null owner means only static fields can be set this way.
            field(type, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object get(Object owner, Class<?> type, String name) {
        try {
            return field(type, name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        // Lets private fields of app and library classes be read and written.
        field.setAccessible(true);
        return field;
    }

    /** Starts the backend stand-in once and points the app's HTTP traffic at it. */
    public static BackendServer backend() {
        // Static, so one server serves every test class run in the same JVM.
        if (backend == null) {
            // Port 0 lets the OS pick a free port, read back through port().
            backend = BackendServer.start(0);
            // The app's URLs keep their own host; clients that honour the JVM proxy properties
            // send them here instead.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        }
        return backend;
    }

    /** From now on (until the next setUp) ApiHelper's client also records each request, as GlobalNetworkInterceptor sent it. */
    public static List<Request> recordRequests() {
        // The first client is remembered, so setUp and later calls wrap or restore the original,
        // never a recording one.
        if (plain == null) plain = ApiHelper.okHttpClient();
        // Copy-on-write because OkHttp adds from its worker threads while the test iterates the
        // list.
        List<Request> seen = new CopyOnWriteArrayList<>();
        // Added after the app's own interceptors, so it sees the headers they set.
        useClient(plain.newBuilder().addInterceptor(chain -> {
            seen.add(chain.request());
            return chain.proceed(chain.request());
        }).build());
        return seen;
    }

    private static void useClient(OkHttpClient client) {
        set(ApiHelper.class, "mOkHttpClient", client);
        ApiHelper.api(true);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work: an implicit intent has no component and this line
            // throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible in that order.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the launcher activity (SplashActivity), its permissions granted or not yet asked. */
    public static Activity launch(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches with the permissions granted and waits for the splash ad. */
    public static Activity launchToAd() {
        Activity splash = launch(true);
        ViewGroup ad = splash.findViewById(R.id.splash_container);
        // Fails the test when the splash puts no view into its ad container within 10 seconds.
        assertTrue(waitFor(() -> ad.getChildCount() > 0, 10000));
        return splash;
    }

    /** Launches and waits for the splash's mediums/info to set the ad configuration; forgets the activities it asked for. */
    public static void loadAdConfig() {
        launch(false);
        assertTrue(waitFor(() -> AppConfig.getExtConfig() != null, 5000));
        // Otherwise the splash's next activity would be the first thing next() or nextIntent()
        // returns.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** MainActivity opened directly for a user who has seen the guide. */
    public static MainActivity startMain() {
        // Stored before the activity starts, so it is already in place when MainActivity reads it.
        SPUtils.getInstance().put("guide", true);
        return (MainActivity) start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The next activity the app asked to start, shown; null when none was asked for. */
    public static Activity next() {
        Intent intent = nextIntent();
        return intent == null ? null : start(intent);
    }

    public static Intent nextIntent() {
        // Each call consumes one recorded intent; a second call returns the one after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper (real time passing for network threads) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // Wall clock, not the looper's: the looper stands still while HTTP calls run on real
        // threads.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idles before the first check, so already posted work is seen even with a timeout of
            // 0.
            idle();
            if (condition.getAsBoolean()) return true;
            // Checked after the condition, so one last check always runs even past the deadline.
            if (System.currentTimeMillis() > end) return false;
            try {
                // Gives network threads time to post their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt visible to the caller.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Lets the given time pass on the main looper's clock (timers, countdowns). */
    public static void advance(long ms) {
        // Runs every delayed message that falls due within that span, in order.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Covers both INVISIBLE and GONE; a hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews add nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static List<String> texts(Activity activity) {
        // Starts from the decor view, so everything in the activity's window is included.
        return texts(activity.getWindow().getDecorView());
    }
}
