/*
 * Starts whatever activity the manifest's launch intent names, looked up through the package
 * manager. It then clicks each of the five buttons in turn and checks that each starts the
 * matching input activity.
 */
package com.blogspot.briberel.qr_code_maker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsFromItsLaunchIntentAndEachButtonOpensItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start and resume, so the buttons' listeners are in place before the
        // clicks.
        Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        int[] buttons = {R.id.btn_Email, R.id.btn_FreeText, R.id.btn_PhoneNo, R.id.btn_Sms, R.id.btn_Url};
        Class<?>[] screens = {EmailActivity.class, FreeTextActivity.class, PhoneNoActivity.class, SmsActivity.class, UrlActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the oldest recorded Intent off the shadow's list, so
            // each check sees only its own click's Intent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
