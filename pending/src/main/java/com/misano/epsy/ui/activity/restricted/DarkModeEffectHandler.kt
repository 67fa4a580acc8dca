package com.misano.epsy.ui.activity.restricted

import app.actions.StateSetterLambda
import android.content.res.Configuration

/**
 * The mode decides which type target must be: MainActivity for mode 0, StateSetterLambda
 * otherwise. A mismatch throws ClassCastException.
 */
class DarkModeEffectHandler(private val mode: Int, private val target: Any, private val flag: Boolean) :
    (Any) -> Any {
    override fun invoke(argument: Any): Any =
        when (mode) {
            // Decides whether the system bars use the dark style: always in night mode, otherwise only when the flag is set
            0 -> if (((
                target as MainActivity)
                .resources
                .configuration
                .uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) flag else true
            else -> {
                // Stores the inverse of flag through the setter before returning.
                val setter = target as StateSetterLambda
                setter.invoke(!flag)
                androidx.activity.compose.c_2(setter, 17)
            }
        }
}
