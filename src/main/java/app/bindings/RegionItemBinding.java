/*
 * Wraps a region_item row: a name label and a checkmark image inside a LinearLayout root. inflate
 * builds the row and passes it to bind, which finds name, then the checkmark, and throws naming
 * whichever is absent first.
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

/** Binds the views of region_item.xml. */
public final class RegionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView ivFilterRegionCheckmark;

    /**
     * Public, unlike the checked path through bind: a caller may build the binding straight from
     * views it already holds, and no check is then made that they belong to one layout.
     */
    public RegionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull ImageView ivFilterRegionCheckmark) {
        this.rootView = rootView;
        this.name = name;
        this.ivFilterRegionCheckmark = ivFilterRegionCheckmark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.region_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static RegionItemBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, when the labelled block is left by break, it still
        // holds the ID whose view was not found. For example, it holds ivFilterRegionCheckmark if
        // name exists but the image does not.
        int id;
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.ivFilterRegionCheckmark;
            ImageView ivFilterRegionCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterRegionCheckmark == null) {
                break missingId;
            }

            return new RegionItemBinding((LinearLayout) rootView, name, ivFilterRegionCheckmark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
