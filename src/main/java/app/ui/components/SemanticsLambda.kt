package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// ── Shared lambdas ─────────────────────────────────────────────────────────
/** Semantics block that sets no properties. */
internal val EmptySemantics: SemanticsPropertyReceiver.() -> Unit = {}

/** Accepts every input. */
internal val AcceptAll: (String) -> Boolean = { true }
