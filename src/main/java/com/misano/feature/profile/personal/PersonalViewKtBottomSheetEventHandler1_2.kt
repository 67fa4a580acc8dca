/*
 * Sets the stored BottomSheetEvent to null on every call and ignores the throwable, so success,
 * failure and cancellation end alike.
 */
package com.misano.feature.profile.personal

import androidx.compose.runtime.MutableState

// Completion handler: clears the remembered sheet.
internal class PersonalViewKtBottomSheetEventHandler1_2(private val rememberedSheet: MutableState<BottomSheetEvent?>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        rememberedSheet.value = null
    }
}
