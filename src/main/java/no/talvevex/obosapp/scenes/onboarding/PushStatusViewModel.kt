/*
 * Holds the push dialog's status as LiveData; Done disables both buttons, and Idle enables them.
 */
package no.talvevex.obosapp.scenes.onboarding

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class PushStatusViewModel : BaseViewModel() {
    sealed class Status {
        object Idle : Status()
        object Done : Status()
    }

    val status = MutableLiveData<Status>()
}
