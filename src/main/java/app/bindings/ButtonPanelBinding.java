/*
 * Wraps the views of one inflated layout in a ViewBinding, so callers reach a FrameLayout root and
 * seven named children through final fields. Both inflate overloads inflate the layout, add it to
 * the parent only on request, and then pass the root to bind. bind looks each child up by ID in a
 * fixed order and either returns a fully populated binding or throws before any object is created.
 * The constructor only stores references, so a binding built directly skips every lookup and
 * check.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of dialog_info.xml. */
public final class ButtonPanelBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; bind fills it by casting the view it receives, so the
     * layout root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout rowVertical1;

    @NonNull
    public final TextView captionTwo;

    @NonNull
    public final TextView captionThree;

    @NonNull
    public final LinearLayout rowHorizontal1;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout rowHorizontal2;

    @NonNull
    public final Button actionButton;

    public ButtonPanelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout rowVertical1, @NonNull TextView captionTwo, @NonNull TextView captionThree, @NonNull LinearLayout rowHorizontal1, @NonNull LinearLayout secondRow, @NonNull LinearLayout rowHorizontal2, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.rowVertical1 = rowVertical1;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.rowHorizontal1 = rowHorizontal1;
        this.secondRow = secondRow;
        this.rowHorizontal2 = rowHorizontal2;
        this.actionButton = actionButton;
    }

    /**
     * Declares FrameLayout rather than View as the return type, which Java allows for an override,
     * so callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and is
        // never attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so inflate returns the layout's own root
        // rather than the parent; the root is added by hand below when asked, and bind works on
        // that root either way.
        View root = inflater.inflate(R.layout.dialog_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after any break it names the view that was
        // not found.
        int id;
        // Each null lookup breaks out of this labeled block to the throw below; the return inside
        // runs only when all seven lookups succeed. If captionTwo is absent, for example, id holds
        // R.id.captionTwo at the break, the message names that resource, and the five later
        // lookups are never tried.
        missingId: {
            id = R.id.rowVertical1;
            LinearLayout rowVertical1 = ViewBindings.findChildViewById(rootView, id);
            if (rowVertical1 == null) {
                break missingId;
            }

            id = R.id.captionTwo;
            TextView captionTwo = ViewBindings.findChildViewById(rootView, id);
            if (captionTwo == null) {
                break missingId;
            }

            id = R.id.captionThree;
            TextView captionThree = ViewBindings.findChildViewById(rootView, id);
            if (captionThree == null) {
                break missingId;
            }

            id = R.id.rowHorizontal1;
            LinearLayout rowHorizontal1 = ViewBindings.findChildViewById(rootView, id);
            if (rowHorizontal1 == null) {
                break missingId;
            }

            id = R.id.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.rowHorizontal2;
            LinearLayout rowHorizontal2 = ViewBindings.findChildViewById(rootView, id);
            if (rowHorizontal2 == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root is cast only after every child was found; a root that is not a FrameLayout
            // throws ClassCastException here instead of the NullPointerException below.
            return new ButtonPanelBinding((FrameLayout) rootView, rowVertical1, captionTwo, captionThree, rowHorizontal1, secondRow, rowHorizontal2, actionButton);
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
