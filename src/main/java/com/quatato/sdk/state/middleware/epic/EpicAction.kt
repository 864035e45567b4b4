package com.quatato.sdk.state.middleware.epic

/**
 * Values that epics emit for the middleware itself rather than for the store.
 */
internal sealed class EpicAction {
  // Emitted by an epic when no action should be dispatched; the middleware skips it.
  object NOOP : EpicAction()
}
