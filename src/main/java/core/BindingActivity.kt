package core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import no.talvevex.obosapp.scenes.main.MainActivity
import app.main.MainActivityInjector

/**
 * [BaseBindingActivity] under the names its subclasses override, joined to the activity
 * component: injected fields are filled as soon as the activity has a context, view models come
 * from the app's view-model factory, and hosted fragments find their component through it.
 */
abstract class BindingActivity<VB : ViewBinding> : BaseBindingActivity<VB>(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                // Only MainActivity has injected fields.
                if (this is MainActivity) (generatedComponent() as MainActivityInjector).injectMainActivity(this)
            }
        }
    }

    /** Returns a layout binding inflater. */
    abstract fun bindingInflater(): (LayoutInflater) -> VB

    /** Returns the ID of the view that hosts the navigation controller. */
    abstract fun containerId(): Int

    final override fun getBindingInflater(): (LayoutInflater) -> VB = bindingInflater()

    final override fun getLayoutId(): Int = containerId()

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        componentManager.initSavedStateHandleHolders()
    }

    override fun onDestroy() {
        super.onDestroy()
        componentManager.clearSavedStateHandleHolders()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
