/*
 * Binds the fragment_settings layout, whose root is a ScrollView, to typed references for its
 * buttons, tracking switch, version text, logout area and view-state handler. The constructor is
 * private, so an instance comes only from bind, which inflate also calls after building the tree.
 * bind checks eleven IDs in a fixed order and wraps the included changePasswordItem view in its
 * own binding. It throws NullPointerException naming the first ID it cannot find.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bindings.UnderlineButtonIconEndBinding;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.views.viewstate.ViewStateHandler;

/** Binds the views of fragment_settings.xml. */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * A nested binding, not a view; its inner views are reached through it.
     */
    @NonNull
    public final UnderlineButtonIconEndBinding changePasswordItem;

    @NonNull
    public final ViewButton contactUsButton;

    @NonNull
    public final ViewButton faqButton;

    @NonNull
    public final ViewButton licensesButton;

    @NonNull
    public final LinearLayout logoutLayout;

    @NonNull
    public final ViewButton notificationSettingsButton;

    @NonNull
    public final ViewButton privacyPolicyButton;

    @NonNull
    public final LinearLayout trackingLayout;

    @NonNull
    public final SwitchCompat trackingSwitch;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final ViewStateHandler viewStateHandler;

    /**
     * Private, so every instance passes through bind's lookups and no field can be supplied from
     * outside.
     */
    private FragmentSettingsBinding(@NonNull ScrollView rootView,
            @NonNull UnderlineButtonIconEndBinding changePasswordItem, @NonNull ViewButton contactUsButton,
            @NonNull ViewButton faqButton, @NonNull ViewButton licensesButton,
            @NonNull LinearLayout logoutLayout, @NonNull ViewButton notificationSettingsButton,
            @NonNull ViewButton privacyPolicyButton, @NonNull LinearLayout trackingLayout,
            @NonNull SwitchCompat trackingSwitch, @NonNull TextView versionText,
            @NonNull ViewStateHandler viewStateHandler) {
        this.rootView = rootView;
        this.changePasswordItem = changePasswordItem;
        this.contactUsButton = contactUsButton;
        this.faqButton = faqButton;
        this.licensesButton = licensesButton;
        this.logoutLayout = logoutLayout;
        this.notificationSettingsButton = notificationSettingsButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.trackingLayout = trackingLayout;
        this.trackingSwitch = trackingSwitch;
        this.versionText = versionText;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested; here the parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so if bind fails, the new root is already attached to parent.
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Each step writes the ID it is about to look up, so the error path reads the one that
        // failed.
        int id;
        missingId: {
            id = R.id.changePasswordItem;
            // Kept as a plain View because the included layout's root is wrapped by its own
            // binding in the next step.
            View changePasswordItem = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordItem == null) {
                break missingId;
            }
            // Reached only with a non-null view. Any exception from the nested bind escapes this
            // method directly.
            UnderlineButtonIconEndBinding changePasswordItemBinding = UnderlineButtonIconEndBinding.bind(changePasswordItem);

            id = R.id.contactUsButton;
            ViewButton contactUsButton = ViewBindings.findChildViewById(rootView, id);
            if (contactUsButton == null) {
                break missingId;
            }

            id = R.id.faqButton;
            ViewButton faqButton = ViewBindings.findChildViewById(rootView, id);
            if (faqButton == null) {
                break missingId;
            }

            id = R.id.licensesButton;
            ViewButton licensesButton = ViewBindings.findChildViewById(rootView, id);
            if (licensesButton == null) {
                break missingId;
            }

            id = R.id.logoutLayout;
            LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoutLayout == null) {
                break missingId;
            }

            id = R.id.notificationSettingsButton;
            ViewButton notificationSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsButton == null) {
                break missingId;
            }

            id = R.id.privacyPolicyButton;
            ViewButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyButton == null) {
                break missingId;
            }

            id = R.id.trackingLayout;
            LinearLayout trackingLayout = ViewBindings.findChildViewById(rootView, id);
            if (trackingLayout == null) {
                break missingId;
            }

            id = R.id.trackingSwitch;
            SwitchCompat trackingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (trackingSwitch == null) {
                break missingId;
            }

            id = R.id.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.viewStateHandler;
            ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            // The cast needs a ScrollView root, and the constructor arguments follow the field
            // order.
            return new FragmentSettingsBinding((ScrollView) rootView, changePasswordItemBinding,
                    contactUsButton, faqButton, licensesButton, logoutLayout,
                    notificationSettingsButton, privacyPolicyButton, trackingLayout, trackingSwitch,
                    versionText, viewStateHandler);
        }
        // Resolves the failing ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
