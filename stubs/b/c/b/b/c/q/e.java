// Stand-in for Google Play services' checks and logging, under their shrunk name.
package b.c.b.b.c.q;

import android.util.Log;

public class e {
    public static void a(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void c(String message, Throwable cause) {
        Log.e("e", message, cause);
    }
}
