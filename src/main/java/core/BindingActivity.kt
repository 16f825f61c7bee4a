package core

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.main.MainActivityInjector
import no.talvevex.obosapp.scenes.main.MainActivity

/**
 * The base of [MainActivity]: [app.base.BaseBindingActivity] under the names it overrides, with its
 * injected fields filled from the activity component.
 */
abstract class BindingActivity<VB : ViewBinding> : InjectingBindingActivity<VB>() {

    /** Returns a layout binding inflater. */
    abstract fun bindingInflater(): (LayoutInflater) -> VB

    /** Returns the ID of the view that hosts the navigation controller. */
    abstract fun containerId(): Int

    final override val bindingInflater: (LayoutInflater) -> VB get() = bindingInflater()

    final override val layoutId: Int get() = containerId()

    override fun inject() {
        (generatedComponent() as MainActivityInjector).injectMainActivity(this as MainActivity)
    }
}
