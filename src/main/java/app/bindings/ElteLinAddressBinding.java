/*
 * Wraps the LinearLayout of elte_lin_address and its unit number TextView. The binding can be
 * inflated here or bound from an existing view, as ElteLinDetailBinding.bind does for its included
 * address view.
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

/** Binds the views of elte_lin_address.xml. */
public final class ElteLinAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView unitNumberText;

    /**
     * Public, so a caller may pass both views directly, without any lookup or check.
     */
    public ElteLinAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView unitNumberText) {
        this.rootView = rootView;
        this.unitNumberText = unitNumberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ElteLinAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElteLinAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards only when asked, so bind always gets this
        // layout's root; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.elte_lin_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ElteLinAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.unit_number_text;
            // The one required view: if findChildViewById finds no unit_number_text below the
            // root, the break leads to an exception naming it.
            TextView unitNumberText = ViewBindings.findChildViewById(rootView, id);
            if (unitNumberText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ElteLinAddressBinding((LinearLayout) rootView, unitNumberText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
