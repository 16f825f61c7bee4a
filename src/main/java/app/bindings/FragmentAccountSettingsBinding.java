/*
 * Inflates the account-settings layout and gathers its delete-account and logout buttons into one
 * object. inflate leads to bind, and bind leads to the private constructor. bind checks each
 * required view in turn and stops at the first one that is absent, so a caller gets either a
 * binding with every field set or an exception naming that view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.talvevex.obosapp.R;

/** Binds the views of fragment_account_settings.xml: the logout and delete-account buttons. */
public final class FragmentAccountSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button deleteAccountButton;

    @NonNull
    public final Button logoutButton;

    /**
     * Private, so every instance comes from bind, which has already found both buttons.
     */
    private FragmentAccountSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull Button deleteAccountButton, @NonNull Button logoutButton) {
        this.rootView = rootView;
        this.deleteAccountButton = deleteAccountButton;
        this.logoutButton = logoutButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is the layout root rather
        // than the parent, while the parent still supplies layout params; adding the root
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID last looked up, so after a break it names the missing view; e.g.
        // with deleteAccountButton present and logoutButton absent, the message ends in
        // package:id/logoutButton.
        missingId: {
            id = R.id.deleteAccountButton;
            Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountButton == null) {
                break missingId;
            }

            id = R.id.logoutButton;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type fails here
            // with ClassCastException.
            return new FragmentAccountSettingsBinding((LinearLayout) rootView, deleteAccountButton, logoutButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
