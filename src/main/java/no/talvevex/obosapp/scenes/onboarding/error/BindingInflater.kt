/*
 * Builds the view binding for the onboarding error layout. It inflates the layout and attaches it
 * to the parent only when asked. It then looks up each required child by ID and fails fast if any
 * is absent, and finally passes the root and a subset of the found views to the binding's
 * constructor. OnboardingErrorFragment uses this object as its bindingInflater.
 */
package no.talvevex.obosapp.scenes.onboarding.error

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import no.talvevex.obosapp.R
import no.talvevex.obosapp.databinding.FragmentErrorOnboardingBinding
import no.talvevex.obosapp.views.UnderlinedTextView

object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentErrorOnboardingBinding> {
  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean,
  ): FragmentErrorOnboardingBinding {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // the later cast to ConstraintLayout applies to it. Attaching is done by hand when the third
    // argument is true, and p2!! then throws if no parent was given.
    val root = p1.inflate(R.layout.fragment_error_onboarding, p2, false)
    if (p3) {
      p2!!.addView(root)
    }
    // Every lookup below ends here when its view is missing, turning the numeric ID into its
    // resource name so the NullPointerException names the absent view.
    fun missingId(id: Int): Nothing {
      val resName = root.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(resName))
    }

    val btn = ViewBindings.findChildViewById<UnderlinedTextView>(root, R.id.btn)
        ?: missingId(R.id.btn)

    val cdt = ViewBindings.findChildViewById<ImageView>(root, R.id.cdt)
        ?: missingId(R.id.cdt)

    val cdt2 = ViewBindings.findChildViewById<ImageView>(root, R.id.cdt2)
        ?: missingId(R.id.cdt2)

    val cdt3 = ViewBindings.findChildViewById<ImageView>(root, R.id.cdt3)
        ?: missingId(R.id.cdt3)

    val cdt4 = ViewBindings.findChildViewById<ImageView>(root, R.id.cdt4)
        ?: missingId(R.id.cdt4)

    val cdt5 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.cdt5)
        ?: missingId(R.id.cdt5)

    val cdt6 = ViewBindings.findChildViewById<LinearLayout>(root, R.id.cdt6)
        ?: missingId(R.id.cdt6)

    val cdt7 = ViewBindings.findChildViewById<TextView>(root, R.id.cdt7)
        ?: missingId(R.id.cdt7)

    val cdt8 = ViewBindings.findChildViewById<UnderlinedTextView>(root, R.id.cdt8)
        ?: missingId(R.id.cdt8)

    val cdt9 = ViewBindings.findChildViewById<UnderlinedTextView>(root, R.id.cdt9)
        ?: missingId(R.id.cdt9)

    val cdt10 = ViewBindings.findChildViewById<TextView>(root, R.id.cdt10)
        ?: missingId(R.id.cdt10)

    // The arguments are positional, so their order must match the binding constructor's
    // parameters; the cast throws ClassCastException if the layout's root is not a
    // ConstraintLayout.
    return FragmentErrorOnboardingBinding(
      root as ConstraintLayout,
      btn,
      cdt5,
      cdt6,
      cdt7,
      cdt9,
      cdt10,
    )
  }
}
