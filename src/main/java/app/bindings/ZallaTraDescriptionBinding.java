/*
 * Holds typed references to the views of the zalla_tra_description layout so callers reach them
 * without further lookups. Both inflate overloads inflate the layout detached, add it to the
 * parent only when asked, and hand the root to bind. bind looks up each required child by ID and
 * builds the binding only when all four are found. The root is cast to LinearLayout and stored
 * twice, as rootView and as layout.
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

/** Binds the views of zalla_tra_description.xml. */
public final class ZallaTraDescriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final Button readMoreButton;

    private ZallaTraDescriptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull ImageView imageView, @NonNull TextView headlineText, @NonNull TextView bodyText, @NonNull Button readMoreButton) {
        this.rootView = rootView;
        this.layout = layout;
        this.imageView = imageView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.readMoreButton = readMoreButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallaTraDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallaTraDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params while the explicit addView below does
        // the attaching; attachToParent true needs a non-null parent, since addView is called on
        // it directly.
        View root = inflater.inflate(R.layout.zalla_tra_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ZallaTraDescriptionBinding bind(@NonNull View rootView) {
        // Every break follows an assignment to id, so after the block it names the view that was
        // not found.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first null; for example, if
            // headline_text is absent, body_text and read_more_button are never searched and the
            // message names headline_text.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.headline_text;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.body_text;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.read_more_button;
            Button readMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (readMoreButton == null) {
                break missingId;
            }

            // The root fills both rootView and layout, so the casts require the layout's root to
            // be a LinearLayout.
            return new ZallaTraDescriptionBinding((LinearLayout) rootView, (LinearLayout) rootView, imageView, headlineText, bodyText, readMoreButton);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
