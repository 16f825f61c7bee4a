package wa

import no.talvevex.obosapp.scenes.main.MainActivity

/**
 * Entry point of the activity component that fills the injected fields of [MainActivity].
 */
interface AccountActivityInjector {
    fun injectMainActivity(mainActivity: MainActivity)
}
