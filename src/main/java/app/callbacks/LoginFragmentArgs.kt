package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs
import com.google.firebase.inappmessaging.internal.s_2

data class LoginFragmentArgs(val isSecretLogin: Boolean = false) : NavArgs {

    override fun toString(): String = "ObosIdLoginFragmentArgs(isSecretLogin=" + isSecretLogin + ")"

    companion object { @JvmStatic
    /**
     * isSecretLogin is read only when s_2.b accepts the bundle and key. Otherwise it stays false,
     * matching the constructor default.
     */
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            return LoginFragmentArgs(
if (s_2.b(bundle, "bundle", LoginFragmentArgs::class.java,
                        "isSecretLogin"  )){bundle.getBoolean("isSecretLogin")} else false) } } }
