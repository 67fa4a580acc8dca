package com.misano.feature.logging.questionnaire

import androidx.lifecycle.SavedStateHandle
import com.misano.epsy.LocalAccount
import com.misano.epsy.waitFor
import com.misano.feature.logging.questionnaire.ui.ErrorAction
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel
import com.misano.feature.logging.questionnaire.ui.Questions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The questionnaire screen's error path (loggingFeatureModule's QuestionnaireViewModel): when the
 * questionnaire types cannot be fetched (no back end), a new questionnaire shows the error state
 * instead of an empty type picker; so does a response opened for editing that no longer exists.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireErrorTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun failedTypeFetchShowsTheErrorState() {
        LocalAccount.start()
        val questionnaire = get<QuestionnaireViewModel>(QuestionnaireViewModel::class.java, null) { parametersOf(SavedStateHandle()) }
        assertEquals(ErrorAction, waitFor { (questionnaire.uiState.value as? Questions)?.viewEvent })
        // A response opened for editing that no longer exists shows it too.
        val missing = get<QuestionnaireViewModel>(QuestionnaireViewModel::class.java, null) { parametersOf(SavedStateHandle(mapOf("questionnaireId" to "deleted-elsewhere"))) }
        assertEquals(ErrorAction, waitFor { (missing.uiState.value as? Questions)?.viewEvent })
    }
}
