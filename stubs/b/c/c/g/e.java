// Stand-in for Google Play services' component container, under its shrunk name; its caller
// hands one in.
package b.c.c.g;

import java.util.Set;

public interface e {
    /**
     * All registered instances of the type.
     */
    <T> Set<T> b(Class<T> type);
}
