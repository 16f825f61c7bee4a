/*
 * Inflates a card layout and exposes its ConstraintLayout root and one ImageView. inflate does the
 * child lookup itself, so there is no separate bind step, and the constructor serves direct use.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.talvevex.obosapp.R;

public final class ImageCardBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final ImageView itemImage;

    public ImageCardBinding(final ConstraintLayout constraintLayout, final ImageView itemImage) {
        this.constraintLayout = constraintLayout;
        this.itemImage = itemImage;
    }

    @Override
    public View getRoot() {
        return this.constraintLayout;
    }

    /** Inflates image_card.xml. */
    public static ImageCardBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with false keeps the returned view as the card root; it joins the parent only
        // when attachToParent is true, and that happens before the image lookup.
        final View root = inflater.inflate(R.layout.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        final ImageView itemImage = ViewBindings.findChildViewById(root, R.id.item_image);
        if (itemImage == null) {
            // If the image is missing, a root added on request stays in parent when this exception
            // is thrown.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.item_image)));
        }
        // The root is cast only after the image is found; a root of another class throws
        // ClassCastException.
        return new ImageCardBinding((ConstraintLayout) root, itemImage);
    }
}
