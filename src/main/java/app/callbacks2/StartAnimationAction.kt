/*
 * Plays the confirmation Lottie animation at most once, using a BooleanRef shared with the caller
 * as the guard. It limits playback to one frame segment with no repeats and adds an
 * AnimatorEndListener that wraps a FragmentActionSupplier for the fragment.
 */
package app.callbacks2

import app.bridedex.FragmentActionSupplier
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment

class StartAnimationAction(
    val hasRunAnimation: Ref.BooleanRef,
    view: LottieAnimationView,
    val lottieView: LottieAnimationView,
    val fragment: PreemptionConfirmBeforeReportFragment
) : Function0<Unit> {

    override fun invoke() {
        // The flag is set before playback starts, so later invocations with the same Ref do
        // nothing.
        if (!hasRunAnimation.element) {
            hasRunAnimation.element = true

            lottieView.playAnimation()

            lottieView.setMinAndMaxFrame(265, 730)
            lottieView.repeatCount = 0
            val listener = FragmentActionSupplier(2, fragment)
            val adapter: AnimatorEndListener = AnimatorEndListener(listener)
            lottieView.addAnimatorListener(adapter)
        }
    }
}
