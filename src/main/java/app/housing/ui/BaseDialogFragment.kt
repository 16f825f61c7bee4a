package app.housing.ui

import androidx.fragment.app.DialogFragment

/**
 * The base of the plain dialogs shown over the housing screens.
 */
abstract class BaseDialogFragment : DialogFragment()
