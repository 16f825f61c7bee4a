/*
 * Gives typed access to the title_bar layout: its LinearLayout root and the text view with id
 * addressText. inflate creates the layout and hands it to bind. bind returns a binding only once
 * that text view is found somewhere below the root.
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

/** Binds the views of title_bar.xml. */
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addressText;

    /**
     * Public constructor, so a binding can also be built from existing views with no lookup at
     * all.
     */
    public TitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText) {
        this.rootView = rootView;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens on the next lines and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // There is only one lookup, so the failure path always reports addressText.
        int id;
        missingId: {
            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new TitleBarBinding((LinearLayout) rootView, addressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
