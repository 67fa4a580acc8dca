package com.misano.feature.logging.appointment.ui

import aws.sdk.kotlin.services.s3.serde.g0_2
import app.collections.ImmutableSet
import java.time.ZonedDateTime

/**
 * The defaults describe a form that has not loaded yet. eventAt takes the device clock at
 * construction and is replaced on load.
 */
public data class UIState(
  val isLoading: Boolean = true,
  val isEdit: Boolean = false,
  val eventAt: ZonedDateTime = ZonedDateTime.now(),
  val reminderActive: Boolean = true,
  val canSetReminder: Boolean = true,
  val appointmentForChoices: ImmutableSet<AppointmentFor> = g0_2.k(AppointmentFor.entries),
  val appointmentFor: AppointmentFor = AppointmentFor.Epilepsy,
  val type: String = "",
  val whoIsItWith: String = "",
  val notes: String = "",
  val viewEvent: LoadError? = null,
)
