package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Pairs a ConstraintLayout root with itemImage. getRoot returns the layout, not the image.
 */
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
}
