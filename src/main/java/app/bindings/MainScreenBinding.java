package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.talvevex.obosapp.compose.components.ViewButton;

/**
 * Builds the main screen from nested bindings: three IncludedCardBinding sections, the price
 * filter, a summary and two spacers. Their views are reached through those objects.
 */
public final class MainScreenBinding implements ViewBinding {
    public final IncludedCardBinding bottomSection;
    public final Button cancelButton;
    public final IncludedCardBinding middleSection;
    public final ViewButton myViewButtons;
    public final Button okButton;
    public final PriceFilterBinding priceFilterContainer;
    public final ConstraintLayout rootView;
    public final IncludedCardBinding topSection;
    public final LinearLayout verticalLayout;
    public final PlainViewBinding verticalSpacer2;
    public final PlainViewBinding verticalSpacer3;
    public final SummaryBinding viewAnnouncementContainer;

    /**
     * topSection, middleSection and bottomSection share a type and are positional. So do the two
     * spacers and the two Buttons. Swapping any pair still compiles but binds the wrong part of
     * the screen.
     */
    public MainScreenBinding(
        final ConstraintLayout rootView,
        final Button cancelButton,
        final ViewButton myViewButtons,
        final Button okButton,
        final LinearLayout verticalLayout,
        final PlainViewBinding verticalSpacer2,
        final PlainViewBinding verticalSpacer3,
        final IncludedCardBinding topSection,
        final IncludedCardBinding middleSection,
        final IncludedCardBinding bottomSection,
        final PriceFilterBinding priceFilterContainer,
        final SummaryBinding viewAnnouncementContainer
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.myViewButtons = myViewButtons;
        this.okButton = okButton;
        this.verticalLayout = verticalLayout;
        this.verticalSpacer2 = verticalSpacer2;
        this.verticalSpacer3 = verticalSpacer3;
        this.topSection = topSection;
        this.middleSection = middleSection;
        this.bottomSection = bottomSection;
        this.priceFilterContainer = priceFilterContainer;
        this.viewAnnouncementContainer = viewAnnouncementContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
