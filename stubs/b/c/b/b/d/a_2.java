// Stand-in for Google Play services' binder wrapper, under its shrunk name.
package b.c.b.b.d;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    /**
     * The local side: a binder that holds its own a_2.
     */
    class a_3 extends Binder implements a_2 {
        public static final String DESCRIPTOR = "b.c.b.b.d.a_2";

        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Null for null, the a_2 that a local binder holds, else a wrapper of the binder.
         */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
