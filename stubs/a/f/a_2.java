// Stand-in for the support library's map under its shrunk name: androidx.collection's ArrayMap.
package a.f;

import androidx.collection.ArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {
}
