/*
 * Holds typed references to the views of the starred_no_items layout: a LinearLayout root with an
 * animation, three text views and a button below it. The inflate overloads build the layout from
 * R.layout.starred_no_items and then pass the new root to bind. bind looks up each child by id and
 * either returns a binding with every field filled or throws. Callers keep the binding and reach
 * the views through its public final fields and getRoot; no field changes after construction.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import no.talvevex.obosapp.R;

/** Binds the views of starred_no_items.xml. */
public final class StarredNoItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView tvStarredPreemptionsNoItemsTitle;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView tvStarredPreemptionsNoItemsInfo;

    @NonNull
    public final Button btnStarredPreemptionsNoItemsCta;

    /**
     * Public, so a caller that already holds the six views can build a binding without bind's id
     * checks; nothing here checks that those views belong to one layout.
     */
    public StarredNoItemsBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animation, @NonNull TextView tvStarredPreemptionsNoItemsTitle, @NonNull TextView subtitle, @NonNull TextView tvStarredPreemptionsNoItemsInfo, @NonNull Button btnStarredPreemptionsNoItemsCta) {
        this.rootView = rootView;
        this.animation = animation;
        this.tvStarredPreemptionsNoItemsTitle = tvStarredPreemptionsNoItemsTitle;
        this.subtitle = subtitle;
        this.tvStarredPreemptionsNoItemsInfo = tvStarredPreemptionsNoItemsInfo;
        this.btnStarredPreemptionsNoItemsCta = btnStarredPreemptionsNoItemsCta;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarredNoItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarredNoItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout parameters that suit the
        // parent's type. Attaching is done by hand below, so the inflater is always told not to
        // attach.
        View root = inflater.inflate(R.layout.starred_no_items, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true. The one-argument
            // overload passes null and false, so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static StarredNoItemsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup fails and the labelled block is left, id still
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.animation;
            // findChildViewById searches the root's children and everything below them, but not
            // the root itself. The result is cast to the declared type, so a view with this id but
            // another widget type throws ClassCastException here.
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.tvStarredPreemptionsNoItemsTitle;
            TextView tvStarredPreemptionsNoItemsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStarredPreemptionsNoItemsTitle == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tvStarredPreemptionsNoItemsInfo;
            TextView tvStarredPreemptionsNoItemsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvStarredPreemptionsNoItemsInfo == null) {
                break missingId;
            }

            id = R.id.btnStarredPreemptionsNoItemsCta;
            Button btnStarredPreemptionsNoItemsCta = ViewBindings.findChildViewById(rootView, id);
            if (btnStarredPreemptionsNoItemsCta == null) {
                break missingId;
            }

            // Reached only when all five lookups have succeeded. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new StarredNoItemsBinding((LinearLayout) rootView, animation, tvStarredPreemptionsNoItemsTitle, subtitle, tvStarredPreemptionsNoItemsInfo, btnStarredPreemptionsNoItemsCta);
        }
        // Example: if the subtitle view is absent, the block exits with id equal to R.id.subtitle.
        // getResourceName then gives a name of the form package:id/subtitle, and the exception
        // message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
