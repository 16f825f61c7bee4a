/*
 * Declares a singleton with no members beyond those inherited from BaseDispatcher.
 */
package app.scheduler

import base.BaseDispatcher

internal object MainDispatcher : BaseDispatcher()
