/*
 * Snapshot of expanded and selected id flags that RegionAdapter saves and restores.
 */
package app.region

data class SelectedRegionViewState(
    val expandedRegions: HashMap<String, Boolean>,
    val selectedRegions: HashMap<String, Boolean>
)
