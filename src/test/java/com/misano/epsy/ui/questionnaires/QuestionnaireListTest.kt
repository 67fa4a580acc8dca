/*
 * Drives the app end to end under Robolectric, from StartApp's launch into MainActivity, through
 * the questionnaire list, a completed questionnaire's answers, its export sheet, and the taking
 * and sending of a new questionnaire. Responses are written straight into AmplifyDataStore before
 * the launch, so the list reads them as stored data. The helpers read whichever screen the nav
 * host shows, and rows forces a fixed layout so the RecyclerView has children to inspect. Each
 * test signs up against BackendStandIn, which the companion starts once for the class and stops
 * after it.
 */
package com.misano.epsy.ui.questionnaires

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.amplifyframework.datastore.generated.model.Question
import com.amplifyframework.datastore.generated.model.QuestionAnswer
import com.amplifyframework.datastore.generated.model.QuestionOption
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.waitFor
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.endScreens
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.library.datasource.user.UserRepository
import java.util.Date
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The questionnaire list from the app's start: the profile's questionnaires entry (appModule's
 * ProfileNavigator on MainActivity's graph) lists the signed-in user's completed questionnaires,
 * newest first and no one else's; a row opens its answers, whose export offers a user with no doctor
 * connection the data-sharing screen; the one due (from the back-end stand-in) is taken and then
 * listed first.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireListTest {

    /**
     * Runs after each test, so the next test starts with no screens left over from this one and
     * with no Koin context started.
     */
    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    @Test
    fun listsCompletedQuestionnaires_theDueOneCanBeTaken_andARowOpensItsAnswers() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // One day in milliseconds, 86,400,000; the L keeps the products below in Long arithmetic.
        val day = 24L * 60 * 60 * 1000
        // Twenty days back and three days back give two distinct dates, so the newest-first order
        // can be checked.
        val older = Date(System.currentTimeMillis() - 20 * day)
        val newer = Date(System.currentTimeMillis() - 3 * day)
        save(response(userId, older, "worse"))
        save(response(userId, newer, "better"))
        // This response belongs to another user and is dated now, so it would be the newest of
        // all. If it leaked into the list, it would come first and the two-title check below would
        // fail.
        save(response("someone-else", Date(), "same"))

        val launcher = StartApp.launch()
        // The controller is kept so the activity can be paused, stopped and resumed later; setup
        // runs it through create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToQuestionnaires(main)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.questionnaireListFragment, main.getNavController().currentDestination?.id)

        val root = current(main).requireView()
        val title = com.misano.epsy.core.strings.R.string.fragment_questionnaire_list_title
        assertEquals(application.getString(title), root.findViewById<TextView>(R.id.fragment_content_backdrop_title)!!.text.toString())
        val list = root.findViewById<RecyclerView>(R.id.fragment_questionnaire_list)!!
        // Rows arrive asynchronously, so the titles are read again until at least two are there.
        val titles = waitFor {
            rows(list).map { it.findViewById<TextView>(R.id.questionnaire_item_title)!!.text.toString() }.takeIf { it.size >= 2 }
        }
        // Each title is the completion date formatted by FormatFactory.getPrettyDateFull.
        // Comparing against exactly two entries also proves the other user's row is absent.
        assertEquals(listOf(FormatFactory.getPrettyDateFull(newer), FormatFactory.getPrettyDateFull(older)), titles)
        // The page lays the list out with height under its divider.
        list.requestLayout()
        ShadowLooper.idleMainLooper()
        assertTrue(list.height > 0)
        val take = root.findViewById<Button>(R.id.fragment_questionnaire_add)!!
        // The take button is checked only after it turns enabled; its label is then compared with
        // the string resource.
        waitFor { take.takeIf { it.isEnabled } }
        assertEquals(application.getString(com.misano.epsy.core.strings.R.string.fragment_questionnaire_take), take.text.toString())

        // The last row is the older response, the one whose stored answer is the option id
        // "worse".
        rows(list).last().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.questionnaireFragment, main.getNavController().currentDestination?.id)
        // texts reads every TextView in view-tree order, so position in this list stands for order
        // on screen.
        val answers = waitFor { texts(current(main).requireView()).takeIf { it.contains("Worse") } }
        // The question stands right above its answer.
        assertEquals(answers.toString(), answers.indexOf("Worse") - 1, answers.indexOf("How have your seizures been?"))
        // Only the chosen option's label is shown, never the other options.
        assertTrue(answers.toString(), !answers.contains("Better"))
        assertTrue(answers.toString(), application.getString(com.misano.epsy.core.strings.R.string.pre_appointment) in answers)
        // A completed questionnaire is read only: no submit button.
        assertEquals(View.GONE, current(main).requireView().findViewById<View>(R.id.fragment_questionnaire_submit)!!.visibility)

        // With no doctor connection, export offers to share with a doctor: the data-sharing screen.
        // The doctors' read failing (500) still offers it (the failed read had hung the app).
        BackendStandIn.keep("_fail", JSONObject().put("path", "/caregivers").put("code", 500))
        // The export sheet is a child fragment of the answers screen, found by its tag.
        current(main).requireView().findViewById<View>(R.id.fragment_questionnaire_export)!!.performClick()
        val sheet = waitFor { current(main).childFragmentManager.findFragmentByTag("export-sheet") }
        // The secondary action is the one that leads to data sharing for a user with no doctor
        // connection.
        sheet.requireView().findViewById<View>(R.id.secondary_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dataSharingFragment, main.getNavController().currentDestination?.id)

        // The back arrows step back: data sharing to the answers, then to the list.
        repeat(2) { current(main).requireView().findViewById<View>(R.id.back)!!.performClick(); ShadowLooper.idleMainLooper() }
        // The due questionnaire is taken: its questions come from the stand-in, and the answered
        // form is listed first once it is sent.
        waitFor { current(main).view?.findViewById<Button>(R.id.fragment_questionnaire_add)?.takeIf { it.isEnabled } }!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.questionnaireFragment, main.getNavController().currentDestination?.id)
        val form = current(main).requireView()
        // The title comes from the due questionnaire that BackendStandIn serves; the wait ends
        // once it has loaded.
        waitFor { form.findViewById<TextView>(R.id.fragment_content_backdrop_title)!!.text.toString().takeIf { it == "Before your appointment" } }
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.fragment_questionnaire_submit)!!.visibility)
        // The form is built once: back from the background it still asks each question once.
        controller.pause().stop().start().resume()
        // After the full pause, stop, start and resume cycle, the question must appear exactly
        // once, not added again.
        ShadowLooper.idleMainLooper()
        assertEquals(1, texts(form).count { it == "How have your seizures been?" })
        // radio searches the form's view tree for the option with this label.
        radio(form, "The same").isChecked = true
        // The text answer still being typed when submit is tapped is sent too, as typed.
        val talk = views(form).filterIsInstance<EditText>().single()
        // The text mixes leading and trailing spaces, an apostrophe, double quotes, a backslash,
        // an emoji, a newline and right-to-left script. Any trimming or escaping on the way to the
        // store would make the equality below fail.
        val typed = " O'Brien: \"sleep\\rest\", 😀;\nنوم "
        // Focus stays on the field while submit is tapped, which is the case of an answer still
        // being typed.
        talk.requestFocus()
        talk.setText(typed)
        // The times taken before and after submit bracket the completion time. The new title must
        // match one of them, even if the day rolls over in between.
        val before = Date()
        form.findViewById<Button>(R.id.fragment_questionnaire_submit)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Every stored response has one answer, so the only one with two answers is the form just
        // sent.
        val sent = waitFor { runBlocking { AmplifyDataStore.query(AppointmentQuestionnaireResponse::class, Where.matchesAll()).toList() }.singleOrNull { it.answers.size == 2 } }
        assertEquals(typed, sent.answers.single { it.question.questionType == "Text" }.answer)
        assertEquals(R.id.questionnaireListFragment, main.getNavController().currentDestination?.id)
        val updated = current(main).requireView().findViewById<RecyclerView>(R.id.fragment_questionnaire_list)!!
        val newTitles = waitFor {
            rows(updated).map { it.findViewById<TextView>(R.id.questionnaire_item_title)!!.text.toString() }.takeIf { it.size >= 3 }
        }
        val after = Date()
        assertTrue(newTitles.toString(), newTitles.first() in setOf(FormatFactory.getPrettyDateFull(before), FormatFactory.getPrettyDateFull(after)))
        // The older rows keep their titles and order below the new one, and the other user's row
        // is still absent.
        assertEquals(titles, newTitles.drop(1))
        // Opened, the sent questionnaire shows its text answer as typed.
        rows(updated).first().performClick()
        ShadowLooper.idleMainLooper()
        // The reopened answers must show the text exactly as typed.
        waitFor { texts(current(main).requireView()).takeIf { typed in it } }
    }

    @Test
    fun anAnswerMatchingNoOption_isLeftOutOfTheEmailExport() {
        BackendStandIn.signUpAndSignIn("cat@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        // The stored answer's option is no longer among the question's options.
        save(response(userId, Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000), "much-worse"))

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        ShadowLooper.idleMainLooper()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToQuestionnaires(main)
        ShadowLooper.idleMainLooper()
        val list = current(main).requireView().findViewById<RecyclerView>(R.id.fragment_questionnaire_list)!!
        // The first row is this user's only response.
        waitFor { rows(list).firstOrNull() }.performClick()
        ShadowLooper.idleMainLooper()
        waitFor { texts(current(main).requireView()).takeIf { "How have your seizures been?" in it } }

        // Export by email: the sheet's primary action writes the answers into the email.
        current(main).requireView().findViewById<View>(R.id.fragment_questionnaire_export)!!.performClick()
        val sheet = waitFor { current(main).childFragmentManager.findFragmentByTag("export-sheet") }
        sheet.requireView().findViewById<View>(R.id.primary_button)!!.performClick()
        // The wait ends at the first started activity whose data is a mailto address.
        val email = waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.dataString?.startsWith("mailto:") == true } }
        // The body can come from the mailto URI, decoded, or from EXTRA_TEXT. listOfNotNull drops
        // a missing extra, so both sources are searched together.
        val body = listOfNotNull(Uri.decode(email.dataString), email.getStringExtra(Intent.EXTRA_TEXT)).joinToString("\n")
        assertTrue(body, "1. How have your seizures been?" in body)
        // An answer that matches no option must not be written out as the word null.
        assertFalse(body, "null" in body)
    }

    /**
     * Searches depth first. runCatching turns a subtree's error into null, so the search moves on
     * to the next child, and an error is raised only when no subtree holds the label. For example,
     * if a TextView comes before a RadioGroup, the TextView yields null and the RadioGroup is
     * searched next.
     */
    private fun radio(view: View, label: String): RadioButton = when {
        view is RadioButton && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { runCatching { radio(view.getChildAt(it), label) }.getOrNull() }
            ?: error("no option $label")
        else -> error("no option $label")
    }

    /**
     * Builds one SingleChoice question with three options. The answer stores an option id, such as
     * "worse", which the answers screen shows as its label, "Worse". The completion time has a
     * zero offset.
     */
    private fun response(userId: String, completedAt: Date, answer: String): AppointmentQuestionnaireResponse {
        val options = listOf("better" to "Better", "same" to "The same", "worse" to "Worse")
            .map { (id, label) -> QuestionOption.builder().id(id).label(label).build() }
        val question = Question.builder().title("How have your seizures been?").questionType("SingleChoice").options(options).build()
        return AppointmentQuestionnaireResponse.builder()
            .userId(userId)
            .answers(listOf(QuestionAnswer.builder().question(question).answer(answer).build()))
            .completedAt(Temporal.DateTime(completedAt, 0))
            .build()
    }

    /**
     * Blocks until the save finishes, so the data is stored before the app launches.
     */
    private fun save(response: AppointmentQuestionnaireResponse) = runBlocking { AmplifyDataStore.save(response, null) }

    /**
     * Returns the nav host's primary navigation fragment, the screen now shown; !! throws if there
     * is none.
     */
    private fun current(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Measures and lays the list out at exactly 1080 by 1920, so the RecyclerView binds rows
     * without a window layout pass. Only the children laid out within that area are returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Lists views in pre-order: the view itself, then each child's subtree in child-index order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Waits until the given activity has started another one and returns that intent.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }


    /**
     * JvmStatic makes these real static methods, which BeforeClass and AfterClass require.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-questionnaires.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
