package stubs.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the device's location as Google Play services provides it. Robolectric has no Play
 * services to connect to, so {@link LocationServices}' clients would never answer: this shadow hands
 * out clients that answer at once with the location a test or run has set.
 *
 * <p>The location: {@link #setLocation} (a test), else the system property {@code stub.location}
 * as {@code "LAT,LON"} (a run), else none. With none, the last known location is null and location
 * updates never come, as on a device without a fix. The location settings check always passes.
 *
 * <p>Registered in robolectric.properties ({@code shadows=stubs.location.ShadowLocationServices},
 * {@code instrumentedPackages=com.google.android.gms.location}) or per test with {@code @Config}.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    private static Location location;

    /** Each test starts without a location of its own. */
    @Resetter
    public static void reset() {
        location = null;
    }

    /** Sets the device's location; null clears it. */
    public static void setLocation(Double latitude, Double longitude) {
        if (latitude == null || longitude == null) {
            location = null;
            return;
        }
        Location l = new Location("fused");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        l.setTime(System.currentTimeMillis());
        location = l;
    }

    /** The location clients answer with now. */
    public static Location currentLocation() {
        if (location != null) return location;
        String property = System.getProperty("stub.location");
        if (property == null || !property.contains(",")) return null;
        String[] parts = property.split(",");
        Location l = new Location("fused");
        l.setLatitude(Double.parseDouble(parts[0].trim()));
        l.setLongitude(Double.parseDouble(parts[1].trim()));
        l.setTime(System.currentTimeMillis());
        return l;
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return fusedClient();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return fusedClient();
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return settingsClient();
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return settingsClient();
    }

    private static Task<Object> done(Object result) {
        return Tasks.forResult(result);
    }

    /**
     * Last and current location answer with the location; a location callback gets it once, on the
     * looper it was registered with. Everything else succeeds without a result.
     */
    private static FusedLocationProviderClient fusedClient() {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(
                ShadowLocationServices.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                        case "getCurrentLocation":
                            return done(currentLocation());
                        case "requestLocationUpdates": {
                            Location now = currentLocation();
                            LocationCallback callback = null;
                            Looper looper = Looper.getMainLooper();
                            for (Object arg : args) {
                                if (arg instanceof LocationCallback) callback = (LocationCallback) arg;
                                if (arg instanceof Looper) looper = (Looper) arg;
                            }
                            if (now != null && callback != null) {
                                LocationCallback target = callback;
                                new Handler(looper).post(() ->
                                        target.onLocationResult(LocationResult.create(Collections.singletonList(now))));
                            }
                            return done(null);
                        }
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "stand-in FusedLocationProviderClient";
                        default:
                            return done(null);
                    }
                });
    }

    private static SettingsClient settingsClient() {
        return (SettingsClient) Proxy.newProxyInstance(
                ShadowLocationServices.class.getClassLoader(),
                new Class<?>[] {SettingsClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isGoogleLocationAccuracyEnabled":
                            return done(Boolean.TRUE);
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "stand-in SettingsClient";
                        default:
                            return done(null);
                    }
                });
    }
}
