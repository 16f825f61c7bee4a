/*
 * Lists the three kinds of sales card; @Parcelize makes each value Parcelable, so SalesCardDto can
 * be parcelled.
 */
package no.talvevex.obosapp.models.eltelin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class SalesCardType : Parcelable {
    SALESMEETING,
    SALESSTART,
    INFORMATIONMEETING,
}
