package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(val isSecretLogin: Boolean = false) : NavArgs {

    override fun toString(): String = "ObosIdLoginFragmentArgs(isSecretLogin=" + isSecretLogin + ")"

    companion object { @JvmStatic
    /**
     * isSecretLogin is read only when the bundle holds the key. Otherwise it stays false, matching
     * the constructor default.
     */
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            return LoginFragmentArgs(
if (bundle.apply { classLoader = LoginFragmentArgs::class.java.classLoader }
                        .containsKey("isSecretLogin")){bundle.getBoolean("isSecretLogin")} else false) } } }
