/*
 * A HomeTasksListener value that carries one HomeTask and is compared by that task.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.hometasks.models.HomeTask

data class ShowSkipDialog(val task: HomeTask) : HomeTasksListener
