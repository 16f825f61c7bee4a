/*
 * Binds the projects header layout: a FrameLayout root holding one required address text. The
 * constructor is private, so inflate and bind are the only ways to get an instance, and both go
 * through bind's check that the text exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of view_projects_header.xml. */
public final class ViewProjectsHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by the id address_text, not by a name matching the field.
     */
    @NonNull
    public final TextView addressText;

    /**
     * Private, so no instance can exist without bind having found addressText.
     */
    private ViewProjectsHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView addressText) {
        this.rootView = rootView;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProjectsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProjectsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; a parent is required whenever attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.view_projects_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ViewProjectsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // The cast expects a FrameLayout root; another root type throws ClassCastException
            // here.
            return new ViewProjectsHeaderBinding((FrameLayout) rootView, addressText);
        }
        // Reached only when the address text was not found, so the message always names
        // address_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
