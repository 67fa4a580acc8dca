package com.misano.epsy.ui.profile.seizure

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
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
import org.robolectric.shadows.ShadowDialog

/**
 * The seizure types graph through appModule's ProfileAddSeizureTypeViewModel and
 * ProfileSeizuresViewModel on a local Amplify DataStore: the wizard (type, awareness, name) adds
 * the user's seizure type, renaming it from its details keeps a new version and archives the old
 * one, and deleting it archives it, so no seizure type of the user is left to offer.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSeizureTypesTest {

    @After
    fun tearDown() = stopKoin()

    private lateinit var host: NavHostFragment

    @Test
    fun wizardAddsSeizureType_detailsRenameAndRemoveIt() {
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

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host = NavHostFragment.create(R.xml.profile_seizures_navigation)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()

        // Type: the first listed type, then on to awareness and name.
        screen(ProfileAddSeizureTypeFragment::class).apply {
            waitFor { laidOut(findViewById<RecyclerView>(R.id.type_list)!!).takeIf { it.childCount > 1 } }.getChildAt(1).performClick()
            findViewById<View>(R.id.save_button)!!.performClick()
        }
        screen(ProfileAddSeizureAwareFragment::class).apply {
            findViewById<RadioGroup>(R.id.radio_group)!!.check(R.id.aware_yes)
            findViewById<View>(R.id.next_button)!!.performClick()
        }
        screen(ProfileAddSeizureNameFragment::class).apply {
            nameField(this).setText("Morning absences")
            findViewById<View>(R.id.save_button)!!.performClick()
        }

        val added = waitFor { active().singleOrNull() }
        assertEquals(listOf("user-1", "Morning absences", "YES"), listOf(added.userId, added.name, added.aware))
        val details = screen(ProfileSeizureDetailFragment::class)
        waitFor { details.findViewById<TextView>(R.id.back_title)!!.text.takeIf { it == "Morning absences" } }

        // Rename from the details: a new version is kept and the old one archived.
        details.findViewById<View>(R.id.nickname)!!.performClick()
        screen(ProfileAddSeizureNameFragment::class).apply {
            waitFor { nameField(this).takeIf { it.text.toString() == "Morning absences" } }.setText("Evening absences")
            findViewById<View>(R.id.save_button)!!.performClick()
        }
        val renamed = waitFor { active().singleOrNull()?.takeIf { it.name == "Evening absences" } }
        assertEquals(listOf(added.id, added.seizureType, "YES"), listOf(renamed.parentId, renamed.seizureType, renamed.aware))

        // Delete from the renamed version's details.
        val renamedDetails = waitFor {
            host.childFragmentManager.primaryNavigationFragment
                ?.let { it as? ProfileSeizureDetailFragment }?.takeIf { it.seizureId == renamed.id }?.view
        }
        renamedDetails.findViewById<View>(R.id.delete_seizure)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { active().takeIf { it.isEmpty() } }
    }

    private fun nameField(view: View): EditText =
        view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.name_layout)!!.editText!!

    /** The user's seizure types that are not archived. */
    private fun active(): List<SeizureTypeAlias> = runBlocking {
        AmplifyDataStore.query(SeizureTypeAlias::class, Where.matchesAll()).toList()
    }.filter { it.userId == "user-1" && it.archivedAt == null }

    /** The view of the graph's current screen once it is a [type]. */
    private fun screen(type: KClass<out Fragment>): View = waitFor {
        host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.view
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

}
