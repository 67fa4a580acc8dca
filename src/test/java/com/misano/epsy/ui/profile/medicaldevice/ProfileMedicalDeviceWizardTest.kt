package com.misano.epsy.ui.profile.medicaldevice

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.amplifyframework.datastore.generated.model.MedicalDeviceTypeEnum
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.restricted.LoggingFanDestinationHandler
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.ui.view.ListDoubleItemView
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.UserRepository
import java.io.File
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.misano.epsy.endScreens
import com.misano.epsy.windowTop
import com.misano.epsy.fill

/**
 * The profile medical devices graph from the app's start (MainActivity of a signed-in user, opened
 * through appModule's ProfileNavigator), on appModule's ProfileAddMedicalDeviceViewModel, the local
 * Amplify DataStore and the Storage stand-in: the wizard (type, name, implant date, re-implanted,
 * model, serial number, lead, healthcare contact, card photo) records the user's device with its
 * settings and the uploaded photo (a deleted one goes from its own side), its screen edits the
 * serial number, and deleting removes it;
 * a failed photo upload ends its spinner; finishing on the card screen without a photo records
 * the device too, and the saves that wait
 * for the photos all succeed together.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMedicalDeviceWizardTest {

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    private lateinit var host: NavHostFragment
    private lateinit var userId: String

    @Test
    fun wizardRecordsTheDeviceWithItsPhoto_editAndDelete() {
        val main = start("ann@example.com")
        // With no device the list shows its empty state in words, and no list.
        screen(ProfileMedicalDevicesFragment::class).apply {
            waitFor { findViewById<TextView>(R.id.subtitle)!!.takeIf { it.isShown && it.text.isNotBlank() } }
            assertFalse(findViewById<View>(R.id.devices_list_rv)!!.isShown)
        }
        fillTheWizard()

        // The card photo: chosen from the photos, accepted as cropped, uploaded to the Storage
        // stand-in; saving records the device with it and opens the device's screen.
        val photo = File(main.cacheDir, "card.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        screen(ProfileDeviceCardFragment::class).findViewById<View>(R.id.next_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        val pick = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        screen(ProfileChoosePhotoFragment::class).apply {
            waitFor { findViewById<View>(R.id.accept_crop)!!.takeIf { it.visibility == View.VISIBLE } }.performClick()
            waitFor { findViewById<View>(R.id.front_photo_delete)!!.takeIf { it.visibility == View.VISIBLE } }
            // Only the side with a photo shows its delete button (the photo tabs are read from it).
            assertEquals(View.GONE, findViewById<View>(R.id.back_photo_delete)!!.visibility)
            // The back side without a photo shows its add placeholder, there to be tapped.
            assertTrue(findViewById<View>(R.id.back_photo)!!.height > 0)
            // A back photo added, deleting the front blanks the front (its delete button goes, so
            // a tap adds a photo again) and keeps the back.
            findViewById<View>(R.id.back_photo)!!.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
            shadowOf(main).receiveResult(waitFor { shadowOf(main).nextStartedActivityForResult }.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            waitFor { findViewById<View>(R.id.accept_crop)!!.takeIf { it.visibility == View.VISIBLE } }.performClick()
            waitFor { findViewById<View>(R.id.back_photo_delete)!!.takeIf { it.visibility == View.VISIBLE } }
            findViewById<View>(R.id.front_photo_delete)!!.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.front_photo_delete, R.id.back_photo_delete).map { findViewById<View>(it)!!.visibility })
            assertEquals(listOf(ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_INSIDE), listOf(R.id.front_photo, R.id.back_photo).map { findViewById<ImageView>(it)!!.scaleType })
            findViewById<View>(R.id.next_button)!!.performClick()
        }
        val setup = screen(ProfileMedicalDeviceSetupFragment::class, tries = 1200)
        val saved = waitFor { devices().singleOrNull()?.takeIf { it.cardPictureBack != null && it.cardPictureFront == null } }
        assertEquals(
            listOf(userId, MedicalDeviceTypeEnum.OTHER, "Responsive stimulator", false, "RS-200", "SN-12345", "LD-9", "Dr Lee", "555 0100"),
            listOf(saved.userId, saved.type, saved.otherTypeName, saved.reImplanted, saved.deviceModel, saved.serialNumber, saved.lead, saved.healthcareContactName, saved.healthcareContactPhoneNumber),
        )
        assertTrue(File(main.filesDir, "amplify-storage/private/" + saved.cardPictureBack).length() > 0)
        waitFor { setup.findViewById<ListDoubleItemView>(R.id.serial_number)!!.findViewById<TextView>(R.id.subtitle)!!.text.toString().takeIf { it == "SN-12345" } }
        assertEquals("Serial number", setup.findViewById<View>(R.id.serial_number)!!.findViewById<TextView>(R.id.title)!!.text.toString())
        // The device's rows stand in the wizard's order, the device first and delete last.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val tops = listOf(R.id.name, R.id.healthcare_contact, R.id.delete_implant_btn).map { windowTop(setup.findViewById(it)!!) }
        assertTrue(tops[0] < tops[1] && tops[1] <= tops[2])
        // On a 470 dp screen the rows scroll, down to delete on the screen (the sheet stops 64dp from the top).
        assertTrue(onScreen(setup.findViewById(R.id.delete_implant_btn)!!))

        // Editing the serial number from the device's screen keeps the change and comes back.
        setup.findViewById<View>(R.id.serial_number)!!.performClick()
        enter(ProfileDeviceSerialNumberFragment::class, R.id.serial_number, "SN-67890")
        screen(ProfileMedicalDeviceSetupFragment::class)
        waitFor { devices().singleOrNull()?.takeIf { it.serialNumber == "SN-67890" } }

        // Re-implanted on a day of its own, the answer saved again opens that day, not the implant day.
        val reimplanted = "02 Jan, 2021"
        screen(ProfileMedicalDeviceSetupFragment::class).findViewById<View>(R.id.reimplant_status)!!.performClick()
        screen(ProfileIsDeviceReimplantedFragment::class).apply { findViewById<View>(R.id.yes_btn)!!.performClick(); findViewById<View>(R.id.next_button)!!.performClick() }
        enter(ProfileReimplantDateFragment::class, R.id.date, reimplanted)
        waitFor { devices().singleOrNull()?.takeIf { it.reImplantedAt?.let { at -> FormatFactory.getPrettyDateFull(at.toDate()) } == reimplanted } }
        screen(ProfileIsDeviceReimplantedFragment::class).findViewById<View>(R.id.next_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(reimplanted, screen(ProfileReimplantDateFragment::class).findViewById<TextView>(R.id.date)!!.text.toString())
        screen(ProfileReimplantDateFragment::class).findViewById<View>(R.id.backButton)!!.performClick()
        screen(ProfileIsDeviceReimplantedFragment::class).findViewById<View>(R.id.backButton)!!.performClick()

        // Opened again from the list, the device's photos screen shows its stored back photo.
        screen(ProfileMedicalDeviceSetupFragment::class).findViewById<View>(R.id.back)!!.performClick()
        val list = waitFor { screen(ProfileMedicalDevicesFragment::class).findViewById<RecyclerView>(R.id.devices_list_rv)!!.takeIf { it.childCount > 0 } }
        // Back on the list, the rows are drawn once: one divider, not one more for each return.
        ShadowLooper.idleMainLooper()
        assertEquals(1, list.itemDecorationCount)
        list.getChildAt(0).performClick()
        screen(ProfileMedicalDeviceSetupFragment::class).findViewById<View>(R.id.photos)!!.performClick()
        screen(ProfileChoosePhotoFragment::class).apply {
            waitFor { findViewById<ImageView>(R.id.back_photo)!!.takeIf { it.scaleType == ImageView.ScaleType.CENTER_INSIDE } }
            assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.front_photo_delete, R.id.back_photo_delete).map { findViewById<View>(it)!!.visibility })
            findViewById<View>(R.id.backButton)!!.performClick()
        }

        // Deleting it leaves the user no device.
        screen(ProfileMedicalDeviceSetupFragment::class).findViewById<View>(R.id.delete_implant_btn)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { devices().takeIf { it.isEmpty() } }
    }

    @Test
    fun finishWithoutACardPhotoRecordsTheDevice_deviceDoseLoggingOpens() {
        val main = start("bob@example.com")
        fillTheWizard()
        // Leaving the photos screen while its save waits for a photo shows no error.
        val photo = File(main.cacheDir, "card.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        screen(ProfileDeviceCardFragment::class).findViewById<View>(R.id.next_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        shadowOf(main).receiveResult(waitFor { shadowOf(main).nextStartedActivityForResult }.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The photo's upload fails (the Storage stand-in, on this test's files, cannot make its
        // folder): its spinner goes again.
        com.amplifyframework.core.Amplify.Storage.getPlugin("awsS3StoragePlugin").configure(null, main)
        File(main.filesDir, "amplify-storage").mkdirs()
        File(main.filesDir, "amplify-storage/private").createNewFile()
        screen(ProfileChoosePhotoFragment::class).apply {
            waitFor { findViewById<View>(R.id.accept_crop)!!.takeIf { it.visibility == View.VISIBLE } }.performClick()
            waitFor { findViewById<View>(R.id.front_photo_progress)!!.takeIf { it.visibility == View.GONE } }
            findViewById<View>(R.id.next_button)!!.performClick()
            ShadowLooper.idleMainLooper()
            findViewById<View>(R.id.backButton)!!.performClick()
        }
        ShadowLooper.idleMainLooper()
        assertEquals(0 to null, ShadowToast.shownToastCount() to ShadowToast.getTextOfLatestToast())
        // Finishing on the card screen, with no photo, records the device and opens its screen.
        screen(ProfileDeviceCardFragment::class).findViewById<View>(R.id.finish)!!.performClick()
        screen(ProfileMedicalDeviceSetupFragment::class, tries = 1200)
        val saved = waitFor { devices().singleOrNull()?.takeIf { it.lead == "LD-9" } }
        assertEquals(listOf("SN-12345", null), listOf(saved.serialNumber, saved.cardPictureFront))

        // The logging menu's device dose (swipe) entry opens its screen.
        LoggingFanDestinationHandler(main, 0).invoke(LoggingFanDestinations.SINGLE_DOSE_DEVICE)
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.singleDeviceDoseLoggingFragment, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theWizardsWaitingSavesAllSucceedOnceThePhotosCome() {
        start("cy@example.com")
        // Each wizard step leaves a save waiting for the photos, the card screen adds its own; a
        // new device each round, as the type screen starts one.
        val model = get<ProfileAddMedicalDeviceViewModel>(ProfileAddMedicalDeviceViewModel::class.java)
        repeat(10) {
            model.state.value = AddDeviceModel(false, MedicalDevice.builder().loggedAt(Temporal.DateTime(OffsetDateTime.now().toString())).type(MedicalDeviceTypeEnum.OTHER).build())
            model.photoFlow.resetReplayCache()
            val saves = List(9) { GlobalScope.async(Dispatchers.Main) { model.saveDevice() } }
            ShadowLooper.idleMainLooper()
            runBlocking { model.photoFlow.emit(DeviceImages(null, null, false, false)) }
            waitFor { saves.takeIf { all -> all.all { it.isCompleted } } }.forEach { assertTrue(it.getCompleted().isSuccess) }
        }
        assertEquals(10, devices().size)
        // With ten devices the page scrolls down to the add button, on the screen.
        screen(ProfileMedicalDevicesFragment::class).apply {
            waitFor { findViewById<RecyclerView>(R.id.devices_list_rv)!!.adapter?.itemCount?.takeIf { it == 10 } }
            assertTrue(onScreen(findViewById(R.id.next_button)!!))
        }
    }

    /** Whether [view], scrolled to, has height and lies within the window. */
    private fun onScreen(view: View): Boolean {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        return view.height > 0 && windowTop(view) + view.height <= view.rootView.height
    }

    /** Signs the user up and in, starts the app and opens the profile's medical devices. */
    private fun start(email: String): MainActivity {
        BackendStandIn.signUpAndSignIn(email, "correct horse")
        userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(launcher).nextStartedActivity }).setup().get()
        ShadowLooper.idleMainLooper()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToMedicalDevice(main)
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return main
    }

    /** Adds an "other" device through the wizard up to its card screen. */
    private fun fillTheWizard() {
        screen(ProfileMedicalDevicesFragment::class).findViewById<View>(R.id.next_button)!!.performClick()
        screen(ProfileSelectDeviceTypeFragment::class).apply {
            // Next waits for a device type (its click reads the selected one).
            assertFalse(findViewById<View>(R.id.next_button)!!.isEnabled)
            assertEquals("Continue", findViewById<TextView>(R.id.next_button)!!.text.toString())
            findViewById<View>(R.id.select_device_other)!!.performClick()
            // The picked type stands apart from the others.
            assertTrue(fill(findViewById(R.id.select_device_other)!!) != fill(findViewById(R.id.select_device_dbs)!!))
            findViewById<View>(R.id.next_button)!!.performClick()
        }
        enter(ProfileOtherTypeFragment::class, R.id.otherType, "Responsive stimulator")
        screen(ProfileImplantDateFragment::class).findViewById<View>(R.id.next_button)!!.apply {
            // Continue lies on the screen, under the date picker, in the page that does not scroll.
            ShadowLooper.idleMainLooper()
            assertTrue(windowTop(this) + height <= rootView.height)
            performClick()
        }
        screen(ProfileIsDeviceReimplantedFragment::class).apply {
            // The answers stand above Continue.
            ShadowLooper.idleMainLooper()
            assertTrue(findViewById<View>(R.id.yes_btn)!!.bottom <= findViewById<View>(R.id.no_btn)!!.top && findViewById<View>(R.id.no_btn)!!.bottom <= findViewById<View>(R.id.next_button)!!.top)
            findViewById<View>(R.id.no_btn)!!.performClick()
            assertTrue(fill(findViewById(R.id.no_btn)!!) != fill(findViewById(R.id.yes_btn)!!))
            findViewById<View>(R.id.next_button)!!.performClick()
        }
        enter(ProfileDeviceModelFragment::class, R.id.model, "RS-200")
        enter(ProfileDeviceSerialNumberFragment::class, R.id.serial_number, "SN-12345")
        enter(ProfileLeadInformationFragment::class, R.id.lead_serial_number, "LD-9")
        screen(ProfileHealthcareContactFragment::class).apply {
            findViewById<TextView>(R.id.provider_name)!!.text = "Dr Lee"
            findViewById<TextView>(R.id.provider_phone)!!.text = "555 0100"
            findViewById<View>(R.id.next_button)!!.performClick()
        }
    }

    private fun devices(): List<MedicalDevice> =
        runBlocking { AmplifyDataStore.query(MedicalDevice::class, Where.matchesAll()).toList() }.filter { it.userId == userId }

    private fun enter(type: KClass<out Fragment>, field: Int, text: String) = screen(type).let { view ->
        view.findViewById<TextView>(field)!!.text = text
        view.findViewById<View>(R.id.next_button)!!.performClick()
    }

    /**
     * The view of the graph's current screen once it is a [type]; the screens that follow a save
     * wait longer: under load the DataStore save before them took more than 15 s.
     */
    private fun screen(type: KClass<out Fragment>, tries: Int = 300): View = waitFor(tries = tries) {
        host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.view
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-profile-medical-device.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
