// Stand-in for androidx's RecyclerView, whose exceptionLabel() is package-private in every
// version served: a View whose label names it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class RecyclerView extends View {
    public RecyclerView(Context context) {
        super(context);
    }

    /**
     * Unlike androidx, the label names no adapter, layout or context.
     */
    public String exceptionLabel() {
        return " " + toString();
    }
}
