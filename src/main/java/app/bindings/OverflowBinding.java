package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A nested part of DetailScreenBinding; only its root is reached through it.
 */
public final class OverflowBinding implements ViewBinding {
    public final View rootView;

    public OverflowBinding(final View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
