package app.housing.observers

/**
 * Building-type choices of the ad search. Apart from ALL the names are those of the ads' own
 * BuildingType, which the filter matches by name.
 */
enum class HousingBuildingType {
    ALL,
    BLOCK,
    TERRACEBLOCK,
    ROW,
    HIGHRISE,
    DETACH,
    SMALL,
}
