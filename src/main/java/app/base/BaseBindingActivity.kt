package app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB: ViewBinding>: AppCompatActivity() {

    lateinit var binding: VB
    var blocker: BackBlocker? = null

    /**
     * Up navigation is refused while the blocker reports blocking. With no blocker set, it never
     * blocks.
     */
    final override fun onSupportNavigateUp(): Boolean {
        // layoutId must be the view hosting the NavController, or the lookup throws.
        return if (blocker?.isBlocking() ?: false) false else Navigation.findNavController(this, layoutId).navigateUp()
    }

    /**
     * Back presses are dropped while the blocker reports blocking.
     */
    final override fun onBackPressed() {
        if (!(blocker?.isBlocking() ?: false)){
            super.onBackPressed()
        }
    }

    /**
     * The ID of the view that hosts the navigation controller.
     */
    abstract val layoutId: Int

    /**
     * The layout binding inflater.
     */
    abstract val bindingInflater: (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate binding and set content view
        binding = bindingInflater.invoke(layoutInflater)
        // binding is lateinit, so reading it before super.onCreate returns here throws.
        setContentView(binding.root)
    }

    interface BackBlocker {
        fun isBlocking(): Boolean
    }

}
