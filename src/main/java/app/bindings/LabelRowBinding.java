package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pairs a LinearLayout root with one contentText view. getRoot returns the layout.
 */
public final class LabelRowBinding implements V2.a_2 {
    public final TextView contentText;
    public final LinearLayout linearLayout;

    public LabelRowBinding(final LinearLayout linearLayout, final TextView contentText) {
        this.linearLayout = linearLayout;
        this.contentText = contentText;
    }

    @Override
    public View getRoot() {
        return this.linearLayout;
    }
}
