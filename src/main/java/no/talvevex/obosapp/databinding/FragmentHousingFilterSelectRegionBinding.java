/*
 * Holds the region picker's root LinearLayout, its included title toolbar as a
 * ToolbarTitleBinding, a RecyclerView and a submit ViewButton. inflate builds
 * R.layout.fragment_housing_filter_select_region and passes its root to bind. bind finds the three
 * children in a fixed order, casts the root, and constructs the binding, or throws with the
 * resource name of the first absent id.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bindings.ToolbarTitleBinding;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;

/** Binds the views of fragment_housing_filter_select_region.xml. */
public final class FragmentHousingFilterSelectRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding for the included layout with id content, not the view itself. bind builds
     * it from the view found under that id.
     */
    @NonNull
    public final ToolbarTitleBinding content;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ViewButton submitButton;

    public FragmentHousingFilterSelectRegionBinding(@NonNull LinearLayout rootView, @NonNull ToolbarTitleBinding content, @NonNull RecyclerView recyclerview, @NonNull ViewButton submitButton) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerview = recyclerview;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHousingFilterSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHousingFilterSelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater. Attaching happens through addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_housing_filter_select_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHousingFilterSelectRegionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            ToolbarTitleBinding content = ToolbarTitleBinding.bind(contentView);

            // id is set just before this lookup, so if recyclerview is absent the message names
            // recyclerview and not content.
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.submitButton;
            ViewButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all three lookups succeed. A root of another
            // type yields ClassCastException instead.
            return new FragmentHousingFilterSelectRegionBinding((LinearLayout) rootView, content, recyclerview, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
