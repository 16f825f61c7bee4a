/*
 * Runs one of several deferred tasks chosen by the type code, casting params to the type that
 * branch needs. The tasks open a document picker, refresh benefits, hide a Boolean state, or build
 * a map marker, which is the one branch that returns a useful value. Codes outside 0 to 3 fall to
 * the else branch, which casts params to PushDialogFragment and returns whatever
 * declineAndContinue returns.
 */
package app.callbacks2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.benefits.BenefitsViewModel
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import no.talvevex.obosapp.R
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment
import no.talvevex.obosapp.scenes.onboarding.PushDialogFragment
import no.talvevex.obosapp.scenes.preemption.reportpreemption.PreemptionSelectFundingEvidenceFragment

class DeferredProvider(val type: Int, val params: Any) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> { val viewModel = params as PreemptionSelectFundingEvidenceFragment
            val selectType = Intent(Intent.ACTION_OPEN_DOCUMENT)
            selectType.addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type accepts anything. EXTRA_MIME_TYPES then narrows the offered files
            // to JPEG and PNG images, PDF, and Word documents.
            selectType.type ="*/*"
            selectType.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpg","image/jpeg","image/png","application/pdf","application/msword","application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
            // Request code 999 identifies this picker's result when it returns to the fragment's
            // activity-result callback.
            viewModel.startActivityForResult(selectType, 999)
            Unit
        }
        1 -> { val viewModel = params as BenefitsViewModel
            viewModel.fetchBenefits(true)
            Unit
        }
        2 -> { val visibility = params as MutableState<Boolean>
            visibility.value = false
            Unit
        }
        3 -> { val binding = params as ZallaTraFragment
            val context = binding.requireContext()
            val color = ContextCompat.getColor(context, R.color.primary100)
            val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_mapmarker, null)
            // When the marker drawable cannot be loaded, the error is logged and the default
            // marker is returned instead of failing.
            if (drawable == null) {
                Log.e("DrawableUtils", "Resource not found")
                BitmapDescriptorFactory.defaultMarker()
            } else {
                // Draw the tinted marker drawable into a bitmap for the map
                val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The bounds cover the whole canvas, so the drawable fills the bitmap it was sized
                // to.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                // The tint must be set before draw, or the bitmap would hold the untinted
                // drawable.
                DrawableCompat.setTint(drawable, color)
                drawable.draw(canvas)
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }
        }
        else -> { val fragment = params as PushDialogFragment
            fragment.declineAndContinue()
        }
    }

}
