/*
 * Dispatches on caseIndex: index 0 casts the target to a three-argument function and passes it,
 * with 19, to c_2; any other index forwards the argument to the view model's handleViewAction.
 */
package com.misano.feature.profile.personal

import androidx.activity.compose.c_2

class PersonalEffectHandler(private val target: Any, private val caseIndex: Int) :
    (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (caseIndex) {
            0 -> {
                // DisposableEffect body: wraps the stored callback into the effect's result
                return c_2(target as Function3<*, *, *, *>, 19)
            }
            else -> {
                (target as PersonalViewModel).handleViewAction(value as PersonalUiEvent)
                // Unit is returned so that this branch also satisfies the Any return type.
                return Unit
            }
        }
    }
}
