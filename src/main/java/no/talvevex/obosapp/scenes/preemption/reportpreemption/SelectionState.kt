package no.talvevex.obosapp.scenes.preemption.reportpreemption

/**
 * Why a picked file was not added to the funding evidence: Idle for a file already added, MaxCount
 * for one file too many, Empty for a total size over the limit.
 */
sealed class SelectionState {
    object Idle : SelectionState()
    class MaxCount : SelectionState()
    object Empty : SelectionState()
}
