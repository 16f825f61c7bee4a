package app.bridedex

import android.view.View
import app.bindings.PriceFilterBinding
import no.talvevex.obosapp.scenes.preemption.bridedex.housingfilter.HousingFilterFragment

class CheckBoxClickListener(
    private val fragment: HousingFilterFragment,
    private val binding: PriceFilterBinding?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = fragment.viewModel
        // A missing binding counts as unchecked.
        val isChecked = binding?.checkBox?.isChecked ?: false
        // The flag is stored before updateFilterState and the debounced search, so both see it.
        viewModel.includeDebt = isChecked
        viewModel.updateFilterState()
        fragment.searchDebouncer.trigger()
    }
}
