/*
 * Wraps an Android Intent so it can travel as a one-shot intentEvents value.
 */
package onboarding

import android.content.Intent

sealed class IntentState {
    data class HasIntent(val intent: Intent) : IntentState()
}
