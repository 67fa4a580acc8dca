/*
 * Wraps the immutable task list as a HomeTasksMarker, printed as Data(tasks=...).
 */
package com.misano.feature.home.hometasks.core

import kotlinx.collections.immutable.ImmutableList

data class HomeTasksData(val tasks: ImmutableList<HomeTaskWrapper>): HomeTasksMarker {
    override fun toString(): String = "Data(tasks=$tasks)"
}
