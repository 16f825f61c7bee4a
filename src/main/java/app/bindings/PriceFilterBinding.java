/*
 * Binds a price filter container: a CheckBox, two ObosPriceInput views, a Group, a RangeSlider
 * wrapped in FilterSliderBinding and three TextViews under a ConstraintLayout root. bind walks
 * eleven lookups in nested ifs, with n holding the ID being tried, so the exception names the
 * first absent view. MainScreenBinding.bind calls it on the container it found. A Barrier and two
 * of the TextViews only have to be present; the constructor receives the other results.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.slider.RangeSlider;

import no.talvevex.obosapp.views.ObosPriceInput;

public final class PriceFilterBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout constraintLayout;
    public final ObosPriceInput minPriceInput;
    public final ObosPriceInput maxPriceInput;
    public final Group obosPriceInputGroup;
    /**
     * Holds a binding object built by bind around the RangeSlider, not the slider view itself.
     */
    public final FilterSliderBinding rangeSliderWrapper;
    public final TextView filterHeader;
    public final TextView textView27;
    public final TextView textView28;

    public PriceFilterBinding(
        final ConstraintLayout constraintLayout,
        final CheckBox checkBox,
        final ObosPriceInput minPriceInput,
        final ObosPriceInput maxPriceInput,
        final Group obosPriceInputGroup,
        final FilterSliderBinding rangeSliderWrapper,
        final TextView filterHeader,
        final TextView textView27,
        final TextView textView28
    ) {
        this.constraintLayout = constraintLayout;
        this.checkBox = checkBox;
        this.minPriceInput = minPriceInput;
        this.maxPriceInput = maxPriceInput;
        this.obosPriceInputGroup = obosPriceInputGroup;
        this.rangeSliderWrapper = rangeSliderWrapper;
        this.filterHeader = filterHeader;
        this.textView27 = textView27;
        this.textView28 = textView28;
    }

    @Override
    public View getRoot() {
        return this.constraintLayout;
    }

    /**
     * Takes the container view, which becomes the root through a cast once every lookup succeeds.
     */
    public static PriceFilterBinding bind(final View view) {
        // n is set before each lookup, so its value when control falls out of the nesting is the
        // ID that failed.
        int n = 2131296416;
        // Only the presence of this Barrier is tested; bind stops here if the layout lacks it.
        if ((Barrier) ViewBindings.findChildViewById(view, 2131296416) != null) {
            n = 2131296540;
            final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131296540);
            if (checkBox != null) {
                n = 2131296679;
                final ObosPriceInput obosPriceInput = (ObosPriceInput) ViewBindings.findChildViewById(view, 2131296679);
                if (obosPriceInput != null) {
                    n = 2131296680;
                    final ObosPriceInput obosPriceInput2 = (ObosPriceInput) ViewBindings.findChildViewById(view, 2131296680);
                    if (obosPriceInput2 != null) {
                        n = 2131296715;
                        final Group group = (Group) ViewBindings.findChildViewById(view, 2131296715);
                        if (group != null) {
                            n = 2131297138;
                            // The slider is looked up as plain View and cast when wrapped below.
                            final View sliderView = ViewBindings.findChildViewById(view, 2131297138);
                            if (sliderView != null) {
                                // The wrapper is built as soon as the slider is found, before the
                                // remaining lookups; a view that is not a RangeSlider throws
                                // ClassCastException here.
                                final FilterSliderBinding bind = new FilterSliderBinding((RangeSlider) sliderView);
                                n = 2131297278;
                                // This and the next TextView must exist, but only their presence
                                // is tested.
                                if ((TextView) ViewBindings.findChildViewById(view, 2131297278) != null) {
                                    n = 2131297331;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131297331) != null) {
                                        n = 2131297332;
                                        final TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131297332);
                                        if (textView != null) {
                                            n = 2131297333;
                                            final TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131297333);
                                            if (textView2 != null) {
                                                n = 2131297334;
                                                final TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131297334);
                                                if (textView3 != null) {
                                                    // Positional arguments: the last three TextViews
                                                    // found become filterHeader, textView27 and
                                                    // textView28 in that order, and the root cast
                                                    // happens only here.
                                                    return new PriceFilterBinding((ConstraintLayout)view, checkBox, obosPriceInput, obosPriceInput2, group, bind, textView, textView2, textView3);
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
        // Reached only when a lookup fails; getResourceName turns n into a full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
