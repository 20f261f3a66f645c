/*
 * Drives the app from its launcher to MainActivity as a user would, then prints the screen's texts
 * and saves a PNG of it. Each loop step waits for the next activity the app asks for and starts
 * it, moving the clock on when nothing comes. The guide is passed by jumping to its last page and
 * clicking.
 */
package cn.veldania.bigwhale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.veldania.bigwhale.ui.guide.GuideActivity;
import cn.veldania.bigwhale.ui.main.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): Robolectric is the phone. Starts the
 * backend stand-in, opens the launcher activity, follows the app to MainActivity as a user would
 * (accepting the permissions, passing the guide), prints the screen's texts and writes
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRunner.setUp();
        Activity activity = AppRunner.launch(true);
        System.out.println("shown: " + activity.getClass().getName());
        // Runs at most 30 steps and stops once a MainActivity is shown that is not finishing.
        for (int step = 0; step < 30 && !(activity instanceof MainActivity && !activity.isFinishing()); step++) {
            final Activity current = activity;
            // The one-slot array lets the lambda hand the polled intent back out.
            Intent[] next = new Intent[1];
            AppRunner.waitFor(() -> (next[0] = AppRunner.nextIntent()) != null || current.isFinishing(), 2000);
            if (next[0] == null) {
                // When nothing is asked for within 2 s, moving the looper clock on 1 s lets timers
                // such as a countdown fire.
                AppRunner.advance(1000);
                continue;
            }
            activity = AppRunner.start(next[0]);
            System.out.println("shown: " + activity.getClass().getName());
            if (activity instanceof GuideActivity) {
                ViewPager pager = activity.findViewById(R.id.guide_pager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
                }
            }
        }
        // A condition that never holds just idles the looper for 3 s, so pending loads can reach
        // the screen.
        AppRunner.waitFor(() -> false, 3000);
        System.out.println("activity: " + activity.getClass().getName());
        System.out.println("texts: " + AppRunner.texts(activity));
        View decor = activity.getWindow().getDecorView();
        // Drawing the decor view into a bitmap relies on the NATIVE graphics mode set on the
        // class.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/main-screen.png");
    }
}
