/*
 * Turns on TLS session ticket use for an SSL socket through the platform SSLSockets API.
 */
package app.compat;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class SslSocketHelper {

    public static void enableSessionTickets(SSLSocket sslSocket) {
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

}
