package app.eltelin

import android.view.View
import no.talvevex.obosapp.scenes.zallatra.eltelin.ElteLinDetailFragment

class DetailScrollListener(val detailFragment: ElteLinDetailFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // A move of 1 px down or 3 px up, or less, leaves peekState unchanged.
        if (scrollY > (oldScrollY + 1))// scrolling down
        {
            detailFragment.peekState = 4
        } else if ((scrollY + 3) < oldScrollY)// scrolling up, with 3 px of leeway
        {
            detailFragment.peekState = 3
        }
        // Called on every scroll event.
        detailFragment.debouncer.debounce()
    }
}
