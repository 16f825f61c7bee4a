/*
 * Opens AppAuth connections that must use HTTPS, with fixed timeouts and Firebase performance
 * instrumentation on each; redirects are left to the caller, and one shared instance serves every
 * call.
 */
package app.network;

import net.openid.appauth.Preconditions;
import net.openid.appauth.connectivity.ConnectionBuilder;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public final class HttpsConnectionFactory implements ConnectionBuilder {

    public static final HttpsConnectionFactory instance = new HttpsConnectionFactory();

    /**
     * 15 seconds gives 15000 ms and the read timeout gives 10000 ms, both far inside int range, so
     * the casts lose nothing.
     */
    public static final int connectTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(15);
    public static final int readTimeoutMillis = (int) TimeUnit.SECONDS.toMillis(10);

    public final HttpURLConnection openConnection(Uri url)
            throws IOException {
        Preconditions.checkNotNull(url, "url must not be null");
        // The comparison is case-sensitive, so "http" and "HTTPS" both fail with
        // IllegalArgumentException.
        Preconditions.checkArgument("https".equals(url.getScheme()), "only https connections are permitted");

        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url.toString())
                .openConnection());

        urlConnection.setConnectTimeout(connectTimeoutMillis);
        urlConnection.setReadTimeout(readTimeoutMillis);
        // A 3xx response goes back to the caller and is not followed to a new location.
        urlConnection.setInstanceFollowRedirects(false);

        return urlConnection;
    }

}
