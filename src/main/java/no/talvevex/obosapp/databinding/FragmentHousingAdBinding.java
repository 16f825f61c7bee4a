/*
 * Holds direct references to the views of the housing ad layout, so callers reach them through
 * fields instead of repeated id searches. inflate builds the view tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order and wraps the two included layouts,
 * toolbar and advisor, in their own binding classes. It then passes everything to the constructor.
 * Any absent view ends binding with an exception before an object exists. The withdrawButton and
 * primaryButton fields end up holding one and the same ViewButton.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bindings.HousingAdAdvisorBinding;
import app.bindings.ToolbarValueBinding;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.views.ObosStatusPanel;
import no.talvevex.obosapp.views.ObosTitleSubtitleView;
import no.talvevex.obosapp.views.viewstate.ViewStateHandler;

/** Binds the views of fragment_housing_ad.xml. */
public final class FragmentHousingAdBinding implements ViewBinding {
    /**
     * The layout's top view, private and reachable only through getRoot(). bind casts the root it
     * receives to CoordinatorLayout before it is stored here.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A nested binding object rather than a view. bind builds it from the view found under
     * R.id.toolbar, so this class keeps the binding, not the toolbar's children.
     */
    @NonNull
    public final ToolbarValueBinding toolbar;

    @NonNull
    public final ObosStatusPanel statusPanel;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView bombRow;

    @NonNull
    public final ObosTitleSubtitleView addressItem;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final LinearLayout mapButton;

    @NonNull
    public final ObosTitleSubtitleView deadline;

    @NonNull
    public final ObosTitleSubtitleView timeOfRegistration;

    @NonNull
    public final ObosTitleSubtitleView seniority;

    @NonNull
    public final ObosTitleSubtitleView registeredSeniority;

    @NonNull
    public final ObosTitleSubtitleView timeOfWithdrawal;

    @NonNull
    public final LinearLayout balanceRow;

    @NonNull
    public final ObosTitleSubtitleView yourPriceOfferRow;

    @NonNull
    public final ObosTitleSubtitleView finalPriceRow;

    @NonNull
    public final ObosTitleSubtitleView priceWithFeesRow;

    @NonNull
    public final LinearLayout depositRow;

    @NonNull
    public final ObosTitleSubtitleView mortgageRow;

    @NonNull
    public final LinearLayout rentRow;

    @NonNull
    public final ObosTitleSubtitleView rentPriceRow;

    @NonNull
    public final LinearLayout insuranceRow;

    @NonNull
    public final ObosTitleSubtitleView preemptionFeeRow;

    @NonNull
    public final LinearLayout utilitiesRow;

    @NonNull
    public final ObosTitleSubtitleView typeRow;

    @NonNull
    public final ObosTitleSubtitleView roomsRow;

    @NonNull
    public final ObosTitleSubtitleView areaRow;

    @NonNull
    public final ObosTitleSubtitleView floorRow;

    @NonNull
    public final ObosTitleSubtitleView constructionYearRow;

    @NonNull
    public final ObosTitleSubtitleView cooperativeNameRow;

    @NonNull
    public final ObosTitleSubtitleView cooperativeOrgNumber;

    @NonNull
    public final ObosTitleSubtitleView cooperativeItem;

    @NonNull
    public final TextView housingMiscDescription;

    @NonNull
    public final TextView housingMiscDescriptionLabel;

    @NonNull
    public final LinearLayout freetextButton;

    @NonNull
    public final TextView freetextLabel;

    @NonNull
    public final LinearLayout externalLinkButton;

    @NonNull
    public final TextView externalLinkLabel;

    @NonNull
    public final LinearLayout timeOfPresentation;

    @NonNull
    public final TextView presentationDocuments;

    @NonNull
    public final TextView timeOfPresentationLabel;

    /**
     * Second nested binding, built in bind from the view found under R.id.advisor. The advisor's
     * own views are reached through this object, not through fields of this class.
     */
    @NonNull
    public final HousingAdAdvisorBinding advisor;

    @NonNull
    public final LinearLayout realEstateAgent;

    @NonNull
    public final TextView realEstateAgentHeading;

    @NonNull
    public final TextView realEstateAgentLabel;

    @NonNull
    public final TextView realEstateAgentCompanyName;

    @NonNull
    public final ViewButton realEstateAgentPhone;

    @NonNull
    public final LinearLayout section4;

    @NonNull
    public final ViewButton withdrawButton;

    /**
     * Same ViewButton instance as withdrawButton, because bind passes the one object for both
     * parameters. Setting text, visibility or a listener through either field changes what the
     * other shows.
     */
    @NonNull
    public final ViewButton primaryButton;

    @NonNull
    public final ViewStateHandler stateHandler;

    /**
     * Public and unchecked: it stores all 51 arguments as given. Code that calls it directly skips
     * bind's id lookups and must supply the right views itself. Many parameters share a type, so
     * swapping two of them still compiles.
     */
    public FragmentHousingAdBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarValueBinding toolbar, @NonNull ObosStatusPanel statusPanel, @NonNull NestedScrollView scrollView, @NonNull TextView bombRow, @NonNull ObosTitleSubtitleView addressItem, @NonNull TextView locationText, @NonNull LinearLayout mapButton, @NonNull ObosTitleSubtitleView deadline, @NonNull ObosTitleSubtitleView timeOfRegistration, @NonNull ObosTitleSubtitleView seniority, @NonNull ObosTitleSubtitleView registeredSeniority, @NonNull ObosTitleSubtitleView timeOfWithdrawal, @NonNull LinearLayout balanceRow, @NonNull ObosTitleSubtitleView yourPriceOfferRow, @NonNull ObosTitleSubtitleView finalPriceRow, @NonNull ObosTitleSubtitleView priceWithFeesRow, @NonNull LinearLayout depositRow, @NonNull ObosTitleSubtitleView mortgageRow, @NonNull LinearLayout rentRow, @NonNull ObosTitleSubtitleView rentPriceRow, @NonNull LinearLayout insuranceRow, @NonNull ObosTitleSubtitleView preemptionFeeRow, @NonNull LinearLayout utilitiesRow, @NonNull ObosTitleSubtitleView typeRow, @NonNull ObosTitleSubtitleView roomsRow, @NonNull ObosTitleSubtitleView areaRow, @NonNull ObosTitleSubtitleView floorRow, @NonNull ObosTitleSubtitleView constructionYearRow, @NonNull ObosTitleSubtitleView cooperativeNameRow, @NonNull ObosTitleSubtitleView cooperativeOrgNumber, @NonNull ObosTitleSubtitleView cooperativeItem, @NonNull TextView housingMiscDescription, @NonNull TextView housingMiscDescriptionLabel, @NonNull LinearLayout freetextButton, @NonNull TextView freetextLabel, @NonNull LinearLayout externalLinkButton, @NonNull TextView externalLinkLabel, @NonNull LinearLayout timeOfPresentation, @NonNull TextView presentationDocuments, @NonNull TextView timeOfPresentationLabel, @NonNull HousingAdAdvisorBinding advisor, @NonNull LinearLayout realEstateAgent, @NonNull TextView realEstateAgentHeading, @NonNull TextView realEstateAgentLabel, @NonNull TextView realEstateAgentCompanyName, @NonNull ViewButton realEstateAgentPhone, @NonNull LinearLayout section4, @NonNull ViewButton withdrawButton, @NonNull ViewButton primaryButton, @NonNull ViewStateHandler stateHandler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.statusPanel = statusPanel;
        this.scrollView = scrollView;
        this.bombRow = bombRow;
        this.addressItem = addressItem;
        this.locationText = locationText;
        this.mapButton = mapButton;
        this.deadline = deadline;
        this.timeOfRegistration = timeOfRegistration;
        this.seniority = seniority;
        this.registeredSeniority = registeredSeniority;
        this.timeOfWithdrawal = timeOfWithdrawal;
        this.balanceRow = balanceRow;
        this.yourPriceOfferRow = yourPriceOfferRow;
        this.finalPriceRow = finalPriceRow;
        this.priceWithFeesRow = priceWithFeesRow;
        this.depositRow = depositRow;
        this.mortgageRow = mortgageRow;
        this.rentRow = rentRow;
        this.rentPriceRow = rentPriceRow;
        this.insuranceRow = insuranceRow;
        this.preemptionFeeRow = preemptionFeeRow;
        this.utilitiesRow = utilitiesRow;
        this.typeRow = typeRow;
        this.roomsRow = roomsRow;
        this.areaRow = areaRow;
        this.floorRow = floorRow;
        this.constructionYearRow = constructionYearRow;
        this.cooperativeNameRow = cooperativeNameRow;
        this.cooperativeOrgNumber = cooperativeOrgNumber;
        this.cooperativeItem = cooperativeItem;
        this.housingMiscDescription = housingMiscDescription;
        this.housingMiscDescriptionLabel = housingMiscDescriptionLabel;
        this.freetextButton = freetextButton;
        this.freetextLabel = freetextLabel;
        this.externalLinkButton = externalLinkButton;
        this.externalLinkLabel = externalLinkLabel;
        this.timeOfPresentation = timeOfPresentation;
        this.presentationDocuments = presentationDocuments;
        this.timeOfPresentationLabel = timeOfPresentationLabel;
        this.advisor = advisor;
        this.realEstateAgent = realEstateAgent;
        this.realEstateAgentHeading = realEstateAgentHeading;
        this.realEstateAgentLabel = realEstateAgentLabel;
        this.realEstateAgentCompanyName = realEstateAgentCompanyName;
        this.realEstateAgentPhone = realEstateAgentPhone;
        this.section4 = section4;
        this.withdrawButton = withdrawButton;
        this.primaryButton = primaryButton;
        this.stateHandler = stateHandler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout received at construction. After inflate, this is the view
        // that was added to the parent when attaching was requested.
        return rootView;
    }

    @NonNull
    public static FragmentHousingAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root therefore gets no layout params from
        // a parent, and placing getRoot() into a hierarchy is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHousingAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it only uses parent, when present, to build layout
        // params for the root and does not attach it. LayoutInflater returns the parent instead of
        // the root when it attaches, and bind must receive the layout's own root, so attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_housing_ad, parent, false);
        // When attachToParent is true, parent must be non-null: a null parent makes parent.addView
        // throw NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHousingAdBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the last id
        // tried, which is the one whose view was not found. Each step overwrites it just before
        // its lookup for that reason.
        int id;
        // The labeled block works as a jump: every null check below breaks out to the throw after
        // the block. Only a run in which every lookup succeeds reaches the return inside it. The
        // label shares the name missingId with a later String local, which Java allows because
        // labels live in their own namespace.
        missingId: {
            id = R.id.toolbar;
            // ViewBindings.findChildViewById searches the views below rootView for this id and
            // returns null when none matches. The toolbar is fetched as a plain View because it is
            // wrapped by its own binding class next.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, before any later id is looked up.
            ToolbarValueBinding toolbar = ToolbarValueBinding.bind(toolbarView);

            id = R.id.statusPanel;
            // findChildViewById is generic, so the expected type comes from this declaration. If
            // the view with this id is of another class, the implicit cast throws
            // ClassCastException here, not the missing-view error below.
            ObosStatusPanel statusPanel = ViewBindings.findChildViewById(rootView, id);
            if (statusPanel == null) {
                break missingId;
            }

            // Lookups run in this fixed order, and the first absent id in the sequence is the one
            // reported. With both scrollView and bombRow absent, only scrollView is named in the
            // exception.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.bombRow;
            TextView bombRow = ViewBindings.findChildViewById(rootView, id);
            if (bombRow == null) {
                break missingId;
            }

            id = R.id.addressItem;
            ObosTitleSubtitleView addressItem = ViewBindings.findChildViewById(rootView, id);
            if (addressItem == null) {
                break missingId;
            }

            id = R.id.locationText;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.mapButton;
            LinearLayout mapButton = ViewBindings.findChildViewById(rootView, id);
            if (mapButton == null) {
                break missingId;
            }

            id = R.id.deadline;
            ObosTitleSubtitleView deadline = ViewBindings.findChildViewById(rootView, id);
            if (deadline == null) {
                break missingId;
            }

            id = R.id.timeOfRegistration;
            ObosTitleSubtitleView timeOfRegistration = ViewBindings.findChildViewById(rootView, id);
            if (timeOfRegistration == null) {
                break missingId;
            }

            id = R.id.seniority;
            ObosTitleSubtitleView seniority = ViewBindings.findChildViewById(rootView, id);
            if (seniority == null) {
                break missingId;
            }

            id = R.id.registeredSeniority;
            ObosTitleSubtitleView registeredSeniority = ViewBindings.findChildViewById(rootView, id);
            if (registeredSeniority == null) {
                break missingId;
            }

            id = R.id.timeOfWithdrawal;
            ObosTitleSubtitleView timeOfWithdrawal = ViewBindings.findChildViewById(rootView, id);
            if (timeOfWithdrawal == null) {
                break missingId;
            }

            // balanceRow is bound as a LinearLayout, so the layout must give this id to a
            // LinearLayout (or a subclass). A different class fails at this assignment with
            // ClassCastException.
            id = R.id.balanceRow;
            LinearLayout balanceRow = ViewBindings.findChildViewById(rootView, id);
            if (balanceRow == null) {
                break missingId;
            }

            id = R.id.yourPriceOfferRow;
            ObosTitleSubtitleView yourPriceOfferRow = ViewBindings.findChildViewById(rootView, id);
            if (yourPriceOfferRow == null) {
                break missingId;
            }

            id = R.id.finalPriceRow;
            ObosTitleSubtitleView finalPriceRow = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceRow == null) {
                break missingId;
            }

            id = R.id.priceWithFeesRow;
            ObosTitleSubtitleView priceWithFeesRow = ViewBindings.findChildViewById(rootView, id);
            if (priceWithFeesRow == null) {
                break missingId;
            }

            id = R.id.depositRow;
            LinearLayout depositRow = ViewBindings.findChildViewById(rootView, id);
            if (depositRow == null) {
                break missingId;
            }

            id = R.id.mortgageRow;
            ObosTitleSubtitleView mortgageRow = ViewBindings.findChildViewById(rootView, id);
            if (mortgageRow == null) {
                break missingId;
            }

            id = R.id.rentRow;
            LinearLayout rentRow = ViewBindings.findChildViewById(rootView, id);
            if (rentRow == null) {
                break missingId;
            }

            id = R.id.rentPriceRow;
            ObosTitleSubtitleView rentPriceRow = ViewBindings.findChildViewById(rootView, id);
            if (rentPriceRow == null) {
                break missingId;
            }

            id = R.id.insuranceRow;
            LinearLayout insuranceRow = ViewBindings.findChildViewById(rootView, id);
            if (insuranceRow == null) {
                break missingId;
            }

            id = R.id.preemptionFeeRow;
            ObosTitleSubtitleView preemptionFeeRow = ViewBindings.findChildViewById(rootView, id);
            if (preemptionFeeRow == null) {
                break missingId;
            }

            id = R.id.utilitiesRow;
            LinearLayout utilitiesRow = ViewBindings.findChildViewById(rootView, id);
            if (utilitiesRow == null) {
                break missingId;
            }

            id = R.id.typeRow;
            ObosTitleSubtitleView typeRow = ViewBindings.findChildViewById(rootView, id);
            if (typeRow == null) {
                break missingId;
            }

            id = R.id.roomsRow;
            ObosTitleSubtitleView roomsRow = ViewBindings.findChildViewById(rootView, id);
            if (roomsRow == null) {
                break missingId;
            }

            id = R.id.areaRow;
            ObosTitleSubtitleView areaRow = ViewBindings.findChildViewById(rootView, id);
            if (areaRow == null) {
                break missingId;
            }

            id = R.id.floorRow;
            ObosTitleSubtitleView floorRow = ViewBindings.findChildViewById(rootView, id);
            if (floorRow == null) {
                break missingId;
            }

            id = R.id.constructionYearRow;
            ObosTitleSubtitleView constructionYearRow = ViewBindings.findChildViewById(rootView, id);
            if (constructionYearRow == null) {
                break missingId;
            }

            id = R.id.cooperativeNameRow;
            ObosTitleSubtitleView cooperativeNameRow = ViewBindings.findChildViewById(rootView, id);
            if (cooperativeNameRow == null) {
                break missingId;
            }

            id = R.id.cooperativeOrgNumber;
            ObosTitleSubtitleView cooperativeOrgNumber = ViewBindings.findChildViewById(rootView, id);
            if (cooperativeOrgNumber == null) {
                break missingId;
            }

            id = R.id.cooperativeItem;
            ObosTitleSubtitleView cooperativeItem = ViewBindings.findChildViewById(rootView, id);
            if (cooperativeItem == null) {
                break missingId;
            }

            id = R.id.housingMiscDescription;
            TextView housingMiscDescription = ViewBindings.findChildViewById(rootView, id);
            if (housingMiscDescription == null) {
                break missingId;
            }

            id = R.id.housingMiscDescriptionLabel;
            TextView housingMiscDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (housingMiscDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.freetextButton;
            LinearLayout freetextButton = ViewBindings.findChildViewById(rootView, id);
            if (freetextButton == null) {
                break missingId;
            }

            id = R.id.freetextLabel;
            TextView freetextLabel = ViewBindings.findChildViewById(rootView, id);
            if (freetextLabel == null) {
                break missingId;
            }

            id = R.id.externalLinkButton;
            LinearLayout externalLinkButton = ViewBindings.findChildViewById(rootView, id);
            if (externalLinkButton == null) {
                break missingId;
            }

            id = R.id.externalLinkLabel;
            TextView externalLinkLabel = ViewBindings.findChildViewById(rootView, id);
            if (externalLinkLabel == null) {
                break missingId;
            }

            id = R.id.timeOfPresentation;
            LinearLayout timeOfPresentation = ViewBindings.findChildViewById(rootView, id);
            if (timeOfPresentation == null) {
                break missingId;
            }

            id = R.id.presentationDocuments;
            TextView presentationDocuments = ViewBindings.findChildViewById(rootView, id);
            if (presentationDocuments == null) {
                break missingId;
            }

            id = R.id.timeOfPresentationLabel;
            TextView timeOfPresentationLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeOfPresentationLabel == null) {
                break missingId;
            }

            // Like the toolbar, the advisor is fetched as a plain View and only then wrapped, so
            // its null check still guards the bind call that follows.
            id = R.id.advisor;
            View advisorView = ViewBindings.findChildViewById(rootView, id);
            if (advisorView == null) {
                break missingId;
            }
            HousingAdAdvisorBinding advisor = HousingAdAdvisorBinding.bind(advisorView);

            id = R.id.realEstateAgent;
            LinearLayout realEstateAgent = ViewBindings.findChildViewById(rootView, id);
            if (realEstateAgent == null) {
                break missingId;
            }

            id = R.id.realEstateAgentHeading;
            TextView realEstateAgentHeading = ViewBindings.findChildViewById(rootView, id);
            if (realEstateAgentHeading == null) {
                break missingId;
            }

            id = R.id.realEstateAgentLabel;
            TextView realEstateAgentLabel = ViewBindings.findChildViewById(rootView, id);
            if (realEstateAgentLabel == null) {
                break missingId;
            }

            id = R.id.realEstateAgentCompanyName;
            TextView realEstateAgentCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (realEstateAgentCompanyName == null) {
                break missingId;
            }

            // realEstateAgentPhone is declared as ViewButton, as are withdrawButton and
            // primaryButton. The layout must use that class for this id or the assignment's cast
            // fails.
            id = R.id.realEstateAgentPhone;
            ViewButton realEstateAgentPhone = ViewBindings.findChildViewById(rootView, id);
            if (realEstateAgentPhone == null) {
                break missingId;
            }

            id = R.id.section4;
            LinearLayout section4 = ViewBindings.findChildViewById(rootView, id);
            if (section4 == null) {
                break missingId;
            }

            // The last button lookup. No separate id is looked up for primaryButton: it is
            // assigned this object below, so a missing withdrawButton also leaves primaryButton
            // without a view.
            id = R.id.withdrawButton;
            ViewButton withdrawButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawButton == null) {
                break missingId;
            }

            // The sheet has one button: loading until the ad is there, then withdraw or register, hidden otherwise.
            ViewButton primaryButton = withdrawButton;

            // Checked after the button assignment. A layout missing only stateHandler still
            // throws, even though every earlier view was found and no binding is returned.
            id = R.id.stateHandler;
            ViewStateHandler stateHandler = ViewBindings.findChildViewById(rootView, id);
            if (stateHandler == null) {
                break missingId;
            }

            // The cast to CoordinatorLayout runs only after all lookups succeed. A layout root of
            // another type gives ClassCastException instead of a binding. Arguments follow the
            // constructor's parameter order exactly, which the compiler cannot check where
            // neighbouring parameters share a type.
            return new FragmentHousingAdBinding((CoordinatorLayout) rootView, toolbar, statusPanel, scrollView, bombRow, addressItem, locationText, mapButton, deadline, timeOfRegistration, seniority, registeredSeniority, timeOfWithdrawal, balanceRow, yourPriceOfferRow, finalPriceRow, priceWithFeesRow, depositRow, mortgageRow, rentRow, rentPriceRow, insuranceRow, preemptionFeeRow, utilitiesRow, typeRow, roomsRow, areaRow, floorRow, constructionYearRow, cooperativeNameRow, cooperativeOrgNumber, cooperativeItem, housingMiscDescription, housingMiscDescriptionLabel, freetextButton, freetextLabel, externalLinkButton, externalLinkLabel, timeOfPresentation, presentationDocuments, timeOfPresentationLabel, advisor, realEstateAgent, realEstateAgentHeading, realEstateAgentLabel, realEstateAgentCompanyName, realEstateAgentPhone, section4, withdrawButton, primaryButton, stateHandler);
        }
        // Reached only by a break. getResourceName turns the int id into its full
        // package:type/entry name, so a missing statusPanel gives a message ending in
        // ":id/statusPanel". It throws Resources.NotFoundException instead if the id is unknown to
        // the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so nothing forces callers of bind or inflate to handle a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
