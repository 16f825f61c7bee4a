/*
 * Wraps the sub_region_item layout, a LinearLayout holding a name text view and a checkbox image
 * view, in an object with one final field per view. inflate builds the layout and forwards it to
 * bind. bind resolves the two children by id, name first, and throws if either one is absent.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of sub_region_item.xml. */
public final class SubRegionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView checkbox;

    /**
     * Public, so callers can assemble a binding from views they already hold, skipping the lookups
     * in bind.
     */
    public SubRegionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull ImageView checkbox) {
        this.rootView = rootView;
        this.name = name;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubRegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root for that
        // parent without adding it. The addView below does the attaching and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.sub_region_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SubRegionItemBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup. If name is missing the error reports name, because
        // checkbox is only looked up after name has been found.
        int id;
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SubRegionItemBinding((LinearLayout) rootView, name, checkbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
