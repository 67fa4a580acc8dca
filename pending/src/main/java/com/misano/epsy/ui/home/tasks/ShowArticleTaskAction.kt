/*
 * Launches a coroutine in the view model's scope that marks the task done, then navigates from
 * home to the article screen with an article id read from remote string config and the origin
 * "task".
 */
package com.misano.epsy.ui.home.tasks

import androidx.lifecycle.viewModelScope
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.home.HomeFragmentDirections
import com.misano.library.remoteconfig.RemoteConfigValueString
import kotlinx.coroutines.launch

class ShowArticleTaskAction(private val viewModel: HomeTasksViewModel):
    (MainActivity, HomeTask) -> Unit {

    override fun invoke(activity: MainActivity, task: HomeTask) {
        // invoke returns at once; the marking and navigation below run later, in order, inside
        // this coroutine.
        viewModel.viewModelScope.launch {
            viewModel.markDone(task)
            activity.navigationController().navigate(HomeFragmentDirections.actionShowArticleFromHome()
                .setArticleId(viewModel.remoteConfigController.getRemoteString(RemoteConfigValueString.TASKS_DRE_ARTICLE_ID))
                .setOriginLocation("task"))
        }
    }
}
