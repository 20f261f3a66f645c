/*
 * Checks the launcher start-up path: SplashActivity asks the test backend for the medium config,
 * applies the sharing and ad settings checked after start-up, shows the splash ad with a skip
 * countdown and then opens MainActivity. setUp saves the backend's medium answer and the After
 * hook puts it back, so tests that replace it with null, a copy without ext_config or an outdated
 * version leave the next test unaffected.
 */
package cn.veldania.bigwhale.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.app.AppConfig;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.AppFlavorsUtils;
import cn.veldania.bigwhale.util.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.google.gson.JsonObject;
import com.umeng.socialize.PlatformConfig;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** Start-up from the launcher, with the medium config the backend answers. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer backend;
    private JsonObject medium;

    @Before
    public void setUp() {
        backend = AppRunner.setUp();
        medium = backend.setMedium(null); // the shipped medium info, put back at once and after the test
        backend.setMedium(medium);
        // the TT SDK is set up once per process: start each test as a fresh process
        AppRunner.set(TTAdManagerHolder.class, "sInit", false);
        AppRunner.set(TTAdManagerFactory.class, "sManager", null);
    }

    @After
    public void restoreMedium() {
        backend.setMedium(medium);
    }

    /** Launches the splash (permissions granted) and returns the activity it goes on to, asserting no splash ad was shown. */
    private static String launchWithoutAd() {
        Activity splash = AppRunner.launch(true);
        // One-element array so the lambda can hand back the intent it found while polling for up
        // to 10 s.
        Intent[] next = new Intent[1];
        assertTrue(AppRunner.waitFor(() -> (next[0] = AppRunner.nextIntent()) != null, 10000));
        // An empty splash_container means no ad view was added.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertTrue(splash.isFinishing());
        return next[0].getComponent().getClassName();
    }

    @Test
    public void startUpShowsTheSplashAdThenMainActivity() {
        Activity splash = AppRunner.launchToAd();
        assertEquals("wx5f3c0a9d1b2e4c70", AppRunner.get(null, PlatformConfig.class, "weixinId"));
        assertEquals("6c83f1337064121d2303557a642fa95f", AppRunner.get(null, PlatformConfig.class, "weixinSecret"));
        assertEquals("912345001", AppFlavorsUtils.getTtAdModel().getClassifyList());
        assertEquals("bxm-bookdetail-1", AppFlavorsUtils.getBxmAdModel().getBookDetail());
        assertEquals("5012345", AppRunner.get(TTAdManagerFactory.getInstance(RuntimeEnvironment.getApplication()), TTAdManager.class, "appId"));

        TextView skip = splash.findViewById(R.id.skip_view);
        // The skip label counts down once a second from 5: after 1 s it reads 4 and nothing is
        // started, and after 6 s in all MainActivity opens and the splash finishes.
        assertEquals("点击跳过 5", skip.getText().toString());
        AppRunner.advance(1000);
        assertEquals("点击跳过 4", skip.getText().toString());
        assertNull(AppRunner.nextIntent());
        AppRunner.advance(5000);
        assertEquals(MainActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipLeavesTheAdForMainActivityOnce() {
        Activity splash = AppRunner.launchToAd();
        splash.findViewById(R.id.skip_view).performClick();
        assertEquals(MainActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
        // Running past the full 6 s after the skip must not start MainActivity a second time.
        AppRunner.advance(6000);
        assertNull(AppRunner.nextIntent());
    }

    @Test
    public void permissionDeniedGoesStraightToMainActivity() {
        SplashActivity splash = (SplashActivity) AppRunner.launch(false);
        assertTrue(AppRunner.waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null, 10000));
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        // Robolectric records the permission dialog as a started intent, which is taken here so
        // the later nextIntent sees MainActivity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppRunner.nextIntent().getAction());
        // Every requested permission is answered as denied, one entry per permission in the same
        // order.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AppRunner.advance(6000);
        assertEquals(MainActivity.class.getName(), AppRunner.nextIntent().getComponent().getClassName());
        // With permissions denied no ad is shown and MainActivity is the only screen started.
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertNull(AppRunner.nextIntent());
    }

    @Test
    public void failedMediumRequestStillReachesMainActivity() {
        // With a null medium the config request fails; start-up must still reach MainActivity
        // without an ad.
        backend.setMedium(null);
        assertEquals(MainActivity.class.getName(), launchWithoutAd());
    }

    @Test
    public void withoutExtConfigNoAdIsSetUp() {
        JsonObject plain = medium.deepCopy();
        // Without ext_config the app keeps no ExtConfig and the TT ad model has no app id.
        plain.remove("ext_config");
        backend.setMedium(plain);
        assertEquals(MainActivity.class.getName(), launchWithoutAd());
        assertNull(AppConfig.getExtConfig());
        assertNull(AppFlavorsUtils.getTtAdModel().getAppId());
    }

    @Test
    public void adConfigOlderThanTheAppClearsTheAds() {
        JsonObject old = medium.deepCopy();
        // Setting the android ad config's version to "0" marks it older than the app, which drops
        // the GDT and TT ad configs and the ad model ids.
        old.getAsJsonObject("ext_config").getAsJsonObject("android").addProperty("version", "0");
        backend.setMedium(old);
        assertEquals(MainActivity.class.getName(), launchWithoutAd());
        assertNull(AppConfig.getExtConfig().getAndroidGDTAd());
        assertNull(AppConfig.getExtConfig().getAndroidTTAd());
        assertNull(AppFlavorsUtils.getTtAdModel().getAppId());
        assertNull(AppFlavorsUtils.getBxmAdModel().getBookDetail());
    }
}
