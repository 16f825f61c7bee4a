/*
 * Calls dialPhone with the fragment as receiver and the captured number when invoked.
 */
package app.housing.listeners

import app.deeplink.dialPhone
import no.talvevex.obosapp.scenes.preemption.housingad.HousingAdFragment

class CallPhoneAction(
  private val fragment: HousingAdFragment,
  private val phone: String
) : () -> Unit {
  override fun invoke() {
    with(fragment) {
      dialPhone(phone)
    }
  }
}
