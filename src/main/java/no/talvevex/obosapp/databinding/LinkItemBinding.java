/*
 * Holds typed references to the title, description, link and button views of a link row under its
 * LinearLayout root. Either inflate method ends in bind, which looks up the four views in a fixed
 * order and stops at the first one missing. That view's resource name is then thrown in a
 * NullPointerException. The constructor is public, so a binding can also be built directly from
 * views the caller already holds.
 */
package no.talvevex.obosapp.databinding;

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
import no.talvevex.obosapp.compose.components.ViewButton;

/** Binds the views of link_item.xml. */
public final class LinkItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView link;

    @NonNull
    public final ViewButton button;

    /**
     * Skips bind's lookups entirely, so the caller must pass non-null views taken from the same
     * root.
     */
    public LinkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description, @NonNull TextView link, @NonNull ViewButton button) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.link = link;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout params; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.link_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static LinkItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.button;
            ViewButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, or ClassCastException is thrown.
            return new LinkItemBinding((LinearLayout) rootView, title, description, link, button);
        }
        // Only reached by a break; for example, a row lacking link reports link, and button is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
