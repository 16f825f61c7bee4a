package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A nested part of DetailScreenBinding; only its root is reached through it.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View rootView;

    public IncludedLayoutBinding(final View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
