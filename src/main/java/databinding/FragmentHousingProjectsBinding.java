/*
 * Binds the views of the housing projects screen under a root LinearLayout: a toolbar, an included
 * header with its own binding, three text views, a list, a loading text and a view-state handler.
 * The constructor is private, so instances come only from bind, directly or through inflate. bind
 * looks up the views in field order and stops at the first missing one, so it never returns a
 * binding with a view left out.
 */
package databinding;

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

/** Binds the views of fragment_housing_projects.xml. */
public final class FragmentHousingProjectsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * A nested binding, not a view; the included header's own fields are reached through it.
     */
    @NonNull
    public final ViewProjectsHeaderBinding addressBinding;

    @NonNull
    public final TextView secondLayout;

    @NonNull
    public final TextView thirdLayout;

    @NonNull
    public final TextView mapLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final TextView loadingLayout;

    @NonNull
    public final no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler;

    private FragmentHousingProjectsBinding(@NonNull LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull ViewProjectsHeaderBinding addressBinding, @NonNull TextView secondLayout, @NonNull TextView thirdLayout, @NonNull TextView mapLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull TextView loadingLayout, @NonNull no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.addressBinding = addressBinding;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.mapLayout = mapLayout;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHousingProjectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHousingProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, so the parent only supplies layout params. addView
        // below attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_housing_projects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHousingProjectsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break from this block leaves it naming the view that
        // was not found. For example, if map_layout is absent, the toolbar, the header and two
        // texts pass, and id holds R.id.map_layout.
        missingId: {
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.address_binding;
            // Looked up as a plain View and handed whole to the header's own bind below.
            View addressBindingView = ViewBindings.findChildViewById(rootView, id);
            if (addressBindingView == null) {
                break missingId;
            }
            // Runs before the later lookups, so anything the header's bind throws comes ahead of a
            // missing view further down.
            ViewProjectsHeaderBinding addressBinding = ViewProjectsHeaderBinding.bind(addressBindingView);

            id = R.id.second_layout;
            TextView secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.third_layout;
            TextView thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.map_layout;
            TextView mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            TextView loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.view_state_handler;
            no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so the layout's root must be one, or a
            // ClassCastException follows.
            return new FragmentHousingProjectsBinding((LinearLayout) rootView, toolbar, addressBinding, secondLayout, thirdLayout, mapLayout, recyclerView, loadingLayout, viewStateHandler);
        }
        // The message ends with the full resource name of the missing ID, as getResourceName gives
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
