package onboarding

/**
 * Marks the activity component as the one behind OnboardingActivity, which has no injected fields.
 */
interface LoginActivityInjector
