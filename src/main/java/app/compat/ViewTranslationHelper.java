/*
 * Pulls the translated text value out of a view translation response by its fixed "android:text"
 * key.
 */
package app.compat;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

public final class ViewTranslationHelper {

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }


}
