/*
 * Builds URL query text: appendParameter adds a single pair to a Uri.Builder, and buildQuery joins
 * a whole map into an ampersand-separated string.
 */
package appauth.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class UrlParams {
    public static void appendParameter(Uri.Builder builderReference, String key, Object value) {
        // Null values are skipped, so the builder gains no key at all for them.
        if(value != null && value.toString() != null) {
            builderReference.appendQueryParameter(key, value.toString());
        }
    }

    /**
     * Keys go in as they are, while values are UTF-8 form-encoded; e.g. {q="a b"} yields "q=a+b".
     * Pair order follows the map's iteration, and an empty map gives "".
     */
    public static String buildQuery(HashMap parameters) {
        ArrayList parts = new ArrayList<>();

        for (Map.Entry param : (Set<Map.Entry>) parameters.entrySet()) {
            StringBuilder part = new StringBuilder().append((String) param.getKey()).append("=");
            String value = (String) param.getValue();
            // A null value throws NullPointerException here instead of producing "key=null".
            Objects.requireNonNull(value);
            String encoded;
            try {
                encoded = URLEncoder.encode(value, "utf-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException("Unable to encode using UTF-8");
            }
            parts.add(part.append(encoded).toString());
        }

        return TextUtils.join("&", parts);
    }
}
