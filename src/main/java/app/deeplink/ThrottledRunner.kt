package app.deeplink

import android.os.Handler
import android.os.SystemClock
import java.util.concurrent.TimeUnit

// Posts the callback after the delay; a call within the delay replaces the pending post.
class ThrottledRunner(delayMs: Long, callback: () -> Unit) {
  /**
   * Converting milliseconds to milliseconds leaves the value unchanged.
   */
  private val delay = TimeUnit.MILLISECONDS.toMillis(delayMs)
  /**
   * Binds to the constructing thread's Looper, so construct this on a looper thread.
   */
  private val handler = Handler()
  private val action = Runnable { callback() }
  private var lastRunTime = 0L

  fun schedule() {
    // When calls come close together, only the last post survives, so the callback runs once,
    // delay after the final call.
    if (SystemClock.uptimeMillis() - lastRunTime < delay) {
      handler.removeCallbacks(action)
    }
    handler.postDelayed(action, delay)
    lastRunTime = SystemClock.uptimeMillis()
  }

  fun run() = schedule()

  fun trigger() = schedule()

  fun debounce() = schedule()

  /** Drops a pending post, so the callback does not run. */
  fun cancel() = handler.removeCallbacks(action)
}

typealias Debouncer = ThrottledRunner
