package no.talvevex.obosapp.views.viewstate

/**
 * What a [ViewStateHandler] shows over a screen: a loading message, or nothing.
 */
sealed class ViewState

/** A spinner with [message] under it. */
class LoadingState(val message: String) : ViewState()

/** The handler hides itself, so the screen below shows. */
object MessageHidden : ViewState()
