package app.model

/**
 * What BaseViewModel.loadState carries; the base fragments show their progress dialog while it is
 * LOADING and hide it for any other value.
 */
enum class LoadState {
    LOADING
}
