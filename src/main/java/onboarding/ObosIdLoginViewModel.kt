/*
 * Login view model holding the person API, permission dialog and logger that package extensions
 * use. loginState carries SignupState outcomes and navigationState carries LoginState.
 */
package onboarding

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.data.PersonApiHolder
import app.deeplink.NotificationPermissionDialog

class ObosIdLoginViewModel(
    val privateCustomerService: PersonApiHolder,
    val permissionFixer: NotificationPermissionDialog,
    val logger: AnalyticsLogger
) : BaseViewModel() {
    val loginState = MutableLiveData<SignupState>()
    val navigationState = MutableLiveData<LoginState>()
}
