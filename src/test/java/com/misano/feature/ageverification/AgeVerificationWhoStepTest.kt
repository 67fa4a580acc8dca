/*
 * Runs the Who step of the age verification graph in a bare activity and reports the route that
 * navigation ends on. chooseOnWho takes the sign-up Koin scope and sets the date of birth in
 * CreateAccountStateHolder before any screen is built. It then hosts the graph with
 * SignupAgeVerificationBridge as its store, clicks the chosen option and Next by test tag, and
 * idles the main looper. tearDown stops Koin after each test.
 */
package com.misano.feature.ageverification

import ageverification.nav.registerAgeVerificationRoutes
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import com.misano.epsy.click
import com.misano.epsy.semanticsNodes
import com.misano.epsy.waitFor
import com.misano.feature.signup.SignupAgeVerificationBridge
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.signupScopeDefinition
import com.misano.library.datasource.user.models.UserV2
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The "who is this account for" step of the age verification graph, as sign-up hosts it: the
 * graph's Who route with sign-up's store (SignupAgeVerificationBridge) and WhoViewModel from the
 * app's Koin modules. An adult caring for someone goes on to the patient's name; a child choosing
 * "myself" is held at Who by the age gate.
 */
@RunWith(RobolectricTestRunner::class)
class AgeVerificationWhoStepTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun adultCaregiver_goesOnToThePatientsName() {
        // Thirty years and a day back makes an adult, so choosing "someone else" moves forward.
        val route = chooseOnWho(age = 30, option = "WHO_OTHER_CTA")
        assertEquals("PatientName", route)
    }

    @Test
    fun childForThemselves_staysOnWho() {
        // Ten is under 13, and the age gate keeps the user on Who.
        val route = chooseOnWho(age = 10, option = "WHO_MYSELF_CTA")
        assertEquals("Who", route)
    }

    private fun chooseOnWho(age: Long, option: String): String? {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        val scope = signupScopeDefinition(GlobalContext.get())
        // The birth date is `age` years and one more day back, so the birthday has already passed
        // and the age is exactly `age`, well away from the 13 boundary.
        scope.get<CreateAccountStateHolder>(parameters = { parametersOf(UserV2.Role.APP_PATIENT) })
            .setDob(LocalDate.now().minusYears(age).minusDays(1))
        val store = scope.get<SignupAgeVerificationBridge>()

        // This is lateinit because only the composition assigns it, and it is read after the
        // clicks.
        lateinit var navController: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "RouteAgeVerification") {
                // The last callback navigates to "Email", which is registered just below so that
                // the call has a destination to land on.
                registerAgeVerificationRoutes(store, navController, {}, { navController.navigate("Email") })
                composable("Email") {}
            }
        }
        click(activity, option)
        click(activity, "WHO_NEXT_CTA")
        // Idles repeatedly so the submit work and any navigation settle before the route is read.
        repeat(20) { ShadowLooper.idleMainLooper() }
        return navController.currentDestination?.route
    }

    private fun click(activity: ComponentActivity, tag: String) {
        // The tagged node may not be clickable itself, so this climbs to its nearest ancestor that
        // has OnClick.
        generateSequence(node(activity, tag)) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        repeat(5) { ShadowLooper.idleMainLooper() }
    }

    /**
     * Untagged nodes count as an empty tag, so they never match.
     */
    private fun node(activity: ComponentActivity, tag: String): SemanticsNode =
        waitFor { semanticsNodes(activity).firstOrNull { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == tag } }
}
