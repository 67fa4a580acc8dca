package com.misano.feature.logging.appointment.ui

/**
 * Forwards UI input to the view model. Kind 0 turns entered notes text into a [NotesChanged]
 * action; any other kind passes the received view action on unchanged.
 */
public class AppointmentActionListener(
  private val viewModel: AppointmentViewModel,
  private val kind: Int,
) : (Any?) -> Unit {
  /**
   * A mismatched input throws ClassCastException: kind 0 needs a String, any other kind an
   * AppointmentUiEvent.
   */
  override fun invoke(input: Any?) {
    when (kind) {
      0 -> viewModel.handleAction(NotesChanged(input as String))
      else -> viewModel.handleAction(input as AppointmentUiEvent)
    }
  }
}
