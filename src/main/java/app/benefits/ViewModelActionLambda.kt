package app.benefits

// Kind 0 refreshes the benefits; any other kind reads the current benefits response.
private class ViewModelActionLambda(
    private val kind: Int,
    private val viewModel: BenefitsViewModel
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            viewModel.fetchBenefits(true)
            // Unit keeps this branch in line with the Any? result type.
            Unit
        }
        else -> {
            viewModel.benefitsResponse
        }
    }
}
