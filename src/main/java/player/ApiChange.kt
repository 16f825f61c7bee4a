package player

/**
 * A change of the player's API modules, as the player reports it through
 * youtube.listener.YouTubePlayerListener.onApiChange.
 */
class ApiChange
