package app.network2

import android.content.Context

/**
 * A simple observer for network connectivity.
 */
internal class ConnectivityObserver(val context: Context) {

    /**
     * Plain ArrayList with no synchronization, so change it from one thread only.
     */
    val listeners = ArrayList<Listener>()
    var callback: ConnectivityCallback? = null

    /** Listens for change in network connectivity */
    interface Listener {
        fun onNetworkChanged()
    }

}
