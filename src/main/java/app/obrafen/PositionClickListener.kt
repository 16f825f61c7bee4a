/*
 * Click handler that reports a fixed position to the holder's listener; it does nothing when that
 * listener is null.
 */
package app.obrafen

import android.view.View
import no.talvevex.obosapp.scenes.zallatra.ProjectAdapter

internal class PositionClickListener(val listener: ProjectAdapter.ImageHolder, val position: Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        listener.listener?.onPositionSelected(this.position)
    }
}
