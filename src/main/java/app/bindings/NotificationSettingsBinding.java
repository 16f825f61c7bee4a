/*
 * Gives typed access to a notification settings screen's checkbox and button. Its single inflate
 * creates the layout and passes the root to bind, which finds both views or throws. Instances come
 * only from bind, through the private constructor.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.talvevex.obosapp.R;

/** Binds the views of fragment_notification_settings.xml. */
public final class NotificationSettingsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts its argument to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final Button settingsButton;

    /**
     * Private, so an instance exists only after bind has found both views.
     */
    private NotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull Button settingsButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists. Callers pass a parent, or null with attachToParent
     * false, since true with null throws at addView.
     */
    @NonNull
    public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static NotificationSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id follows the lookups: checkBox first, then settingsButton. The message names whichever
        // is the first one missing.
        missingId: {
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.settingsButton;
            Button settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            return new NotificationSettingsBinding((LinearLayout) rootView, checkBox, settingsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
