package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Pairs a ConstraintLayout root with one iconView. getRoot returns the layout, not the icon.
 */
public final class IconRowBinding implements ViewBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootView;

    public IconRowBinding(final ConstraintLayout rootView, final ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
