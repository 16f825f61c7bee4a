package zallatra.list

import android.os.Parcelable
import app.talvavio.SortingOrder
import kotlinx.parcelize.Parcelize

/**
 * One row of the sort sheet.
 */
@Parcelize
data class SelectableItem(val sortingOrder: SortingOrder) : Parcelable
