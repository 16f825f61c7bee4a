/*
 * Holds a ConstraintLayout root and its accept and decline buttons, all supplied through the
 * public constructor; with no inflate or bind of its own, the class checks nothing, and getRoot
 * returns the root unchanged.
 */
package app.bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import no.talvevex.obosapp.compose.components.ViewButton;

/**
 * The buttons of fragment_push_dialog.xml; the push prompt's inflater
 * (scenes/onboarding/PushDialogInflater) looks them up.
 */
public final class FragmentPushDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewButton acceptButton;

    @NonNull
    public final ViewButton declineButton;

    public FragmentPushDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ViewButton acceptButton,
            @NonNull ViewButton declineButton) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
