/*
 * Gives the insights screen a flow that says whether to show a recommended learning article and,
 * if so, which one.
 */
package com.misano.epsy.ui.fragment.main.insights

import androidx.lifecycle.ViewModel

import com.misano.library.datasource.learning.LearningRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class InsightsRecommendationViewModel(
    private val learningRepository: LearningRepository
) : ViewModel() {

    /**
     * The recommendations check runs once, in the caller's context, before any flow is built;
     * flowOn moves only the upstream collection onto the IO dispatcher. Null emissions are
     * dropped, so nothing is emitted until a non-null article arrives. Each article maps to
     * ShowArticle with its id, headline and image URL.
     */
    suspend fun getRecommendedArticle(): Flow<RecommendedArticle> {
        return if (learningRepository.hasInsightsRecommendations()) {
            learningRepository.insightsRecommendedArticle()
                .filterNotNull()
                .map {
                    RecommendedArticle.ShowArticle(
                        it.contentId,
                        it.headline,
                        it.imageUrl
                    )
                }
                .flowOn(Dispatchers.IO)
        } else {
            // When there are no recommendations, the flow emits a single HideArticle and then
            // completes.
            flowOf(RecommendedArticle.HideArticle)
                .flowOn(Dispatchers.IO)
        }
    }

}
