package questionnairecache

import com.amplifyframework.datastore.generated.model.Questionnaire

/**
 * In-memory cache for QuestionnaireRepository: the questionnaire types of the last fetch and the
 * questionnaire details fetched so far, keyed by id.
 */
class QuestionnaireCache {
    val questionnaireTypes: MutableList<String> = mutableListOf()
    val questionnaires: MutableMap<String, Questionnaire> = mutableMapOf()
}
