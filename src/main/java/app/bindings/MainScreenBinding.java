/*
 * Binds a ConstraintLayout root, two Buttons, a ViewButton, a LinearLayout and seven child views
 * that it wraps in further binding objects. bind tries eleven lookups by ID in a fixed order
 * inside a labeled block and throws with the first missing ID. Only after all of them succeed does
 * it build the nested bindings and call the constructor. PriceFilterBinding.bind and
 * SummaryBinding.bind then search their own containers and throw their own NullPointerException
 * for views missing there.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;

public final class MainScreenBinding implements ViewBinding {
    /**
     * Nested bindings, not views: the three sections, the price filter and the announcement
     * container each hold a binding built over one child view found by bind.
     */
    public final IncludedCardBinding bottomSection;
    public final Button cancelButton;
    public final IncludedCardBinding middleSection;
    public final ViewButton myViewButtons;
    public final Button okButton;
    public final PriceFilterBinding priceFilterContainer;
    public final ConstraintLayout rootView;
    public final IncludedCardBinding topSection;
    public final LinearLayout verticalLayout;
    /**
     * Each spacer is only wrapped in PlainViewBinding, so its getRoot gives back the spacer view
     * itself.
     */
    public final PlainViewBinding verticalSpacer2;
    public final PlainViewBinding verticalSpacer3;
    public final SummaryBinding viewAnnouncementContainer;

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

    /** Binds housing_project_filter_bottom_sheet.xml; throws NullPointerException naming the first view it lacks. */
    public static MainScreenBinding bind(final View view) {
        // Holds the ID of the lookup in progress, so after a break it names the first view not
        // found.
        int id;
        // Each null result breaks to the throw below; the return inside the block runs only when
        // all eleven lookups succeed.
        missingId: {
            id = R.id.cancel_button;
            final Button cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) break missingId;
            id = R.id.my_view_buttons;
            final ViewButton myViewButtons = ViewBindings.findChildViewById(view, id);
            if (myViewButtons == null) break missingId;
            id = R.id.ok_button;
            final Button okButton = ViewBindings.findChildViewById(view, id);
            if (okButton == null) break missingId;
            id = R.id.vertical_layout;
            final LinearLayout verticalLayout = ViewBindings.findChildViewById(view, id);
            if (verticalLayout == null) break missingId;
            id = R.id.vertical_spacer2;
            // These seven lookups keep plain View, since the results are only passed on to
            // wrappers and nested binds rather than stored directly.
            final View verticalSpacer2 = ViewBindings.findChildViewById(view, id);
            if (verticalSpacer2 == null) break missingId;
            id = R.id.vertical_spacer3;
            final View verticalSpacer3 = ViewBindings.findChildViewById(view, id);
            if (verticalSpacer3 == null) break missingId;
            id = R.id.top_section;
            final View topSection = ViewBindings.findChildViewById(view, id);
            if (topSection == null) break missingId;
            id = R.id.middle_section;
            final View middleSection = ViewBindings.findChildViewById(view, id);
            if (middleSection == null) break missingId;
            id = R.id.bottom_section;
            final View bottomSection = ViewBindings.findChildViewById(view, id);
            if (bottomSection == null) break missingId;
            id = R.id.price_filter_container;
            final View priceFilterContainer = ViewBindings.findChildViewById(view, id);
            if (priceFilterContainer == null) break missingId;
            id = R.id.view_announcement_container;
            final View viewAnnouncementContainer = ViewBindings.findChildViewById(view, id);
            if (viewAnnouncementContainer == null) break missingId;
            // Nested binds run only now, in left-to-right argument order: the three
            // IncludedCardBinding calls, then PriceFilterBinding, then SummaryBinding. An
            // exception from any of them leaves the constructor uncalled and names the view
            // missing inside that container.
            return new MainScreenBinding((ConstraintLayout) view, cancelButton, myViewButtons, okButton, verticalLayout,
                new PlainViewBinding(verticalSpacer2), new PlainViewBinding(verticalSpacer3),
                IncludedCardBinding.bind(topSection), IncludedCardBinding.bind(middleSection), IncludedCardBinding.bind(bottomSection),
                PriceFilterBinding.bind(priceFilterContainer), SummaryBinding.bind(viewAnnouncementContainer));
        }
        // Reached only after a failed lookup in this method; failures inside nested binds throw
        // from those methods instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
