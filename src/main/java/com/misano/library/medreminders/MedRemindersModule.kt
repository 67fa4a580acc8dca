/*
 * Declares a Koin module providing one shared MedRemindersManager with three resolved
 * dependencies.
 */
package com.misano.library.medreminders

import org.koin.dsl.module

abstract class MedRemindersModule {
    companion object {
        @JvmField
        val module = module {
            single { MedRemindersManager(get(), get(), get()) }
        }
    }
}
