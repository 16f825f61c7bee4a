/*
 * Describes one navigation action toward the sales assignments filter screen. It carries an
 * optional filter state, and the navigation component reads it through actionId and arguments. The
 * state is written under the key "filterState", the same key that
 * SalesAssignmentsFilterDialogFragmentArgs.fromBundle reads back.
 */
package prinotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import java.io.Serializable

class ActionSalesAssignmentsFragmentToSalesAssignmentsFilterFragment(
    val filterState: PrinoTroDto? = null
) : NavDirections {

    override val actionId: Int =
        R.id.action_salesAssignmentsFragment_to_salesAssignmentsFilterFragment

    /**
     * Writes the filter state to a bundle so that it can be passed to another fragment.
     *
     * @return A bundle with the filter state inside.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type that implements both interfaces is stored as a
            // Parcelable. A type that implements neither leaves the bundle empty.
            if (Parcelable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
                // A null filterState is still stored under the key, so the reader finds the key
                // and gets null.
                result.putParcelable("filterState", this.filterState as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PrinoTroDto::class.java)) {
                result.putSerializable("filterState", this.filterState as Serializable?)
            }
            return result
        }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionSalesAssignmentsFragmentToSalesAssignmentsFilterFragment

        if (filterState != other.filterState) return false

        return true
    }

    override fun hashCode(): Int {
        // Only filterState is hashed, which matches equals; a null state gives 0.
        var result = filterState?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionSalesAssignmentsFragmentToSalesAssignmentsFilterFragment(" +
            "filterState=$filterState" +
            ")"
    }
}
