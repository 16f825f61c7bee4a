/*
 * Sorts each scroll change into down or up on the fragment's scrollState, then has scrollHandler
 * schedule its work.
 */
package app.obrafen

import android.view.View
import no.talvevex.obosapp.scenes.zallatra.ZallaTraFragment

class ScrollListener(private val fragment: ZallaTraFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // A change from 3 pixels up to 1 pixel down leaves scrollState as it was, but schedule
        // still runs.
        if(scrollY>oldScrollY+1){ //scrolling down
            fragment.scrollState = 4
        }else if(scrollY+3<oldScrollY){//scrolling up
            fragment.scrollState = 3
        }
        fragment.scrollHandler.schedule()
    }

}
