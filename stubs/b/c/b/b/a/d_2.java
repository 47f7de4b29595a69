// Stand-in for Google Play services' ad request, under its shrunk name; no ad service is reached here.
package b.c.b.b.a;

public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
