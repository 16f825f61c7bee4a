package no.talvevex.obosapp.scenes.preemption.bridedex

/**
 * Events of the ad search screen that the view model hands to the fragment.
 */
sealed class HousingFragmentSceneEvent {
    /** The search bar was tapped. */
    object OpenSearchRequest : HousingFragmentSceneEvent()
}
