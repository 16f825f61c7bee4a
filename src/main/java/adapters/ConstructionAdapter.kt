/*
 * Lists key facts about a project as rows of title and description, one per KeyInfoItem. On bind,
 * the item's variant decides how the title is built from a string resource, a plain header or two
 * resources. It also decides how the description is chosen, with a fallback text for empty
 * descriptions and a formatted value for completion items. The theme then decides whether both
 * texts get a forced colour. Replacing items or theme does not by itself redraw rows already on
 * screen.
 */
package adapters

import app.bindings.ItemConstructionBinding
import app.deeplink.appendColon
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.ProjectAction

class ConstructionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ConstructionViewHolder(val binding: ItemConstructionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Indexed by position on bind; an empty list gives zero rows.
     */
    var items: List<no.talvevex.obosapp.scenes.zallatra.KeyInfoItem> = listOf()

    var theme: ProjectAction = ProjectAction.Secondary

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = ItemConstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConstructionViewHolder(binding = layout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read before the safe cast, so a position outside items throws even when the
        // holder is of another type, while a holder that is not a ConstructionViewHolder is left
        // unbound.
        val item= items[position]
        (holder as? ConstructionViewHolder)?.run {
            binding.run {
                // itemView supplies the context used below for string resources and colours.
                with(holder.itemView) {
                    // Title
                    val title = when (item) {
                        is no.talvevex.obosapp.scenes.zallatra.KeyInfoItem.PlannedItem -> {
                            // Resource headers are resolved through context, while RegularItem
                            // already holds text; TwoHeaderItem joins its two resources as main
                            // header plus the second in parentheses, for example "Area" and "Net"
                            // become "Area (Net)", before appendColon.
                            context.getString(item.headerResId).appendColon()
                        }
                        is no.talvevex.obosapp.scenes.zallatra.KeyInfoItem.RegularItem -> {
                            item.header.appendColon()
                        }
                        is no.talvevex.obosapp.scenes.zallatra.KeyInfoItem.ConstructionCompletionItem -> {
                            context.getString(item.headerResId).appendColon()
                        }
                        is no.talvevex.obosapp.scenes.zallatra.KeyInfoItem.TwoHeaderItem -> {
                            (context.getString(item.mainHeaderResId) + " (" + context.getString(item.secondHeaderResId) + ")")
                                .appendColon()
                        }
                    }

                    // Description
                    val description = when (item) {
                        is no.talvevex.obosapp.scenes.zallatra.KeyInfoItem.PlannedItem -> {
                            // An empty description is replaced by the not_available string, and
                            // the same rule applies to RegularItem and TwoHeaderItem.
                            if (item.description.isNotEmpty()) item.description else context.getString(
                                R.string.not_available
                            )
                        }
                        is no.talvevex.obosapp.scenes.zallatra.KeyInfoItem.RegularItem -> {
                            if (item.description.isNotEmpty()) item.description else context.getString(
                                R.string.not_available
                            )
                        }
                        is no.talvevex.obosapp.scenes.zallatra.KeyInfoItem.TwoHeaderItem -> {
                            if (item.description.isNotEmpty()) item.description else context.getString(
                                R.string.not_available
                            )
                        }

                        is no.talvevex.obosapp.scenes.zallatra.KeyInfoItem.ConstructionCompletionItem -> {
                            // Completion items have no description text here; the shown value
                            // comes from completionType alone.
                            when (val completionType: no.talvevex.obosapp.models.zallatra.ConstructionCompletionType = item.completionType) {
                                is no.talvevex.obosapp.models.zallatra.ConstructionCompletionType.MoveInReady -> {
                                    context.getString(R.string.move_in_ready)
                                }
                                is no.talvevex.obosapp.models.zallatra.ConstructionCompletionType.Season -> {
                                    // A null year becomes an empty string, so a season without a
                                    // year keeps a trailing space, for example a resolved "Autumn"
                                    // gives "Autumn ".
                                    context.getString(completionType.value) + " " + (completionType.year ?: "")
                                }
                                is no.talvevex.obosapp.models.zallatra.ConstructionCompletionType.Month -> {
                                    // The month value is already text, so value "March" with year
                                    // 2026 gives "March 2026".
                                    completionType.value + " " + (completionType.year ?: "")
                                }
                                is no.talvevex.obosapp.models.zallatra.ConstructionCompletionType.Year -> {
                                    // Year shows its value alone, with no extra formatting.
                                    completionType.value
                                }
                            }
                        }
                    }

                    binding.title.text = title
                    binding.description.text = description


                    // Dynamic Color handling.
                    when (theme) {
                        is ProjectAction.Primary -> {
                            // Primary applies one colour to both title and description; the
                            // Secondary branch sets nothing.
                            val color = ContextCompat.getColor(context, R.color.color_force_secondary)
                            binding.title.setTextColor(color)
                            binding.description.setTextColor(color)
                        }

                        ProjectAction.Secondary -> {

                        }
                    }
                }
            }
        }
    }


}
