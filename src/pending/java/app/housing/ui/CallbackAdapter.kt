/*
 * Bundles several callback interfaces into one class that casts target to whatever each method
 * needs. Only onSuccess reads kind. With 0 it calls target as a function with the result. Any
 * other value hands target and the result to FirebaseMessaging.j. A target of the wrong type
 * throws ClassCastException at the cast in whichever method is called.
 */
package app.housing.ui

import Y1.S_2
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.messaging.FirebaseMessaging

class CallbackAdapter(val kind: Int, val target: Any): w5.e_2<Any?>, w5.a_2<Any?, Any?>, w5.d_2, z7.c_2<Any?, Any?> {
    override fun onSuccess(`object`: Any?) {
        when (kind) {
            0 ->
                    (target as (Any?) -> Any?).invoke(`object`)
            else ->
                FirebaseMessaging.j(target as FirebaseMessaging, `object` as R4.a_2)

        }
        }

    fun insertContent(inputContentInfoCompat: d2.f_2, flags: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        val sdkInt = Build.VERSION.SDK_INT
        // On API 25 and later, the lowest flag bit triggers a permission request on the content
        // info. If that call throws, a warning is logged and false is returned without inserting
        // anything.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfoCompat.a.c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = inputContentInfoCompat.a.e() as Parcelable
            // A non-null caller's bundle is copied rather than changed before the content info is
            // added. A null bundle starts a new one.
            if (bundle == null) {
                bundle = Bundle()
            } else {
                bundle = Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val contentInfo: d2.f_2.c_2 = inputContentInfoCompat.a
        val clipData: ClipData = ClipData(contentInfo.a(), ClipData.Item(contentInfo.b()))
        val builder: Y1.h_2.b_2
        // API 31 and later use one builder type. Older versions fill the fields of the other by
        // hand. Both get the same clip data and the value 2.
        if (sdkInt >= 31) {
            builder = Y1.h_2.a_2(clipData, 2)
        } else {
            val compatBuilder = Y1.h_2.c_2()
            builder = compatBuilder
            compatBuilder.a = clipData
            compatBuilder.b = 2
        }

        builder.b(contentInfo.d())
        builder.a(bundle)
        // Returns true only when S_2.j gives back null for the built payload on target, which must
        // be a View.
        return S_2.j(target as View, builder.build()) == null
    }

    override fun onFailure(e: Exception) {
        InAppMessageStreamManager.f(target as u7.j_2, e)
    }

    override fun then(task: w5.g_2<Any?>): Any? {
        return SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
    }

    override fun apply_2(input: Any?): Any? {
        return RateLimiterClient.g(target as RateLimiterClient, input as RateLimitProto.RateLimit)
    }
}
