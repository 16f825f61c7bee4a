/*
 * Gives typed access to the button, icon and label of the view_obos_status_panel layout. inflate
 * creates the view tree and delegates to bind, which resolves button, icon_image and textview in
 * that order and throws for the first one missing. The root LinearLayout is exposed both through
 * getRoot and as the container field.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of view_obos_status_panel.xml. */
public final class ObosStatusPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by ID: bind stores the same LinearLayout as the root here, so container and
     * getRoot() are one object.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textview;

    private ObosStatusPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull Button button, @NonNull ImageView iconImage, @NonNull TextView textview) {
        this.rootView = rootView;
        this.container = container;
        this.button = button;
        this.iconImage = iconImage;
        this.textview = textview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ObosStatusPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ObosStatusPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when attachToParent is set. A
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_obos_status_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ObosStatusPanelBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.textview;
            TextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if bind is given a root that is not a
            // LinearLayout. The same cast object fills both the root and container slots.
            return new ObosStatusPanelBinding((LinearLayout) rootView, (LinearLayout) rootView, button, iconImage, textview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
