/*
 * Binds the zalla_tra layout, a FrameLayout root with a scroll view, an image pager, badges, an
 * error block, several sections with recycler views, a map container and buttons below it, to one
 * object with a final field per view. inflate creates the layout and passes the root to bind. bind
 * runs 35 lookups in a fixed order and throws on the first one that fails. The header and
 * description_section views are each wrapped in a nested binding through that binding's own bind.
 * Because the constructor is private, every instance has passed all of these lookups.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of zalla_tra.xml. */
public final class ZallaTraBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout root to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 imagePager;

    @NonNull
    public final TextView pageCounter;

    /**
     * A nested binding rather than a view: bind finds the header view here and passes it to
     * ZallaTraHeaderBinding.bind, so the views inside the header are reached through this field.
     */
    @NonNull
    public final ZallaTraHeaderBinding header;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView shortDescriptionText;

    @NonNull
    public final ImageView livingStartBadge;

    @NonNull
    public final ImageView partOwnBadge;

    @NonNull
    public final ImageView apartmentSwapBadge;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView errorHeader;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final Button errorButton;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout keyInfoSection;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView keyInfoRecycler;

    /**
     * Built the same way as header: the description_section view is found and then wrapped by
     * ZallaTraDescriptionBinding.bind.
     */
    @NonNull
    public final ZallaTraDescriptionBinding descriptionSection;

    @NonNull
    public final LinearLayout unitsSection;

    @NonNull
    public final TextView filteredUnitsText;

    /**
     * The lookup result is cast to the app's ViewButton class, so the layout must use that class
     * or a subclass at units_button.
     */
    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton unitsButton;

    @NonNull
    public final LinearLayout eventsSection;

    @NonNull
    public final TextView paymentIntervalTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView eventsRecycler;

    @NonNull
    public final LinearLayout agentsSection;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView agentsRecycler;

    @NonNull
    public final LinearLayout collabSection;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView collabRecycler;

    @NonNull
    public final LinearLayout mapContainer;

    @NonNull
    public final TextView addressText;

    /**
     * Holds only the FragmentContainerView found by id; this binding does not look up or create
     * any fragment inside it.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView projectMap;

    @NonNull
    public final FrameLayout leadContainer;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton interestButton;

    /**
     * Cast to the app's ViewStateHandler class, so the view at view_state_handler must be of that
     * type.
     */
    @NonNull
    public final no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded and both nested
     * bindings have been built.
     */
    private ZallaTraBinding(@NonNull FrameLayout rootView, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull LinearLayout contentContainer, @NonNull androidx.viewpager2.widget.ViewPager2 imagePager, @NonNull TextView pageCounter, @NonNull ZallaTraHeaderBinding header, @NonNull TextView titleText, @NonNull TextView shortDescriptionText, @NonNull ImageView livingStartBadge, @NonNull ImageView partOwnBadge, @NonNull ImageView apartmentSwapBadge, @NonNull LinearLayout errorLayout, @NonNull TextView errorHeader, @NonNull TextView errorText, @NonNull Button errorButton, @NonNull TextView infoText, @NonNull LinearLayout keyInfoSection, @NonNull androidx.recyclerview.widget.RecyclerView keyInfoRecycler, @NonNull ZallaTraDescriptionBinding descriptionSection, @NonNull LinearLayout unitsSection, @NonNull TextView filteredUnitsText, @NonNull no.talvevex.obosapp.compose.components.ViewButton unitsButton, @NonNull LinearLayout eventsSection, @NonNull TextView paymentIntervalTitle, @NonNull androidx.recyclerview.widget.RecyclerView eventsRecycler, @NonNull LinearLayout agentsSection, @NonNull androidx.recyclerview.widget.RecyclerView agentsRecycler, @NonNull LinearLayout collabSection, @NonNull TextView emptyText, @NonNull androidx.recyclerview.widget.RecyclerView collabRecycler, @NonNull LinearLayout mapContainer, @NonNull TextView addressText, @NonNull androidx.fragment.app.FragmentContainerView projectMap, @NonNull FrameLayout leadContainer, @NonNull no.talvevex.obosapp.compose.components.ViewButton interestButton, @NonNull no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.imagePager = imagePager;
        this.pageCounter = pageCounter;
        this.header = header;
        this.titleText = titleText;
        this.shortDescriptionText = shortDescriptionText;
        this.livingStartBadge = livingStartBadge;
        this.partOwnBadge = partOwnBadge;
        this.apartmentSwapBadge = apartmentSwapBadge;
        this.errorLayout = errorLayout;
        this.errorHeader = errorHeader;
        this.errorText = errorText;
        this.errorButton = errorButton;
        this.infoText = infoText;
        this.keyInfoSection = keyInfoSection;
        this.keyInfoRecycler = keyInfoRecycler;
        this.descriptionSection = descriptionSection;
        this.unitsSection = unitsSection;
        this.filteredUnitsText = filteredUnitsText;
        this.unitsButton = unitsButton;
        this.eventsSection = eventsSection;
        this.paymentIntervalTitle = paymentIntervalTitle;
        this.eventsRecycler = eventsRecycler;
        this.agentsSection = agentsSection;
        this.agentsRecycler = agentsRecycler;
        this.collabSection = collabSection;
        this.emptyText = emptyText;
        this.collabRecycler = collabRecycler;
        this.mapContainer = mapContainer;
        this.addressText = addressText;
        this.projectMap = projectMap;
        this.leadContainer = leadContainer;
        this.interestButton = interestButton;
        this.viewStateHandler = viewStateHandler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallaTraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallaTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can create layout parameters for the
        // FrameLayout root. Attaching is done below.
        View root = inflater.inflate(R.layout.zalla_tra, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ZallaTraBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so after a break the value names the first view, in
        // this order, that was not found.
        int id;
        missingId: {
            id = R.id.scroll_view;
            // findChildViewById walks the root's children and all their descendants, so views
            // nested inside sections, such as error_text inside error_layout, are still found from
            // the root.
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.image_pager;
            androidx.viewpager2.widget.ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
            if (imagePager == null) {
                break missingId;
            }

            id = R.id.page_counter;
            TextView pageCounter = ViewBindings.findChildViewById(rootView, id);
            if (pageCounter == null) {
                break missingId;
            }

            id = R.id.header;
            // Fetched as a plain View because the field holds a binding, not a widget, so no cast
            // happens at this lookup.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Once the header view exists it is handed over, and the header's inner views are
            // resolved by that class, not by the id loop here.
            ZallaTraHeaderBinding header = ZallaTraHeaderBinding.bind(headerView);

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.short_description_text;
            TextView shortDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (shortDescriptionText == null) {
                break missingId;
            }

            id = R.id.living_start_badge;
            ImageView livingStartBadge = ViewBindings.findChildViewById(rootView, id);
            if (livingStartBadge == null) {
                break missingId;
            }

            id = R.id.part_own_badge;
            ImageView partOwnBadge = ViewBindings.findChildViewById(rootView, id);
            if (partOwnBadge == null) {
                break missingId;
            }

            id = R.id.apartment_swap_badge;
            ImageView apartmentSwapBadge = ViewBindings.findChildViewById(rootView, id);
            if (apartmentSwapBadge == null) {
                break missingId;
            }

            id = R.id.error_layout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.error_header;
            // Looked up from the root, not from errorLayout, so this succeeds wherever
            // error_header sits below the root.
            TextView errorHeader = ViewBindings.findChildViewById(rootView, id);
            if (errorHeader == null) {
                break missingId;
            }

            id = R.id.error_text;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.error_button;
            Button errorButton = ViewBindings.findChildViewById(rootView, id);
            if (errorButton == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.key_info_section;
            LinearLayout keyInfoSection = ViewBindings.findChildViewById(rootView, id);
            if (keyInfoSection == null) {
                break missingId;
            }

            id = R.id.key_info_recycler;
            androidx.recyclerview.widget.RecyclerView keyInfoRecycler = ViewBindings.findChildViewById(rootView, id);
            if (keyInfoRecycler == null) {
                break missingId;
            }

            id = R.id.description_section;
            // As with header, only the existence of the description_section view is checked here
            // before it is wrapped.
            View descriptionSectionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSectionView == null) {
                break missingId;
            }
            // From here on, a missing view is reported only if both nested bindings have been
            // built without throwing.
            ZallaTraDescriptionBinding descriptionSection = ZallaTraDescriptionBinding.bind(descriptionSectionView);

            id = R.id.units_section;
            LinearLayout unitsSection = ViewBindings.findChildViewById(rootView, id);
            if (unitsSection == null) {
                break missingId;
            }

            id = R.id.filtered_units_text;
            TextView filteredUnitsText = ViewBindings.findChildViewById(rootView, id);
            if (filteredUnitsText == null) {
                break missingId;
            }

            id = R.id.units_button;
            no.talvevex.obosapp.compose.components.ViewButton unitsButton = ViewBindings.findChildViewById(rootView, id);
            if (unitsButton == null) {
                break missingId;
            }

            id = R.id.events_section;
            LinearLayout eventsSection = ViewBindings.findChildViewById(rootView, id);
            if (eventsSection == null) {
                break missingId;
            }

            id = R.id.payment_interval_title;
            TextView paymentIntervalTitle = ViewBindings.findChildViewById(rootView, id);
            if (paymentIntervalTitle == null) {
                break missingId;
            }

            id = R.id.events_recycler;
            androidx.recyclerview.widget.RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (eventsRecycler == null) {
                break missingId;
            }

            id = R.id.agents_section;
            LinearLayout agentsSection = ViewBindings.findChildViewById(rootView, id);
            if (agentsSection == null) {
                break missingId;
            }

            id = R.id.agents_recycler;
            androidx.recyclerview.widget.RecyclerView agentsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (agentsRecycler == null) {
                break missingId;
            }

            id = R.id.collab_section;
            LinearLayout collabSection = ViewBindings.findChildViewById(rootView, id);
            if (collabSection == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.collab_recycler;
            androidx.recyclerview.widget.RecyclerView collabRecycler = ViewBindings.findChildViewById(rootView, id);
            if (collabRecycler == null) {
                break missingId;
            }

            id = R.id.map_container;
            LinearLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.project_map;
            // Only the container view is checked; whatever it later hosts plays no part in this
            // lookup.
            androidx.fragment.app.FragmentContainerView projectMap = ViewBindings.findChildViewById(rootView, id);
            if (projectMap == null) {
                break missingId;
            }

            id = R.id.lead_container;
            FrameLayout leadContainer = ViewBindings.findChildViewById(rootView, id);
            if (leadContainer == null) {
                break missingId;
            }

            id = R.id.interest_button;
            no.talvevex.obosapp.compose.components.ViewButton interestButton = ViewBindings.findChildViewById(rootView, id);
            if (interestButton == null) {
                break missingId;
            }

            id = R.id.view_state_handler;
            // The last lookup; the whole tree has been searched by id 35 times before the binding
            // is built.
            no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. The cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new ZallaTraBinding((FrameLayout) rootView, scrollView, contentContainer, imagePager, pageCounter, header, titleText, shortDescriptionText, livingStartBadge, partOwnBadge, apartmentSwapBadge, errorLayout, errorHeader, errorText, errorButton, infoText, keyInfoSection, keyInfoRecycler, descriptionSection, unitsSection, filteredUnitsText, unitsButton, eventsSection, paymentIntervalTitle, eventsRecycler, agentsSection, agentsRecycler, collabSection, emptyText, collabRecycler, mapContainer, addressText, projectMap, leadContainer, interestButton, viewStateHandler);
        }
        // Example: if the layout lacks project_map, id is R.id.project_map when the block exits.
        // The message then ends with that id's package:id/project_map name, and views later in the
        // order are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
