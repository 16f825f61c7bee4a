/*
 * Holds a LinearLayoutCompat root and returns it from getRoot; the class has no inflate or bind,
 * so instances come only from its constructor.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class CompactLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public CompactLayoutBinding(final LinearLayoutCompat rootView, final TextView textView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
