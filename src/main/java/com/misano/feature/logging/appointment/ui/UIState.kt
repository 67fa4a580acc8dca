/*
 * Snapshot of the appointment form that the view model publishes and replaces with a copy on each
 * event.
 */
package com.misano.feature.logging.appointment.ui

import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.ImmutableSet
import java.time.ZonedDateTime

/**
 * The defaults describe a form still loading; viewEvent holds a one-shot result that stays set
 * until it is cleared.
 */
public data class UIState(
  val isLoading: Boolean = true,
  val isEdit: Boolean = false,
  val eventAt: ZonedDateTime = ZonedDateTime.now(),
  val reminderActive: Boolean = true,
  val canSetReminder: Boolean = true,
  val appointmentForChoices: ImmutableSet<AppointmentFor> = AppointmentFor.entries.toImmutableSet(),
  val appointmentFor: AppointmentFor = AppointmentFor.Epilepsy,
  val type: String = "",
  val whoIsItWith: String = "",
  val notes: String = "",
  val viewEvent: ViewEvent? = null,
)
