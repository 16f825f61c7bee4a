/*
 * Binds a filter screen made of a header (close button, title, reset text), a content column with
 * five sections, and a footer with a reset button and a results label. Three sections share
 * IncludedCardBinding, and the region and price sections have their own binding classes. For each
 * included section, bind finds the root by id and then calls that class's bind on it. A missing
 * view at this level or inside a section stops construction with an exception.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of fragment_housing_filter.xml. */
public final class HousingFilterBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the screen root to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final LinearLayout filterContent;

    /**
     * sortingSection, roomCountSection and buildingTypeSection are three separate
     * IncludedCardBinding instances. Each is built from a different include id, so each has its
     * own list and title.
     */
    @NonNull
    public final IncludedCardBinding sortingSection;

    @NonNull
    public final IncludedCardBinding roomCountSection;

    @NonNull
    public final IncludedCardBinding buildingTypeSection;

    /**
     * regionSection and priceFilter are bindings of their own, built by passing the found view to
     * RegionSectionBinding.bind and PriceFilterBinding.bind. Any exception from those calls leaves
     * this bind unchanged.
     */
    @NonNull
    public final RegionSectionBinding regionSection;

    @NonNull
    public final PriceFilterBinding priceFilter;

    @NonNull
    public final FrameLayout resetButton;

    @NonNull
    public final TextView showResultsText;

    public HousingFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView filterTitle, @NonNull TextView resetText, @NonNull LinearLayout filterContent, @NonNull IncludedCardBinding sortingSection, @NonNull IncludedCardBinding roomCountSection, @NonNull IncludedCardBinding buildingTypeSection, @NonNull RegionSectionBinding regionSection, @NonNull PriceFilterBinding priceFilter, @NonNull FrameLayout resetButton, @NonNull TextView showResultsText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.filterTitle = filterTitle;
        this.resetText = resetText;
        this.filterContent = filterContent;
        this.sortingSection = sortingSection;
        this.roomCountSection = roomCountSection;
        this.buildingTypeSection = buildingTypeSection;
        this.regionSection = regionSection;
        this.priceFilter = priceFilter;
        this.resetButton = resetButton;
        this.showResultsText = showResultsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HousingFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HousingFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the screen root itself reaches bind. A true attachToParent needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_housing_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static HousingFilterBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current top-level lookup. A break therefore names the first missing view
        // or include at this level, searched in field order from closeButton to showResultsText.
        missingId: {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.filterTitle;
            TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.resetText;
            TextView resetText = ViewBindings.findChildViewById(rootView, id);
            if (resetText == null) {
                break missingId;
            }

            id = R.id.filterContent;
            LinearLayout filterContent = ViewBindings.findChildViewById(rootView, id);
            if (filterContent == null) {
                break missingId;
            }

            id = R.id.sortingSection;
            // Only the include's root is found here, as a plain View. If that root exists but a
            // view inside it is missing, IncludedCardBinding.bind throws its own exception naming
            // the inner id, not sortingSection.
            View sortingSectionView = ViewBindings.findChildViewById(rootView, id);
            if (sortingSectionView == null) {
                break missingId;
            }
            IncludedCardBinding sortingSection = IncludedCardBinding.bind(sortingSectionView);

            id = R.id.roomCountSection;
            View roomCountSectionView = ViewBindings.findChildViewById(rootView, id);
            if (roomCountSectionView == null) {
                break missingId;
            }
            IncludedCardBinding roomCountSection = IncludedCardBinding.bind(roomCountSectionView);

            id = R.id.buildingTypeSection;
            View buildingTypeSectionView = ViewBindings.findChildViewById(rootView, id);
            if (buildingTypeSectionView == null) {
                break missingId;
            }
            IncludedCardBinding buildingTypeSection = IncludedCardBinding.bind(buildingTypeSectionView);

            id = R.id.regionSection;
            View regionSectionView = ViewBindings.findChildViewById(rootView, id);
            if (regionSectionView == null) {
                break missingId;
            }
            // Built only after the three card sections succeed. A failure in any of them means
            // RegionSectionBinding.bind is never called.
            RegionSectionBinding regionSection = RegionSectionBinding.bind(regionSectionView);

            id = R.id.priceFilter;
            View priceFilterView = ViewBindings.findChildViewById(rootView, id);
            if (priceFilterView == null) {
                break missingId;
            }
            PriceFilterBinding priceFilter = PriceFilterBinding.bind(priceFilterView);

            id = R.id.resetButton;
            FrameLayout resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.showResultsText;
            TextView showResultsText = ViewBindings.findChildViewById(rootView, id);
            if (showResultsText == null) {
                break missingId;
            }

            // Every top-level view and every nested binding has been built. They are passed in
            // field order.
            return new HousingFilterBinding((LinearLayout) rootView, closeButton, filterTitle, resetText, filterContent, sortingSection, roomCountSection, buildingTypeSection, regionSection, priceFilter, resetButton, showResultsText);
        }
        // Reached only through a break, so id is the top-level id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
