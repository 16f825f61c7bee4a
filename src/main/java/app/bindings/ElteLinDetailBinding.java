/*
 * Inflates elte_lin_detail.xml, or binds an already inflated copy, and exposes twenty-nine views
 * and one nested binding as final fields under a FrameLayout root. bind looks up the views by id
 * one after another and stops at the first one not found, throwing with its resource name. Only
 * when all are present does it call the private constructor. The address entry is the exception:
 * the view found under that id is passed to ElteLinAddressBinding.bind, so the field holds a
 * binding, and that inner bind can throw on its own.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of elte_lin_detail.xml. */
public final class ElteLinDetailBinding implements ViewBinding {
    /**
     * Kept private; callers get it through getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like every public field, this is set once in the constructor and never reassigned, since all
     * are final.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final LinearLayout detailsContainer;

    /**
     * Declared with its full package name, as are the other library and app view types that are
     * not imported.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 imagePager;

    @NonNull
    public final TextView pageCounter;

    @NonNull
    public final LinearLayout headerBackground;

    @NonNull
    public final TextView salesStageText;

    @NonNull
    public final TextView unitNumberTitle;

    @NonNull
    public final TextView headlineText;

    /**
     * One of five RecyclerView fields: keyInfoList, priceModelList, documentsList, eventsList and
     * agentsList.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView keyInfoList;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView priceModelList;

    @NonNull
    public final LinearLayout bidLayout;

    @NonNull
    public final TextView infoText;

    /**
     * button and actionButton are both ViewButtons, found under the ids button and action_button.
     */
    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton button;

    /**
     * Typed as plain View, so any kind of view under the divider id is accepted without a
     * narrowing cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout documentsLayout;

    @NonNull
    public final TextView documentsTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView documentsList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView eventsList;

    @NonNull
    public final LinearLayout agentsSection;

    @NonNull
    public final TextView agentTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView agentsList;

    @NonNull
    public final LinearLayout assignmentCard;

    @NonNull
    public final TextView infoTitle;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewButton actionButton;

    @NonNull
    public final no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler;

    /**
     * A binding rather than a view: the unit number text is reached as address.unitNumberText and
     * the included layout as address.getRoot().
     */
    @NonNull
    public final ElteLinAddressBinding address;

    @NonNull
    public final TextView sectionText;

    @NonNull
    public final TextView footerTitle;

    /**
     * Private and taking thirty-one arguments in field order; only bind calls it, after every
     * lookup has succeeded.
     */
    private ElteLinDetailBinding(@NonNull FrameLayout rootView, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull LinearLayout detailsContainer, @NonNull androidx.viewpager2.widget.ViewPager2 imagePager, @NonNull TextView pageCounter, @NonNull LinearLayout headerBackground, @NonNull TextView salesStageText, @NonNull TextView unitNumberTitle, @NonNull TextView headlineText, @NonNull androidx.recyclerview.widget.RecyclerView keyInfoList, @NonNull TextView sectionTitle, @NonNull androidx.recyclerview.widget.RecyclerView priceModelList, @NonNull LinearLayout bidLayout, @NonNull TextView infoText, @NonNull no.talvevex.obosapp.compose.components.ViewButton button, @NonNull View divider, @NonNull LinearLayout documentsLayout, @NonNull TextView documentsTitle, @NonNull androidx.recyclerview.widget.RecyclerView documentsList, @NonNull androidx.recyclerview.widget.RecyclerView eventsList, @NonNull LinearLayout agentsSection, @NonNull TextView agentTitle, @NonNull androidx.recyclerview.widget.RecyclerView agentsList, @NonNull LinearLayout assignmentCard, @NonNull TextView infoTitle, @NonNull TextView footerText, @NonNull no.talvevex.obosapp.compose.components.ViewButton actionButton, @NonNull no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler, @NonNull ElteLinAddressBinding address, @NonNull TextView sectionText, @NonNull TextView footerTitle) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.detailsContainer = detailsContainer;
        this.imagePager = imagePager;
        this.pageCounter = pageCounter;
        this.headerBackground = headerBackground;
        this.salesStageText = salesStageText;
        this.unitNumberTitle = unitNumberTitle;
        this.headlineText = headlineText;
        this.keyInfoList = keyInfoList;
        this.sectionTitle = sectionTitle;
        this.priceModelList = priceModelList;
        this.bidLayout = bidLayout;
        this.infoText = infoText;
        this.button = button;
        this.divider = divider;
        this.documentsLayout = documentsLayout;
        this.documentsTitle = documentsTitle;
        this.documentsList = documentsList;
        this.eventsList = eventsList;
        this.agentsSection = agentsSection;
        this.agentTitle = agentTitle;
        this.agentsList = agentsList;
        this.assignmentCard = assignmentCard;
        this.infoTitle = infoTitle;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.viewStateHandler = viewStateHandler;
        this.address = address;
        this.sectionText = sectionText;
        this.footerTitle = footerTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static ElteLinDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElteLinDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, then added to parent by hand when attachToParent is true,
        // which needs a non-null parent; this way bind works on the layout's own root.
        View root = inflater.inflate(R.layout.elte_lin_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ElteLinDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the id of the view that was
        // not found.
        int id;
        // Any break leaves the labelled block and skips the return, landing on the throw below.
        missingId: {
            id = R.id.scroll_view;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view of the wrong type under this id throws ClassCastException, not
            // the missing-view error.
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.details_container;
            // Views are searched among all descendants of the root, so nesting in the layout does
            // not matter; only the order of these checks decides which missing id is reported.
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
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

            id = R.id.header_background;
            LinearLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.sales_stage_text;
            TextView salesStageText = ViewBindings.findChildViewById(rootView, id);
            if (salesStageText == null) {
                break missingId;
            }

            id = R.id.unit_number_title;
            // For example, if both unit_number_title and headline_text are absent, the break
            // happens here and the message names unit_number_title.
            TextView unitNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (unitNumberTitle == null) {
                break missingId;
            }

            id = R.id.headline_text;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.key_info_list;
            androidx.recyclerview.widget.RecyclerView keyInfoList = ViewBindings.findChildViewById(rootView, id);
            if (keyInfoList == null) {
                break missingId;
            }

            id = R.id.section_title;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.price_model_list;
            androidx.recyclerview.widget.RecyclerView priceModelList = ViewBindings.findChildViewById(rootView, id);
            if (priceModelList == null) {
                break missingId;
            }

            id = R.id.bid_layout;
            LinearLayout bidLayout = ViewBindings.findChildViewById(rootView, id);
            if (bidLayout == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.button;
            no.talvevex.obosapp.compose.components.ViewButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.documents_layout;
            LinearLayout documentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentsLayout == null) {
                break missingId;
            }

            id = R.id.documents_title;
            TextView documentsTitle = ViewBindings.findChildViewById(rootView, id);
            if (documentsTitle == null) {
                break missingId;
            }

            id = R.id.documents_list;
            androidx.recyclerview.widget.RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
            if (documentsList == null) {
                break missingId;
            }

            id = R.id.events_list;
            androidx.recyclerview.widget.RecyclerView eventsList = ViewBindings.findChildViewById(rootView, id);
            if (eventsList == null) {
                break missingId;
            }

            id = R.id.agents_section;
            LinearLayout agentsSection = ViewBindings.findChildViewById(rootView, id);
            if (agentsSection == null) {
                break missingId;
            }

            id = R.id.agent_title;
            TextView agentTitle = ViewBindings.findChildViewById(rootView, id);
            if (agentTitle == null) {
                break missingId;
            }

            id = R.id.agents_list;
            androidx.recyclerview.widget.RecyclerView agentsList = ViewBindings.findChildViewById(rootView, id);
            if (agentsList == null) {
                break missingId;
            }

            id = R.id.assignment_card;
            LinearLayout assignmentCard = ViewBindings.findChildViewById(rootView, id);
            if (assignmentCard == null) {
                break missingId;
            }

            id = R.id.info_title;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.action_button;
            no.talvevex.obosapp.compose.components.ViewButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.view_state_handler;
            no.talvevex.obosapp.views.viewstate.ViewStateHandler viewStateHandler = ViewBindings.findChildViewById(rootView, id);
            if (viewStateHandler == null) {
                break missingId;
            }

            id = R.id.address;
            // Found as a plain View first, so a missing address view is reported by this method's
            // own message, like the others.
            View addressView = ViewBindings.findChildViewById(rootView, id);
            if (addressView == null) {
                break missingId;
            }
            // ElteLinAddressBinding.bind then requires unit_number_text inside the address view;
            // if it is missing, that call throws its own NullPointerException directly, skipping
            // this method's throw and the lookups still to come.
            ElteLinAddressBinding address = ElteLinAddressBinding.bind(addressView);

            id = R.id.section_text;
            // section_text and footer_title are checked after the address, so with both
            // unit_number_text and section_text missing, the error names unit_number_text.
            TextView sectionText = ViewBindings.findChildViewById(rootView, id);
            if (sectionText == null) {
                break missingId;
            }

            id = R.id.footer_title;
            TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root must be a FrameLayout,
            // or the cast throws ClassCastException.
            return new ElteLinDetailBinding((FrameLayout) rootView, scrollView, detailsContainer, imagePager, pageCounter, headerBackground, salesStageText, unitNumberTitle, headlineText, keyInfoList, sectionTitle, priceModelList, bidLayout, infoText, button, divider, documentsLayout, documentsTitle, documentsList, eventsList, agentsSection, agentTitle, agentsList, assignmentCard, infoTitle, footerText, actionButton, viewStateHandler, address, sectionText, footerTitle);
        }
        // Builds the message from the full resource name of the last id tried, such as the package
        // followed by :id/section_text when section_text is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
