/*
 * Binds the toolbar_address layout, whose root is a Toolbar, to a typed object exposing that root
 * and its address text view. inflate turns the resource into views and passes the root to bind.
 * bind throws a NullPointerException that names the address id if that view is not found.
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

/** Binds the views of toolbar_address.xml. */
public final class ToolbarAddressBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView address;

    /**
     * Public, so callers can wrap an existing Toolbar and text view without going through bind.
     */
    public ToolbarAddressBinding(@NonNull Toolbar rootView, @NonNull TextView address) {
        this.rootView = rootView;
        this.address = address;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the Toolbar matching layout parameters. Attaching is done by hand below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ToolbarAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The single lookup searches below the root only, so an address id placed on the
            // Toolbar itself would not be found.
            id = R.id.address;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            // The root must be an androidx.appcompat Toolbar; any other root type throws
            // ClassCastException here.
            return new ToolbarAddressBinding((Toolbar) rootView, address);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
