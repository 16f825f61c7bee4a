package app.bindings;

import android.view.View;

/**
 * Wraps a single view, which is both the whole binding and its root.
 */
public final class PlainViewBinding implements V2.a_2 {
    public final View rootView;

    public PlainViewBinding(final View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
