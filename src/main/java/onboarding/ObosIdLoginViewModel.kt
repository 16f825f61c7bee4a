package onboarding

import androidx.lifecycle.z_2
import app.analytics.AnalyticsLogger
import app.base.BaseViewModel
import app.data.PersonApiHolder
import app.deeplink.NotificationPermissionDialog

class ObosIdLoginViewModel(
    val privateCustomerService: PersonApiHolder,
    private val permissionFixer: NotificationPermissionDialog,
    private val logger: AnalyticsLogger
) : BaseViewModel() {
    /**
     * Carries SignupState despite its name; navigationState is the one that carries LoginState.
     */
    val loginState = z_2<SignupState>()
    val navigationState = z_2<LoginState>()
}
