/*
 * Holds typed references to the checkbox and label inside the view_obos_checkbox layout. Either
 * inflate overload creates the views and hands the root to bind, which looks up each child once
 * and throws if one is absent. getRoot then returns the LinearLayout that was inflated.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of view_obos_checkbox.xml. */
public final class ObosCheckboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView textview;

    /**
     * Private, so bind is the only source of instances and every field is known to be non-null.
     */
    private ObosCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView textview) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.textview = textview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ObosCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObosCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root with the parent's layout
        // params without attaching it. Attaching is done separately below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_obos_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ObosCheckboxBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            return new ObosCheckboxBinding((LinearLayout) rootView, checkbox, textview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
