package app.housing.ui

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that its host shows over itself.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    fun showWithFragmentManager(fragmentManager: FragmentManager) = show(fragmentManager, javaClass.simpleName)
}
