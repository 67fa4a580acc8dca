/*
 * Click callback that sends ViewAction.NamePressed to the captured execute function.
 */
package com.misano.feature.profile.personal

internal class PersonalViewKtRender1_1_1_1(private val execute: (ViewAction) -> Unit) : () -> Unit {
    override fun invoke() {
        execute(ViewAction.NamePressed)
    }
}
