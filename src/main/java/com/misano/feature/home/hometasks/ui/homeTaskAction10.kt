/*
 * Holds a suspending task action that takes a HomeTask and does nothing.
 */
package com.misano.feature.home.hometasks.ui

import com.misano.library.datasource.hometasks.models.HomeTask

internal val homeTaskAction10: suspend (HomeTask) -> Unit = {}
