/*
 * Reads and holds the arguments of the sales assignments screen: a required array of previews
 * under "salesassignments", a required project name whose value may be null, and an optional
 * filter state. fromBundle checks each key in that order and throws on the first required one that
 * is missing. So a bundle missing both required keys reports only the array.
 */
package prinotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import no.talvevex.obosapp.models.zallatra.PrinoTroDto
import no.talvevex.obosapp.models.zallatra.ElteLinPreview
import java.io.Serializable

/**
 * @property salesAssignments A list of ElteLinPreview objects.
 * @property projectName The name of the project that the sales assignments are for.
 * @property filterState A PrinoTroDto object that contains the current filter
 * settings.
 */
class SalesAssignmentsFragmentArgs(
    val salesAssignments: Array<ElteLinPreview>,
    val projectName: String?,
    val filterState: PrinoTroDto? = null
) : NavArgs {
    /**
     * `fromBundle()` reads the arguments from the bundle passed to the fragment.
     *
     * @param bundle The bundle passed to the fragment.
     */
    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): SalesAssignmentsFragmentArgs {
            // Points the bundle at this class's loader before reading, so ElteLinPreview and
            // PrinoTroDto values can be unparcelled.
            bundle.setClassLoader(SalesAssignmentsFragmentArgs::class.java.classLoader)
            val __salesAssignments: Array<ElteLinPreview>?
            if (bundle.containsKey("salesassignments")) {
                // The result is a Parcelable array, which cannot be cast to
                // Array<ElteLinPreview>. Each element is cast instead, so a foreign
                // element throws ClassCastException.
                val __array = bundle.getParcelableArray("salesassignments")
                __salesAssignments = if (__array != null) {
                    // Copies element by element into a typed array; for example, a bundle holding
                    // three parcelables gives an Array<ElteLinPreview> of size three.
                    Array(__array.size) { __array[it] as ElteLinPreview }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"salesassignments\" is missing and does not have" +
                        " an android:defaultValue"
                )
            }
            // A key that is present but holds null is rejected separately from a missing key, with
            // its own message.
            if (__salesAssignments == null) {
                throw IllegalArgumentException(
                    "Argument \"salesassignments\" is marked as non-null but was passed" +
                        " a null value."
                )
            }
            val __projectName: String?
            if (bundle.containsKey("projectName")) {
                // Unlike the array, a null projectName is accepted as long as the key exists.
                __projectName = bundle.getString("projectName")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"projectName\" is missing and does not have an" +
                        " android:defaultValue"
                )
            }
            val __filterState: PrinoTroDto?
            if (bundle.containsKey("filterState")) {
                // Same check as in SalesAssignmentsFilterDialogFragmentArgs: it tests the declared
                // type, and a null stored value passes the cast.
                if (Parcelable::class.java.isAssignableFrom(PrinoTroDto::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrinoTroDto::class.java)
                ) {
                    __filterState = bundle.get("filterState") as PrinoTroDto?
                } else {
                    throw UnsupportedOperationException(
                        PrinoTroDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing filterState is allowed and becomes null.
                __filterState = null
            }
            return SalesAssignmentsFragmentArgs(
                salesAssignments = __salesAssignments,
                projectName = __projectName,
                filterState = __filterState
            )
        }
    }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as SalesAssignmentsFragmentArgs

        if (salesAssignments != other.salesAssignments) return false
        if (projectName != other.projectName) return false
        if (filterState != other.filterState) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the array's content hash, then folds in each field as 31 times the running
        // value plus the field's hash, with null counting as 0. With content hash h and both other
        // fields null, the result is 961 * h.
        var result = salesAssignments.contentHashCode()
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + (filterState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the array through contentToString, so its elements appear rather than the array's
        // identity; the label uses the lowercase bundle key.
        return "SalesAssignmentsFragmentArgs(" +
            "salesassignments=${salesAssignments.contentToString()}, " +
            "projectName=$projectName, " +
            "filterState=$filterState" +
            ")"
    }
}
