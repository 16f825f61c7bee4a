/*
 * Reads the bundled licence text from a raw resource and shows it under a titled screen with a
 * back button, as one block of text that scrolls. The whole file is read while the view is
 * created, before the Compose content is built, so the composable only displays a finished string.
 */
package no.talvevex.obosapp.scenes.profile.aboutapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.deeplink.createComposeView
import app.info.OSSLicencesFragmentBase
import app.ui.components.ScreenViewWithRefresh
import androidx.navigation.fragment.findNavController
import no.talvevex.obosapp.R

/**
 * Lists the open-source libraries the app is built with and their licences.
 */
class OSSLicencesFragment : OSSLicencesFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // use closes the reader once the whole text has been read, even if reading throws.
        val licences = resources.openRawResource(R.raw.oss_licences).bufferedReader().use { it.readText() }
        return createComposeView {
            ScreenViewWithRefresh(
                navController = findNavController(),
                title = stringResource(R.string.opensource_licenses),
                showBack = true,
            ) {
                // verticalScroll comes before padding, so the 16 dp padding sits inside the
                // scrolled content and moves with the text.
                Text(
                    text = licences,
                    modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)
                )
            }
        }
    }
}
