/*
 * Holds the region picker's button, list and title under a root LinearLayout, each stored as
 * passed to the constructor; getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import no.talvevex.obosapp.compose.components.ViewButton;

/** The views of fragment_housing_project_filter_select_region.xml, found by the region picker itself. */
public final class FragmentHousingProjectFilterSelectRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    /**
     * Does no lookup or check, so the caller must find the views and pass them in this order.
     */
    public FragmentHousingProjectFilterSelectRegionBinding(@NonNull LinearLayout rootView, @NonNull ViewButton button, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    /**
     * Returns the root narrowed to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
