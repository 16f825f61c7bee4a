package app.account

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.removeToken
import app.data.PersonRepository
import app.data.PreferenceStore

/**
 * Signs the member out and deletes the account. The DI knows this view model only under this
 * name; the logout callbacks name it LogoutViewModel.
 */
class AccountViewModel(
    private val personRepository: PersonRepository,
    val preferences: PreferenceStore
) : BaseViewModel() {

    /**
     * Result of a logout; observed by the account settings screen.
     */
    val logoutState = MutableLiveData<ActionState>()

    /**
     * Result of an account deletion; observed by the account settings screen.
     */
    val state = MutableLiveData<AccountState>()

    /**
     * Removes the push token, the stored push token and the auth state. did_logout is written
     * before Success is posted, so observers reacting to Success already find it set.
     */
    fun logout() {
        runAsyncWithoutAuthorization(
            { removeToken(this) },
            {
                preferences.putBoolean("did_logout", true)
                logoutState.value = ActionState.Success
            },
            { logoutState.value = ActionState.Failure }
        )
    }

    /**
     * Deletes the account, then signs out the same way as logout before Success is posted.
     */
    fun deleteAccount() {
        runAsync(
            { token -> personRepository.deleteAccount(token) },
            {
                removeToken(this)
                state.value = AccountState.Success
            },
            { state.value = AccountState.Error }
        )
    }
}

typealias LogoutViewModel = AccountViewModel
