package com.misano.epsy.ui.questionnaires

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.AppointmentQuestionnaireResponse
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import java.util.Date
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

/**
 * The questionnaire list through the app's Koin wiring (appModule's QuestionnaireViewModel and
 * QuestionnaireRepository) on a local Amplify DataStore: the signed-in user's completed
 * questionnaires are listed, most recent first, and another user's are not.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireListTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listShowsTheUsersCompletedQuestionnaires_newestFirst() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        Amplify.addPlugin(AWSDataStorePlugin.builder().build())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject("""{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","datastore":{"plugins":{"awsDataStorePlugin":{}}}}""")
            ),
            application,
        )
        AmplifyDataStore.initialize()
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""", UserV2::class.java)
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }
        val day = 24L * 60 * 60 * 1000
        val older = Date(System.currentTimeMillis() - 20 * day)
        val newer = Date(System.currentTimeMillis() - 3 * day)
        runBlocking {
            AmplifyDataStore.save(response("user-1", older), null)
            AmplifyDataStore.save(response("user-1", newer), null)
            AmplifyDataStore.save(response("user-2", Date()), null)
        }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, QuestionnaireListFragment())
            .commitNow()
        val root = activity.supportFragmentManager.fragments.single().requireView()
        val list = root.findViewById<RecyclerView>(R.id.fragment_questionnaire_list)!!
        val titles = waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.questionnaire_item_title)!!.text.toString() }
                .takeIf { it.size >= 2 }
        }

        assertEquals(listOf(FormatFactory.getPrettyDateFull(newer), FormatFactory.getPrettyDateFull(older)), titles)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.fragment_questionnaire_list_empty)!!.visibility)
    }

    private fun response(userId: String, completedAt: Date) = AppointmentQuestionnaireResponse.builder()
        .userId(userId)
        .answers(emptyList())
        .completedAt(Temporal.DateTime(completedAt, 0))
        .build()

}
