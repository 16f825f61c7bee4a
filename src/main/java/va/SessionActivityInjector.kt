package va

import no.talvevex.obosapp.scenes.launcher.LauncherActivity

/**
 * Entry point of the activity component that fills the injected fields of [LauncherActivity].
 */
interface SessionActivityInjector {
    fun injectLauncherActivity(launcherActivity: LauncherActivity)
}
