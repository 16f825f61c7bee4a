/*
 * Binds starred_login, a LinearLayout containing one TextView, loginText. inflate builds the view,
 * and bind checks that the single child exists before wrapping it.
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

/** Binds the views of starred_login.xml. */
public final class StarredLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView loginText;

    /**
     * Public, so a binding can be built from views the caller already holds. Unlike bind, it does
     * not verify that loginText sits under rootView.
     */
    public StarredLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView loginText) {
        this.rootView = rootView;
        this.loginText = loginText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarredLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarredLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view the new root. A true attachToParent then adds
        // it to parent, which must not be null.
        View root = inflater.inflate(R.layout.starred_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static StarredLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loginText;
            TextView loginText = ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            return new StarredLoginBinding((LinearLayout) rootView, loginText);
        }
        // Only one lookup exists, so reaching here always means loginText was absent. Its resource
        // name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
