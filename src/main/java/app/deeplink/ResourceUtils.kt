/*
 * Answers questions about a Resource's state and data. Every function accepts null and treats it
 * as having no data.
 */
package app.deeplink

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import no.talvevex.obosapp.enums.getErrorMessage

object ResourceUtils {
    /**
     * Composable only because it reads LocalContext to resolve the error text; any input that is
     * not an Error gives null.
     */
    @Composable
    fun errorMessageOf(resource: Resource<*>?): String? {
        return if (resource is Resource.Error) {
            resource.error.getErrorMessage(LocalContext.current, null)
        } else null
    }

    @Composable
    fun errorMessage(resource: Resource<*>?): String? = errorMessageOf(resource)

    fun isLoading(resource: Resource<*>?): Boolean = resource is Resource.Loading

    /**
     * A Placeholder stands for a reload in progress, with or without the data shown so far.
     */
    fun isRefreshing(resource: Resource<*>?): Boolean = resource is Resource.Placeholder

    /**
     * Loading, Error and null give null. Success and Placeholder return their data, which may
     * itself be null.
     */
    fun <T> getDataOrNull(resource: Resource<T>?): T? {
        return when(resource) {
            is Resource.Success -> resource.data
            is Resource.Placeholder -> resource.data
            else -> null
        }
    }

    fun <T> hasData(resource: Resource<T>?): Boolean {
        // Both Success(null) and an empty Placeholder count as having no data.
        return (resource is Resource.Success && resource.data != null) || (resource is Resource.Placeholder && resource.data != null)
    }

    fun <T> isLoadingOrEmpty(resource: Resource<T>?): Boolean {
        // A Success holding null does not count, and neither does null.
        return (resource is Resource.Loading) || (resource is Resource.Placeholder && getDataOrNull(resource) == null)
    }

    fun <T> hasNonNullData(resource: Resource<T>?): Boolean {
        // Only a Placeholder can qualify; a Success with data returns false.
        return resource is Resource.Placeholder && getDataOrNull(resource) != null
    }

    fun <T> hasDataOrSuccess(resource: Resource<T>?): Boolean {
        // Any Placeholder returns true, even one without data; a Success returns true only when
        // its data is non-null.
        return resource is Resource.Placeholder || hasData(resource)
    }
}
