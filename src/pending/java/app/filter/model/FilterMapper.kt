/*
 * Declares the mapping contract for the filter model: conversions between filter options, groups,
 * tags, room counts, price filters, keys, sections and whole filter states, plus yes-or-no checks
 * on them and index lookups. Through PairComparator, any implementation must also compare two
 * FilterOption values. Only signatures are declared, so every result comes from the implementation
 * supplied.
 */
package app.filter.model

import java.util.ArrayList

import app.filter.values.FilterValue
import app.filter.values.FilterOutcome
import app.filter.values.FilterSummaryItem
import app.filter.values.FilterSpan
import app.filter.values.FilterSelection
import app.filter.values.FilterHolder
import app.filter.values.NavBackStackEntryImpl

import app.filter.config.FilterConfig
import app.filter.config.FilterPayload

import app.graph.NavGraph

import app.filter.requests.FilterRequest

interface FilterMapper : PairComparator {
    fun toFilterOption(input: FilterOption): FilterOption
    /**
     * A group, a price filter, a raw list and a state each map to a NavBackStackEntryImpl through
     * their own method.
     */
    fun groupToNavEntry(group: FilterGroup): NavBackStackEntryImpl
    fun attach(group: FilterOption, entry: FilterTag)
    fun sameTag(first: FilterTag, second: FilterTag): Boolean
    fun containsRoomTag(roomCount: RoomCount, tag: FilterTag): Boolean
    fun isStateValid(filterState: FilterState): Boolean
    fun requestToSummary(request: FilterRequest): FilterSummaryItem
    fun tagIndex(tag: FilterTag): Int
    /**
     * This result is nullable, whereas optionToOutcome is declared to return a non-null
     * FilterOutcome.
     */
    fun groupToOutcome(group: FilterGroup): FilterOutcome?
    fun optionToValue(group: FilterOption): FilterValue
    fun optionToCollection(group: FilterOption): PriceFilterCollection
    fun roomCountIndex(index: RoomCount): Int
    fun isTagSelected(tag: FilterTag): Boolean
    fun isPriceSelected(price: PriceFilter): Boolean
    fun optionToSelection(group: FilterOption): FilterSelection?
    fun optionToConfig(group: FilterOption): FilterConfig
    fun priceToNavEntry(price: PriceFilter): NavBackStackEntryImpl
    fun hasOption(group: FilterOption): Boolean
    fun hasGroup(group: FilterGroup): Boolean
    fun isStateEmpty(filterState: FilterState): Boolean
    fun sectionToValue(group: FilterSection): FilterValue
    /**
     * Accepts a null list and a list of any element type.
     */
    fun listToNavEntry(list: ArrayList<*>?): NavBackStackEntryImpl
    fun normalizeGroup(group: FilterGroup): FilterGroup
    fun priceIndex(index: PriceFilter): Int
    fun tagToRoomCount(tag: FilterTag, index: Int): RoomCount
    /**
     * No range for index is declared here, nor in collectionToPrice, tagToRoomCount or
     * optionToPrice.
     */
    fun groupToPrice(group: FilterGroup, index: Int): PriceFilter
    fun stateToPayload(filterState: FilterState): FilterPayload
    fun groupToHolder(group: FilterGroup): FilterHolder
    /**
     * A TypedPriceList satisfies PriceFilterCollection, so it can be passed here and to
     * collectionSize.
     */
    fun collectionToPrice(collection: PriceFilterCollection, index: Int): PriceFilter
    /**
     * The show flag is the only extra input, and the result may be null.
     */
    fun optionToValueFlagged(group: FilterOption, show: Boolean): FilterValue?
    fun isTagEnabled(tag: FilterTag): Boolean
    fun isOptionEnabled(option: FilterOption): Boolean
    fun isOptionVisible(option: FilterOption): Boolean
    fun isTagAvailable(tag: FilterTag): Boolean
    fun stateToHousingType(filterState: FilterState): HousingType
    fun isOptionChecked(group: FilterOption): Boolean
    fun optionToState(group: FilterOption): FilterState?
    fun keyToValue(group: FilterKey): FilterValue
    fun isOptionSelectable(option: FilterOption): Boolean
    fun isOptionLocked(option: FilterOption): Boolean
    fun groupToSpan(group: FilterGroup): FilterSpan?
    fun keyToDisplayValue(group: FilterKey): FilterValue?
    fun isGroupSelected(group: FilterGroup): Boolean
    fun collectionSize(collection: PriceFilterCollection): Int
    /**
     * The returned collection may hold null elements, as may the one from tagToGroups.
     */
    fun optionToGroups(option: FilterOption): Collection<FilterGroup?>
    fun isTagVisible(tag: FilterTag): Boolean
    fun isGroupVisible(group: FilterGroup): Boolean
    fun groupToValue(group: FilterGroup): FilterValue
    fun groupToDisplayValue(group: FilterGroup): FilterValue?
    fun optionToPrice(capacity: FilterOption, index: Int): PriceFilter?
    fun isOptionDefault(option: FilterOption): Boolean
    fun isGroupDefault(group: FilterGroup): Boolean
    fun tagToGroups(tag: FilterTag): Collection<FilterGroup?>
    fun isTagDefault(tag: FilterTag): Boolean
    fun optionToOutcome(group: FilterOption): FilterOutcome
    /**
     * FilterMarker extends FilterTag, so a marker can also be passed to every method that takes a
     * tag.
     */
    fun markerToNavGraph(marker: FilterMarker): NavGraph?
    fun isGroupActive(group: FilterGroup): Boolean
    fun stateToNavEntry(filterState: FilterState): NavBackStackEntryImpl
    fun groupToFilterValue(group: FilterGroup): FilterValue?
    fun isTagActive(tag: FilterTag): Boolean
    fun isTagSelectable(tag: FilterTag): Boolean
    fun groupIndex(group: FilterGroup): Int
}
