/*
 * Supplies topics to show as suggestions by reading all topics from the learning repository on the
 * IO dispatcher.
 */
package com.misano.epsy.ui.learning.core

import com.misano.library.datasource.learning.LearningRepository
import com.misano.library.datasource.learning.models.Topic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GetSuggestedTopicsUseCase(private val learningRepository: LearningRepository) {
    /**
     * Uses only the first emission of the topics flow and drops topics whose id is null.
     */
    suspend operator fun invoke(): List<Topic> = withContext(Dispatchers.IO) {
        // todo get suggested topic
        learningRepository.getTopics().first().filter { it.id != null }
    }
}
