/*
 * Binds the fragment_signup_terms layout, a LinearLayout root with a confirm button, two
 * checkboxes, several texts and an underlined action view. Its constructor is private, so
 * instances come only from bind, called directly or through inflate. bind resolves eight IDs in
 * order, and the first absent one ends in a NullPointerException that names it.
 */
package no.talvevex.obosapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import no.talvevex.obosapp.R;
import no.talvevex.obosapp.compose.components.ViewButton;
import no.talvevex.obosapp.views.UnderlinedTextView;

/** Binds the views of fragment_signup_terms.xml. */
public final class FragmentSignupTermsBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewButton confirmButton;

    @NonNull
    public final TextView customerInformationText;

    @NonNull
    public final LinearLayout optionsGroup;

    @NonNull
    public final CheckBox privacyCheckbox;

    @NonNull
    public final CheckBox termsCheckbox;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView tvTitleTerms;

    @NonNull
    public final UnderlinedTextView underlinedAction;

    /**
     * Private, so the only way to get an instance is through bind's checked lookups.
     */
    private FragmentSignupTermsBinding(@NonNull LinearLayout rootView, @NonNull ViewButton confirmButton,
            @NonNull TextView customerInformationText, @NonNull LinearLayout optionsGroup,
            @NonNull CheckBox privacyCheckbox, @NonNull CheckBox termsCheckbox, @NonNull TextView termsText,
            @NonNull TextView tvTitleTerms, @NonNull UnderlinedTextView underlinedAction) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.customerInformationText = customerInformationText;
        this.optionsGroup = optionsGroup;
        this.privacyCheckbox = privacyCheckbox;
        this.termsCheckbox = termsCheckbox;
        this.termsText = termsText;
        this.tvTitleTerms = tvTitleTerms;
        this.underlinedAction = underlinedAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignupTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignupTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so that parent can supply layout parameters;
        // attaching follows separately.
        View root = inflater.inflate(R.layout.fragment_signup_terms, parent, false);
        // Calling with attachToParent true and a null parent throws a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentSignupTermsBinding bind(@NonNull View rootView) {
        // Written before every lookup so that the error path below reports the failing ID.
        int id;
        missingId: {
            // These resource IDs use snake_case while the fields use camelCase; for example,
            // terms_checkbox feeds termsCheckbox. A search by field name will not find the ID.
            id = R.id.confirm_button;
            ViewButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.customer_information_text;
            TextView customerInformationText = ViewBindings.findChildViewById(rootView, id);
            if (customerInformationText == null) {
                break missingId;
            }

            id = R.id.options_group;
            LinearLayout optionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionsGroup == null) {
                break missingId;
            }

            id = R.id.privacy_checkbox;
            CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (privacyCheckbox == null) {
                break missingId;
            }

            id = R.id.terms_checkbox;
            CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckbox == null) {
                break missingId;
            }

            id = R.id.terms_text;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            id = R.id.tv_title_terms;
            TextView tvTitleTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTerms == null) {
                break missingId;
            }

            id = R.id.underlined_action;
            UnderlinedTextView underlinedAction = ViewBindings.findChildViewById(rootView, id);
            if (underlinedAction == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, and on success every field is non-null.
            return new FragmentSignupTermsBinding((LinearLayout) rootView, confirmButton, customerInformationText,
                    optionsGroup, privacyCheckbox, termsCheckbox, termsText, tvTitleTerms, underlinedAction);
        }
        // Maps the ID to its full resource name, for example a name of the form
        // package:id/terms_text when terms_text is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
