/*
 * Holds the button, animation view and text of the empty-state layout under a root LinearLayout.
 * inflate builds the layout and passes its root to bind, which looks up each view by ID and builds
 * the binding, or throws when one is missing.
 */
package databinding;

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

/** Binds the views of empty_state.xml. */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView text;

    public EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull LottieAnimationView animationView, @NonNull TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.animationView = animationView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so the parent only supplies
        // layout params and addView below adds the root. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break out of this block leaves id holding the
        // ID of the first view that was not found.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so a layout whose root has another type throws
            // ClassCastException here.
            return new EmptyStateBinding((LinearLayout) rootView, button, animationView, text);
        }
        // If only the text view is missing, id is R.id.text and the message ends with that ID's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
