/*
 * Inflates the onboarding layout and binds its login and sign-up buttons, a tab strip and a
 * ViewPager2 into one object. The one-argument inflate forwards with no parent, and the
 * three-argument one inflates the layout and can attach it. Both end in bind, which finds the four
 * views in a fixed order and builds the binding only when all of them are present; otherwise it
 * throws for the first missing one.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;

/** Binds the views of fragment_onboarding.xml. */
public final class FragmentOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewButton onboardingLoginButton;

    @NonNull
    public final ViewButton onboardingSignUpButton;

    @NonNull
    public final TabLayout onboardingViewPagerTabLayout;

    @NonNull
    public final ViewPager2 onboardingViewPagerViewPager2;

    /**
     * Private: instances come only from bind, so every field holds a view found in the layout.
     */
    private FragmentOnboardingBinding(@NonNull LinearLayout rootView, @NonNull ViewButton onboardingLoginButton,
            @NonNull ViewButton onboardingSignUpButton, @NonNull TabLayout onboardingViewPagerTabLayout,
            @NonNull ViewPager2 onboardingViewPagerViewPager2) {
        this.rootView = rootView;
        this.onboardingLoginButton = onboardingLoginButton;
        this.onboardingSignUpButton = onboardingSignUpButton;
        this.onboardingViewPagerTabLayout = onboardingViewPagerTabLayout;
        this.onboardingViewPagerViewPager2 = onboardingViewPagerViewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a parent and the
        // caller adds it to the hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so that root is the layout's own root view; addView then
        // attaches it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so the throw below reports the first view missing
        // in this order: login button, sign-up button, tab layout, pager.
        missingId: {
            id = R.id.onboarding_login_button;
            ViewButton onboardingLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (onboardingLoginButton == null) {
                break missingId;
            }

            id = R.id.onboarding_sign_up_button;
            ViewButton onboardingSignUpButton = ViewBindings.findChildViewById(rootView, id);
            if (onboardingSignUpButton == null) {
                break missingId;
            }

            id = R.id.onboarding_view_pager_tab_layout;
            TabLayout onboardingViewPagerTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (onboardingViewPagerTabLayout == null) {
                break missingId;
            }

            id = R.id.onboarding_view_pager_view_pager2;
            ViewPager2 onboardingViewPagerViewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (onboardingViewPagerViewPager2 == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the root is cast to LinearLayout, the
            // type getRoot returns.
            return new FragmentOnboardingBinding((LinearLayout) rootView, onboardingLoginButton, onboardingSignUpButton,
                    onboardingViewPagerTabLayout, onboardingViewPagerViewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
