/*
 * One callback class does two jobs, chosen by inst. With 0 it registers the "LearnSearch"
 * destination on a NavGraphBuilder and wires up its clicks. With any other value it takes a picked
 * Topic and returns it as a fragment result. The topic click path builds a second instance with
 * inst 1, so both jobs share the same fragment and view.
 */
package com.misano.epsy.ui.learning.ui

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.misano.library.datasource.learning.models.Topic

class LearningSearchCallback(
    val fragment: LearningSearchFragment,
    val viewModel: ComposeView,
    val inst: Int,
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        if (this.inst != 0) {
            (argument as Topic).let { topic ->
                fragment.setFragmentResult("learning_search_fragment_request_key", bundleOf("learning_search_fragment_topic_key" to topic))
                // The NavController found from the ComposeView is the fragment's own, not the
                // inner NavHost's, so popping leaves the search fragment.
                Navigation.findNavController(viewModel).popBackStack()
            }
            return Unit
        } else {
            (argument as NavGraphBuilder).composable(
                "LearnSearch",
            ) {
                LearningSearchScreen(
                    viewModel = fragment.viewModel,
                    onTopicClicked = { topic -> LearningSearchCallback(fragment, viewModel, 1).invoke(topic) },
                    onArticleClicked = { articleId ->
                        val input = ShowArticleFromSearchAction()
                        val argumentMap = input.arguments
                        argumentMap["article_id"] = articleId
                        argumentMap["origin_location"] = null
                        fragment.navigateTo(input)
                    },
                )
            }
            return Unit
        }
    }
}
