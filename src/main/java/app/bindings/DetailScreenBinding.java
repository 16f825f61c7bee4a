/*
 * Holds references to the views of one screen under a CoordinatorLayout root, as a ViewBinding
 * with public final fields. Forty-three of the fields are views; two, includedLayout and overflow,
 * are other binding objects. The class has no inflate or bind method, so every lookup happens in
 * the caller, and the constructor only stores what it receives. getRoot reads just the root field;
 * all other references matter only to code that reads them directly.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import no.talvevex.obosapp.compose.components.ViewBomb;
import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.views.ObosStatusPanel;
import no.talvevex.obosapp.views.ObosTitleSubtitleView;
import no.talvevex.obosapp.views.UnderlinedTextView;
import no.talvevex.obosapp.views.viewstate.ViewStateHandler;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * Fields are declared in alphabetical order, while the constructor takes them in a different
     * order; match arguments to fields by parameter name, not by position in this list.
     */
    public final UnderlinedTextView action;
    public final LinearLayout appraisalSection;
    public final ViewBomb bomb;
    public final TextView cardTitle;
    public final TextView chequeCreation;
    /**
     * Typed NestedScrollView, so code that scrolls the content reaches it here without a cast.
     */
    public final NestedScrollView contentContainer;
    public final TextView cost;
    public final LinearLayout costSection;
    public final ViewButton disableButton;
    public final ViewButton enableButton;
    /**
     * Holds a binding object rather than a view, as overflow does; the caller must build both
     * before calling the constructor.
     */
    public final IncludedLayoutBinding includedLayout;
    public final OverflowBinding overflow;
    /**
     * The only field getRoot reads; it must be the view the host attaches or sets as content.
     */
    public final CoordinatorLayout rootView;
    public final LinearLayout sectionContainer;
    public final ObosStatusPanel statusPanel;
    public final TextView statusText;
    /**
     * Sixteen numbered ObosTitleSubtitleView fields follow, and the constructor interleaves them
     * with named views, so changing one means finding its own parameter slot rather than counting
     * along this list.
     */
    public final ObosTitleSubtitleView titleSubtitleView1;
    public final ObosTitleSubtitleView titleSubtitleView2;
    public final ObosTitleSubtitleView titleSubtitleView3;
    public final ObosTitleSubtitleView titleSubtitleView4;
    public final ObosTitleSubtitleView titleSubtitleView5;
    public final ObosTitleSubtitleView titleSubtitleView6;
    public final ObosTitleSubtitleView titleSubtitleView7;
    public final ObosTitleSubtitleView titleSubtitleView8;
    public final ObosTitleSubtitleView titleSubtitleView9;
    public final ObosTitleSubtitleView titleSubtitleView10;
    public final ObosTitleSubtitleView titleSubtitleView11;
    public final ObosTitleSubtitleView titleSubtitleView12;
    public final ObosTitleSubtitleView titleSubtitleView13;
    public final ObosTitleSubtitleView titleSubtitleView14;
    public final ObosTitleSubtitleView titleSubtitleView15;
    public final ObosTitleSubtitleView titleSubtitleView16;
    public final LinearLayout toolbarFrame;
    public final LinearLayout toolbarIconFrame;
    public final TextView toolbarTitle;
    public final TextView totalRow;
    public final ObosTitleSubtitleView units;
    public final TextView unitsTitle;
    public final ObosTitleSubtitleView upcomingPriceAdjustment;
    public final ObosTitleSubtitleView veaToprowRow;
    /**
     * Typed ViewStateHandler and passed last to the constructor; this class never calls it.
     */
    public final ViewStateHandler viewStateHandler;
    public final LinearLayout waterSection;
    public final TextView waterUnits;
    public final TextView waterUnits1;
    public final TextView waterUnits2;

    /**
     * Forty-five parameters, many sharing a type, so swapping two ObosTitleSubtitleView or two
     * TextView arguments still compiles and quietly binds the wrong view. No argument is checked,
     * so a null is stored as given and fails only when the field is used.
     */
    public DetailScreenBinding(
        final CoordinatorLayout rootView,
        final ViewButton disableButton,
        final ViewButton enableButton,
        final IncludedLayoutBinding includedLayout,
        final LinearLayout toolbarFrame,
        final LinearLayout toolbarIconFrame,
        final LinearLayout waterSection,
        final LinearLayout sectionContainer,
        final LinearLayout costSection,
        final LinearLayout appraisalSection,
        final NestedScrollView contentContainer,
        final ObosStatusPanel statusPanel,
        final OverflowBinding overflow,
        final ObosTitleSubtitleView titleSubtitleView1,
        final TextView toolbarTitle,
        final ObosTitleSubtitleView units,
        final ObosTitleSubtitleView titleSubtitleView2,
        final ObosTitleSubtitleView titleSubtitleView3,
        final ObosTitleSubtitleView titleSubtitleView4,
        final UnderlinedTextView action,
        final TextView unitsTitle,
        final TextView statusText,
        final TextView cardTitle,
        final ObosTitleSubtitleView titleSubtitleView5,
        final ObosTitleSubtitleView titleSubtitleView6,
        final ObosTitleSubtitleView upcomingPriceAdjustment,
        final ObosTitleSubtitleView titleSubtitleView7,
        final ObosTitleSubtitleView titleSubtitleView8,
        final ObosTitleSubtitleView veaToprowRow,
        final ObosTitleSubtitleView titleSubtitleView9,
        final ObosTitleSubtitleView titleSubtitleView10,
        final ObosTitleSubtitleView titleSubtitleView11,
        final ObosTitleSubtitleView titleSubtitleView12,
        final ObosTitleSubtitleView titleSubtitleView13,
        final TextView cost,
        final TextView totalRow,
        final TextView chequeCreation,
        final ObosTitleSubtitleView titleSubtitleView14,
        final ObosTitleSubtitleView titleSubtitleView15,
        final ObosTitleSubtitleView titleSubtitleView16,
        final TextView waterUnits,
        final TextView waterUnits1,
        final TextView waterUnits2,
        final ViewBomb bomb,
        final ViewStateHandler viewStateHandler
    ) {
        // One assignment per field in parameter order, so every final field is set exactly once,
        // as Java requires before the constructor ends.
        this.rootView = rootView;
        this.disableButton = disableButton;
        this.enableButton = enableButton;
        this.includedLayout = includedLayout;
        this.toolbarFrame = toolbarFrame;
        this.toolbarIconFrame = toolbarIconFrame;
        this.waterSection = waterSection;
        this.sectionContainer = sectionContainer;
        this.costSection = costSection;
        this.appraisalSection = appraisalSection;
        this.contentContainer = contentContainer;
        this.statusPanel = statusPanel;
        this.overflow = overflow;
        this.titleSubtitleView1 = titleSubtitleView1;
        this.toolbarTitle = toolbarTitle;
        this.units = units;
        this.titleSubtitleView2 = titleSubtitleView2;
        this.titleSubtitleView3 = titleSubtitleView3;
        this.titleSubtitleView4 = titleSubtitleView4;
        this.action = action;
        this.unitsTitle = unitsTitle;
        this.statusText = statusText;
        this.cardTitle = cardTitle;
        this.titleSubtitleView5 = titleSubtitleView5;
        this.titleSubtitleView6 = titleSubtitleView6;
        this.upcomingPriceAdjustment = upcomingPriceAdjustment;
        this.titleSubtitleView7 = titleSubtitleView7;
        this.titleSubtitleView8 = titleSubtitleView8;
        this.veaToprowRow = veaToprowRow;
        this.titleSubtitleView9 = titleSubtitleView9;
        this.titleSubtitleView10 = titleSubtitleView10;
        this.titleSubtitleView11 = titleSubtitleView11;
        this.titleSubtitleView12 = titleSubtitleView12;
        this.titleSubtitleView13 = titleSubtitleView13;
        this.cost = cost;
        this.totalRow = totalRow;
        this.chequeCreation = chequeCreation;
        this.titleSubtitleView14 = titleSubtitleView14;
        this.titleSubtitleView15 = titleSubtitleView15;
        this.titleSubtitleView16 = titleSubtitleView16;
        this.waterUnits = waterUnits;
        this.waterUnits1 = waterUnits1;
        this.waterUnits2 = waterUnits2;
        this.bomb = bomb;
        this.viewStateHandler = viewStateHandler;
    }

    /**
     * Returns only the CoordinatorLayout passed first to the constructor; nested bindings and
     * other views are not involved.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
