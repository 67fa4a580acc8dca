/*
 * Checks a questionnaire end to end, from the fan's entry to the record kept by BackendStandIn.
 * keepQuestionnaire first stores an appointment questionnaire with BackendStandIn over GraphQL.
 * The user is then signed up, the app is started, and the screen is driven by tapping texts and
 * setting fields. The response is read back twice: from the local DataStore through responses(),
 * then from BackendStandIn's state endpoint once sync has uploaded it. A second
 * QuestionnaireViewModel from Koin then checks that sharing and then saving one new response adds
 * a single record. Each step waits for the state the previous step leaves.
 */
package com.misano.feature.logging.questionnaire

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.QuestionnaireResponse
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.setText
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.LoggingFanDestinationHandler
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.feature.logging.R
import com.misano.feature.logging.questionnaire.ui.ClearAction
import com.misano.feature.logging.questionnaire.ui.QuestionnaireViewModel
import com.misano.feature.logging.questionnaire.ui.Questions
import com.misano.feature.logging.questionnaire.ui.SaveClicked
import com.misano.feature.logging.questionnaire.ui.SelectType
import com.misano.feature.logging.questionnaire.ui.ShareClicked
import com.misano.feature.logging.questionnaire.ui.TakeQuestionnaireClicked
import com.misano.feature.logging.questionnaire.ui.TypeSelected
import com.misano.library.datasource.user.UserRepository
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Filling a questionnaire from the app's start: the logging fan's questionnaire entry opens
 * QuestionnaireLoggingFragment, which offers the questionnaire types the back-end stand-in keeps;
 * the chosen one's questions are answered and submitted through the questionnaire repository,
 * which keeps the response in DataStore; DataStore's sync uploads it to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireLoggingTest {

    /**
     * Stops Koin's global context so the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun questionnaireIsTakenAnsweredAndSubmitted() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // The questionnaire must exist before the app starts, so the type list the screen fetches
        // holds it.
        keepQuestionnaire()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val launcher = StartApp.launch()
        // MainActivity is built from the intent the launcher starts, as the app itself would start
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        ShadowLooper.idleMainLooper()

        // Invokes the fan's destination handler directly, as choosing the questionnaire entry in
        // the fan would.
        LoggingFanDestinationHandler(main, 0).invoke(LoggingFanDestinations.QUESTIONNAIRE)
        ShadowLooper.idleMainLooper()
        // The handler's navigation has run once the looper is idle, so the destination can be
        // asserted right away.
        assertEquals(R.id.questionnaireLoggingFragment, main.getNavController().currentDestination?.id)

        // This label stands for the "appointment" type that keepQuestionnaire stored.
        tap(main, application.getString(R.string.select_questionnaire_type_appointment))
        tap(main, application.getString(R.string.questionnaire_take))
        // The questionnaire's title shows only once its questions have loaded; texts of all nodes
        // are flattened to search them.
        waitFor { semanticsNodes(main).flatMap(::texts).takeIf { it.contains("Before your appointment") } }
        // Field 0 is the answer to the "talk" Text question, the only text field on the page.
        setText(main, 0, "My new tablets")
        // Tapping the label "The same" selects the option whose id is "same".
        tap(main, "The same")
        tap(main, application.getString(R.string.questionnaire_submit))

        // The repository keeps the response in DataStore for the signed-in user, with the answers
        // by question, and the screen closes.
        val submitted = waitFor { responses().singleOrNull() }
        // The label ties the response to the stored questionnaire.
        assertEquals("appointment", submitted.questionnaireLabel)
        assertEquals(get<UserRepository>(UserRepository::class.java).user!!.id, submitted.userId)
        // The text answer is kept as typed, while the choice is kept as its option id, not its
        // label.
        assertEquals(
            mapOf("talk" to listOf("My new tablets"), "seizures" to listOf("same")),
            submitted.responses.associate { it.questionId to it.answers },
        )
        // Any destination other than the questionnaire screen means it has closed.
        waitFor { main.getNavController().currentDestination?.id?.takeIf { it != R.id.questionnaireLoggingFragment } }
        // DataStore's sync uploads the response to the stand-in, which keeps it with its answers.
        val uploaded = waitFor(tries = 1200) {
            // getJSONObject throws if "models" is missing, but optJSONObject gives null until a
            // QuestionnaireResponse with this id arrives, so waitFor keeps trying.
            JSONObject(URL(BackendStandIn.url + "_state").readText()).getJSONObject("models")
                .optJSONObject("QuestionnaireResponse")?.optJSONObject(submitted.id)
        }
        assertEquals("appointment", uploaded.getString("questionnaireLabel"))
        // Turns the JSONArray into a list of its objects.
        val answers = uploaded.getJSONArray("responses").let { r -> (0 until r.length()).map(r::getJSONObject) }
        // Answers are compared as JSON array text, so ["same"] matches the option id list the app
        // saved.
        assertEquals(
            mapOf("talk" to "[\"My new tablets\"]", "seizures" to "[\"same\"]"),
            answers.associate { it.getString("questionId") to it.getJSONArray("answers").toString() },
        )

        // A new response shared and then saved is kept once: the second save edits the first.
        val again = get<QuestionnaireViewModel>(QuestionnaireViewModel::class.java, null) { parametersOf(SavedStateHandle()) }
        // An empty SavedStateHandle means a new response; the first type is chosen once the
        // SelectType state lists types.
        again.onViewAction(TypeSelected(waitFor { (again.uiState.value as? SelectType)?.questionnaireTypes?.firstOrNull() }))
        again.onViewAction(TakeQuestionnaireClicked)
        // Waits until the view model has moved on to the questions.
        waitFor { again.uiState.value as? Questions }
        for (action in listOf(ShareClicked, SaveClicked)) {
            // Clearing the view event first means the wait below can only pass on the event raised
            // by this action.
            again.onViewAction(ClearAction)
            again.onViewAction(action)
            // Waits for Share, then Save, to raise their view event before the next action.
            waitFor { (again.uiState.value as? Questions)?.viewEvent }
        }
        // One response came from the screen and one from the share-then-save run; a second record
        // from the save would make three.
        assertEquals(2, responses().size)
    }

    /** A questionnaire of the appointment type, kept by the stand-in as the back end would keep it. */
    private fun keepQuestionnaire() {
        // Builds one question in the shape the mutation takes: id, title, questionType and
        // options, each option an id and a label.
        val question = { id: String, title: String, type: String, options: List<Pair<String, String>> ->
            JSONObject().put("id", id).put("title", title).put("questionType", type)
                .put("options", JSONArray(options.map { (oid, label) -> JSONObject().put("id", oid).put("label", label) }))
        }
        // "talk" is a Text question with one option; "seizures" is a SingleChoice question with
        // three.
        val input = JSONObject().put("label", "appointment").put("title", "Before your appointment").put(
            "questions", JSONArray(listOf(
                question("talk", "What would you like to talk about?", "Text", listOf("talk-text" to "Your answer")),
                question("seizures", "How have your seizures been?", "SingleChoice",
                    listOf("better" to "Better", "same" to "The same", "worse" to "Worse")),
            ))
        )
        // The escaped $input stays a GraphQL variable instead of a Kotlin string template.
        BackendStandIn.graphql("mutation CreateQuestionnaire(\$input: CreateQuestionnaireInput!) { createQuestionnaire(input: \$input) { id } }",
            JSONObject().put("input", input))
    }

    /**
     * Queries all QuestionnaireResponse models and collects the flow into a list, blocking until
     * done.
     */
    private fun responses(): List<QuestionnaireResponse> =
        runBlocking { AmplifyDataStore.query(QuestionnaireResponse::class, Where.matchesAll()).toList() }

    /**
     * nextStartedActivity stays null until the launcher has started an activity.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    /**
     * BackendStandIn runs once for the class, writing to its own log, and is stopped after the
     * class's tests.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-questionnaire-logging.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
