/*
 * Registers one shared MediaFileRepository with Koin, resolving its context, coroutine scope and
 * data store from the container.
 */
package com.misano.library.datasource.mediafiles

import org.koin.core.module.Module
import org.koin.dsl.module

internal abstract class MediaFileModule {

  companion object {
    val module: Module = module {
      single {
        MediaFileRepository(
          context = get(),
          coroutineScope = get(),
          amplify = get()
        )
      }
    }
  }
}
