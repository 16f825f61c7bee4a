/*
 * Holds a ConstraintLayout root and thirteen child views of a dropdown, all passed in through the
 * public constructor. No inflate or bind exists here, so whoever builds it must find each view and
 * pass it in the right slot.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import no.talvevex.obosapp.compose.components.ViewButton;

/** The views of dropdown.xml, found by the adapter that shows them. */
public final class DropdownBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewButton btnZallaTraDisplayCenterOpenMap;

    @NonNull
    public final ViewButton btnZallaTraDisplayCta;

    /**
     * clDropdownButton, clDropdownContentContainer and clZallaTraDisplay are three containers of
     * the same type as the root, each held in its own field.
     */
    @NonNull
    public final ConstraintLayout clDropdownButton;

    @NonNull
    public final ConstraintLayout clDropdownContentContainer;

    @NonNull
    public final ConstraintLayout clZallaTraDisplay;

    @NonNull
    public final ImageView ivDropdownArrow;

    @NonNull
    public final TextView tvDisplayTimesTitle;

    @NonNull
    public final TextView tvDropdownTitle;

    @NonNull
    public final TextView tvZallaTraDisplayCenterAddress;

    @NonNull
    public final TextView tvZallaTraDisplayCenterTitle;

    @NonNull
    public final TextView tvZallaTraDisplayDescription;

    @NonNull
    public final TextView tvZallaTraDisplayTimes;

    @NonNull
    public final TextView tvZallaTraDisplayTitle;

    public DropdownBinding(@NonNull ConstraintLayout rootView, @NonNull ViewButton btnZallaTraDisplayCenterOpenMap, @NonNull ViewButton btnZallaTraDisplayCta, @NonNull ConstraintLayout clDropdownButton, @NonNull ConstraintLayout clDropdownContentContainer, @NonNull ConstraintLayout clZallaTraDisplay, @NonNull ImageView ivDropdownArrow, @NonNull TextView tvDisplayTimesTitle, @NonNull TextView tvDropdownTitle, @NonNull TextView tvZallaTraDisplayCenterAddress, @NonNull TextView tvZallaTraDisplayCenterTitle, @NonNull TextView tvZallaTraDisplayDescription, @NonNull TextView tvZallaTraDisplayTimes, @NonNull TextView tvZallaTraDisplayTitle) {
        this.rootView = rootView;
        this.btnZallaTraDisplayCenterOpenMap = btnZallaTraDisplayCenterOpenMap;
        this.btnZallaTraDisplayCta = btnZallaTraDisplayCta;
        this.clDropdownButton = clDropdownButton;
        this.clDropdownContentContainer = clDropdownContentContainer;
        this.clZallaTraDisplay = clZallaTraDisplay;
        this.ivDropdownArrow = ivDropdownArrow;
        this.tvDisplayTimesTitle = tvDisplayTimesTitle;
        this.tvDropdownTitle = tvDropdownTitle;
        this.tvZallaTraDisplayCenterAddress = tvZallaTraDisplayCenterAddress;
        this.tvZallaTraDisplayCenterTitle = tvZallaTraDisplayCenterTitle;
        this.tvZallaTraDisplayDescription = tvZallaTraDisplayDescription;
        this.tvZallaTraDisplayTimes = tvZallaTraDisplayTimes;
        this.tvZallaTraDisplayTitle = tvZallaTraDisplayTitle;
    }

    /**
     * Returns the root exactly as it was passed to the constructor, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
