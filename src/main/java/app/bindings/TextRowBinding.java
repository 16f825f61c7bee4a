/*
 * Pairs a ConstraintLayout root with one TextView as a ViewBinding; getRoot returns the
 * ConstraintLayout, and the caller passes both views to the constructor.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextRowBinding implements ViewBinding {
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
