package com.misano.epsy.ui.fragment.main.profile.about

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.waitFor
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Share with a clinician from the app's start (the profile's sharing entry through appModule's
 * ProfileNavigator on MainActivity's graph; appModule's legacy ProfileViewModel,
 * ProfileRepository and the legacy v1 API client) against the back-end stand-in: a six-character
 * code is sent as a data-share request, and the connection it makes is listed.
 */
@RunWith(RobolectricTestRunner::class)
class DataSharingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun sendsTheSharingCode_andListsTheConnection() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")

        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(StartApp.launch())).setup().get()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToSharing(main)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dataSharingFragment, main.getNavController().currentDestination?.id)
        val root = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = root.findViewById<RecyclerView>(R.id.fragment_data_share_list)!!
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.adapter?.itemCount ?: 0)
        // The code field stands clear of the buttons above and below it, so a tap reaches it.
        val input = root.findViewById<EditText>(R.id.code_input)!!
        assertTrue(input.top >= root.findViewById<View>(R.id.enter_code_button)!!.bottom && input.bottom <= root.findViewById<View>(R.id.code_submit)!!.top)
        // The screen and its code page say what to do: titles, an intro and the field's hint.
        assertEquals(listOf(R.string.data_share_title, R.string.data_share_entry_title, R.string.data_share_entry_intro, R.string.data_share_code_hint).map { main.getString(it) },
            listOf(R.id.fragment_profile_backdrop_title, R.id.fragment_data_share_title, R.id.fragment_data_share_intro).map { root.findViewById<TextView>(it)!!.text.toString() } + input.hint.toString())

        root.findViewById<EditText>(R.id.code_input)!!.setText("ABC123")
        val submit = root.findViewById<Button>(R.id.code_submit)!!
        waitFor { submit.takeIf { it.isEnabled } }.performClick()

        val names = waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.datashare_item_name)!!.text.toString() }
                .takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf(application.getString(com.misano.epsy.core.strings.R.string.fragment_data_share_healthcare_team)), names)
        // The row's status stands at its end, beside the name.
        list.getChildAt(0).let { assertTrue(it.findViewById<View>(R.id.datashare_item_active)!!.left >= it.findViewById<View>(R.id.datashare_item_name)!!.right) }
        // Deleting a connection and then opening the next one leaves that one's Delete usable.
        list.getChildAt(0).findViewById<View>(R.id.datashare_item_container)!!.performClick()
        root.findViewById<View>(R.id.sharing_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { input.takeIf { root.findViewById<View>(R.id.sharing_entry)!!.visibility == View.VISIBLE } }.setText("DEF456")
        val emptied = list.adapter
        waitFor { submit.takeIf { it.isEnabled } }.performClick()
        waitFor { list.adapter?.takeIf { it !== emptied } }
        // The list, faded out when the deleted connection was opened, stays shown once it has faded in again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.sharing_home)!!.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.datashare_item_container)!!.performClick()
        assertTrue(root.findViewById<View>(R.id.sharing_delete)!!.isEnabled)
    }

    private fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }


    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-datasharing.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
