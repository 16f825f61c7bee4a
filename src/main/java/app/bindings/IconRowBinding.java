/*
 * Binds a ConstraintLayout root and one ImageView. bind finds the image by ID beneath the given
 * root, throws if it is absent, and only then casts the root and builds the binding.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

    /** Binds view_obos_settings_button.xml; throws NullPointerException when the icon is missing. */
    public static IconRowBinding bind(final View rootView) {
        // findChildViewById searches the views under rootView; a null result means the layout
        // lacks the icon.
        final ImageView iconView = ViewBindings.findChildViewById(rootView, no.talvevex.obosapp.R.id.icon_image);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(no.talvevex.obosapp.R.id.icon_image));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here, after the icon was
        // already found.
        return new IconRowBinding((ConstraintLayout) rootView, iconView);
    }
}
