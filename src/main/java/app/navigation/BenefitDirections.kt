package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import no.talvevex.obosapp.R

/**
 * Directions to the benefit screen, which picks the partner, campaign, event or contest screen by
 * the benefit's type.
 */
object BenefitDirections {
    private data class ToBenefit(val id: String) : NavDirections {
        override val actionId: Int
            get() = R.id.benefitFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }
    }

    fun toBenefit(id: String): NavDirections = ToBenefit(id)
}
