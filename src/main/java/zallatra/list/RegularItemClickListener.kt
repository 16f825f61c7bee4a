package zallatra.list

import android.view.View
import app.talvavio.ZallaTraListItem

internal class RegularItemClickListener(private val holder:ZallaTraListAdapter.RegularItemViewHolder, private val item: ZallaTraListItem.Regular): View.OnClickListener {
    override fun onClick(view: View?) {
        // The listener is read from the holder at click time. While it is null, clicks do nothing.
        holder.listener?.onProjectClick(item.projectPreview)
    }

}
