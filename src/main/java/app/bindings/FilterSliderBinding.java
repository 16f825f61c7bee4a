package app.bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;

/**
 * The price range slider of a price filter; the slider is its own root.
 */
public final class FilterSliderBinding implements ViewBinding {
    public final RangeSlider slider;

    public FilterSliderBinding(final RangeSlider slider) {
        this.slider = slider;
    }

    @Override
    public View getRoot() {
        return this.slider;
    }
}
