/*
 * Groups the error layout's root ConstraintLayout with six of its child views: a retry control,
 * two LinearLayouts and three TextViews. Callers set them through this one object. The class does
 * no lookups of its own, so whoever builds it must already have found each view.
 */
package no.talvevex.obosapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import no.talvevex.obosapp.views.UnderlinedTextView;

/**
 * The views of fragment_error_onboarding.xml that the error screen sets; the screen's inflater
 * (scenes/onboarding/error/BindingInflater) looks them up.
 */
public final class FragmentErrorOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UnderlinedTextView retryButton;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView phoneNumber;

    public FragmentErrorOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull UnderlinedTextView retryButton,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView phoneNumber) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed to the constructor. It is the top of the bound
        // hierarchy that ViewBinding callers reach through getRoot().
        return rootView;
    }
}
