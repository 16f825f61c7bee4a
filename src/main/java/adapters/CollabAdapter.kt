/*
 * Shows collaborator tiles in a RecyclerView, choosing per item between a remote image scaled
 * through a Remote Config key and one of two fixed icons. Both remoteConfig and items are lateinit
 * and must be assigned before the list is counted or holders are created, or Kotlin throws on
 * access.
 */
package adapters

import app.bindings.ImageCardBinding
import app.deeplink.AppUtils
import app.deeplink.LinkUtils.insertPathSegment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import no.talvevex.obosapp.R

class CollabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var remoteConfig: FirebaseRemoteConfig

    lateinit var items : List<no.talvevex.obosapp.scenes.zallatra.CollaboratorItem>

    /**
     * Each holder keeps the remoteConfig it was created with, and binding resolves remoteConfig to
     * this holder property, not the adapter's.
     */
    inner class CollabViewHolder(val binding : ImageCardBinding, val remoteConfig: FirebaseRemoteConfig) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {

        val layout = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollabViewHolder(layout, remoteConfig)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CollabViewHolder).run {
            val item = items[position]

            binding.run {
                // Any Glide load on the view is cleared first, so a recycled tile that now shows
                // an icon gets no late image from its previous item.
                Glide.with(itemView).clear(itemImage)
                when (item) {
                    is no.talvevex.obosapp.scenes.zallatra.CollaboratorItem.CollaboratorImage -> {
                        // The string stored under this Remote Config key is passed to
                        // insertPathSegment as its third argument, along with the scaling text.
                        val url = remoteConfig.getString("cld_transform_insert_key")
                        val imageUrl = insertPathSegment(item.imageUrl,"h_96,c_scale", url)
                        AppUtils.loadImage(Glide.with(itemView), imageUrl, itemImage, R.drawable.obosdark)
                    }
                    is no.talvevex.obosapp.scenes.zallatra.CollaboratorItem.AddCollaborator -> {
                        itemImage.setImageResource(R.drawable.ic_com_connections_24)
                    }
                    is no.talvevex.obosapp.scenes.zallatra.CollaboratorItem.Placeholder -> {
                        itemImage.setImageResource(R.drawable.ic_com_connections_base_parens)
                    }
                }
            }
        }
    }
}
