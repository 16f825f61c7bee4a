/*
 * Sealed set of filter choices, each wrapping one value of a sorting order, building type or room
 * count type, so one list can hold filters of all three kinds.
 */
package no.talvevex.obosapp.scenes.preemption.bridedex

import app.housing.observers.HousingBuildingType
import app.housing.observers.HousingRoomCount
import app.housing.observers.HousingSortingOrder

sealed class HousingAdFilterItem {

    data class SortingOrder(val type: HousingSortingOrder) : HousingAdFilterItem()

    data class BuildingType(val type: HousingBuildingType) : HousingAdFilterItem()

    data class RoomCount(val type: HousingRoomCount) : HousingAdFilterItem()

}
