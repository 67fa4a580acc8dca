/*
 * Declares the file-private day and hour offsets, 1 and 2, under a fixed JVM class name.
 */
@file:JvmName("AppointmentNotificationsUseCaseKt")

package com.misano.epsy.ui.profile.appointments.core

private const val DAY_OFFSET = 1
private const val HOUR_OFFSET = 2
