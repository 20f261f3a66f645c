package cn.veldania.bigwhale.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import cn.veldania.bigwhale.AppRunner;
import cn.veldania.bigwhale.R;
import cn.veldania.bigwhale.ui.main.MainActivity;
import cn.veldania.bigwhale.util.AppFlavorsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        AppRunner.setUp();
        app = RuntimeEnvironment.getApplication();
    }

    private SplashActivity launch() {
        return (SplashActivity) AppRunner.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void startUpShowsTheSplashAdThenMainActivity() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        final SplashActivity splash = launch();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertTrue(AppRunner.waitFor(() -> container.getChildCount() > 0, 10000));
        assertEquals("912345001", AppFlavorsUtils.getTtAdModel().getClassifyList());
        assertEquals("bxm-bookdetail-1", AppFlavorsUtils.getBxmAdModel().getBookDetail());

        AppRunner.advance(6000);
        Intent next = AppRunner.nextIntent();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
