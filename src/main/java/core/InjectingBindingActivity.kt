package core

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * [BaseBindingActivity] joined to the activity component: view models come from the app's
 * view-model factory, and hosted fragments find their component through it. A subclass with
 * injected fields fills them in [inject], which runs once, as soon as the activity has a context.
 */
abstract class InjectingBindingActivity<VB : ViewBinding> : BaseBindingActivity<VB>(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                inject()
            }
        }
    }

    protected open fun inject() {}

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
