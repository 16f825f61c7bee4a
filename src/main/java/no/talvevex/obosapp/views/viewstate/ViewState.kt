package no.talvevex.obosapp.views.viewstate

/**
 * What a [ViewStateHandler] shows over a screen: a loading message, a message with an action, or
 * nothing.
 */
sealed class ViewState

/** A spinner with [message] under it. */
class LoadingState(val message: String) : ViewState()

/** [title] with a button labelled [actionText] that runs [actionView], such as an error with a retry. */
class MessageAction(val title: String, val actionText: String, val actionView: () -> Any?) : ViewState()

/** The handler hides itself, so the screen below shows. */
object MessageHidden : ViewState()
