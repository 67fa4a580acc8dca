/*
 * Draws a settings button tagged PROFILE_SETTINGS_BUTTON whose click runs a
 * SettingsNavigationAction built around the stored navController. invoke ignores its first
 * argument, casts the second to Composer and the third to a changed-flags number, then either
 * skips the group or emits the button. The action is kept in the composition and rebuilt only when
 * navController changes. The two classId branches differ only in the replace-group key and the
 * number handed to SettingsNavigationAction.
 */
package com.misano.feature.profile

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.n_2
import androidx.compose.ui.platform.f0_2
import androidx.navigation.Q_2
import androidx.navigation.v
import aws.sdk.kotlin.services.s3.serde.m0_2
import app.button.OnDarkButtonStyle
import com.google.android.gms.internal.mlkit_vision_common.I_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import app.actions.SettingsNavigationAction

// Scaffold content showing the profile settings button; classId selects the navigation action.
class ProfileScaffoldLambda(@JvmField val navController: v, @JvmField val classId: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * obj is never read; obj2 must be the Composer and obj3 a Number, or the casts throw.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                // Mask 0x11 keeps bits 0 and 4, and the group is skipped only when bit 4 alone is
                // set and the composer is skipping; for example 16 gives 16 and may skip, while 17
                // gives 17 and always draws the button.
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val strC = I_2.c(composer, 2132018727)
                    val buttonStyle = OnDarkButtonStyle
                    val modifier = f0_2.B(b_2.A(n_2.c, 0.0f, 0.0f, 16f, 0.0f, 11), "PROFILE_SETTINGS_BUTTON")
                    composer.startReplaceGroup(1600591515)
                    val navController = this.navController
                    // changed tells whether navController differs from the value recorded in the
                    // last composition. Together with the Composer.Empty check on first
                    // composition, it keeps a click from staying bound to an old controller.
                    val changed = composer.changed(navController)
                    var objRememberedValue = composer.rememberedValue()
                    if (changed || objRememberedValue === Composer.Empty) {
                        objRememberedValue = SettingsNavigationAction(navController, 14)
                        composer.updateRememberedValue(objRememberedValue)
                    }
                    // The remembered slot is untyped, so this cast relies on it holding the
                    // SettingsNavigationAction stored just above.
                    @Suppress("UNCHECKED_CAST")
                    m0_2.a(strC, objRememberedValue as Function0<Unit>, Q_2.f(composer, false, "<anonymous>", modifier),
                        false, buttonStyle, null, composer, 384, 40)
                }
                return Unit
            }
            else -> {
                // Every classId other than 0 comes here: the same flow with group key 1600646043
                // and 19 passed to SettingsNavigationAction instead of 14.
                val composer = obj2 as Composer
                val intValue = (obj3 as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val strC = I_2.c(composer, 2132018727)
                    val buttonStyle = OnDarkButtonStyle
                    val modifier = f0_2.B(b_2.A(n_2.c, 0.0f, 0.0f, 16f, 0.0f, 11), "PROFILE_SETTINGS_BUTTON")
                    composer.startReplaceGroup(1600646043)
                    val navController = this.navController
                    val changed = composer.changed(navController)
                    var objRememberedValue = composer.rememberedValue()
                    if (changed || objRememberedValue === Composer.Empty) {
                        objRememberedValue = SettingsNavigationAction(navController, 19)
                        composer.updateRememberedValue(objRememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    m0_2.a(strC, objRememberedValue as Function0<Unit>, Q_2.f(composer, false, "<anonymous>", modifier),
                        false, buttonStyle, null, composer, 384, 40)
                }
                return Unit
            }
        }
    }
}
