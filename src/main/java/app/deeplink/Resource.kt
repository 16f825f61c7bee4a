package app.deeplink

import no.talvevex.obosapp.enums.ObosHttpError

/**
 * Load state of a value: Loading and Error carry no data, Success and Placeholder do.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val error: ObosHttpError) : Resource<Nothing>()
    class Placeholder<out T>(val data: T? = null) : Resource<T>()
}
