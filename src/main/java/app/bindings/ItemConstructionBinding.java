/*
 * Gives typed access to a construction item's title and description text. inflate creates the
 * layout and passes its root to bind, which finds both views or throws naming the first one
 * absent.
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

/** Binds the views of item_construction.xml. */
public final class ItemConstructionBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout, so the layout root must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    /**
     * The constructor is private, so bind is the only way to get an instance. Every instance has
     * therefore passed both null checks.
     */
    private ItemConstructionBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the item root, not parent, reaches bind. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_construction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ItemConstructionBinding bind(@NonNull View rootView) {
        int id;
        // id follows each lookup, so a break names title if it is missing, otherwise description.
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

            return new ItemConstructionBinding((LinearLayout) rootView, title, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
