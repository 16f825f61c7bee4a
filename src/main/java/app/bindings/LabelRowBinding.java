/*
 * Pairs a LinearLayout root with one TextView as a ViewBinding; there is no inflate or bind, so
 * the caller supplies both views to the constructor.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LabelRowBinding implements ViewBinding {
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
