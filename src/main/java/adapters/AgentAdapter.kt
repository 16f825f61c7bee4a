/*
 * Shows one row per agent in a RecyclerView, inflating the advisor layout for each holder and
 * filling it from the agents list on bind. Each row shows an optional face-cropped image, the name
 * and title, and email and phone buttons that appear only when the agent has that value. Button
 * taps go to the AgentActionListener that was set when the holder was created. The theme decides
 * whether the title block gets a forced tint.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.bindings.AdvisorBinding
import app.deeplink.LinkUtils.insertPathSegment
import app.ui.components.ButtonType
import com.bumptech.glide.Glide
import no.talvevex.obosapp.R
import no.talvevex.obosapp.models.zallatra.ZallaTraAgent
import no.talvevex.obosapp.scenes.zallatra.ProjectAction

// ---------------------------------------------------------------------------------------------------------------------

class AgentAdapter : RecyclerView.Adapter<ViewHolder>()
{
    /**
     * Rows read this list directly on count and on bind, so assigning a new list does not by
     * itself redraw rows already on screen.
     */
    var agents: List<ZallaTraAgent> = listOf()

    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created; holders made
     * earlier keep the value they got, possibly null, and then taps reach no one.
     */
    var listener: AgentActionListener? = null

    /**
     * Primary tints the title block on bind, while Secondary changes no colour.
     */
    var theme: ProjectAction = ProjectAction.Secondary

    class AgentViewHolder(val binding: AdvisorBinding, val listener: AgentActionListener?) : ViewHolder(binding.root)

    override fun getItemCount(): Int = agents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        // The view is inflated unattached (attachToRoot false) because RecyclerView attaches rows
        // itself, and the binding then wraps it.
        val layout = AdvisorBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.advisor, parent, false))
        return AgentViewHolder(binding = layout, listener = listener)
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to AgentViewHolder holds; position
     * indexes agents and must be below its size.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int): Unit =
        (holder as AgentViewHolder)
            .let()
            { vh ->
                val agent = agents[position]
                val theme = theme
                vh.binding.apply()
                {
                    val context = vh.itemView.context

                    // Advisor image
                    val imageUrl = agent.imageResource?.urlAsJpeg()
                    // When imageResource or its urlAsJpeg value is null, the image view is set to
                    // GONE so it takes no space in the row.
                    if (imageUrl != null)
                    {
                        // The transformation text and the "upload" value go to insertPathSegment
                        // to build the URL that Glide then loads, centre-cropped, into ivAdvisor.
                        val optimizedImageUrl = insertPathSegment(imageUrl, "c_thumb,g_face,h_300,w_300,z_0.7", "upload")
                        Glide.with(vh.itemView)
                           .asDrawable()
                           .load(optimizedImageUrl)
                           .centerCrop()
                           .into(ivAdvisor)
                        ivAdvisor.visibility = View.VISIBLE
                    }
                    else
                        ivAdvisor.visibility = View.GONE

                    // Advisor Name
                    titleDescription.title = agent.name

                    // Title
                    agent.title.let()
                    {
                        titleDescription.subTitle = it
                    }

                    // Email option
                    agent.email?.let {
                        with(btnAdvisorEmail)
                        {
                            text = context.getString(R.string.email)
                            type = ButtonType.SECONDARY
                            // Here it is the email from the outer let, since with gives no it, so
                            // the listener receives the agent's address.
                            onClick = { vh.listener?.onEmailClick(it) }
                            btnAdvisorEmail.visibility = View.VISIBLE

                            iconLeft = R.drawable.ic_avatar_email
                        }
                    } ?: let()
                    {
                        // Runs only when email is null, hiding the button rather than leaving an
                        // action with nothing to act on.
                        btnAdvisorEmail.visibility = View.GONE
                    }

                    // Phone option
                    agent.phone?.let {
                        with(btnAdvisorPhone)
                        {
                            text = context.getString(R.string.zallatra_advisor_phone)
                            type = ButtonType.SECONDARY

							modifier = Modifier.padding(end = 24.dp)        //  Space at the end
							
                            // As with email, it is the phone number captured by the outer let.
                            onClick = { vh.listener?.onPhoneClick(it) }
                            btnAdvisorPhone.visibility = View.VISIBLE
                            iconLeft = R.drawable.ic_avatar_email
                        }
                    } ?: let()
                    {
                        btnAdvisorPhone.visibility = View.GONE
                    }

                    // Dynamic Color handling.
                    when (theme)
                    {
                        is ProjectAction.Primary ->
                        {
                            // Only the Primary theme sets a tint; the Secondary branch below is
                            // empty and leaves the colour untouched.
                            titleDescription.tintColor = ContextCompat.getColor(context, R.color.color_force_secondary)
                        }

                        ProjectAction.Secondary ->
                        {

                        }
                    }
                }
            }

    interface AgentActionListener
    {
        fun onPhoneClick(phoneNumber: String)
        fun onEmailClick(email: String)
    }
}

// ---------------------------------------------------------------------------------------------------------------------
