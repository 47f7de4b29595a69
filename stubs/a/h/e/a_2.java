// Stand-in for the support library's permission helper, under its shrunk name; no registry serves it.
package a.h.e;

import android.app.Activity;

public class a_2 {
    /**
     * Asks the activity for the permissions, with the request code that its result will carry.
     */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
