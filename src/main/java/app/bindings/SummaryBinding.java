/*
 * Binds a summary container under a ConstraintLayout root: an inner ConstraintLayout and two
 * TextViews stored in fields. bind tries five lookups in nested ifs, tracking the ID being tried
 * in n, and throws naming the first view absent. MainScreenBinding.bind calls it on the container
 * view it found.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout summary;
    public final TextView summaryLabel;
    public final TextView summaryTotal;

    public SummaryBinding(
        final ConstraintLayout constraintLayout,
        final ConstraintLayout summary,
        final TextView summaryLabel,
        final TextView summaryTotal
    ) {
        this.constraintLayout = constraintLayout;
        this.summary = summary;
        this.summaryLabel = summaryLabel;
        this.summaryTotal = summaryTotal;
    }

    @Override
    public View getRoot() {
        return this.constraintLayout;
    }

    /**
     * A TextView and an ImageView lookup only test presence; the constructor receives the inner
     * layout and the two later TextViews.
     */
    public static SummaryBinding bind(final View view) {
        // n is updated before each lookup; if the inner layout is missing, for example, n holds
        // its ID and the message names that resource.
        int n = 2131296467;
        if ((TextView) ViewBindings.findChildViewById(view, 2131296467) != null) {
            n = 2131296573;
            final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296573);
            if (constraintLayout != null) {
                n = 2131296796;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131296796) != null) {
                    n = 2131297335;
                    final TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297335);
                    if (textView != null) {
                        n = 2131297336;
                        final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297336);
                        if (textView2 != null) {
                            // The root is cast only after all five lookups succeed; a root of
                            // another class throws ClassCastException here.
                            return new SummaryBinding((ConstraintLayout)view, constraintLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns n into a full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
