/*
 * An ArrayList of PriceFilter that also counts as a PriceFilterCollection; capacity only presizes
 * it, and the list can grow past it.
 */
package app.filter.model

import java.util.ArrayList

class TypedPriceList(capacity: Int) : ArrayList<PriceFilter>(capacity), PriceFilterCollection
