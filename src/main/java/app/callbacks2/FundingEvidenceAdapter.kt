/*
 * Shows a list of funding evidence entries, one row each with the entry's readable name and a
 * delete icon. A click on that icon hands the entry to onItemClick. The adapter never changes
 * items and never calls any notify method.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.FundingEvidenceItemBinding
import no.talvevex.obosapp.models.FundingEvidence

class FundingEvidenceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be assigned before the RecyclerView asks for the item count, or any access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: MutableList<FundingEvidence>
    /**
     * While null, clicks on a row's delete icon do nothing.
     */
    var onItemClick: ((FundingEvidence) -> Unit)? = null

    override fun getItemCount(): Int = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FundingEvidenceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FundingEvidenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        with(holder as FundingEvidenceViewHolder) {
            bind(items[position])
        }
    }

    inner class FundingEvidenceViewHolder(val binding: FundingEvidenceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(fundingEvidence: FundingEvidence) {
            binding.apply {
                title.text = fundingEvidence.readableName
                deleteIcon.setOnClickListener { onItemClick?.invoke(fundingEvidence) }
            }
        }
    }
}
