package com.misano.feature.signup

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.EpsyApplication
import com.misano.epsy.semanticsNodes
import com.misano.epsy.waitFor
import com.misano.feature.signup.core.CreateAccountStateHolder
import com.misano.feature.signup.ui.NameScreen
import com.misano.library.datasource.user.models.UserV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.scope.KoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The name step of sign-up through the app's Koin wiring (SignupDefaults' signup scope, its state
 * holder and NameViewModel): the typed name reaches the sign-up state, and with birthday
 * verification off (the flag's default) Next goes on to the email step, not the date of birth.
 */
@RunWith(RobolectricTestRunner::class)
class SignupNameStepTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun typedNameIsKept_andNextOpensTheEmailStep() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        // As SignupRouteContent does: the holder is first built with the caller's role.
        val scope = signupScopeDefinition(GlobalContext.get())
        val stateHolder = scope.get<CreateAccountStateHolder>(parameters = { parametersOf(UserV2.Role.APP_PATIENT) })

        val opened = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            KoinScope(scopeDefinition = signupScopeDefinition) {
                NameScreen(openDob = { opened += "DateOfBirth" }, openEmail = { opened += "Email" })
            }
        }

        node(activity, "NAME_NAME_FIELD").config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ann"))
        node(activity, "NAME_NEXT_CTA").let { cta ->
            generateSequence(cta) { it.parent }.first { SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!.invoke()
        }
        repeat(20) { ShadowLooper.idleMainLooper() }

        assertEquals(listOf("Email"), opened)
        assertEquals("Ann", stateHolder.state.value.name)
    }

    private fun node(activity: ComponentActivity, tag: String): SemanticsNode {
        val found = waitFor { semanticsNodes(activity).firstOrNull { it.config.getOrElse(SemanticsProperties.TestTag) { "" } == tag } }
        // The field's text-editing actions sit on the text field itself, below the tagged node.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return if (tag == "NAME_NAME_FIELD") walk(found).first { SemanticsActions.SetText in it.config } else found
    }
}
