package com.misano.feature.profile.logging

/** Represents an event on the view that can trigger some logic. */
sealed interface ViewEvent {

  /** Programmatically triggered events. */
  data object ChangeLoggingSuccess : ViewEvent
  /**
   * Outcomes of an attempt to change the user's logging setting.
   */
  data object ChangeLoggingFailure : ViewEvent
}
