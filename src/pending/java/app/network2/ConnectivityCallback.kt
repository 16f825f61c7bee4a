/*
 * Forwards network availability and loss from the system connectivity callback to the owning
 * ConnectivityObserver by posting one task per event onto the main thread's Handler.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.runnables.ConnectivityChangeTask
import app.tasks.ConnectivityLostTask

internal class ConnectivityCallback(private val owner: ConnectivityObserver) :
    ConnectivityManager.NetworkCallback() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onAvailable(network: Network) {
        handler.post(ConnectivityChangeTask(1, owner))
    }

    override fun onLost(network: Network) {
        handler.post(ConnectivityLostTask(1, owner))
    }
}
