package app.callbacks2

import android.view.View
import app.base.BaseBindingFragment
import app.deeplink.hide
import app.deeplink.show
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionConfirmBeforeReportFragment

/**
 * Picks the target by kind: 0 casts to PreemptionConfirmBeforeReportFragment and any other value
 * to ZallaTraFragment. A target of the wrong type throws ClassCastException.
 */
class ViewStateClickListener(val target: BaseBindingFragment<*>, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val frag = target as PreemptionConfirmBeforeReportFragment
                // Leaves only the confirmation layout visible by hiding the report and content
                // views.
                frag.binding?.confirmLayout?.show()
                frag.reportLayout?.root?.hide()
                frag.contentBinding?.root?.hide()
            }
            else -> {
                val frag = target as ZallaTraFragment
                // Toggles the description between fully expanded and three lines
                if ((frag.binding?.descriptionSection?.bodyText?.maxLines ?: 0) < Int.MAX_VALUE) {
                    frag.binding?.descriptionSection?.bodyText?.maxLines = Int.MAX_VALUE
                    frag.binding?.descriptionSection?.readMoreButton?.text = frag.getString(2131951941)
                } else {
                    frag.binding?.descriptionSection?.bodyText?.maxLines = 3
                    frag.binding?.descriptionSection?.readMoreButton?.text = frag.getString(2131951942)
                }
            }
        }
    }

}
