package app.main

/**
 * Marks the activity component as the one behind ForceUpdateActivity, which has no injected fields.
 */
interface MainActivityInjector
