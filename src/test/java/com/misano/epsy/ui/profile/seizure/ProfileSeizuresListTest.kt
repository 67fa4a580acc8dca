/*
 * Builds a local Amplify DataStore holding one signed-in user and twelve seizure types, hosts the
 * profile seizures graph in a bare FragmentActivity, and walks its screens in order: the list, two
 * diagnosis questions and back, the add wizard and back, then a type's details. Each step finds
 * its screen through screen, which waits until the host's primary navigation fragment is of the
 * asked class. It reads list rows through laidOut, which forces a fixed-size measure and layout.
 * The user and types are saved before the graph is hosted, and every check then waits on what the
 * screens show.
 */
package com.misano.epsy.ui.profile.seizure

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.assertClear
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.waitFor
import com.misano.epsy.windowTop
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.PastMedication
import com.misano.library.datasource.user.models.SeizureFrequency
import com.misano.library.datasource.user.models.TimeSinceDiagnosis
import com.misano.library.datasource.user.models.UserV2
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The profile seizures list through appModule's legacy ProfileViewModel and ProfileSeizuresViewModel
 * on a local Amplify DataStore: it shows the user's diagnosis answers and seizure types, the diagnosis
 * rows open their questions, a type's row its details, and its add button opens the seizure-type wizard.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSeizuresListTest {

    /**
     * Koin is stopped after each test so that the next test's application can start it again.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Set once the graph is hosted and read by screen, so screen must not run before then.
     */
    private lateinit var host: NavHostFragment

    @Test
    fun listsTheUsersSeizureTypes_andAddOpensTheWizard() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // The DataStore plugin has to be added before configure, whose JSON names only that plugin
        // with an empty setup; the app's AmplifyDataStore wrapper is initialized only after
        // configure.
        Amplify.addPlugin(AWSDataStorePlugin.builder().build())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject("""{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","datastore":{"plugins":{"awsDataStorePlugin":{}}}}""")
            ),
            application,
        )
        AmplifyDataStore.initialize()
        // The snake_case keys fill the user's diagnosis answers; "often" is what the frequency row
        // is later expected to show as OFTEN's display name.
        val user = Gson().fromJson(
            """{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"],"seizure_frequency":"often","past_medications_count":"one","years_since_diagnosis":"aFew"}""",
            UserV2::class.java,
        )
        runBlocking {
            get<UserPreferences>(UserPreferences::class.java).updateUser(user)
            // Saves twelve types, "Morning absences" plus "Type 2" to "Type 12", all of the first
            // enum type, aware, and owned by "user-1", the stored user's id; both count checks
            // below expect 12.
            for (name in listOf("Morning absences") + (2..12).map { "Type $it" }) AmplifyDataStore.save(
                SeizureTypeAlias.builder().seizureType(SeizureTypeEnum.values().first().name)
                    .name(name).aware("YES").userId("user-1").build()
            )
        }

        // Only the seizures graph runs here, not the app's own activity; commitNow adds the host
        // at once so screen can read its child fragment manager straight away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host = NavHostFragment.create(R.xml.profile_seizures_navigation)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()

        screen(ProfileSeizuresFragment::class).apply {
            val frequency = findViewById<View>(R.id.seizure_frequency)!!.findViewById<TextView>(R.id.subtitle)!!
            // Until the subtitle shows OFTEN's text, the stored user has not reached the screen,
            // so the later checks would see stale rows.
            waitFor { frequency.text.toString().takeIf { it == SeizureFrequency.OFTEN.getDisplayName(application) } }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            assertEquals("Seizures", findViewById<TextView>(R.id.back_title)!!.text.toString())
            assertClear(this, R.id.back_title, R.id.back)
            val question = findViewById<View>(R.id.seizure_frequency)!!.findViewById<TextView>(R.id.title)!!
            assertEquals(application.getString(R.string.profile_seizures_frequency_title), question.text.toString())
            val list = findViewById<RecyclerView>(R.id.seizures_rv)!!
            // The block re-runs until rows exist, laying the list out on every try so its children
            // get created and bound.
            val titles = waitFor {
                laidOut(list)
                (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
                    .takeIf { it.isNotEmpty() }
            }
            // All twelve rows are bound within the 1920-pixel layout, so none is missing from the
            // titles.
            assertEquals(12, titles.size)
            assertEquals(true, "Morning absences" in titles)
            findViewById<View>(R.id.time_since_diagnosis)!!.performClick()
        }

        // The time-since-diagnosis row opens its question in edit mode; an option picks its answer.
        screen(ProfileSeizureDiagnosisTimeFragment::class).apply {
            waitFor { findViewById<View>(R.id.fragment_diagnosis_later)!!.takeIf { it.visibility == View.GONE } }
            assertEquals("How long since your diagnosis?", findViewById<TextView>(R.id.fragment_diagnosis_time_title)!!.text.toString())
            findViewById<View>(R.id.fragment_diagnosis_time_option_1)!!.performClick()
            // The answer is read from the fragment's own field, and the question is left by
            // popping the back stack rather than through its continue button.
            val question = host.childFragmentManager.primaryNavigationFragment as ProfileSeizureDiagnosisTimeFragment
            assertEquals(TimeSinceDiagnosis.RECENTLY, question.timeSinceDiagnosis)
            host.navController.popBackStack()
        }
        screen(ProfileSeizuresFragment::class).findViewById<View>(R.id.number_of_meds_tried)!!.performClick()
        screen(ProfileSeizureDiagnosisPastMedicationFragment::class).apply {
            findViewById<View>(R.id.fragment_diagnosis_medication_option_4)!!.performClick()
            val question = host.childFragmentManager.primaryNavigationFragment as ProfileSeizureDiagnosisPastMedicationFragment
            assertEquals(PastMedication.NOT_SURE, question.selectedMedication)
            host.navController.popBackStack()
        }

        // With twelve types on a 470 dp screen, the list's last row and the add button lie on the screen.
        screen(ProfileSeizuresFragment::class).apply {
            val list = findViewById<RecyclerView>(R.id.seizures_rv)!!
            waitFor { list.adapter?.itemCount?.takeIf { it == 12 } }
            // Position 11 is the last of the twelve rows; the 50 ms idle lets the scroll settle
            // before positions are measured.
            list.scrollToPosition(11)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // A view's bottom is its top in the window plus its height; both the last row and the
            // add button must end at or above the root view's height.
            val bottom = { v: View -> windowTop(v) + v.height }
            assertEquals(true, bottom(list.getChildAt(list.childCount - 1)) <= rootView.height)
            val add = findViewById<View>(R.id.add_new_seizure)!!
            assertEquals(true, add.height > 0 && bottom(add) <= rootView.height)
            add.performClick()
        }
        screen(ProfileAddSeizureTypeFragment::class)
        // Back from the wizard returns to the list, whose first row is then laid out and clicked
        // to open its details.
        host.navController.popBackStack()
        screen(ProfileSeizuresFragment::class).findViewById<RecyclerView>(R.id.seizures_rv)!!
            .let { list -> waitFor { laidOut(list).getChildAt(0) } }.performClick()
        screen(ProfileSeizureDetailFragment::class)
    }

    /** The view of the graph's current screen once it is a [type]. */
    private fun screen(type: KClass<out Fragment>): View = waitFor {
        // Yields null until the primary fragment is of the asked class and has a view.
        host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.view
    }

    /**
     * Measures the list at exactly 1080 by 1920 pixels and lays it out at the origin, so it binds
     * its rows without waiting for a frame.
     */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

}
