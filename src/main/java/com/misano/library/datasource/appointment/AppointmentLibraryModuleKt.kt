/*
 * Registers the two appointment repositories as Koin singletons, each built on first request.
 */
package com.misano.library.datasource.appointment

import org.koin.dsl.module

val appointmentLibraryModule = module {
    single {
        // Koin resolves each get() by the parameter type it fills.
        AppointmentNotificationRepository(get(), get(), get())
    }

    single {
        AppointmentRepository(get())
    }
}
