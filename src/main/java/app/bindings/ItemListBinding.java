/*
 * Inflates a list item layout for a RecyclerView and binds twenty-four references to it: the
 * ConstraintLayout root, a ViewButton, layouts, an image, a Material Slider, TextViews and
 * ObosTitleSubtitleView rows. inflate walks twenty-three child lookups in nested ifs that share
 * one variable holding the ID being tried, so failure at any depth drops to a single throw naming
 * that view. Only a fully successful walk reaches the constructor, which just stores its
 * arguments. IDs are integer literals rather than R fields, so each one must match the compiled
 * resources.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.views.ObosTitleSubtitleView;

/**
 * No bind method exists; inflate is the only built-in way to get a checked instance.
 */
public final class ItemListBinding implements ViewBinding {
    /**
     * Fields are declared alphabetically, but inflate fills them through the constructor's
     * positional order, which differs from this list.
     */
    public final ViewButton acceptButton;
    public final Slider addAdultSlider;
    public final TextView addAdultSliderText;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout constraintLayout;
    public final ObosTitleSubtitleView defaultTitleSubtitleView;
    public final ObosTitleSubtitleView defaultTitleSubtitleView10;
    public final ObosTitleSubtitleView defaultTitleSubtitleView11;
    public final ObosTitleSubtitleView defaultTitleSubtitleView2;
    public final ObosTitleSubtitleView defaultTitleSubtitleView3;
    public final ObosTitleSubtitleView defaultTitleSubtitleView4;
    public final ObosTitleSubtitleView defaultTitleSubtitleView9;
    /**
     * gid0, gid1 and gid2 are typed ConstraintLayout and gid10 ImageView; their values come from
     * inflate's arguments in constructor order, not from their names.
     */
    public final ConstraintLayout gid0;
    public final ConstraintLayout gid1;
    public final ImageView gid10;
    public final ConstraintLayout gid2;
    public final TextView labelText;
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView labelText7;

    /**
     * Stores twenty-four references with no checks; twenty TextView and ObosTitleSubtitleView
     * parameters alternate unevenly, so a misplaced argument of the same type still compiles and
     * binds the wrong view.
     */
    public ItemListBinding(
        final ConstraintLayout constraintLayout,
        final ViewButton acceptButton,
        final ConstraintLayout bottomLayout,
        final ConstraintLayout gid0,
        final ConstraintLayout gid1,
        final ConstraintLayout gid2,
        final ImageView gid10,
        final Slider addAdultSlider,
        final TextView addAdultSliderText,
        final ObosTitleSubtitleView defaultTitleSubtitleView,
        final ObosTitleSubtitleView defaultTitleSubtitleView2,
        final TextView labelText,
        final TextView labelText1,
        final ObosTitleSubtitleView defaultTitleSubtitleView3,
        final TextView labelText2,
        final ObosTitleSubtitleView defaultTitleSubtitleView4,
        final TextView labelText3,
        final ObosTitleSubtitleView defaultTitleSubtitleView9,
        final ObosTitleSubtitleView defaultTitleSubtitleView10,
        final TextView labelText4,
        final TextView labelText5,
        final ObosTitleSubtitleView defaultTitleSubtitleView11,
        final TextView labelText6,
        final TextView labelText7
    ) {
        this.constraintLayout = constraintLayout;
        this.acceptButton = acceptButton;
        this.bottomLayout = bottomLayout;
        this.gid0 = gid0;
        this.gid1 = gid1;
        this.gid2 = gid2;
        this.gid10 = gid10;
        this.addAdultSlider = addAdultSlider;
        this.addAdultSliderText = addAdultSliderText;
        this.defaultTitleSubtitleView = defaultTitleSubtitleView;
        this.defaultTitleSubtitleView2 = defaultTitleSubtitleView2;
        this.labelText = labelText;
        this.labelText1 = labelText1;
        this.defaultTitleSubtitleView3 = defaultTitleSubtitleView3;
        this.labelText2 = labelText2;
        this.defaultTitleSubtitleView4 = defaultTitleSubtitleView4;
        this.labelText3 = labelText3;
        this.defaultTitleSubtitleView9 = defaultTitleSubtitleView9;
        this.defaultTitleSubtitleView10 = defaultTitleSubtitleView10;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.defaultTitleSubtitleView11 = defaultTitleSubtitleView11;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
    }

    /**
     * Returns the constraintLayout field, which inflate fills with the inflated root.
     */
    @Override
    public View getRoot() {
        return this.constraintLayout;
    }

    /**
     * Inflates with the RecyclerView as parent but attachToParent false, so the root gets layout
     * params from the list yet stays unattached; RecyclerView adds item views itself.
     */
    public static ItemListBinding inflate(final LayoutInflater layoutInflater, final RecyclerView list) {
        // The layout is named by an int literal, and it must be the layout that holds every ID
        // looked up below; otherwise the first lookup fails.
        final View inflate = layoutInflater.inflate(2131492991, list, false);
        // n always holds the ID of the lookup about to run, and each step sets it before
        // searching. When any lookup returns null, control falls out of every remaining if with n
        // naming that view.
        int n = 2131296501;
        // Each result is cast to its expected class; a view with the right ID but a different
        // class throws ClassCastException here rather than the NullPointerException at the end.
        final ViewButton viewButton = (ViewButton) ViewBindings.findChildViewById(inflate, 2131296501);
        if (viewButton != null) {
            n = 2131296578;
            final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296578);
            if (constraintLayout != null) {
                // The root is cast only after the first two children are found; a root that is not
                // a ConstraintLayout throws ClassCastException at this point, before any later
                // lookup.
                final ConstraintLayout constraintLayout2 = (ConstraintLayout)inflate;
                n = 2131296581;
                final ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296581);
                if (constraintLayout3 != null) {
                    n = 2131296582;
                    final ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296582);
                    if (constraintLayout4 != null) {
                        n = 2131296784;
                        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296784);
                        if (imageView != null) {
                            n = 2131297073;
                            // Worked case: if this lookup returns null, n already holds the
                            // slider's ID, the fifteen later lookups never run, and the exception
                            // message names the slider's resource.
                            final Slider slider = (Slider) ViewBindings.findChildViewById(inflate, 2131297073);
                            if (slider != null) {
                                n = 2131297268;
                                // From here on TextView and ObosTitleSubtitleView lookups
                                // alternate; each local is numbered in lookup order, and that
                                // numbering is unrelated to the numbers in the field names.
                                final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131297268);
                                if (textView != null) {
                                    n = 2131297416;
                                    final ObosTitleSubtitleView obosTitleSubtitleView = (ObosTitleSubtitleView) ViewBindings.findChildViewById(inflate, 2131297416);
                                    if (obosTitleSubtitleView != null) {
                                        n = 2131297417;
                                        final ObosTitleSubtitleView obosTitleSubtitleView2 = (ObosTitleSubtitleView) ViewBindings.findChildViewById(inflate, 2131297417);
                                        if (obosTitleSubtitleView2 != null) {
                                            n = 2131297418;
                                            final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131297418);
                                            if (textView2 != null) {
                                                n = 2131297419;
                                                final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131297419);
                                                if (textView3 != null) {
                                                    n = 2131297420;
                                                    final ObosTitleSubtitleView obosTitleSubtitleView3 = (ObosTitleSubtitleView) ViewBindings.findChildViewById(inflate, 2131297420);
                                                    if (obosTitleSubtitleView3 != null) {
                                                        n = 2131297421;
                                                        final TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131297421);
                                                        if (textView4 != null) {
                                                            n = 2131297422;
                                                            final ObosTitleSubtitleView obosTitleSubtitleView4 = (ObosTitleSubtitleView) ViewBindings.findChildViewById(inflate, 2131297422);
                                                            if (obosTitleSubtitleView4 != null) {
                                                                n = 2131297423;
                                                                final TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131297423);
                                                                if (textView5 != null) {
                                                                    // The IDs run in ascending order, so the lookup
                                                                    // order follows the numeric ID order.
                                                                    n = 2131297425;
                                                                    final ObosTitleSubtitleView obosTitleSubtitleView5 = (ObosTitleSubtitleView) ViewBindings.findChildViewById(inflate, 2131297425);
                                                                    if (obosTitleSubtitleView5 != null) {
                                                                        n = 2131297426;
                                                                        final ObosTitleSubtitleView obosTitleSubtitleView6 = (ObosTitleSubtitleView) ViewBindings.findChildViewById(inflate, 2131297426);
                                                                        if (obosTitleSubtitleView6 != null) {
                                                                            n = 2131297427;
                                                                            final TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131297427);
                                                                            if (textView6 != null) {
                                                                                n = 2131297428;
                                                                                final TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131297428);
                                                                                if (textView7 != null) {
                                                                                    n = 2131297429;
                                                                                    final ObosTitleSubtitleView obosTitleSubtitleView7 = (ObosTitleSubtitleView) ViewBindings.findChildViewById(inflate, 2131297429);
                                                                                    if (obosTitleSubtitleView7 != null) {
                                                                                        n = 2131297430;
                                                                                        final TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131297430);
                                                                                        if (textView8 != null) {
                                                                                            n = 2131297433;
                                                                                            final TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131297433);
                                                                                            if (textView9 != null) {
                                                                                                n = 2131297434;
                                                                                                // This twenty-third lookup must succeed before any
                                                                                                // binding is returned, so the layout must contain it
                                                                                                // even though no local holds the result.
                                                                                                if ((TextView) ViewBindings.findChildViewById(inflate, 2131297434) != null) {
                                                                                                    // Arguments are positional; every local found above
                                                                                                    // appears here, and their order decides which field
                                                                                                    // each view ends up in.
                                                                                                    return new ItemListBinding(constraintLayout2, viewButton, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, imageView, slider, textView, obosTitleSubtitleView, obosTitleSubtitleView2, textView2, textView3, obosTitleSubtitleView3, textView4, obosTitleSubtitleView4, textView5, obosTitleSubtitleView5, obosTitleSubtitleView6, textView6, textView7, obosTitleSubtitleView7, textView8, textView9);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns n into a full resource name, and
        // it throws Resources.NotFoundException instead if n is absent from the app's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
