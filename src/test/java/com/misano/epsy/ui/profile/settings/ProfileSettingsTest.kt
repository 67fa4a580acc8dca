package com.misano.epsy.ui.profile.settings

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.misano.core.preferences.UiPreferences
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.waitFor
import com.misano.feature.settings.dataexport.DataExportFragment
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.support.guide.HelpCenterActivity

/**
 * The settings screen through appModule's ProfileNavigator on MainActivity's graph (main_nav in a
 * nav_host_fragment): its entries open their screens, and the bright-colours switch stores its setting.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    @After
    fun tearDown() = stopKoin()

    private lateinit var host: NavHostFragment

    @Test
    fun entriesOpenTheirScreens_andBrightColorsIsStored() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        val user = Gson().fromJson(
            """{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""",
            UserV2::class.java,
        )
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        host = NavHostFragment.create(R.xml.main_nav)
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()

        val navigator = get<ProfileNavigator>(ProfileNavigator::class.java)
        navigator.goToSettings(activity)

        screen(ProfileSettingsFragment::class).apply {
            findViewById<CompoundButton>(R.id.bright_colors_switch)!!.isChecked = true
        }
        waitFor {
            runBlocking { get<UiPreferences>(UiPreferences::class.java).useBrightColors.first() }.takeIf { it }
        }

        // The FAQ entry opens the help center; terms open the terms page.
        val shadowActivity = shadowOf(activity)
        screen(ProfileSettingsFragment::class).findViewById<View>(R.id.settings_faq)!!.performClick()
        assertEquals(HelpCenterActivity::class.java.name, shadowActivity.nextStartedActivity.component!!.className)
        screen(ProfileSettingsFragment::class).findViewById<View>(R.id.settings_terms)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowActivity.nextStartedActivity.action)

        screen(ProfileSettingsFragment::class).findViewById<View>(R.id.export_data)!!.performClick()
        screen(DataExportFragment::class)
    }

    /** The view of the graph's current screen once it is a [type]. */
    private fun screen(type: KClass<out Fragment>): View = waitFor {
        host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.view
    }

}
