/*
 * Returns the remote switch for the type's name, or true when absent.
 */
package com.misano.epsy.ui.home.tasks

private suspend fun HomeTasksViewModel.homeTaskFactoryCreate3(type: HomeTasksType): Boolean = remoteSwitch[type.name] ?: true
