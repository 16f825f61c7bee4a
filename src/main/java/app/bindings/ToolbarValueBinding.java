/*
 * Binds the toolbar_value layout, a Toolbar root containing a value text view, to an object
 * holding both views. inflate inflates the resource and passes its root to bind. bind either finds
 * the value view by id or throws NullPointerException with that id's resource name.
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

/** Binds the views of toolbar_value.xml. */
public final class ToolbarValueBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView value;

    /**
     * Public, so the binding can also wrap existing views without the lookup in bind.
     */
    public ToolbarValueBinding(@NonNull Toolbar rootView, @NonNull TextView value) {
        this.rootView = rootView;
        this.value = value;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives layout parameters without attaching. The following
        // lines attach the root and need parent to be non-null.
        View root = inflater.inflate(R.layout.toolbar_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ToolbarValueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Found anywhere below the root but not on the root itself; a non-TextView with this
            // id throws ClassCastException.
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The root must be an androidx.appcompat Toolbar, or this cast fails.
            return new ToolbarValueBinding((Toolbar) rootView, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
