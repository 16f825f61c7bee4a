/*
 * Binds the toolbar_title layout, a Toolbar root with a title text view inside, to an object
 * holding both views. inflate creates the views from the resource and defers to bind. bind returns
 * the binding or throws NullPointerException naming the title id.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of toolbar_title.xml. */
public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView title;

    /**
     * Public constructor, so a binding can be built from views already at hand, with no lookup.
     */
    public ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. The explicit addView below attaches the
        // root and requires parent to be non-null.
        View root = inflater.inflate(R.layout.toolbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Searching starts at the root's children, so the Toolbar itself is never matched
            // against this id.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not an androidx.appcompat Toolbar.
            return new ToolbarTitleBinding((Toolbar) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
