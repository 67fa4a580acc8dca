package com.misano.epsy

import org.koin.dsl.module

/**
 * App level module
 */
val appModule = module(createdAtStart = false) { appModuleDeclaration() }
