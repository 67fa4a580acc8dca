/*
 * Registers one shared MediaFileRepository with Koin, built from the context, coroutine scope and
 * Amplify instance it resolves.
 */
package com.misano.library.datasource.mediafiles

import org.koin.dsl.module

val mediaFilesLibraryModule = module {
    single<MediaFileRepository> {
        MediaFileRepository(
            context = get(),
            coroutineScope = get(),
            amplify = get()
        )
    }
}
