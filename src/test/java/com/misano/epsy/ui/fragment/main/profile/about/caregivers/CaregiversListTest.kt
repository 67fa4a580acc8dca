package com.misano.epsy.ui.fragment.main.profile.about.caregivers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.datastore.generated.model.User
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.gson.Gson
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.waitFor
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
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
import org.robolectric.shadows.ShadowLooper

/**
 * Caregivers from the app's start: the profile's caregivers entry (appModule's ProfileNavigator on
 * MainActivity's graph, CaregiversViewModel and the caregivers library's GraphQL data source against
 * the back-end stand-in) lists the patient's caregivers and shares an invitation link; a
 * connection's entry opens that person's details (ConnectionFragment); the link, opened as a
 * dynamic link by the caregiver, starts the app on the accept sheet, and accepting it links them.
 */
@RunWith(RobolectricTestRunner::class)
class CaregiversListTest {

    /**
     * Clears the global Koin context so the next test can start a fresh graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsCaregivers_sharesAnInvite_opensAConnection_andTheInviteLinkIsAccepted() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        // The first relationship is tied to this account's id. The second names another patient
        // and must not appear in the list.
        val patientId = get<UserRepository>(UserRepository::class.java).user!!.id
        keepRelationship("rel-1", patientId = patientId, caregiverId = "cg-1", caregiverName = "Bob Carer")
        keepRelationship("rel-2", patientId = "someone-else", caregiverId = "cg-2", caregiverName = "Other Carer")

        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        val navigator = get<ProfileNavigator>(ProfileNavigator::class.java)
        navigator.goToCaregivers(main)
        ShadowLooper.idleMainLooper()
        val root = current(main).requireView()
        val list = root.findViewById<RecyclerView>(R.id.fragment_caregivers_list)!!
        // RecyclerView only creates rows while it lays out, so each poll measures and lays out the
        // list at 1080×1920 and reads name and initials from every row, stopping once at least one
        // row exists.
        val names = waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.caregiver_item_name)!!.text.toString() to it.findViewById<TextView>(R.id.caregiver_avatar_text)!!.text.toString() }
                .takeIf { it.isNotEmpty() }
        }
        // Only this patient's caregiver is listed, and a two-word name yields two initials.
        assertEquals(listOf("Bob Carer" to "BC"), names)
        // The screen has its title, and a row stands its initials, name and remove icon side by side.
        assertEquals(main.getString(R.string.caregivers_title), root.findViewById<TextView>(R.id.fragment_content_backdrop_title)!!.text.toString())
        val (initials, name, remove) = listOf(R.id.caregiver_avatar_text, R.id.caregiver_item_name, R.id.caregiver_delete).map { list.getChildAt(0).findViewById<View>(it)!! }
        // Left-to-right order of initials, name and remove icon, plus vertical overlap of name and
        // icon, together place all three on one line.
        assertTrue(initials.right <= name.left && name.right <= remove.left && name.top < remove.bottom && remove.top < name.bottom)

        val invite = root.findViewById<Button>(R.id.fragment_caregivers_add)!!
        // The button is polled until enabled, because the share only follows a click on an enabled
        // button.
        waitFor { invite.takeIf { it.isEnabled } }.performClick()
        val shared = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, shared.action)
        val text = shared.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("\\S*/deeplinks/connection/invite\\?token=\\S+").find(text)?.value
        assertTrue(text, link != null && link.startsWith(BackendStandIn.url))

        // goToConnection takes a User model; Gson builds one from JSON holding only the id, name
        // and email that the details screen shows.
        val bob = Gson().fromJson("""{"id":"cg-1","name":"Bob Carer","email":"cg-1@example.com"}""", User::class.java)
        navigator.goToConnection(main, bob)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.connectionFragment, main.getNavController().currentDestination?.id)
        val details = current(main).requireView()
        assertEquals("Bob Carer", details.findViewById<TextView>(R.id.name_display)!!.text.toString())
        assertEquals("cg-1@example.com", details.findViewById<TextView>(R.id.email_display)!!.text.toString())
        assertEquals(main.getString(R.string.connection_email_title), details.findViewById<TextView>(R.id.fragment_settings_email_title)!!.text.toString())

        // The caregiver opens the link on their own phone: the app starts from its launcher with the
        // dynamic link that Play services hands over, and MainActivity asks to accept the invite.
        BackendStandIn.signOut()
        // From here the signed-in account is the second user, while patientId still holds the
        // first account's id for the final query.
        BackendStandIn.signUpAndSignIn("cara@example.com", "correct horse")
        val context = ApplicationProvider.getApplicationContext<EpsyApplication>()
        // The app's launcher intent carries the link as its data, as a tap on the link would.
        val opened = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.setData(Uri.parse(link))
        // Serializes the dynamic-link data into the intent extra under the key passed here, with
        // the link as both of its link arguments and zeros and nulls for the rest.
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link, link, 0, 0L, null, null), opened, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
        // The launcher runs with that intent, and the activity it starts next is built as the
        // caregiver's MainActivity.
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java, opened).setup().get()
        val caregiverMain = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        // The accept sheet is found by its fragment tag, polling until it has been added.
        val accept = waitFor { caregiverMain.supportFragmentManager.findFragmentByTag("accept-caregiver-invite") as? DialogFragment }
        accept.requireView().findViewById<Button>(R.id.primary_button)!!.performClick()
        // Waits for the confirmation fragment's tag before querying, so the acceptance has been
        // reported back to the screen.
        waitFor { caregiverMain.supportFragmentManager.findFragmentByTag("caregiver-invite-accepted") }
        // Two relationships for the patient means the one kept before the app started plus the one
        // the acceptance made; the relationship kept for another patient is not counted.
        val relationships = waitFor {
            runBlocking { get<CaregiversRepository>(CaregiversRepository::class.java).getCaregiversByPatientId(patientId) }
                .takeIf { it.size == 2 }
        }
        assertTrue(relationships.toString(), relationships.any { it.caregiver?.email == "caregiver@example.com" })
    }

    /**
     * Re-read after each navigation, because the nav host's primary fragment changes with the
     * destination.
     */
    private fun current(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Polls until Robolectric records an activity started by the given one and returns that
     * intent.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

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
        // Any status but 200 fails the test here, with the status in the message; the response
        // stream is then closed to end the exchange.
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
