// Stand-in for Google Play services' component factory, under its shrunk name.
package b.c.c.g;

public interface h {
    Object a(e container);
}
