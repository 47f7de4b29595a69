// Stand-in for a value type of Google Play services, under its shrunk name.
package b.c.b.b.f.a;

public final class jw1 {
}
