package com.misano.feature.ageverification

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.garsavex.StandInVerificationActivity
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.unrestricted.CreateAccountActivity
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.signupScopeDefinition
import com.misano.library.datasource.user.models.UserV2
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.library.remoteconfig.RemoteConfigValueJson
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The age verification route of sign-up from the app's start: the launch screen's create-account
 * button, the name and the user's date of birth, then "someone else" on Who, the patient's name and
 * a date of birth under 13, which takes the parent path (consent sheet, notice, consent form) to the
 * ID check. The ID-verification SDK stand-in sends the parent's document to the back-end stand-in;
 * the approved session is kept in the sign-up state and the route goes on to the email step.
 */
@RunWith(RobolectricTestRunner::class)
class AgeVerificationRouteTest {

    @Test
    fun caregiverOfAChild_takesTheParentPath_andKeepsTheApprovedIdCheck() {
        // Frames come only as the clock is moved on (step()): the ID check's spinner animates forever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_COMPOSE_CREATE_ACCOUNT.flagName, LDValue.of(true))
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_BIRTHDAY_VERIFICATION.flagName, LDValue.of(true))
        LDClient.get().setFlag(
            RemoteConfigValueJson.MOBILE_COPPA_NOTICE_TO_PARENTS.flagName,
            LDValue.parse(JSONObject().put("version", "v3").put("notice", BackendStandIn.url + "notice").toString()),
        )
        get<RemoteConfigController>(RemoteConfigController::class.java).refreshFlags()

        val launch = StartApp.launch()
        launch.findViewById<Button>(R.id.launch_create_account_button)!!.performClick()
        val started = shadowOf(launch).nextStartedActivity
        assertEquals(CreateAccountActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(CreateAccountActivity::class.java, started).setup().get()

        setText(activity, "NAME_NAME_FIELD", "Ann")
        click(activity, "NAME_NEXT_CTA")
        pickDate(activity, "DATE_OF_BIRTH_INPUT_FIELD", LocalDate.now().minusYears(40))
        click(activity, "DATE_OF_BIRTH_NEXT_CTA")

        click(activity, "WHO_OTHER_CTA")
        click(activity, "WHO_NEXT_CTA")
        setText(activity, "PATIENT_NAME_NAME_FIELD", "Ben")
        click(activity, "PATIENT_NAME_NEXT_CTA")
        val childDob = LocalDate.now().minusYears(8)
        pickDate(activity, "PATIENT_DATE_OF_BIRTH_DATE_FIELD", childDob)
        click(activity, "PATIENT_DATE_OF_BIRTH_NEXT_CTA")
        // Under 13: the consent sheet, then the notice to parents and the parent's consent.
        click(activity, text = activity.getString(R.string.patient_date_of_birth_consent_action))
        click(activity, "PARENT_NOTICE_NEXT_CTA")
        setText(activity, "PARENT_CONSENT_PARENT_FIRST_NAME_INPUT", "Ann")
        setText(activity, "PARENT_CONSENT_PARENT_LAST_NAME_INPUT", "Lee")
        setText(activity, "PARENT_CONSENT_CHILD_FIRST_NAME_INPUT", "Ben")
        setText(activity, "PARENT_CONSENT_CHILD_LAST_NAME_INPUT", "Lee")
        setText(activity, "PARENT_CONSENT_PARENT_EMAIL_INPUT", "ann@example.com")
        click(activity, "PARENT_CONSENT_CHECK_BOX")
        click(activity, "PARENT_CONSENT_NEXT_CTA")

        // The ID check creates a session and opens the SDK, which reads the parent's document. The
        // started list also holds the create-account start, which comes first if the session is slow.
        val sdkIntent = waitFor("the ID-verification SDK to start") {
            shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.component?.className == StandInVerificationActivity::class.java.name }
        }
        val sdk = Robolectric.buildActivity(StandInVerificationActivity::class.java, sdkIntent.intent).setup().get()
        sdk.window.decorView.findViewWithTag<EditText>(StandInVerificationActivity.TAG_NAME).setText("Ann Lee")
        sdk.window.decorView.findViewWithTag<EditText>(StandInVerificationActivity.TAG_BIRTHDATE)
            .setText(LocalDate.now().minusYears(40).format(DateTimeFormatter.ISO_LOCAL_DATE))
        sdk.window.decorView.findViewWithTag<Button>(StandInVerificationActivity.TAG_SUBMIT).performClick()
        waitFor("the SDK to finish") { sdk.isFinishing.takeIf { it } }
        shadowOf(activity).receiveResult(sdkIntent.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)

        // Approved: the screen shows the complete state and goes on to the email step.
        waitFor("the ID check to complete") { find(activity, text = activity.getString(R.string.complete_state_title)) }
        click(activity, "GARSAVEX_VERIFICATION_NEXT_CTA")
        assertNotNull(waitFor("the email step") { find(activity, "EMAIL_ROOT") })

        val state = signupScopeDefinition(GlobalContext.get())
            .get<CreateAccountStateHolder>(parameters = { parametersOf(UserV2.Role.APP_CAREGIVER) })
            .state.value
        assertEquals(UserV2.Role.APP_CAREGIVER, state.userRole)
        assertEquals("Ben", state.patientName)
        // The picker gives the day's UTC midnight, which the app reads in the device's zone.
        assertTrue(state.patientDob!! in childDob.minusDays(1)..childDob)
        assertEquals("Lee", state.consent?.parentLastName)
        val sessionId = state.garsavexSession!!.id
        val stored = JSONObject(URL(BackendStandIn.url + "garsavex/iam/session/" + sessionId).readText()).getJSONObject("item")
        assertEquals("APPROVED", stored.getString("status"))
    }

    @After
    fun tearDown() = stopKoin()

    /** Runs the main looper for a while; a spinner's endless animation never lets it go idle. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun <T> waitFor(what: String, probe: () -> T?): T {
        repeat(600) {
            step()
            probe()?.let { return it }
        }
        error("timed out waiting for $what; shown: " + lastNodes.joinToString { n ->
            n.config.getOrElse(SemanticsProperties.TestTag) { "" } + "/" + n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() +
                "/" + n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.joinToString()
        }.replace(Regex("(, //)+"), ", ") + " windows=$lastWindows")
    }

    private fun click(activity: Activity, tag: String? = null, text: String? = null) {
        val node = waitFor("node ${tag ?: text}") { find(activity, tag, text) }
        press(node)
    }

    /** Clicks the node, or the clickable drawn last inside it, or the clickable holding it. */
    private fun press(node: SemanticsNode) {
        (listOf(node) + walk(node).drop(1).reversed() + generateSequence(node.parent) { it.parent }).first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { step() }
    }

    private fun setText(activity: Activity, tag: String, value: String) {
        val node = waitFor("field $tag") { find(activity, tag) }
        walk(node).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        repeat(3) { step() }
    }

    /** Opens the date field's picker, switches it to typing and confirms the typed date. */
    private fun pickDate(activity: Activity, tag: String, date: LocalDate) {
        click(activity, tag)
        clickDescribed(activity, "Switch to text input mode")
        val field = waitFor("date input") { find(activity, text = "Date") }
        walk(generateSequence(field) { it.parent }.first { SemanticsActions.SetText in it.config })
            .first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(date.format(DateTimeFormatter.ofPattern("MMddyyyy"))))
        repeat(3) { step() }
        val confirm = listOf(activity.getString(android.R.string.ok), activity.getString(R.string.patient_date_of_birth_confirm_action))
        val node = waitFor("confirm button") { confirm.firstNotNullOfOrNull { find(activity, text = it) } }
        press(node)
    }

    private fun clickDescribed(activity: Activity, contentDescription: String) {
        val node = waitFor("node $contentDescription") {
            nodes(activity).firstOrNull { contentDescription in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        }
        press(node)
    }

    private fun find(activity: Activity, tag: String? = null, text: String? = null): SemanticsNode? =
        nodes(activity).lastOrNull { node ->
            (tag != null && node.config.getOrElse(SemanticsProperties.TestTag) { "" } == tag) ||
                (text != null && node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text })
        }

    /** Every semantics node of every window the app shows (the activity's, dialogs and sheets). */
    private fun nodes(activity: Activity): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
        lastWindows = views.size
        lastNodes = (listOf(activity.window.decorView) + views).distinct()
            .mapNotNull { (it as? ViewGroup)?.findRoot() }
            .flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return lastNodes
    }

    private var lastNodes = emptyList<SemanticsNode>()
    private var lastWindows = 0

    private fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)

    private fun ViewGroup.findRoot(): RootForTest? {
        if (this is RootForTest) return this
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is RootForTest) return child
            if (child is ViewGroup) child.findRoot()?.let { return it }
        }
        return null
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-age-verification.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
