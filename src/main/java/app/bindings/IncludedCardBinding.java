/*
 * Wraps one included filter section and finds its choice list and title inside it. It has no
 * inflate, so it is only ever made by bind on a view that already exists, as HousingFilterBinding
 * does for its three sections.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.talvevex.obosapp.R;

/**
 * A filter section included in the filter screens: a title above a horizontal list of choices.
 */
public final class IncludedCardBinding implements ViewBinding {
    /**
     * The fields are public and carry no null annotations. rootView is a plain View, so the
     * include's root can be of any type and is never cast.
     */
    public final View rootView;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public IncludedCardBinding(final View rootView, final RecyclerView recyclerView, final TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static IncludedCardBinding bind(final View view) {
        // n is reused for both lookups. The thrown message names recyclerView when the list is
        // missing and titleText when only the title is.
        int n = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
        if (recyclerView != null) {
            n = R.id.titleText;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(view, n);
            if (titleText != null) {
                return new IncludedCardBinding(view, recyclerView, titleText);
            }
        }
        // Reached when either lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
