package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Pairs a ConstraintLayout root with a single contentText view. getRoot returns the layout.
 */
public final class TextRowBinding implements V2.a_2 {
    public final TextView contentText;
    public final ConstraintLayout rootView;

    public TextRowBinding(final ConstraintLayout rootView, final TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
