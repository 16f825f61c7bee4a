package prinotro

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the units filter sheet.
 */
abstract class FilterDialogDelegate : BottomSheetDialogFragment()
