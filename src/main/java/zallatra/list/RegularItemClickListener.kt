/*
 * Forwards a tap on a regular project row to the listener stored in its holder, passing that row's
 * project preview.
 */
package zallatra.list

import android.view.View
import app.talvavio.ProjectListItem

internal class RegularItemClickListener(private val holder:ZallaTraListAdapter.RegularItemViewHolder, private val item: ProjectListItem.Regular): View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener?.onProjectClicked(item.projectPreview)
    }

}
