/*
 * Holds the housing front page's ScrollView root, its included title layout as a
 * HousingTitleBinding, and two ViewCard views. Instances are made only through bind, which inflate
 * calls after inflating R.layout.fragment_housing_frontpage, because the constructor is private.
 * bind checks the three ids in order and throws with the resource name of the first absent one.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;

/** Binds the views of fragment_housing_frontpage.xml. */
public final class FragmentHousingFrontpageBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * A nested binding, built by bind from the view found under R.id.housing_title.
     */
    @NonNull
    public final HousingTitleBinding housingTitle;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewCard propertyCard;

    @NonNull
    public final no.talvevex.obosapp.compose.components.ViewCard projectCard;

    /**
     * Private here, unlike the public constructors of the other bindings shown, so every instance
     * of this class has passed bind's lookups and root cast.
     */
    private FragmentHousingFrontpageBinding(@NonNull ScrollView rootView, @NonNull HousingTitleBinding housingTitle, @NonNull no.talvevex.obosapp.compose.components.ViewCard propertyCard, @NonNull no.talvevex.obosapp.compose.components.ViewCard projectCard) {
        this.rootView = rootView;
        this.housingTitle = housingTitle;
        this.propertyCard = propertyCard;
        this.projectCard = projectCard;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHousingFrontpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHousingFrontpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_housing_frontpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentHousingFrontpageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids here are snake_case (housing_title, property_card, project_card) while the
            // fields are camelCase. Renaming one side means changing the layout id and this lookup
            // together.
            id = R.id.housing_title;
            View housingTitleView = ViewBindings.findChildViewById(rootView, id);
            if (housingTitleView == null) {
                break missingId;
            }
            HousingTitleBinding housingTitle = HousingTitleBinding.bind(housingTitleView);

            id = R.id.property_card;
            // The fully qualified ViewCard type sets the cast target for the generic lookup. A
            // view of another class under property_card fails with ClassCastException at this
            // assignment.
            no.talvevex.obosapp.compose.components.ViewCard propertyCard = ViewBindings.findChildViewById(rootView, id);
            if (propertyCard == null) {
                break missingId;
            }

            id = R.id.project_card;
            no.talvevex.obosapp.compose.components.ViewCard projectCard = ViewBindings.findChildViewById(rootView, id);
            if (projectCard == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all three lookups pass.
            return new FragmentHousingFrontpageBinding((ScrollView) rootView, housingTitle, propertyCard, projectCard);
        }
        // With project_card absent, id still holds R.id.project_card, so the message ends in
        // ":id/project_card".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
