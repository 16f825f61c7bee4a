/*
 * Shows documents as rows, with each name tinted when the theme is Primary. A row click reaches
 * the OnDocumentClickListener through a DocumentClickListener bound to that row's holder. The
 * documents and theme fields are plain fields read at bind time, and the adapter keeps no
 * selection of its own.
 */
package app.priceinfo

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.eltelin.Document
import no.talvevex.obosapp.scenes.zallatra.ProjectAction

/**
 * Adapter used to display list of documents for sales assignments.
 */
class DocumentAdapter(
    private val listener: OnDocumentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView, so callers must call
     * notifyDataSetChanged or a similar method afterwards.
     */
    var documents = emptyList<Document>()
    var theme: ProjectAction = ProjectAction.Secondary

    override fun getItemCount() = documents.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        if (holder is DocumentViewHolder) {
            val document = documents[position]
            val theme = theme

            holder.binding.tvDocumentName.text = document.name
            if (theme == ProjectAction.Primary) {
                val color = ContextCompat.getColor(holder.itemView.context, R.color.system_light_green)
                holder.binding.tvDocumentName.setTextColor(color)
            }

            // A fresh listener is set on each bind, so a recycled row reports the document it
            // currently shows.
            holder.binding.documentRow.setOnClickListener(DocumentClickListener(holder, document))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DocumentViewHolder(DocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    inner class DocumentViewHolder(
        val binding: DocumentBinding,
        val listener: OnDocumentClickListener?
    ) : RecyclerView.ViewHolder(binding.root)
}
