/*
 * Orders PartOwnership entries by ascending percentage; a null entry makes the !! casts throw
 * NullPointerException.
 */
package app.eltelin

import no.talvevex.obosapp.models.eltelin.PartOwnership

class PartOwnershipPercentageComparator : Comparator<PartOwnership?> {
    override fun compare(o1: PartOwnership?, o2: PartOwnership?) =
        compareValues(o1!!.percentage, o2!!.percentage)
}
