/*
 * Binds the filter_region_section layout: a titleText and a subtitleText TextView and a
 * contentLayout LinearLayout, all under a LinearLayout root. Instances come from inflate and bind,
 * or from the public constructor with views already in hand. bind checks titleText, contentLayout
 * and subtitleText in that order.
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

/** Binds the views of filter_region_section.xml. */
public final class RegionSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * Typed as LinearLayout, so the view with this ID in the layout must be one, or bind fails
     * with ClassCastException at the assignment.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    public RegionSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegionSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegionSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that inflate returns the new root itself rather
        // than the parent. The explicit addView then attaches it when asked.
        View root = inflater.inflate(R.layout.filter_region_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static RegionSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new RegionSectionBinding((LinearLayout) rootView, titleText, contentLayout, subtitleText);
        }
        // Reached only after a break. getResourceName turns the numeric ID into its resource name,
        // so the exception message reads as a layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
