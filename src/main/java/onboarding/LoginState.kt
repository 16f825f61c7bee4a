/*
 * Navigation outcome held by navigationState: either Idle or Failed.
 */
package onboarding

sealed class LoginState {
    object Idle : LoginState()
    object Failed : LoginState()
}
