/*
 * Wraps any single View as a ViewBinding whose root is that view; MainScreenBinding uses it for
 * its two spacer views.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;

public final class PlainViewBinding implements ViewBinding {
    public final View rootView;

    public PlainViewBinding(final View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
