/*
 * Inflates the sales-assignments layout and binds its toolbar, an included housing-title layout, a
 * filter text, a RecyclerView and a ViewStateHandler into one object. inflate creates the tree and
 * passes its root to bind. bind looks the views up in a fixed order and binds the include through
 * HousingTitleBinding. It calls the private constructor only once every view is found; otherwise
 * it throws naming the first missing ID.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.databinding.HousingTitleBinding;

/** Binds the views of fragment_salesassignments.xml. */
public final class FragmentSalesassignmentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The binding of the included layout rather than a view; its children are reached through it.
     */
    @NonNull
    public final HousingTitleBinding address;

    @NonNull
    public final TextView filterButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler;

    /**
     * Private, so instances come only from bind, with every view already found.
     */
    private FragmentSalesassignmentsBinding(@NonNull LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull HousingTitleBinding address, @NonNull TextView filterButton, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.address = address;
        this.filterButton = filterButton;
        this.recyclerView = recyclerView;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSalesassignmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller must add the returned root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSalesassignmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root, not the parent; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_salesassignments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSalesassignmentsBinding bind(@NonNull View rootView) {
        int id;
        // Layout IDs here are snake_case while the fields are camelCase, so a missing recyclerView
        // is reported as recycler_view.
        missingId: {
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.address;
            // Only the include's root is checked here; the views inside it are left to
            // HousingTitleBinding.bind.
            View addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }
            HousingTitleBinding address = HousingTitleBinding.bind(addressView);

            id = R.id.filter_button;
            TextView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.view_state_handler;
            no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root must be a LinearLayout for this
            // cast.
            return new FragmentSalesassignmentsBinding((LinearLayout) rootView, toolbar, address, filterButton, recyclerView, viewStateHandler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
