package app.callbacks2

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment

/**
 * While a report is being sent: after a short wait the sending texts come up over the animation;
 * the fragment cancels this when the report is done or aborted.
 */
class PreemptionDelayCoroutine(private val fragment: PreemptionConfirmBeforeReportFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(1000L)
        withContext(Dispatchers.Main) {
            fragment.reportLayout?.reportHeader?.visibility = View.VISIBLE
            fragment.reportLayout?.reportContent?.visibility = View.VISIBLE
        }
    }
}
