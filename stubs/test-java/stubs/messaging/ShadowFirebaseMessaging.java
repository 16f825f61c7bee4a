package stubs.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.UUID;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for Firebase Cloud Messaging's token service. Robolectric has no Play services, and
 * Firebase's servers never answer here, so {@link FirebaseMessaging#getToken()} would never
 * complete: this shadow hands out a registration token of its own instead.
 *
 * <p>The token is made on the first {@link FirebaseMessaging#getToken()} of an install and kept in
 * the app's storage, so every later call gets the same one, until
 * {@link FirebaseMessaging#deleteToken()} removes it; the next call then makes a new one, as
 * Firebase does. Everything else is Firebase's own code.
 *
 * <p>Registered for every test and run in robolectric.properties
 * ({@code shadows=stubs.messaging.ShadowFirebaseMessaging}).
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {
    private static final String STORE = "stand-in.firebase-messaging";
    private static final String TOKEN = "token";

    @Implementation
    protected Task<String> getToken() {
        return Tasks.forResult(token(true));
    }

    @Implementation
    protected Task<Void> deleteToken() {
        synchronized (ShadowFirebaseMessaging.class) {
            store().edit().remove(TOKEN).commit();
        }
        return Tasks.forResult(null);
    }

    /** The install's token now, or null when it has none; with [make], one is made when missing. */
    public static synchronized String token(boolean make) {
        SharedPreferences store = store();
        String token = store.getString(TOKEN, null);
        if (token == null && make) {
            token = UUID.randomUUID().toString().replace("-", "") + ":stand-in";
            store.edit().putString(TOKEN, token).commit();
        }
        return token;
    }

    private static SharedPreferences store() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
