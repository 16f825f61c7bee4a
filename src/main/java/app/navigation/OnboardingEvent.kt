package app.navigation

/**
 * Tells a screen that the user has to start over in onboarding (FragmentObserver kind 0 restarts
 * it in a new task).
 */
object OnboardingEvent
