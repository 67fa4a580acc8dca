package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.google.gson.Gson
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The caregivers screen through the app's Koin wiring (appModule's CaregiversViewModel, the
 * caregivers library module's repository and GraphQL data source) against the back-end stand-in:
 * the patient's caregivers are listed, and the invite button shares the invitation link it gets.
 */
@RunWith(RobolectricTestRunner::class)
class CaregiversListTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsThePatientsCaregivers_andSharesAnInviteLink() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        Amplify.addPlugin(AWSApiPlugin())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject(
                    """{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","api":{"plugins":{"awsAPIPlugin":{"Epsy":
                    {"endpointType":"GraphQL","endpoint":"${BackendStandIn.url}graphql","region":"us-east-1","authorizationType":"API_KEY","apiKey":"stand-in"}}}}}"""
                )
            ),
            application,
        )
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""", UserV2::class.java)
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }
        keepRelationship("rel-1", patientId = "user-1", caregiverId = "cg-1", caregiverName = "Bob Carer")
        keepRelationship("rel-2", patientId = "user-2", caregiverId = "cg-2", caregiverName = "Other Carer")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CaregiversFragment())
            .commitNow()
        val root = activity.supportFragmentManager.fragments.single().requireView()
        val list = root.findViewById<RecyclerView>(R.id.fragment_caregivers_list)!!
        val names = waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.caregiver_item_name)!!.text.toString() to it.findViewById<TextView>(R.id.caregiver_avatar_text)!!.text.toString() }
                .takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Bob Carer" to "BC"), names)

        val invite = root.findViewById<Button>(R.id.fragment_caregivers_add)!!
        waitFor { invite.takeIf { it.isEnabled } }.performClick()
        val shared = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, shared.action)
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("${BackendStandIn.url}deeplinks/connection/invite?token="))
    }

    private fun keepRelationship(id: String, patientId: String, caregiverId: String, caregiverName: String) {
        val body = JSONObject()
            .put("query", "mutation createCaregiverRelationship(\$input: CreateCaregiverRelationshipInput!) { createCaregiverRelationship(input: \$input) { id } }")
            .put("variables", JSONObject().put("input", JSONObject()
                .put("id", id).put("userId", caregiverId).put("patientUserId", patientId)
                .put("caregiver", JSONObject().put("id", caregiverId).put("name", caregiverName).put("email", "$caregiverId@example.com"))
                .put("patient", JSONObject().put("id", patientId).put("name", "Patient").put("email", "$patientId@example.com"))))
        val connection = URL("${BackendStandIn.url}graphql").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        check(connection.responseCode == 200) { "stand-in answered ${connection.responseCode}" }
        connection.inputStream.close()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start("backend-stand-in-caregivers.log")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
