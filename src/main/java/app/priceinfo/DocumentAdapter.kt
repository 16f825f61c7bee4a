package app.priceinfo

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.DocumentBinding
import app.compat.ContextResources
import app.bindings.ItemInflater
import app.bindings.ViewFinder
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.eltelin.Document
import no.talvevex.obosapp.scenes.zallatra.ProjectAction

/**
 * Adapter used to display list of documents for sales assignments.
 */
internal class DocumentAdapter(
    private val listener: OnDocumentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter does not notify, so callers must refresh the adapter after replacing the list.
     */
    var documents = emptyList<Document>()
    var theme: ProjectAction = ProjectAction.Secondary

    override fun getItemCount() = documents.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        if (holder is DocumentViewHolder) {
            val document = documents[position]
            // Read once so the comparison below sees a single value of the mutable property.
            val theme = theme

            holder.binding.nameText.text = document.name
            // Only the Primary theme sets a text color; other themes leave the current color in
            // place.
            if (theme == ProjectAction.Primary) {
                val color = ContextResources.ContextColors.getColor(holder.itemView.context, R.color.system_light_green)
                holder.binding.nameText.setTextColor(color)
            }

            // A new listener on every bind, so a recycled row reports the document it now shows.
            holder.binding.documentRow.setOnClickListener(DocumentClickListener(holder, document))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemInflater.inflate(parent, R.layout.item_document, parent, false)
        val layout = view as ConstraintLayout
        // Holds the id of the first required child view that is missing
        var missingId = R.id.icon_document
        // The icon is only checked for presence; the binding does not keep it.
        if ((ViewFinder.findChildView(view, R.id.icon_document) as ImageView?) != null) {
            missingId = R.id.tv_document_name
            val nameText = ViewFinder.findChildView(view, R.id.tv_document_name) as TextView?
            if (nameText != null) {
                return DocumentViewHolder(DocumentBinding(layout, layout, nameText), listener)
            }
        }
        // Reached when either child view is absent; missingId names the first one that was
        // missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    internal inner class DocumentViewHolder(
        val binding: DocumentBinding,
        val listener: OnDocumentClickListener?
    ) : RecyclerView.ViewHolder(binding.root)
}
