/*
 * Click callback that sends ViewAction.GenderPressed to the captured execute function.
 */
package com.misano.feature.profile.personal

internal class PersonalViewKtRender1_6_1_1(private val execute: (ViewAction) -> Unit) : () -> Unit {
    override fun invoke() {
        execute(ViewAction.GenderPressed)
    }
}
