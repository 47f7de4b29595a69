// Stand-in for the support library's activity base, under its shrunk name; no registry serves it.
package a.b.k;

import android.app.Activity;

public class h extends Activity {
    /**
     * The back dispatcher. Its a() runs the platform's default back, Activity's own onBackPressed
     * rather than the screen's override, so the screen finishes.
     */
    public final a_2 f = new a_2();

    public class a_2 {
        public void a() {
            h.super.onBackPressed();
        }
    }
}
