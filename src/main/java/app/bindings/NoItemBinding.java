/*
 * Gives typed access to a placeholder layout holding a Lottie animation and a text line. inflate
 * has a two-argument list-row form and a general form, and both end in bind. bind looks up the two
 * views and throws if either is absent. The private constructor leaves bind as the only way to
 * build an instance.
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

/** Binds the views of no_item.xml. */
public final class NoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The layout ids are animation_view and tv_loading. The fields use camel-case names, so search
     * the layout for the underscore forms.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public final TextView tvLoading;

    /**
     * Private, so only bind creates instances, and only after both views are found.
     */
    private NoItemBinding(@NonNull LinearLayout rootView, @NonNull com.airbnb.lottie.LottieAnimationView animationView, @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the row for parent without attaching it, as a list row needs. */
    @NonNull
    public static NoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static NoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so bind receives the placeholder's own root. With attachToParent true, a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.no_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static NoItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is animation_view, then tv_loading. If both are missing, the message names
        // animation_view because id still holds it at the first break.
        missingId: {
            id = R.id.animation_view;
            com.airbnb.lottie.LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a layout with another root type throws
            // ClassCastException.
            return new NoItemBinding((LinearLayout) rootView, animationView, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
