/*
 * Binds the underline_button_icon_end layout, a LinearLayout root with an icon image view and a
 * title of the app's UnderlinedTextView type. The private constructor leaves inflate and bind as
 * the only ways to get an instance. inflate builds the views and hands them to bind, which looks
 * up icon and then title and throws, naming the first one it could not find.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.views.UnderlinedTextView;

/** Binds the views of underline_button_icon_end.xml. */
public final class UnderlineButtonIconEndBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * The lookup result is cast to UnderlinedTextView, so the layout's title view must be of that
     * class or a subclass.
     */
    @NonNull
    public final UnderlinedTextView title;

    /**
     * Private, so every instance comes from bind with both views found.
     */
    private UnderlineButtonIconEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull UnderlinedTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnderlineButtonIconEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnderlineButtonIconEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout parameters only. Attaching is explicit below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.underline_button_icon_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static UnderlineButtonIconEndBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon is checked first, so a layout with neither view reports the icon id.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            // A plain TextView with this id would be found but then fail the cast with
            // ClassCastException.
            UnderlinedTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new UnderlineButtonIconEndBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
