package app.deeplink

// Kind 0 runs a plain block; any other kind runs and clears the executor's pending runnable.
class DispatchRunnable(private val kind: Int, private val job: Any) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        // Unchecked cast: a job of another type fails only when invoked.
        @Suppress("UNCHECKED_CAST")
        (job as () -> Unit)()
      }
      else -> {
        // Any non-zero kind requires job to be a d.h_2.d_2, else ClassCastException.
        val pendingTask = job as d.h_2.d_2
        val runnable = pendingTask.x
        if (runnable != null) {
          runnable.run()
          // Cleared only after run returns, so a throwing runnable stays set.
          pendingTask.x = null
        }
      }
    }
  }
}
