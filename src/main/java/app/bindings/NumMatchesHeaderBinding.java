/*
 * Gives typed access to a header showing a match count, a location info block and an image button.
 * inflate creates the layout and passes the root to bind. bind finds the three views in order and
 * throws naming the first one missing. The private constructor means bind is the only source of
 * instances.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of num_matches_header.xml. */
public final class NumMatchesHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNumberOfMatches;

    /**
     * Bound from the id cl_location_available_info and typed as LinearLayout. If that view has
     * another type in the layout, assigning it in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout clLocationAvailableInfo;

    @NonNull
    public final ImageButton button;

    /**
     * Private, so only bind creates instances, and always with all three views present.
     */
    private NumMatchesHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumberOfMatches, @NonNull LinearLayout clLocationAvailableInfo, @NonNull ImageButton button) {
        this.rootView = rootView;
        this.tvNumberOfMatches = tvNumberOfMatches;
        this.clLocationAvailableInfo = clLocationAvailableInfo;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NumMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NumMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the header root. attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.num_matches_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static NumMatchesHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is tv_number_of_matches, cl_location_available_info, button. With both the
        // count text and the button missing, the exception names tv_number_of_matches.
        missingId: {
            id = R.id.tv_number_of_matches;
            TextView tvNumberOfMatches = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfMatches == null) {
                break missingId;
            }

            id = R.id.cl_location_available_info;
            LinearLayout clLocationAvailableInfo = ViewBindings.findChildViewById(rootView, id);
            if (clLocationAvailableInfo == null) {
                break missingId;
            }

            id = R.id.button;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Reached only after all three lookups return views.
            return new NumMatchesHeaderBinding((LinearLayout) rootView, tvNumberOfMatches, clLocationAvailableInfo, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
