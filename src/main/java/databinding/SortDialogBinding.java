/*
 * Binds the sort dialog layout, whose one required child is a RecyclerView under a LinearLayout
 * root. inflate builds the layout, adds it to the parent when asked, and hands it to bind. bind
 * throws a NullPointerException naming the id when the list is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of sort_dialog.xml. */
public final class SortDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field's name differs from the layout id it is found by, which is sort_recycler_view.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public SortDialogBinding(@NonNull LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; a parent is required whenever attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.sort_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static SortDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sort_recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; another root type throws ClassCastException.
            return new SortDialogBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
