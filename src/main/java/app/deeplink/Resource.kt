/*
 * Models a loaded value as Loading, Success, Error or Placeholder. Null-tolerant extension helpers
 * delegate to ResourceUtils.
 */
package app.deeplink

import androidx.compose.runtime.Composable
import no.talvevex.obosapp.enums.ObosHttpError

sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val error: ObosHttpError) : Resource<Nothing>()
    /**
     * A Placeholder may carry earlier data or none; by default it carries none.
     */
    class Placeholder<out T>(val data: T? = null) : Resource<T>()
}

fun <T> Resource<T>?.getDataOrNull(): T? = ResourceUtils.getDataOrNull(this)

/**
 * JvmName avoids a JVM signature clash: this function and the extension above both compile to a
 * static method that takes one Resource.
 */
@JvmName("dataOf")
fun <T> getDataOrNull(resource: Resource<T>?): T? = ResourceUtils.getDataOrNull(resource)

fun <T> Resource<T>?.dataOrNull(): T? = ResourceUtils.getDataOrNull(this)

fun <T> Resource<T>?.hasData(): Boolean = ResourceUtils.hasData(this)

fun <T> Resource<T>?.isLoadingOrEmpty(): Boolean = ResourceUtils.isLoadingOrEmpty(this)

fun <T> Resource<T>?.hasNonNullData(): Boolean = ResourceUtils.hasNonNullData(this)

fun <T> Resource<T>?.hasDataOrSuccess(): Boolean = ResourceUtils.hasDataOrSuccess(this)

/**
 * Renamed on the JVM to avoid the same kind of clash with the hasDataOrSuccess extension above.
 */
@JvmName("dataOrSuccessOf")
fun <T> hasDataOrSuccess(resource: Resource<T>?): Boolean = ResourceUtils.hasDataOrSuccess(resource)

/**
 * Checked here directly rather than through ResourceUtils; a null receiver gives false.
 */
fun Resource<*>?.isSuccess(): Boolean = this is Resource.Success

fun Resource<*>?.isRefreshing(): Boolean = ResourceUtils.isRefreshing(this)

@Composable
fun Resource<*>?.errorMessageOf(): String? = ResourceUtils.errorMessageOf(this)

@Composable
fun Resource<*>?.errorMessage(): String? = ResourceUtils.errorMessageOf(this)

fun Resource<*>?.isLoading(): Boolean = ResourceUtils.isLoading(this)
