package com.misano.epsy.ui.fragment.main.profile.about

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Share with a clinician through the app's wiring (appModule's legacy ProfileViewModel,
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

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DataSharingFragment())
            .commitNow()
        val root = activity.supportFragmentManager.fragments.single().requireView()
        val list = root.findViewById<RecyclerView>(R.id.fragment_data_share_list)!!
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.adapter?.itemCount ?: 0)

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
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-datasharing.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
