/*
 * Exposes the subtitle and title text views of the title_description_view layout, which sit
 * beneath a LinearLayout root. The constructor is private, so inflate and bind are the only way to
 * get an instance, and every instance has passed bind's lookups. inflate builds the layout from
 * resources and defers to bind, which checks the subtitle before the title.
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

/** Binds the views of title_description_view.xml. */
public final class TitleDescriptionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitleDescriptionViewSubtitle;

    @NonNull
    public final TextView tvTitleDescriptionViewTitle;

    /**
     * Private, so instances come only from bind, and every field is known to hold a view found in
     * the layout.
     */
    private TitleDescriptionViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitleDescriptionViewSubtitle, @NonNull TextView tvTitleDescriptionViewTitle) {
        this.rootView = rootView;
        this.tvTitleDescriptionViewSubtitle = tvTitleDescriptionViewSubtitle;
        this.tvTitleDescriptionViewTitle = tvTitleDescriptionViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleDescriptionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters but not for attaching, which is done explicitly
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.title_description_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static TitleDescriptionViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The subtitle is looked up first, so a layout that lacks both views reports the
            // subtitle id in the exception.
            id = R.id.tv_title_description_view_subtitle;
            TextView tvTitleDescriptionViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDescriptionViewSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title_description_view_title;
            TextView tvTitleDescriptionViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDescriptionViewTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new TitleDescriptionViewBinding((LinearLayout) rootView, tvTitleDescriptionViewSubtitle, tvTitleDescriptionViewTitle);
        }
        // id holds the first id whose lookup returned null. getResourceName turns it into its
        // package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
