/*
 * Pairs a LinearLayout root with one RecyclerView; getRoot returns the LinearLayout, and both
 * references come straight from the constructor, which checks neither of them.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListContainerBinding implements ViewBinding {
    public final LinearLayout recyclerViewContainer;
    public final RecyclerView recyclerViews;

    public ListContainerBinding(final LinearLayout recyclerViewContainer, final RecyclerView recyclerViews) {
        this.recyclerViewContainer = recyclerViewContainer;
        this.recyclerViews = recyclerViews;
    }

    @Override
    public View getRoot() {
        return this.recyclerViewContainer;
    }
}
