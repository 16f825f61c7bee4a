/*
 * Adapts a YouTubePlayer call into a function object taking a Composer and an Int, so stored
 * arguments can be invoked later with a given composer.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class BlockContent0(val id: String, val modifier: Modifier, val flags: Int) : (Composer, Int) -> Unit {

	override operator fun invoke(composer: Composer, changed: Int) {

		// The changed argument is ignored. The stored flags, with bit 1 set and passed through
		// updateChangedFlags, are used instead.
		YouTubePlayer(id, modifier, composer, updateChangedFlags(flags or 1))
	}
}
