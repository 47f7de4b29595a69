/*
 * Launches the activity the package manager gives as the launcher, with QrCodeService installed
 * first. It idles the main looper so that posted work, such as a banner's load answer, has run
 * before anything is read. It then walks the decor view tree for text and draws the whole decor
 * view into one bitmap.
 */
package com.blogspot.briberel.qr_code_maker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tec_it.qrcode.QrCodeService;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as the launcher does, under Robolectric: prints the screen's title and the text
 * of each shown view, and writes the screen to target/screen.png. Its name keeps it out of the
 * plain test run; the README starts it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        QrCodeService.install();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        ShadowLooper.idleMainLooper();

        System.out.println("Screen: " + activity.getTitle());
        View decor = activity.getWindow().getDecorView();
        printText(decor);
        // The bitmap takes the decor view's laid-out size; createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target folder must already exist, since FileOutputStream doesn't create folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    /**
     * Walks the tree depth first. isShown is false when the view or any ancestor isn't visible, so
     * hidden text is skipped, while the loop still descends into every group.
     */
    public static void printText(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
