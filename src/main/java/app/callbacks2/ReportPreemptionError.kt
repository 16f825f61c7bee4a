/*
 * Holds a preemption reporting error together with whether it can be retried and the resource id
 * of its message. Equality, hashing and text are written by hand over exactly these three
 * constructor fields.
 */
package app.callbacks2

data class ReportPreemptionError(
    val reportErrorData: PreemptionErrorData,
    val isRetryable: Boolean,
    val errorMessageRes: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is ReportPreemptionError)) return false
        val otherViewData = other
        return this@ReportPreemptionError.reportErrorData == otherViewData.reportErrorData && this@ReportPreemptionError.isRetryable == otherViewData.isRetryable && this@ReportPreemptionError.errorMessageRes == otherViewData.errorMessageRes
    }

    /**
     * Folds the field hashes as (a * 31 + b) * 31 + c, so instances that are equal by equals also
     * share a hash.
     */
    override fun hashCode(): Int = reportErrorData.hashCode().times(31).plus(isRetryable.hashCode()).times(31).plus(errorMessageRes.hashCode())
    override fun toString(): String = "ReportPreemptionError(reportErrorData=" + reportErrorData + ", isRetryable=" + isRetryable + ", errorMessageRes=" + errorMessageRes + ")"
}
